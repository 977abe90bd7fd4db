/*
 * Plain record of one connection, holding a sequence number, SSID, port, LSS, status and WWNN, all
 * set by the constructor and kept in public fields.
 */
package renroZo;

class rsESCONconnection{
    public String sequenceNumber;
	public int SSID;
	public int port;
	public int lss;
	public int status;
	public long WWNN;
	
	public rsESCONconnection(String SN, int ssid, int prt, int lss_, int sts, long wwnn){
		sequenceNumber = SN;
		SSID = ssid;
		port = prt;
		lss = lss_;
		status = sts;
		WWNN = wwnn;
	}
}
