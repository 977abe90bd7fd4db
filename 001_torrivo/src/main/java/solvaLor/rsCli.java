/*
 * Runs one command-line request end to end. A parser object is built from the arguments, and `run`
 * drives it in a fixed order: `prescan` for the trace, header and help switches, then `parse`,
 * then `postscan`. After that, `run` loads by reflection the provider class named in the parsed
 * arguments and passes it the same parser. It hands the provider the output format and each
 * name/value pair through `setProperty`, then calls `doAction`. Each return code and each
 * exception code is divided by 100 to give the process exit status. `cpParms` carries the parsed
 * state between these steps, and `rsCliParserClass` caches the parser's `Class` used to look up
 * the provider constructor.
 */
package solvaLor;

import java.lang.reflect.InvocationTargetException;
import java.util.Date;
import java.util.Properties;

/**
 * Only `main` creates an instance, through the private constructor; the helpers below are static
 * and write to standard output.
 */
public class rsCli {

	// -----------------------------------------------
	// Data Members
	// -----------------------------------------------
	public rsCliParser cpParms = null;
	/**
	 * The raw arguments are kept so that `run` can treat an empty argument list as a help request
	 * before any parsing happens.
	 */
	private String[] args;
	/**
	 * Filled lazily on the first `run` through `loadClass`, then reused as the single parameter
	 * type when looking up the provider's constructor.
	 */
	static Class rsCliParserClass;
	  
	// -----------------------------------------------
	// Msg : main
	// ----------------------------------------------- 
	
	public static void main(String argv[]) {
		
		// The constructor only builds the parser; no argument is examined until `run` calls
		// `prescan`.
		rsCli mainAppl = new rsCli(argv);

		// `run` ends the process itself with `System.exit`, using the computed return code.
		mainAppl.run();
		
		System.exit(0);
	}

	// -----------------------------------------------
	// Msg : rsCli (+Constructor)
	// ----------------------------------------------- 
	
	private rsCli(String argv[]) {
		// Need parser class instance here to make updates available  
		// to all methods within the rsCli Class
    	cpParms = new rsCliParser(argv);
    	// Stored alongside the parser because `run` checks `args.length` directly, not through the
    	// parser.
    	args = argv;
    }	

	// -----------------------------------------------
	// Msg : run
	// -----------------------------------------------
	  
