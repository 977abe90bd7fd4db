package solvaLor;

/**
 *  This class defines a single data entry for table.
 *  
 */
class rsSNMPListEntry extends rsCliListEntry {

    // Constructs an entry for the given trap address
    public rsSNMPListEntry( String addr, int iTotalCols ) {
        // The trap address is always stored in column 0.
        super( iTotalCols );
        astrColData[ 0 ]= addr;
    }


    //method to return a data value from the list
    public String getColumnData( int iIndex ) {
        return astrColData[ iIndex ];
    }

    //method to perform a comparison
    public int compareTo( Object o ) {
        rsCliListEntry entry2obj;

        // cast it to the proper object reference
        entry2obj = ( rsCliListEntry )o;
        // Entries sort by trap address in case-sensitive String order; o must be an rsCliListEntry
        // or the cast throws.
        return astrColData[ 0 ].compareTo( entry2obj.astrColData[ 0 ] );
    }
}
