/*
 * Turns a wbCsTaskOptions bit set into localized display labels for a task. Each IDX constant is a
 * position in TASK_OPTIONS_STRING_KEY, and that key is looked up in a resource bundle loaded once
 * when the class is initialized. The IDX numbering is separate from the option numbers in
 * wbCsTaskOptions, so every check pairs an option with its label by hand: COPY_ALL is option 3 but
 * label index 1. The wbCsTaskOptions overload checks type-specific options first, then a fixed
 * list of common ones, collecting labels in a Vector. The trimmed variant builds on it to give a
 * single space-joined string.
 */
package renroZo;

import java.util.Enumeration;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Holds only static members and keeps no per-instance state, so callers use the class methods
 * directly.
 */
public class wbCsTaskOptionsString {

/**
 *  Index to access Task Options information in the String form.
 *  READ ME: ** CAUTION **
 *  These indeces and the array sequence value of TASK_OPTIONS_STRING_KEY
 *  MUST be matched ( in value ).
 */
    public static final int IDX_TASK_OPTIONS_COPY_NOT_VOL                   =  0;
    /**
     * Each IDX value must equal the position of its key in TASK_OPTIONS_STRING_KEY; inserting or
     * reordering a key without renumbering these makes every later label come out wrong.
     */
    public static final int IDX_TASK_OPTIONS_COPY_ALL                       =  1;
    public static final int IDX_TASK_OPTIONS_COPY_OUT_SYNC                  =  2;
    public static final int IDX_TASK_OPTIONS_HARDEN                         =  3;
    public static final int IDX_TASK_OPTIONS_CRITICAL                       =  4;
    public static final int IDX_TASK_OPTIONS_READ_FROM_SECONDARY            =  5;
    public static final int IDX_TASK_OPTIONS_ONLINE                         =  6;
    public static final int IDX_TASK_OPTIONS_NO_BACKGROUND_COPY             =  7;
    public static final int IDX_TASK_OPTIONS_NO_DESTAGE_DATA                =  8;
    public static final int IDX_TASK_OPTIONS_ACCELERATED_DESTAGE_MODE       =  9;
    public static final int IDX_TASK_OPTIONS_INACTIVE_CONSISTENCY_GROUP     = 10;
    public static final int IDX_TASK_OPTIONS_ACTIVE_CONSISTENCY_GROUP       = 11;
    public static final int IDX_TASK_OPTIONS_NOT_FORCE                      = 12;
    public static final int IDX_TASK_OPTIONS_FORCE                          = 13;
    public static final int IDX_TASK_OPTIONS_ISSUE_PRIMARY                  = 14;
    public static final int IDX_TASK_OPTIONS_ISSUE_SECONDARY                = 15;
    public static final int IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP         = 16;
    public static final int IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE         = 17;
    public static final int IDX_TASK_OPTIONS_INVALID_18                     = 18;
    public static final int IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST             = 19;
    public static final int IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET
                                                                            = 20;
    public static final int IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING
                                                                            = 21;
    public static final int IDX_TASK_OPTIONS_INBAND                         = 22;
    public static final int IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE       = 23;
    public static final int IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE       = 24;
    public static final int IDX_TASK_OPTIONS_INVALID_25                     = 25;
    public static final int IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP          = 26;
    public static final int IDX_TASK_OPTIONS_FREEZE_FC                      = 27;
    public static final int IDX_TASK_OPTIONS_RESTART_FC                     = 28;
    public static final int IDX_TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK        = 29;
    public static final int IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET          = 30;
    public static final int IDX_TASK_OPTIONS_FC_PERSISTENT                  = 31;
    public static final int IDX_TASK_OPTIONS_SUSPEND_SECONDARY              = 32;
    public static final int IDX_TASK_OPTIONS_NATIVE_MODE                    = 33;
    public static final int IDX_TASK_OPTIONS_CONCURRENT_COPY_MODE           = 34;
    public static final int IDX_TASK_OPTIONS_PPRC_MODE                      = 35;
    public static final int IDX_TASK_OPTIONS_FLC_START_BACKGROUND           = 36;
    public static final int IDX_TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH      = 37;
    public static final int IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH         = 38;
    public static final int IDX_TASK_OPTIONS_PPRC_FAILOVER                  = 39;
    public static final int IDX_TASK_OPTIONS_PPRC_FAILBACK                  = 40;
    public static final int IDX_TASK_OPTIONS_PPRC_CASCADE                   = 41;

