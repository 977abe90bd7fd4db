/*
 * CORBA user exception for a failed task manager replace; FailureReason keeps the constructor's
 * text, or null when none is given.
 */
package renroZo.rsTaskManagerPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskManagerReplaceException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskManagerReplaceException ()
  {
  } // ctor

  public rsTaskManagerReplaceException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