	private void run() {

		// Becomes the process exit status. Provider and exception codes are divided by 100 first,
		// so a code of 1250 exits as 12, and any code from 0 to 99 gives 0.
		int methodRetCode = 0;
		rsCliProvider cp = null;
		
		// Every failure inside this block is turned into an exit code by the catch clauses below;
		// a normal finish reaches the final `System.exit` after the provider is shut down.
		try {
			// -- 1. Scan the parameter list for a -trace, -notrace,
			//    -nohdr or -help request
			cpParms.prescan();

			// Write header
			if ( !cpParms.isNoHeadOn() ) {
				// The header carries the current local date and time, and is suppressed when
				// prescan found the no-header switch.
				Date date = new Date();		
			    System.out.println(date + " IBM ESSCLI " + "2.4.0");
			}
			
			// No arguments passed?  Must be a help request
			if (args.length == 0 || cpParms.isHelpOn() ) {
				// Usage is printed and the process exits with 0 before `parse` runs, so a help
				// request with other bad arguments still succeeds.
				printUsage();
				System.exit(0);
			}

			// Going to allow formatter to see trace setting
			rsCliUtility.setTrace(cpParms.isTraceOn());
			cpParms.parse();
			
			// Perform postscan processing
			cpParms.postscan();
						
			// Is there an error in the Parm list?
			if ( cpParms.getErrors() > 0 ) {
				// Parameter errors always exit with status 1, however many errors were counted.
				printFailureMsg(1);
				System.exit(1);
			} else if (cpParms.isTraceOn() ) {
			    System.out.println("");
			    // The trace block lists each parsed setting through message keys, each filled with
			    // the values given in the string array.
			    rsCliUtility.printTrace("TRC_9000");
			    rsCliUtility.printTrace("TRC_9001");				
				// The action is shown both as its text and as its numeric code, converted to a
				// string by concatenation with "".
				rsCliUtility.printTrace("TRC_9002", 
					new String[] { cpParms.getActionText(), 
							cpParms.getAction() + ""});
				rsCliUtility.printTrace("TRC_9003", 
						new String[] { cpParms.getClassText(), 
								cpParms.getClassName() + ""});
				rsCliUtility.printTrace("TRC_9004", 
						new String[] { cpParms.getPrimaryServer()});
				rsCliUtility.printTrace("TRC_9005", 
						new String[] { cpParms.getBackupServer()});
				rsCliUtility.printTrace("TRC_9006", 
						new String[] { cpParms.getUsername()});
				rsCliUtility.printTrace("TRC_9008", 
						new String[] { cpParms.getAccessFile() + ""});
				rsCliUtility.printTrace("TRC_9009", 
						new String[] { cpParms.getFormat()});

				if ( cpParms.isTraceOn() )
				    rsCliUtility.printTrace("TRC_9010");
				else
				    rsCliUtility.printTrace("TRC_9011");

				if ( cpParms.isDebugOn() ) 
					rsCliUtility.printTrace("TRC_9018");
				else
				    rsCliUtility.printTrace("TRC_9019");

				if ( cpParms.isRefreshOn() ) 
					rsCliUtility.printTrace("TRC_9020");
				else
				    rsCliUtility.printTrace("TRC_9021");
				
				if ( !cpParms.isNoHeadOn()  ) 
				    rsCliUtility.printTrace("TRC_9012");
				else
					rsCliUtility.printTrace("TRC_9013");

				if ( !cpParms.isNoSslOn()  ) 
				    rsCliUtility.printTrace("TRC_9014");
				else
					rsCliUtility.printTrace("TRC_9015");

				// The loops read keys "Name0"/"Value0", "Name1"/"Value1" and so on, so each pair
				// takes two entries and `size()/2` is the pair count. For example, 6 entries give
				// pairs 0 to 2.
				rsCliUtility.printTrace("TRC_9016",  
					new String[] {cpParms.getNameValuePairs().size()/2 + ""});
			    if ( cpParms.getNameValuePairs().size() > 0 ) {
			    	Properties prop = cpParms.getNameValuePairs();
				    int iTotalPairs = prop.size()/2;
				    for (int i=0; i < iTotalPairs; i++ ) {
				    	String name = prop.getProperty("Name"+i);
				    	String value = prop.getProperty("Value"+i);
						rsCliUtility.printTrace("TRC_9017", new String[] { name, value });
				    } // for
			    } // if
			    System.out.println("");
			}

			// Pass parms to Provider Class
			Class [] classArg = {
				(rsCliParserClass == null) ? 
				(rsCliParserClass = rsCli.loadClass("solvaLor.rsCliParser")):rsCliParserClass};
			// The same parser instance is passed, so the provider sees all values set by `parse`
			// and `postscan`.
			Object [] passedArgs = {cpParms};
			 
		 	// Dynamically load and instantiate the specified Provider Class
		 	cp = (rsCliProvider) 
		 			(Class.forName(cpParms.getClassName()).
		 					getConstructor (classArg).newInstance(passedArgs));
		 	
		 	// If the provider class was dynamically instantiated: 
		 	//     Request the entry method from it to process the 
		 	//     user's request
		 	if (cp!=null) {

		 		// Process output format specifications
		 		if ( cpParms.getFormat() != null) 
		 			methodRetCode = 
		 				cp.setProperty("fmt", cpParms.getFormat()) / 100;
		 		
		 		// A format failure prints the failure message and exits at once, so neither the
		 		// remaining properties nor `doAction` are tried.
		 		if ( methodRetCode !=0 ) {
					printFailureMsg(methodRetCode);
					System.exit(methodRetCode);
				}
						 			
	 			// Set Properties
	 			if ( cpParms.getNameValuePairs().size() > 0 ) {
		 			Properties prop = cpParms.getNameValuePairs();
			    	int iTotalPairs = prop.size()/2;
			 		for (int i=0; i<iTotalPairs; i++) {
			 			String name = prop.getProperty("Name"+i);
			 			String value = prop.getProperty("Value"+i);
			 			// A pair lacking either its name or its value is skipped silently;
			 			// properties are applied in index order, and the first failing one stops
			 			// the run.
			 			if (name!=null && value!=null) {
			 				methodRetCode = cp.setProperty(name,value) / 100;
			 				if ( methodRetCode !=0 ) {
			 					printFailureMsg(methodRetCode);
			 					System.exit(methodRetCode);
			 				}
			 			} // if !null
			 		} // for
	 			} // if		 		
	 			
	 			// `doAction` runs only after the format and every property were accepted, and its
	 			// code is scaled by 100 like the others.
	 			methodRetCode = cp.doAction() / 100;

	 			// On success, only action codes 2, 3 and 4 print the success message; any other
	 			// action ends with no closing message and exit status 0.
	 			if ( methodRetCode !=0 ) {
				    printFailureMsg(methodRetCode);
				    System.exit(methodRetCode);
				} else if (cpParms.getAction()==3 ||
						   cpParms.getAction()==4 ||
						   cpParms.getAction()==2) {
					printSuccessMsg();
				}
		 	} // if cp!=null
		 	
		 	else if (cp==null) {
				// This exception is caught by the `rsCliException` clause below, which prints
				// error 701 and sets the exit code to 7.
				throw new rsCliException(701, 
						rsCliUtility.getMsg("TRC_9338"));
		 	} // else cp==null
		} catch (InvocationTargetException ite) {
			// The provider constructor threw an exception
			if (ite.getTargetException() instanceof rsCliException) {
				// An `rsCliException` raised inside the provider constructor is unwrapped, so its
				// own message and its code divided by 100 become the result.
				rsCliException rscE = (rsCliException)ite.getTargetException();
				System.err.println(rscE.getMessage());
				methodRetCode = rscE.getErrCode() / 100;
			} else {
				// Any other constructor failure gets the generic message and status 99; the stack
				// trace is printed only when the debug switch was parsed.
				System.err.println(rsCliUtility.getMsg("TRC_9338"));
				if (cpParms.isDebugOn())
					ite.printStackTrace();
			    methodRetCode = 99;
			} // else 
		} catch (rsCliException rscE) {
			// Errors raised directly in this method are reported through the utility's error
			// printer by code, and the exit status is the code divided by 100.
			rsCliUtility.printError(rscE.getErrCode());
		    methodRetCode = rscE.getErrCode() /100 ;
		} catch (Exception e) {
			// The generic catch covers reflection failures such as an unknown class or a missing
			// constructor, and gives status 99.
			System.err.println(rsCliUtility.getMsg("TRC_9338"));
			if (cpParms.isDebugOn())
				e.printStackTrace();
		    methodRetCode = 99;
		    
		} finally {
			// Shutdown runs whenever a provider was constructed and control leaves the try block
			// through its end or through a catch.
			if (cp != null)
				cp.shutdown();
		} // try-catch
		
	    // This is the normal end of the process: status 0 when every step returned a code below
	    // 100, otherwise the scaled code from the last failure.
	    System.exit(methodRetCode);
	}


