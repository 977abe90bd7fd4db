/*
 * Negotiates which heart-beat protocol version two servers use, and also recognizes two plain-text
 * heart-beat lines. receive reads one incoming message. Plain text yields version 0 and is
 * answered or acted on directly. An M01 message carrying a version request is answered with the
 * negotiated version through sendResponse, and a response message reports the peer's version.
 * getHBMessage then maps the agreed version to one of two prebuilt heart-beat message objects.
 */
package renroZo;

public class rsMsgHBServerVersion extends rsMsgHBVersion
{
    /* Static Constants */
    private static final String MESSAGE_ID = HEARTBEAT_SERVER_VERSION;

    /* server instances this message is associated with */
    private static rsServer           sm;
    /**
     * These fields are static, so each new instance overwrites the server references for all
     * instances, including those that send and sendResponse read.
     */
    private static rsTaskManagerImpl  tm;
    private static rsVSServerImpl     vs;

    /* message instances used for server heart beat */
    private rsMsgHeartBeatServerV0 msgHBServerV0;
    private rsMsgHeartBeatServerV1 msgHBServerV1;

    public rsMsgHBServerVersion(rsServer sm, rsTaskManagerImpl tm, rsVSServerImpl vs)
    {
        rsMsgHBServerVersion.sm = sm;
        rsMsgHBServerVersion.tm = tm;
        rsMsgHBServerVersion.vs = vs;

        msgHBServerV0 = new rsMsgHeartBeatServerV0(sm, tm, vs);
        msgHBServerV1 = new rsMsgHeartBeatServerV1(sm, tm, vs);
    }

    public String getMessageID()
    {
        return (MESSAGE_ID);
    }

    public rsMsgHeartBeat getHBMessage(int version)
    {
        rsMsgHeartBeatServer msgHB = null;

        // Returns null for any version other than 0 or 1, including HB_VER_INVALID, so callers
        // must check the result before use.
        switch (version)
        {
        case HB_SERVER_VER_0:
            msgHB = msgHBServerV0;
            break;
        case HB_SERVER_VER_1:
            msgHB = msgHBServerV1;
            break;
        default:
            System.out.println("rsMsgHBServerVersion: invalid server heart beat version");
        }
        return (msgHB);
    }

    public void send(rsMessageOutputStream out) throws Exception
    {
        out.initialize(MESSAGE_ID);
        out.writeField(HB_SERVER_VER_REQUEST);
        out.writeField(sm.serverName);
        // Advertises version 1, equal to HB_SERVER_CUR_VER, the highest this side handles.
        out.writeField(1);
        out.sendMsg();
    }

    public int receive(rsMessageInputStream in, rsMessageOutputStream out)
       throws Exception
    {
        String tmpStr;
        boolean sendResponse = false;
        int     svrVersion = HB_VER_INVALID;

        try
        {
            tmpStr = in.getMessageID();
        }
        catch (rsMessageStreamException e)
        {
            // A closed stream or missing header is reported as an invalid version rather than
            // thrown.
            return (HB_VER_INVALID);
        }

        /* plain-text heart beat messages */
        if (tmpStr.equals("Ping from primary"))
        {
            // Plain-text messages carry no end marker, so the header is cleared here to let the
            // next getMessageID read a fresh line.
            in.reset();
            svrVersion = HB_SERVER_VER_0;
            out.sendMsg("Return from alternate server\n");
        }
        else if (tmpStr.equals("Return from backup"))
        {
            in.reset();
            svrVersion = HB_SERVER_VER_0;
            // Notifies the alternate server when it is not marked available; otherwise tasks are
            // synchronized only if the task manager needs it.
            if (!vs.isAltServerAvailable())
            {
                vs.notifyAltServer();
            }
            else if (tm.isSyncTaskRequired())
            {
                vs.synchronizeTasks();
            }
        }
        else if (tmpStr.equals(MESSAGE_ID))
        {
            /* read the version fields up to the end of the message */
            while (!tmpStr.equals(rsMessage.MESSAGE_EOM))
            {
                // tmpStr first holds the ID itself, which matches no field code, so the first pass
                // just reads the first field. Reading the end marker also clears the stream's
                // header for the next message.
                if (tmpStr.equals(HB_SERVER_VER_REQUEST))
                {
                    svrVersion = versionHandshake(in);
                    sendResponse = true;
                }
                else if (tmpStr.equals(HB_SERVER_VER_RESPONSE))
                {
                    tmpStr = in.readNextField(); // throw away remote server ID
                    tmpStr = in.readNextField();
                    if (!tmpStr.equals(rsMessage.MESSAGE_EOM))
                    {
                        svrVersion = Integer.parseInt(tmpStr);
                    }
                    else
                    {
                        // The end marker was already consumed by readNextField, so the loop is
                        // left here instead of reading past it.
                        break;
                    }
                }
                tmpStr = in.readNextField();
            }
        }
        else
        {
            System.out.println("rsMsgHBServerVersion: invalid heart beat version message");
            return (HB_VER_INVALID);
        }

        // Only a request is answered; a response ends the exchange without a reply.
        if (sendResponse)
        {
            sendResponse(out, svrVersion);
        }

        return (svrVersion);
    }

    private int versionHandshake(rsMessageInputStream in) throws Exception
    {
        String tmpStr;
        int clientVersion = HB_VER_INVALID;

        tmpStr = in.readNextField(); // throw away remote server ID
        tmpStr = in.readNextField();
        if (!tmpStr.equals(rsMessage.MESSAGE_EOM))
        {
            clientVersion = Integer.parseInt(tmpStr);
            // The peer's version is capped at this side's. A request for version 5 yields 1, and
            // the reply sent is "M01", "2", this server's name, "1", "999". If the end marker
            // comes before a version, the result stays HB_VER_INVALID.
            if (clientVersion > HB_SERVER_CUR_VER)
            {
                clientVersion = HB_SERVER_CUR_VER; // can only handle up to this version
            }
        }

        return (clientVersion);
    }

    private void sendResponse(rsMessageOutputStream out, int version) throws Exception
    {
        out.initialize(MESSAGE_ID);
        out.writeField(HB_SERVER_VER_RESPONSE);
        out.writeField(sm.serverName);
        out.writeField(version);
        out.sendMsg();
    }

} // end rsMsgHBServerVersion class
