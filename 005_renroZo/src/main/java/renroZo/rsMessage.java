/*
 * Defines the wire vocabulary shared by message classes: three-character message IDs, field codes
 * for the heart-beat version exchange, and the "999" line that rsMessageOutputStream appends to
 * end every message. Subclasses supply their own ID through getMessageID.
 */
package renroZo;

public abstract class rsMessage {

    public static final int MESSAGE_ID_LENGTH = 3;

    /* Heart-beat messages */
    public static final String HEARTBEAT_SERVER_VERSION = "M01";
    public static final String HEARTBEAT_SERVER_V0      = "M02";
    public static final String HEARTBEAT_SERVER_V1      = "M03";
    public static final String UNKNOWN                  = "M99";

    /* Heart beat message fields */
    public static final String HB_SERVER_VER_REQUEST    = "1";
    public static final String HB_SERVER_VER_RESPONSE   = "2";
    public static final String HEARTBEAT_REQUEST        = "3";
    public static final String HEARTBEAT                = "4";

    /* End-of-message field */
    public static final String MESSAGE_EOM = "999";

    public abstract String getMessageID();
}
