/*
 * Wraps one rsWebSphere value so it can be passed as a CORBA out or inout argument; reading,
 * writing and the type code are all delegated to rsWebSphereHelper.
 */
package renroZo;

public final class rsWebSphereHolder implements org.omg.CORBA.portable.Streamable
{
  public rsWebSphere value = null;

  public rsWebSphereHolder ()
  {
  }

  public rsWebSphereHolder (rsWebSphere initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = rsWebSphereHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    rsWebSphereHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return rsWebSphereHelper.type ();
  }

}
