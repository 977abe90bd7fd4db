/*
 * Command-line entry point that connects to the main server as an application, fetches its task
 * manager and runs an rsAppletStatusServer thread listening on up to two status ports, one per
 * protocol. Arguments set the server name, credentials and both ports, and the ports default to
 * rsCommon values. Startup failures exit with 12, and a finished server thread leads to exit 0.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.util.StringTokenizer;

class rsAppletStatusRunner {
  private int[]                    appletStatusPort;
  private String                   serverName;
  private rsClientImpl             client;
  private rsVSServer               server;
  private rsTaskManager            taskManager;
  private rsAppletStatusServer     appletStatus;
  private ORB orb;
  private String[]                 newArgs;
  private String                   userName;
  private String                   passWord;

  public rsAppletStatusRunner() {
    // Index 0 holds the port for the first protocol and index 1 the port for the second. The
    // status server starts no listener for a negative entry.
    appletStatusPort = new int[]{rsCommon.APPLETSTATUS_PORT1, rsCommon.APPLETSTATUS_PORT2};
    serverName = "undefined";
    userName = "undefined";
    passWord = "undefined";
  }

  public static void main(String[] args) {
    try {
      rsAppletStatusRunner runner = new rsAppletStatusRunner();

      for (int i = 0; i < args.length; i++) {
	// Same -Key=value parsing as the applet server runner: -AppletStatusPort2=7001 yields key
	// AppletStatusPort2 and value 7001. A non-numeric port makes parseInt throw, which the outer
	// catch turns into exit 12.
	StringTokenizer argToken = new StringTokenizer(args[i], " -=");
	String key = null;
	String value = null;

	if (argToken.hasMoreTokens()) {
	  key = argToken.nextToken();
	  if (argToken.hasMoreTokens()) {
	    value = argToken.nextToken(" =");
	  }
	}

	if (key.equals("Server")) {
	  runner.serverName = value;
	  System.out.println("rsAppletStatusRunner: Using server name " +
			     runner.serverName);
	} else if (key.equals("Username")) {
	  runner.userName = value;
	} else if (key.equals("Password")) {
	  runner.passWord = value;
	} else if (key.equals("AppletStatusPort1") ||
		   key.equals("AppletStatusPort")) {
	  // Port for the first protocol
	  runner.appletStatusPort[0] = Integer.parseInt(value);
	} else if (key.equals("AppletStatusPort2")) {
	  // Port for the second protocol
	  runner.appletStatusPort[1] = Integer.parseInt(value);
	}
      }

      // Default credentials are appended only when neither Username nor Password was supplied.
      if (runner.userName.equals("undefined") &&
	  runner.passWord.equals("undefined")) {
	runner.newArgs = new String[(args.length + 2)];
	for (int i = 0; i < args.length; i++) {
	  runner.newArgs[i] = args[i];
	}
	runner.newArgs[args.length] = "-Username=IBM2105";
	runner.newArgs[(args.length + 1)] = "-Password=PASSWORD_PLACEHOLDER";
      } else {
	runner.newArgs = args;
      }

      runner.client = new rsClientImpl();
      if (runner.client.connectApplicationToServer(516, runner.newArgs, true)) {
	runner.server = runner.client.getVSServer();
      } else {
	System.out.println("rsAppletStatusRunner: Failed to connect to server");
	System.exit(12);
      }

      runner.taskManager = rsTaskManagerHelper.
	narrow(runner.server.getTaskManager());
      System.out.println("rsAppletStatusRunner: Got task manager reference");

      try {
	// The status server copies the port array, so later changes to runner.appletStatusPort do not
	// reach it.
	runner.appletStatus = new rsAppletStatusServer(runner.orb,
						       runner.appletStatusPort,
						       runner.server,
						       runner.taskManager);
	runner.appletStatus.start();
      } catch (Exception e) {
	System.out.println("rsAppletStatusRunner: Exception occurred starting " +
			   "AppletStatusServer");
	e.printStackTrace();

	System.exit(12);
      }

      // Wait for the server thread to complete
      try {
	// Keeps main blocked until the status server's run returns, which happens after it has joined
	// its protocol listeners.
	runner.appletStatus.join();
      } catch (Exception e) {
      }

      System.out.println("rsAppletStatusRunner: Shutdown complete");
      System.exit(0);
    } catch (Throwable t) {
      // Output any errors to standard error and exit the VM
      rsCommon.timeStamp("rsRealControlUnitClient: " +
			 "Exit due to following exception/error.");
      t.printStackTrace();
      System.exit(12);
    }
  }
}
