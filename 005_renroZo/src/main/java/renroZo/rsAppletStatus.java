package renroZo;

/**
 * CORBA interface rsAppletStatus: the status receiver that the server calls back with task and configuration events. The operations are in rsAppletStatusOperations.
 */
public interface rsAppletStatus extends rsAppletStatusOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsAppletStatus
