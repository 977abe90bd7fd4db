/*
 * Holds one requested action: an order number, an action code (one of the add, remove, modify or
 * other constants), a list of parameters, and a return code and return object that start out
 * empty. Parameters are appended with addParm. clone gives the copy its own parameter list holding
 * the same elements.
 */
package torrivo.info;

import java.io.Serializable;

/**
 *An instance of this class represents an action item (i.e. add, remove, modify or other).
 */
class rsActionItem implements rsDeepCloneable, Serializable {

    /**
     * Position of this item in a set of actions; 0 when built with the no-arg constructor.
     */
    int iSetOrder;
    short sAction;
    short sReturnCode;
    Object returnObject;
    rsInfoVector ivParms;

    public static final short add = 1,
                              remove = 2,
                              modify = 3,
                              other = 4;

    //Constructors
    rsActionItem () {
        iSetOrder = 0;
        sAction = 0;
        ivParms = null;
        // -1 means no result has been recorded yet.
        sReturnCode = -1;
        returnObject = null;
    }
    rsActionItem (int idOrder, short statementAction, rsInfoVector parmList) {
        iSetOrder = idOrder;
        sAction = statementAction;
        // A null list is replaced by an empty one that starts with room for 5 and grows by 5, so
        // addParm can append to it.
        if (parmList != null)
            ivParms = parmList;
        else
            ivParms = new rsInfoVector (5, 5);
        sReturnCode = -1;
        returnObject = null;
    }

    /**
     * Needs ivParms to be non-null; an item built with the no-arg constructor has no list, and
     * this call would throw NullPointerException.
     */
    public final void addParm (Object parm) {
        ivParms.addElement (parm);
    }

    public synchronized Object clone () {
        rsActionItem newAI = null;

        try{
            newAI = (rsActionItem)super.clone ();
            // The elements are shared with the original, but the copy gets a vector of its own, so
            // adding parameters to one item leaves the other unchanged.
            if (ivParms != null) {
                newAI.ivParms = new rsInfoVector (ivParms.size());
                for (int i=0; i < ivParms.size (); i++)
                    newAI.ivParms.addElement (ivParms.elementAt (i));
            }
        }
        catch (CloneNotSupportedException e) {
            // On failure the stack trace is printed and null is returned.
            e.printStackTrace (System.err);
        }
        return (Object)newAI;
    }

    static final long serialVersionUID = 4012740758089959930L;

}
