package solvaLor;

import torrivo.info.rsProblemData;

/**
 * rsProblemListEntry is one row in the table of problems output for list.
 */
class rsProblemListEntry extends rsCliListEntry
{
    private rsProblemData pdMain;
    private rsStorServices sts;

    /**
     * Constructor. Sets associated rsStorServices object.
     */
    rsProblemListEntry( rsProblemData pd, rsStorServices sts){
            // The cell count follows the provider's column array, so the two must stay the same
            // length.
            super(rsProblemProvider.colWidth.length);
        pdMain = pd;
        this.sts = sts;
    }


    public String getColumnData(int iCol){

        // Cells are computed lazily and cached; once set, a cell is never recomputed.
        if( pdMain == null || sts == null || astrColData == null)
            return null;
        else if( astrColData[iCol] != null)
            return astrColData[iCol];

        switch( iCol)
        {
        case 0:
            astrColData[0] = Integer.toString(pdMain.problemId());
            break;
        case 1:
            astrColData[1] = Integer.toString(pdMain.failingCluster());
            break;
        case 2:
            astrColData[2] = pdMain.problemDescription();
            break;
        }
        return astrColData[iCol];
    }



    /**
     * Sorts by the problem id as text, so "10" comes before "9".
     */
    public int compareTo( Object other){

        // compare on displayed data
        return getColumnData(0).compareTo(
                 ((rsCliListEntry)other).getColumnData(0) ); //default column to sort on

    }

}
