/*
 * CORBA user exception for task manager warnings; FailureReason keeps the text passed in, or stays
 * null under the no-argument constructor.
 */
package renroZo.rsTaskManagerPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskManagerWarningException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskManagerWarningException ()
  {
  } // ctor

  public rsTaskManagerWarningException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
