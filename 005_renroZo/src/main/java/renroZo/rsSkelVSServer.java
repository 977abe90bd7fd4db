/*
 * Client-side proxy that turns each server operation into a numbered request on one shared
 * rsAppletServerConnection. Every call follows the same order: newRequest resets the reused
 * request ar[0] and stamps it with object 1 and the method number, the caller's arguments go into
 * ar[0]'s typed slots, transmit sends the pair ar, and checkException turns a flagged reply into
 * an rsServerException. Only after that are results read from ar[1]. Bulk getters fill
 * caller-supplied arrays in place and create rsSkelPhysicalControlUnit, rsSkelSwitch and
 * rsSkelHostObject proxies that share the same connection.
 */
package renroZo;

public class rsSkelVSServer 
{
	private rsAppletServerConnection appletServerConnection;	
	/**
	 * Slot 0 is the outgoing request, built once in the constructor and reset for each call. Slot
	 * 1 is only read, as the reply after transmit, and this class never assigns it.
	 */
	private rsAppletRequest ar[] = new rsAppletRequest[2];
	
	public rsSkelVSServer 
	(
		rsAppletServerConnection appletServerConnection
	)
	{
		this.appletServerConnection = appletServerConnection;
		ar[0] = new rsAppletRequest(0);
	}
	/**
	 * Must run first in every call, because initRequest clears whatever the previous call left in
	 * the shared request before the new method number and parameters are written.
	 */
	private void newRequest(int methodId) 
	{
		ar[0].initRequest();
		ar[0].objectIdentifier = 1;      // rsSkelVSServer 
		ar[0].methodIdentifier = methodId;
	}
	/**
	 * Reply exception code 4 also carries the user exception code and the failure reason; any
	 * other flagged code is thrown with the code alone. Results in ar[1] must not be read before
	 * this returns.
	 */
	private void checkException() throws rsServerException
	{
		if (ar[1].exceptionRequired) 
		{
			if (ar[1].exceptionCode == 4) 
			{
				throw new rsServerException(ar[1].exceptionCode, ar[1].userExceptionCode, ar[1].failureReason);
			}
			else
				throw new rsServerException(ar[1].exceptionCode);	   
		}
	}	
	public rsSkelTaskManager getTaskManager() 
	throws rsServerException
	{
		// Sends nothing to the server; the task manager proxy only shares this connection.
		return new rsSkelTaskManager(appletServerConnection);
	}
	
	public void heartBeat() 
	throws rsServerException
	{
		newRequest(1);
		// Method 1 carries no parameters, so only the exception check matters.
		this.appletServerConnection.transmit(ar);
		checkException();
	}
	
	public void generateReport(String fileName) 
	throws rsServerException
	{
		newRequest(2);
		ar[0].string_parm1 = fileName;
		this.appletServerConnection.transmit(ar);
		checkException();	       
	}
	
	/**
	 * The caller sizes all four arrays. The loop runs over pcu.length, so each reply array must
	 * hold at least that many entries.
	 */
	public void getBulkPcuData(rsSkelPhysicalControlUnit pcu[], String secondName[], long[] longParms, String virtualSerial[])
	throws rsServerException
	
	{
		newRequest(3);
		this.appletServerConnection.transmit(ar);
		checkException();
		// A null or empty long array in the reply sets every longParms entry to 0; for example,
		// two control units with no long data give {0, 0}.
		boolean longParmsOK = true;
		if ((ar[1].long_array_parm1 == null) || (ar[1].long_array_parm1.length == 0))
		{
			longParmsOK = false;		
		}
		for (int i = 0 ; i < pcu.length ; i++)
		{
			pcu[i] = new rsSkelPhysicalControlUnit(this.appletServerConnection,ar[1].int_array_parm1[i]);
			secondName[i] = ar[1].string_array_parm1[i];
			if (longParmsOK)
			{
				longParms[i] = ar[1].long_array_parm1[i];
			}
			else
			{
				longParms[i] = 0;			
			}
			virtualSerial[i] = ar[1].string_array_parm2[i];			
		}
	}
	
	public String[] getHostNames()
	throws rsServerException
	{
		newRequest(4);
		this.appletServerConnection.transmit(ar);
		checkException();
		return ar[1].string_array_parm1;
	}
	
	/**
	 * Fills six parallel caller arrays index by index up to switchh.length. hostNames[i] is given
	 * the reply's whole row for switch i, as the same array reference.
	 */
	public void getBulkSwitchData(rsSkelSwitch switchh[], String switchName[], String secondName[],String userId[], String mode[], String hostNames[][])
	throws rsServerException
	
	{
		newRequest(5);
		this.appletServerConnection.transmit(ar);
		checkException();
		for (int i = 0 ; i < switchh.length ; i++)
		{
			switchh[i] = new rsSkelSwitch(this.appletServerConnection,ar[1].int_array_parm1[i]);
			switchName[i] = ar[1].string_array_parm1[i];
			secondName[i] = ar[1].string_array_parm2[i];
			userId[i] = ar[1].string_array_parm3[i];
			mode[i] = ar[1].string_array_parm4[i];
			hostNames[i] = ar[1].string_darray_parm1[i];
		}
	}
	
	public void getBulkHostData(rsSkelHostObject[] hostObj, String[] secondNames)
	throws rsServerException
	{
		newRequest(6);
		this.appletServerConnection.transmit(ar);
		checkException();
		// When the reply has no identifier array, the caller's arrays are left exactly as they
		// were passed in.
		if (ar[1].int_array_parm1 == null)
			return;
		for (int i = 0 ; i < hostObj.length ; i++)
		{
			hostObj[i] = new rsSkelHostObject(this.appletServerConnection,ar[1].int_array_parm1[i]);
			secondNames[i] = ar[1].string_array_parm1[i];
		}
	}
	
	public boolean isSecurityOn()
	throws rsServerException
	{
		newRequest(7);
		this.appletServerConnection.transmit(ar);
		checkException();
		return ar[1].boolean_parm1;
	}
	
	public void setSecurityOff(String id, String password, String name)
	throws rsServerException
	{
		newRequest(8);
		ar[0].string_parm1 = id;
		ar[0].string_parm2 = password;
		ar[0].string_parm3 = name;
		this.appletServerConnection.transmit(ar);
		checkException();
	}
	
	public void setSecurityOn(String user, String password)
	throws rsServerException
	
	{
		newRequest(9);
		ar[0].string_parm1 = user;
		ar[0].string_parm2 = password;
		this.appletServerConnection.transmit(ar);
		checkException();
	}	
	
	public String[] getUserInformation()
	throws rsServerException
	
	{
		newRequest(10);
		this.appletServerConnection.transmit(ar);
		checkException();
		return ar[1].string_array_parm1;
	}
	
	public void deleteUser(String id)
	throws rsServerException
	{
		newRequest(11);
		ar[0].string_parm1 = id;		
		this.appletServerConnection.transmit(ar);
		checkException();
	}
	
	public String[] getConfigInfo()
	throws rsServerException
	{
		newRequest(12);
		this.appletServerConnection.transmit(ar);
		checkException();
		// The four string results are returned in slot order, parm1 to parm4;
		// getNumberOfComponents does the same with three ints.
		String parms[] = {ar[1].string_parm1,ar[1].string_parm2,ar[1].string_parm3,ar[1].string_parm4};
		return parms;
	}
	
	public void addUser(String id, String password, boolean add, boolean admin)
	throws rsServerException
	{
		newRequest(13);
		ar[0].string_parm1 = id;
		ar[0].string_parm2 = password;
		ar[0].boolean_parm1 = add;
		ar[0].boolean_parm2 = admin;
		this.appletServerConnection.transmit(ar);
		checkException();
	}
	
