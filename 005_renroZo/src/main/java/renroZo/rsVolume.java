package renroZo;

/**
 * CORBA interface rsVolume: one volume of a logical subsystem and its copy state. The operations are in rsVolumeOperations.
 */
public interface rsVolume extends rsVolumeOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsVolume
