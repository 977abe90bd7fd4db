package renroZo;

import java.util.Vector;

/**
 * Keeps the set of physical control unit names attached to this switch, with no duplicates.
 */
class rsSwitchImpl extends _rsSwitchImplBase implements rsSwitch {

    private String sequenceNumber;
    private Vector controlUnits;
    
    private String manufacturer;
    private String modelNumber;
    private String machineType;
    
    rsSwitchImpl(String seqNum, String manu, String modelNum, String type) {   
        sequenceNumber = seqNum;
        manufacturer = manu;
        modelNumber = modelNum;
        machineType = type;
        // Initial capacity of control unit list
        int initialCapacity = 64;
        int capacityIncrement = 64;
        // The Vector grows in steps of 64 elements rather than doubling.
        controlUnits = new Vector(initialCapacity, capacityIncrement);
    }
    
    public String getSequenceNumber() {
        return sequenceNumber;
    }
    
    public String getManufacturer() {
        return manufacturer;
    }
    
    public int getProtocol() {
        return rsCommon.PROTOCOL_UNSPECIFIED;
    }

    public String getModelNumber() {
        return modelNumber;
    }
    
    public String getMachineType() {
        return machineType;
    }
 
    // Connect to a physical control unit
    public void connectPhysicalControlUnit(String pcuName) {
        // Delegates to the synchronized method so the contains check and the add happen under one
        // lock and cannot insert a duplicate.
        connectPhysicalControlUnitImpl(pcuName);
    }
    
    // Synchronize method to connect to a physical control unit
    public synchronized void connectPhysicalControlUnitImpl(String pcuName) {
        // Check if the control unit is already attached
        if (controlUnits.contains(pcuName)) {
            return;
        }
        // Add the control unit name to the list
        controlUnits.addElement(pcuName);
    }
    
    // Disconnect a physical control unit
    public void disconnectPhysicalControlUnit(String pcuName) {
        // Check if the pcu is part of the list
        if (controlUnits.contains(pcuName)) {
            // Runs outside the connect lock. Vector methods lock one at a time, so the contains
            // and remove pair is not atomic.
            controlUnits.removeElement(pcuName);
        } 
    }
    
    // Get list of connected physical control units
    public String[] getConnectedPhysicalControlUnits() {
        // Allocate an array
        String[] pcuList = new String[controlUnits.size()];
        // Reading size() on each pass while filling an array sized from an earlier size() call is
        // only consistent if the list does not change meanwhile.
        for (int i = 0; i < controlUnits.size(); i++) {
            pcuList[i] = (String)controlUnits.elementAt(i);
        }
        return pcuList;
    }
    
    // Method used to check if a pcu is connected to the switch
    public boolean checkConnection(String pcuName) {
        boolean found = false;
        for (int i = 0; i < controlUnits.size(); i++) {
            String pcu = (String)controlUnits.elementAt(i);
            // The comparison is case-sensitive and uses equals, the same as contains. A null entry
            // would throw here.
            if (pcu.equals(pcuName)) {
                found = true;
                break;
            }
        }
        return found;
    }
}
