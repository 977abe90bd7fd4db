package solvaLor;

import torrivo.info.rsFavCacheExtent;
import torrivo.info.rsTorrivo;

/**
 * The <code>rsFavoredCacheExtentListEntry</code> displays
 * information about the favored cache extents.
 */
class rsFavoredCacheExtentListEntry extends rsCliListEntry {
    
    //=====================  data members  ======================//
    
    private rsFavCacheExtent exMain;

    private rsTorrivo ssvr;

    private rsStorServices sts;

    //=====================  methods  ======================//
    
    /**
     * Constructor
     * 
     * @param exMain the favored cache extent
     * @param ssvr the server
     * @param sts the Storage Services session
     */
    rsFavoredCacheExtentListEntry(rsFavCacheExtent exMain, rsTorrivo ssvr,
            rsStorServices sts) {
        
        // One cached text slot per column of rsFavoredCacheExtentProvider.
        super(rsFavoredCacheExtentProvider.asColWidth.length);
        this.exMain = exMain;
        this.ssvr = ssvr;
        this.sts = sts;
    } // end constructor
    
    /** getColumnData
     * 
     * This method returns the text for the indicated column
     * 
     * @param nColNum the column number
     * @return String the text, or null if does not exist
     */
    public String getColumnData(int nColNum) {
        
        // Null is returned when the extent, session or column cache is missing.
        if (exMain == null || sts == null || this.astrColData == null) {
            return null;
        }
        
        // Return value already calculated
        if (astrColData[nColNum] != null) {
            return astrColData[nColNum];
        }
        
        // Calculate value
        
        switch (nColNum) {
        
        case 0: // volume
            astrColData[0] = rsStorServices.mapVolumeToId(exMain.owner());
            break;
        
        case 1: // start block
            astrColData[1] = Long.toString(exMain.start());
            break;
        
        case 2: // size
            astrColData[2] = Long.toString(exMain.length());
            break;
        
        case 3: // server
            // The first four characters of the serial number are dropped; a shorter serial makes
            // substring throw.
            astrColData[3] = ssvr.vpd().machineType() + "."
                    + ssvr.vpd().serialNumber().substring(4);
            break;
        
        // Column numbers above 3 stay null, while a negative or out-of-range index throws before
        // this.
        default: // ignore
        }
        
        return astrColData[nColNum];
        
    } // end getColumnData

    /**
     * Entries sort by volume id text, so column 0 must not be null for either entry.
     */
    public int compareTo(Object obj) {
        
        return (this.getColumnData(0)).compareTo(((rsCliListEntry) obj)
                .getColumnData(0));
    }

} // end rsFavoredCacheExtentListEntry
