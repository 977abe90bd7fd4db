/*
 * Client proxy for rsConsistencyGroup that defines no remote operations. It carries only a
 * delegate, its repository id and Java serialization, which stores the reference as a string and
 * restores the delegate from it through the default ORB.
 */
package renroZo;

public class _rsConsistencyGroupStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements renroZo.rsConsistencyGroup
{
    public _rsConsistencyGroupStub()
    {
        super();
    }

    public _rsConsistencyGroupStub(org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate(delegate);
    }


// Type-specific CORBA::Object operations
private static String[] __ids = {
    "IDL:renroZo/rsConsistencyGroup:1.0"};

public String[] _ids()
{ return (String[])__ids.clone(); }

private void readObject(java.io.ObjectInputStream s)
    {
        try {
	    	// The reference was written as a single UTF string by writeObject, so it is read back
	    	// the same way.
	    	String str = s.readUTF();
		    org.omg.CORBA.Object obj = 
			    org.omg.CORBA.ORB.init().string_to_object(str);
		    org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
		    _set_delegate(delegate);
    } catch (java.io.IOException e) {}

    }

    private void writeObject(java.io.ObjectOutputStream s)
    {
        try {
        String str = org.omg.CORBA.ORB.init().object_to_string(this);
	    	s.writeUTF(str);
    } catch (java.io.IOException e) {}
    }
}
