/*
 * Streamable holder wrapping one wbCSCannotCreateTaskException so it can be passed through CORBA
 * streams; reading, writing and type lookup all delegate to the matching helper class.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class wbCSCannotCreateTaskExceptionHolder
    implements Streamable

{
    /**
     * Stays null until given to the constructor or filled by _read.
     */
    public wbCSCannotCreateTaskException value = null;

    public wbCSCannotCreateTaskExceptionHolder()
    {
    }

    public wbCSCannotCreateTaskExceptionHolder(wbCSCannotCreateTaskException initialValue)
    {
        value = initialValue;
    }

    public void _read(InputStream i)
    {
        // Replaces any held exception with the one decoded from the stream.
        value = wbCSCannotCreateTaskExceptionHelper.read(i);
    }

    public void _write(OutputStream o)
    {
        wbCSCannotCreateTaskExceptionHelper.write(o,value);
    }

    public TypeCode _type()
    {
        return wbCSCannotCreateTaskExceptionHelper.type();
    }

}
