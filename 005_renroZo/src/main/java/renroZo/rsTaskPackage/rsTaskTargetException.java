/*
 * A CORBA user exception carrying one FailureReason string, which only the one-argument
 * constructor sets.
 */
package renroZo.rsTaskPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskTargetException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskTargetException ()
  {
  } // ctor

  public rsTaskTargetException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
