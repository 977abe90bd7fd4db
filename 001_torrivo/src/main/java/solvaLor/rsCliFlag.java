package solvaLor;

/**
 * rsCliFlag.java
 * This class declares the structure for all flags in a type & the manner in 
 * which they should be checked
 */

class rsCliFlag  {    

  /**
   * One entry per flag. sParmType is one of the constants below, and bDup always starts as false.
   */
  public String strName;      /* flag name */
  public String strMethod;          /* check method name */
  public short sParmType;     /* parameter Type */
  public boolean bDup;        /* duplicate flag? */

  /**
   * NO_PARM is 0, which is also the default value of an unset short.
   */
  public static final short NO_PARM = 0;
  public static final short INT_PARM = 1;
  public static final short STRING_PARM = 2;

  /**
   * Constructor for CLI flag
   */	
  public rsCliFlag(String strName, String strMethod,short sParmType)  {
    this.strName = strName;
    this.strMethod = strMethod;
    this.sParmType = sParmType;
    this.bDup = false;
  }
} /* end of rsCliFlag */
