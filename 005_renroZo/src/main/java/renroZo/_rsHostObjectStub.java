/*
 * Client-side CORBA stub that forwards rsHostObject calls to a remote object through the delegate
 * set by the constructor or by deserialization. Each call opens a named request, writes its string
 * arguments in order, invokes it and releases the reply in finally. Server exceptions become
 * MARSHAL carrying the exception id. A remarshal request repeats the call.
 */
package renroZo;

import renroZo.rsHostObjectPackage.rsHostObjectStringListHelper;

public class _rsHostObjectStub
        extends org.omg.CORBA.portable.ObjectImpl
        implements renroZo.rsHostObject
{

    public _rsHostObjectStub()
    {
    }

    /**
     * The no-arg constructor leaves the delegate unset until readObject or _set_delegate supplies
     * one.
     */
    public _rsHostObjectStub(org.omg.CORBA.portable.Delegate delegate) {
        super();
        _set_delegate(delegate);
    }

    public void addVolume(String s, String s1, String s2, String s3) {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            // The true flag means a reply is expected, so _invoke waits for the server even though
            // nothing is returned.
            org.omg.CORBA.portable.OutputStream out = _request("addVolume", true);
            // Arguments must be written in the order the server reads them.
            out.write_string(s);
            out.write_string(s1);
            out.write_string(s2);
            out.write_string(s3);
            in = _invoke(out);
            return;
        } catch (org.omg.CORBA.portable.ApplicationException apperr) {
            in = apperr.getInputStream();
            String id = apperr.getId();
            // Any application exception is reported as MARSHAL with its repository id.
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalerr) {
            // the ORB asked for the request to be sent again
            addVolume(s, s1, s2, s3);
            return;
        } finally {
            // The reply is released after success, exception or retry; in is still null if _invoke
            // threw.
            _releaseReply(in);
        }
    }

    public String[] getVolumeList() {
        org.omg.CORBA.portable.InputStream in = null;
        try {
            org.omg.CORBA.portable.OutputStream out = _request("getVolumeList", true);
            in = _invoke(out);
            String[] _result = rsHostObjectStringListHelper.read(in);
            return _result;
        } catch (org.omg.CORBA.portable.ApplicationException apperr) {
            in = apperr.getInputStream();
            String id = apperr.getId();
            throw new org.omg.CORBA.MARSHAL(id);
        } catch (org.omg.CORBA.portable.RemarshalException remarshalerr) {
            // the ORB asked for the request to be sent again
            return getVolumeList();
        } finally {
            _releaseReply(in);
        }
    }

    private static String[] __ids = {
        "IDL:renroZo/rsHostObject:1.0"};

    public String[] _ids()
    {
        // A copy is returned so callers cannot alter the shared static array.
        return (String[])__ids.clone();
    }

    private void readObject(java.io.ObjectInputStream s) {
        try {
            String str = s.readUTF();
            // A new default ORB rebuilds the reference from its string form, and the stub adopts
            // that reference's delegate.
            org.omg.CORBA.Object obj = org.omg.CORBA.ORB.init().string_to_object(str);
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _set_delegate(delegate);
        } catch (java.io.IOException io) {
        }
    }

    private void writeObject(java.io.ObjectOutputStream s) {
        try {
            // The reference is written as one UTF string, the form readObject reads back.
            String str = org.omg.CORBA.ORB.init().object_to_string(this);
            s.writeUTF(str);
        } catch (java.io.IOException io) {
        }
    }
}
