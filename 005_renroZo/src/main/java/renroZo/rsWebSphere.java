package renroZo;

/**
 * CORBA interface rsWebSphere: the web application server that a copy services server registers with. The operations are in rsWebSphereOperations.
 */
public interface rsWebSphere extends rsWebSphereOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsWebSphere
