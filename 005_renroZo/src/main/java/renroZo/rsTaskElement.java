package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Serializable value object for the source, target or conduit side of a task. The constructor and
 * setters keep the arrays they are given rather than copies.
 */
class rsTaskElement implements Serializable {

	private String pcuName;
	/**
	 * A WWNN of 0 means none was given; the defineSource and defineTarget overloads pass 0.
	 */
	private long pcuWWNN = 0;
	private int SSID;
	private int lcuLogicalAddress;
	private int[] volumes;
	private String[] SAIDlist;
	private String[] portList;

	// Creates an instance of the rsTaskElement class which contains target
	// and source information for a Task.
	// Arguments: 
	// pcuName: name of the Physical Control Unit consistent with the name provided
	//	to the PCU Pool by the client.  
	// pcuWWNN: PCU's World Wide Node Name
	// lcuLogicalAddress: LSS logical address used to define the logical
	// control unit for the target or source LSS.
	// volumes: source or target volumes that should be used as part of the task. The 
	// volume numbers are relative to the lcuLogicalAddresses.
	// ssid: storage subsystem ID 
	public rsTaskElement (String pcuName, long pcuWWNN, int lcuLogicalAddress, 
								int[] volumes, int ssid) {
		this.pcuName = pcuName;
		this.pcuWWNN = pcuWWNN;
		this.lcuLogicalAddress = lcuLogicalAddress;
		this.volumes = volumes;
		this.SSID = ssid;		
	}

	// Method to return the name of the Physical Control Unit used by 
	// a source or target element of a Task
	// Returns the name of the PCU specified by pcuName
	public String getPhysicalControlUnit() {
		return pcuName;
	}

	//  Method that returns the LSS logical address used by a source
	// or target element of a Task.
	// Returns the LSS logical address
	public int getLogicalAddress() {
		return lcuLogicalAddress;
	}
	
	// Method used by a source or target element of a Task to 
	// return the volume numbers relative to the logicalControlUnitAddress used to find volumes.
	// Returns the volume numbers relative to the lcuLogicalAddress
	public int[] getVolumes () {
		// The stored array is returned as is, so changes a caller makes reach this element.
		return volumes;
	} 
	
	// Method used to redefine the volumes
	public void setVolumes(int[] volumes) {
		this.volumes = volumes;
	} 
	
	// Method to set the SAID list
	public void setSAIDList(String[] SAIDlist) {
		this.SAIDlist = SAIDlist;
	} 
	
	// Method to get the SAID list
	public String[] getSAIDList() {
		return SAIDlist;
	} 
	
	// Method to set the array of FCP ports
	public void setPortList(String[] portList) {
		this.portList = portList;
	} 
	
	// Method to return the array of FCP ports
	public String[] getPortList() {
		return portList;
	} 
	
	// Method used to define the SSID
	public void setSSID(int SSID) {
		this.SSID = SSID;		
	}
	
	// Method to return the SSID used by a target or source Task element
	public int getSSID( ) {
		return SSID;
	}

	// Method to return the WWNN
	public long getWWNN() {
		return pcuWWNN;
	}
	
	// Method to set the WWNN
	public void setWWNN(long pcuWWNN) {
		this.pcuWWNN = pcuWWNN;
	}
	
	/**
	 * Default serialization only; kept explicit so the serialized form is pinned with
	 * serialVersionUID.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.defaultWriteObject();
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
 		in.defaultReadObject();
    }
   
	/**
	 * Changing this value makes previously serialized elements fail to deserialize.
	 */
	static final long serialVersionUID = 255190646954930789L;
}
