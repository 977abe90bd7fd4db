/*
 * Acts as the calling-side proxy for rsAppletStatus. Each method asks the inherited ObjectImpl
 * delegate for a request named after the operation, with a reply expected. It writes any
 * arguments, sends the request, and reads the typed result from the reply stream. An application
 * exception is turned into MARSHAL carrying the exception's id. A RemarshalException makes the
 * method call itself again with the same arguments, and every exit path hands the reply stream
 * back through _releaseReply. Java serialization stores the object reference as a string and
 * rebuilds the delegate from it through ORB.init().
 */
package renroZo;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

import renroZo.rsAppletStatusPackage.rsAppletStatusStringListHelper;

public class _rsAppletStatusStub
  extends ObjectImpl
  implements rsAppletStatus
{
  /**
   * Leaves the stub with no delegate. One must be attached, by _set_delegate or by
   * deserialization, before any remote call is made.
   */
  public _rsAppletStatusStub()
  {
  }
  public _rsAppletStatusStub(Delegate delegate)
  {
    _set_delegate(delegate);
  }
  /**
   * The pattern here repeats in every method below. _request with true marks the call as expecting
   * a reply, and _invoke sends it and blocks until the reply stream comes back.
   */
  public void refresh()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("refresh", true);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       refresh();
    } finally {
       // Runs after success, after an application exception and after a retry, so each reply
       // stream obtained is released.
       _releaseReply(_in);
    }
  }
  public void refreshTasks()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("refreshTasks", true);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       refreshTasks();
    } finally {
       _releaseReply(_in);
    }
  }
  public void reinitialize()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("reinitialize", true);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       reinitialize();
    } finally {
       _releaseReply(_in);
    }
  }
  public void refreshServer()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("refreshServer", true);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       refreshServer();
    } finally {
       _releaseReply(_in);
    }
  }
  public void shutdown()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("shutdown", true);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       shutdown();
    } finally {
       _releaseReply(_in);
    }
  }
  public void taskCompleted(String[] $task )
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("taskCompleted", true);
       // The list is written after the request is created and before it is sent. The receiving
       // side reads it in that same position.
       rsAppletStatusStringListHelper.write (_out, $task);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       taskCompleted($task        );
    } finally {
       _releaseReply(_in);
    }
  }
  public int getClientIndex()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientIndex", true);
       _in = _invoke(_out);
       // Reads the 32-bit long that the receiving side wrote with write_long, so the result keeps
       // its full int range.
       int $result = _in.read_long();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       // The retried call's result is returned directly, so the caller never sees the remarshal.
       return getClientIndex();
    } finally {
       _releaseReply(_in);
    }
  }
  public int getClientSubindex()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientSubindex", true);
       _in = _invoke(_out);
       int $result = _in.read_long();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientSubindex();
    } finally {
       _releaseReply(_in);
    }
  }
  public int getClientType()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientType", true);
       _in = _invoke(_out);
       int $result = _in.read_long();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientType();
    } finally {
       _releaseReply(_in);
    }
  }
  public int getClientVersionNumber()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientVersionNumber", true);
       _in = _invoke(_out);
       int $result = _in.read_long();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientVersionNumber();
    } finally {
       _releaseReply(_in);
    }
  }
  public String getClientVersionString()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientVersionString", true);
       _in = _invoke(_out);
       // The string result is read from the reply after _invoke returns normally.
       String $result = _in.read_string();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientVersionString();
    } finally {
       _releaseReply(_in);
    }
  }
  public String getClientCreateString()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientCreateString", true);
       _in = _invoke(_out);
       String $result = _in.read_string();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientCreateString();
    } finally {
       _releaseReply(_in);
    }
  }
  public String getClientSubindexName()
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("getClientSubindexName", true);
       _in = _invoke(_out);
       String $result = _in.read_string();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return getClientSubindexName();
    } finally {
       _releaseReply(_in);
    }
  }
  public boolean hasClientFeature(int $feature )
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("hasClientFeature", true);
       // The feature number is the only argument, written as a 32-bit long before the request is
       // sent. The boolean reply is read afterwards.
       _out.write_long($feature );
       _in = _invoke(_out);
       boolean $result = _in.read_boolean();
       return $result;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       return hasClientFeature($feature        );
    } finally {
       _releaseReply(_in);
    }
  }
  public void enqueueEvent(String[] $event )
  {
    InputStream _in = null;
    try {
       OutputStream _out = _request("enqueueEvent", true);
       // The event list is written with the same helper the receiving side uses to read it, so
       // both agree on the encoding.
       rsAppletStatusStringListHelper.write (_out, $event);
       _in = _invoke(_out);
       return;
    } catch(ApplicationException _ex) {
       _in = _ex.getInputStream();
       String _id = _ex.getId();
       throw new MARSHAL(_id);
    } catch(RemarshalException _rm) {
       enqueueEvent($event        );
    } finally {
       _releaseReply(_in);
    }
  }
  /**
   * Holds the single repository id this proxy claims. Unlike the base class on the receiving side,
   * _ids returns a clone, so callers cannot alter this shared array.
   */
  private static String[] __ids = {
    "IDL:renroZo/rsAppletStatus:1.0"};
  public String[] _ids()
  {
    return (String[])__ids.clone();
  }
  /**
   * Reverses writeObject by reading the stringified reference and resolving it with the singleton
   * ORB from ORB.init(). The stub then adopts the delegate of the resulting object. The cast
   * assumes that object is an ObjectImpl. If reading throws IOException, the exception is dropped
   * and no delegate is set.
   */
  private void readObject(java.io.ObjectInputStream s)
  {
    try {
      String str = s.readUTF();
      org.omg.CORBA.Object obj = ORB.init().string_to_object(str);
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
      _set_delegate(delegate);
    } catch (java.io.IOException e) {
    }
  }
  /**
   * Writes the reference as one UTF string, which writeUTF limits to 65535 encoded bytes. An
   * IOException raised while writing is dropped.
   */
  private void writeObject(java.io.ObjectOutputStream s)
  {
    try {
      ORB orb = ORB.init();
      String str = orb.object_to_string(this);
      s.writeUTF(str);
    } catch (java.io.IOException e) {
    }
  }
}
