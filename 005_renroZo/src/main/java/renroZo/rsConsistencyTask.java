package renroZo;

/**
 * CORBA interface rsConsistencyTask: one task of a consistency group. The operations are in rsConsistencyTaskOperations.
 */
public interface rsConsistencyTask extends rsConsistencyTaskOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsConsistencyTask
