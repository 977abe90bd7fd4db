/*
 * Holds call-home settings: flags for incoming and outgoing calls, and four phone numbers, all
 * exposed read-only.
 */
package torrivo.info;

import java.io.Serializable;

public class rsCallHomeConfig implements rsDeepCloneable, Serializable {

    boolean bIncoming,
            bOutgoing;
    String strRemotePhone1,
           strRemotePhone2,
           strCallBackPhone,
           strCustomerPhone;

    /**
     * Both directions start disabled, and the phone numbers start as empty strings rather than
     * null.
     */
    rsCallHomeConfig () {
        bOutgoing = false;
        bIncoming = false;
        strRemotePhone1 = "";
        strRemotePhone2 = "";
        strCallBackPhone = "";
        strCustomerPhone = "";
    }

    public boolean enabledIncoming () {
        return bIncoming;
    }
    public boolean enabledOutgoing () {
        return bOutgoing;
    }
    public String primaryRemotePhone () {
        return strRemotePhone1;
    }
    public String alternateRemotePhone () {
        return strRemotePhone2;
    }
    public String callBackPhone () {
        return strCallBackPhone;
    }
    public String customerPhone () {
        return strCustomerPhone;
    }

    /**
     * The fields are only booleans and immutable Strings, so a shallow copy is a complete copy.
     */
    public synchronized Object clone () {
        rsCallHomeConfig chNew = null;

        try {
            chNew = (rsCallHomeConfig)super.clone ();
        }
        catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and null is returned.
            e.printStackTrace (System.err);
        }
        return (Object)chNew;
    }

    static final long serialVersionUID = 8964445134929301667L;

}