    /**
     * 43 keys, positions 0 to 42, matching the IDX constants above; the final entry has no IDX
     * constant, so it is reachable only by passing 42 to the int lookup.
     */
    private static final String TASK_OPTIONS_STRING_KEY[] =
                                                    { "TASK_OPTIONS_COPY_NOT_VOL",
                                                    "TASK_OPTIONS_COPY_ALL",
                                                    "TASK_OPTIONS_COPY_OUT_SYNC",
                                                    "TASK_OPTIONS_HARDEN",
                                                    "TASK_OPTIONS_CRITICAL",
                                                    "TASK_OPTIONS_READ_FROM_SECONDARY",
                                                    "TASK_OPTIONS_ONLINE",
                                                    "TASK_OPTIONS_NO_BACKGROUND_COPY",
                                                    "TASK_OPTIONS_NO_DESTAGE_DATA",
                                                    "TASK_OPTIONS_ACCELERATED_DESTAGE_MODE",
                                                    "TASK_OPTIONS_INACTIVE_CONSISTENCY_GROUP",
                                                    "TASK_OPTIONS_ACTIVE_CONSISTENCY_GROUP",
                                                    "TASK_OPTIONS_NOT_FORCE",
                                                    "TASK_OPTIONS_FORCE",
                                                    "TASK_OPTIONS_ISSUE_PRIMARY",
                                                    "TASK_OPTIONS_ISSUE_SECONDARY",
                                                    "TASK_OPTIONS_PPRC_CONSISTENCY_GROUP",
                                                    "TASK_OPTIONS_PPRC_EXTENDED_DISTANCE",
                                                    "TASK_OPTIONS_INVALID_18",
                                                    "TASK_OPTIONS_PPRC_SUS_AFTER_EST",
                                                    "TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET",
                                                    "TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING",
                                                    "TASK_OPTIONS_INBAND",
                                                    "TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE",
                                                    "TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE",
                                                    "TASK_OPTIONS_INVALID_25",
                                                    "TASK_OPTIONS_FLC_CONSISTENCY_GROUP",
                                                    "TASK_OPTIONS_FREEZE_FC",
                                                    "TASK_OPTIONS_RESTART_FC",
                                                    "TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK",
                                                    "TASK_OPTIONS_FC_WITHDRAW_TO_TARGET",
                                                    "TASK_OPTIONS_FC_PERSISTENT",
                                                    "TASK_OPTIONS_SUSPEND_SECONDARY",
                                                    "TASK_OPTIONS_NATIVE_MODE",
                                                    "TASK_OPTIONS_CONCURRENT_COPY_MODE",
                                                    "TASK_OPTIONS_PPRC_MODE",
                                                    "TASK_OPTIONS_FLC_START_BACKGROUND",
                                                    "TASK_OPTIONS_NO_FORCE_REMOVE_PPRC_PATH",
                                                    "TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH",
                                                    "TASK_OPTIONS_PPRC_FAILOVER",
                                                    "TASK_OPTIONS_PPRC_FAILBACK",
                                                    "TASK_OPTIONS_PPRC_CASCADE",
                                                    "TASK_OPTIONS_FIBRE_PATH" };

