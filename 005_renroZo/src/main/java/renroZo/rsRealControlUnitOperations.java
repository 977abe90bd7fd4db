/*
 * Lists the operations a remote caller can invoke on an agent's control unit object;
 * rsRealControlUnitImpl implements every one. Arguments bind by position and type, so the
 * parameter names here need not match the implementation's.
 */
package renroZo;

public interface rsRealControlUnitOperations {
    public java.lang.String getSerialNumber();
    public int getClusterNumber();
    public java.lang.String getRCUHostAddr();
    public void scheduleTask(renroZo.rsTask task);
    public int schedulePathTask(int taskCode, java.lang.String sourcePCUSerialNumber, int sourceClusterNumber, int[] sourceLogicalAddresses, int destinationClusterNumber, java.lang.String destinationPCUSerialNumber, int resysnchronousOptions, int pprcOptions, java.lang.String dateTime, int vgOrDevNumbers, java.lang.String[] sourcePort, java.lang.String[] destinationPort);
    /**
     * Returns the sequence number the agent assigns to the path task; resynchronousOptions and
     * startDate are long here, unlike the int options of schedulePathTask.
     */
    public int schedulePathTask2(int taskCode, java.lang.String sourcePCUSerialNumber, int sourceClusterNumber, int[] sourceLogicalAddresses, int destinationClusterNumber, java.lang.String destinationPCUSerialNumber, long resynchronousOptions, int pprcOptions, int vgOrDevNumbers, java.lang.String dateTime, long startDate, int mode, java.lang.String[] sourcePort, java.lang.String[] destinationPort);
    public int schedulePairTask(int command, java.lang.String sourceSerialNumber, int sourceClusterNumber, int[] sourceVolumeNumbers, int destinationClusterNumber, java.lang.String destinationPCUSerialNumber, int mode, int pprcOptions, java.lang.String dateTime, int vgOrDevNumbers, int[] sourceVolumeAlias, int[] destVolumeAlias, int volumeCount);
    public void asynchronousMessage(int messageType,int sourceLogicalAddress, int sourceVolumeId, int messageCode);
    public void queryPeer(int sourceClusterNumber, int[] sourceInfo);
    public void queryIIR(int sourceLogicalAddress, int sourceIR);
    public void clearSuspend(int sourceLogicalAddress, int sourceIR);
    public boolean pprcFeatureInstalled();
    public boolean instantImageFeatureInstalled();
    public void assignAttributes(int sourcePrimaryLCUSerialNumber, renroZo.rsLogicalControlUnit remoteLCU);
    public void emailFile(java.lang.String destination, java.lang.String report);
    public void emailMessage(java.lang.String destination, java.lang.String messages);
    /**
     * Takes and returns nothing, so the only information a caller gets is whether the remote call
     * completes.
     */
    public void heartBeat();
    public void requestRefresh();
    public void requestReset();
}
