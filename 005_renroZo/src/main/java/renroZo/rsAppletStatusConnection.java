/*
 * Client side of the applet status channel: a socket to the status server whose incoming objects
 * an rsStatusMessenger thread feeds into an rsAppletStatusQueue. connectToServerProt1 only reads,
 * taking its client identification from the first object the server sends. connectToServerProt2
 * opens both directions, registers a caller-chosen identification through rsRegister and records
 * the server's version. Either connect method returns at once when already connected, and
 * disconnect ends the messenger before closing the socket.
 */
package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OptionalDataException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.Socket;

public class rsAppletStatusConnection {
  private int                     clientIdentification;
  private Socket                  appletStatus;
  private ObjectInputStream       inputStatus;
  private ObjectOutputStream      outputStatus;
  private boolean                 connectedToServer           = false;
  private rsAppletServerConnection   appletServerConnection;
  private rsStatusMessenger          sm;
  private rsAppletStatusQueue        asq;
  /**
   * Used unless the constructor receives a positive port.
   */
  private int                     appletStatusPort            = rsCommon.APPLETSTATUS_PORT2; // Applet status port
  private String                  serverName;
  private boolean                 verbose                     = false;
  private rsVersion               appletStatusVersion;                // Version from server
  private rsVersion               buildVersion                = new rsVersion();

  public rsAppletStatusConnection(String ServerName, int AppletStatusPort,
				  rsAppletStatusQueue ASQ, boolean Verbose) {
    verbose = Verbose;
    serverName = ServerName;
    if (AppletStatusPort > 0) {
      appletStatusPort = AppletStatusPort;
    }
    asq = ASQ;
  }

  public rsAppletStatusConnection(String ServerName, int AppletStatusPort,
				  rsAppletStatusQueue ASQ) {
    this(ServerName, AppletStatusPort, ASQ, false);
  }

  public boolean connectToServerProt1() {
    // A second call while connected returns true without opening another socket.
    if (connectedToServer == true) {
      return connectedToServer;
    }
    if (serverName == null) {
      System.out.println("rsAppletStatusConnection: Server not specified");
      return connectedToServer;
    }

    // Connect to the Applet Status Server
    try {
      appletStatus = new Socket(serverName, appletStatusPort); // Connect to server with specified port
      if (verbose) {
	System.out.println("rsAppletStatusConnection: Successfully connected to " +
			   "Applet Status Server");
      }

      // Assign the input status stream
      inputStatus = new ObjectInputStream(appletStatus.getInputStream()); // Create input stream with server connection
    } catch (Exception e) {
      System.out.println("rsAppletStatusConnection: Failed to connect to " +
			 "Applet Status Server");
      return connectedToServer;
    }

    // Read the applet identification from the server
    try {
      // This read has to come before the messenger starts, since both consume the same input
      // stream. An object that is not an rsAppletResponse fails the cast and is reported as a
      // missing identification.
      clientIdentification = ((rsAppletResponse) inputStatus.readObject()).clientIdentification;
    } catch (Exception e) {
      System.out.println("rsAppletStatusConnection: Failed to receive client " +
			 "identification from server");
      return connectedToServer;
    }

    // Start up the rsStatusMessenger thread
    sm = new rsStatusMessenger(inputStatus, asq, verbose);
    // From here the messenger reads inputStatus, and the connected flag is set only after it is
    // running.
    sm.start();

    connectedToServer = true;
    return connectedToServer;
  }

