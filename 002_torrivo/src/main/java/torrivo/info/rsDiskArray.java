/*
 * Extends a disk group with an array name, a width, a rebuild percentage and a back-link to its
 * logical rank. rankType converts the width into one of the rank constants.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskArray extends rsDiskGroup implements rsDeepCloneable, Serializable {

    public String strArrayName = "";
    /**
     * The default width of 1 makes rankType return 1, which is rank_6PS.
     */
    short sArrayWidth = 1;
    int iPercent = 0;
    rsLogicalRank lrRank = null;

    public static final short rank_jbod = 0,
                              rank_6PS = 1,
                              rank_7P = 2,
                              rank_33 = 3,
                              rank_44 = 4,
                              rank_11 = 5;

    rsDiskArray () { }

    public final short status () {
        return sStatus;
    }
    public final short width () {
        return sArrayWidth;
    }
    public final short rankType () {
        // Width 1 or 2 gives rank_6PS, 3 or 4 gives rank_33, 5 gives rank_44, 0 gives rank_7P, and
        // any other width gives rank_jbod. For example, width 4 returns 3.
        if (sArrayWidth == 1 || sArrayWidth == 2) {
            return 1;
        }
        else if (sArrayWidth == 3 || sArrayWidth == 4){
            return 3;
        }
        else if (sArrayWidth == 5){
            return 4;
        }
        else if (sArrayWidth == 0) {
            return 2;
        }
        else {
            return 0;
        }
    }
    public final int rebuildPercent () {
        return iPercent;
    }
    /**
     * Back-link to the logical rank built on this array; it may be null.
     */
    public final rsLogicalRank logicalRank () {
        return lrRank;
    }

    /**
     * The link to the rank is cleared in the copy, so the copy does not point back into the
     * original object graph.
     */
    public synchronized Object clone () {
        rsDiskArray daNew = (rsDiskArray)super.clone ();
        daNew.lrRank = null;
        return (Object)daNew;
    }

    static final long serialVersionUID = -3512500171832835347L;

}
