package renroZo;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.util.Hashtable;
import java.util.StringTokenizer;

/*
 * Subclass Thread and override the run method.
 */
class rsAppletStatusThread extends Thread {

  private Socket            theConnection;
  private int               appletIdentification;
  private int               clientIdentification;
  private rsVSServer        vs;
  private rsTaskManager     taskManager;
  private rsAppletStatusServer as;
  private rsAppletStatusQueue asq;
  private rsAppletStatusImpl tmas;
  private rsAppletResponse  ar;
  public boolean            verbose = true;
  /**
   * Three slots filled by asq.dequeue and sent with each message to the applet.
   */
  private String[]          completedTask = new String[3];
  // Repeated registration errors, one table per client version index
  public Hashtable[]        errorTable = { null, null, null, null, null, null, null, null };
  private String            messageName;
  private int               messageNumber;
  private int               serverType = 516;
  private String            threadName;
  private int               protocol;
  private rsVersion         buildVersion = new rsVersion(serverType);
  // Size of the registration result array: final and minor return codes,
  // format number, client type and client identification
  private int               MAX_RESULTS = 5;

  // takes a socket, protocol level, applet number, vitual server instance and thread server
  public rsAppletStatusThread(Socket theConnection, int protocol, int appletIdentification,
      rsVSServer vs, rsTaskManager taskManager, rsAppletStatusServer as) {
    this.theConnection = theConnection;
    this.protocol = protocol;
    this.threadName = new String("rsAppletStatusServer, Protocol " +
      Integer.toString(protocol + 1) + ": ");
    this.appletIdentification = appletIdentification;
    this.vs = vs;
    this.taskManager = taskManager;
    this.as = as;
    // initialize Hashtable array
    for(int i = 0; i < errorTable.length; i++) { errorTable[i] = new Hashtable(); }
  }

  public void run() {
    System.out.println(threadName + "APT (Applet Processing Thread) " +
        appletIdentification + " started");

    boolean isAlive = false;
    ObjectInputStream fromApplet = null;
    ObjectOutputStream toApplet = null;
        
    try {
      // Protocol 0 never reads from the client, so no input stream is made and fromApplet stays
      // null.
      if (protocol == 0) {
	// only create the object to write to the client
        toApplet   = new ObjectOutputStream(theConnection.getOutputStream());
      } else {
	// create the bi-directional object streams from the client
        fromApplet = new ObjectInputStream(theConnection.getInputStream()) {
          // Only String, renroZo classes and arrays of those or of primitives may be
          // deserialized from the applet; anything else fails the read.
          protected Class resolveClass(ObjectStreamClass desc)
              throws IOException, ClassNotFoundException {
            if (!isAppletMessageClass(desc.getName())) {
              throw new InvalidClassException(desc.getName(),
                  "class not expected in applet message");
            }
            return super.resolveClass(desc);
          }
        };
        toApplet   = new ObjectOutputStream(theConnection.getOutputStream());
      }
    } 
    catch (Exception eIO) { 
      System.out.println(threadName + "Failed to create applet streams");
      return;
    }


    //  Create virtual applet
    asq = new rsAppletStatusQueue(); 
    ar = new rsAppletResponse();   
    // register the applet client with the server according to protocol
    switch (protocol) {
      case 0:
        isAlive = registerClientWithProtocol1(threadName, fromApplet, toApplet);
        break;
      case 1:
        isAlive = registerClientWithProtocol2(threadName, fromApplet, toApplet);
        break;
      default:
         // It's a mystery how we could have gotten here!
         break;
    }
  
    // With an unknown protocol isAlive stays false, the loop is skipped and the connection is
    // closed.
    if (isAlive == true) {
      System.out.println(threadName + "Protocol negotiation completed successfully");
    }

    // Copied after registration so every later message carries the identification the server
    // assigned.
    ar.clientIdentification = clientIdentification;

    while (isAlive) {   // loop until client gone or server down

      // Dequeue the next message from the queue
      messageNumber = asq.dequeue(completedTask);

      switch (messageNumber) {
        case 1:  messageName = "Refresh"; break;
  	case 2:  messageName = "Task completed"; break;
        case 3:  messageName = "Reinitialization"; break;
        case 4:  messageName = "Refresh tasks"; break;
        case 5:  messageName = "Refresh Server"; break;
        case 6:  messageName = "Shutdown"; break;
        default: messageName = "unknown"; break;
      }
      // A shutdown message ends this thread
      if (messageNumber == 6) {
        rsCommon.timeStamp(threadName + "APT=" + appletIdentification +
			    " " + messageName + " message received");
        isAlive = false;
        continue;
      }
      else {
        System.out.println(threadName + "APT=" + appletIdentification +
			    " " + messageName + " message received");
      }

      // Send message to applet
      ar.newMessage(messageNumber, completedTask);
      try {
        toApplet.writeObject(ar);
        toApplet.flush();
        // Reset after each write so the stream sends ar's current fields rather than a back
        // reference to the object already written.
        toApplet.reset();
      } catch (Exception e) { 
	e.printStackTrace(System.out);
        rsCommon.timeStamp(threadName + "APT=" + appletIdentification +
			 " Error writing to applet");
        // A failed write means the client is gone, so its registration is dropped and the loop
        // ends.
        vs.unregisterApplet(clientIdentification);
        System.out.println(threadName + "APT=" + appletIdentification +
			" unregistered");
        isAlive = false;
      } 
      
      /////////// Done putting message to applet

    } // loop forever till client/server goes down
    // cleanup streams
    try { toApplet.close(); } catch(Exception e) { } 
    // close the socket bound to the client
    try { theConnection.close(); } catch(Exception ce) { } 
    System.out.println(threadName + "APT (Applet Processing Thread) " +
        appletIdentification + " complete");
  } // run()



  // classes that may appear in a message read from an applet client
  private static boolean isAppletMessageClass(String name) {
    String component = name;
    // Array class names carry one "[" per dimension; "[[Ljava.lang.String;" reduces to
    // "java.lang.String".
    while (component.startsWith("[")) { component = component.substring(1); }
    if (component.length() != name.length()) {
      // One letter left after the brackets is a primitive element code such as "I".
      if (component.length() == 1) return true; // array of primitives
      if (!component.startsWith("L") || !component.endsWith(";")) return false;
      component = component.substring(1, component.length() - 1);
    }
    return component.equals("java.lang.String") ||
           component.startsWith("renroZo.");
  }



  //*****************************************************//
  //                registerAppletClient                 //
  //                                                     //
  //  Returns a comma separated string holding the       //
  //  format number, this server's requester ID, a       //
  //  version or feature string, the final return code   //
  //  and the minor return code. A final return code of  //
  //  '0' or more indicates success.                     //
  //*****************************************************//

  public String registerAppletClient(String congrats) {
    // Results are discarded; only the return string reaches the caller.
    return registerAppletClient(congrats, new int[MAX_RESULTS]);
  }

  private String registerAppletClient(String congrats, int[] result) {
    // Holds at most ten tokens; a registration string with more throws inside the parser and is
    // reported as a bad format string.
    String[] token = {"", "", "", "", "", "", "", "", "", ""};
    String metaMessage = parseStatFmtString(congrats, result, token);
    int formatNumber = result[2];
    int clientType = result[3];
    int clientThreads = result[4];
    String clientTypeName;
    // assign hash key based upon the client type
    String key = Integer.toString(clientType);
    //*********************************************************//
    // create common version and code base objects for this    //
    // client                                                  //
    //*********************************************************//
    rsVersion versionRequester = new rsVersion(result[3], token[2]);
    int result_CodeBase;
    int release = versionRequester.getVersionRelease();
    // May be -1 for an unknown codebase; the error table is then skipped.
    int codeBaseIndex = versionRequester.getVersionIndex();
    // retrieve the subindex name of the client version  
    clientTypeName = versionRequester.getVersionSubindexName();

    // Registration is only attempted when parsing succeeded.
    if (result[0] == 0) {
     // requester message appended to the warnings
     String verboseMessage = "" + '\n' +
                             "  requester message: " + '"' + congrats + '"';
      // compare the requesting clients code level to this servers code level
      if (!versionRequester.isVersionStringType(2) &&
          !versionRequester.hasFeature(4) ){
          int versionNumber = versionRequester.getVersionNumber();
          result_CodeBase = rsVersion.cmpVersionRelease(rsVersion.RELEASE_G5,
                codeBaseIndex, versionNumber);
          if (result_CodeBase == 0) {
  	    // remote version is equal to server version
          }
          else if (result_CodeBase < 0) {
	    rsCommon.timeStamp("rsAppletStatusServer: warning: " + clientTypeName +
                        " client's code level is below the server's level" +
                        verboseMessage);
          }
          else {
	    rsCommon.timeStamp("rsAppletStatusServer: warning: " + clientTypeName +
                        " client's code level above this server's level" +
                        verboseMessage);
          }
      }
      //*****************************************************//
      // Build a task manager server applet object. Request  //
      // the server to register this client                  //
      //*****************************************************//
      metaMessage = "rsAppletStatusServer: " +  clientTypeName + " client ";
      tmas = new rsAppletStatusImpl( asq, versionRequester.getRequesterID(),
                                     versionRequester.getCreateString() );
      // attempt client registration
      result[0] = vs.registerApplet2( tmas, clientThreads );
      if (result[0] >= 0) {
        clientIdentification = result[0];
        metaMessage += result[0];
        metaMessage += " registered";
        rsCommon.timeStamp(metaMessage);
      }
      else {
        // Minor code 0 here keeps the error-table key distinct from parse errors.
        result[1] = 0; // set minor error code to known non-error
        metaMessage = metaMessage + "could not register with the server. Server could be too busy";
      }
    } // end of if (result[0] == 0) 

    // ************************************************************ //
    // Client registration request was good. Determine if the       //
    // same error condition has been repeating. If the server       //
    // approves of the client's request, reset the error table      //
    // entry if needed.                                             //
    //*************************************************************///
    if( result[0] >= 0 ) {
      // A success after repeated errors clears the stored error code so the next failure starts a
      // fresh count.
      if( codeBaseIndex >= 0 && errorTable[codeBaseIndex] != null ) {
        int[] errorEntry = (int[])errorTable[codeBaseIndex].get(key);
        if( errorEntry != null ) {
          // stop checking for redundant errors
          if( errorEntry[0] != 0 ) errorEntry[0] = 0;
        }
      }
    } 
    else if (result[0] < 0) {
      int[] errorEntry = null;
      // ***************************************************** //
      // The client registration request was denied. Determine //
      // if the same error condition has been repeating        //
      // *****************************************************///

      if (codeBaseIndex == -1 || clientType < 0) {
        // unknown client codebase or untyped client: always log the error
        rsCommon.timeStamp(metaMessage);
      }
      else {
        // get entry with client type as key
        if (errorTable[codeBaseIndex] != null) {
          errorEntry = (int[])errorTable[codeBaseIndex].get(key);
        }

        if (errorEntry == null) {
          // create new entry with the same error and occurrence count
          errorEntry = new int[2];
          // update entry and put into hash table
          errorEntry[0] = result[1];
          errorEntry[1] = 0;
          // The new entry has count 0, so the first occurrence of an error is always logged.
          errorTable[codeBaseIndex].put(key, errorEntry);
        } // entry exists
        // update hash entry and message format accordingly
        else {
          // reset occurrence count if the old error match is no
          // longer current - including no error associated with code	
          if (errorEntry[0] != result[1]) {
            errorEntry[0] = result[1];
            errorEntry[1] = 0;
          }
          else {
            errorEntry[1]++; // increment that error occurrence count by 1
            // The count runs 0 to 9, so after the first log the same error is logged again on
            // every tenth repeat: counts 1..9 are silent, the tenth wraps to 0.
            errorEntry[1] %= 10; // constrain occurrence count to 0-9
	  }
        }

        // log a new error and every tenth repetition
        if (errorEntry[1] == 0) {
	   rsCommon.timeStamp(metaMessage);
        }
      } // end else codebase index and client type exist

      // deny the client with a zero minor code
      if (result[1] != 3) {
        result[0] = -1;
        result[1] = 0;
      }
      // a format number mismatch is answered with success and minor code 900
      else {
        // A format mismatch is answered as success with minor code 900, so the client receives
        // this server's format and version details instead of a rejection.
        result[0] = 0;
        result[1] = 900;
      }
    } // end registration rejection handler
    // build outgoing return string and return it
    return buildStatFmtString(formatNumber, buildVersion.getRequesterID(), 
                              release, result);
  }


