/*
 * Carries parallel arrays describing connections and their paths, marked as an IDL entity so CORBA
 * marshalling can pass it. The fields are public and set either directly or through the full
 * constructor.
 */
package renroZo;

public final class wbCsBulkPath implements org.omg.CORBA.portable.IDLEntity 
{
    public String[] connections = null;
    public int[] connectionTypes = null;
    public String[] deviceSequenceNumbers = null;
    public String[] deviceInformation = null;
    public int[] logicalPathInfo = null;
    public int[] PPRClogicalPathInfo = null;
    /**
     * The only two-dimensional field, holding one String array per entry.
     */
    public String[][] paths = null;
    public int[] protocols = null;
    public long[] deviceWWNN = null;
    public long[] deviceWWPN = null;

    public wbCsBulkPath() {}

    public wbCsBulkPath( String[] connections, int[] connectionTypes ,String[] deviceSequenceNumbers, 
		String[] deviceInformation, int[] logicalPathInfo, int[] PPRClogicalPathInfo, 
		String[][] paths, int[] protocols, long[] deviceWWNN, long[] deviceWWPN)
    {
	 // The constructor stores each array reference as given, without copying it or checking that
	 // the array lengths match.
	 this.connections              = connections;
	 this.connectionTypes          = connectionTypes;
	 this.deviceSequenceNumbers    = deviceSequenceNumbers;
	 this.deviceInformation        = deviceInformation;
	 this.logicalPathInfo          = logicalPathInfo;
	 this.PPRClogicalPathInfo      = PPRClogicalPathInfo;
	 this.paths                    = paths;
	 this.protocols                = protocols;
	 this.deviceWWNN               = deviceWWNN;
	 this.deviceWWPN               = deviceWWPN;
    }
}
