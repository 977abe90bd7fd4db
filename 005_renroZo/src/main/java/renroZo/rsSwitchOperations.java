package renroZo;

// Interface definition : rsSwitch

public interface rsSwitchOperations
{
    //
    // Accessor methods
    //

    String getSequenceNumber();
    /**
     * These are remote IDL operations, so any call may throw an unchecked CORBA system exception.
     */
    String getManufacturer();
    String getModelNumber();
    String getMachineType();
    int getProtocol();

    //
    // Methods relating to physical control units
    //

    void connectPhysicalControlUnit(String rcuLpar);
    void disconnectPhysicalControlUnit(String rcuLpar);
    String[] getConnectedPhysicalControlUnits();
    boolean checkConnection(String rcuLpar);
} // interface rsSwitchOperations
