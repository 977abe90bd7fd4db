/*
 * Server heartbeat for message "M03". send writes a count field, this server's name and whether a
 * task sync is needed. receive checks the message ID and then walks the fields until the "999" end
 * marker. A "4" field leads to notifying the alternate server or syncing tasks. A "3" field reads
 * the sender's name and sync flag, may start a sync, and makes receive send an acknowledgement
 * back on the output stream.
 */
package renroZo;

/**
 * Version M03 Server heartbeat message
 */
public class rsMsgHeartBeatServerV1 extends rsMsgHeartBeatServer {

    private final static String MESSAGE_ID = "M03";

    public rsMsgHeartBeatServerV1(rsServer sm,rsTaskManagerImpl tm,rsVSServerImpl vs) {
        super(sm,tm,vs);
    }

    public String getMessageID() {
        return MESSAGE_ID;
    }

    public void send(rsMessageConnection s) throws Exception {
        rsMessageOutputStream o = s.getOutputStream();
        try {
            send(o);
        } catch (Exception e) {
            throw e;
        }
    }

    public void  send(rsMessageOutputStream o) throws Exception {
        // This count value equals the SYNC_STATUS tag that receive matches, so a peer's receive
        // reads the next two fields as name and sync flag.
        final String NUM_FIELDS = "3";

        o.initialize(MESSAGE_ID);
        o.writeField(NUM_FIELDS);
        o.writeField(sm.serverName);
        boolean syncTaskRequired = tm.isSyncTaskRequired() ;
        // Boolean.toString gives "true" or "false", the text that receive parses back.
        o.writeField(new Boolean(syncTaskRequired).toString());
        o.sendMsg();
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
    public boolean receive(rsMessageInputStream i, rsMessageOutputStream o) throws Exception {
        final String END_OF_DATA = "999";
        final String ACK_UPDATE_STATUS = "4";
        final String SYNC_STATUS = "3";
        boolean sendAckBack = false;
        boolean syncTaskRequired = false;
        String messageId = "";

        try {
            // If the ID cannot be read, false is returned before any field is touched.
            messageId = i.getMessageID();
        } catch (rsMessageStreamException e) {
            return false;
        }

        if( !messageId.equals(MESSAGE_ID) ) {
            System.out.println("rsMsgHeartBeatServerV1: invalid heart beat message");
            return false;
        }

        // Fields are read one at a time, and any value other than "3" or "4" is skipped, until a
        // field equals "999".
        String field = i.readFirstField();
        while (!field.equals(END_OF_DATA)) {

            // An acknowledgement ("4", name) lands here; the name field that follows is then read
            // by the loop and skipped.
            if( field.equals(ACK_UPDATE_STATUS) ) {
                // Notify the alternate server if it is not yet available,
                // otherwise synchronize tasks when required
                if( !vs.isAltServerAvailable()) {
                    vs.notifyAltServer();
                } else if (tm.isSyncTaskRequired()) {
                    vs.synchronizeTasks();
                }
            } else if( field.equals(SYNC_STATUS) ) {
                // clientServerName
                field = i.readNextField();

                // Sending a reply so set send ack back to true
                sendAckBack = true;

                // new Boolean(String) is true only for "true", ignoring case, so any other text
                // leaves syncTaskRequired false. Example: "3", "srvA", "true" with no sync started
                // calls synchronizeTasks and queues an acknowledgement.
                syncTaskRequired = new Boolean(field = i.readNextField()).booleanValue();
                if( syncTaskRequired && !tm.isSyncTaskStarted()) {
                    // Start the sync task
                    vs.synchronizeTasks();
                }
            }

            field = i.readNextField();
        }

        // The acknowledgement is sent once after the loop, even if several "3" fields arrived.
        if( sendAckBack )
            acknowledge(o);

        return true;
    }

    private void acknowledge(rsMessageOutputStream o) throws Exception {
        // The "4" written here is the ACK_UPDATE_STATUS tag that the peer's receive acts on.
        final String NUM_FIELDS = "4";

        o.initialize(MESSAGE_ID);
        o.writeField(NUM_FIELDS);
        o.writeField(sm.serverName);
        o.sendMsg();
    }
}
