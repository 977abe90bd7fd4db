package renroZo;

/**
 * CORBA interface rsRealControlUnit: the agent of one cluster of a storage unit, which runs the tasks on the unit. The operations are in rsRealControlUnitOperations.
 */
public interface rsRealControlUnit extends rsRealControlUnitOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsRealControlUnit
