package renroZo;

/**
 * CORBA interface rsHostObject: one host and the volumes it has registered. The operations are in rsHostObjectOperations.
 */
public interface rsHostObject extends rsHostObjectOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsHostObject
