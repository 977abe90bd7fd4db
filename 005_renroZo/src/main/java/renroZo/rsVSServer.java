package renroZo;

/**
 * CORBA interface rsVSServer: the copy services server: registration of agents, clients, applets and hosts, and lookup of units, switches and managers. The operations are in rsVSServerOperations.
 */
public interface rsVSServer extends rsVSServerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsVSServer
