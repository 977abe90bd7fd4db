/*
 * A CORBA user exception with one FailureReason text, null unless passed to the constructor or
 * assigned later.
 */
package renroZo.rsTaskPackage;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class rsTaskStartedTaskException extends UserException implements IDLEntity
{
  public String FailureReason = null;

  public rsTaskStartedTaskException ()
  {
  } // ctor

  public rsTaskStartedTaskException (String _Reason)
  {
    FailureReason = _Reason;
  } // ctor

}
