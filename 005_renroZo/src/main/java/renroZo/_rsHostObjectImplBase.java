/*
 * Dispatches rsHostObject requests to the subclass. _invoke finds the case for the operation name
 * in _methods, reads the arguments that case needs, calls the abstract method and creates the
 * reply.
 */
package renroZo;

import renroZo.rsHostObjectPackage.rsHostObjectStringListHelper;

/**
 * Server-side skeleton for rsHostObject: _invoke reads the arguments in the order that
 * _rsHostObjectStub writes them, calls the servant and writes the result.
 */
public abstract class _rsHostObjectImplBase
  extends org.omg.CORBA.portable.ObjectImpl
  implements rsHostObject, org.omg.CORBA.portable.InvokeHandler
{
  /**
   * Filled once at class load; each number selects a case in _invoke.
   */
  private static java.util.Hashtable _methods = new java.util.Hashtable ();
  static
  {
    _methods.put ("addVolume", new java.lang.Integer (0));
    _methods.put ("getVolumeList", new java.lang.Integer (1));
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = (java.lang.Integer)_methods.get ($method);
    // An unknown operation fails with BAD_OPERATION before any argument is read.
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // renroZo/rsHostObject/addVolume
       {
         // The stream carries no field names, so the four strings must be read in this exact
         // order; the volume number travels as text here.
         String vpathName = in.read_string ();
         String pcuName = in.read_string ();
         String logicalAddress = in.read_string ();
         String volumeNumber = in.read_string ();
         this.addVolume (vpathName, pcuName, logicalAddress, volumeNumber);
         // addVolume returns nothing, so the reply stays empty.
         out = $rh.createReply ();
         break;
       }

       case 1:  // renroZo/rsHostObject/getVolumeList
       {
         String $result[] = null;
         $result = this.getVolumeList ();
         out = $rh.createReply ();
         // The result is written with rsHostObjectStringListHelper; the receiving side must decode
         // it with the matching read.
         rsHostObjectStringListHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsHostObject:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

} // class _rsHostObjectImplBase
