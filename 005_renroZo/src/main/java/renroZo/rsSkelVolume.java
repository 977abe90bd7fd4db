/*
 * Client proxy for one volume. Its states and label are fetched through the owning logical control
 * unit, while FlashCopy and PPRC peer lookups are sent over the shared connection as requests for
 * object 7. Each lookup runs in order: newRequest, key slots, transmit, checkException, then read
 * ar[1].
 */
package renroZo;

class rsSkelVolume
{
	private rsAppletServerConnection appletServerConnection;	
	private rsSkelLogicalControlUnit lcu;	
	private int volumeNumber;	
	private int poolIndex;	
	private rsAppletRequest ar[] = new rsAppletRequest[2];
	
	public int getVolumeNumber()
	{
		return volumeNumber;
	}	
	public rsSkelVolume 
	(
		rsAppletServerConnection appletServerConnection,
		int poolIndex, 
		rsSkelLogicalControlUnit lcu, 
		int volNum
	)
	{
		this.appletServerConnection = appletServerConnection;
		this.poolIndex = poolIndex;
		this.lcu = lcu;
		this.volumeNumber = volNum;
		ar[0] = new rsAppletRequest(poolIndex);
	}
	private void newRequest(int methodId, int keyType) 
	{
		ar[0].initRequest();
		// Rewritten after initRequest so every request carries this volume's pool index and key
		// type.
		ar[0].poolIndex = poolIndex;		
		ar[0].objectIdentifier = 7;        // rsSkelVolume 
		ar[0].methodIdentifier = methodId;
		ar[0].volSearchKeyType = keyType;
	}
	private void checkException() throws rsServerException
	{
		if (ar[1].exceptionRequired) 
		{
			if (ar[1].exceptionCode == 4) 
			{
				throw new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason);
			}
			else
				throw new rsServerException(ar[1].exceptionCode);	   
		}
	}	
	
	public wbCsTierOneVolumeStates getAllStates() 
	throws rsServerException
	{
		// Delegates to the control unit by volume number; no request is built here.
		return this.lcu.getStates(volumeNumber);
	}
	
	public String getVolumeLabel()
	throws rsServerException
	{
		return this.lcu.getVolumeLabel(volumeNumber);
	}	
	/**
	 * Synchronized because both peer lookups reuse the same ar pair. Key type 1 needs key[0], type
	 * 2 needs key[0] to key[2], and any other type sends no key.
	 */
	public synchronized wbCsFLCVolumePeerGroupInfo getFLCPeerInfo(int keyType, String key[])
	throws rsServerException
	{	
		newRequest(3,keyType);
		switch (keyType)
		{
			case 1: // Search key is peer volume.
			{
				ar[0].string_parm1 = key[0];
				break;
			}
			case 2: // Search key is LCU and volID.
			{
				ar[0].string_parm1 = key[0];	
				ar[0].string_parm2 = key[1];
				ar[0].string_parm3 = key[2];						
				break;
			}
			default: // Broadcast the request.
			{
				break;
			}
		}
		this.appletServerConnection.transmit(ar);
		checkException();
		return ((wbCsFLCVolumePeerGroupInfo) ar[1].object_parm1);
	}		
	/**
	 * Identical to getFLCPeerInfo except for method number 4 and the type the reply is cast to.
	 */
	public synchronized wbCsPPRCVolumePeerGroupInfo getPPRCPeerInfo(int keyType, String key[])
	throws rsServerException
	{	
		newRequest(4,keyType);
		switch (keyType)
		{
			case 1: // Search key is peer volume.
			{
				ar[0].string_parm1 = key[0];
				break;
			}
			case 2: // Search key is LCU and volID.
			{
				ar[0].string_parm1 = key[0];	
				ar[0].string_parm2 = key[1];
				ar[0].string_parm3 = key[2];						
				break;
			}
			default: // Broadcast the request.
			{
				break;
			}
		}
		this.appletServerConnection.transmit(ar);
		checkException();
		return ((wbCsPPRCVolumePeerGroupInfo) ar[1].object_parm1);
	}		
}
