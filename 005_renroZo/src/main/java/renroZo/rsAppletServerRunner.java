/*
 * Command-line entry point that connects to the main server as an application, fetches its task
 * manager and runs an rsAppletServer thread on the chosen port until that thread ends. Arguments
 * are parsed into server name, credentials and port, and either the given credentials or a default
 * pair go to rsClientImpl. Any startup failure ends the VM with status 12, and normal completion
 * exits with 0.
 */
package renroZo;

import com.ibm.CORBA.iiop.ORB;

import java.util.StringTokenizer;

class rsAppletServerRunner {
  private int             appletServerPort;
  private String          serverName;
  private rsClientImpl    client;
  private rsVSServer      server;
  private rsTaskManager   taskManager;
  private rsAppletServer  appletServer;
  private ORB orb;
  private String[]        newArgs;
  private String          userName;
  private String          passWord;

  public rsAppletServerRunner() {
    appletServerPort = rsCommon.APPLETSERVER_PORT;
    serverName = "undefined";
    userName = "undefined";
    passWord = "undefined";
  }

  public static void main(String[] args) {
    try {
      rsAppletServerRunner runner = new rsAppletServerRunner();

      for (int i = 0; i < args.length; i++) {
	// Arguments look like -Key=value. The first token splits on space, dash and equals, but the
	// value token splits only on space and equals, so dashes survive in values: -Server=my-host
	// gives key Server and value my-host. Unknown keys are ignored.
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
	  System.out.println("rsAppletRunner: Using server name " +
			     runner.serverName);
	} else if (key.equals("Username")) {
	  runner.userName = value;
	} else if (key.equals("Password")) {
	  runner.passWord = value;
	} else if (key.equals("AppletServerPort")) {
	  runner.appletServerPort = Integer.parseInt(value);
	}
      }

      // Default credential arguments are appended only when neither Username nor Password was
      // given. If just one was supplied, the arguments pass through unchanged.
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
      // A failed connection exits with 12 before any task manager is requested.
      if (runner.client.connectApplicationToServer(260, runner.newArgs, true)) {
	runner.server = runner.client.getVSServer();
      } else {
	System.out.println("rsAppletRunner: Failed to connect to server");
	System.exit(12);
      }

      runner.taskManager = rsTaskManagerHelper.
	narrow(runner.server.getTaskManager());
      System.out.println("rsAppletRunner: Got task manager reference");

      try {
	runner.appletServer = new rsAppletServer(runner.orb,
						 runner.appletServerPort,
						 runner.server,
						 runner.taskManager);
	runner.appletServer.start();
      } catch (Exception e) {
	System.out.println("rsAppletRunner: Exception occurred starting AppletServer");
	e.printStackTrace();

	System.exit(12);
      }

      // Wait for the server thread to complete
      try {
	// join blocks main until the applet server thread finishes, which is what keeps the process
	// running.
	runner.appletServer.join();
      } catch (Exception e) {
      }

      System.out.println("rsAppletRunner: Shutdown complete");
      System.exit(0);
    } catch (Throwable t) {
      // Output any errors to standard error and exit the VM
      rsCommon.timeStamp("rsAppletRunner: " +
			 "Exit due to following exception/error.");
      t.printStackTrace();
      System.exit(12);
    }
  }
}
