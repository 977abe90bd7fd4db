/*
 * Turns a command-line argument array into an action, a target class mapped to a provider class
 * name, connection settings, on/off switches and name=value pairs, counting errors instead of
 * stopping at the first one. parse matches each token against a flag table, then the action words,
 * then the class words, and calls each flag's handler by reflection. After the loop it reads the
 * access file given by -a into a child parser, and mergeAccFile fills in only what the command
 * line left unset. postscan then checks for missing and conflicting options using the state parse
 * left behind. Output goes through rsCliUtility.printError unless the instance is silent.
 */
package solvaLor;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.ParsePosition;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

public class rsCliParser
{
/**
 * Raw arguments. The child built for an old-format access file gets null here, and parse is never
 * called on it.
 */
private	String[]        astrParms;
/**
 * Index into aobjActions, or -1 while no action word has been seen.
 */
private	int             iAction;
/**
 * Index into astrClasses, or -1 while no class word has been seen.
 */
private	int             iClassName;
/**
 * Set by -a only after the path is confirmed to be an existing, readable regular file.
 */
private	File            fAccessFile;
/**
 * Stays -1.0 unless parseAccFile read a "!version" first line, in which case it holds the parsed
 * version.
 */
private	double          dAccFileVer;
/**
 * Starts as the literal "undefined", and postscan and mergeAccFile compare against that same
 * literal to tell whether -u was given.
 */
private	String          strUsername;
private	String          strPassword;
private	String          strPrimServer;
private	String          strBackServer;
private	String          strFormat;
private	String          strKey;
/**
 * 0 means no port was given. -z accepts only 1 through 65535.
 */
private	int             iPortNumber;
private	boolean         bHelp;
private	boolean         bTrace;
private	boolean         bNoHeader;
private	boolean         bSecure;
private	boolean         bDebug;
private	boolean         bRefresh;
/**
 * Pairs are stored as Name0/Value0, Name1/Value1 and so on, so size()/2 is the number of pairs.
 */
private	Properties      proArgs;
/**
 * Token being processed, quoted in error messages.
 */
private	String          strCurrFlag;
/**
 * Index of the last argument consumed. getNextParm increments it before reading.
 */
private	int             iCurrParm;
private	int             iErrors;
private	int             iErrThresh;
/**
 * When true, printError and printRuler output is suppressed, but errors are still counted.
 */
private	boolean         bSilent;
/**
 * True while this instance reads an access file, or when it parses that file's tokens as a child.
 * It turns off -a and -key and skips the required-option checks in postscan.
 */
private	boolean         bAccFileParse;
/**
 * Current access-file line, used only in error message 142.
 */
private	int             iAccFileLine;

/**
 * Default limit on counted errors. parse and getPairs stop once iErrors reaches the threshold.
 */
public final static int DEFAULT_ERR_THRESHOLD   = 10;
/**
 * Matched against the lowercased first line, so the keyword is case-insensitive. The rest of the
 * line is parsed as a double.
 */
private           static final String ACC_FILE_VER = "!version ";

// parameter type: 0 = none, 1 = integer, 2 = string
private final rsCliFlag cfA                     =
  new rsCliFlag(
    "-a", "parse_a_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfB                     =
  new rsCliFlag(
    "-b", "parse_b_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfD                     =
  new rsCliFlag(
    "-d", "parse_d_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfFmt                   =
  new rsCliFlag(
    "-fmt", "parse_fmt_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfHdr                   =
  new rsCliFlag(
    "-hdr", "parse_hdr_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfNoHdr                 =
  new rsCliFlag(
    "-nohdr", "parse_nohdr_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfKey                   =
  new rsCliFlag(
    "-key", "parse_key_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfNoV                   =
  new rsCliFlag(
    "-nov", "parse_nov_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfNoSsl                 =
  new rsCliFlag(
    "-nossl", "parse_nossl_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfP                     =
  new rsCliFlag(
    "-p", "parse_p_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfS                     =
  new rsCliFlag(
    "-s", "parse_s_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfSsl                   =
  new rsCliFlag(
    "-ssl", "parse_ssl_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfU                     =
  new rsCliFlag(
    "-u", "parse_u_flag", rsCliFlag.STRING_PARM);
private final rsCliFlag cfV                     =
  new rsCliFlag(
    "-v", "parse_v_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfZ                     =
  new rsCliFlag(
    "-z", "parse_z_flag", rsCliFlag.INT_PARM);
private final rsCliFlag cfDbug                  =
  new rsCliFlag(
    "-debug", "parse_debug_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfNoDbug                =
  new rsCliFlag(
    "-nodebug", "parse_nodebug_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfRefresh               =
  new rsCliFlag(
    "-refresh", "parse_refresh_flag", rsCliFlag.NO_PARM);
private final rsCliFlag cfNoRefresh             =
  new rsCliFlag(
    "-norefresh", "parse_norefresh_flag", rsCliFlag.NO_PARM);
/**
 * Scanned in order by parse. Each entry names a private handler whose parameters must match its
 * type: (rsCliFlag) for NO_PARM, (rsCliFlag, int) for INT_PARM and (rsCliFlag, String) for
 * STRING_PARM. -h, -help and -? are separate entries sharing one handler, so each has its own
 * bDup.
 */
private final rsCliFlag[] acfFlags              = {
    cfA,
    cfB,
    cfD,
    cfFmt,
    new rsCliFlag(
      "-h", "parse_h_flag", rsCliFlag.NO_PARM),
    cfHdr,
    new rsCliFlag(
      "-help", "parse_h_flag", rsCliFlag.NO_PARM),
    cfNoHdr,
    cfKey,
    cfNoV,
    cfNoSsl,
    cfP,
    cfS,
    cfSsl,
    cfU,
    cfV,
    cfZ,
    new rsCliFlag(
      "-?", "parse_h_flag", rsCliFlag.NO_PARM),
    cfDbug,
    cfNoDbug,
    cfRefresh,
    cfNoRefresh };
/**
 * Action word paired with its code. iAction stores the row index, and getAction unwraps the Short.
 */
private static final Object[][] aobjActions     = {
    {"create", new Short(rsCliConsts.CLI_CREATE)},
    {"delete", new Short(rsCliConsts.CLI_DELETE)},
    {"list"  , new Short(rsCliConsts.CLI_LIST)},
    {"set"   , new Short(rsCliConsts.CLI_SET)},
    {"show"  , new Short(rsCliConsts.CLI_SHOW)}};
/**
 * Class word paired with the provider class name that getClassName returns. parse matches words
 * case-insensitively.
 */
private static final String[][] astrClasses     = {
    {"DiskGroup"           , "solvaLor.rsDiskGroupProvider"           },
    {"FeatureCode"         , "solvaLor.rsFeatureCodeProvider"         },
    {"HostConnection"      , "solvaLor.rsHostConnectionProvider"      },
    {"Log"                 , "solvaLor.rsLogProvider"                 },
    {"PAV"                 , "solvaLor.rsPAVProvider"                 },
    {"Port"                , "solvaLor.rsPortProvider"                },
    {"PPRCPaths"           , "solvaLor.rsPPRCPathsProvider"           },
    {"Problem"             , "solvaLor.rsProblemProvider"             },
    {"Server"              , "solvaLor.rsServerProvider"              },
    {"Task"                , "solvaLor.rsTaskProvider"                },
    {"Volume"              , "solvaLor.rsVolumeProvider"              },
    {"VolumeAccess"        , "solvaLor.rsVolumeAccessProvider"        },
    {"VolumeSpace"         , "solvaLor.rsVolumeSpaceProvider"         },
    {"Email"               , "solvaLor.rsEmailProvider"               },
    {"Pager"               , "solvaLor.rsPagerProvider"               },
    {"SNMP"                , "solvaLor.rsSNMPProvider"                },
    {"PerfStats"           , "solvaLor.rsPerfStatsProvider"           },
    {"RemoteSupport"       , "solvaLor.rsRemoteSupportProvider"       },
    {"WebUserAccount"      , "solvaLor.rsWebUserAccountProvider"      },
    {"FavoredCache"        , "solvaLor.rsFavoredCacheProvider"        },
    {"FavoredCacheExtent"  , "solvaLor.rsFavoredCacheExtentProvider"  }};

/**
 * Sets bRefresh, bDebug, bTrace, bNoHeader, the threshold and the two mode flags only here, so a
 * later parse keeps them unless the arguments change them. initialize resets everything else.
 */
public rsCliParser(String[] astrParms)
{
  this.astrParms   = astrParms;
  this.bRefresh    = false;
  this.bDebug      = false;
  this.bTrace      = false;
  this.bNoHeader   = false;
  this.iErrThresh  = DEFAULT_ERR_THRESHOLD;
  this.bAccFileParse   = false;
  this.bSilent     = false;
  initialize();
}

/**
 * Clears per-run state, including bDup on every flag, so parse after prescan does not report the
 * prescan's flags as duplicates.
 */
private void initialize()
{
  iClassName   =                       -1;
  iAction      =                       -1;
  fAccessFile  =                     null;
  dAccFileVer  =                     -1.0;
  strPassword  =              "undefined";
  strUsername  =              "undefined";
  strFormat    =                     null;
  strBackServer=                     null;
  strPrimServer=                     null;
  proArgs      =   new Properties(       );
  iPortNumber  =                        0;
  bHelp        =                    false;
  bSecure      =                     true;
  strCurrFlag  =                       "";
  iCurrParm    =                        0;
  iErrors      =                        0;
  iAccFileLine =                        0;
  for(int i=0;i<acfFlags.length;i++)
    acfFlags[i].bDup = false;
}

/**
 * Maps the unset index -1 to CLI_UNDEF.
 */
public final short getAction()
{
  return(iAction==-1?
    rsCliConsts.CLI_UNDEF:
    ((Short)aobjActions[iAction][1]).shortValue());
}

public final String getActionText()
{
  return(iAction==-1?
    "undefined":
    (String)aobjActions[iAction][0]);
}

/**
 * Returns the provider class name, or null when no class word was given.
 */
public final String getClassName()
{
  return(iClassName==-1?
    null:
    astrClasses[iClassName][1]);
}

public final String getClassText()
{
  return(iClassName==-1?
    null:
    astrClasses[iClassName][0]);
}

public final String getUsername()
{
  return(strUsername);
}

public final String getPassword()
{
  return(strPassword);
}

public final File getAccessFile()
{
  return(fAccessFile);
}

public final String getPrimaryServer()
{
  return(strPrimServer);
}

public final String getBackupServer()
{
  return(strBackServer);
}

public final String  getFormat()
{
  return(strFormat);
}

public final Properties getNameValuePairs()
{
  return(proArgs);
}

public final int getPortNumber()
{
  return(iPortNumber);
}

public final boolean isHelpOn()
{
  return(bHelp);
}

public final boolean isTraceOn()
{
  return(bTrace);
}

public final boolean isDebugOn()
{
  return(bDebug);
}

public final boolean isRefreshOn()
{
  return(bRefresh);
}

public final boolean isNoHeadOn()
{
  return(bNoHeader);
}

/**
 * bSecure starts true, so this is false unless -nossl won.
 */
public final boolean isNoSslOn()
{
  return(!bSecure);
}

public final int getErrors()
{
  return(iErrors);
}

public int getErrorThreshold()
{
  return(iErrThresh);
}

/**
 * Values below 1 are raised to 1, so with a threshold of 1 parsing stops after the first counted
 * error.
 */
public void setErrorThreshold(int i)
{
  iErrThresh = i;
  if (iErrThresh < 1)
    iErrThresh = 1;
}

/**
 * Runs a full parse with output suppressed. The error count stays in iErrors until the next parse
 * resets it.
 */
public void prescan()
{
  bSilent   = true;
  parse( );
  bSilent   = false;
}

/**
 * A token may match a flag, an action word or a class word, tried in that order, and the first
 * match wins. Valued flags consume the next argument. The loop ends when the arguments run out or
 * the error count reaches the threshold.
 */
public void parse()
{
  Class[]        ac = null;
  Object[]       ao = null;
  int            i;
  rsCliParser    rcp;

  initialize( );
  // initialize left this at 0. Starting at -1 makes the first pre-increment in getNextParm read
  // index 0.
  iCurrParm = -1;
  // After getNextParm runs past the end, iCurrParm equals the length and this test fails. With an
  // empty array, the body runs once, reads nothing and exits.
  while(iCurrParm < astrParms.length &&
    iErrors < getErrorThreshold( ))
  {
    strCurrFlag = getNextParm( );
    // null means the arguments ran out or the entry itself was null. Either way the bounds test
    // decides whether to go on.
    if (strCurrFlag == null)
    {
      continue;
    }
    for(i=0;i<acfFlags.length;i++)
    {
    if (strCurrFlag.equalsIgnoreCase(acfFlags[i].strName))
    {
      // Builds the reflection signature and arguments for the handler. Integer.TYPE matches an int
      // parameter, and invoke unboxes the Integer.
      switch(acfFlags[i].sParmType)
      {
        case rsCliFlag.NO_PARM:
          ac = new Class[] {
            rsCliFlag.class};
          ao = new Object[] {
            acfFlags[i]};
          break;

        case rsCliFlag.INT_PARM:
          ac = new Class[] {
            rsCliFlag.class                             ,
            Integer  .TYPE                              };
          // A missing value leaves iCurrParm unchanged, so the next flag is still seen. A bad
          // number is consumed, and null is passed on.
          ao = new Object[] {
            acfFlags[i]                                 ,
            getIntParm( )                               };
          break;

        case rsCliFlag.STRING_PARM:
          ac = new Class[] {
            rsCliFlag.class                             ,
            String   .class                             };
          ao = new Object[] {
            acfFlags[i]                                 ,
            getStringParm()                             };
          break;

        default:
      }
      // The value is consumed before this check. For example, "-s h1 -s h2" reports error 111 for
      // the second -s and skips "h2" instead of treating it as a token.
      if (acfFlags[i].bDup)
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(111, strCurrFlag);
        }
      }
      else
      {
        // NO_PARM arrays have length 1. For valued flags, a null value means getIntParm or
        // getStringParm already counted an error, so the handler is not called.
        if (ac.length < 2 || ao[1] != null)
        {
          try
          {
            // getDeclaredMethod finds private handlers, and calling them from inside this class
            // needs no access change. Any exception, from a missing method or from inside the
            // handler, prints 701 and exits the process with status 7.
            rsCliParser.class.getDeclaredMethod(
              acfFlags[i].strMethod,
              ac                          ).
              invoke(
                this,
                ao                         );
          }
          catch (Exception e)
          {
            rsCliUtility.printError(701);
            if (bDebug)
              e.printStackTrace( );
            System.exit(7);
          }
        }
      }
      // Leaving with i below the table length tells the check below that a flag matched.
      break;
    }
    }
    // Not a flag, so try the action words. A second action word is error 109 and the first one is
    // kept.
    if (i >= acfFlags.length)
    {
      for(i=0;i<aobjActions.length;i++)
      {
      if (strCurrFlag.equalsIgnoreCase
        ((String)aobjActions[i][0]))
      {
        if (iAction == -1)
        {
          iAction = i;
        }
        else
        {
          iErrors++;
          if (!bSilent)
          {
            rsCliUtility.printError(
              109, strCurrFlag                          );
          }
        }
        break;
      }
      }
      // Try the class words. A second class word is error 110.
      if (i >= aobjActions.length)
      {
        for(i=0;i<astrClasses.length;i++)
        {
        if (strCurrFlag.equalsIgnoreCase(
          astrClasses[i][0]))
        {
          if (iClassName == -1)
          {
            iClassName = i;
          }
          else
          {
            iErrors++;
            if (!bSilent)
            {
              rsCliUtility.printError(
                110, strCurrFlag                          );
            }
          }
          break;
        }
        }
        // Nothing matched. The error is 107 when the token starts with '-', otherwise 106.
        if (i >= astrClasses.length)
        {
          iErrors++;
          if (!bSilent)
          {
            if (isCmndFlag(strCurrFlag))
              rsCliUtility.printError(
                107, strCurrFlag                          );
            else
              rsCliUtility.printError(
                106, strCurrFlag                          );
          }
        }
      }
    }
  }
  // Runs after every argument so -key is known wherever it appeared, and so mergeAccFile only
  // fills values the command line left empty.
  if (fAccessFile != null)
  {
    // May be null when the file failed before a child parser was built. That failure is already
    // counted in iErrors.
    rcp = parseAccFile(fAccessFile);
    if (rcp != null)
    {
      iErrors += rcp.getErrors( );
      mergeAccFile(rcp);
    }
  }
}

/**
 * Cross-checks after parse, skipped once the threshold is reached. Action, class and -s are
 * required unless this is an access-file parser. Each conflicting on/off pair adds error 112.
 */
public void postscan()
{
  if (iErrors >= getErrorThreshold( ))
  {
    return;
  }
  if (iAction         == -1 &&
      bAccFileParse == false)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(101);
  }
  if (iClassName   == -1 &&
      bAccFileParse == false)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(102);
  }
  if (strPrimServer     == null &&
      bAccFileParse == false)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(103, "-s");
  }
  // Username and password must come together. A password alone reports -u as missing, and a
  // username alone reports -p.
  if ( (!bAccFileParse  && strUsername == "undefined") &&
       ( strPassword != "undefined"))
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        103, "-u"                             );
  }
  else if (!bAccFileParse  && (strUsername != "undefined") &&
      ( strPassword == "undefined"))
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        103, "-p"                             );
  }
  // -key only has meaning with an access file, so without -a it reports -a as missing.
  if (bAccFileParse == false &&
      strKey             != null &&
      fAccessFile       == null)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        103, "-a"                                 );
  }
  // With an old-format file (no version line), the file supplies the credentials, so -u or -p also
  // given is error 112.
  if      (fAccessFile      != null &&
           dAccFileVer      == -1.0)
  {
    if (cfU.bDup ||
        cfP.bDup)
    {
      iErrors++;
      if (!bSilent)
        rsCliUtility.printError(112, "-a", "-u/-p");
    }
  }
  // Both flags of a pair being seen is a conflict. mergeAccFile copies a child's pair only when
  // neither flag was seen here, so the two flags come from one source.
  if      (cfHdr        .bDup &&
           cfNoHdr      .bDup)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        112, "-hdr", "-nohdr"                 );
  }
  if      (cfSsl        .bDup &&
           cfNoSsl      .bDup)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        112, "-ssl", "-nossl"                     );
  }
  if      (cfV          .bDup &&
           cfNoV        .bDup)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        112, "-v", "-nov"                         );
  }
  if      (cfDbug       .bDup &&
           cfNoDbug     .bDup)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        112, "-debug", "-nodebug"                 );
  }
  if      (cfRefresh    .bDup &&
           cfNoRefresh  .bDup)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        112, "-refresh", "-norefresh"             );
  }
}

