/*
 * A CORBA Streamable holder that carries an rsSwitch in its public value field, for use as an out
 * or inout argument. Reading, writing and the type code all go through rsSwitchHelper.
 */
package renroZo;

public final class rsSwitchHolder implements org.omg.CORBA.portable.Streamable
{
  public renroZo.rsSwitch value = null;

  public rsSwitchHolder ()
  {
  }

  public rsSwitchHolder (renroZo.rsSwitch initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = renroZo.rsSwitchHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    renroZo.rsSwitchHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return renroZo.rsSwitchHelper.type ();
  }

}
