/*
 * Server heartbeat for message "M02", which sends and accepts nothing. Its connection-level
 * methods take the connection's streams and pass them to the stream-level methods, and those are
 * empty.
 */
package renroZo;

/**
 * Version M02 Server heartbeat message
 */
public class rsMsgHeartBeatServerV0 extends rsMsgHeartBeatServer {

    private final static String MESSAGE_ID = "M02";

    public rsMsgHeartBeatServerV0(rsServer sm,rsTaskManagerImpl tm,rsVSServerImpl vs) {
        super(sm,tm,vs);
    }

    public String getMessageID() {
        return MESSAGE_ID;
    }

    /**
     * Empty, so on a missed beat this version neither logs nor calls reset, unlike the parent.
     */
    public void recover(String recoverString) {

    }

    public void send(rsMessageConnection s) throws Exception {
        rsMessageOutputStream o = s.getOutputStream();
        try {
            send(o);
        } catch (Exception e) {
            throw e;
        }
    }

    public void  send(rsMessageOutputStream fields) throws Exception {

    }

    public boolean receive(rsMessageConnection s) throws Exception {
        rsMessageInputStream i = s.getInputStream();
        rsMessageOutputStream o = s.getOutputStream();
        try {
            return receive(i,o);
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * Returns false whatever the stream holds, and never reads from or writes to either stream.
     */
    public boolean receive(rsMessageInputStream fields,rsMessageOutputStream o /* dont care */) throws Exception {
        return false;
    }
}