/**
 * Trims and tests for a leading '-'. A negative number such as "-5" therefore counts as a flag.
 */
private static boolean isCmndFlag(String s)
{
  return(s.trim().startsWith("-"));
}

/**
 * Pre-increments the index and skips blank entries by recursion. It returns null past the end, or
 * at a null entry while leaving the index on it.
 */
private String getNextParm()
{
  String     strTmp = null;

  if (astrParms.length > ++iCurrParm)
  {
    if ((strTmp = astrParms[iCurrParm]) != null)
    {
      if ((strTmp = strTmp.trim( )).length() > 0)
        return(strTmp);
      return(getNextParm( ));
    }
  }
  return(null);
}

/**
 * On a missing value or a following flag, it restores the index so that token is handled next. For
 * "-z -5" this gives 104, and then "-5" becomes an unknown flag (107).
 */
private Integer getIntParm()
{
  String  strTmp  = null;
  Integer intRet  = null;
  int     iHold;

  iHold = iCurrParm;
  strTmp = getNextParm( );
  if (strTmp == null || isCmndFlag(strTmp))
  {
    iErrors++;
    iCurrParm = iHold;
    if (!bSilent)
      rsCliUtility.printError(
        104, strCurrFlag                          );
    return(null);
  }
  try
  {
    // Non-numeric or out-of-int-range text throws, for example "-z abc". The token stays consumed
    // and error 108 is reported.
    intRet = new Integer(Integer.parseInt(strTmp));
  }
  catch (Exception e)
  {
    intRet = null;
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        108, strTmp, strCurrFlag                  );
  }
  return intRet;
}

/**
 * Same consumption rules as getIntParm. A value containing any listed shell character is rejected
 * with 108, and null is returned.
 */
private String getStringParm()
{
  String  strTmp  = null;
  String  strRet  = null;
  int     iHold;

  iHold = iCurrParm;
  strTmp = getNextParm( );
  if (strTmp == null || isCmndFlag(strTmp))
  {
    iErrors++;
    iCurrParm = iHold;
    if (!bSilent)
      rsCliUtility.printError(
        104, strCurrFlag                          );
    return(null);
  }
  strRet = strTmp;
  if (strRet.indexOf('`') != -1 ||
      strRet.indexOf('~') != -1 ||
      strRet.indexOf('$') != -1 ||
      strRet.indexOf('!') != -1 ||
      strRet.indexOf('&') != -1 ||
      strRet.indexOf('|') != -1 ||
      strRet.indexOf('>') != -1 ||
      strRet.indexOf('<') != -1)
  {
    strRet = null;
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        108, strTmp, strCurrFlag                  );
  }
  return(strRet);
}

/**
 * Parses the -d text into numbered Name/Value properties, with '=' as its own token and
 * backslashes kept literally. For example, "a=1 b='x y'" gives Name0=a, Value0=1, Name1=b,
 * Value1=x y. Error positions are 1-based.
 */
