package renroZo;

import java.util.Enumeration;
import java.util.Hashtable;

/* KEEPS TRACK OF DEVICE INFORMATION AND THE PATH(S) CONNECTING BACK TO THE PCU
*/
class rsConnectedDevice {

	private String sequenceNumber;  			// sequence number device
	private String manufacturer;  				// device manufacturer
	private String modelNumber;  				// device model number
	private String typeName;  					// name of device type
	private String portName;  					// name of port under which connected
	private String portTag;  					// id tag of port
	private int connectionType;  				// device connection type
	private Hashtable pathGroups; 				// individual path connections
	private long WWNN = 0;						// Fibre only, World Wide Node Name
	private long WWPN = 0;						// Fibre only, World Wide Port Name
	private int connectionProtocol = 0;			// connection protocol indicator
	
	/**************************************************************
	 * CONDUIT DEVICE CONNECTION
	*/
	public rsConnectedDevice(int newConnectionType,
						String newSequenceNumber,
						long newWWNN,
						long newWWPN,
						int newConnectionProtocol,
						String newManufacturer,
						String newModelNumber,						
						String newTypeName,
						String newPortName,
						String newPortTag) {
				
		connectionType = newConnectionType;		
		sequenceNumber = newSequenceNumber;
		WWNN = newWWNN;
		WWPN = newWWPN;
		connectionProtocol = newConnectionProtocol;
		manufacturer = newManufacturer;
		modelNumber = newModelNumber;
		typeName = newTypeName;
		portName = newPortName;
		portTag = newPortTag;				

		// create pathGroup table
		pathGroups = new Hashtable();
		
	}


	
	
	/**************************************************************
	 * ESTABLISHED IF CURRENT DEVICE = PASSED ATTRIBUTES
	 * 
	*/
	public boolean  sameDevice (int newConnectionType,
							String newSequenceNumber,
							long newWWNN,
							long newWWPN,
							int newConnectionProtocol,
							String newManufacturer,
							String newModelNumber,							
							String newTypeName,
							String newPortName,
							String newPortTag) {
				
		// must be same type
		if ( (connectionType == newConnectionType) &&
		// must be same sequence number
			 (sequenceNumber.equals(newSequenceNumber)) &&
		// must be same manufacturer
			 (manufacturer.equals(newManufacturer)) &&
		// must be same model identification
			 (modelNumber.equals(newModelNumber)) &&
		// must be same type name
			 (typeName.equals(newTypeName)) &&
		// must be same connection port name
			 (portName.equals(newPortName)) &&
		// must be same connection port name tag
			 (portTag.equals(newPortTag)) && 
		// fibre port names and protocol
			 (WWNN == newWWNN) &&
			 (WWPN == newWWPN) &&
			 (connectionProtocol == newConnectionProtocol))
		{
			return true;
		}
		
		return false;
				

	}
	
		  
	
	
	
	/**************************************************************
	 * ADD PATH GROUP INFORMATION TO TABLE
	 * 
	*/
	public synchronized boolean updateLssPathGroup(int newLssLogicalAddress,
							  int newClusterNumber,
							  int newPathGroupId,
							  String[] newPathPodIds,
							  int[] newPathLinkIds,
							  int[] newPathCardIds,
							  int[] newTargetLogicalAddresses,
							  int[] newPathGroupStates) {
				
		// Key "lss" plus the address, so each logical address holds at most one group; for
		// example, address 5 gives "lss5".
		String signature = new StringBuffer("lss").append(newLssLogicalAddress).toString();
		rsESCONconnectionGroup aGroup=(rsESCONconnectionGroup)pathGroups.get(signature);
		if (aGroup==null) {
			//create and add new pathGroup based on the logical address
			aGroup=new rsESCONconnectionGroup(newLssLogicalAddress,newClusterNumber);
			pathGroups.put(signature,aGroup);
			aGroup.addPathGroup(newPathGroupId,newPathPodIds,newPathLinkIds,newPathCardIds,newTargetLogicalAddresses,newPathGroupStates);
			return true;
		}else {
			// Changed paths replace the whole group rather than merging into it. The return value
			// is true only when the table changed.
			if (!aGroup.samePaths(newClusterNumber,newPathGroupId,newPathPodIds,newPathLinkIds,newPathCardIds,newTargetLogicalAddresses,newPathGroupStates)){
				pathGroups.remove(signature);
				aGroup=new rsESCONconnectionGroup(newLssLogicalAddress,newClusterNumber);
				pathGroups.put(signature, aGroup);
				aGroup.addPathGroup(newPathGroupId,newPathPodIds,newPathLinkIds,newPathCardIds,newTargetLogicalAddresses,newPathGroupStates);
				return true;
			}else {
				return false;
			}	
			
		}
			
	}
	
		  
	
	/**************************************************************
	 * RETURN PATH INFORMATION OF ALL PATH GROUPS
	 * 
	*/
	public String[] getPathInformation() {
				
		// create returning arrays of path information
		//	- take into account 6 fields per path
		int length = 384;
		String[] pathInformation = new String[length];
		int fillLocation = 0;
		
		
		Enumeration enumKeys = pathGroups.keys();
		
		while (enumKeys.hasMoreElements()) {
			
			String key = (String)enumKeys.nextElement();	
			rsESCONconnectionGroup aGroup=(rsESCONconnectionGroup)pathGroups.get(key);
			// tack information
			String[] tmpPath = aGroup.getPathInformation();
			// Copies only the first 6 entries per path returned by the group.
			int tmpLength = aGroup.getNumberPaths() * 6;
			for (int i = 0;i < tmpLength; i++)
				pathInformation[fillLocation + i] = tmpPath[i];
			fillLocation += tmpLength;
		}
		
		// fill out remaining portion with 'undefined'
		for (int i = fillLocation; i < length;i++)
			pathInformation[i] = "undefined";

		return pathInformation;
		
		
	}
	
	

	

	public boolean anyPaths() {
		
		// True once any group has been added; nothing in this class ever removes a group for good.
		if (pathGroups.keys().hasMoreElements()) return true;
		else return false;
		
	}

	/**************************************************************
	 * DETERMINE ANY EXISTING LSS PATHS GROUPS DEFINDED
	 * 
	*/
	public synchronized int[] getLssPathGroups(int requestingClusterNumber) {
				
		// create flags for each possible logical address of all -1
		// set to 1 if group defined
		int[] lssFlags = new int[32];
		for (int i = 0; i < 32; i++)
			lssFlags[i] = -1;
		
	
	
		Enumeration enumKeys = pathGroups.keys();
		
		while (enumKeys.hasMoreElements()) {
			
			String key = (String)enumKeys.nextElement();	
						
			rsESCONconnectionGroup aGroup=(rsESCONconnectionGroup)pathGroups.get(key);
			if(aGroup.getClusterNumber()==requestingClusterNumber) {
				lssFlags[aGroup.getLogicalAddress()]=1;
			}
  
		}
		
		return lssFlags;
		
		
		
	}
	

	
	public String getSequenceNumber() {
		return sequenceNumber;
	}

	public String getManufacturer() {
		return manufacturer;
	}

	public String getModelNumber() {
		return modelNumber;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getPortName() {
		return portName;
	}
	
	public int getConnectionType() {
		return connectionType;
	}

	public String getPortTag() {
		return portTag;
	}
	public long getWWNN() {
		return WWNN;
	}
	public long getWWPN() {
		return WWPN;
	}
	public int getConnectionProtocol() {
		return connectionProtocol;
	}

}
