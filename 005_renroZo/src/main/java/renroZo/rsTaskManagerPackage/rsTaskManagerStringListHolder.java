/*
 * Streamable wrapper that hands all streaming and typing to rsTaskManagerStringListHelper.
 */
package renroZo.rsTaskManagerPackage;

/**
 * A CORBA holder carries an rsTaskManagerStringList for out and inout parameters.
 */
public final class rsTaskManagerStringListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Stays null until set by the constructor or _read; _write reads its length, so it must be set
   * first.
   */
  public String value[] = null;

  public rsTaskManagerStringListHolder ()
  {
  }

  public rsTaskManagerStringListHolder (String[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = rsTaskManagerStringListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    rsTaskManagerStringListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return rsTaskManagerStringListHelper.type ();
  }

}