private Properties getPairs(String strText)
{
  int                           iCount = 0;
  Properties                    pro    = new Properties( );
  int                           iLoc_start;
  int                           iLoc_next;
  ParsePosition                 ppp    = null;
  String                        strName= null;
  String                        strTmp = null;
  String                        strTmp2= null;
  String                        strValue=null;
  Vector                        vec    = new Vector(32);

  for (ppp=new ParsePosition(0),iLoc_next=0,
       strTmp=getNextToken(strText,ppp,true,false);
       strTmp!=null&&iErrors<getErrorThreshold( );)
  {
    iLoc_start = iLoc_next;
    strName   = null;
    strValue  = null;
    // Text starting with '=' has no name. This is error 120, and the value that follows is read
    // but never stored.
    if (strTmp.equals("="))
    {
      iErrors++;
      if (!bSilent)
      {
        rsCliUtility.printError(
          120, ""+(iLoc_start+1), strCurrFlag             );
      }
      printRuler(strText,iLoc_start);
    }
    else
    {
      // An empty quoted name is error 125. If no '=' follows, the loop restarts with that next
      // token as a fresh name.
      if (strTmp.length() == 0)
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(
            125, strTmp                                   );
        }
        printRuler(strText,iLoc_start);
        iLoc_next = ppp.getIndex( );
        strTmp    = getNextToken(strText,ppp,true,false);
        if (strTmp == null || !strTmp.equals("="))
        {
          continue;
        }
      }
      else
      {
        iLoc_next = ppp.getIndex( );
        strName   = strTmp;
        strTmp    = getNextToken(strText,ppp,true,false);
      }
    }
    // A name at the end of the text with nothing after it is error 121. The null token then ends
    // the loop.
    if (strTmp == null)
    {
      iErrors++;
      if (!bSilent)
      {
        rsCliUtility.printError(
          121 ,""+(iLoc_next+1), strCurrFlag              );
      }
      printRuler(strText,iLoc_next);
      continue;
    }
    if (strTmp.equals("="))
    {
      iLoc_next = ppp.getIndex( );
      strTmp    = getNextToken(strText,ppp,true,false);
    }
    else
    {
      // Looks ahead without moving ppp. If the token after this one is '=', this token is the next
      // name and the current name has no value (121). Otherwise the '=' is missing (122).
      strTmp2 = getNextToken(strText,
        new ParsePosition(ppp.getIndex()),true,false);
      if (strTmp2 != null && strTmp2.equals("="))
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(
            121, ""+(iLoc_next+1), strCurrFlag            );
        }
        printRuler(strText,iLoc_next);
        continue;
      }
      else
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(
            122, ""+(iLoc_next+1), strCurrFlag            );
        }
        printRuler(strText,iLoc_next);
      }
    }
    // '=' at the end of the text with no value, error 121.
    if (strTmp == null)
    {
      iErrors++;
      if (!bSilent)
      {
        rsCliUtility.printError(
          121, ""+(iLoc_next+1), strCurrFlag                );
      }
      printRuler(strText,iLoc_next);
      continue;
    }
    // A second '=', as in "a==", is error 121.
    if (strTmp.equals("="))
    {
      iErrors++;
      if (!bSilent)
      {
        rsCliUtility.printError(
          121, ""+(iLoc_next+1), strCurrFlag                );
      }
      printRuler(strText,iLoc_next);
      continue;
    }
    strValue = strTmp;
    iLoc_next = ppp.getIndex( );
    strTmp    = getNextToken(strText,ppp,true,false);
    if (strName != null &&
        strValue!= null)
    {
      // Names are compared in lowercase, so "A=1 a=2" keeps A=1 and reports 129 for the repeat.
      if (!vec.contains(strName.toLowerCase( )))
      {
        vec.addElement(strName.toLowerCase( ));
        pro.setProperty("Name" +iCount,strName );
        pro.setProperty("Value"+iCount,strValue);
        iCount++;
      }
      else
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(
            129, strName);
        }
      }
    }
  }
  return(pro);
}

