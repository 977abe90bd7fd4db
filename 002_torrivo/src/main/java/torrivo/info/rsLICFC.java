/*
 * Holds one feature-code entry (a numeric code, a serial number string and two capacity values)
 * plus named code constants. The fields start at zero or empty. Every instance field is a
 * primitive or an immutable String, so the shallow copy from super.clone is a complete copy.
 */
package torrivo.info;

public class rsLICFC implements rsDeepCloneable, java.io.Serializable
{

rsLICFC() 
{}

public final long licFCcode()
{ return(lFeatureCode); }

public final String licFCserialNum()
{ return(strSerialNum); }

public final int licFCcapacity()
{ return(iCapacity); }

public final int licFCconfCapacity()
{ return(iConfCapacity); }

public synchronized Object clone() 
{
    rsLICFC licfc = null;
    try {
        licfc = (rsLICFC) super.clone();
        }
    catch (CloneNotSupportedException e) 
        {
        e.printStackTrace(System.err);
        }
    return(licfc);
}

long lFeatureCode = 0L;
int iCapacity = 0;
int iConfCapacity = 0;
String strSerialNum = "";
/**
 * Constants come in _start and _end pairs grouped into families. The unsuffixed and _3 families
 * span 8 above their start, such as 1800 to 1808, and the _2 and _4 families span 15, such as 8000
 * to 8015.
 */
public static final long PAVFC_start = 1800L;
public static final long PAVFC_end = 1808L;
public static final long XRCFC_start = 1810L;
public static final long XRCFC_end = 1818L;
public static final long PPRCFC_start = 1820L;
public static final long PPRCFC_end = 1828L;
public static final long FLASHCPFC_start = 1830L;
public static final long FLASHCPFC_end = 1838L;
public static final long RMFLASHCPFC_start = 1840L;
public static final long RMFLASHCPFC_end = 1848L;
public static final long PAVFC_start_2 = 8000L;
public static final long PAVFC_end_2 = 8015L;
public static final long XRCFC_start_2 = 8100L;
public static final long XRCFC_end_2 = 8115L;
public static final long PPRCFC_start_2 = 8200L;
public static final long PPRCFC_end_2 = 8215L;
public static final long FLASHCPFC_start_2 = 8300L;
public static final long FLASHCPFC_end_2 = 8315L;
public static final long REM_FLASHCPFC_start_2 = 8400L;
public static final long REM_FLASHCPFC_end_2 = 8415L;
public static final long PPRCFC_start_3 = 1850L;
public static final long PPRCFC_end_3 = 1858L;
public static final long FLASHCPFC_start_3 = 1860L;
public static final long FLASHCPFC_end_3 = 1868L;
public static final long PPRCFC_start_4 = 8500L;
public static final long PPRCFC_end_4 = 8515L;
public static final long FLASHCPFC_start_4 = 8600L;
public static final long FLASHCPFC_end_4 = 8615L;
static final long serialVersionUID = -831992140676550562L;
}
