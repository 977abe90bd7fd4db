/*
 * Server-side skeleton for rsCGManager. The ORB passes an operation name and a request stream to
 * _invoke, which turns the name into a case index through the static _methods table. The chosen
 * case reads the arguments in wire order, calls the abstract method a subclass supplies, and
 * writes any result into the reply. A name not in the table raises BAD_OPERATION.
 */
package renroZo;

public abstract class _rsCGManagerImplBase 
extends org.omg.CORBA.portable.ObjectImpl
implements renroZo.rsCGManager, org.omg.CORBA.portable.InvokeHandler
{
  
    public abstract renroZo.rsConsistencyGroup getConsistencyGroup(String ID);
    public abstract void deviceSuspended(String ID, boolean suspended, int cgID, int deviceID);
    
    /**
     * Maps each operation name to a switch case in _invoke, so every number here must match its
     * case label.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    static
    {
	_methods.put("getConsistencyGroup", new Integer(0));
	_methods.put("deviceSuspended", new Integer(1));
    }
    
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
						       org.omg.CORBA.portable.InputStream in,
						       org.omg.CORBA.portable.ResponseHandler $rh)
    {
		org.omg.CORBA.portable.OutputStream out = $rh.createReply();
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		if (__method == null)
	    	throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

		switch (__method.intValue())
	    {
			case 0:
	    	{
				String __ID = in.read_string();
				
				
				renroZo.rsConsistencyGroup $result = null;
				$result = this.getConsistencyGroup(__ID);
				renroZo.rsConsistencyGroupHelper.write(out, $result);
				break;
	    	}

			case 1:
	    	{
				String __ID = in.read_string();
				boolean __suspended = in.read_boolean();
				// These two longs are passed by position as cgID and deviceID, so they must be
				// read in the same order the caller wrote them.
				int __startMon = in.read_long();
				int __endMon = in.read_long();
				this.deviceSuspended(__ID, __suspended, __startMon, __endMon);
				break;
	    	}
	    	
			default:
	    	throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	    }
	     
		return out;
    } // _invoke
    
    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:renroZo/rsCGManager:1.0"};
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids()
    { return __ids; }
    
} // class _rsCGManagerImplBase
