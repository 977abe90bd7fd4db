/*
 * Wraps a mutable rsClient reference as a CORBA Streamable, delegating unmarshalling, marshalling
 * and type-code lookup to rsClientHelper so the value can be passed and updated.
 */
package renroZo;

public final class rsClientHolder implements org.omg.CORBA.portable.Streamable
{
  public renroZo.rsClient value = null;

  public rsClientHolder ()
  {
  }

  public rsClientHolder (renroZo.rsClient initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with whatever rsClientHelper reads from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = renroZo.rsClientHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    renroZo.rsClientHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return renroZo.rsClientHelper.type ();
  }

}
