package solvaLor;

import torrivo.info.rsClusterProcessor;
import torrivo.info.rsInfoVector;
import torrivo.info.rsTorrivo;

/**
 * Provide data for "feature code" object type (list, etc.).
 */
public class rsFeatureCodeProvider extends rsCliProvider
{

  /** The ESS serial number. */
  private String ssvr = null;

  /** The CLI object. */
  private rsCliParser cli;

  /** The columns to print. */
  private int aiFormat[];

  /** The storage services interface. */
  private rsStorServices sts;

  /** The listtable object to display results. */
  private rsCliListTable clt;

  /** The feature to change (only "fc64K" is accepted). */
  private String feature2Enable;

  /** The requested feature status (true for enabled). */
  private boolean statusFlag;

  /** A string description for the status flag (enabled|disabled). */
  private String statusData;

  /** The action to perform. */
  private int action;

  /** The text of the table header. */
  public static final String astrHeadTxt[] = {
    rsCliUtility.getMsg("FC_HEAD0"),
    rsCliUtility.getMsg("FC_HEAD1"),
    rsCliUtility.getMsg("FC_HEAD2"),
    rsCliUtility.getMsg("FC_HEAD3"),
    rsCliUtility.getMsg("FC_HEAD4"),
    rsCliUtility.getMsg("FC_HEAD5")
    };

  /** The column width of the table. */
  public static final short asColWidth[] = {
      (short) Math.max(4, astrHeadTxt[0].length()), (short) - 1, (short) Math.max(5, astrHeadTxt[2].length()),
      (short) - 1, (short) - 1, (short) - 1};

  /** The justification of each column. */
  public static final short asColJust[] = {
    0,
    0,
    2,
    2,
    2,
    0
  };

  /** The default output format. */
  public static final String astrDefFmt[] = {
    "code",
    "desc",
    "sn",
    "cap",
    "used",
    "type"
  };

  /** The alternate  output format style, none defined. */
  public static final String astrAltFmt[] = null;

  /** The default format to use. */
  public static final int aiDefaultFormat[] = {
    0,
    1,
    2,
    3,
    4,
    5
  };

  /**
   * Create the instance.
   * @param cli the parsed command line
   * @throws rsCliException when the command line action is invalid
   */
  public rsFeatureCodeProvider(rsCliParser cli) throws rsCliException
  {
    this.cli = cli;
    this.aiFormat = null;
    this.feature2Enable = null;
    this.statusData = null;
    this.action = this.cli.getAction();
    this.sts = null;

    // Only list (1) and set (3) are supported
    if (this.action != 1 && this.action != 3)
    {
      // Invalid action
      throw new rsCliException(105, this.cli.getActionText());
    }

    this.clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt, astrAltFmt, null);
  }

  /** Shutdown this object. */
  public void shutdown()
  {
    if (this.sts != null)
    {
      this.sts.shutdown();
      this.sts = null;
    }
  }

  /**
   * Set an option property.
   * @param property the property name (ess, feature, status or fmt)
   * @param value the property value
   * @return a standard return code (0 on success)
   */
  public int setProperty(String property, String value)
  {

    // Validate value:
    if (value == null)
    {
      rsCliUtility.printError(126, "  ", property);
      return 126;
    }

    // STS property (server selection):
    if (property.equalsIgnoreCase("ess"))
    {
      // This branch treats a true result from checkServerValue as a rejection of the value.
      if (rsStorServices.checkServerValue(value))
      {
            rsCliUtility.printError(126, value, property);
            return 126;
      }
      else
      {
        this.ssvr = value;
      }
    }

    // Feature to be enabled:
    else if (property.equalsIgnoreCase("feature"))
    {
      // The match is case-sensitive, so "fc64k" is rejected.
      if (!value.equals("fc64K"))
      {
        rsCliUtility.printError(126, value, property);
        return 126;
      }
      else
      {
        this.feature2Enable = value;
      }
    }

    // Set feature code to enabled of disabled:
    else if (property.equalsIgnoreCase("status"))
    {
      if (value.equals("enabled"))
      {
        this.statusFlag = true;
      }
      else if (value.equals("disabled"))
      {
        this.statusFlag = false;
      }
      else
      {
        rsCliUtility.printError(126, value, property);
        return 126;
      }
      // Kept only after validation; doAction uses a non-null statusData to tell that a status was
      // supplied.
      this.statusData = value;
    }

    // Display format:
    else if (property.equalsIgnoreCase("fmt"))
    {
      this.aiFormat = this.clt.getFormatColumns(value);
      // A format that resolves to no columns is rejected, so the table never prints with zero
      // columns.
      if (this.aiFormat == null || this.aiFormat.length == 0)
      {
        rsCliUtility.printError(108, value, "-fmt");
        return 108;
      }
      else
      {
        this.clt.setFormat(this.aiFormat);
      }
    }

    // Unknown property
    else
    {
      rsCliUtility.printError(125, property);
      return 125;
    }

    return 0;
  }

  /**
   * Perform the requested action.
   * @return a standard return code (0 on success)
   */
  public int doAction()
  {
    int retVal = 0;

    // Report any error that occurred on command line:
    if (retVal != 0)
    {
      return retVal;
    }

    // Create storage services object:
    try
    {
      // The storage services object is created only here, so shutdown() before doAction has
      // nothing to release.
      this.sts = new rsStorServices(cli);
    }
    catch (rsCliException ex)
    {
      return ex.getErrCode();
    }

    if (this.action == 1)
    {
      retVal = listFeatureCode();
    }
    else if (this.action == 3)
    {
      // Setting requires all three properties; statusFlag alone cannot show whether a status was
      // given, because it defaults to false.
      if (this.ssvr == null || this.feature2Enable == null || this.statusData == null)
      {
        rsCliUtility.printError(124, "ess|feature|status");
        retVal = 124;
      }
      else
      {
        retVal = setFeature();
      }
    }
    else
    {
      // Internal action table error
      rsCliUtility.printError(105, this.cli.getActionText());
      retVal = 105;
    }

    // Reached by both list and set, so the storage services object is released after each action.
    shutdown();
    return retVal;
  }

  /**
   * List the Feature code
   * @return a standard return code (0 on success)
   */
  private int listFeatureCode()
  {
    final rsInfoVector vec = new rsInfoVector();
    int retVal = 0;

    // Get the feature code configuration:
    if( ( retVal = this.sts.getSConfig(this.ssvr, "fc") ) != 0 )
    {
        return retVal;
    }
    final rsTorrivo info = this.sts.getInfo();
    // Build the feature code list entries:
    for( int icc = info.numberOfClusters() - 1;
         icc >= 0 ; icc-- )
    {
      rsClusterProcessor cp = info.cluster(icc);
      for( int ifc = cp.numberOfLICFCs() - 1;
           ifc >= 0; ifc-- )
      {
        vec.addElement(
                new rsFeatureCodeListEntry( cp.licFeatureCode( ifc ),
                                            sts ) );
      }
    }

    rsCliUtility.printTrace("TRC_9311", new String[] {"" + vec.size()});
    // Entries are added in reverse order, so the list is sorted before display.
    vec.sort();
    this.clt.setList(vec);

    this.clt.printTable(this.cli.isNoHeadOn());
    return retVal;
  }

  /**
   * Enable or disable a storage feature code.
   * @return a standard return code (0 on success)
   */
  private int setFeature()
  {
    int retVal = 0;
    int newFeature = 0;

    // Get the 64K cylinder volume configuration:
    if( ( retVal = this.sts.getSConfig( this.ssvr, "64K" ) ) != 0 )
    {
        return retVal;
    }
    final rsTorrivo info = this.sts.getInfo();

    // When the current state already matches the request, no configuration change is sent and 0 is
    // returned.
    if( info.rules().is64KCylVolEnable() && this.statusFlag )
    {
      // If the feature is enabled, and we want it enabled, just return.
    }
    else if( ( ! info.rules().is64KCylVolEnable() ) && ( ! this.statusFlag ) )
    {
      // If the feature is disabled and we want it disabled, just return.
    }
    else if( this.statusFlag )
    {
      // Enable the feature
      newFeature = 65536;

      info.clearActionList();
      // Function 26 carries the requested state; the action list is cleared first so that only
      // this change is sent.
      info.setFunctionStatus(26, this.statusFlag);
      retVal = this.sts.setConfig(newFeature, info.getActionList() );
      if ( retVal != 0 ) {
            return retVal;
      }
      int respCode;
      // setConfig can return 0 while the server response still holds a nonzero code, which is
      // reported as 610.
      if ( ( respCode = this.sts.getResponse().responseCode() ) != 0 ) {
            rsCliUtility.printError( 610, Integer.toString( respCode ) );
            retVal = 610;
      }
    }
    else
    {
      // Disable the feature
      newFeature = 65536;
      info.clearActionList();
      info.setFunctionStatus(26, this.statusFlag);
      retVal = this.sts.setConfig(newFeature, info.getActionList() );
      if ( retVal != 0 ) {
            return retVal;
      }
      int respCode;
      if ( ( respCode = this.sts.getResponse().responseCode() ) != 0 ) {
            rsCliUtility.printError( 610, Integer.toString( respCode ) );
            retVal = 610;
      }
    }

    return retVal;
  }

}
