/*
 * Opens a socket to the applet server and exchanges serialized rsAppletRequest objects over it.
 * connectToServer must succeed before transmit. Each transmit writes one request and, unless that
 * request asks to disconnect, blocks for one reply. disconnect closes the streams, so later
 * transmits fail until the next successful connect.
 */
package renroZo;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;

public class rsAppletServerConnection {
  private String              serverName;
  private int                 appletServerPort                           = rsCommon.APPLETSERVER_PORT; // Applet server port
  private rsAppletRequest     ar;
  private Socket              appletServer;
  private ObjectOutputStream  os;
  private ObjectInputStream   is;
  private boolean             connectedToServer                          = false;
  private boolean             verbose                                    = false;

  public rsAppletServerConnection(String ServerName, int AppletServerPort, boolean Verbose) {
    verbose = Verbose;
    serverName = ServerName;
    // A port of zero or less keeps the default from rsCommon, so callers can pass 0 to mean the
    // default.
    if (AppletServerPort > 0) {
      appletServerPort = AppletServerPort;
    }
  }

  public rsAppletServerConnection(String ServerName, int AppletServerPort) {
    serverName = ServerName;
    if (AppletServerPort > 0) {
      appletServerPort = AppletServerPort;
    }
  }

  public boolean connectToServer() {
    try {
      Socket socket = new Socket(serverName, appletServerPort); // Connect to server with specified port
      // The output stream is built, and its header sent, before the input stream, because the
      // ObjectInputStream constructor blocks until it has read the peer's header.
      os = new ObjectOutputStream(socket.getOutputStream()); // Create output stream with server connection
      try {
	// Use stream protocol version 1 where the runtime supports it
	Class c = Class.forName("java.io.ObjectOutputStream");
	// Reflection keeps this working on runtimes without protocol versions, and any lookup or
	// invocation failure leaves the stream on its default protocol. The call comes before any
	// object is written, which useProtocolVersion requires.
	Field f = c.getField("PROTOCOL_VERSION_1");
	Integer intObject = new Integer(f.getInt(os));
	Method m = c.getMethod("useProtocolVersion",new Class[]{int.class});
	m.invoke(os, new Object[]{intObject});
      } catch(java.lang.NoSuchFieldException java12) {
	// Protocol versions not available
      } catch(java.lang.NoSuchMethodException java12) {
	// Protocol versions not available
      } catch(Exception e) {
      }
      is = new ObjectInputStream(socket.getInputStream()); // Create input stream with server connection

    } catch (Exception e) {
      System.out
	.println("rsAppletServerConnection: Failed to connect to Applet Server.  Server could be down or not configured");
      return false;
    }
    // Reached only once both streams exist, so transmit never runs on a half-built connection.
    connectedToServer = true;
    return connectedToServer;
  }

  public void disconnect() {
    if (connectedToServer == false) {
      return;
    }
    connectedToServer = false;

    // Try and close the os, is, and appletServer
    try {
      os.close();
    } catch (Exception e1) {
    }

    try {
      is.close();
    } catch (Exception e2) {
    }

    try {
      appletServer.close();
    } catch (Exception e3) {
    }
  }

  /**
   * Sends ar[0] and stores the reply in ar[1], so the array needs at least two slots. It is
   * synchronized so concurrent callers cannot interleave one request with another's reply. Errors
   * use distinct rsServerException codes: 9 when not connected, 6 on write and 5 on read.
   */
  public synchronized void transmit(rsAppletRequest[] ar)
    throws rsServerException {

    if (!connectedToServer) {
      throw new rsServerException(9, 0, null);
    }

    // Send the client status message to the server
    try {
      os.writeObject(ar[0]);
      os.flush();
      // reset drops the stream's record of objects already sent, so a request object that is
      // reused and changed between calls is written in full again, not as a back-reference to its
      // earlier state.
      os.reset();
    } catch (Exception e) {
      System.out
	.println("rsAppletServerConnection: Lost contact with server during transmit write");
      throw new rsServerException(6, 0, null);
    }

    // A disconnect request expects no reply, so ar[1] is left untouched.
    if (ar[0].disconnect) {
      return;
    }

    try {
      ar[1] = (rsAppletRequest) is.readObject();
    } catch (Exception e) {
      System.out
	.println("rsAppletServerConnection: Lost contact with server during transmit read");
      throw new rsServerException(5, 0, null);
    }
  }

  public boolean connectedToServer() {
    return connectedToServer;
  }
}