	// -----------------------------------------------
	// Msg : printError
	// -----------------------------------------------  
	private static void printError(int iErrCode, String sCmdId)  {
	    // The full error code goes to the detailed error printer, while the failure line shows it
	    // divided by 100, the same scale as the exit status.
	    rsCliUtility.printError(iErrCode, sCmdId);
		printFailureMsg(iErrCode / 100);
	}

	// -----------------------------------------------
	// Msg : printFailureMsg
	// -----------------------------------------------	  
	private static void printFailureMsg(int iErrCode)  {
	    // Message 9801 gets the already scaled return code as its only substitution argument.
	    System.out.println(rsCliUtility.getMsg("9801", 
	    		new String[] {Integer.toString(iErrCode)}));
	}

	// -----------------------------------------------
	// Msg : printSuccessMsg
	// -----------------------------------------------	  
	private static void printSuccessMsg()  {
	    // Message 9802 takes no arguments.
	    System.out.println(rsCliUtility.getMsg("9802"));
	}

	// -----------------------------------------------
	// Msg : printUsage
	// ----------------------------------------------- 
	private static void printUsage() {

		// The usage text is built in one buffer and written with a single `println` at the end.
		StringBuffer sUsage = new StringBuffer();

		sUsage.append("\n");
		// The first lines give the general syntax: credentials by access file or by username and
		// password, a server, optional switches, then an action, a category and `-d` argument
		// pairs.
		sUsage.append("esscli -a AccessFile [-key KeyName] | -u Username -p Password\n");
		sUsage.append("       -s ServerAddress [-b BackupServer] [-z Port]\n");
		sUsage.append("       [-v|-nov] [-hdr|-nohdr] [-ssl|-nossl][-debug|-nodebug]\n");
		sUsage.append("       [-refresh|-norefresh][-fmt \"Format\"]\n");
		sUsage.append("       Cmnd_Action Cmnd_Category [-d \"argument_pairs\"]\n");
		sUsage.append("esscli -help|-h|-?\n");
		sUsage.append("\n\n");
		sUsage.append("List of Cmnd_Actions, Cmnd_Categories, and argument_pairs:\n");
		sUsage.append("==========================================================\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("DiskGroup Category:\n");
		// Each category section lists its actions with their `-d` argument pairs; `list` actions
		// also show the column names accepted by `-fmt`.
		sUsage.append("-------------------\n");
		sUsage.append("   list DiskGroup       [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt server,dg,loc,raid,width,dcap,rpm,dd,status]\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("FavoredCache Category:\n");
		sUsage.append("----------------------\n");
		sUsage.append("   list FavoredCache    [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt cluster,sz,textent,server]\n");
		sUsage.append("   set  FavoredCache     -d \"ess=EssId size=Size\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("FavoredCacheExtent Category:\n");
		sUsage.append("----------------------------\n");
		sUsage.append("   list   FavoredCacheExtent [-d \"ess=EssId\"]\n");
		sUsage.append("                             [-fmt vol,ext,length,server]\n");
		sUsage.append("   set    FavoredCacheExtent  -d \"ess=EssId volume=VolId extent=StartTrack\n");
		sUsage.append("                                 length=Tracks\"\n");
		sUsage.append("   delete FavoredCacheExtent  -d \"ess=EssId volume=VolId extent=StartTrack |\n");
		sUsage.append("                                 volume=ALL\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("Feature Code Category:\n");
		sUsage.append("----------------------\n");
		sUsage.append("   list FeatureCode     [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt code,desc,sn,cap,used,type]\n");
		sUsage.append("   set  FeatureCode      -d \"ess=EssId feature=fc64K status=enabled|disabled\"\n");
		sUsage.append("\n");
                 // ------------------------------------------------------------------
		sUsage.append("Email Category:\n");
		sUsage.append("---------------\n");
		sUsage.append("   show    Email         -d \"ess=EssId\"\n");
		sUsage.append("   create  Email         -d \"ess=EssId addr=EmailAddress [trigger=(info|err|all|none)]\n");
		sUsage.append("                              [test=yes| no ] \"\n");
		sUsage.append("   delete  Email         -d \"ess=EssId  addr=EmailAddress\"\n");
		sUsage.append("   set     Email         -d \"ess=EssId ((addr=EmailAddress (newaddr=EmailAddress  |\"\n");
		sUsage.append("                              newtrigger=err|info|all|none)*) | (max=Number |\n");
		sUsage.append("                              test=(yes|no) )*)* \"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("HostConnection Category:\n");
		sUsage.append("------------------------\n");
		sUsage.append("   list HostConnection   -d \"[ess=EssId] [init=WwName | host=HostName]\"\n");
		sUsage.append("                        [-fmt host,init,profile,attach,ports]\n");
		sUsage.append("   create HostConnection -d \"ess=EssId init=WwName host=HostName\n");
		sUsage.append("                             profile=ProfileName [ports=ALL|PortIdLst]\"\n");
		sUsage.append("   delete HostConnection -d \"ess=EssId init=WwName | host=HostName\"\n");
		sUsage.append("   set HostConnection    -d \"ess=EssId init=WwName | host=HostName\n");
		sUsage.append("                             [newInit=WwName] [newhost=HostName]\n");
		sUsage.append("                             [newports=All|PortIdLst]\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("Log Category:\n");
		sUsage.append("-------------\n");
		sUsage.append("   list Log              -d \"ess=EssId name=audit\"\n");
		sUsage.append("\n");
                // ------------------------------------------------------------------
	        sUsage.append("Pager Category:\n");
	        sUsage.append("--------------\n");
                sUsage.append("   show    Pager         -d \"ess=EssId\"\n");
	        sUsage.append("   create  Pager         -d \"ess=EssId  phone=PagerNumber  [pin=Number]\n");
	        sUsage.append("                              [user=UserName][pwd=PagerPassword][type=num|alphanum]\n");
	        sUsage.append("                              [status=enabled|disabled][test=yes|no]\"\n");
	        sUsage.append("   delete  Pager         -d \"ess=EssId  phone=PagerNumber [pin=PinNumber]\"\n");
	        sUsage.append("   set     Pager         -d \"ess=EssId (phone=PhoneNumber (pin=PinNumber |\n");
	        sUsage.append("                              newphone=PhoneNumber | newuser=UserName |\n");
	        sUsage.append("                              newpin=PinNumber | newpwd=Password  |\n");
	        sUsage.append("                              newtype=(alphanum|num) | newstatus=enabled|disabled\n");
	        sUsage.append("                              max=Number | test=yes|no)*) | (max=Number | test=yes|no)*\"\n");
	        sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("PAV Category:\n");
		sUsage.append("-------------\n");
		sUsage.append("   list PAV              -d \"[ess=EssId] [volume=VolId | lss=LssId]\"\n");
		sUsage.append("                        [-fmt server,pav,lss,basevol]\n");
		sUsage.append("   create PAV            -d \"ess=EssId  volume=VolId | lss=LssId \n");
		sUsage.append("                             [qty=MAX|Quantity]\"\n");
		sUsage.append("   delete PAV            -d \"ess=EssId pav=VolId | volume=VolId | Lss=LssId\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("PerfStats Category:\n");
		sUsage.append("------------------\n");
		sUsage.append("   list    PerfStats     -d [\"ess=EssId\"]\n");
		sUsage.append("                            [-fmt \"hostname,port,frequency,status\"]\n");
		sUsage.append("   create  PerfStats     -d \"ess=EssId  (outputdir=DirectoryPath |\n");
		sUsage.append("                              (hostname=IpAddr port=PortNumber))\n");
		sUsage.append("                              [frequency=Minutes] [duration=TimeInHrs] [async=on|off]\"\n");
		sUsage.append("   set     PerfStats     -d \"ess=EssId  (status=disabled | status=enabled outputdir=DirectoryPath\n");
		sUsage.append("                              [hostname=IpAddr] [port=PortNumber]\n");
		sUsage.append("                              [frequency=Minutes] [duration=TimeInHrs])\"\n");
		sUsage.append("   delete  PerfStats     -d \"ess=EssId  hostname=IpAddr port=PortNumber\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("Port Category:\n");
		sUsage.append("--------------\n");
		sUsage.append("   list Port            [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt server,port,loc,type,speed,protocol,topology,\n");
		sUsage.append("                              wwn,status]\n");
		sUsage.append("   set Port              -d \"ess=EssId port=PortId [protocol=FCP|FICON]\n");
		sUsage.append("                             [topology=FCAL|P2P|UNDEFINED]\n");
		// ------------------------------------------------------------------
		sUsage.append("Problem Category:\n");
		sUsage.append("-----------------\n");
		sUsage.append("   list Problem         [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt probid,clust,desc]\n");
		sUsage.append("   show Problem          -d \"ess=EssId probid=ProblemId\"\n");
		sUsage.append("   delete Problem        -d \"ess=EssId probid=ProblemId\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("PPRCPaths Category:\n");
		sUsage.append("-------------------\n");
		sUsage.append("   list PPRCPaths        -d \"ess=EssId [srclss=LssId]\"\n");
		sUsage.append("                        [-fmt srclss,srcport,tgtserver,tgtlss,conn,status,\n");
		sUsage.append("                              tgtport,swid,swport]\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("RemoteSupport Category:\n");
		sUsage.append("----------------------\n");
		sUsage.append("   show RemoteSupport    -d \"ess=EssId\" \n");
		sUsage.append("   set  RemoteSupport    -d \"ess=EssId  (callhome=(enabled|disabled)|\n");
		sUsage.append("                              remoteacc=(enabled|disabled) |\n");
		sUsage.append("                              remoteaccpwd=ServicePassword)* | pepwd=reset\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("Server Category:\n");
		sUsage.append("----------------\n");
		sUsage.append("   list Server          [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt server,model,mfg,wwn,codeec,cache,nvs,racks]\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("SNMP Category:\n");
		sUsage.append("--------------\n");
		sUsage.append("   show    Snmp          -d \"ess=EssId\"\n");
		sUsage.append("   create  Snmp          -d \"ess=EssId  addr=IpAddr1,IpAddr2,... [test=yes|no] \n");
		sUsage.append("   set     Snmp          -d \"ess=EssId (comname=CommunityName |\n");
		sUsage.append("                              contact=ContactName | location=SystemLocation |\n");
		sUsage.append("                              mibread=(enabled|disabled) | traps=(enabled|disabled)|\n");
		sUsage.append("                              esstraps=(enabled|disabled) |max=MaxTraps| type=(1|2) | test=(yes|no))*\"\n");
		sUsage.append("   delete  Snmp          -d \"ess=EssId  addr=IpAddr1,IpAddr2,...\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("Task Category:\n");
		sUsage.append("--------------\n");
		sUsage.append("   list Task            \n");
		sUsage.append("   show Task            [-d \"name=TaskName\"]\n");
		sUsage.append("\n");

		// ------------------------------------------------------------------
		sUsage.append("Volume Category:\n");
		sUsage.append("----------------\n");
		sUsage.append("   list Volume           -d \"[ess=EssId] [lss=LssIdLst] [voltype=VolType]\"\n");
		sUsage.append("                        [-fmt server,vol,cap,units,voltype,lss,vs,volser,label,status]\n");
		sUsage.append("   create Volume         -d \"ess=EssId [voltype=VolType][qty=Quantity]\n");
		sUsage.append("                             cap=Gigabytes | cyls=Cylinders\n");
		sUsage.append("                             lss=LssIdLst | vs=VsIdLst [placement=SEQ|SPREAD]\n");
		sUsage.append("                             [redundancy=RAID5|RAID10|NONRAID]\"\n");
		sUsage.append("   set Volume            -d \"ess=EssId volume=VolId label=VolLabel\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		sUsage.append("VolumeAccess Category:\n");
		sUsage.append("----------------------\n");
		sUsage.append("   list VolumeAccess    [-d \"ess=EssId init=WwName | host=HostName | \n");
		sUsage.append("                             volume=ALL|ASSIGNED|UNASSIGNED|VolIdLst\"]\n");
		sUsage.append("                        [-fmt server,vol,target,lun,sz,init,host,ports]\n");
		sUsage.append("   create VolumeAccess   -d \"init=WwName | host=HostName\n");
		sUsage.append("                             ess=EssId volume=VolIdLst\"\n");
		sUsage.append("   delete VolumeAccess   -d \"init=WwName | host=HostName\n");
		sUsage.append("                             ess=EssId volume=ALL|VolIdLst\"\n");
		// ------------------------------------------------------------------
		sUsage.append("VolumeSpace Category:\n");
		sUsage.append("---------------------\n");
		sUsage.append("   list VolumeSpace     [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt server,vs,raid,cap,free,fmt,on,vols,lss,status,ssid]\n");
		sUsage.append("   create VolumeSpace   -d \"ess=EssId dg=DgNumber [voltype=VolType]\n");
		sUsage.append("                             [redundancy=RAID5|RAID10|NONRAID] [lss=lssId] \n");
		sUsage.append("                             [intervol=enable|disable]\"\n");
		sUsage.append("   delete VolumeSpace   -d \"ess=EssId vs=VsIdLst\"\n");
		sUsage.append("\n");
                // ------------------------------------------------------------------
		sUsage.append("WebUserAccount Category:\n");
		sUsage.append("------------------------\n");
		sUsage.append("   list WebUserAccount   [-d \"ess=EssId\"]\n");
		sUsage.append("                        [-fmt user,acclvl,iprange,comments]\n");
		sUsage.append("   create WebUserAccount -d \"ess=EssId user=UserId pwd=Password\n");
		sUsage.append("                             acclvl=AccessLevel [iprange=IPRange] [comments='Comments']\"\n");
		sUsage.append("   set    WebUserAccount -d \"ess=EssId user=UserId\n");
		sUsage.append("                             (newuser=NewUserId|newpwd=NewPassword|\n");
		sUsage.append("                              newacclvl=NewAccessLevel|newiprange=NewIPRange|\n");
		sUsage.append("                              newcomments='NewComments')*\"\n");
		sUsage.append("   delete WebUserAccount -d \"ess=EssId user=UserId\"\n");
		sUsage.append("\n");
		// ------------------------------------------------------------------
		System.out.println(sUsage);
	}
	  
	// -----------------------------------------------
	// Msg : loadClass
	// -----------------------------------------------  
	static Class loadClass(String className) {
		// Wrapping `ClassNotFoundException` in `NoClassDefFoundError` turns it into an `Error`. It
		// is therefore not caught by `catch (Exception e)` in `run`, and it leaves `run` after the
		// `finally` clause has run.
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
