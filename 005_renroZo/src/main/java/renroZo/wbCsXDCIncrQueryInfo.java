package renroZo;

/**
 * Result struct of rsPhysicalControlUnit.getXDCIncrQueryStruct. The code names no member of it and
 * nothing reads one, so it is written here with none; the server side does not offer the operation.
 */
final public class wbCsXDCIncrQueryInfo implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Nothing to set; the struct carries no state.
   */
  public wbCsXDCIncrQueryInfo ()
  {
  } // ctor

} // class wbCsXDCIncrQueryInfo