	public int[] getNumberOfComponents()
	throws rsServerException
	{
		newRequest(14);
		this.appletServerConnection.transmit(ar);
		checkException();
		int parms[] = {ar[1].int_parm1,ar[1].int_parm2,ar[1].int_parm3};
		return parms;	
	}
	
	public void registerApplet(int appletNumber)
    throws rsServerException
    {
       newRequest(15);
	   ar[0].int_parm1 = appletNumber;
       this.appletServerConnection.transmit(ar);
       checkException();
    }
    
	public String registerClient(String ipAddress)
    throws rsServerException
    {
    	newRequest(16);
	    ar[0].string_parm1 = ipAddress;
        this.appletServerConnection.transmit(ar);
        checkException();
        // Copies the reply string. A null reply string makes the String constructor throw
        // NullPointerException.
        return new String(ar[1].string_parm1);
    }
    
	public boolean unregisterClient(int clientId)
    throws rsServerException
    {
    	newRequest(17);
	   	ar[0].int_parm1 = clientId;	   
        this.appletServerConnection.transmit(ar);
        checkException();
        return ar[1].boolean_parm1;
    }
	
	public String[] getVolumeInformationBySerial(String serial)
	throws rsServerException
	{		   	
       newRequest(18);
	   ar[0].string_parm1 = serial; 
       this.appletServerConnection.transmit(ar);
       checkException();
       // When the reply's boolean_parm1 is false, null is returned instead of the reply array;
       // getVolumeStates follows the same rule.
       if (ar[1].boolean_parm1)
       	  return ar[1].string_array_parm1;
       else
       	  return null;
	}
	
	public int[] getVolumeStates(String serial, int lssNumber, int volNum)
	throws rsServerException
	{
       newRequest(19);
	   ar[0].string_parm1 = serial; 
	   ar[0].int_parm1 = lssNumber;
	   ar[0].int_parm2 = volNum;
       this.appletServerConnection.transmit(ar);
       checkException();
       if (ar[1].boolean_parm1)
       	  return ar[1].int_array_parm1;
       else
       	  return null;
	}
	
     public int registerHost(String host, String words[], String groups[],
      	                    String Id, String password)
      throws rsServerException
      {
        // The key given to rsCypher.encode is the host name's length or, when the name contains a
        // dot, the character code of its last character. For example, "host1" gives 5 and "srv.a"
        // gives 97.
        int checkVal = host.length();
        if (host.indexOf('.') >= 0)
            checkVal = (int)(host.charAt(checkVal - 1));
        String encodedId       = rsCypher.encode(Id,checkVal);
        String encodedPassword = rsCypher.encode(password,checkVal);  
        newRequest(20);
        ar[0].string_parm1 = host;
        ar[0].string_parm2 = encodedId;
        ar[0].string_parm3 = encodedPassword;
        // Fresh arrays are filled element by element, so the request does not hold the caller's
        // arrays. A null words or groups array fails here on length.
        ar[0].string_array_parm1 = new String[words.length];
        ar[0].string_array_parm2 = new String[groups.length];
        for (int i = 0 ; i < words.length ; i++)
            ar[0].string_array_parm1[i] = words[i]; 
        for (int i = 0 ; i < groups.length ; i++)
            ar[0].string_array_parm2[i] = groups[i]; 
        this.appletServerConnection.transmit(ar);
        checkException();
        return ar[1].int_parm1;
      }
      
     public int unregisterHost(String host, String Id, String password)
     throws rsServerException
     {
        // Uses the same key derivation as registerHost, so one host name yields the same key value
        // in both methods.
        int checkVal = host.length();
        if (host.indexOf('.') >= 0)
            checkVal = (int)(host.charAt(checkVal - 1));
        String encodedId       = rsCypher.encode(Id,checkVal);
        String encodedPassword = rsCypher.encode(password,checkVal);  
        newRequest(21);
        ar[0].string_parm1 = host;
        ar[0].string_parm2 = encodedId;
        ar[0].string_parm3 = encodedPassword;
        this.appletServerConnection.transmit(ar);
        checkException();
        return ar[1].int_parm1; 
     }
     
