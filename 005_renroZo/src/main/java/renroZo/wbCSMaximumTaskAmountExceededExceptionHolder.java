/*
 * Streamable holder for one wbCSMaximumTaskAmountExceededException, letting CORBA streams carry
 * it; _read, _write and _type each hand the work to the matching helper class.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class wbCSMaximumTaskAmountExceededExceptionHolder
    implements Streamable

{
    /**
     * Null until supplied to the constructor or filled by _read.
     */
    public wbCSMaximumTaskAmountExceededException value = null;

    public wbCSMaximumTaskAmountExceededExceptionHolder()
    {
    }

    public wbCSMaximumTaskAmountExceededExceptionHolder(wbCSMaximumTaskAmountExceededException initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        value = wbCSMaximumTaskAmountExceededExceptionHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        // Writes whatever is held, even null, so callers should set the value first.
        wbCSMaximumTaskAmountExceededExceptionHelper.write(o,value);
    }

    public TypeCode _type()
    {
        return wbCSMaximumTaskAmountExceededExceptionHelper.type();
    }

}
