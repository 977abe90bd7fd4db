/*
 * Client-side CORBA stub for rsConsistencyTask that forwards work through a Delegate. The delegate
 * is set by the constructor or rebuilt on deserialization, where the stub travels as a stringified
 * object reference resolved by a default ORB.
 */
package renroZo;

public class _rsConsistencyTaskStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsConsistencyTask
{
	public _rsConsistencyTaskStub ()
	{
		super();
	}  //  ctor
	public _rsConsistencyTaskStub (org.omg.CORBA.portable.Delegate d) 
	{
		super();
		// The no-argument constructor leaves the delegate unset.
		_set_delegate(d);
	}  //  ctor
	private static String[] __ids = {
		"IDL:renroZo/rsConsistencyTask:1.0"};
	/**
	 * Returns a clone, so callers cannot change the shared static array.
	 */
	public String[] _ids ()
	{ return (String[])__ids.clone(); } 
	
	// restores the delegate from the stringified object reference
	private void readObject (java.io.ObjectInputStream s) {
		try {
			String str = s.readUTF ();
			org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init().string_to_object(str);
			// The cast assumes the ORB returns an ObjectImpl.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_set_delegate (delegate);
		} catch (java.io.IOException ioe) {}
	}
	// writes this object as a stringified object reference
	private void writeObject (java.io.ObjectOutputStream s) {
		try {	String str = org.omg.CORBA.ORB.init ().object_to_string (this);
			s.writeUTF (str);
		} catch (java.io.IOException ioe) {}
	}
}
