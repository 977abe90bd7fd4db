package renroZo;

/**
 * CORBA interface rsPhysicalControlUnit: one storage unit as the server sees it: its LSSes, ports, paths and agents. The operations are in rsPhysicalControlUnitOperations.
 */
public interface rsPhysicalControlUnit extends rsPhysicalControlUnitOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsPhysicalControlUnit
