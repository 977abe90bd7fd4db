/*
 * Client-side CORBA stub for the rsWebSphere interface. Each method builds a request through the
 * delegate, sends it, and reads any reply. The delegate is set by the delegate constructor or by
 * deserialization. Server application exceptions are rethrown as MARSHAL carrying the exception's
 * repository id. Java serialization stores the object reference as a string and rebuilds the
 * delegate from it on read.
 */
package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.ObjectHelper;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

public class _rsWebSphereStub extends ObjectImpl implements rsWebSphere
{

    public org.omg.CORBA.Object getVSServer()
    {
        // Repeats the whole request whenever the ORB throws RemarshalException. Every other path
        // either returns or throws.
        for(;;)
        {
            InputStream _is = null;
            try
            {
                OutputStream _os = _request("getVSServer", true);
                _is = _invoke(_os);
                org.omg.CORBA.Object _ret = ObjectHelper.read(_is);
                return _ret;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm) { }
            finally
            {
                // Runs on every exit from the try, so the reply stream is released; it is still
                // null if the invocation threw before returning.
                _releaseReply(_is);
            }
        }

    }

    public void registerVSServer(rsVSServer server)
    {
        do
        {
            InputStream _is = null;
            try
            {
                OutputStream _os = _request("registerVSServer", true);
                rsVSServerHelper.write(_os, server);
                _is = _invoke(_os);
                // The operation has no result, so the loop ends here after the finally block
                // releases the reply.
                break;
            }
            catch(ApplicationException _ex)
            {
                _is = _ex.getInputStream();
                String _id = _ex.getId();
                throw new MARSHAL(_id);
            }
            catch(RemarshalException _rm) { }
            finally
            {
                _releaseReply(_is);
            }
        } while(true);
    }

    public _rsWebSphereStub()
    {
    }

    public _rsWebSphereStub(Delegate _del)
    {
        _set_delegate(_del);
    }

    private static String __ids[] = {
        "IDL:renroZo/rsWebSphere:1.0"
    };

    public String[] _ids()
    {
        // Returns a copy, so callers cannot change the shared static array.
        return (String[])__ids.clone();
    }

    private void readObject(ObjectInputStream s)
    {
        try
        {
            String str = s.readUTF();
            // Turns the stored string back into an object reference through the ORB, and this stub
            // then adopts its delegate.
            org.omg.CORBA.Object obj = ORB.init().string_to_object(str);
            Delegate de = ((ObjectImpl)obj)._get_delegate();
            _set_delegate(de);
        }
        catch(IOException ioexception) { }
    }

    private void writeObject(ObjectOutputStream s)
    {
        try
        {
            // Counterpart of readObject, which reads this string back with readUTF.
            String str = ORB.init().object_to_string(this);
            s.writeUTF(str);
        }
        catch(IOException ioexception) { }
    }
}
