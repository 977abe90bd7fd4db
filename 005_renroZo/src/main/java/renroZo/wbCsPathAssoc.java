/*
 * Holds one path association between a master and a subordinate, each identified by an SSID and an
 * LSS number, plus a subordinate ESSID string. toStringArray flattens the object into a fixed-slot
 * String array, and fromStringArray reads such an array back into the fields. The IDX_ constants
 * fix the slot order that both methods share, so they must change together. clone makes a
 * field-by-field copy.
 */
package renroZo;

import java.io.Serializable;

/**
 * Data object for a path association inside a LSS 
 * 
 */
public class wbCsPathAssoc implements wbCsFlattenable, Serializable, Cloneable 
{
  private static final long serialVersionUID = 1L;

  // FLATTENING CONSTANTS - BEGIN
  private static final int SAVED_COUNT_0 = 6;
  /**
   * Array length written by toStringArray. A format-0x0100 array has six slots, indices 0 to 5.
   */
  private static final int SAVED_COUNT = SAVED_COUNT_0;

  /**
   * Written into slot 0 as the decimal string "256", and fromStringArray parses it as decimal.
   */
  private static final int SAVED_FORMAT_0 = 0x0100;
  private static final int SAVED_FORMAT = SAVED_FORMAT_0;

  private static final int IDX_FORMAT = 0;
  private static final int IDX_MASTER_SSID_NUM = 1;
  private static final int IDX_SUBORDINATE_SSID_NUM = 2;
  private static final int IDX_SUBORDINATE_ESSID = 3;
  private static final int IDX_MASTER_LSS_NUM = 4;
  private static final int IDX_SUBORDINATE_LSS_NUM = 5;
  // FLATTENING CONSTANTS - END

  private int masterSSID = -1;
  /**
   * All numeric ids default to -1 until a constructor with arguments or fromStringArray sets them.
   */
  private int subordinateSSID = -1;
  private int masterLSS = -1;
  private int subordinateLSS = -1;
  private String subordinateESSID = null;  // if not specified, use "undefined"
  
  /**
   * Default constructor
   */
  public wbCsPathAssoc() {
  	// With no arguments, every number stays -1 and the ESSID becomes "undefined".
  	super();
  	this.subordinateESSID = "undefined";	
  }
  
  public wbCsPathAssoc(int newMasterSSID,
                       int newSubordinateSSID,
                       int newMasterLSS,
                       int newSubordinateLSS,
                       String newSubordinateESSID)
  {
  	super();
  	this.masterSSID = newMasterSSID;
  	this.subordinateSSID= newSubordinateSSID;
  	this.masterLSS = newMasterLSS;
  	this.subordinateLSS = newSubordinateLSS;
  	this.subordinateESSID = newSubordinateESSID;
  	// An empty ESSID argument is stored as "undefined", the same value the default constructor
  	// uses.
  	if(newSubordinateESSID.equals(""))
  		this.subordinateESSID = "undefined";	
  }
  
  
  public String[] toStringArray()
  {
    final String[] fields = new String[SAVED_COUNT];
    // Slot 0 carries the format tag so that a reader can check which layout follows.
    fields[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
    fields[IDX_MASTER_SSID_NUM] = Integer.toString(masterSSID);
    fields[IDX_SUBORDINATE_SSID_NUM] = Integer.toString(subordinateSSID);
    fields[IDX_SUBORDINATE_ESSID] = subordinateESSID;
    fields[IDX_MASTER_LSS_NUM] = Integer.toString(masterLSS); 
    fields[IDX_SUBORDINATE_LSS_NUM] = Integer.toString(subordinateLSS);
    return fields;
  } // toStringArray

  public boolean fromStringArray(String[] fields)
  {
    final String  className   = "wbCsPathAssoc: ";          // for identification in debug statements
    boolean result = true;
    int idx = 0;

    try
    {
            // A null array fails here with a NullPointerException, which is caught and makes the
            // method return false.
            final int testFormat = Integer.parseInt(fields[IDX_FORMAT]);
            switch(testFormat)
            {
                    case SAVED_FORMAT:
                      break;
                    // For example, a tag of 512 with six or more slots is still read with the
                    // current layout, while a tag of 512 with four slots returns false.
                    default:
              // an unknown format is still read if it has enough fields
              if(fields.length < SAVED_COUNT_0)
              {
                System.out.println(className + "Unknown format 0x" + Integer.toHexString(testFormat));
                return false;
              }
                      break;
            }

      // idx is set before each parse so the NumberFormatException message names the slot that
      // failed. For example, if slot 2 holds "x", the message reports index 2. Fields read before
      // a failure keep their new values.
      idx = IDX_MASTER_SSID_NUM;
      this.masterSSID = Integer.parseInt(fields[IDX_MASTER_SSID_NUM]);
      idx = IDX_SUBORDINATE_SSID_NUM;
      this.subordinateSSID = Integer.parseInt(fields[IDX_SUBORDINATE_SSID_NUM]);
      idx = IDX_SUBORDINATE_ESSID;
      this.subordinateESSID = fields[IDX_SUBORDINATE_ESSID];
      idx = IDX_MASTER_LSS_NUM;
      this.masterLSS = Integer.parseInt(fields[IDX_MASTER_LSS_NUM]);
      idx = IDX_SUBORDINATE_LSS_NUM;
      this.subordinateLSS = Integer.parseInt(fields[IDX_SUBORDINATE_LSS_NUM]);
    }
    catch(ArrayIndexOutOfBoundsException e){
      // Reached when the tag is 256 but the array has fewer than six slots.
      System.out.println(className + "Specified array length too short ("
                         + fields.length + "), should be " + SAVED_COUNT);
      e.printStackTrace();
      result = false;
    } catch(NumberFormatException e) {
      System.out.println(className + "Specified parameter at array index " + idx
                         + " could not be converted appropriately");
      e.printStackTrace();
      result = false;
    } catch (NullPointerException e) {
      System.out.println(className + "Specified string array is null");
      e.printStackTrace();
      result = false;
    } catch (Exception e) {
      System.out.println(className + "Unexpected exception: " + e.toString());
      e.printStackTrace();
      result = false;
    }

    return result;
  } // fromStringArray

  /**
   * Returns the master SSID.
   * 
   * @return The master SSID.
   */    
  public int getMasterSSID() {
    return this.masterSSID;
  }

  /**
   * @return The subordinate ESS id, "undefined" if not specified
   */
  public String getSubordinateESSID(){
    return this.subordinateESSID;
  }

  public int getSubordinateSSID() {
    return subordinateSSID;
  }

  public int getMasterLSS() {
    return masterLSS;
  }

  public int getSubordinateLSS() {
    return subordinateLSS;
  }

  public Object clone()
  {
    Object tmp = null;
    try {
      // Object.clone copies each field, and the ESSID String is shared with the copy. Because the
      // class implements Cloneable, the catch branch, which would return null, is not expected to
      // run.
      tmp = super.clone();
    } catch (CloneNotSupportedException e) {
      e.printStackTrace();
    }
    return tmp;
  }
} // wbCsPathAssoc
