/*
 * Turns an incoming request into a call on the subclass's rsClient methods. The operation name is
 * looked up in _methods to pick a switch case. Each case calls the servant, creates the reply and
 * writes the result in the order _rsClientStub reads it.
 */
package renroZo;

/**
 * Server-side skeleton for rsClient, the object a client application connects on its ORB:
 * _invoke reads the arguments in the order that _rsClientStub writes them, calls the servant and
 * writes the result.
 */
public abstract class _rsClientImplBase
  extends org.omg.CORBA.portable.ObjectImpl
  implements rsClient, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Built once when the class loads and only read afterwards; the numbers must match the case
   * labels in _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("getIdentification", new java.lang.Integer (0));
    _methods.put ("heartBeat", new java.lang.Integer (1));
    _methods.put ("getCompletedTasks", new java.lang.Integer (2));
    _methods.put ("getServerVersionNumber", new java.lang.Integer (3));
    _methods.put ("getServerVersionString", new java.lang.Integer (4));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // Unknown names fail before any servant code runs; COMPLETED_MAYBE reports the completion
    // status as unknown.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // renroZo/rsClient/getIdentification
       {
         // The servant runs before createReply, so if it throws, this case has not started a
         // reply.
         int $result = this.getIdentification ();
         out = $rh.createReply ();
         out.write_long ($result);
         break;
       }

       case 1:  // renroZo/rsClient/heartBeat
       {
         // No value is written, but the empty reply is still created so the caller's wait for a
         // response ends.
         this.heartBeat ();
         out = $rh.createReply ();
         break;
       }

       case 2:  // renroZo/rsClient/getCompletedTasks
       {
         String $result[] = this.getCompletedTasks ();
         out = $rh.createReply ();
         // A sequence of strings: the count, then the names.
         out.write_long ($result.length);
         for (int i = 0; i < $result.length; ++i)
           out.write_string ($result[i]);
         break;
       }

       case 3:  // renroZo/rsClient/getServerVersionNumber
       {
         int $result = this.getServerVersionNumber ();
         out = $rh.createReply ();
         out.write_long ($result);
         break;
       }

       case 4:  // renroZo/rsClient/getServerVersionString
       {
         String $result = this.getServerVersionString ();
         out = $rh.createReply ();
         out.write_string ($result);
         break;
       }

       default:
         // Reached only if _methods holds a number with no matching case.
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsClient:1.0"};

  /**
   * Returns a copy, so no caller can change the shared static id array.
   */
  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

} // class _rsClientImplBase
