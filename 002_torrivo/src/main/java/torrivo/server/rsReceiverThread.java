package torrivo.server;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;

// individual thread to receive and handle communications with a single client
class rsReceiverThread extends Thread
{
	// member variables
	private rsDataReceiver drParent;		// data receiver object for this thread
	private Socket socLink;					// connection to client
	private ObjectInputStream oisRead;		// input stream resulting from the connection
	private ObjectOutputStream oosWrite;	// output stream resulting from the connection


	// constructor
	rsReceiverThread(rsDataReceiver drParentIn, Socket socIn)
	{
		drParent = drParentIn;
		socLink = socIn;
		oisRead = null;
		oosWrite = null;
	}

	
	// main function
	public void run()
	{
		Object oRecd = null, oSend = null;

		try
		{
			// read information from the client socket
			oisRead = new ObjectInputStream(socLink.getInputStream());
			// The input stream above waits for the client's stream header while being built, so
			// the client must open its output stream first; the client timeout bounds that wait.
			oosWrite = new ObjectOutputStream(socLink.getOutputStream());
			oRecd = oisRead.readObject();

			// call the information provider to process the request
			oSend = drParent.infoProvider().processRequest(oRecd);

			// write the response through the client socket (flushed when the stream is closed)
			oosWrite.writeObject(oSend);
		}

		// catch read and write errors, and then notify the information provider of the error
		catch (Exception enx)
		{
			// NOTE: this is not quite right since readObject can throw parm errors too
			int iError = (oRecd == null) ? rsDataReceiver.status_read : rsDataReceiver.status_write;

			// A failure before any object is read counts as a read error; anything after,
			// including a failure in the provider, counts as a write error.
			drParent.infoProvider().errorNotification(iError, enx);
			// ORs into the parent's status, so errors from separate connections accumulate.
			drParent.iStatus |= iError;
		}

		finally
		{
			// The response is flushed only when cleanUp closes the output stream, so cleanUp must
			// run on every path.
			cleanUp();
		}
	}


	// cleanup support method - closes the streams and the socket, ignoring errors
	private void cleanUp()
	{
		try
		{
			// Each close has its own try so that one failure does not leave the other resources
			// open.
			if (oisRead != null)
				oisRead.close();
		}

		catch (IOException ioex)
		{
			// no action
		}

		try
		{
			if (oosWrite != null)
				oosWrite.close();
		}

		catch (IOException ioex)
		{
			// no action
		}

		try
		{
			if (socLink != null)
				socLink.close();
		}

		catch (IOException ioex)
		{
			// no action
		}

		oisRead = null;
		oosWrite = null;
		socLink = null;
	}
}