/**
 * Returns the next token starting at ppp, or null at the end of the input. A quoted token loses
 * its quotes. A bare "=" is its own token when bEquals is true. Unquoted tokens end at whitespace,
 * a quote or, when bEquals is true, '='. On return, ppp points past any trailing whitespace. An
 * unterminated quote yields null and counts an error.
 */
private String getNextToken(
  String strIn,
  ParsePosition ppp,
  boolean bEquals,
  boolean bEscChar)
{
  String        strToken  = null;
  int           iChar;
  int           iEnd;
  int           iStart    = ppp.getIndex( );
  char          cEndQuote;

  // Leading whitespace is skipped first. Text that is only whitespace yields null with ppp at its
  // end.
  while(iStart < strIn.length() &&
    Character.isWhitespace(strIn.charAt(iStart)))
      iStart++;
  iEnd = iStart;
  if (iEnd < strIn.length() && (
      strIn.charAt(iEnd    ) == '\'' ||
      strIn.charAt(iEnd    ) == '\"'))
  {
    cEndQuote = strIn.charAt(iEnd);
    iEnd++;
    while(iEnd < strIn.length())
    {
      if (strIn.charAt(iEnd    ) == '\\' &&
          bEscChar)
      {
        // With escapes on, the character after a backslash is skipped so it cannot close the
        // quote. The min keeps the index in range when the backslash is the last character.
        iEnd = Math.min(iEnd+1,strIn.length()-1);
      }
      else if (strIn.charAt(iEnd) == cEndQuote)
      {
        strToken = strIn.substring(iStart+1,iEnd);
        iEnd++;
        break;
      }
      iEnd++;
    }
    // With no closing quote, iEnd is at the end of the text. The rest of the input is consumed and
    // callers stop on the null.
    if (strToken == null)
    {
      iErrors++;
      if (!bSilent)
      {
        if (bAccFileParse)
        {
          rsCliUtility.printError(
            142, iAccFileLine+""                        );
        }
        else
        {
          rsCliUtility.printError(
            123, ""+(iStart+1), strCurrFlag                 );
        }
      }
      printRuler(strIn,iStart);
    }
  }
  else if (iEnd < strIn.length() &&
    bEquals && strIn.charAt(iEnd) == '=')
  {
    strToken = "=";
    iEnd++;
  }
  else if (iEnd < strIn.length())
  {
    while(iEnd    < strIn.length())
    {
      if (strIn.charAt(iEnd    ) == '\\' &&
          bEscChar)
      {
        iEnd = Math.min(iEnd+1,strIn.length()-1);
      }
      else if (strIn.charAt(iEnd)=='\'' ||
        strIn.charAt(iEnd    ) == '\"' ||
        (bEquals && strIn.charAt(iEnd) == '=') ||
        Character.isWhitespace(strIn.charAt(iEnd)))
      {
        break;
      }
      iEnd++;
    }
    strToken = strIn.substring(iStart,iEnd);
  }
  while(iEnd    < strIn.length() &&
    Character.isWhitespace(strIn.charAt(iEnd)))
  {
    iEnd++;
  }
  // Each backslash is dropped and the character after it kept, so c:\\dir becomes c:\dir. A lone
  // trailing backslash is dropped.
  if (bEscChar && strToken != null &&
      strToken.indexOf('\\') != -1)
  {
    StringBuffer        stb = new StringBuffer(strToken.length( ));
    for (iChar=0;iChar<strToken.length();iChar++)
    {
      if (strToken.charAt(iChar) != '\\')
      {
        stb.append(strToken.charAt(iChar));
      }
      else if ((iChar+1) < strToken.length())
      {
        stb.append(strToken.charAt(++iChar));
      }
    }
    strToken = stb.toString( );
  }
  ppp.setIndex(iEnd);
  return(strToken);
}

/**
 * Prints the text and, under it, a caret iIndex columns in, using the same prefix on both lines so
 * they align. It prints only when tracing is on and output is not silent.
 */
private void printRuler(String strIn, int iIndex)
{
  if (bSilent) return;
  if (bTrace)
  {
    System.err.println(
      "[trc]       "+
      strIn );
    System.err.print(
      "[trc]       ");
    for(int i=iIndex;i>0;i--)
      System.err.print(" ");
    System.err.println("^");
  }
}

/**
 * If the first line lacks "!version ", it holds a username, whitespace, then the password.
 * Otherwise the version must be at most 1.0, and all later tokens form one argument list for a
 * child parser. With -key, the matching keylist entry is parsed and merged into that child. Any
 * failure counts one more error and reports 108 naming the file.
 */
private rsCliParser parseAccFile(File fAccFile)
{
  BufferedReader b              = null;
  Hashtable      hash           = null;
  String[]       astrTmp        = null;
  Vector         vec            = null;
  String         strHold        = null;
  String         strTmp         = null;
  String         strToken       = null;
  String         strTmp2        = null;
  rsCliParser    rcp            = null;
  rsCliParser    rcp2           = null;
  ParsePosition  ppp            = null;
  final   int    INITIAL_SIZE   = 16;
  final   int    AUTO_GROW      = 16;
  Vector[]       avec           = null;
  int            iHold;

  try
  {
    b   = new BufferedReader(new FileReader(fAccFile));
    ppp = new ParsePosition(0);
    // Makes getNextToken report unterminated quotes as 142 with the file line number. The finally
    // block resets it.
    bAccFileParse = true;
    if ((strHold = b.readLine( )) == null)
    {
      throw new Exception();
    }
    iAccFileLine++;
    strHold = strHold.trim();
    if (!strHold.toLowerCase().startsWith(ACC_FILE_VER))
    {
      // no valid !version statement, so assume old format
      // parse username and password only
      for(iHold=0;iHold<strHold.length()&&
        !Character.isWhitespace(strHold.charAt(iHold));
        iHold++);
      // A first line with no whitespace has no password and is rejected.
      if (iHold == strHold.length())
      {
        throw new Exception();
      }
      // The child is never parsed. mergeAccFile copies only the credentials. For example, "admin
      // secret pw" gives username "admin" and password "secret pw".
      rcp = new rsCliParser(null);
      rcp.strUsername = strHold.substring(0,iHold);
      rcp.strPassword = strHold.substring(iHold+1).trim( );
    }
    else
    {
      // Non-numeric text throws and becomes 108. A version above 1.0 reports 140 and then 108 as
      // well.
      dAccFileVer = Double.parseDouble(
        strHold.substring(ACC_FILE_VER.length( )));
      if (dAccFileVer > 1.0)
      {
        if (!bSilent)
        {
          rsCliUtility.printError(
            140, ""+dAccFileVer                );
        }
        throw new Exception();
      }
      vec = new Vector(INITIAL_SIZE,AUTO_GROW);
      for(;;)
      {
        if ((strHold = b.readLine( )) == null) break;
        iAccFileLine++;
        strHold = strHold.trim( );
        if (strHold.length() == 0 || strHold.startsWith("#"))
        {
          ;
        }
        else if (strHold.charAt(0) == '!' &&
                 strHold.toLowerCase( ).startsWith("!keylist"))
        {
          // parseKeyList reads the reader to the end, so everything after "!keylist" belongs to
          // the key list and the next readLine ends this loop.
          hash = parseKeyList(b,iAccFileLine);
        }
        else
        {
          // Tokens from every line are joined into one list, so a flag and its value may sit on
          // different lines.
          ppp.setIndex(0);
          while( (strToken = getNextToken(
            strHold,ppp,false,true)) != null)
          {
            vec.addElement(strToken);
          }
        }
      }
      astrTmp = new String[vec.size()];
      vec.copyInto(astrTmp);
      // Marked as a file parser before parsing, so -a and -key inside the file are error 141 and
      // required-option checks are skipped.
      rcp = new rsCliParser(astrTmp);
      rcp.bAccFileParse = true;
      if (vec.size() > 0)
      {
        if (bSilent)
          rcp.prescan( );
        else
        {
          rcp.parse( );
          rcp.postscan( );
        }
      }
      // A class is needed to pick the list. The command line's class takes precedence over one
      // named in the file.
      if (strKey != null &&
        hash != null &&
        hash.get(strKey) != null &&
        (getClassText() != null || rcp.getClassText() != null))
      {
        avec = (Vector[])hash.get(strKey);
        strHold = getClassText();
        if (strHold == null)
        {
          strHold  = rcp.getClassText();
        }
        iHold = 1;
        // Task and PPRCPaths use the "cs" list at index 0. Every other class uses "cfg" at index
        // 1.
        if (strHold.equals("Task") || strHold.equals("PPRCPaths"))
        {
          iHold = 0;
        }
        // The key list fills only what the file body left unset, so the order of precedence is
        // command line, then file body, then key list.
        if (avec[iHold] != null && avec[iHold].size( ) > 0)
        {
          astrTmp = new String[avec[iHold].size( )];
          avec[iHold].copyInto(astrTmp);
          rcp2 = new rsCliParser(astrTmp);
          rcp2.bAccFileParse = true;
          if (bSilent)
          {
            rcp2.prescan();
          }
          else
          {
            rcp2.parse();
            rcp2.postscan();
          }
          rcp.iErrors += rcp2.getErrors( );
          rcp.mergeAccFile(rcp2);
        }
        else if (avec[iHold] == null)
        {
          hash.remove(strKey);
        }
      }
    }
    // -key needs a versioned file, so an old-format file with -key is error 146.
    if (strKey != null && dAccFileVer == -1.0)
    {
      iErrors++;
      if (!bSilent)
      {
        rsCliUtility.printError(146, fAccFile.getName( ));
      }
      throw new Exception();
    }
    // A known key and class but no entry of the needed kind is error 144, naming CS or CFG.
    if (strKey != null &&
      (hash == null || hash.get(strKey) == null) &&
      (getClassText() != null || (rcp != null &&
        rcp.getClassText( )  != null)))
    {
      iErrors++;
      strTmp = getClassText();
      if (strTmp == null)
        strTmp  = rcp.getClassText();
      if (strTmp.equals("Task") || strTmp.equals("PPRCPaths"))
        strTmp2 = "CS";
      else
        strTmp2 = "CFG";
      if (!bSilent)
      {
        rsCliUtility.printError(144, strKey, strTmp2);
      }
      throw new Exception();
    }
  }
  catch (Exception e)
  {
    // Adds a generic 108 on top of any specific error reported earlier. The stack trace also needs
    // trace and debug on and a non-null message.
    iErrors++;
    if (!bSilent)
    {
      rsCliUtility.printError(
        108, fAccFile.getName( ), "-a"                         );
    }
    if (!bSilent && bTrace)
    {
      if (e.getMessage( ) != null && bDebug)
      {
        e.printStackTrace( );
      }
    }
  }
  finally
  {
    bAccFileParse = false;
    if (b != null)
    {
      try
      {
        b.close();
      }
      catch (Exception e) {}
    }
  }
  // Still returns the child when the failure came after it was built, for example error 144, so
  // its values are merged.
  return(rcp);
}

