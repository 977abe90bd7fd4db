package solvaLor;

import java.util.Vector;

import torrivo.info.rsCallHomeConfig;
import torrivo.info.rsTorrivo;

/**
 *  This class is responsible for changing or displaying Remote Support
 *  Information
 *
 */
public class rsRemoteSupportProvider extends rsCliProvider{

    /**
     * Characters rejected in a remote access password by checkName, which treats a true result as
     * invalid.
     */
    public static final String BAD_PASSWD_CHARS = "\"'`\\|()$<>:";
    public static final int MAX_PWD_LEN = 30;
    /**
     * Hours the reset PE password is reported to last; only printed, never sent to the server.
     */
    public static final int PWD_DURATION = 168; // one week = 7 * 24 hours
    
    private int action;

    // action data
    private String ssvr;                 // storage cell server
    private Vector vFormat;
    private rsCliParser cli;  // command line parser
    private rsStorServices sts;
    private rsTorrivo cTorrivo;
    private rsCallHomeConfig cCHConfig;
    private int cfgFlags;
    private String strCallHome;
    private String strRemoteAccess;
    private String strRemoteAccessPwd;
    private String strPePwd;
    private boolean bArgsDefined;


    /**
     *  Constructs the Remote Support provider object
     */
    public rsRemoteSupportProvider( rsCliParser cli ) throws rsCliException {
        this.cli = cli;
        action = this.cli.getAction();
        sts =  null;
        ssvr =  null;
        vFormat =  null;
        strCallHome = null;
        strRemoteAccess = null;
        strRemoteAccessPwd = null;
        strPePwd = null;
        cTorrivo = null;
        cCHConfig = null;
        // Configuration flags passed to getSConfig when the current configuration is read.
        cfgFlags = 4;
        bArgsDefined = false;
        // Only actions 3 (set) and 5 (show) are supported; any other action fails here with error
        // 105.
        if ( ( action != 5 ) &&
             ( action != 3 ) ) {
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
        if ( value == null ) {
            rsCliUtility.printError( 126, "  ", name );
            return 126;
        }
        if ( name.equalsIgnoreCase( "ess" ) ) {
            // A server value must be exactly 10 characters with a dot at index 4; anything else is
            // rejected before a connection is made.
            if( ( value.length() != 10 ) || ( value.charAt( 4 ) != '.' ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            ssvr = value;
        } else if( name.equalsIgnoreCase( "callhome" ) ) {
            // Set before the action check, so a property given under the wrong action still counts
            // as defined, although the call returns 127.
            bArgsDefined = true;
            if( action != 3 ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "enabled" ) ) &&
                ( !value.equalsIgnoreCase( "disabled" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strCallHome = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "remoteacc" ) ) {
            bArgsDefined = true;
            if( action != 3 ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            if( ( !value.equalsIgnoreCase( "enabled" ) ) &&
                ( !value.equalsIgnoreCase( "disabled" ) ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strRemoteAccess = value.toLowerCase();
        } else if( name.equalsIgnoreCase( "remoteaccpwd" ) ) {
            bArgsDefined = true;
            if( action != 3 ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // checkName returns true when the value contains a rejected character or is too long,
            // so true means reject.
            if( rsStorServices.checkName( value, BAD_PASSWD_CHARS, MAX_PWD_LEN ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strRemoteAccessPwd = value;
        } else if( name.equalsIgnoreCase( "pepwd" ) ) {
            bArgsDefined = true;
            if( action != 3 ) {
                rsCliUtility.printError( 127, name );
                return 127;
            }
            // The only accepted value is "reset"; it requests a new PE session password instead of
            // a configuration change.
            if( !value.equalsIgnoreCase( "reset" ) ) {
                rsCliUtility.printError( 126, value, name );
                return 126;
            }
            strPePwd = value;
        } else {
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
        // Both missing-argument checks run before returning, so each missing argument gets its own
        // message while 124 is returned once.
        int iRtn = 0;

        if ( ssvr == null ) {
            // ess value is not defined
            rsCliUtility.printError( 124, "ess" );
            iRtn = 124;
        }

        // A set (action 3) with none of callhome, remoteacc, remoteaccpwd or pepwd has nothing to
        // change.
        if( ( action == 3 ) && ( !bArgsDefined ) ) {
            rsCliUtility.printError( 124,
                "callhome|remoteacc|remoteaccpwd|pepwd" );
            iRtn = 124;
        }

        if ( iRtn != 0 )
            // cannot continue
            return iRtn;
       
        try {
            sts = new rsStorServices( cli );
        } catch ( rsCliException ce ) {
            return ce.getErrCode();
        }

        // Reads the current configuration; cTorrivo and cCHConfig below rely on this having
        // succeeded.
        iRtn =  sts.getSConfig( ssvr, "", cfgFlags );
        if ( iRtn != 0 )
            return iRtn;

        // call specific routines to process the requested property
        cTorrivo = sts.getInfo();
        cCHConfig = cTorrivo.pnConfig().callHomeConfig();
        switch ( action ) {
            case 3:
                iRtn = setRemoteSupport();
                break;
            case 5:
                iRtn = showRemoteSupport();
                break;
            default:
                rsCliUtility.printError( 105, cli.getActionText() );
                iRtn = 105;
                break;
        }

        // Runs after either action; the early returns above skip it, leaving any open connection
        // to the caller's shutdown call.
        shutdown();
        return iRtn;
    }


    /*
     * Shuts down the active communications to the storage cell server.
     */
    public void shutdown() {
        if ( sts != null ) {
            sts.shutdown();
            sts = null;
        }
    }


    /*
     *  This method returns the current Remote Support information
     */
    private int showRemoteSupport() {
        int retcode = 0;

        System.out.println();    
        System.out.print( rsCliUtility.getMsg( "RS_CALLHOME" ) );
        if ( cCHConfig.enabledOutgoing() ) {
            System.out.println( rsCliUtility.getMsg( "RS_ENABLED" ) );
        } else {
            System.out.println( rsCliUtility.getMsg( "RS_DISABLED" ) );
        }
        System.out.print( rsCliUtility.getMsg( "RS_REMOTE_SERVICE" ) );
        if ( cCHConfig.enabledIncoming() ) {
            System.out.println( rsCliUtility.getMsg( "RS_ENABLED" ) );
        } else {
            System.out.println( rsCliUtility.getMsg( "RS_DISABLED" ) );
        }
        System.out.println();
        return retcode;
    }


    /*
     *  This method sets the Remote Support information
     */
    private int setRemoteSupport() {
        int retcode = 0;
        // Start from the current settings so that a flag not given on the command line keeps its
        // present value.
        boolean bCHEnable = cCHConfig.enabledOutgoing();
        boolean bRAEnable = cCHConfig.enabledIncoming();

        if (strRemoteAccessPwd == null) {
            // With no password given, an empty string is passed to modifyRemoteService.
            strRemoteAccessPwd = "";
        }
        // determine whether call home on or off
        if (strCallHome != null) {
            bCHEnable = strCallHome.equals("enabled");
        }

        // determine whether remote access is on or off
        if (strRemoteAccess != null) {
            bRAEnable = strRemoteAccess.equals("enabled");
        }
       

        // call the torrivo object to get a list of actions to pass to this
        cTorrivo.clearActionList();

        // If reset is selected for the problem engineer session code,
        // reset the password using the enablePESession function
        if( strPePwd != null ) {
            // pepwd takes precedence: when it is set, the callhome and remoteacc changes are not
            // sent.
            cTorrivo.enablePeSession();
        } else {
            // Otherwise modify the remote service configuration
            // The third param is the remote access password
            cTorrivo.modifyRemoteService( bCHEnable, bRAEnable,
                    strRemoteAccessPwd );
        }
        // Sends the queued action list; a nonzero result is a transport or setup failure, not a
        // server response code.
        retcode = sts.setConfig( 65536, cTorrivo.getActionList() );
        if (retcode != 0) {
            return retcode;
        }

        // Process response
        int responseCode = sts.getResponse().responseCode();
        // Response code 38 is also accepted as success.
        if ( (responseCode != 0)
                && (responseCode != 38) ){
            rsCliUtility.printError( 610, Integer.toString(responseCode) );
            return 610;
        }
        // If reset PE password selected, print the new password
        if( strPePwd != null ) {
            rsTorrivo repRec = sts.getResponse().info();
            if (repRec != null){
                Object obj = repRec.returnObject(0);
    
                // When the response object is missing or not a String, nothing is printed and the
                // call still returns 0.
                if ((obj == null) || (!(obj instanceof String))) {
                    ;
                } else {
                    String tempStr = obj.toString();
                    // Response 38 is accepted, but its password is printed under the problem
                    // headers instead of the normal one.
                    if (responseCode == 0){
                        System.out.println( rsCliUtility.getMsg( "RS_PE_HDR" ) + tempStr );
                        System.out.println( rsCliUtility.getMsg( "RS_PE_DURATION" ) + 
                            String.valueOf(PWD_DURATION) + 
                            rsCliUtility.getMsg( "RS_PE_DURATION_D" ) );
                    } else{
                        System.out.println( rsCliUtility.getMsg( "RS_PE_HDR_PROB" ) );
                        System.out.println( rsCliUtility.getMsg( "RS_PE_HDR_PROB2" ) + tempStr );
                        System.out.println( rsCliUtility.getMsg( "RS_PE_DURATION" ) + 
                            String.valueOf(PWD_DURATION) + 
                            rsCliUtility.getMsg( "RS_PE_DURATION_D" ) );
                    }
                }
            }
        }
        return retcode;
    }

}
