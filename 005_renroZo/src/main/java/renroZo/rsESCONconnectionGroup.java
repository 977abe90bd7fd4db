/*
 * Holds the paths reported for one logical address and cluster as rsESCONconnection entries built
 * from parallel arrays. addPathGroup replaces the stored set, samePaths compares a newly reported
 * set against it, and getPathInformation flattens it into display strings, six per path.
 */
package renroZo;

class rsESCONconnectionGroup
{
	private rsESCONconnection[] paths;
	
	public rsESCONconnectionGroup(int logicalAddress, int clusterNumber)
	{
		this.logicalAddress = logicalAddress;
		this.clusterNumber = clusterNumber;
	}
	/**
	 * Field initializers run before the constructor body, so numberPaths starts at 0. Until
	 * addPathGroup runs, paths is null and the loops that read it run zero times.
	 */
	private int numberPaths = 0;
    private int logicalAddress;
    private int clusterNumber;
	
	public int getLogicalAddress()
	{
		return logicalAddress;
	}
        public int getClusterNumber()
        {
                return clusterNumber;
        }
	
	
	public void addPathGroup(int numberPaths, String[] sequenceNumber, int[] SSID, int[] denseWavePlexorPort, int[] LSS, int[] status)
	{
		// Each call discards the previous paths. Every array must have at least numberPaths
		// entries, and the WWNN is always rsCommon.INVALID_WWNN.
		paths = new rsESCONconnection[numberPaths];
		for (int i = 0; i < numberPaths; i++)
		{
			paths[i] = new rsESCONconnection(sequenceNumber[i],
								SSID[i],
							denseWavePlexorPort[i],
								LSS[i],
								status[i], rsCommon.INVALID_WWNN);
		}
		this.numberPaths = numberPaths;
	}
	/**
	* @return true if this regenerated group of PATHs match the 
	* 	information in the arrays,
	*	false otherwise
	*/		
	public boolean samePaths(int clusterNumber, 
							   int numberPaths, 
				       		   String[] sequenceNumber, 
							   int[] SSID, 
							   int[] denseWavePlexorPort, 
							   int[] LSS,
							   int[] status) 
	{
		// The logical address is not compared. Cluster and count are checked first, so the loop
		// only indexes paths within the stored count.
		if (this.clusterNumber != clusterNumber) 
		{
			return false;
		}
		
		if (this.numberPaths != numberPaths) 
		{
			return false;
		}
		
		for (int j = 0; j < numberPaths; j++)
		{
			rsESCONconnection path = paths[j];
			if (!path.sequenceNumber.equals(sequenceNumber[j])) return false;
			if (path.SSID != SSID[j]) return false;
			if (path.port != denseWavePlexorPort[j]) return false;
			if (path.lss != LSS[j]) return false;
			if (path.status  != status[j]) return false;
		}
		return true;	
	}
	
	public int getNumberPaths()
	{
		return numberPaths;
	}


	/**
	* @return formatted output of PATH information
	*/
	public String[] getPathInformation()
	{
		// sequence number, SSID, port, LSS, status, logical address
		String[] information = new String[numberPaths * 6];
		for (int i = 0; i < numberPaths; i++) 
		{
			rsESCONconnection conn = paths[i];
			
			// Path i fills slots i*6 to i*6+5, so path 2 starts at slot 12.
			int base = i * 6;
			
			information[base] = conn.sequenceNumber;
			information[base + 1] = "0x" + Integer.toHexString(conn.SSID);
			information[base + 2] = "0x" + Integer.toHexString(conn.port);
			information[base + 3] = Integer.toString(conn.lss);
			switch (conn.status)
			{
				// Status 1 or 19 reads Established; any other status is shown in hex, so status 26
				// gives reason code = 1a.
				case 1:
				case 19:
					information[base + 4] = "Established";
					break;
				default:
					information[base + 4] = "Not established (reason code = " + Integer.toHexString(conn.status) + ")";
					break;			
			}
			information[base + 5] = Integer.toString(logicalAddress);
		}
		return information;
	}
}