    /**
     * Resolved once at class initialization, so the locale current at that moment fixes the
     * language of every later label.
     */
    private static ResourceBundle textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);


    /**
     * Maps a label index to its localized text; ResourceBundle.getString throws
     * MissingResourceException if the bundle lacks the key.
     */
    static public String getTaskOptionsString(int idx) {

        // An index below 0 or at or beyond 43 gives null instead of an array exception.
        if (idx < 0 || idx >= TASK_OPTIONS_STRING_KEY.length)
            return null;
        return textResource.getString(TASK_OPTIONS_STRING_KEY[idx]);
    }

    /**
     * Looks up each index in turn, keeping input order; the array must not be null.
     */
    static public String[] getTaskOptionsString(int[] idx) {

        // The result has the same length as the input, and any out-of-range index leaves null at
        // its position.
        String[] ret = new String[idx.length];
        for (int i=0; i < idx.length; i++) {
            ret[i] = getTaskOptionsString(idx[i]);
        }
        return ret;
    }

    /**
     * Builds the label list for one task; tOptions must not be null. Labels appear in the order of
     * the checks below, not in numeric option order, and one label is added for each check that
     * passes.
     */
    public static Vector getTaskOptionsString(wbCsTaskOptions tOptions
                                                                ,int taskType) {
        Vector retVector = new Vector();

        // task type specific options
        switch (taskType) {
            // Task type 1 always yields exactly one copy label: the first set option among
            // COPY_ALL, COPY_OUT_SYNC, PPRC_FAILOVER and PPRC_FAILBACK wins. With both COPY_ALL
            // (3) and PPRC_FAILOVER (34) set, only the COPY_ALL label is added.
            case 1:
                if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_COPY_ALL)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_COPY_ALL));
                }
                else if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_COPY_OUT_SYNC)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_COPY_OUT_SYNC));
                }
                else if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_FAILOVER)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_FAILOVER));
                }
                else if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_FAILBACK)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_FAILBACK));
                }
                else {
                    // Reached when none of the four options is set, so type 1 still reports a copy
                    // mode.
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_COPY_NOT_VOL));
                }
                break;

            // Types 3 and 4 share this branch and add a label only when ISSUE_SECONDARY (option 7)
            // is set; otherwise nothing type-specific is added.
            case 3:                                         /* fall thru.. */
            case 4:
                if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_ISSUE_SECONDARY)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_ISSUE_SECONDARY));
                }
                break;

            // Type 6 always adds one of two labels, FORCE when option 6 is set and NOT_FORCE
            // otherwise.
            case 6:
                if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FORCE)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FORCE));
                }
                else {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_NOT_FORCE));
                }
                break;

            // Option 33 lies above 31, so hasOption reads it from the second word of the option
            // array.
            case 7:
                if ( tOptions.hasOption(
                            wbCsTaskOptions.TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH)) {
                    retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH));
                }
                break;

            // Any other task type gets no type-specific label and goes straight to the common
            // checks.
            default:
                break;
        }

        // The test is inverted: the HARDEN label is added when the NOHARDEN bit (option 1) is
        // clear, so an empty option set still yields this label.
        if ( !tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_NOHARDEN)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_HARDEN));
        }
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_CRITICAL)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_CRITICAL));
        }
        // Also inverted: the ONLINE label is added when option 0 is clear, so with no options set,
        // both this label and HARDEN appear.
        if ( !tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_ONLINE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_ONLINE));
        }
        if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_SUSPEND_SECONDARY)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_SUSPEND_SECONDARY));
        }
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_NATIVE_MODE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_NATIVE_MODE));
        }
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_CONCURRENT_COPY_MODE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_CONCURRENT_COPY_MODE));
        }
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_MODE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_MODE));
        }
        // Option 15 pairs with label index 29, whose key carries an extra PPRC qualifier in its
        // name.
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_UNCONDITIONAL_TASK)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_UNCONDITIONAL_TASK));
        }

        // Option 29 pairs with label index 30; the two numberings diverge here.
        if (tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FC_WITHDRAW_TO_TARGET)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FC_WITHDRAW_TO_TARGET));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_NO_BACKGROUND_COPY)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_NO_BACKGROUND_COPY));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_NO_DESTAGE_DATA)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_NO_DESTAGE_DATA));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_ACCELERATED_DESTAGE_MODE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_ACCELERATED_DESTAGE_MODE));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_CONSISTENCY_GROUP)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_CONSISTENCY_GROUP));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_READ_FROM_SECONDARY)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_READ_FROM_SECONDARY));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_EXTENDED_DISTANCE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_EXTENDED_DISTANCE));
        }

        // Option 18 has its own key, so the label shown is whatever the bundle holds for that key.
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INVALID_18)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INVALID_18));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_SUS_AFTER_EST)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_SUS_AFTER_EST));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INBAND)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INBAND));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_INVALID_25)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_INVALID_25));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FLC_CONSISTENCY_GROUP)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FLC_CONSISTENCY_GROUP));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FREEZE_FC)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FREEZE_FC));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_RESTART_FC)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_RESTART_FC));
        }

        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FC_PERSISTENT)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FC_PERSISTENT));
        }

        // Option 32 is the first extended option and is held in bit 0 of the second word;
        // hasOption resolves that through its array and bit index.
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_FLC_START_BACKGROUND)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_FLC_START_BACKGROUND));
        }

        // Option 36 maps to label index 41, the last common check; options 37 and 38 are never
        // turned into labels here.
        if ( tOptions.hasOption(wbCsTaskOptions.TASK_OPTIONS_PPRC_CASCADE)) {
            retVector.addElement(getTaskOptionsString(IDX_TASK_OPTIONS_PPRC_CASCADE));
        }

        // A fresh Vector each call, never null; for task types with no type-specific label, it may
        // hold only the common labels.
        return (retVector);

    }
    /**
     * Joins the labels from the Vector overload into one string, with every space removed inside
     * each label.
     */
    public static String getTaskOptionsStringFormatTrimmed(wbCsTaskOptions tOptions,int taskType) {
                /* remove the spaces of each option string, join them with a trailing blank */
        String work = "";

        // Uses the same taskType rules, so the order and count of entries match that method
        // exactly.
        Vector optionsStringVector = getTaskOptionsString(tOptions,taskType);
        // With no labels, the result is the empty string, with no trailing blank.
        if ( optionsStringVector.size() < 1) {
            return(work);
        }

        for ( Enumeration e = optionsStringVector.elements(); e.hasMoreElements();) {
            // Each element is cast to String; the Vector holds only results of
            // getTaskOptionsString.
            char[] tmp = ((String)e.nextElement()).toCharArray();
            int size = tmp.length;
            String work2 = "";

            for ( int j = 0; j < size; j++) {
              // Drops only the space character ' '; tabs and other whitespace stay in the label.
              if (tmp[j] != ' ') {
                work2 += tmp[j];
              }
            }
            // Every label, including the last, is followed by one blank, so labels "A B" and "C"
            // give "AB C ".
            work += work2 + " ";
        }

        // Nonempty results always end with a single trailing space, which callers must trim if
        // they need it gone.
        return(work);

    }


}
