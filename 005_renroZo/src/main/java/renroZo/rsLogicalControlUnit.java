package renroZo;

/**
 * CORBA interface rsLogicalControlUnit: one logical subsystem (LSS) of a storage unit and its volumes. The operations are in rsLogicalControlUnitOperations.
 */
public interface rsLogicalControlUnit extends rsLogicalControlUnitOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsLogicalControlUnit
