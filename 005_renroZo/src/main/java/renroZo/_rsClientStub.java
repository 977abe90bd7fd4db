/*
 * Every call opens a request with a reply expected, sends it with _invoke and reads the result
 * inside the same try block. An ApplicationException becomes a MARSHAL carrying the exception's
 * id, and a RemarshalException makes the method call itself again. The finally block passes the
 * reply stream, or null, to _releaseReply.
 */
package renroZo;

/**
 * Client-side CORBA stub for rsClient: each operation writes its request and reads the reply in
 * the order that _rsClientImplBase uses.
 */
public class _rsClientStub extends org.omg.CORBA.portable.ObjectImpl implements renroZo.rsClient
{
  /**
   * Leaves the stub without a delegate; its operations cannot reach a server until _set_delegate
   * installs one.
   */
  public _rsClientStub ()
  {
  }

  /**
   * Binds the stub to a delegate that every later _request and _invoke goes through.
   */
  public _rsClientStub (org.omg.CORBA.portable.Delegate delegate)
  {
    super ();
    _set_delegate (delegate);
  }

  /**
   * No arguments are written; the reply holds one IDL long, returned as the int.
   */
  public int getIdentification ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      $in = _invoke (_request ("getIdentification", true));
      return $in.read_long ();
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      // Storing the exception's stream lets finally release it; no user exception is decoded here,
      // so any application exception surfaces as MARSHAL.
      $in = $ex.getInputStream ();
      throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      // The ORB asked for the request to be sent again, so the whole call is repeated with a fresh
      // request.
      return getIdentification ();
    } finally {
      _releaseReply ($in);
    }
  } // getIdentification

  /**
   * Waits for the reply even though nothing is returned, because the request is made with a
   * response expected.
   */
  public void heartBeat ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      $in = _invoke (_request ("heartBeat", true));
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      heartBeat ();
    } finally {
      _releaseReply ($in);
    }
  } // heartBeat

  public String[] getCompletedTasks ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      $in = _invoke (_request ("getCompletedTasks", true));
      // The count read first sizes the array and then bounds the loop; a count of zero gives an
      // empty array.
      String $result[] = new String[$in.read_long ()];
      for (int i = 0; i < $result.length; ++i)
        $result[i] = $in.read_string ();
      return $result;
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getCompletedTasks ();
    } finally {
      _releaseReply ($in);
    }
  } // getCompletedTasks

  public int getServerVersionNumber ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      $in = _invoke (_request ("getServerVersionNumber", true));
      return $in.read_long ();
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getServerVersionNumber ();
    } finally {
      _releaseReply ($in);
    }
  } // getServerVersionNumber

  public String getServerVersionString ()
  {
    org.omg.CORBA.portable.InputStream $in = null;
    try {
      $in = _invoke (_request ("getServerVersionString", true));
      return $in.read_string ();
    } catch (org.omg.CORBA.portable.ApplicationException $ex) {
      $in = $ex.getInputStream ();
      throw new org.omg.CORBA.MARSHAL ($ex.getId ());
    } catch (org.omg.CORBA.portable.RemarshalException $rm) {
      return getServerVersionString ();
    } finally {
      _releaseReply ($in);
    }
  } // getServerVersionString

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:renroZo/rsClient:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }
} // class _rsClientStub
