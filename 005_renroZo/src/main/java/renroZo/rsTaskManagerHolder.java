/*
 * Holds one rsTaskManager reference as a CORBA Streamable so out and inout parameters can be
 * filled in place, with rsTaskManagerHelper doing all marshalling and type lookup.
 */
package renroZo;

public final class rsTaskManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public renroZo.rsTaskManager value = null;

  public rsTaskManagerHolder ()
  {
  }

  public rsTaskManagerHolder (renroZo.rsTaskManager initialValue)
  {
    value = initialValue;
  }

  /**
   * Overwrites value with the reference the helper reads from the stream.
   */
  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = renroZo.rsTaskManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    renroZo.rsTaskManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return renroZo.rsTaskManagerHelper.type ();
  }

}
