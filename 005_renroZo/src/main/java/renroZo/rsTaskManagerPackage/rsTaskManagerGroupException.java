/*
 * A CORBA user exception holding a single FailureReason string, null unless given to the
 * constructor or assigned afterwards.
 */
package renroZo.rsTaskManagerPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskManagerGroupException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskManagerGroupException ()
  {
  } // ctor

  public rsTaskManagerGroupException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