/**
 * Each single value is copied only when unset here. Values taken from the child have their flag
 * marked seen. Each on/off pair is copied, value and both bDup bits, only when neither flag was
 * seen here.
 */
private void mergeAccFile(rsCliParser rcp)
{
  int            i;
  int            iCount;
  Properties     pro;
  Vector         vec;

  if (iAction == -1 && rcp.iAction != -1)
  {
    iAction = rcp.iAction;
  }
  if (iClassName == -1 && rcp.iClassName != -1)
  {
    iClassName = rcp.iClassName;
  }
  // The literal comparison matches only the value initialize assigned.
  if (strUsername == "undefined" &&
    rcp.getUsername() != "undefined")
  {
    strUsername = rcp.getUsername();
    cfU.bDup     = rcp.cfU.bDup;
  }
  if (strPassword == "undefined" &&
    rcp.getPassword() != "undefined")
  {
    strPassword = rcp.getPassword();
    cfP.bDup     = rcp.cfP.bDup;
  }
  if (strPrimServer == null && rcp.getPrimaryServer() != null)
  {
    strPrimServer = rcp.getPrimaryServer();
    cfS.bDup       = true;
  }
  if (strBackServer == null && rcp.getBackupServer() != null)
  {
    strBackServer = rcp.getBackupServer();
    cfB.bDup       = true;
  }
  if (strFormat == null && rcp.getFormat() != null)
  {
    strFormat = rcp.getFormat();
    cfFmt.bDup     = true;
  }
  if (iPortNumber == 0 && rcp.getPortNumber() != 0)
  {
    iPortNumber = rcp.getPortNumber();
    cfZ.bDup     = true;
  }
  if (!cfDbug.bDup && !cfNoDbug.bDup)
  {
    bDebug       = rcp.isDebugOn();
    cfDbug.bDup   = rcp.cfDbug.bDup;
    cfNoDbug.bDup = rcp.cfNoDbug.bDup;
  }
  if (!cfRefresh.bDup && !cfNoRefresh.bDup)
  {
    bRefresh     = rcp.isRefreshOn();
    cfRefresh.bDup   = rcp.cfRefresh.bDup;
    cfNoRefresh.bDup = rcp.cfNoRefresh.bDup;
  }
  if (!cfHdr.bDup && !cfNoHdr.bDup)
  {
    bNoHeader    = rcp.isNoHeadOn();
    cfHdr  .bDup  = rcp.cfHdr  .bDup;
    cfNoHdr.bDup  = rcp.cfNoHdr.bDup;
  }
  if (!cfV.bDup && !cfNoV.bDup)
  {
    bTrace      = rcp.isTraceOn();
    cfV    .bDup  = rcp.cfV    .bDup;
    cfNoV  .bDup  = rcp.cfNoV  .bDup;
  }
  if (!cfSsl.bDup && !cfNoSsl.bDup)
  {
    bSecure      = !rcp.isNoSslOn();
    cfSsl  .bDup  = rcp.cfSsl  .bDup;
    cfNoSsl.bDup  = rcp.cfNoSsl.bDup;
  }
  // Appends child pairs whose names are not already present, numbering them after the existing
  // ones. For example, with a here and a, b in the child, b becomes Name1.
  if (rcp.getNameValuePairs( ).size( ) > 0)
  {
    iCount = proArgs.size( )/2;
    vec    = new Vector(iCount);
    for (i=0;i<iCount;i++)
      vec.addElement(
          proArgs.getProperty("Name"+(i)));
    pro = rcp.getNameValuePairs();
    for(i=0;i<pro.size()/2;i++)
    {
      if (!vec.contains(pro.getProperty("Name"+i)))
      {
        proArgs.setProperty(
          "Name"+iCount,
          pro.getProperty("Name"+i));
        proArgs.setProperty(
          "Value"+iCount++,
          pro.getProperty("Value"+i));
      }
    }
  }
}

/**
 * Reads every remaining line. Each entry is a key, the kind "cs" or "cfg", then argument tokens.
 * For example, "prod cfg -s h1" stores prod as [null, {"-s","h1"}]. Keys are lowercased, and iLoc
 * continues the caller's line count.
 */
