package renroZo;

/**
 * CORBA interface rsClient: a registered client application. The operations are in rsClientOperations.
 */
public interface rsClient extends rsClientOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsClient
