/*
 * Holds one snapshot of cache statistics for a volume or rank: identifying numbers and a rank
 * name, a time stamp, an availability flag, three sets of cache hit counts, and a long list of
 * operation counters. Each value is exposed through a read-only accessor. getTimeStamp turns the
 * stored time into text, either for display or for use in a file name, and calls getName to get
 * the abbreviated time zone name. The only constructor that works leaves every value empty or
 * zero. clone copies the nested counters and the time stamp.
 */
package torrivo.info;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 *An instance of this class represents a set of cache control block statistics
 *obtained for a single logical volume or containing logical storage rank, as well
 *as metadata about the reported statistics (e.g. the time stamp and the identification
 *attributes of the statistics collection).
 */
public class rsCacheStats implements rsDeepCloneable, Serializable {

    int iLssLa,
        iVolNum,
        iRankId;
    /**
     * Starts as an empty string rather than null.
     */
    String strRank;
    /**
     * Stores the moment the statistics were taken together with its time zone; timeStamp and
     * getTimeStamp both read from it.
     */
    rsSimpleDate datTimeStamp;
    boolean bAvailable;
    rsCacheHits chNormalIO,
                chSequentialIO,
                chCFWIO;
    long lDTC,
         lDTCseq,
         lCTD,
         lDFW,
         lDFWseq,
         lDFWdelayed,
         lRCreadMiss,
         lTPF,
         lRMRops,
         lNVSallocs;
    rsReadWrite rwXRCops;
    long lPPRCxfers,
         lCSCdelayed,
         lQWP,
         lIV,
         lIRTA,
         lIRTAh,
         lBR,
         lBW,
         lRAT,
         lWAT;

    /**
     * Style codes for getName: SHORT selects the abbreviated zone name and LONG the full one.
     */
    public static final int SHORT = 0,
                            LONG = 1;

    /**
     * The fields this constructor does not set, such as lIV, lBR, lBW, lRAT and lWAT, take Java's
     * default value of 0.
     */
    public rsCacheStats () {
        strRank = "";
        iRankId = 0;
        iVolNum = 0;
        iLssLa = 0;
        datTimeStamp = new rsSimpleDate ();
        bAvailable = false;
        chNormalIO = new rsCacheHits ();
        chSequentialIO = new rsCacheHits ();
        chCFWIO = new rsCacheHits ();
        rwXRCops = new rsReadWrite ();
        lIRTAh = 0L;
        lIRTA = 0L;
        lQWP = 0L;
        lNVSallocs = 0L;
        lPPRCxfers = 0L;
        lRMRops = 0L;
        lCSCdelayed = 0L;
        lRCreadMiss = 0L;
        lTPF = 0L;
        lDFWdelayed = 0L;
        lDFWseq = 0L;
        lDFW = 0L;
        lCTD = 0L;
        lDTCseq = 0L;
        lDTC = 0L;
    }
    public rsCacheStats (int lssNum, int volNum, String rnk, int rnkNum, Date timeStamp,
                         boolean cacheAvailable, rsCacheHits normalIO, rsCacheHits seqIO, long dtc,
                         long dtcSeq, long ctd, long dfw, long dfwSeq, long dfwDelayed,
                         long rcrMiss, long tpf, long rmr, long nvs, rsReadWrite xrc, long pprc,
                         long cscDelayed) {
        // Always throws, so no instance can be built through this signature; use the no-arg
        // constructor instead.
        throw new IllegalArgumentException ("Internal Error: Deprecated method is being used.");
    }

    public final int lssAddress () {
        return iLssLa;
    }
    public final int volumeNumber () {
        return iVolNum;
    }
    public final String rankName () {
        return strRank;
    }
    public final int rankId () {
        return iRankId;
    }
    public final String getStimeZone()
    {
        return datTimeStamp.timeZone();
    }
    public final Date timeStamp () {
        return datTimeStamp.asDate ();
    }
    /**
     * With bFileName true the result has the form _yyyy-MM-dd_HH-mm-zone_, with no seconds and no
     * spaces or colons; otherwise it is "MMM dd HH:mm:ss zone yyyy".
     */
    public final String getTimeStamp(boolean bFileName)
    {
        String sTimeStamp = null;
        Calendar c = datTimeStamp.asCalendar();
        TimeZone tz = c.getTimeZone ();
        // Calendar months count from 0, so 1 is added; for example, month 2 becomes "3" and is
        // then padded to "03".
        String sMM   = Integer.toString(c.get(Calendar.MONTH)+1);
        // Each field that has a single digit gets a leading zero, so 7 becomes "07" and the layout
        // stays fixed.
        if (sMM.length()<2) sMM="0"+sMM;
        String sDD   = Integer.toString(c.get(Calendar.DAY_OF_MONTH));
        if (sDD.length()<2) sDD="0"+sDD;
        String sH = Integer.toString(c.get(Calendar.HOUR_OF_DAY));
        if (sH.length()<2) sH="0"+sH;
        String sMI = Integer.toString(c.get(Calendar.MINUTE));
        if (sMI.length()<2) sMI="0"+sMI;
        String sSS = Integer.toString(c.get(Calendar.SECOND));
        if (sSS.length()<2) sSS="0"+sSS;
       if(bFileName) sTimeStamp = new String
                ("_"+
                 c.get(Calendar.YEAR)+ // yyyy
                 "-"+
                 sMM+ // MM
                 "-"+
                 sDD+ // dd
                 "_"+
                 sH+
                 "-"+
                 sMI+
                 "-"+
                 getName(tz,SHORT, tz.inDaylightTime(c.getTime()))+ // z
                 "_"
                );
       else
       {
                // The month abbreviation depends on the default locale, and the formatter is given
                // the stamp's own zone so the month matches that calendar rather than the JVM's
                // zone.
                DateFormat sdf = new SimpleDateFormat("MMM ", Locale.getDefault());
                sdf.setTimeZone(tz);
                sTimeStamp = new String (sdf.format(c.getTime())+ // MMM
                                        sDD+ // dd
                         " "+
                         sH+ // HH
                         ":"+
                         sMI+// mm
                         ":"+
                         sSS+ // ss
                         " "+
                         getName(tz,SHORT, tz.inDaylightTime(c.getTime())) +
                         " "+
                         c.get(Calendar.YEAR) // yyyy
                        );
      }

    return sTimeStamp;
    }
    /**
     * Builds the zone name from the raw offset and ID alone, choosing the daylight-time name only
     * when bDST is true and the zone observes daylight time.
     */
    public String getName(TimeZone timezone, int style, boolean bDST)
{
    // Any style other than 0 or 1 is rejected.
    if(style != SHORT && style != LONG)
        throw new IllegalArgumentException("Illegal style: " + style);
    SimpleDateFormat sdf = new SimpleDateFormat();
    SimpleTimeZone simpletimezone;
    // A SimpleTimeZone built without DST rules yields the standard name. The other branch adds a
    // daylight period that starts on the first of January and ends on the first of February.
    if(!bDST || !timezone.useDaylightTime())
        simpletimezone = new SimpleTimeZone(timezone.getRawOffset(), timezone.getID());
    else
        simpletimezone = new SimpleTimeZone(timezone.getRawOffset(), timezone.getID(), 0, 1, 0, 0, 1, 1, 0, 0);
        // "z" gives the short name and "zzzz" the long one.
        sdf.applyPattern(style != LONG ? "z" : "zzzz");
        sdf.setTimeZone(simpletimezone);
       // 864000000 ms is 10 days after the epoch. That instant falls inside the daylight period
       // defined above, so the format shows the daylight name when DST was chosen and the standard
       // name otherwise.
       return sdf.format(new Date(864000000L));
    }

    public final boolean isCacheAvailable () {
        return bAvailable;
    }
    public final rsCacheHits normalIO () {
        return chNormalIO;
    }
    public final rsCacheHits sequentialIO () {
        return chSequentialIO;
    }
    public final rsCacheHits cfwIO () {
        return chCFWIO;
    }
    public final long dtcOps () {
        return lDTC;
    }
    public final long dtcSequentialOps () {
        return lDTCseq;
    }
    public final long ctdOps () {
        return lCTD;
    }
    public final long dfwOps () {
        return lDFW;
    }
    public final long dfwSequentialOps () {
        return lDFWseq;
    }
    public final long dfwDelayedOps () {
        return lDFWdelayed;
    }
    public final long rcrMisses () {
        return lRCreadMiss;
    }
    public final long tpfOps () {
        return lTPF;
    }
    public final long rmrOps () {
        return lRMRops;
    }
    public final long nvsAllocations () {
        return lNVSallocs;
    }
    public final rsReadWrite xrcOps () {
        return rwXRCops;
    }
    public final long pprcTransfers () {
        return lPPRCxfers;
    }
    public final long cscDelayedOps () {
        return lCSCdelayed;
    }
    public final long quickWritePromotes () {
        return lQWP;
    }
    public final long incrementValue () {
        return lIV;
    }
    public final long irregularTrackAccesses () {
        return lIRTA;
    }
    public final long irregularTrackAccessHits () {
        return lIRTAh;
    }
    public final long incrementBytesRead () {
        return lBR;
    }
    public final long incrementBytesWritten () {
        return lBW;
    }
    public final long readAccumulatedTime () {
        return lRAT;
    }
    public final long writeAccumulatedTime () {
        return lWAT;
    }

    /**
     * The nested count objects and the time stamp are cloned so that the copy does not share them
     * with the original.
     */
    public synchronized Object clone () {

        rsCacheStats csNew = null;

        try {
            csNew = (rsCacheStats)super.clone ();
            csNew.chNormalIO = (rsCacheHits)chNormalIO.clone ();
            csNew.chSequentialIO = (rsCacheHits)chSequentialIO.clone ();
            csNew.rwXRCops = (rsReadWrite)rwXRCops.clone ();
            csNew.datTimeStamp = (rsSimpleDate)datTimeStamp.clone ();
        }
        catch (CloneNotSupportedException e) {
            // If cloning fails, the stack trace is printed and null is returned.
            e.printStackTrace (System.err);
        }
        return (Object)csNew;
    }

    static final long serialVersionUID = -4329378463304637450L;

}
