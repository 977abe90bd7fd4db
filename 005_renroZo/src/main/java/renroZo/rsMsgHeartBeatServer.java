/*
 * Gives the server-side heartbeat its shared state and its default behaviour. The server, task
 * manager and alternate-server objects are passed in once and read by subclasses. The send and
 * receive methods do nothing here. The lifecycle callbacks log contact changes, and on a miss or a
 * loss they call reset, which clears sync and alternate-server state only while the alternate
 * server counts as available.
 */
package renroZo;

/**
 * Server heartbeat message
 */
public class rsMsgHeartBeatServer extends rsMsgHeartBeat {

    /**
     * Subclasses read this; V1 takes serverName from it for every message it writes.
     */
    protected rsServer sm = null;
    protected rsTaskManagerImpl tm = null;
    protected rsVSServerImpl vs = null;

    public rsMsgHeartBeatServer(rsServer sm,rsTaskManagerImpl tm,rsVSServerImpl vs) {
        this.sm = sm;
        this.tm = tm;
        this.vs = vs;
    }

    /**
     * Subclasses return their own identifiers in place of this one.
     */
    public String getMessageID() {
        return "M99";
    }

    public void send(rsMessageConnection s) throws Exception {
    }

    public void send(rsMessageOutputStream s) throws Exception {
    }

    /**
     * Reports false without reading anything, which is the same result V1 gives for a message it
     * rejects.
     */
    public boolean receive(rsMessageConnection s) throws Exception {
        return false;
    }

    public boolean receive(rsMessageInputStream s, rsMessageOutputStream s2) throws Exception {
        return false;
    }

    public void init(String initString) {
        System.out.println("rsMsgHeartBeatServer: Alternate Server Monitor Thread started successfully");
    }

    public void connect(String connectString) {

    }

    public void reconnect(String reconnectString) {
        wbCsUtil.writeLog(rsServer.getErrorLog(), "Re-established contact with alternate server");
        rsCommon.timeStamp("rsMsgHeartBeatServer: Re-established contact with alternate server");
    }

    /**
     * Both steps are skipped when the alternate server is not available, so calling reset again
     * after state is already cleared does nothing.
     */
    public void reset(String resetString) {

        if(vs.isAltServerAvailable()) {
            tm.resetSyncTask();
            vs.resetAltServerState();
        }

    }

    /**
     * Logs to both the error log and the timestamped console before clearing state. recordFailure
     * follows the same order with a different text.
     */
    public void recover(String recoverString) {
        wbCsUtil.writeLog(rsServer.getErrorLog(), "Failed to receive heart beat from alternate server");
        rsCommon.timeStamp("rsMsgHeartBeatServer: Failed to receive heart beat from alternate server");
        reset(recoverString);
    }

    public void recordFailure(String failureString) {
        wbCsUtil.writeLog(rsServer.getErrorLog(), "Lost contact with alternate server");
        rsCommon.timeStamp("rsMsgHeartBeatServer: Lost contact with alternate server");
        reset(failureString);
    }

    public void stop(String stopString) {
        rsCommon.timeStamp("rsMsgHeartBeatServer: Alternate server heart beat monitor thread stopped");
    }
}
