/*
 * Skeleton for rsConsistencyTask with no operations. Its name table stays empty, so _invoke
 * answers every request with BAD_OPERATION, and _ids reports the interface's repository id.
 */
package renroZo;

public abstract class _rsConsistencyTaskImplBase 
extends org.omg.CORBA.portable.ObjectImpl
implements rsConsistencyTask, org.omg.CORBA.portable.InvokeHandler
{
  
    /**
     * Nothing is ever put into this table, so every lookup in _invoke yields null.
     */
    private static java.util.Hashtable _methods = new java.util.Hashtable();
    
    public org.omg.CORBA.portable.OutputStream _invoke(String $method,
						       org.omg.CORBA.portable.InputStream in,
						       org.omg.CORBA.portable.ResponseHandler $rh)
    {
		org.omg.CORBA.portable.OutputStream out = $rh.createReply();
		java.lang.Integer __method = (java.lang.Integer)_methods.get($method);
		if (__method == null)
	    	throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
	     
		return out;
    } // _invoke
    
    // Type-specific CORBA::Object operations
    private static String[] __ids = {
        "IDL:renroZo/rsConsistencyTask:1.0"};
    
    /**
     * Returns the shared static array itself, not a copy.
     */
    public String[] _ids()
    { return __ids; }
    
} // class _rsConsistencyTaskImplBase
