package renroZo;

/**
 * CORBA interface rsTask: one copy task: its source, target, options and run state. The operations are in rsTaskOperations.
 */
public interface rsTask extends rsTaskOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface rsTask
