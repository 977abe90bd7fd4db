package torrivo.info;

import java.io.Serializable;

/**
 *An instance of this class represents an adapter card.  It contains a set of ports which belong
 *to the adapter.  The ports are represented as instances of the rsPort class and are kept
 *sorted by port id.
 *<p>This class inherits various identification attributes from the rsHardwareComponent class.
 */
public class rsAdapterCard extends rsHardwareComponent implements rsDeepCloneable, Serializable {

    rsIOBay iobOwner = null;
    short sSlot = 0,
          sClusterAffinity = -1;
    rsInfoVector ivPorts = null;

    public static final short no_affinity = -1,
                              cluster_0_affinity = 1,
                              cluster_1_affinity = 2;

    rsAdapterCard () { }

    public final rsIOBay owner () {
        return iobOwner;
    }

    public final short slot () {
        return sSlot;
    }

    public short clusterAffinity () {
        return sClusterAffinity;
    }

    public int numberOfPorts () {
        return (ivPorts == null) ? 0 : ivPorts.size ();
    }

    public rsPort port (int index) throws ArrayIndexOutOfBoundsException {
        if (ivPorts == null)
            throw (new ArrayIndexOutOfBoundsException ());
        else
            return (rsPort)ivPorts.elementAt (index);
    }

    /**
     * The clone is detached from its I/O bay (owner is null) and gets its own port list; whoever
     * inserts it elsewhere must set the owner again.
     */
    public synchronized Object clone () {
        rsAdapterCard ac = (rsAdapterCard)super.clone ();
        ac.iobOwner = null;
        if (ivPorts != null)
            ac.ivPorts = (rsInfoVector)ivPorts.clone ();
        return (Object)ac;
    }

    /**
     * Bubble sort by ascending cPortId that stops once a pass makes no swap. It needs ivPorts to
     * be non-null, unlike numberOfPorts and port. Ports with equal ids keep their relative order.
     */
    void sortComponents () {
        boolean bDone = false;
        rsPort port = null;
        for (int end = ivPorts.size () - 1; end > 0 && !bDone; end--) {
            bDone = true;
            for (int i=0; i < end; i++) {
                // Only a strictly greater id swaps, which keeps the sort stable and lets a pass
                // over equal ids count as done.
                if (port (i).cPortId > port (i + 1).cPortId) {
                    port = port (i);
                    ivPorts.setElementAt (ivPorts.elementAt (i + 1), i);
                    ivPorts.setElementAt (port, i + 1);
                    bDone = false;
                }
            }
        }
    }

    static final long serialVersionUID = -1506514934199652858L;

}