private Hashtable parseKeyList(BufferedReader b,int iLoc)
    throws Exception
{
  Vector         vec    = null;
  String         strTmp = null;
  String         strKey = null;
  String         strTmp2= null;
  String         strTmp3= null;
  Hashtable      hash   = new Hashtable();
  Vector[]       avec   = null;
  ParsePosition  ppp    = new ParsePosition(0);

  while( (strTmp = b.readLine()) != null)
  {
    iLoc++;
    ppp.setIndex(0);
    strTmp = strTmp.trim();
    if (strTmp.length() == 0 || strTmp.startsWith("#"))
    {
      ;
    }
    else
    {
      strKey  = getNextToken(strTmp,ppp,false,true);
      strTmp2 = getNextToken(strTmp,ppp,false,true);
      vec    = new Vector(16,16);
      while((strTmp3=getNextToken(strTmp,ppp,false,true))!=null)
      {
        vec.addElement(strTmp3);
      }
      // A missing key, a missing kind or an unknown kind is error 143 and abandons the whole file.
      if (strKey  == null || strTmp2 == null ||
        !(strTmp2.equalsIgnoreCase("cs")||
          strTmp2.equalsIgnoreCase("cfg")))
      {
        iErrors++;
        if (!bSilent)
        {
          rsCliUtility.printError(
            143, iLoc+""                              );
        }
        throw new Exception();
      }
      else
      {
        strKey = strKey.toLowerCase( );
        avec = (Vector[])hash.get(strKey);
        // A second line with the same key and kind is error 145.
        if (avec != null &&
            ((avec[0] != null && strTmp2.equalsIgnoreCase("cs")) ||
             (avec[1] != null && strTmp2.equalsIgnoreCase("cfg"))))
        {
          iErrors++;
          if (!bSilent)
          {
            rsCliUtility.printError(
              145, iLoc+"", strKey                          ,
              strTmp2.toLowerCase( )                            );
          }
          throw new Exception();
        }
        if (avec == null)
        {
          avec = new Vector[2];
          avec[0] = avec[1] = null;
        }
        if (strTmp2.equalsIgnoreCase("cs"))
        {
          avec[0] = vec;
        }
        else
        {
          avec[1] = vec;
        }
        hash.put(strKey,avec);
      }
    }
  }
  return(hash);
}

/**
 * '?' becomes a space, so "my?file" names "my file". bDup is set only on success, so a second -a
 * after a rejected one is not a duplicate.
 */
private void parse_a_flag(rsCliFlag cfFlag, String s)
{
  File  fAccFile;

  if (bAccFileParse)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(141, strCurrFlag);
    return;
  }
  s        = s.replace('?',' ');
  fAccFile = new File(s);
  if (fAccFile.exists() &&
      fAccFile.isFile() &&
      fAccFile.canRead())
  {
    fAccessFile = fAccFile;
    cfFlag.bDup   = true;
  }
  else
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        108, s, strCurrFlag                );
  }
}

/**
 * The value handlers store their argument and set bDup, so parse reports a repeat of the flag as
 * 111.
 */
private void parse_b_flag(rsCliFlag cfFlag, String s)
{
  strBackServer = s;
  cfFlag.bDup     = true;
}

private void parse_d_flag(rsCliFlag cfFlag, String s)
{
  // Replaces any earlier pairs. bDup makes a second -d error 111.
  proArgs     = getPairs(s);
  cfFlag.bDup   = true;
}

private void parse_fmt_flag(rsCliFlag cfFlag, String s)
{
  strFormat  = s;
  cfFlag.bDup  = true;
}

/**
 * Does not set bDup, so repeating a help flag is never an error.
 */
private void parse_h_flag(rsCliFlag cfFlag)
{
  bHelp = true;
}

private void parse_hdr_flag(rsCliFlag cfFlag)
{
  bNoHeader   = false;
  cfFlag.bDup   = true;
}

private void parse_key_flag(rsCliFlag cfFlag, String s)
{
  if (bAccFileParse)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(141, strCurrFlag);
    return;
  }
  // Lowercased to match the lowercased keylist keys.
  strKey     = s.toLowerCase();
  cfFlag.bDup  = true;
}

private void parse_nohdr_flag(rsCliFlag cfFlag)
{
  bNoHeader      = true;
  cfFlag.bDup      = true;
}

private void parse_nossl_flag(rsCliFlag cfFlag)
{
  bSecure        = false;
  cfFlag.bDup      = true;
}

private void parse_nov_flag(rsCliFlag cfFlag)
{
  bTrace         = false;
  cfFlag.bDup      = true;
}

private void parse_nodebug_flag(rsCliFlag cfFlag)
{
  bDebug         = false;
  cfFlag.bDup      = true;
}

private void parse_norefresh_flag(rsCliFlag cfFlag)
{
  bRefresh       = false;
  cfFlag.bDup      = true;
}

private void parse_p_flag(rsCliFlag cfFlag, String s)
{
  strPassword  = s;
  cfFlag.bDup    = true;
}

private void parse_s_flag(rsCliFlag cfFlag, String s)
{
  strPrimServer  = s;
  cfFlag.bDup      = true;
}

private void parse_ssl_flag(rsCliFlag cfFlag)
{
  bSecure        = true;
  cfFlag.bDup      = true;
}

private void parse_u_flag(rsCliFlag cfFlag, String s)
{
  strUsername    = s;
  cfFlag.bDup      = true;
}

private void parse_v_flag(rsCliFlag cfFlag)
{
  bTrace         = true;
  cfFlag.bDup      = true;
}

private void parse_refresh_flag(rsCliFlag cfFlag)
{
  bRefresh       = true;
  cfFlag.bDup      = true;
}

private void parse_debug_flag(rsCliFlag cfFlag)
{
  bDebug         = true;
  cfFlag.bDup      = true;
}

private void parse_z_flag(rsCliFlag cfFlag, int iPort)
{
  // Accepts 1 through 65535. For example, 65536 is error 108, iPortNumber stays 0 and bDup stays
  // false.
  if (iPort <= 0 || iPort >= 65536)
  {
    iErrors++;
    if (!bSilent)
      rsCliUtility.printError(
        108, iPort+"", strCurrFlag         );
    return;
  }
  iPortNumber = iPort;
  cfFlag.bDup   = true;
}

}
