/*
 * A CORBA Streamable holder that carries an rsTask in its public value field, for use as an out or
 * inout argument. Reading, writing and the type code all go through rsTaskHelper.
 */
package renroZo;

public final class rsTaskHolder implements org.omg.CORBA.portable.Streamable
{
  public renroZo.rsTask value = null;

  public rsTaskHolder ()
  {
  }

  public rsTaskHolder (renroZo.rsTask initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = renroZo.rsTaskHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    renroZo.rsTaskHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return renroZo.rsTaskHelper.type ();
  }

}
