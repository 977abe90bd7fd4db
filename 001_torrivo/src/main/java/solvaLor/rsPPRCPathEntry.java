package solvaLor;

/**
    * Properties of a PPRC path.
    */

class rsPPRCPathEntry {

    private String sourceLss;
    private String sourcePort;
    private String switchID;
    private String switchPort;
    private String connectionType;
    private String targetLss;
    private String status;
    private String targetServer;
    private String targetPort;
    
	/**
	 * Array index equals the code passed to setConnectionType, so the entry order must not change.
	 */
	public String[] connectionTypes =
	     {"ESCON Storage Director",         //   0
	      "Storage Server",                 //   1
	      "Channel Converter",              //   2
	      "Channel Extender",               //   3
	      "Unknown",                        //   4
	      "Host Processor"                  //   5
	     };


    //***********************************************************************
    //
    //  Function:	public rsPPRCPathEntry( String sourceLss, String sourcePort, String targetLss, 
    //									    String switchID, String switchPort ) 
    //
    //  Input:      
    //
    //  Output:     none, initializes rsPPRCPathEntry object
    //
    //***********************************************************************
    public rsPPRCPathEntry(String pSourceLss, String pSourcePort, String pTargetLss 
					, String pSwitchID, String pSwitchPort )
	{ 
	  int strlen;

	  // Fields still equal to "undefined" are shown as "***" by getParameter. Target fields keep
	  // that value until their setters run.
	  sourceLss = "undefined";
	  sourcePort = "undefined";
	  switchID = "undefined";
	  switchPort = "undefined";
	  connectionType = "undefined";
	  status = "undefined";
	  targetServer = "undefined";
	  targetLss = "undefined";
	  targetPort = "undefined";
	  
	  sourceLss = pSourceLss;
	  targetLss = pTargetLss;
	  strlen = pSourcePort.length();
	  
	  // A four-character port with a "00" prefix loses that prefix. For example, "0012" becomes
	  // "12"; "12" and "00123" are kept as they are.
	  if (strlen==4 && pSourcePort.startsWith( "00" ))
	      sourcePort = pSourcePort.substring(2);
	  else sourcePort = pSourcePort;
	  
	  switchID = pSwitchID;
	  switchPort  = pSwitchPort;
	} 

   //***********************************************************************
   //
   //  Function:	public void setTargetServer( String pServer ) 
   //
   //  Input:      
   //
   //  Output:     none, setTargetServer
   //
   //***********************************************************************
   public void setTargetServer( String pServer ) {   
      // The server is shown with the "2105." prefix and its leading zeros removed.
      targetServer = "2105." + rsCliUtility.removeLeadingZeros(pServer);
    } 

    //***********************************************************************
    //
    //  Function:	public int setConnectionType( int pValue ) 
    //
    //  Input:      pValue 
    //
    //  Output:     0 if success, else error code 
    //
	//	Utilizes int value to grab appropriate connection type from connectionTypes array
	//	int values may range from {0-5}, where 
	//	{"ESCON Storage Director"=0, "Storage Server"=1, "Channel Converter"=2, "Channel Extender"=3, "Unknown"=4, "Host Processor"=5} 
	//	Storage Server maps to P2P, Unknown to NA, Host Processor is an error
	//	and all other connection types map to Fabric.
    //
    //***********************************************************************
	public int setConnectionType( int pValue ) {  
		// Code 1 maps to P2P and 4 to NA. Code 5 and codes at or past the array length print error
		// 609 and leave the type unchanged. Other codes map to Fabric.
		if (pValue < connectionTypes.length) {
			if (pValue==1) connectionType = "P2P";
			else if (pValue==4) connectionType = "NA";
			else if (pValue!=5) connectionType = "Fabric";
			else {
				rsCliUtility.printError(609, Integer.toString(pValue));
				return 609;
			}
		}
		else {
				rsCliUtility.printError(609, Integer.toString(pValue));
				return 609;
		}
		return 0;
	} 
	
   //***********************************************************************
   //
   //  Function:	public void setTargetPort( String pPort ) 
   //
   //  Input:      
   //
   //  Output:     none, setTargetPort
   //
   //***********************************************************************
   public void setTargetPort( String pPort ) { 
   	  int strlen;
	  
	  strlen = pPort.length();
	  
      if (strlen==4 && pPort.startsWith( "00" )) 
      	targetPort = pPort.substring(2);
      else targetPort = pPort;
	      
    } 
    
   //***********************************************************************
   //
   //  Function:	public void setStatus( String pStatus ) 
   //
   //  Input:      
   //
   //  Output:     none, setStatus
   //
   //***********************************************************************
   public void setStatus( String pStatus ) { 
      	// "Established" is shown as "01". Unrecognised text is shown as NA.
      	if (pStatus.equals("Established")) 
      		status = "01";
      	else if ( pStatus.indexOf("reason code") != -1 ) {
      		// Takes the text from two characters after the first '=' up to, but not including, the
      		// last character. For example, "Failed (reason code = 5)" gives "5", which is padded
      		// to "05".
      		status = pStatus.substring((pStatus.indexOf("="))+2, pStatus.length()-1);
      			//check possibility of leading 0
      			if (status.length()<2) status = "0"+status;
      	}
      	else status = "NA"; 
    }

    
   //***********************************************************************
   //
   //  Function:	public String getParameter( String pParm ) 
   //
   //  Input:      pParm 
   //
   //  Output:     none, getParameter
   //
   //***********************************************************************
   public String getParameter( String pParm ) {
		/*  local variable definitions */
        String returnParm = "undefined";
		/*  end variable declarations */
		
        pParm = pParm.toLowerCase();
        
        // The name is lower-cased first, so matching ignores case. Unknown names stay "undefined"
        // and so come back as "***".
        if (pParm.equals("srclss"))
            returnParm = sourceLss;
        else if (pParm.equals("srcport"))
            returnParm = sourcePort;
        else if (pParm.equals("swid"))
            returnParm = switchID;
        else if (pParm.equals("swport"))
            returnParm = switchPort;
        else if (pParm.equals("conn"))
            returnParm = connectionType;
        else if (pParm.equals("status"))
            returnParm = status;
        else if (pParm.equals("tgtserver"))
            returnParm = targetServer;
        else if (pParm.equals("tgtlss"))
            returnParm = targetLss;
        else if (pParm.equals("tgtport"))
            returnParm = targetPort;

        if (returnParm.equals("undefined")) 
        	returnParm = "***";  // unset or unknown values are shown as ***
        return returnParm; 
    }
    
   //***********************************************************************
   //
   //  Function:	public int getParameterLength( String pParm ) 
   //
   //  Input:      parameter 
   //
   //  Output:     length of the parameter value
   //
   //***********************************************************************
    public int  getParameterLength( String param ) {
        // This is the length of the displayed text, so an unset value measures 3 (for "***").
        return getParameter(param).length();
    }

}
