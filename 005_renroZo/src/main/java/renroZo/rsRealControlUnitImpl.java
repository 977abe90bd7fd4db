/*
 * Serves the calls the server makes on this agent; rsRealControlUnitClient registers it as the
 * servant. Getters read the client's public fields directly, so they return whatever main last
 * stored. Scheduling, query, asynchronous message and reset calls start a worker thread and return
 * at once. Suspend, attribute, email and refresh calls run synchronously through the client's
 * rsCSinterface. Path and pair scheduling take their sequence numbers from the client's
 * synchronized counter.
 */
package renroZo;

class rsRealControlUnitImpl extends _rsRealControlUnitImplBase 
  implements rsRealControlUnit {
  
  private rsRealControlUnitClient rcuClient; 
  private rsVersion clientVersion;
  private rsVersion serverVersion;
  private boolean dualActive;
  
  rsRealControlUnitImpl(rsRealControlUnitClient rcuClient) {
    super();
    this.rcuClient = rcuClient;
    this.clientVersion = this.rcuClient.getClientVersion();
    // cache the server version
    this.serverVersion = this.rcuClient.getServerVersion();

    // Computed once from the versions the client holds when this object is built; requestReset
    // uses this copy, not the client's own field.
    this.dualActive = this.clientVersion.hasFeature(17,this.serverVersion);
  }
  
  public String getSerialNumber() { return rcuClient.serialNumber; }
  
  public int getClusterNumber() { return rcuClient.clusterNumber; }
  
  /**
   * Returns the static address main resolves, or null if that lookup failed or has not yet run.
   */
  public String getRCUHostAddr(){ 
    return rsRealControlUnitClient.rcuHostAddr;
  }

  
  public boolean pprcFeatureInstalled(){
    return rcuClient.pprcFeatureInstalled;
  }

  public boolean instantImageFeatureInstalled(){
    return rcuClient.instantImageFeatureInstalled;
  }

  /**
   * Unlike the path and pair scheduling calls, this one assigns no sequence number and returns
   * nothing to the caller.
   */
  public void scheduleTask(rsTask task) {
    new rsClientRunTask(rcuClient, task).start();
  }
  
  public int schedulePathTask(int taskCode, 
			      String sourcePCUSerialNumber, 
			      int sourceClusterNumber, 
			      int sourceLogicalAddresses[], 
			      int destinationClusterNumber, 
			      String destinationPCUSerialNumber, 
			      int resynchronousOptions, 
			      int pprcOptions, 
			      String dateTime,
			      int vgOrDevNumbers,
			      String sourcePort[],
			      String destinationPort[])
  {
    // Forwards by position to schedulePathTask2, placing 0 in its long resynchronous-options slot
    // and in its start-date slot; the task therefore takes its sequence number and worker thread
    // from that method.
    return schedulePathTask2(taskCode, sourcePCUSerialNumber,
			     sourceClusterNumber,  sourceLogicalAddresses, 
			     destinationClusterNumber, destinationPCUSerialNumber,
			     0, resynchronousOptions, pprcOptions, dateTime,
                             0, vgOrDevNumbers, sourcePort,destinationPort);
  } 


  /* Sends a schedule path task request to the local system and returns the
   * sequence number assigned to the task.
   */
  public int schedulePathTask2(int taskCode, 
			       String sourcePCUSerialNumber, 
			       int sourceLogicalAddress, 
			       int sourceLogicalAddresses[], 
			       int sourceClusterNumber, 
			       String destinationPCUSerialNumber, 
			       long resynchronousOptions, 
			       int pprcOptions, 
			       int vgOrDevNumbers,
			       String dateTime, 
			       long startDate, 
			       int mode, 
			       String sourcePort[],
			       String destinationPort[])
  {
    // The number is returned while the worker thread may still be running, so a returned value
    // says nothing about whether the task succeeded.
    int sequence = rcuClient.assignRunNumber(); //sequence number used to refer to this task
        
    // create and start thread to handle the request
    (new rsClientRunTask(rcuClient, 
			 sequence,
			 taskCode, 
			 sourcePCUSerialNumber, 
			 sourceLogicalAddress, 
			 sourceLogicalAddresses, 
			 sourceClusterNumber, 
			 destinationPCUSerialNumber, 
			 resynchronousOptions, 
			 pprcOptions, 
			 vgOrDevNumbers,
			 dateTime,
			 startDate, 
			 mode, 
			 sourcePort,
			 destinationPort)
     ).start();
    
    return sequence;
  }

  public int schedulePairTask(int taskCode,
			      String sourceSerialNumber,
			      int sourceClusterNumber,
			      int sourceVolumeNumbers[],
			      int destinationClusterNumber,
			      String destinationPCUSerialNumber,
			      int mode,
			      int pprcOptions,
			      String dateTime,
			      int vgOrDevNumbers,
			      int sourceVolumeAliases[],
			      int destAliases[],
			      int volumeCount)
  {
    int sequence = rcuClient.assignRunNumber(); //sequence number used to refer to this task
    // create and start thread to handle the request
    (new rsClientRunTask(rcuClient, 
			 sequence,
			 taskCode,
			 sourceSerialNumber,
			 sourceClusterNumber,
			 sourceVolumeNumbers,
			 destinationClusterNumber,
			 destinationPCUSerialNumber,
			 mode,
			 pprcOptions,
			 dateTime,
			 vgOrDevNumbers,
                         sourceVolumeAliases,
                         destAliases,
			 volumeCount)).start();
    return sequence;
  }
  
  
  public void queryPeer(int pprcOption, int logicalAddresses[]) {
    (new rsQueryPeerInformation(rcuClient,pprcOption,logicalAddresses)).start();
  }
  
  
  public void queryIIR(int logicalAddress, int pprcOption) { 
    (new rsQueryInstantImageInformation (rcuClient, logicalAddress,pprcOption)).start();  
  }

  /**
   * The synchronization covers only creating and starting the thread; the message itself is
   * handled on that thread without the lock.
   */
  public synchronized void asynchronousMessage(int messageType, int logicalAddress, int volumeNumber, int messageNumber) {
    (new rsAsynchronousMessage(this,rcuClient,messageType,logicalAddress, volumeNumber, messageNumber)).start();
  }
  
  public void clearSuspend(int logicalAddress, int volumeNumber) { 
    rcuClient.csi.clearSuspend(logicalAddress,volumeNumber);
    System.out.println("rsRealControlUnitClientImpl: Logical address " + logicalAddress + ", volume " + volumeNumber + " suspend cleared");
  }

  public void assignAttributes(int logicalAddress, renroZo.rsLogicalControlUnit remoteLCU) {
    // Fetches the serial numbers from the remote logical control unit first; if that remote call
    // throws, csi.assignAttributes is never reached.
    int serialNumbers[] = remoteLCU.getAttributes();
    rcuClient.csi.assignAttributes(logicalAddress,serialNumbers);
    System.out.println("rsRealControlUnitClientImpl: Logical address " + logicalAddress + " attributes updated");
  }

  public void emailFile(String destination, String report) {
    rcuClient.csi.emailFile(destination, report);
    System.out.println("rsRealControlUnitClientImpl: Email file (" + report + ") sent to "+ destination);
  }
  
  public void emailMessage(String destination, String message) {
    rcuClient.csi.emailMessage(destination, message);
    System.out.println("rsRealControlUnitClientImpl: Email message sent to "+ destination);
  }
  
  public void requestRefresh() { 
    rcuClient.csi.requestRefresh();
  }
  
  public void requestReset() {
    System.out.println("rsRealControlUnitImpl requestReset received");
    // In dual-active mode the initial configuration is loaded and reported to the server with
    // change code 3 before the reset thread starts. If either step throws, a status message (4, 0)
    // is queued, and the reset thread is started anyway.
    if (dualActive) {
      try{
        //Load the configuration for the first time on this RCUClient and 
        //tell the server about the updated configuration.
        rcuClient.configurationMonitor.loadInitialConfiguration_ST();
        rcuClient.server.reportConfigurationChange(3,
                                                 rcuClient.serialNumber,
                                                    "undefined");
      } catch(Exception e) {
        System.out.println("rsRealControlUnitImpl.requestRefresh: Failed to load initial configuration");
        e.printStackTrace();
	// report the failure through the status queue
	rcuClient.statusQueue.enqueue(new rsStatusMessage(4,0));
      }
    }
      
    (new rsRequestReset(rcuClient)).start();
  }

  /**
   * Has an empty body: a call that returns without a remote exception is the whole result the
   * caller gets.
   */
  public void heartBeat() { }
}
