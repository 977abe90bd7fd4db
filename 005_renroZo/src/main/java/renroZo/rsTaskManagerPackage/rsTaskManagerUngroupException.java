/*
 * CORBA user exception for a failed task manager ungroup; FailureReason keeps the constructor's
 * text, or null when none is given.
 */
package renroZo.rsTaskManagerPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskManagerUngroupException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskManagerUngroupException ()
  {
  } // ctor

  public rsTaskManagerUngroupException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
