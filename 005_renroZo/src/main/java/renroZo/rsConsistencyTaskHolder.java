/*
 * Holds an rsConsistencyTask reference for CORBA out and inout parameters, delegating stream
 * reads, writes and the type code to rsConsistencyTaskHelper; each _read replaces the held value.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class rsConsistencyTaskHolder implements Streamable
{
    public rsConsistencyTask value = null;

    public rsConsistencyTaskHolder () {}

    public rsConsistencyTaskHolder (rsConsistencyTask initialValue) { value = initialValue; }

    public void _read (InputStream i) { value = rsConsistencyTaskHelper.read (i); }

    public void _write (OutputStream o) { rsConsistencyTaskHelper.write (o,value); }

    public TypeCode _type () { return rsConsistencyTaskHelper.type (); }
}
