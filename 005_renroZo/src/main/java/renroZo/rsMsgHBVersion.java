/*
 * Base for heart-beat version negotiators. It defines the version numbers, with 1 as current and
 * -1 meaning invalid. Subclasses must send a version request, handle an incoming message and
 * return a version, and map a version to its heart-beat message.
 */
package renroZo;

public abstract class rsMsgHBVersion extends rsMessage
{
    /* Static Constants */
    public static final int HB_SERVER_VER_0    = 0;
    public static final int HB_SERVER_VER_1    = 1;
    public static final int HB_SERVER_CUR_VER  = HB_SERVER_VER_1;
    public static final int HB_VER_INVALID     = -1;

    public abstract void send(rsMessageOutputStream out)
        throws Exception;

    public abstract int receive(rsMessageInputStream in,
                                rsMessageOutputStream out)
        throws Exception;

    public abstract rsMsgHeartBeat getHBMessage(int version);
}