  public boolean connectToServerProt2(int serverType, int clientIdentification) {
    if (connectedToServer == true) {
      return connectedToServer;
    }
    if (serverName == null) {
      System.out.println("rsAppletStatusConnection: Server not specified");
      return connectedToServer;
    }

    // Connect to the Applet Status Server
    try {
      appletStatus = new Socket(serverName, appletStatusPort); // Connect to server with specified port

      if (verbose) {
	System.out.println("rsAppletStatusConnection: Successfully connected to " +
			   "Applet Status Server");
      }

      // Create output stream with server connection, then use version 1
      // protocol where the runtime supports it
      outputStatus = new ObjectOutputStream(appletStatus.getOutputStream());
      try {
	Class c = Class.forName("java.io.ObjectOutputStream");
	Field f = c.getField("PROTOCOL_VERSION_1");
	Integer intObject = new Integer(f.getInt(outputStatus));
	Method m = c.getMethod("useProtocolVersion",new Class[]{int.class});
	m.invoke(outputStatus, new Object[]{intObject});
      } catch(java.lang.NoSuchFieldException java12) {
	// Protocol versions not available
      } catch(java.lang.NoSuchMethodException java12) {
      } catch(Exception e) {
      }

      // Assign the input status stream
      inputStatus = new ObjectInputStream(appletStatus.getInputStream()); // Create input stream with server connection
    } catch (Exception e) {
      System.out.println("rsAppletStatusConnection: Failed to connect to " +
			 "Applet Status Server");
      return connectedToServer;
    }

    // Register the client with the Applet Status server
    try {
      // The returned strings are read as follows: index 0 is the identification, index 1 the
      // version string and optional index 2 the version number.
      String[] strings = rsRegister.
	registerClientWithStatusServer(this, serverType,
				       clientIdentification, verbose);

      // Check the client identification
      if (strings[0].equals("undefined") ||
	  Integer.parseInt(strings[0]) != clientIdentification) {
	// Reached when the server answers undefined or echoes a different identification. A
	// non-numeric answer instead throws and is reported below as a registration failure.
	System.out.println("rsAppletStatusConnection: Failed to receive " +
			   "client identification from server");
	return connectedToServer;
      } else {
	this.clientIdentification = clientIdentification;
      }

      // Check the version string
      int versionNumber;
      // Replies with only two strings count as version 516. For example {"7", "v"} gives
      // rsVersion(516, "v"), while {"7", "v", "600"} gives 600.
      if (strings.length >= 3) {
	versionNumber = Integer.parseInt(strings[2]);
      } else {
	versionNumber = 516;
      }
      appletStatusVersion = new rsVersion(versionNumber, strings[1]);
    } catch (Exception e) {
      System.out.println("rsAppletStatusConnection: Failed to register client " +
			 "with server");
      return connectedToServer;
    }

    // Start up the rsStatusMessenger thread
    sm = new rsStatusMessenger(inputStatus, asq, verbose);
    // As in the first protocol, the messenger starts only after the handshake, here once
    // registration has returned and been checked.
    sm.start();

    connectedToServer = true;
    return connectedToServer;
  }

  public void disconnect() {
    if (connectedToServer == false) {
      return;
    }
    // Cleared first so a repeated disconnect returns at once instead of ending the messenger
    // again.
    connectedToServer = false;

    sm.end(); // Stop the status messenger thread

    // Try and close the inputStatus, and appletStatus
    try {
      inputStatus.close();
    } catch (Exception e2) {
    }

    try {
      appletStatus.close();
    } catch (Exception e3) {
    }
  }

  public Object readObject() throws OptionalDataException,
				    ClassNotFoundException, IOException {
    // Blocks until the server sends an object; once the messenger is running it reads the same
    // stream.
    return inputStatus.readObject();
  }

  public void writeObject(Object obj) throws IOException {
    // flush sends the object immediately and reset clears back-references, so each write carries
    // the object's current state. outputStatus exists only after connectToServerProt2.
    outputStatus.writeObject(obj);
    outputStatus.flush();
    outputStatus.reset();
  }

  public boolean isConnectedToServer() {
    return connectedToServer;
  }

  /**
   * Stays 0 until a connect method reads or confirms an identification.
   */
  public int getClientIdentification() {
    return clientIdentification;
  }

  /**
   * Null unless connectToServerProt2 completed registration.
   */
  public rsVersion getAppletStatusVersion() {
    return appletStatusVersion;
  }
}
