package renroZo;

/**
 * CORBA interface rsCGManager: the consistency group manager. The operations are in rsCGManagerOperations.
 */
public interface rsCGManager extends rsCGManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsCGManager
