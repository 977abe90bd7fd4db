/*
 * An OutputStream whose ranged write and close run in native code from the "iit" library; the Java
 * side holds the transaction and session IDs, the intranode communication object and a native
 * handle, and funnels single-byte and whole-array writes into the native ranged write.
 */
package torrivo.server;

import java.io.IOException;
import java.io.OutputStream;

public class rsOutputStreamIntranode_J extends OutputStream
{
	// reference to native structure
	long					pNatobj;
	// reference to node specific resources
	long					pIntranodeNat;
	rsIntranodeComm_J		intranodeComm;
	// session ID
	int						iSessionID;
	int						iTransID;

	static { System.loadLibrary("iit"); }

	public rsOutputStreamIntranode_J()		throws Exception
	{
		pNatobj = 0;
		pIntranodeNat = 0;
		intranodeComm = null;
		iSessionID = 0;
		iTransID = 0;
	}

	public rsOutputStreamIntranode_J(int iTransID, int iSessionID, 
			rsIntranodeComm_J intranodeComm, long pIntranodeNat)	
			throws Exception
	{
		pNatobj = 0;
		this.pIntranodeNat = pIntranodeNat;
		this.intranodeComm = intranodeComm;
		this.iSessionID = iSessionID;
		this.iTransID = iTransID;

		// Only this constructor calls the native setup; the no-argument constructor leaves every
		// field zero or null.
		createNative(iTransID, iSessionID, intranodeComm, pIntranodeNat);
	}

	public void finalize()
	{
		if (pNatobj != 0L) {}
	}

	public void close()		throws IOException
	{
		close(0);
	}

	public native void close(int c)		throws IOException;
	
	public void write(int b)	throws IOException
	{
		byte bytearray[] = new byte[8];	// tmp buffer to hold data
		bytearray[0] = (byte)b;
		// Only the first byte of the eight-byte buffer is sent, since the length passed is 1.
		write(bytearray, 0, 1);
		bytearray = null;
	}	
	public void write(byte buff[])    throws IOException
	{
		write(buff, 0, buff.length);
	}
	public native void write(byte buff[], int off, int len)   throws IOException;

	private native int createNative(int transID, int sessionID, 
			rsIntranodeComm_J intranodeComm, long pIntranodeNat)	
			throws Exception;
	public native int destroyNative()		throws Exception;

	private void outSleep(int msec)
	{
		try {
			Thread.sleep(msec);
		} catch (Exception e) {}
	}
}
