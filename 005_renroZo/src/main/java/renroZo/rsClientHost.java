package renroZo;

import java.util.Vector;

/** Class to store the volume information for an open system host
 */
public class rsClientHost extends rsClientVisual implements rsClientBaseFuncs   {

    /**
     * The length is expected to be a multiple of 4; a trailing partial group is ignored because of
     * the integer division in getListOfVolumes().
     */
    private String[]                volumeList;         // Contains the volume names
                                                        // 4 fields per line
                                                        // Vpath, Control unit, LCU, Volume

    //Reference to calling pprcApplet
    private rsPprcApplet            pprcApplet=null;

    /**
     * The constructor for this class
     * @param pprcApplet            -> reference to the main client pprcApplet
     * @param volumeList            <- List of volume names
     */
    public rsClientHost(rsPprcApplet pprcApplet, String[] volumeList)  {
        super();
        this.pprcApplet=pprcApplet;
        this.volumeList=volumeList;
    }

    /**
     * Get the list of volumes for this host
     * @return the list of volumes
     */
    public String[] getVolumeList() {return volumeList;}

    /** Get the machine type
     * @return the machine type for this host
     */
    public String getMachineType()	{return "host";}

    /**
     * Get the volume list
     * Adds the volumes associated with this host to the given vector.
	 * @param volumes The vector receiving the volumes of this host system
     */
	public void getListOfVolumes(Vector volumes)	{

        // Each field represents a host (vpathName), control unit, LCU and volume tuple
		for (int i=0; i<volumeList.length/4; i++)	{

            // Retrieve pertinent data for this volume
            String vpathName=volumeList[i*4];            // Get vpath name
            String controlUnitName=volumeList[i*4+1];    // Get control unit
            // The LCU and volume fields must be decimal integers; any other text throws
            // NumberFormatException and stops the rest of the list.
            int lcuNumber=Integer.parseInt(volumeList[i*4+2]);   // Get LCU number
            int volumeNumber=Integer.parseInt(volumeList[i*4+3]);// Get volume number

            // Get the hash string for the specified control unit.
			String lcuName;
            // The LCU key always has at least two lowercase hex digits: 10 gives "CU:0a" and 31
            // gives "CU:1f".
            if (lcuNumber>15)
				lcuName=controlUnitName+":"+Integer.toHexString(lcuNumber);
			else
				lcuName=controlUnitName+":0"+Integer.toHexString(lcuNumber);

            // Using the hash string for the control unit, get the associated rsClientLogicalControlUnit
            rsClientLogicalControlUnit lcu=(rsClientLogicalControlUnit)(pprcApplet.lControlUnits.get(lcuName));
            // Volumes whose LCU or volume number is not found are skipped without notice.
            if (lcu!=null)	{
                // For the specified volume, get the rsClientVolume object
                rsClientVolume volume=lcu.getVolume(volumeNumber);

                if (volume!=null)   {
                    // Set the vpath name for this volume and add it to the volume list
                    volume.setVpathName(vpathName);
                    // The vpath name is set on the shared volume object itself, so it applies
                    // wherever that volume is displayed, not just in this list.
                    volume.useVpathName();
                    volumes.addElement(volume);
                }
            }
        }
    }

    /** Get the list of associated control units
     * Returns a list of logical control units associated with this machine.  Not applicable for host.
     */
    public void getListOfControlUnits(Vector controlUnits)	{}

    /**
     * Get array of physical control units
     * @return the list of physical control units
     */
    public rsClientPhysicalControlUnit[] getListOfPhysicalControlUnits()    {return null;}
}
