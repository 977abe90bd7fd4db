/*
 * Holds the description of one attached host: its names, WWPN and WWNN strings, a type code, a bit
 * mask of attachment kinds, a mixed list of interface objects and an optional list of filtered FC
 * ports. Most accessors return a field as it is. hostType, volumeGroup, volumeSet and volumeType
 * instead scan the interface list from its last element to its first and pick entries out by
 * class, so the order and content of that list shape their results. Fields are package-private and
 * setUserData is the only setter, so other values are assigned directly within the package. A null
 * interface or port list is treated as empty by the counting and lookup methods.
 */
package torrivo.info;

public class rsHostData implements rsDeepCloneable, java.io.Serializable
{

/**
 * Starts as an unknown type with no attachment bits, no interface or port lists and empty strings;
 * bValidated keeps its false initializer.
 */
rsHostData() 
{
    strWWPN = "";
    strDisplayName = "";
    strHostName = "";
    ivInterfaces = null;
    sType = host_unknown;
    sResId = 0;
    sCapability = 0;
    sAttach = 0;
    lSetCount = 0;
    objUser = null;
    bPortFilter = false;
    ivFCPorts = null;
    ivFCPortNames = null;
    strWWNN = "";
}

public final boolean isHostnameValidated()
{
    return(bValidated);
}

public final String hostname()
{ return(strHostName); }

public final String displayName()
{ return(strDisplayName); }

public int numberOfInterfaces()
{
    if (ivInterfaces == null)
        return(0);
    else
        return(ivInterfaces.size());
}

/**
 * With no list this returns null for any index, even one that would be out of range; once a list
 * exists, a bad index throws.
 */
public final Object hostInterface(int index)
throws ArrayIndexOutOfBoundsException
{
    if (ivInterfaces == null)
        return(null);
    else
        return(ivInterfaces.elementAt(index));
}

/**
 * The stored type is returned unless it is host_unknown. In that case, for a SCSI-attached host,
 * the interfaces are scanned from the end and the first rsScsiId found supplies the type of its
 * owning bus configuration; the scan keeps going past buses whose type is also unknown. Example:
 * sType -1, sAttach 1 and interfaces [port, id on a bus of type 8] give 8.
 */
public final short hostType()
{
    short type = sType;
    
    if (isScsiAttached() && ivInterfaces != null)
        {
        // An unknown host type falls back to the type of the owning SCSI bus.
        for (int i=ivInterfaces.size() - 1; i >= 0 && type == host_unknown; i--)
            if (ivInterfaces.elementAt(i) instanceof rsScsiId)
                type = ((rsScsiId)ivInterfaces.elementAt(i)).scpOwner.sbcConfig.sType;
        }
        
    return(type);
}

public final boolean isScsiAttached()
{
    // sAttach is a bit mask of the attach_* flags, so several can hold at once: sAttach 3 makes
    // both isScsiAttached and isFibreAttached true.
    boolean attached = (sAttach & attach_scsi) != 0;
    return(attached);
}

public final boolean isFibreAttached()
{
    boolean attached = (sAttach & attach_fc) != 0;
    return(attached);
}

public final boolean isEsconAttached()
{
    boolean attached = (sAttach & attach_escon) != 0;
    return(attached);
}

public final boolean isFiconAttached()
{
    boolean attached = (sAttach & attach_ficon) != 0;
    return(attached);
}

public final String wwpn()
{ return(strWWPN); }

public final String wwnn()
{ return(strWWNN); }

public final String description()
{ return(strDesc); }

public final short fcCapability()
{ return(sCapability); }

/**
 * Because the scan runs from the end, the last rsVolumeGroup in the interface list is the one
 * returned; null if there is none.
 */
public rsVolumeGroup volumeGroup()
{
    for (int i=numberOfInterfaces() - 1; i >= 0; i--)
        if (hostInterface(i) instanceof rsVolumeGroup)
            return((rsVolumeGroup)hostInterface(i));

    return(null);
}

/**
 * Like volumeGroup, this returns the last rsVolumeSet in the list, or null.
 */
public rsVolumeSet volumeSet()
{
    for (int i=numberOfInterfaces() - 1; i >= 0; i--)
        if (hostInterface(i) instanceof rsVolumeSet)
            return((rsVolumeSet)hostInterface(i));

    return(null);
}

/**
 * Without rules, a SCSI-attached host takes the volume type from the bus configuration of its
 * rsScsiPort interfaces. Each match overwrites the previous one while the loop counts down, so the
 * port nearest the start of the list that has a non-null configuration wins. With rules, the same
 * lowest-index-wins order applies to non-custom bus configurations whose host type equals the
 * derived hostType(). No rules and no SCSI attachment give null.
 */
public rsVolumeType volumeType(rsRules rules)
{
    rsVolumeType type = null;
    rsScsiBusConfig config = null;
    
    if (rules == null && isScsiAttached())
        {
        for (int i=numberOfInterfaces() - 1; i >= 0; i--)
            if (hostInterface(i) instanceof rsScsiPort)
                {
                config = ((rsScsiPort)hostInterface(i)).busConfig();
                if (config != null)
                    type = config.volumeType();
                }
        }
    else if (rules != null)
        {
        for (int j=rules.numberOfBusConfigs() - 1; j >= 0; j--)
            {
            config = rules.busConfig(j);
            if (!config.isCustomType() && config.hostType() == hostType())
                type = config.volumeType();
            }
        
        }
    return(type);
}

/**
 * Matches equal codes and three symmetric families: as400_a with as400_b, sun_a with sun_b, and
 * any two of compaq_a, compaq_b and compaq_c. It compares the stored sType, not hostType(), so the
 * SCSI fallback is not applied. Example: sType 11 with 17 is true; sType 1 with 27 is false.
 */
public final boolean isCompatibleWith(short otherType)
{
    boolean compatible = false;
    
    if (sType == otherType || sType == host_as400_a && otherType == host_as400_b || sType == host_as400_b && otherType == host_as400_a || sType == host_sun_a && otherType == host_sun_b || sType == host_sun_b && otherType == host_sun_a || sType == host_compaq_a && otherType == host_compaq_b || sType == host_compaq_b && otherType == host_compaq_a || sType == host_compaq_a && otherType == host_compaq_c || sType == host_compaq_c && otherType == host_compaq_a || sType == host_compaq_b && otherType == host_compaq_c || sType == host_compaq_c && otherType == host_compaq_b)
        compatible = true;


    return(compatible);
}

public final boolean isPortFilterOn()
{
  return(bPortFilter);
}

public final int numberOfFilteredPorts()
{
  if (ivFCPorts == null)
    return(0);
  else
    return(ivFCPorts.size());
}

/**
 * Elements are cast to rsFCPort, so the list must hold only that class; a null list yields null
 * for any index.
 */
public final rsFCPort filteredPort(int i)
throws ArrayIndexOutOfBoundsException
{
  if (ivFCPorts == null)
    return(null);
  else
    return((rsFCPort)ivFCPorts.elementAt(i));
}

/**
  * @undocumented
  */
public Object getUserData() 
{ return(objUser); }

/**
  * @undocumented
  */
public synchronized void setUserData(Object obj) 
{ objUser = obj; }

boolean bValidated = false;
String strHostName;
String strDisplayName;
rsInfoVector ivInterfaces;
short sType;
/**
 * Bit mask built from the attach_* values below.
 */
short sAttach;
short sCapability;
String strWWPN;
String strWWNN;
String strDesc = "";
Object objUser;
boolean bPortFilter;
public short sResId;
public long lSetCount;
rsInfoVector ivFCPorts;
rsInfoVector ivFCPortNames;
public short sVgId;
public static final short host_unknown = -1;
public static final short host_rs6000 = 0;
public static final short host_as400_a = 1;
public static final short host_as400_b = 2;
public static final short host_hp700 = 3;
public static final short host_hp800 = 4;
public static final short host_sun_a = 5;
public static final short host_sun_b = 6;
public static final short host_ncr = 7;
public static final short host_winnt = 8;
public static final short host_datagen = 9;
public static final short host_novell = 10;
public static final short host_compaq_a = 11;
public static final short host_sgi = 12;
public static final short host_seq_nt = 13;
public static final short host_seq_cc = 14;
public static final short host_es9000 = 15;
public static final short host_compaq_b = 16;
public static final short host_compaq_c = 17;
public static final short host_ibm_nas = 18;
public static final short host_linux_a = 19;
public static final short host_linux_ppc = 20;
public static final short host_linux_390 = 21;
public static final short host_iscsi = 22;
public static final short host_sun_mpxio = 23;
public static final short host_lodestone = 24;
public static final short host_newport_a = 25;
public static final short host_newport_b = 26;
public static final short host_as400_c = 27;
public static final short host_vmware = 28;
/**
 * One more than the highest host type code above.
 */
public static final short host_last = 29;
public static final short fc_report_luns = 0;
public static final short fc_walk_the_bus = 1;
/**
 * Single-bit flags for sAttach, so each one can be tested with a mask on its own.
 */
public static final short attach_scsi = 1;
public static final short attach_fc = 2;
public static final short attach_escon = 4;
public static final short attach_ficon = 8;
static final long serialVersionUID = -5256986801964323810L;

/**
 * The copy starts without interface and filtered-port lists, so numberOfInterfaces and
 * numberOfFilteredPorts report 0 on it and hostType returns the stored type alone. Other
 * references, such as ivFCPortNames and the user data, are shared with the original.
 */
public synchronized Object clone() 
{
    rsHostData data = null;
    
    try {
        data = (rsHostData)super.clone();
        data.ivInterfaces = null;
        data.ivFCPorts = null;
        
        }
    catch (CloneNotSupportedException e) 
        {
        e.printStackTrace(System.err);
        }
    
    return(data);
}

}