  private String buildStatFmtString(int formatNumber, int fileShareID, int version, int[] result) {
    StringBuffer stringOut = new StringBuffer(100);
    String componentVersion;
    switch (formatNumber) {
      case 100:
        // latest version release string for the client's release
        componentVersion = rsVersion.getVersionReleaseStringLatest(version);
      break;

      default:
        // for unknown formats, answer with format 101
        formatNumber = 101;
      case 101:
        // create feature string according to build contents
        componentVersion = buildVersion.getFeatureString();
      break;
    }

    // Reply layout, e.g. "101,516,<features>,0,0": format, requester ID, version or feature
    // string, final code, minor code.
    stringOut.append(formatNumber);
    stringOut.append(",");
    stringOut.append(fileShareID);
    stringOut.append(",");
    stringOut.append(componentVersion);
    stringOut.append(",");
    stringOut.append(result[0]);
    stringOut.append(",");
    stringOut.append(result[1]);
    // log if in verbose mode
    if (verbose) {
      rsCommon.timeStamp("rsAppletStatusServer: registerClientApplet return string \"" +
                  stringOut.toString() +
                  "\"");
    }
    return stringOut.toString();
  }


  // parse the client registration string; returns an error message, or null on success
  private String parseStatFmtString(String str, int[] returned, String[] tokens) {
    StringTokenizer fieldsToRead;
    int fieldNumber = 0;
    int strError = 0;
    String metaMessage = "rsAppletStatusServer: requesting client failed to register ";
    // include original message string in case of an error
    String verboseMessage = "" + '\n' + "  client message: " + '"' + str + '"';
    int currentFormat = 101;

    // set up default values for returned array
    returned[0] = -1;   // default final error code
    returned[1] = 0;    // default minor error code 
    returned[2] = currentFormat;     // latest supported client format number
    returned[3] = -1;   // -1 indicates unknown client type
    returned[4] = -100; // -100 indicates unknown client identification (NULL)

    //***************************************************//
    // Step 1, Get all of the message's tokens. Take     //
    // note of the number found                          //
    //***************************************************//

    try {
      // Spaces, commas and newlines all separate fields, and repeated separators produce no empty
      // tokens.
      fieldsToRead = new StringTokenizer(str, " ,\n");
      while (fieldsToRead.hasMoreTokens()) {
        tokens[fieldNumber] = fieldsToRead.nextToken();
        fieldNumber++;
      }  
    } // return the register protocal exception
    catch (Exception tokenError) {
      // Reached when more tokens arrive than the array holds, or when str is null.
      metaMessage += "because of bad requesting client format string";
      metaMessage += verboseMessage;
      strError = 1;  
      returned[1] = strError;
      return metaMessage;
    }

    // if no messages received, return format exception
    if (fieldNumber == 0) {
      metaMessage += "because of a missing format number";
      metaMessage += verboseMessage;
      strError = 4;
      returned[1] = strError;
      return metaMessage;
    }


    //***************************************************//
    // Step 2, get the incomming format and return it to //
    // the client                                        //
    //***************************************************//
    try {
      returned[2] = Integer.parseInt(tokens[0]);
    } // return the register protocal exception
    catch (Exception formatError) {
      metaMessage += "because of a bad format number";
      metaMessage += verboseMessage;
      strError = 2;  
      returned[1] = strError;
      return metaMessage;
    }

    // register the client based on the received format
    switch (returned[2]) {  
      case 101:
      // formats 100 and 101 share the same layout
      case 100:
        // Same layout for both formats: format, client type, version string, client
        // identification.
        boolean conversionFailed = false;
        int clientTypeTemp = -1; 
        int clientIdentTemp = -100; 
        String clientVersionString = null;
        // set token number to 4 if number more than four
        if (fieldNumber > 4) { fieldNumber = 4; }
        else if (fieldNumber == 1) {
          metaMessage += "because of a missing requesting client type number";
          metaMessage += verboseMessage;
          strError = 5; 
          returned[1] = strError; 
          return metaMessage; 
        }
               
          try {
            // Cases fall through on purpose: four fields fill identification, version and type,
            // three fields fill version and type, two only type.
            switch (fieldNumber) {
              case 4: clientIdentTemp   = Integer.parseInt(tokens[3]);
              case 3: clientVersionString = tokens[2];
              case 2: clientTypeTemp    = Integer.parseInt(tokens[1]);
              default: break;
            }
            // all tokens successfully assigned
            if (fieldNumber == 4) conversionFailed = false;
            else conversionFailed = true;
          } // final return exception (client didn't supply a valid number)
          catch (Exception missingToken) {
            conversionFailed = true;
          }

          // check for bad conversions
          if (conversionFailed == true) {
            // Type is parsed last, so a value still -1 also covers an identification that failed
            // to parse first.
            if (clientTypeTemp == -1) {
              metaMessage += "because of a bad requesting client type number";
              metaMessage += verboseMessage;
              strError = 5; 
              returned[1] = strError; 
            }
            // bad version string
            else if (clientVersionString == null) {
              metaMessage += "because of a missing requesting client version string";
              metaMessage += verboseMessage;
              strError = 5; 
              returned[1] = strError; 
            }
            // bad identification
            else if (clientIdentTemp == -100) {
              metaMessage += "because of a missing requesting client identification";
              metaMessage += verboseMessage;;
              strError = 5; 
              returned[1] = strError; 
            }
            // absolute last return exception (no conversions made)
            else {
              metaMessage += "because of unknown conversion error";
              metaMessage += verboseMessage;
              strError = 5; 
              returned[1] = strError; 
            }
            return metaMessage;
          }

          //fields were read correctly. Now to determine if the client type number is vaid.
	  // if the number is not valid - create the default exception
          returned[3] = clientTypeTemp;
          rsVersion verify = new rsVersion( returned[3], null );
          // Client type must be one of version types 4, 2 or 3 and have a subtype.
          if ( ( (verify.isVersionType(4) == true) ||
	         (verify.isVersionType(2) == true) ||
                 (verify.isVersionType(3) == true) ) &&
                 (verify.isVersionSubtype() == true) ) {}
          else {
            metaMessage += "because received message was not sent by a valid client";
            metaMessage += verboseMessage;
            strError = 6; 
            returned[1] = strError; 
            returned[3] = -1; // reset return client type to unknown
            return metaMessage;
          }

          //*********************************************//
          // client registration was a success. Now, add //
          // other fields to return array and break      //
          //*********************************************//
          if( clientIdentTemp >= 0 ) returned[4] = clientIdentTemp; // 0 allowed
          returned[0] = 0; // this value signals return of success
          metaMessage = null;

          // log if in verbose mode
          if (verbose) {
            rsCommon.timeStamp("rsAppletStatusServer: registerClientApplet string \"" +
                str + "\"");
          }
      break; // end of case 100 and 101   
      default: 
         // Only a higher format is replaced with the latest supported one, so the reply offers the
         // client a format it can drop to.
         if (returned[2] > currentFormat) {
           metaMessage += "because the requesting client is using a higher format string";
           metaMessage += verboseMessage;
           returned[2] = currentFormat;
         }
         else {
           metaMessage += "because the requesting client is using a lower format string";
           metaMessage += verboseMessage;
         }
         strError = 3; 
         returned[1]= strError; 
      break; // default
    } // end format switch
   return metaMessage;
  }

  
  private boolean registerClientWithProtocol1(String threadName, ObjectInputStream fromApplet,
                                              ObjectOutputStream toApplet) {
    rsAppletResponse ar = new rsAppletResponse();
    tmas = new rsAppletStatusImpl(asq);
    // Protocol 1 clients get an identification without any handshake.
    ar.clientIdentification = clientIdentification = vs.registerApplet( tmas ); 

    try {
      toApplet.writeObject(ar);
      toApplet.flush();
      toApplet.reset();
      return true;
    } catch (Exception e) { 
      System.out.println(threadName + "APT=" + appletIdentification +
	" Failed to send client identification");
      return false; 
    } 
  }

  private boolean registerClientWithProtocol2(String threadName, ObjectInputStream fromApplet,
                                              ObjectOutputStream toApplet) {
    rsAppletResponse ar;
    String[] completedTask = new String[2];
    ar = new rsAppletResponse();
    int[] result = new int[MAX_RESULTS];
    do {

      try {
        ar = (rsAppletResponse) fromApplet.readObject();
      } catch (Exception e) { 
        System.out.println(threadName + "APT=" + appletIdentification + 
	  " Failed to receive client message");
        return false;
      } 
      switch (ar.messageNumber) {
        case 0: 
          completedTask[0] = "undefined";
          completedTask[1] = "undefined";
          ar.newMessage(3, completedTask);
          // A result of 1 ends the read loop after this reply, and the method then reports
          // success.
          result[0] = 1;
          break;
  
        case 1: 
          // Retrieve registration information completedTask[0] 
          completedTask[0] = registerAppletClient(ar.completedTask[0], result);
          completedTask[1] = "undefined";
          ar.newMessage(3, completedTask);
          break;
  
        default: 
          completedTask[0] = "Received unknown message number " 
            + Integer.toString(ar.messageNumber);
          completedTask[1] = "undefined";
          ar.newMessage(2, completedTask);
          result[0] = -1;
          System.out.println(threadName + "APT=" + appletIdentification + 
	    completedTask[0]);
          break;
      }
  
      // Send message to client and clean up
      try {
        toApplet.writeObject(ar);
        toApplet.flush();
        toApplet.reset();

        // Message 3 is only set by the two registration replies; a denied registration ends the
        // loop as failure and a format mismatch (minor code 900) keeps reading.
        if (ar.messageNumber == 3) {
          if (result[0] < 0) return false;
          if (result[1] != 900) return true;
        }
      } catch (Exception e) { 
        System.out.println("rsAppletStatusServer: APT=" + appletIdentification + 
            " Failed to send client message");
        return false; 
      } 

    } while (result[0] == 0);  // keep reading message while success

    // a non-positive result means the client was not registered
    if(result[0] <= 0) {
      return false; 
    } 
    return true;
  }

}
