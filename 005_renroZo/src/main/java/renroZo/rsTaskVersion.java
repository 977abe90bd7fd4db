/*
 * Wraps rsVersion with two derived fields: a type saying which form the task's version is kept in,
 * and a status saying whether that version is usable. Every constructor starts the parent from the
 * default G3 version string and then passes the caller's string to setVersion(String), which
 * classifies the input and sets both fields. setFeature re-derives them by checking this version
 * against the G3, G5 and build reference versions. getCreateString then uses the type to choose
 * what to emit: a fixed G3/G5 version string, the parent's feature string, or the default.
 */
package renroZo;

public class rsTaskVersion extends rsVersion implements Cloneable {
    public static final int TASK_VERSION_UNKNOWN  = 0;
    public static final int TASK_VERSION_INVALID  = 1;
    public static final int TASK_VERSION_VALID    = 2;

    /**
     * Indexed by taskVersionStatus in printVersion, so the order must match the values 0, 1 and 2
     * of the TASK_VERSION_ constants.
     */
    private static final String[] taskVersionStatusNames = {
        "Unknown",
        "Invalid",
        "Valid"
        };

    private static final String 
        EMPTY_STRING = "";
        
    /**
     * Builds "100" followed by seven ".100" fields. The G5 constant below differs only in its
     * leading field, 101, and setVersion(String) switches on those two leading numbers.
     */
    private static final String TASK_G3_VERSION = new StringBuffer
        (Integer.toString(100))
        .append(".100.100.100.100.100.100.100")
        .toString();
	
	private static final String TASK_G5_VERSION = new StringBuffer
        (Integer.toString(101))
        .append(".100.100.100.100.100.100.100")
        .toString();
        
    private static final String TASK_G3_FEATURE = "1";
	private static final String TASK_G5_FEATURE = "61";
    
    private static final String DEFAULT_VERSION_STRING = TASK_G3_VERSION;
    private static final String DEFAULT_FEATURE_STRING = TASK_G3_FEATURE;

    /**
     * Reference versions for isVersionSubsetOf. The G3 and G5 ones carry only their feature
     * string, and buildVersion is built from 0 alone.
     */
    private static final rsVersion g3Version = new rsVersion(0, TASK_G3_FEATURE);
    private static final rsVersion g5Version = new rsVersion(0, TASK_G5_FEATURE);

    private static final rsVersion buildVersion = new rsVersion(0);

    /**
     * Holds a TASK_VERSION_ constant but means the form, not validity. INVALID selects the
     * version-string form and VALID the feature-string form in getCreateString(int).
     */
    private int taskVersionType = TASK_VERSION_UNKNOWN;
    private int taskVersionStatus = TASK_VERSION_UNKNOWN;

    public rsTaskVersion() {
        this(0, DEFAULT_VERSION_STRING);
    }

    public rsTaskVersion(int requester) {
        this(0, DEFAULT_VERSION_STRING);
    }

    public rsTaskVersion(String versionString) {
        this(0, versionString);
    }

    /**
     * requester is ignored. The parent is first set to the default version, and then setVersion
     * replaces it with featureString and derives type and status.
     */
    public rsTaskVersion(int requester, String featureString) {
        super(0, DEFAULT_VERSION_STRING);
        setVersion(featureString);
    }
    
    public Object clone() {
        return (rsTaskVersion)super.clone();
    }

    public boolean isG3Task() {
        return this.isVersionSubsetOf(g3Version); 
    }

    public boolean isG5Task() {
        return this.isVersionSubsetOf(g5Version); 
    }

    public boolean isPprcV2Task() {
        return super.hasFeature(45);
    }

    public boolean isFlcV2Task() {
        return super.hasFeature(46);
    }

    public boolean isKnownTask() {
        return this.isVersionSubsetOf(buildVersion); 
    }

    public boolean isRunnableBy(rsVersion version) {
        return this.isVersionSubsetOf(version);
    }

    /**
     * Compares status only while the type is one of the three known constants. Any other type
     * value gives false.
     */
    public boolean isTaskVersionStatusEqual(int compStatus) {
        boolean Result;

        Result = false;
        switch (this.taskVersionType) {
            case TASK_VERSION_UNKNOWN:
            case TASK_VERSION_INVALID:
            case TASK_VERSION_VALID:
                Result = (compStatus == this.taskVersionStatus);
                break;
            default:
        }
        return Result;
    }

    public boolean isTaskVersionValid() {
        return this.isTaskVersionStatusEqual(TASK_VERSION_VALID);
    }

    public boolean isVersionStringType() {
        boolean Result;

        Result = false;
        // True for both known forms. Only UNKNOWN, the state after a rejected string, gives false.
        if (this.taskVersionType != TASK_VERSION_UNKNOWN) {
            Result = true;
        }
        return Result;
    }

    public boolean isVersionStringType(int compType) {
        boolean Result;

        Result = false;
        switch (this.taskVersionType) {
            case TASK_VERSION_UNKNOWN:
            case TASK_VERSION_INVALID:
            case TASK_VERSION_VALID:
                Result = (compType == this.taskVersionType) ;
                break;
            default:
        }
        return Result;
    }

    public String getCreateString() {
        String featureString;

        featureString = EMPTY_STRING;
        if (this.taskVersionType != TASK_VERSION_UNKNOWN) {
            featureString = this.getCreateString(this.taskVersionType);
        }
        return featureString;
    }

    /**
     * INVALID returns getVersionString() when this object is already in version-string form, and
     * otherwise the default G3 string. VALID returns the parent's feature string, and any other
     * value returns the default.
     */
    public String getCreateString(int compType) {
        String versionString;

        versionString = null;
        switch (compType) {
            case TASK_VERSION_INVALID: 
                if (this.taskVersionType != TASK_VERSION_INVALID) {
                    versionString = DEFAULT_VERSION_STRING;
                } else {
                    versionString = this.getVersionString();
                }
                break;
            case TASK_VERSION_VALID:
                versionString = super.getFeatureString();
                break;
            case TASK_VERSION_UNKNOWN:
            default:
                versionString = DEFAULT_VERSION_STRING;
                break;
        }
        return versionString;
    }

    public String getFeatureString() {
        String featureString;

        featureString = EMPTY_STRING;
        if (this.taskVersionType != TASK_VERSION_UNKNOWN) {
            featureString = super.getFeatureString();
        }
        return  featureString;
    }

    public int getTaskVersionStatus() {
        return this.taskVersionStatus;
    }

    /**
     * Non-empty only in version-string form. Any task that fails the G3 subset check gets the G5
     * string, not just G5 tasks.
     */
    public String getVersionString() {
        String versionString;

        versionString = EMPTY_STRING;
        if (this.taskVersionType == TASK_VERSION_INVALID) {
            if (this.isG3Task()) {
                versionString = TASK_G3_VERSION;
            } else {
                versionString = TASK_G5_VERSION;
            }
        }
        return versionString;
    }

    public int getVersionStringType() {
        return this.taskVersionType;
    }

    public void printVersion() {
        this.printVersion(null);
    }

    /**
     * Adds a newline only when preMsg lacks one, so the status line always starts on its own line
     * before the parent prints the rest.
     */
    public void printVersion(String preMsg) {
        StringBuffer msg = new StringBuffer(100);

        if (preMsg != null && preMsg.length() > 0) {
            msg.append(preMsg);
            if (preMsg.charAt(preMsg.length() - 1) != '\n') {
                msg.append("\n");
            }
        }
        msg.append(new StringBuffer("Object Status  : ").append(taskVersionStatusNames[this.taskVersionStatus]).append("\n").toString());
        super.printVersion(msg.toString());
    }

    public boolean setFeature(int comFeature, boolean initState) {
        boolean Result;

        // State is re-derived only when the parent accepts the feature. In the unknown-task branch
        // only the status changes, so the type keeps its previous value.
        Result = super.setFeature(comFeature, initState);
        if (Result) {
            if (this.isG5Task()) {
                this.taskVersionType = TASK_VERSION_INVALID;
                this.taskVersionStatus = TASK_VERSION_VALID;
            } else {
                if (this.isKnownTask()) {
                    this.taskVersionType = TASK_VERSION_VALID;
                    this.taskVersionStatus = TASK_VERSION_VALID;
                } else {
                    this.taskVersionStatus = TASK_VERSION_INVALID;
                }
            }
        }
        return Result;
    }

    public boolean setVersion(int versionNumber) {
        boolean Result;

        // only version number 0 is accepted
        Result = true;
        // Leaves type, status and the parent untouched and only reports whether the number is 0.
        // For example, 5 gives false and 0 gives true.
        if (versionNumber != 0) {
            Result = false;
        }
        return Result;
    }

    public boolean setVersion() {
        return this.setVersion(DEFAULT_VERSION_STRING);
    }

    public boolean setVersion(String versionString) {
        boolean Result;
        String protocolString;

        Result = super.setVersion(versionString);
        // A string the parent rejects leaves the object in the UNKNOWN form with INVALID status,
        // so getCreateString() returns the empty string.
        if (!Result) {
            this.taskVersionType = TASK_VERSION_UNKNOWN;
            this.taskVersionStatus = TASK_VERSION_INVALID;
        } else {
            switch (super.getVersionStringType()) {
                case 1:
                    protocolString = super.getVersionString();
                    // Status comes from the leading number: 100 gives VALID, 101 gives UNKNOWN,
                    // and anything else gives INVALID. The string is then normalized, so a 101
                    // input is stored as the G3 string with status UNKNOWN.
                    switch (this.getVersionNumber()) {
                        case 100:
                            this.taskVersionStatus = TASK_VERSION_VALID;
                            break;
                        case 101:
                            this.taskVersionStatus = TASK_VERSION_UNKNOWN;
                            break;
                        default:
                            this.taskVersionStatus = TASK_VERSION_INVALID;
                            break;
                    }
                    if (!protocolString.equals(TASK_G3_VERSION)) {
                        // Result now reflects this second parent call, so a failed normalization
                        // reports false even though the input itself parsed.
                        Result = super.setVersion(TASK_G3_VERSION);
                    }
                    this.taskVersionType = TASK_VERSION_INVALID;
                    break;
                case 2:
                    // Without feature 1, a G5 subset is kept as G5 in version-string form with
                    // VALID status. Otherwise the feature form is kept, VALID only if it is a
                    // subset of the build version.
                    if (!super.hasFeature(1)) {
                        if (this.isG5Task()) {
                            this.taskVersionType = TASK_VERSION_INVALID;
                            this.taskVersionStatus = TASK_VERSION_VALID;
                        } else if (this.isKnownTask()) {
                            this.taskVersionType = TASK_VERSION_VALID;
                            this.taskVersionStatus = TASK_VERSION_VALID;
                        } else {
                            this.taskVersionType = TASK_VERSION_VALID;
                            this.taskVersionStatus = TASK_VERSION_INVALID;
                        }
                    } else {
                        // With feature 1, a known task is reset to the default version string in
                        // version-string form, with status UNKNOWN. An unknown one stays in
                        // feature form as INVALID.
                        if (this.isKnownTask()) {
                            Result = super.setVersion(DEFAULT_VERSION_STRING);
                            this.taskVersionType = TASK_VERSION_INVALID;
                            this.taskVersionStatus = TASK_VERSION_UNKNOWN;
                        } else {
                            this.taskVersionType = TASK_VERSION_VALID;
                            this.taskVersionStatus = TASK_VERSION_INVALID;
                        }
                    }
                    break;
                default:
                    // Any other string type from the parent is treated like a rejected string and
                    // returns false.
                    this.taskVersionType = TASK_VERSION_UNKNOWN;
                    this.taskVersionStatus = TASK_VERSION_INVALID;
                    Result = false;
                    break;
            }
        }
        return Result;
    }
}
