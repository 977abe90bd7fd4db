package renroZo;

/**
 * CORBA interface rsSwitch: one switch (or direct connection) that storage units are connected through. The operations are in rsSwitchOperations.
 */
public interface rsSwitch extends rsSwitchOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsSwitch
