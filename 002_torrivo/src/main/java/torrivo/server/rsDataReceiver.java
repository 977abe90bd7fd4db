package torrivo.server;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ServerSocket;
import java.net.Socket;

// Listens on a server socket and hands each incoming connection to its own
//   receiver thread, which reads one request, passes it to the information
//   provider and writes back the response.
public class rsDataReceiver implements Runnable
{
	// member variables
	private int iPortNumber;			// port number to receive messages on
	private int iQueueLength;			// number of pending connection requests
	private rsInfoProvider iprCallBack;	// information provider for receiver
	private int iServerTimeOut;			// time out to check for new requests, in ms
	private int iClientTimeOut;			// time out waiting for client's end, in ms

	private ServerSocket ssocListener;	// stream socket to listen on

	// status code for the receiver
	int iStatus;		// status of the receiver

	private volatile boolean bShutdown;	// true if require shutdown
	private volatile boolean bRestart = false;	// true if need to (re)start

	// default values
	private final static int iDefaultServerTimeOut = 60000;		// one full minute
	private final static int iDefaultClientTimeOut = 15000;		// 15 seconds

	// status values a receiver can have
	public final static int status_ok = 0x00;		// receiver OK
	/**
	 * Status values are single bits: receiver threads OR status_read and status_write into
	 * iStatus, so several can be set at once, and none are ever cleared until the next initialize.
	 */
	public final static int status_init = 0x01;		// problem setting up initially
	public final static int status_accept = 0x02;	// problem accepting a connection
	public final static int status_read = 0x04;		// problem reading request
	public final static int status_write = 0x08;	// problem writing response


	// constructor
	public rsDataReceiver(rsInfoProvider iprCB, int iPort, int iQueue)
	{
		bShutdown = false;

		iprCallBack = iprCB;
		iPortNumber = iPort;
		iQueueLength = iQueue;
		iServerTimeOut = iDefaultServerTimeOut;
		iClientTimeOut = iDefaultClientTimeOut;
		ssocListener = null;
		iStatus = status_ok;
	}


	// destructor
	public void finalize()
	{
		shutdown();
	}


	// get accessors
	// returns the bound port while listening, otherwise the requested one
	public final int portNumber() { return ssocListener != null ? currentPort() : effectivePort(); }
	/**
	 * Returns 0 whenever no listener is open, whether before run, between restarts or after a
	 * failed bind.
	 */
	public final int currentPort() { return ssocListener != null ? ssocListener.getLocalPort() : 0; }
	public final int effectivePort() { return iPortNumber; }						// returns the port asked for by the host
	public final int queueLength() { return iQueueLength; }
	public final int serverTimeOut() { return iServerTimeOut; }
	public final int clientTimeOut() { return iClientTimeOut; }
	public final boolean isRestartOn() { return bRestart; }
	public final boolean isShutdownOn() { return bShutdown; }
	public final int status() { return iStatus; }


	// package only access method for the info provider
	final rsInfoProvider infoProvider()
	{
		return iprCallBack;
	}


	// set accessors
	public void setPortNumber(int iPort) { iPortNumber = iPort; }
	/**
	 * Port and queue length are read only in initialize, so new values apply after the next
	 * restart.
	 */
	public void setQueueLength(int iQueue) { iQueueLength = iQueue; }
	/**
	 * The server timeout is applied only in initialize, so it takes effect after a restart; the
	 * client timeout is read for each accepted connection.
	 */
	public synchronized void setServerTimeOut(int iTimeOut) { iServerTimeOut = iTimeOut; }
	public synchronized void setClientTimeOut(int iTimeOut) { iClientTimeOut = iTimeOut; }


	// signal to shutdown
	public synchronized void shutdown()
	{
		bShutdown = true;
	}


	// force a graceful restart after the next time out
	public synchronized void restart()
	{
		bRestart = true;
	}


	// main function
	// NOTE: classes which inherit from this may override this method or
	//   the separately called monitor() function
	public void run()
	{
		synchronized (this)
		{
			// Forces at least one pass of the outer loop; initialize clears the flag again.
			bRestart = true;
		}

		while (bRestart)
		{
			initialize();

			// A restart leaves this loop, closes the listener and re-enters initialize with the
			// current settings; shutdown ends both loops.
			while (!bShutdown && !bRestart)
			{
				listen();
				monitor();
			}

			cleanUp();
		}
	}


	// initialize connection
	private final synchronized void initialize()
	{
		try
		{
			// set up the listener
			bShutdown = false;
			bRestart = false;
			iStatus = status_ok;
			ssocListener = new ServerSocket(iPortNumber, iQueueLength);
			// accept blocks for at most this many ms (60000 by default), so shutdown or restart is
			// noticed within that time.
			ssocListener.setSoTimeout(iServerTimeOut);
		}

		catch(IOException ioe)
		{
			iStatus = status_init;
			// A failed bind sets shutdown, so the inner loop is skipped and, with bRestart cleared
			// above, run ends unless restart() is called meanwhile.
			bShutdown = true;

			// notify the information provider of the error
			iprCallBack.errorNotification(iStatus, ioe);
		}
	}


	// listen for connection
	private final void listen()
	{
		try
		{
			// set up the listener
			rsReceiverThread rttClient;
			Socket socServer;
			// On timeout accept throws SocketTimeoutException, an InterruptedIOException, which is
			// ignored so the loop can recheck its flags.
			socServer = ssocListener.accept();

			// once connected, start a thread to service and continue
			if (socServer != null)
			{
				rttClient = new rsReceiverThread(this, socServer);
				// Set before the thread starts so the timeout already applies to its first read.
				socServer.setSoTimeout(iClientTimeOut);
				rttClient.start();
			}
		}

		// ignore the timeout expired messages
		catch (InterruptedIOException iioe)
		{
			// do nothing
		}

		// notify the provider of other errors
		catch(IOException ioe)
		{
			iStatus = status_accept;

			// print stack trace
			ioe.printStackTrace();
			// Any other accept failure reopens the listener through a restart.
			bRestart = true;

			// notify the information provider of the error
			iprCallBack.errorNotification(iStatus, ioe);
		}
	}


	// monitor loop - should be overridable by inheriting classes
	protected void monitor()
	{
	}


	// clean up
	private final synchronized void cleanUp()
	{
		try
		{
			if (ssocListener != null)
				ssocListener.close();
		}

		catch (IOException ioex)
		{
			// no action
		}

		ssocListener = null;
	}

}
