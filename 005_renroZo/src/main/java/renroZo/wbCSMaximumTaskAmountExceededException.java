/*
 * CORBA user exception, usable as an IDL entity, whose only state is a public failure reason
 * string.
 */
package renroZo;

import org.omg.CORBA.UserException;
import org.omg.CORBA.portable.IDLEntity;

public final class wbCSMaximumTaskAmountExceededException
    extends UserException implements IDLEntity

{
    /**
     * Empty by default, so the no-argument constructor never leaves it null.
     */
    public String FailureReason = "";

    public wbCSMaximumTaskAmountExceededException()
    {
    }

    public wbCSMaximumTaskAmountExceededException(String __FailureReason)
    {
        FailureReason = __FailureReason;
    }

}
