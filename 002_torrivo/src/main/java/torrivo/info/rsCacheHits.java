/*
 * Pairs two read/write counts for one category of IO: the number of requests and the number of
 * those that hit the cache. Both values are always present, and each one is owned by this object.
 * Constructors either copy the counts they are given or build them from four raw numbers. clone
 * copies them again.
 */
package torrivo.info;

import java.io.Serializable;

/**
 *A class used to hold read and write statistics for a single
 *category of IO processing.
 */
public class rsCacheHits implements rsDeepCloneable, Serializable {

    rsReadWrite rwRequests,
                rwHits;

    public rsCacheHits () {
        rwRequests = new rsReadWrite ();
        rwHits = new rsReadWrite ();
    }
    /**
     * The arguments are cloned so that later changes to the caller's objects don't reach this one;
     * a null argument becomes an empty count.
     */
    public rsCacheHits (rsReadWrite ioRequests, rsReadWrite cacheHits) {
        if (ioRequests != null)
            rwRequests = (rsReadWrite)ioRequests.clone ();
        else
            rwRequests = new rsReadWrite ();
        if (cacheHits != null)
            rwHits = (rsReadWrite)cacheHits.clone ();
        else
            rwHits = new rsReadWrite ();
    }
    /**
     * Example: (100, 40, 80, 10) means 100 reads and 40 writes were requested, of which 80 reads
     * and 10 writes hit the cache.
     */
    public rsCacheHits (long reads, long writes, long hitReads, long hitWrites) {
        rwRequests = new rsReadWrite (reads, writes);
        rwHits = new rsReadWrite (hitReads, hitWrites);
    }
    public final rsReadWrite ioRequests () {
        return rwRequests;
    }
    public final rsReadWrite cacheHits () {
        return rwHits;
    }

    public synchronized Object clone () {

        rsCacheHits chNew = null;

        try {
            chNew = (rsCacheHits)super.clone ();
            chNew.rwRequests = (rsReadWrite)rwRequests.clone ();
            chNew.rwHits = (rsReadWrite)rwHits.clone ();
        }
        catch (CloneNotSupportedException e) {
            // If cloning fails, the trace is printed and null is returned.
            e.printStackTrace (System.err);
        }
        return (Object)chNew;
    }

    static final long serialVersionUID = 5897341515609342181L;

}
