package renroZo;

/**
 * Holds task options as a bit set: option n is bit (n % 32) of word (n / 32) in taskOptions.
 * Options 0..38 are defined, so two words are used. Bit 31 of word 0 is not an option. It is a
 * flag that is kept on exactly when any option of 32 or above is set.
 */
public class wbCsTaskOptions implements java.lang.Cloneable {
    public static final int TASK_OPTIONS_ONLINE                             = 0;
    public static final int TASK_OPTIONS_NOHARDEN                           = 1;
    public static final int TASK_OPTIONS_CRITICAL                           = 2;
    public static final int TASK_OPTIONS_COPY_ALL                           = 3;
    public static final int TASK_OPTIONS_COPY_OUT_SYNC                      = 4;
    public static final int TASK_OPTIONS_SUSPEND_SECONDARY                  = 5;
    public static final int TASK_OPTIONS_FORCE                              = 6;
    public static final int TASK_OPTIONS_ISSUE_SECONDARY                    = 7;
    public static final int TASK_OPTIONS_PPRC_CONSISTENCY_GROUP             = 8;
    public static final int TASK_OPTIONS_NATIVE_MODE                        = 9;
    public static final int TASK_OPTIONS_CONCURRENT_COPY_MODE               = 10;
    public static final int TASK_OPTIONS_PPRC_MODE                          = 11;
    public static final int TASK_OPTIONS_NO_BACKGROUND_COPY                 = 12;
    public static final int TASK_OPTIONS_NO_DESTAGE_DATA                    = 13;
    public static final int TASK_OPTIONS_ACCELERATED_DESTAGE_MODE           = 14;
    public static final int TASK_OPTIONS_UNCONDITIONAL_TASK                 = 15;
    public static final int TASK_OPTIONS_READ_FROM_SECONDARY                = 16;
    public static final int TASK_OPTIONS_PPRC_EXTENDED_DISTANCE             = 17;
    public static final int TASK_OPTIONS_INVALID_18                         = 18;
    public static final int TASK_OPTIONS_PPRC_SUS_AFTER_EST                 = 19;
    public static final int TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET  = 20;
    public static final int TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING    = 21;
    public static final int TASK_OPTIONS_INBAND                             = 22;
    public static final int TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE           = 23;
    public static final int TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE           = 24;
    public static final int TASK_OPTIONS_INVALID_25                         = 25;
    public static final int TASK_OPTIONS_FLC_CONSISTENCY_GROUP              = 26;
    public static final int TASK_OPTIONS_FREEZE_FC                          = 27;
    public static final int TASK_OPTIONS_RESTART_FC                         = 28;
    public static final int TASK_OPTIONS_FC_WITHDRAW_TO_TARGET              = 29;
    public static final int TASK_OPTIONS_FC_PERSISTENT                      = 30;
    /**
     * Private on purpose. setOption and hasOption reject this value, so callers cannot set or test
     * the flag bit directly.
     */
    private static final int TASK_OPTIONS_EXTENDED                          = 31;
    public static final int TASK_OPTIONS_FLC_START_BACKGROUND               = 32;
    public static final int TASK_OPTIONS_FORCE_REMOVE_PPRC_PATH             = 33;
    public static final int TASK_OPTIONS_PPRC_FAILOVER                      = 34;
    public static final int TASK_OPTIONS_PPRC_FAILBACK                      = 35;
    public static final int TASK_OPTIONS_PPRC_CASCADE                       = 36;
    public static final int TASK_OPTIONS_CROSS_LSS_FLC                      = 37;
    public static final int TASK_OPTIONS_FIBRE_PATH                         = 38;

    /**
     * Raising this when an option is added changes the array size and the masks below. For 38:
     * array index 1, bit index 6.
     */
    private static final int TASK_OPTIONS_LAST_OPTION                       = TASK_OPTIONS_FIBRE_PATH;
    private static final int TASK_OPTIONS_NONE                              = 0x00000000;
    private static final int MASK                                           = 0x00000001;
    private static final int MASK2                                          = 0xFFFFFFFF;

    private static final int SIZE_INTEGER                                   = 32;

    /**
     * These static initializers call getBitIndex and getArrayIndex, which read SIZE_INTEGER. That
     * works only because SIZE_INTEGER is a compile-time constant. A computed value would still
     * read 0 here.
     */
    private static final int LAST_OPTION_BIT_INDEX                          = getBitIndex(TASK_OPTIONS_LAST_OPTION);
    /**
     * Marks every bit above the last option in its word. For bit index 6 this is 0xFFFFFFFF << 7,
     * which covers bits 7..31 of word 1.
     */
    private static final int LAST_OPTION_BIT_MASK                           = MASK2 << (LAST_OPTION_BIT_INDEX + 1);
    private static final int LAST_OPTION_ARRAY_INDEX                        = getArrayIndex(TASK_OPTIONS_LAST_OPTION);

    // Array Size. Every integer holds 32 option bits.
    public static final int TASK_OPTIONS_ARRAY_SIZE                         = LAST_OPTION_ARRAY_INDEX + 1;

    // Options 32 and above are extended options. Item [0] of taskOptions array has
    // TASK_OPTIONS_EXTENDED set if any of these extended options are set.
    private static final int EXT_OPTION_BIT_INDEX = getBitIndex(TASK_OPTIONS_EXTENDED);
    /**
     * For option 31: array index 0, mask 0x80000000.
     */
    private static final int EXT_OPTION_BIT_MASK  = 0x00000001 << EXT_OPTION_BIT_INDEX;
    private static final int EXT_OPTION_ARRAY_INDEX = getArrayIndex(TASK_OPTIONS_EXTENDED);

    public static final int[] TASK_OPTIONS_INCR_FLC_FEATURES                = {
        TASK_OPTIONS_INCR_FLC_INHIBIT_WRITES_TO_TARGET,
        TASK_OPTIONS_INCR_FLC_START_CHANGE_RECORDING,
        TASK_OPTIONS_INCR_FLC_FORWARD_RESTORE,
        TASK_OPTIONS_INCR_FLC_REVERSE_RESTORE};
    public static final int[] TASK_OPTIONS_G5_FEATURES                      = {
        TASK_OPTIONS_READ_FROM_SECONDARY,
        TASK_OPTIONS_FC_WITHDRAW_TO_TARGET};
    public static final int TASK_OPTIONS_EXT_DISTANCE_FEATURES              = TASK_OPTIONS_PPRC_EXTENDED_DISTANCE;
    public static final int[] TASK_OPTIONS_PPRC_FOFB_FEATURES               = {
        TASK_OPTIONS_PPRC_FAILOVER,
        TASK_OPTIONS_PPRC_FAILBACK};
    public static final int[] TASK_OPTIONS_FLC_CONSISTENCY_GROUP_FEATURES   = {
        TASK_OPTIONS_FLC_CONSISTENCY_GROUP,
        TASK_OPTIONS_FREEZE_FC};


    /**
     * Always TASK_OPTIONS_ARRAY_SIZE long. updateOptions copies into it and never replaces it.
     */
    private int[] taskOptions = new int[TASK_OPTIONS_ARRAY_SIZE];

/**
 * 1-param constructor
 * @param taskOption int
 * @exception wbCsTaskOptionsException
 */
    public wbCsTaskOptions(int taskOption) throws wbCsTaskOptionsException {
        int[] options = new int[1];
        options[0] = taskOption;
        if (!updateOptions(options)) {
            throw new wbCsTaskOptionsException("Invalid task options");
        }
    }

/**
 * 1-param constructor
 * @param taskOptions int[]
 * @exception wbCsTaskOptionsException
 */
    public wbCsTaskOptions(int[] taskOptions) throws wbCsTaskOptionsException {
        if (!updateOptions(taskOptions)) {
            throw new wbCsTaskOptionsException("Invalid task options");
        }
    }

/**
 * 0-param constructor
 */
    public wbCsTaskOptions() {
        initOptions();
    }

/**
 * clone
 */
    public Object clone() {
        try {
            wbCsTaskOptions newObj = (wbCsTaskOptions)super.clone();
            newObj.taskOptions = taskOptions.clone();
            return newObj;
        } catch (CloneNotSupportedException e) {
            throw new InternalError(e.toString());
        }
    }

/**
 * rightBit
 * get the right most 1 bit
 * Ex. (00110000) -->  (00010000)
 * @param  int value of options
 * @return return the right most 1 bit
 */
    private static int rightBit(int options) {
        int opt   = 0x00;           // in case of zero
        int comp;

        comp = options - 1;
        opt  = comp & options ^ options;

        return(opt);
    }

/**
 * bitToIndex
 * get the bit index of the highest one bit of given value of option.
 *
 * @param  int option
 * @return return the bit index of the highest one bit, -1 for zero.
 *
 */
    private static int bitToIndex(int option) {
        int idx   = -1;
        while (option != 0) {
            option = option >>> 1;
            ++idx;
        }
        return(idx);
    }

/**
 * getArrayIndex
 * get the array index of given option.
 * @param  int option
 * @return return the array index of given value of option.
 */
    private static int getArrayIndex(int option) {
        return(option / SIZE_INTEGER);
    }

/**
 * getBitIndex
 * get the bit index of given option.
 * @param  int option
 * @return return the bit index of given value of option.
 *
 */
    private static int getBitIndex(int option) {
        return(option % SIZE_INTEGER);
    }

/**
 * hasExtendedOptions
 * find out whether given options[] has extended options.
 * Compare NONE optionmask.
 * @param  int[] given option array
 * @return return true, if this array has extended options.
 *
 */
    private static boolean hasExtendedOptions(int[] taskOptions) {
        return(hasExtendedOptions(taskOptions, 1));
    }

/**
 * hasExtendedOptions
 * find out whether given options[] has extended options.
 * Compare NONE optionmask.
 * @param int[] given option array
 * @param int   start offset
 * @return return true, if this array has extended options.
 *
 */
    private static boolean hasExtendedOptions(int[] taskOptions, int start) {
        boolean has = false;

        for (int i = start; i < taskOptions.length; i++) {
            if (taskOptions[i] != TASK_OPTIONS_NONE) {
                has = true;
                break;
            }
        }
        return(has);
    }

/**
 * isExtendedOptionsBit
 * find out whether given options[] has extended options bit.
 * @param int[] given option array
 * @return return true, if this array has extended options bit.
 *
 */
    private static boolean isExtendedOptionsBit(int[] taskOptions) {
        boolean isBit = true;

        if ((taskOptions[EXT_OPTION_ARRAY_INDEX] & EXT_OPTION_BIT_MASK) == 0) {
            isBit = false;
        }
        return(isBit);
    }

/**
 * isOptionIndex
 * find out whether given option index is valid
 * @param int given option index
 * @return return true, if this index is valid
 *
 */
    private static boolean isOptionIndex(int option) {
        boolean isIndex = true;

        if ((option < 0) || (option > TASK_OPTIONS_LAST_OPTION)) {
            isIndex = false;
        }
        else if (option == TASK_OPTIONS_EXTENDED) {
            // do not support this index
            isIndex = false;
        }
        return(isIndex);
    }

/**
 * updateOptions
 * make the value of internal options array to the given one.
 * @param taskOptions int[]
 * @return status  true, if the update is successful
 *
 */
    public synchronized boolean updateOptions(int[] taskOptions) {
        boolean valid = false;

        do {
            if (isOptionsValid(taskOptions)) {
                valid = true;
            }
            else {
                break;
            }

            initOptions();
            int endi = Math.min(taskOptions.length, this.taskOptions.length);
            for (int i = 0; i < endi; i++) {
                this.taskOptions[i] = taskOptions[i];
            }
        } while (false);

        return(valid);
    }

/**
 * updateOptions
 * make the value of internal options array to the given one.
 * @param taskOptions wbCsTaskOptions
 * @return status  true, if the update is successful
 *
 */
    public boolean updateOptions(wbCsTaskOptions taskOptions) {
        boolean valid = false;

        do {
            if (taskOptions != null) {
                valid = updateOptions(taskOptions.getOptions());
            }
        } while (false);

        return(valid);
    }

/**
 * hasAnyOptions
 * find out whether at least one of given options set on
 * @param checkOptions int[]
 * @return status  true, if it has at least one of given options
 *
 */
    public synchronized boolean hasAnyOptions(int[] checkOptions) {
        boolean has = false;

        do {
            if (checkOptions == null) {
                break;
            }
            for (int i = 0; i < checkOptions.length; i++) {
                if (hasOption(checkOptions[i])) {
                    has = true;
                    break;
                }
            }
        } while (false);

        return(has);
    }

/**
 * hasAllOptions
 * find out whether all of given options set on
 * @param checkOptions int[]
 * @return status  true, if it has all of given options
 *
 */
    public synchronized boolean hasAllOptions(int[] checkOptions) {
        boolean has = false;

        do {
            if (checkOptions == null) {
                break;
            }
            has = true;
            for (int i = 0; i < checkOptions.length; i++) {
                if (!hasOption(checkOptions[i])) {
                    has = false;
                    break;
                }
            }
        } while (false);

        return(has);
    }

/**
 * setOption
 * set the option.
 * @param taskOption  option to set on
 * @return status  true, if given option is set on
 *
 */
    public synchronized boolean setOption(int taskOption) {
        boolean has = false;

        do {
            if (!isOptionIndex(taskOption)) {
                break;
            }

            int arrayIndex   = getArrayIndex(taskOption);
            int bitIndex     = getBitIndex(taskOption);
            int mask         = MASK << bitIndex;
            taskOptions[arrayIndex] = taskOptions[arrayIndex] | mask;
            if (taskOption > TASK_OPTIONS_EXTENDED) {
                taskOptions[EXT_OPTION_ARRAY_INDEX] |= EXT_OPTION_BIT_MASK;
            }
            has = true;
        } while (false);

        return(has);
    }

/**
 * hasOption
 * find out whether given option set on in internal options array.
 * @param option  option to check
 * @return value  true, if given option set on, otherwise false
 *
 */
    public synchronized boolean hasOption(int option) {
        int arrayIndex = -1;
        int bitIndex   = -1;
        int mask;
        boolean has    = false;

        do {
            if (!isOptionIndex(option)) {
                break;
            }

            arrayIndex = getArrayIndex(option);
            bitIndex   = getBitIndex(option);
            mask       = MASK << bitIndex;

            if ((taskOptions[arrayIndex] & mask) == 0) {
                has = false;
            }
            else {
                has = true;
            }
        } while (false);

        return(has);
    }

/**
 * getOptions
 * copy and return the values of internal options array.
 * @return value  a copy of internal options array
 *
 */
    public synchronized int[] getOptions() {
        return(taskOptions.clone());
    }

/**
 * getOptionIndex
 * get all the index of option set on.
 * @return value  index of option set on.
 *
 */
    public synchronized int[] getOptionIndex() {
        int[] temp  = new int[SIZE_INTEGER * taskOptions.length];
        int   opt   = TASK_OPTIONS_NONE;
        int   idx   = -1;
        int   index = SIZE_INTEGER;
        int   ti    = 0;
        int   endi  = taskOptions.length;

        for (int i = 0; i < endi; i++) {
            opt   = taskOptions[i];
            index = SIZE_INTEGER * i;
            if (opt == TASK_OPTIONS_NONE) {
                continue;
            }

            while (true) {
                // rightBit returns a single-bit mask, not an index. It is converted with
                // bitToIndex below.
                idx = rightBit(opt);
                if (idx == TASK_OPTIONS_NONE) {
                    break;
                }
                opt = opt & ~idx;

                temp[ti] = index + bitToIndex(idx);
                ti++;
            }
        }
        int[] ret = new int[ti];
        for (int i = 0; i < ret.length; i++) {
            ret[i] = temp[i];
        }

        return(ret);
    }

/**
 * initOptions
 * initialize internal options array - set all to zero.
 */
    private void initOptions() {
        for (int i = 0; i < taskOptions.length; i++) {
            taskOptions[i] = TASK_OPTIONS_NONE;
        }
    }

/**
 * isOptionsValid
 * find out whether given options array is valid.
 * @param  taskoptions
 * @return status  valid, if given options is valid
 *
 */
    private boolean isOptionsValid(int[] taskOptions) {
        boolean valid = true;

        do {
            // can't accept null array
            if (taskOptions == null) {
                valid = false;
                break;
            }

            // 0 length array is accepted as no options
            if (taskOptions.length == 0) {
                break;
            }

            // having ext option bit on and having ext option bits
            if (isExtendedOptionsBit(taskOptions) != hasExtendedOptions(taskOptions)) {
                valid = false;
                break;
            }

            // array has non-valid extended options bits?
            if (hasExtendedOptions(taskOptions, TASK_OPTIONS_ARRAY_SIZE)) {
                valid = false;
                break;
            }

            // bits above the last option must not be set
            if (LAST_OPTION_BIT_INDEX != TASK_OPTIONS_EXTENDED) {
                // The upper-bit check applies only when the input actually reaches the last
                // option's word.
                if (taskOptions.length >= TASK_OPTIONS_ARRAY_SIZE) {
                    if ((taskOptions[LAST_OPTION_ARRAY_INDEX] & LAST_OPTION_BIT_MASK) != TASK_OPTIONS_NONE) {
                        valid = false;
                        break;
                    }
                }
            }
        } while (false);

        return(valid);
    }

/**
 * toString
 * return the string format of option index.
 * @return value  string representation of option index.
 *
 */
    public String toString() {
        int[] optionIndex = getOptionIndex();
        StringBuffer sb   = new StringBuffer(128);
        for (int i = 0; i < optionIndex.length; i++) {
            if (i != 0) {
                sb.append(",");
            }
            sb.append(optionIndex[i]);
        }
        return(sb.toString());
    }

}
