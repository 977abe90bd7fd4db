package renroZo;

/**
 * CORBA interface rsTaskManager: the task manager: defines, stores, groups and schedules copy tasks. The operations are in rsTaskManagerOperations.
 */
public interface rsTaskManager extends rsTaskManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsTaskManager
