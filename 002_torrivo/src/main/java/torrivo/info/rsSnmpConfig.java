package torrivo.info;

import java.io.Serializable;

/**
 DS8000 SNMP configuration data.
*/
public class rsSnmpConfig implements rsDeepCloneable, Serializable
{
/** Flag indicating if the agent allowes an SNMP Manager to read the MIB. */
boolean
    bMibRead;

/** Flag indicating if the agent allows generic SNMP traps to be sent. */
boolean
    bGenericTraps;

/** Flag indicating if the agent allows CPSS SNMP traps to be sent. */
boolean
    bCpssTraps;

/** Community name of the SNMP agent. */
String
    strCommunityName;

/** SNMP agent's primary contact. */
String
    strSystemContact;

/** Location where the SNMP agent is to be installed. */
String
    strSystemLocation;

/** Maximum number of SNMP traps per problem for this SNMP agent. */
int
    iMaxTraps;

/**
 Host names or network addresses of the SNMP Managers that are the recipients
 of SnapMirr SNMP traps.
*/
rsInfoVector
    ivTrapDests;

/**
 Value indicating what type of SnapMirr SNMP traps are generated.
 This is one of @link{#SNMP_PBM_TYPE_1} or @link{#SNMP_PBM_TYPE_2}.
*/
int
    iPbmTrapType;

/**
 * Serialization version.
 */
static final long serialVersionUID = -3665496716986144920L;

/** Constant indicating that Type 1 problem traps should be generated. */
public static final int
    SNMP_PBM_TYPE_1          = 1;

/** Constant indicating that Type 2 problem traps should be generated. */
public static final int
    SNMP_PBM_TYPE_2          = 2;

/**
 * Default configuration: reading and all traps disabled, empty strings, no destinations and type 1
 * problem traps.
 */
rsSnmpConfig()
{
    // Chained assignment sets all three flags to false.
    bMibRead =
    bGenericTraps =
    bCpssTraps = false;
    strCommunityName =
    strSystemLocation =
    strSystemContact = "";
    iMaxTraps = 0;
    ivTrapDests = new rsInfoVector(4, 4);
    iPbmTrapType = SNMP_PBM_TYPE_1;
}   //constructor

/**
 Constructor for the SNMP configuration class.

 @param bMibRead Flag indicating if reading of the SNMP agent's MIB is
 allowed.
 @param bGenericTraps Flag indicating if generic SNMP traps from the
 agent are allowed.
 @param bCpssTraps Flag indicating if CPSS SNMP traps from the agent
 are allowed.
 @param strCommunityName Community name of the SNMP agent.
 @param strSystemContact Name of the SNMP agent's contact.
 @param strSystemLocation Location where the SNMP agent is located.
 @param iMaxTraps Maximum number of SNMP traps allowed per problem from
 this SNMP agent.
*/
public rsSnmpConfig(boolean bMibRead,
                    boolean bGenericTraps,
                    boolean bCpssTraps,
                    String strCommunityName,
                    String strSystemContact,
                    String strSystemLocation,
                    int iMaxTraps)
{
    this.bMibRead = bMibRead;
    this.bGenericTraps = bGenericTraps;
    this.bCpssTraps = bCpssTraps;
    this.strCommunityName = strCommunityName;
    this.strSystemContact = strSystemContact;
    this.strSystemLocation = strSystemLocation;
    this.iMaxTraps = iMaxTraps;
    // Problem traps default to type 1, as in the default constructor.
    iPbmTrapType = SNMP_PBM_TYPE_1;
    ivTrapDests = new rsInfoVector(4, 4);
}   //constructor

/**
 Constructor for the SNMP configuration class.

 @param bMibRead Flag indicating if reading of the SNMP agent's MIB is
 allowed.
 @param bGenericTraps Flag indicating if generic SNMP traps from the
 agent are allowed.
 @param bCpssTraps Flag indicating if CPSS SNMP traps from the agent
 are allowed.
 @param strCommunityName Community name of the SNMP agent.
 @param strSystemContact Name of the SNMP agent's contact.
 @param strSystemLocation Location where the SNMP agent is located.
 @param iMaxTraps Maximum number of SNMP traps allowed per problem from
 this SNMP agent.
 @param iPbmTrapType Type of problem traps to use when sending problem
 information.
*/
public rsSnmpConfig(boolean bMibRead,
                    boolean bGenericTraps,
                    boolean bCpssTraps,
                    String strCommunityName,
                    String strSystemContact,
                    String strSystemLocation,
                    int iMaxTraps,
                    int iPbmTrapType)
{
    this(bMibRead,
         bGenericTraps,
         bCpssTraps,
         strCommunityName,
         strSystemContact,
         strSystemLocation,
         iMaxTraps);

    // Runs after the delegated constructor, overriding the default type it sets.
    this.iPbmTrapType = iPbmTrapType;
}   //constructor

/**
 Returns a flag indicating whether an SNMP manager is allowed to read
 the MIB of the SNMP agent represented by this class.

 @return Flag indicating if reading of the SNMP agent's MIB is allowed.
*/
public boolean allowMibRead()
    { return bMibRead; }

/**
 Returns a flag indicating whether the SNMP agent represented by this
 class is allowed to send generic SNMP traps.

 @return Flag indicating whether generic traps may be sent to SNMP managers.
*/
public boolean allowGenericTraps()
    { return bGenericTraps; }

/**
 Returns a flag indicating whether the SNMP agent represented by this
 class is allowed to send CPSS SNMP traps.

 @return Allows/denies CPSS SNMP traps
*/
public boolean allowCpssTraps()
    { return bCpssTraps; }

/**
 Returns the agent's community name string.

 @return Community name of the agent.
*/
public String communityName()
    { return strCommunityName; }

/**
 Returns the name of the contact for this SNMP agent.

 @return Name of the contact for this SNMP agent.
*/
public String systemContact()
    { return strSystemContact; }

/**
 Returns the agent's installed location.

 @return Installation location of the agent.
*/
public String systemLocation()
    { return strSystemLocation; }

/**
 Returns the maximum number of SNMP traps that can be sent per
 problem.

 @return Maximum number of SNMP traps allowed per problem.
*/
public final int maxTrapsPerProblem()
    { return iMaxTraps; }

/**
 Returns the number of SnapMirr SNMP trap recipients.

 @return Number of trap destinations.
*/
public int numberOfTrapDestinations()
    { return ivTrapDests.size(); }

/**
 Returns a stored SnapMirr SNMP trap recipient identification.

 @return Trap destination at the given index.
*/
public final String trapDestination(int iIndex)
throws ArrayIndexOutOfBoundsException
{ return (String)ivTrapDests.elementAt(iIndex); }

/**
 Returns the type of SNMP problem traps that are generated when
 sending trap messages to SnapMirr SNMP trap recipients.

 @return One of @link{#SNMP_PBM_TYPE_1} or @link{#SNMP_PBM_TYPE_2}.
*/
public final int problemTrapType()
    { return iPbmTrapType; }

/**
 Creates an identical copy of this object.  Note that internal object
 fields are shallow cloned, so modifications to attributes, vectors,
 etc. will affect parent objects.

 @return Clone of the parent.
*/
public synchronized Object clone()
{
rsSnmpConfig cdReturn = null;

    try
    {
        // The shallow copy shares ivTrapDests with the source, so adding a destination to one
        // shows up in both.
        cdReturn = (rsSnmpConfig)super.clone();
    }   //try
    catch ( CloneNotSupportedException e )
    {
        e.printStackTrace(System.err);
    }

    return cdReturn;
}   //clone

}   //rsSnmpConfig