     public int monitorGroup(String name, int option, int lssIds[])
     throws rsServerException
     {
        newRequest(22);
        ar[0].string_parm1 = name;
        ar[0].int_parm1 = option; 
        // A null lssIds is sent as null; otherwise a copy is sent.
        ar[0].int_array_parm1 = (lssIds == null) ? null : new int[lssIds.length];
        if (lssIds != null)
        	for (int i = 0 ; i < lssIds.length ; i++)
        		ar[0].int_array_parm1[i] = lssIds[i];
        this.appletServerConnection.transmit(ar);
        checkException();
        // The result comes from the reply's int_parm2, not int_parm1.
        return ar[1].int_parm2;
     }
     
     public double[] monitorGroup2(String name, int option, 
                                 int ranks[], String id, String password)
     throws rsServerException
     {
        // Applies the same copy rule for ranks as monitorGroup and returns the reply's double
        // array.
        newRequest(24);
		ar[0].string_parm1 = name; 
		ar[0].int_parm1 = option; 
		ar[0].int_array_parm1 = (ranks == null) ? null : new int[ranks.length];
		ar[0].string_parm2 = id;
		ar[0].string_parm3 = password;
		if (ranks != null)
        	for (int i = 0 ; i < ranks.length ; i++)
        		ar[0].int_array_parm1[i] = ranks[i];
        this.appletServerConnection.transmit(ar);
        checkException();
        return ar[1].double_array_parm1;
     }
    
     public String getVolumeSerial(String serial, int lssNumber, int volNumber)
     throws rsServerException
     {
        // Method number 23, out of sequence with the methods around it.
        newRequest(23);
		ar[0].string_parm1 = serial; 
		ar[0].int_parm1 = lssNumber; 
		ar[0].int_parm2 = volNumber;
        this.appletServerConnection.transmit(ar);
        checkException();
        return ar[1].string_parm1;
     }
     
     
	public wbCsFCPConnect getFCPConnect(int clientID, String taskName)
	throws rsServerException
	{
		newRequest(25);
			
		ar[0].int_parm1 = clientID; 
		ar[0].string_parm1 = taskName;

		this.appletServerConnection.transmit(ar);
		checkException();
	
		// The cast throws ClassCastException if the reply object has another type; a null object
		// is returned as null.
		return ((wbCsFCPConnect)ar[1].object_parm1);
	}

	/**
	 * The session identifications defined on the server (request 26). A server without
	 * asynchronous PPRC sessions answers it with an exception.
	 */
	public int[] getAllSessionIDs()
	throws rsServerException
	{
		newRequest(26);

		this.appletServerConnection.transmit(ar);
		checkException();

		return ar[1].int_array_parm1;
	}

	/**
	 * Asks the server to refresh the FlashCopy relations of the volumes (request 27): 0 when it
	 * was accepted, else the code of the server's exception.
	 */
	public int submitFLCQuery(String ssid, int[] volumes, int[] lss)
	{
		newRequest(27);
		ar[0].string_parm1 = ssid;
		// Unlike in monitorGroup, the caller's arrays are placed in the request directly and are
		// not copied.
		ar[0].int_array_parm1 = volumes;
		ar[0].int_array_parm2 = lss;
		// Any rsServerException from transmit or checkException is caught here, so this method
		// never throws it. The caller must tell a returned exception code from the reply's
		// int_parm1 by value alone.
		try
		{
			this.appletServerConnection.transmit(ar);
			checkException();
		}
		catch (rsServerException e)
		{
			return e.exceptionCode;
		}
		return ar[1].int_parm1;
	}
}
