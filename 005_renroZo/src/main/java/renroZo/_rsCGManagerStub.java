/*
 * Client proxy for rsCGManager. Each method opens a request through the delegate, writes its
 * arguments in the order the skeleton reads them, invokes the request and reads any result. An
 * application exception becomes MARSHAL, and a RemarshalException repeats the whole call. Java
 * serialization stores the object reference as a string and rebuilds the delegate from it.
 */
package renroZo;

public class _rsCGManagerStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements renroZo.rsCGManager
{
  
    
    public _rsCGManagerStub()
    {
        super();
    }

    public _rsCGManagerStub(org.omg.CORBA.portable.Delegate delegate)
    {
        _set_delegate(delegate);
    }

    public renroZo.rsConsistencyGroup getConsistencyGroup(String __ID)
    {
		org.omg.CORBA.portable.InputStream in = null;
		try {
	    org.omg.CORBA.portable.OutputStream out = null;
	    try {
	        // The true flag asks for a reply, so the call waits for the server to answer.
	        out = this._request("getConsistencyGroup", true);
       		out.write_string(__ID);
	        in = this._invoke(out);
	        renroZo.rsConsistencyGroup $result = renroZo.rsConsistencyGroupHelper.read(in);
	        return $result;
	    }        catch (org.omg.CORBA.portable.ApplicationException $ex) {
	        in = $ex.getInputStream();
	        String _id = $ex.getId();
	        // No user exceptions are declared, so any application exception is reported as MARSHAL
	        // carrying its repository id.
	        throw new org.omg.CORBA.MARSHAL(_id);
	    }        catch (org.omg.CORBA.portable.RemarshalException $rm) {
	        // Retries by calling itself with the same argument, and each further
	        // RemarshalException adds one more attempt.
	        return getConsistencyGroup(__ID        );
	    }    } finally {
	        // Runs on every exit path, so the reply stream is handed back after a result, an
	        // exception or a retry.
	        this._releaseReply(in);
	    } } // getConsistencyGroup


    public void deviceSuspended(String __ID,boolean __suspended, int __cgID,  int __deviceID) 
    {
        org.omg.CORBA.portable.InputStream in = null;
        org.omg.CORBA.portable.OutputStream out = null;
        try 
        {
            out = this._request("deviceSuspended", true);
            out.write_string(__ID);
            out.write_boolean(__suspended);
            // The order string, boolean, long, long must match the reads in the skeleton's case 1.
            out.write_long(__cgID);
            out.write_long(__deviceID);
            
            in = this._invoke(out);
            return;
        }        
        catch (org.omg.CORBA.portable.ApplicationException $ex) 
        {
            in = $ex.getInputStream();
            String _id = $ex.getId();
            throw new org.omg.CORBA.MARSHAL(_id);
        }        
        catch (org.omg.CORBA.portable.RemarshalException $rm) 
	    {
	        deviceSuspended(__ID, __suspended, __cgID, __deviceID);
	    } 
	    finally 
	    {
		this._releaseReply(in);
	    } 
    } // deviceSuspended

// Type-specific CORBA::Object operations
private static String[] __ids = {
    "IDL:renroZo/rsCGManager:1.0"};

public String[] _ids()
{ return (String[])__ids.clone(); }

private void readObject(java.io.ObjectInputStream s)
    {
        try {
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
