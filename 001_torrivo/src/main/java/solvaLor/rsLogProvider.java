package solvaLor;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 *	The primary CLI Log function.
 *
 *  @segments	CLI.Provider
 *	@see rsCliProvider
 */
public class rsLogProvider extends rsCliProvider  {

	/**
	 * Action code from the parser. The constructor accepts only 1 (list), so every other code is
	 * rejected before any property is read.
	 */
	private int action;
	private rsStorServices sts;
	private rsCliParser cli;
	private String ssvr;
	private String logName;
	public static final String cgiPath = "/cgi/rsCliLogDump?";


	//***********************************************************************
	//
	//  Function:	public rsLogProvider( rsCliParser pcli ) 
	//
	//  Input:		pcli - provides access to command-line parameters
	//
	//  Output:     none, initializes rsLogProvider object
	//
	//  Description: 	rsLogProvider		
	//
	//***********************************************************************
	public rsLogProvider( rsCliParser pcli ) throws rsCliException
	{
		logName = null;
		cli = pcli;
		// The action is checked here, at construction. A provider for an unsupported action is
		// never built, and nothing later has to deal with one.
		action= cli.getAction();
		sts = null;
		ssvr = null; 

		// only the list action is supported
		if (action != 1)
			throw new rsCliException(105, pcli.getActionText());
	}     

	//***********************************************************************
	//
	//  Method:     shutdown
	//
	//  Input:      none, object method  
	//
	//  Output:     none, void method  
	//
	//  Description: shutdown
	//  			A method that allows all cgi connections to shutdown.
	//
	//***********************************************************************
	public void shutdown()       
	{
		if (sts != null) {
			sts.shutdown();
			sts = null;
		}
	}  

	//***********************************************************************
	//
	//  Method:     setProperty
	//
	//  Input:      property, frmValue 
	//
	//  Output:     none  
	//
	//  Description: setProperty
	//  			setProperty
	//
	//***********************************************************************
	public int setProperty(String property, String frmValue) { 
		// A null or empty value is rejected before the property name is matched. The error then
		// shows a blank value instead of the empty string.
		if ((frmValue == null) || (frmValue.length() == 0)) {
			rsCliUtility.printError(126, "  ", property);
			return 126;
		}

		if (property.equalsIgnoreCase("ess")) {
			// checkServerValue returning true means the value is rejected, not accepted.
			if (rsStorServices.checkServerValue(frmValue)) {
				rsCliUtility.printError(126, frmValue, property);
				return 126;   
			}
			ssvr = frmValue;

		} else if (property.equalsIgnoreCase("name"))  {
			// Lower-casing the value means "AUDIT" and "Audit" are both accepted. "audit" is the
			// only log name allowed.
			logName = frmValue.toLowerCase();
			if (!logName.equals("audit")) {
				rsCliUtility.printError(126, frmValue, property);
				return 126;   
			}
		} else {
			rsCliUtility.printError(125, property);
			return 125;	
		}

		return 0;
	} 

	//***********************************************************************
	//
	//  Method:     doAction
	//
	//  Input:      none 
	//
	//  Output:     none   
	//
	//  Description: doAction
	//				 doAction
	//
	//***********************************************************************
	public int doAction() {   // main log action method
		/* variable declarations */
		int lrc;
		/* end variable declarations */

		lrc = 0;		
		// Both required parameters are checked before returning, so the user sees every missing
		// one in a single run.
		if (ssvr == null) {
			rsCliUtility.printError(124, "ess");
			lrc = 124;
		}
		if (logName == null) {
			rsCliUtility.printError(124, "name");
			lrc = 124;
		}
		if (lrc != 0) return lrc;

		// The storage connection is opened only after validation passes. A failed check therefore
		// leaves nothing to shut down.
		try {
			sts = new rsStorServices(cli);
		} catch (rsCliException e) {
			return e.getErrCode();
		}

		switch (action) {
		case 1:
			lrc = getLogs(logName, ssvr);
			break;

		default: //"this should never happen"
			rsCliUtility.printError(105, cli.getActionText());
			lrc = 105;
			break;
		}
		// This runs after every switch branch, including early error returns from getLogs, so the
		// connection is always released.
		shutdown(); // shutdown all cgi connections  		
		return lrc;   
	}
	
	//***********************************************************************
	//
	//  Method:     getLogs
	//
	//  Input:      logType: log name to dump
	//				ess: ESS to retrieve log from 
	//
	//  Output:     if success 0, else error code   
	//
	//  Description: dumps ESS log to out stream
	//
	//***********************************************************************
	public int getLogs(String logType, String ess) {
		/*  local variable definitions */
		BufferedReader dataIn;
		String logEntry;
		InputStream istrm = null;
		int rc = 0;
		/*  end variable declarations */
		
		dataIn = null;
		logEntry = null;
		istrm = null;

		// Fixed sequence: load config, check the server, check the interface version, then fetch.
		// Any nonzero code is returned unchanged and stops the sequence.
		rc = sts.getConfig(64);
	    if (rc != 0) return rc;	  

		rc = sts.chkSServer(ess);
		if (rc != 0) return rc;
		
		rc = sts.chkIVersion("log");
		if (rc != 0) return rc;

		// The log name is appended to the query as-is. For example, "audit" requests
		// "/cgi/rsCliLogDump?audit".
		rc = sts.getContent(rsLogProvider.cgiPath + logType);
		if (rc != 0) return rc;		

		istrm = sts.getInputStream();
		
		try {
			dataIn = new BufferedReader(new InputStreamReader(istrm));
			// The header is printed only after the stream is opened. A failed fetch therefore
			// prints nothing to stdout.
			printLogHeader();

			// Each line of the response is copied to stdout exactly as received.
			while ((logEntry = dataIn.readLine()) != null)
				System.out.println(logEntry);
			dataIn.close();
			rc = 0; 
		} catch (Exception e) {
			rsCliUtility.printException(201, e, cli.isDebugOn());
			return 201;
		}		
		
		return 0;
	}	
	
	//***********************************************************************
	//
	//  Method:     printLogHeader
	//
	//  Input:      None 
	//
	//  Output:     None   
	//
	//  Description: outputs the header for the log output
	//
	//***********************************************************************
	private void printLogHeader() {
		/*  local variable definitions */
		String headText;
		String header1;
		String header2;
		String header3;
		String header4;
		String header5;
		String headerSL;
		/*  end variable declarations */

		if (!cli.isNoHeadOn()) {	
			// The six message texts are joined with no separator, so any spacing must come from
			// the messages themselves. The dashed rule follows only when headers are enabled.
			header1 = rsCliUtility.getMsg("LG_HEAD0");
			header2 = rsCliUtility.getMsg("LG_HEAD1");
			header3 = rsCliUtility.getMsg("LG_HEAD2");
			header4 = rsCliUtility.getMsg("LG_HEAD3");
			header5 = rsCliUtility.getMsg("LG_HEAD4");
			headerSL = rsCliUtility.getMsg("LG_HEAD5");
				
			headText = header1+header2+header3+header4+header5+headerSL;
			System.out.println(headText);
			System.out.println("------------------------------------------------------------------------");
		}
		
		return;	
	}
}
