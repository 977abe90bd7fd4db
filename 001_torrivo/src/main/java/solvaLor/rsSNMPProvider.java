/*
 * Validates SNMP command-line properties and applies them to a storage server's SNMP
 * configuration. The caller makes setProperty calls first; each one checks a name/value pair
 * against the current action and stores it in a field. doAction then checks that the required
 * properties are present and opens an rsStorServices connection. It loads the server configuration
 * and runs one routine chosen by the action code: 5 shows the settings, 3 changes them, 2 adds
 * trap destinations and 4 removes them. Each changing routine clears the rsTorrivo action list,
 * queues actions, sends them with setConfig, and then checks the server's response code.
 */
package solvaLor;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

import torrivo.info.rsPNConfig;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSnmpConfig;

/**
 *  This class is responsible for listing and updating
 *  SNMP Configuration via the command line interface
 *
 */
public class rsSNMPProvider extends rsCliProvider {

    /**
     * Length limit passed to checkName for every trap address, community name, location and
     * contact value.
     */
    public static final int MAX_FIELD_LENGTH = 256;
    /**
     * Each rsSNMPListEntry holds one column, the trap address, so this count must match the length
     * of the column arrays below.
     */
    public static final int RS_SNMP_TOTAL_COLS = 1;
    
    /**
     * Inclusive range for the max property; for example "3" is stored, while "0" or "6" is
     * rejected with 126.
     */
    public static final int MAX_SNMP_LOWEST = 1;
    public static final int MAX_SNMP_HIGHEST = 5;
    
    // characters not allowed in property values
    private static final String BAD_TRAP_CHARS = "!/{}[]\"'`$@%=+#^&~\\|<>?:;";
    /**
     * The community-name and system-info sets hold the same characters, but location and contact
     * pass an extra false argument to checkName and the community name does not.
     */
    private static final String BAD_COMNAME_CHARS = "\"'`@*\\|()!&<>;:$";
    private static final String BAD_SYSINFO_CHARS = "\"'`@*\\|()!&<>;:$";
    private static final String WHITE_SPACE_CHARS = " \t\r\n";
    
    /**
     * Width and justification arrays have one element each, matching the single title in
     * astrColTitle; all of them are passed together to rsCliListTable.
     */
    public short[] aiColWidths = {
        -1
    };

    public short[] aiColJust = {
        0
    };

    /*
     * The second array defines the column titles;
     * only the trap address column is shown
     */
    public String[] astrColTitle = {
            rsCliUtility.getMsg("SN_TRAP_ADDR")
    };

    /*
     * The third array defines the text field format
     */
    public String[] astrColTextFmt = {
        ""
    };
    
    


    /**
     * Action code taken from the parser at construction; it decides which properties setProperty
     * accepts and which routine doAction runs.
     */
    private int action;

    // action data
    private String ssvr;                 // storage cell server
    private Vector vFormat;
    private rsCliParser cli;  // command line parser
    private rsStorServices sts;
    private rsTorrivo cTorrivo;
    private rsPNConfig cPNConfig;
    private rsSnmpConfig cSnmpRec;
    /**
     * Comma-split addresses from the addr property; null until a valid addr is given, and both the
     * create and delete routines need it.
     */
    private Vector cVecAddrs;
    private String strLocation;
    private String strComname;
    private String strContact;
    private String strTest;
    private String strMib;
    private String strGenTraps;
    private String strCpssTraps;
    /**
     * iMax and iType stay at -1 when not given, which tells setSNMP to keep the server's current
     * value.
     */
    private int iMax;
    /**
     * Set only when action 3 has test but no other settings, so setSNMP can return 556 instead of
     * continuing when test traps cannot be sent.
     */
    private boolean bTestOnly;
    private int iType;

    /**
     *  Constructs the SNMP provider object
     */
    public rsSNMPProvider( rsCliParser cli ) throws rsCliException {
        this.cli = cli;
        action = this.cli.getAction();
        sts =  null;
        ssvr =  null;
        vFormat =  null;
        cTorrivo = null;
        cPNConfig = null;
        cSnmpRec = null;
        cVecAddrs = null;
        // Initialize all field members to null/-1
        strLocation = null;
        strComname = null;
        strContact = null;
        strTest = null;
        strMib = null;
        strGenTraps = null;
        strCpssTraps = null;
        iMax = -1;
        iType = -1;
        bTestOnly = false;
        // Only action 1 is rejected here; any other unsupported code is caught by the default
        // branch in doAction.
        if ( action == 1 ) {
            // invalid operation error
            throw new rsCliException( 105,
                this.cli.getActionText() );
        }
    }


