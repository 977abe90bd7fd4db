package renroZo;

/**
 * CORBA interface rsConsistencyGroup: one consistency group. The operations are in rsConsistencyGroupOperations.
 */
public interface rsConsistencyGroup extends rsConsistencyGroupOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsConsistencyGroup
