/*
 * CORBA user exception, usable as an IDL entity, that carries one public failure reason string.
 */
package renroZo;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class wbCSCannotCreateTaskException
    extends UserException implements IDLEntity

{
    /**
     * Starts empty, so the no-argument constructor leaves it non-null.
     */
    public String FailureReason = "";

    public wbCSCannotCreateTaskException()
    {
    }

    public wbCSCannotCreateTaskException(String __FailureReason)
    {
        FailureReason = __FailureReason;
    }

}