    /**
     *  Set the specified property
     *
     *  @param  name  property name
     *  @param  value property value
     *  @return status code (0 - ok; >0 invalid arguments)
     */
    public int setProperty( String name, String value ) {

        // A null value is rejected before the name is looked at, so an unknown name with a null
        // value reports 126 rather than 125.
        if ( value == null ) {
            rsCliUtility.printError( 126, "  ", name );
            return 126;
        }

        if ( name.equalsIgnoreCase( "ess" ) ) {
            // A true result from the check means the server value is rejected.
            if ( rsStorServices.checkServerValue( value ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            ssvr = value;
        } else if( name.equalsIgnoreCase( "addr" ) ) {
            // Trap addresses are accepted only for actions 2 and 4, the create and delete paths.
            if( ( action != 2 ) &&
                ( action != 4 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // formatTrapAddrs returns null for a bad or duplicate address; a later addr property
            // replaces the earlier list instead of adding to it.
            cVecAddrs = formatTrapAddrs( value );
            if( cVecAddrs == null ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
        } else if( name.equalsIgnoreCase( "test" ) ) {
            // test is accepted with action 3, where it can stand alone, and with action 2
            // alongside new addresses.
            if( ( action != 3 ) &&
                ( action != 2 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "yes" ) ) &&
                ( !value.equalsIgnoreCase( "no" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strTest = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "max" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // The converted number is checked against MAX_SNMP_LOWEST..MAX_SNMP_HIGHEST.
            iMax = rsStorServices.convertStringToInt( value );
            if( ( iMax < MAX_SNMP_LOWEST ) || ( iMax > MAX_SNMP_HIGHEST ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
        } else if( name.equalsIgnoreCase( "location" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // checkName returns true when the value breaks the character set or length rule, and
            // the value is then rejected.
            if( rsStorServices.checkName( value, BAD_SYSINFO_CHARS, MAX_FIELD_LENGTH, false ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strLocation = value;
        } else if( name.equalsIgnoreCase( "comname" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( rsStorServices.checkName( value, BAD_COMNAME_CHARS, MAX_FIELD_LENGTH ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strComname = value;
        } else if( name.equalsIgnoreCase( "contact" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( rsStorServices.checkName( value, BAD_SYSINFO_CHARS, MAX_FIELD_LENGTH, false ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strContact = value;
        } else if( name.equalsIgnoreCase( "mibread" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "enabled" ) ) &&
                ( !value.equalsIgnoreCase( "disabled" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strMib = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "traps" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "enabled" ) ) &&
                ( !value.equalsIgnoreCase( "disabled" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strGenTraps = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "esstraps" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "enabled" ) ) &&
                ( !value.equalsIgnoreCase( "disabled" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strCpssTraps = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "type" ) ) {
            if( ( action != 3 ) ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // Only trap types 1 and 2 are accepted; any other number gives 126.
            iType = rsStorServices.convertStringToInt( value );
            if( ( iType != 1 ) && 
                ( iType != 2 ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
        } else {
            // Any property name not matched above is reported as unknown with 125.
            rsCliUtility.printError( 125, name );
            return 125;
        }
        return 0;
    }


    /**
     *  Execute the requested action
     *
     *  @return error code (0 - ok; >0 error)
     */
    public int doAction() {
        int iRtn = 0;
        int flags = 4;

        // Each missing-argument check runs before the early return, so missing ess and missing
        // addr are both printed and the result is 124.
        if ( ssvr == null ) {
            // ess value is not defined
            rsCliUtility.printError( 124, "ess" );
            iRtn = 124;
        }

        // For action 3 with no setting given, a lone test property switches to test-only mode;
        // with no test either, nothing was requested and 124 is returned.
        if( ( action == 3 ) && ( strLocation == null ) &&
            ( strComname == null ) && ( strContact == null ) &&
            ( strMib == null ) && ( strGenTraps == null ) &&
            ( strCpssTraps == null ) && ( iMax == -1 ) && ( iType == -1 ) ) {
            if( strTest == null ) {
                rsCliUtility.printError( 124, "location|comname|contact|mibread|gentraps|traps|max|type|test" );
                iRtn = 124;
            } else {
                bTestOnly = true;
            }
        }

        // Create and delete cannot run without at least a parsed address list.
        if( ( ( action == 2 ) || ( action == 4 ) ) && ( cVecAddrs == null ) ) {
            rsCliUtility.printError( 124, "addr" );
            iRtn = 124;
        }
        if ( iRtn != 0 )
            // cannot continue
            return iRtn;

        try {
            // If the connection object cannot be built, its exception code is returned and sts
            // stays null.
            sts = new rsStorServices( cli );
        } catch ( rsCliException ce ) {
            return ce.getErrCode();
        }

        // Must succeed before cTorrivo, cPNConfig and cSnmpRec are read from sts.
        iRtn =  sts.getSConfig( ssvr, "", flags );
        if ( iRtn != 0 )
            return iRtn;

        // call specific routines to process the requested property
        cTorrivo = sts.getInfo();
        cPNConfig = cTorrivo.pnConfig();
        cSnmpRec = cPNConfig.snmpConfig();
        // cSnmpRec now holds the server's current SNMP settings, which every routine below reads.
        switch ( action ) {
            case 3:
                iRtn = setSNMP();
                break;
            case 4:
                iRtn = deleteSNMP();
                break;
            case 2:
                iRtn = createSNMP();
                break;
            case 5:
                iRtn = showSNMPConfig();
                break;
            default:
                rsCliUtility.printError( 105, cli.getActionText() );
                iRtn = 105;
                break;
        }

        // Releases the connection after the routine finishes, whatever result it returned.
        shutdown();
        return iRtn;
    }


    /*
     * Shuts down the active communications to the storage cell server.
     */
    public void shutdown() {
        // Clearing sts makes a second shutdown call do nothing.
        if ( sts != null ) {
            sts.shutdown();
            sts = null;
        }
    }


    /*
     *  This method displays the current SNMP configuration
     */
    private int showSNMPConfig() {
        Vector vList = new Vector();
        int iRtn = 0;

        // Print out all the data for the SNMP configuration
        System.out.println();
        System.out.print( rsCliUtility.getMsg( "SN_COM_NAME" ) + "\t" );
        System.out.println( cSnmpRec.communityName() );

        System.out.print( rsCliUtility.getMsg( "SN_CONTACT" ) + "\t\t" );
        System.out.println( cSnmpRec.systemContact() );
        
        System.out.print( rsCliUtility.getMsg( "SN_LOCATION" ) + "\t" );
        System.out.println( cSnmpRec.systemLocation() );

        System.out.print( rsCliUtility.getMsg( "SN_MIB_READ" ) + "\t" );
        // Boolean flags are shown as the same enabled/disabled words that setProperty accepts.
        System.out.println( cSnmpRec.allowMibRead()?new String("enabled"):new String("disabled") );

        System.out.print( rsCliUtility.getMsg( "SN_GEN_TRAPS" ) + "\t\t" );
        System.out.println( cSnmpRec.allowGenericTraps()?new String("enabled"):new String("disabled") );

        System.out.print( rsCliUtility.getMsg( "SN_ESS_TRAPS" ) + "\t\t" );
        System.out.println( cSnmpRec.allowCpssTraps()?new String("enabled"):new String("disabled") );

        System.out.print( rsCliUtility.getMsg( "SN_MAX_TRAPS" ) );
        System.out.println( cSnmpRec.maxTrapsPerProblem() );
        
        System.out.print( rsCliUtility.getMsg( "SN_PBM_TYPE" ) + "\t\t" );
        System.out.println( cSnmpRec.problemTrapType() );

        // Display the non-empty trap destinations.
        rsCliListTable list = new rsCliListTable( aiColWidths, aiColJust,
                astrColTitle, astrColTextFmt, null, null );

        // Empty-string destinations are unused slots and are skipped; for destinations "a", "",
        // "b" the table shows rows a and b.
        int numDestinations = cSnmpRec.numberOfTrapDestinations();
        for ( int i = 0 ; i < numDestinations ; i++) {
            String address = new String("");
            if( cSnmpRec.trapDestination(i).equals( "" ) ) 
                continue;
            else
                address = cSnmpRec.trapDestination(i);
            vList.addElement( new rsSNMPListEntry( address,  RS_SNMP_TOTAL_COLS ) );
        }
        // Entries are handed to the table in server order; sorting, if any, is up to
        // rsCliListTable through rsSNMPListEntry.compareTo.
        list.setList( vList );
        list.printTable( false );

        return iRtn;
    }


    /*
     *  This method adds new SNMP trap destinations
     */
    private int createSNMP( ) {
        int iRtn = 0;
        // Whether test traps can be sent depends on the server's current ESS trap setting, because
        // create cannot change it.
        boolean allowCpssTraps = cSnmpRec.allowCpssTraps();
        String addr = null;
        
        // call the torrivo object to verify and get a list of actions to pass to this
        cTorrivo.clearActionList();

        Enumeration e = cVecAddrs.elements();
        while (e.hasMoreElements()) {
            addr = (String)e.nextElement();
            // An address that is already configured stops the whole request with 554 before
            // anything is sent, so addresses queued earlier in the loop are dropped too.
            if( verifyAddr( addr ) ) {
                rsCliUtility.printError( 554, addr, "addr" );
                return 554;
            } else {
                cTorrivo.addSnmpTrap( addr );
            }
        }
        // If ESS traps are disabled, 556 is printed but the new addresses are still sent.
        if( ( strTest != null ) && ( strTest.equalsIgnoreCase( "yes" ) ) ) {
            if( allowCpssTraps ) {
                cTorrivo.sendTestTraps();
            } else {
                rsCliUtility.printError( 556 );
            }
        }

        // A nonzero result here is a send failure; a server rejection shows up separately in the
        // response code checked next.
        iRtn = sts.setConfig( 65536, cTorrivo.getActionList() );
        if (iRtn != 0){
            return iRtn;
        }

        // process the response
        int responseCode = sts.getResponse().responseCode();
        if (responseCode != 0){
            rsCliUtility.printError( 610, Integer.toString(responseCode) );
            return 610;
        }
        return iRtn;
    }


    /*
     *  This method sets the SNMP Configuration in the system
     */
    private int setSNMP( ) {
        int iRtn = 0;
        // Every value starts from the current configuration, so only the given properties change;
        // for example, max=3 alone keeps every other setting as it is.
        boolean allowMibRead = cSnmpRec.allowMibRead();
        boolean allowGenericTraps = cSnmpRec.allowGenericTraps();
        boolean allowCpssTraps = cSnmpRec.allowCpssTraps();
        boolean cpssTrapsOn = allowCpssTraps;
        String community = cSnmpRec.communityName();
        String contact = cSnmpRec.systemContact();
        String location = cSnmpRec.systemLocation();
        int maxTraps = cSnmpRec.maxTrapsPerProblem();
        int trapType = cSnmpRec.problemTrapType();
        // apply the requested settings over the current ones
        if (strMib != null) {
            if( strMib.equals( "enabled" ) ) {
                allowMibRead = true;
            } else {
                allowMibRead = false;
            }
        }
        if (strGenTraps != null) {
            if( strGenTraps.equals( "enabled" ) ) {
                allowGenericTraps = true;
            } else {
                allowGenericTraps = false;
            }
        }
        if (strCpssTraps != null) {
            if( strCpssTraps.equals( "enabled" ) ) {
                allowCpssTraps = true;
            } else {
                allowCpssTraps = false;
            }
            // The test-trap decision uses the ESS trap setting as it will be after this request,
            // not as it was before.
            cpssTrapsOn = allowCpssTraps;
        }
        
       	// Community name was selected, so use it 
        // rather than the current one. 
        if( strComname != null ) {
            community = strComname;
        }

        if( strLocation != null ) {
            location = strLocation;
        }

        if( strContact != null ) {
            contact = strContact;
        }

        if( iMax != -1 ) {
            maxTraps = iMax;
        }

        if( iType != -1 ) {
            trapType = iType;
        }

        // Create a new snmp configuration object
        rsSnmpConfig newSnmpConfig = new rsSnmpConfig(allowMibRead, allowGenericTraps,
                allowCpssTraps, community, contact, location, maxTraps, trapType);
        
        // call the torrivo object to get a list of actions to pass to this
        cTorrivo.clearActionList();

        // Modify the SNMP configuration, passing in the new config object
        cTorrivo.modifySnmpConfig( newSnmpConfig );

        // Test traps are queued only when ESS traps are on and at least one non-empty destination
        // exists; otherwise 556 is printed, and test-only mode stops before sending.
        if( strTest != null && strTest.equalsIgnoreCase( "yes" ) ) {
            // Send test traps if CPSS traps are enabled
            if( cpssTrapsOn ) {
                // Make sure there is at least one trap destination
                if( numberOfTrapDestinations() > 0 ) {
                    cTorrivo.sendTestTraps();
                } else {
                    rsCliUtility.printError( 556 );
                    if( bTestOnly ) {
                        return 556;
                    }
                }
           
            } else {
                rsCliUtility.printError( 556 );
                if( bTestOnly ) {
                    return 556;
                }
            }
        }

        // Outside test-only mode, the modify action is sent even when the test traps failed, so
        // the requested settings still apply.
        iRtn = sts.setConfig( 65536, cTorrivo.getActionList() );
        if (iRtn != 0){
            return iRtn;
        }

        // Any nonzero server response is reported as 610 together with the server's code.
        int responseCode = sts.getResponse().responseCode();
        if (responseCode != 0){
            rsCliUtility.printError( 610, Integer.toString(responseCode) );
            return 610;
        }
        return iRtn;
    }
   


    /*
     *  This method removes SNMP trap destinations
     */
    private int deleteSNMP(  ) {
        int iRtn = 0;

        // call the torrivo object to verify and get a list of actions to pass to this
        cTorrivo.clearActionList();

        String addr = null;
        Enumeration e = cVecAddrs.elements();
        while (e.hasMoreElements()) {
            addr = (String)e.nextElement();
            if( verifyAddr( addr ) ) {
                // Deletion is the reverse of create: each address must already be configured,
                // compared without regard to case, or the request stops with 555.
                cTorrivo.removedSnmpTrap( addr );
            } else {
                rsCliUtility.printError( 555, addr, "addr" );
                return 555;
            }
        }

        iRtn = sts.setConfig( 65536, cTorrivo.getActionList() );
        if (iRtn != 0){
            return iRtn;
        }

        int responseCode = sts.getResponse().responseCode();
        if (responseCode != 0){
            rsCliUtility.printError( 610, Integer.toString(responseCode) );
            return 610;
        }
        return iRtn;
    }


    /*
     *  This method counts the number of trap destinations in the SNMP Config
     */
    private int numberOfTrapDestinations() {
        // Unlike the record's own numberOfTrapDestinations, this count leaves out empty slots, so
        // it tells whether a test trap has any real target.
        int count = 0;
        for( int i=0;i<cSnmpRec.numberOfTrapDestinations();i++ ) {           
        	if( cSnmpRec.trapDestination(i).equals( "" ) ) {
        		continue;
        	} else {
        		count++;
        	}
        }
        return count;
    }

    
    /*
     * Returns a vector list of addresses if the list is properly formatted
     */    
    private Vector formatTrapAddrs( String address ) {
        String strTemp;
        StringTokenizer tokenizer;
        Vector addrs = null;

        // Retrieve all of the addresses with the comma delimiter
        tokenizer = new StringTokenizer( address, "," );

        // Now assign all tokens as addresses to the storage server
        addrs = new Vector( tokenizer.countTokens() );

        // StringTokenizer never returns empty tokens, so "a,,b" gives a and b, and an empty value
        // gives an empty Vector rather than null.
        while ( tokenizer.hasMoreTokens() && addrs != null ) {
            strTemp = tokenizer.nextToken();
            if ( strTemp.length() == 0 ||
                 rsStorServices.checkName( strTemp, BAD_TRAP_CHARS, MAX_FIELD_LENGTH ) ) {
                return null;
            } else {
                // Duplicate checking is case-sensitive, so "h1,h1" returns null while "h1,H1"
                // passes here and only meets the case-insensitive check in verifyAddr.
                if( addrs.contains( strTemp ) ) {
                    return null;
                } else {
                    addrs.addElement( strTemp );
                }

            }
        }
        return addrs;
    }

    
    /*
     * Returns true if the address is already a configured trap destination
     */    
    private boolean verifyAddr( String inputAddr ) {
        String currentAddr = null;
        // Compares against every slot, empty ones included, ignoring case; this one test serves
        // create (true means reject) and delete (true means allowed).
        int numDestinations = cSnmpRec.numberOfTrapDestinations();
        for( int i=0; i < numDestinations;i++ ) {
            currentAddr = cSnmpRec.trapDestination(i);
            if ( inputAddr.equalsIgnoreCase( currentAddr ) ) {
                return true;
            }
        }
        return false;
    }

    
}
