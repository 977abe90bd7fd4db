/*
 * Thread that runs the interface's status monitor; if that throws, it queues message type 4 with
 * bitmap 0 on the client's status queue before finishing.
 */
package renroZo;

class rsStatusMonitorThread extends Thread
{
private rsRealControlUnitClient rcuClient;
private rsCSinterface csi;

rsStatusMonitorThread(rsRealControlUnitClient rcuClient, rsCSinterface csi)
{
	this.rcuClient = rcuClient;
	this.csi = csi;
}

public void run()
{
	try {
		csi.statusMonitor();
	}
	catch(Exception e) {
		rsCommon.timeStamp("rsStatusMonitorThread: Failed");
		e.printStackTrace();
		rcuClient.statusQueue.enqueue(new rsStatusMessage(4,0));
	}
	System.out.println("rsStatusMonitorThread: Terminated");
}

}
