package solvaLor;

import java.util.Vector;

import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsInfoVector;
import torrivo.info.rsPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;

/**
 * The rsHostConnection class represents the rsCli component that 
 * provides host connection creation, modification, query, and removal services.
 */
public class rsHostConnectionProvider extends rsCliProvider
{
  // list of host profiles
  public static final short solaris251 = 0;
  /**
   * These constants are row indexes into aobjProfiles, not host type codes; for example aix is 2
   * and selects the row whose code is 0.
   */
  public static final short solaris26 = 1;
  public static final short aix = 2;
  public static final short dynix = 3;
  public static final short hpux = 4;
  public static final short linux = 5;
  public static final short nt4 = 6;
  public static final short dgux = 7;
  public static final short netware = 8;
  public static final short openvms = 9;
  public static final short tru64 = 10;
  public static final short irix = 11;
  public static final short os400 = 12;
  public static final short iscsigate = 13;
  public static final short linuxppc = 14;
  public static final short linux390 = 15;
  public static final short sunmpxio = 16;
  public static final short lodestone = 17;
  public static final short newport_a = 18;
  public static final short newport_b = 19;
  public static final short os400_b = 20;
  public static final short vmware = 21;

  /**
   * Each row pairs a profile name with its host type code. Row order must match the index
   * constants above, because setProperty stores a row index in hostProf and createHostConnection
   * reads the code from that row.
   */
  static final Object aobjProfiles[][] = {
    {"solaris251", new Short((short)5)},
    {"solaris26",  new Short((short)6)},
    {"aix",        new Short((short)0)},
    {"dynix",      new Short((short)14)},
    {"hpux",       new Short((short)4)},
    {"linux",      new Short((short)19)},
    {"nt4",        new Short((short)8)},
    {"dgux",       new Short((short)9)},
    {"netware",    new Short((short)10)},
    {"openvms",    new Short((short)11)},
    {"tru64",      new Short((short)16)},
    {"irix",       new Short((short)12)},
    {"os400",      new Short((short)2)},
    {"iscsigate",  new Short((short)22)},
    {"linuxppc",   new Short((short)20)},
    {"linux390",   new Short((short)21)},
    {"sunmpxio",   new Short((short)23)},
    {"lodestone",  new Short((short)24)},
    {"newport_a",  new Short((short)25)},
    {"newport_b",  new Short((short)26)},
    {"os400_b",    new Short((short)27)},
    {"vmware",     new Short((short)28)}
  };

  // store the action code
  private int action;
  // host connection attributes
  private String ssvr,
                 hostName,
                 wwpn,
                 newHostName = null,
                 newWwpn;
  /**
   * Holds a row index into aobjProfiles; -1 means no profile was given.
   */
  private short hostProf;
  private Vector vPortIds, vNewPortIds;
  /**
   * bPortOff starts true, meaning no explicit port list, and bNewPortOff false, meaning no newports;
   * setProperty sets each to whether ports or newports is ALL.
   */
  private boolean bPortOff, bNewPortOff, bRefresh;

  // store main and sub command key table
  private rsCliParser cli;
  private rsStorServices sts;
  private int aiFormat[];
  private rsCliListTable clt;

  public static final String astrHeadTxt[] = {rsCliUtility.getMsg("HC_HEAD0"),
                                              rsCliUtility.getMsg("HC_HEAD1"),
                                              rsCliUtility.getMsg("HC_HEAD2"),
                                              rsCliUtility.getMsg("HC_HEAD3"),
                                              rsCliUtility.getMsg("HC_HEAD4")};
  /**
   * A width of -1 is passed to the list table for the name and ports columns; the profile and
   * attach columns are at least as wide as their headings.
   */
  public static final short asColWidth[] = {-1, 16, (short)Math.max(10, astrHeadTxt[2].length()), -1,
                                            (short)Math.max(4, astrHeadTxt[4].length())};
  public static final short asColJust[] = {0, 0, 0, 0, 1};
  public static final String astrDefFmt[] = {"host", "init", "profile", "ports", "attach"};
  public static final String astrAltFmt[] = null;
  /**
   * The default format shows the first four columns; the attach column appears only through -fmt.
   */
  public static final int aiDefaultFormat[] = {0, 1, 2, 3};

  /**
   * Constructs the component with the specified parser state
   *
   * @param cli the args to the program that represent the current state of the cmd line
   * @exception rsCliException if the action is not supported
   */
  public rsHostConnectionProvider(rsCliParser cli)
                                  throws rsCliException
  {
    // Every option starts unset so doAction can report each required key that was never given.
    hostName = newWwpn = wwpn = ssvr = null;
    hostProf = -1;
    this.cli = cli;
    aiFormat = null;
    sts = null;
    vPortIds = vNewPortIds = null;

    // get the action
    action = this.cli.getAction();

    // get state info
    bPortOff = true;
    bNewPortOff = false;
    // Refresh is read once here and applies to every configuration fetch made by this provider.
    bRefresh = cli.isRefreshOn();

    // if unsupported action, throw exception
    if (action == 5)
      throw new rsCliException(105, this.cli.getActionText());

    // initialize the column arrays
    clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt, astrAltFmt, null);
    // Applies the default columns; a later fmt property replaces them.
    clt.setFormat(aiDefaultFormat);
  }

  /**
   * Shuts down and cleans up after an aborted operation.
   */
  public void shutdown()
  {
    // Safe to call more than once: the reference is cleared after the first shutdown.
    if (sts != null)
    {
      sts.shutdown();
      sts = null;
    }
  }

  /**
   * Sets the specified property.<br>
   * Some property values can be written multiple times and only operate
   * on the last value set; while properties where only 'set once' will cause
   * an error if set again.<br>
   * An example of a 'set once' property value would include the capicity of
   * a newly created volume.<br>
   *
   * @param strKey the key for the property to set
   * @param strValue the value to set the property value to
   * @return 0 for success; otherwise an error message id
   */
  public int setProperty(String strKey, String strValue)
  {
    // make sure we have a value for the key
    if (strValue == null)
    {
      // supply key for substition value
      rsCliUtility.printError(126, "  ", strKey);
      // A key given without a value is rejected before any key-specific check.
      return 126;
    }

    // A true result from checkServerValue is treated as an invalid server value.
    if (strKey.equalsIgnoreCase("ess"))
    {
      // check server key value
      if (rsStorServices.checkServerValue(strValue))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
      ssvr = strValue;
    }
    else if (strKey.equalsIgnoreCase("host"))
    {
      // check key validity
      if ((action != 1) && (action != 3) &&
          (action != 2) && (action != 4))
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // make sure value is valid name
      if ((strValue.length() == 0) || (strValue.length() > 29) ||
          (strValue.indexOf('\'') > -1) || (strValue.indexOf('\\') > -1) ||
          (strValue.indexOf('/') > -1) || (strValue.indexOf('\t') > -1))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
      else
        hostName = strValue;
    }
    else if (strKey.equalsIgnoreCase("init"))
    {
      // check for key validity
      if ((action != 1) && (action != 3) &&
          (action != 2) && (action != 4))
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // make sure wwpn is valid
      if ((strValue.length() != 16) ||
          !rsCliUtility.isHexString(strValue))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
      wwpn = strValue.toUpperCase();
    }
    else if (strKey.equalsIgnoreCase("profile"))
    {
      // check key validity
      if (action != 2)
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // search for the host profile value that matches the name
      for (short i=0; (i < aobjProfiles.length) && (hostProf == -1); i++)
      {
        if (((String)aobjProfiles[i][0]).equalsIgnoreCase(strValue))
          hostProf = i;
      }

      // error if not found
      if (hostProf == -1)
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
    }
    else if (strKey.equalsIgnoreCase("ports"))
    {
      // check key validity
      if (action != 2)
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // ALL means no port filter; any other value must parse into a list of port ids, otherwise it
      // is an error.
      bPortOff = strValue.equalsIgnoreCase("ALL");
      if (!bPortOff)
        vPortIds = rsStorServices.getPortIdList(strValue);

      // if parsing failed, error
      if (!bPortOff && (vPortIds == null))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
    }
    else if (strKey.equalsIgnoreCase("newhost"))
    {
      // check key validity
      if (action != 3)
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // make sure value is valid name
      if ((strValue.length() == 0) || (strValue.length() > 29) ||
          (strValue.indexOf('\'') > -1) || (strValue.indexOf('\\') > -1) ||
          (strValue.indexOf('/') > -1) || (strValue.indexOf('\t') > -1))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
      else
        newHostName = strValue;
    }
    else if (strKey.equalsIgnoreCase("newinit"))
    {
      // check key validity
      if (action != 3)
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // make sure wwpn is valid
      if ((strValue.length() != 16) ||
          !rsCliUtility.isHexString(strValue))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
      newWwpn = strValue.toUpperCase();
    }
    else if (strKey.equalsIgnoreCase("newports"))
    {
      // check key validity
      if (action != 3)
      {
        rsCliUtility.printError(127, strKey);
        return 127;
      }

      // Same rule as ports: ALL keeps the flag set, anything else must parse into a list.
      bNewPortOff = strValue.equalsIgnoreCase("ALL");
      if (!bNewPortOff)
        vNewPortIds = rsStorServices.getPortIdList(strValue);

      // if parsing failed, error
      if (!bNewPortOff && (vNewPortIds == null))
      {
        rsCliUtility.printError(126, strValue, strKey);
        return 126;
      }
    }
    else if (strKey.equalsIgnoreCase("fmt"))
    {
      // check for format validity
      aiFormat = clt.getFormatColumns(strValue);
      if ((aiFormat == null) || (aiFormat.length == 0))
      {
        rsCliUtility.printError(108, strValue, "-fmt");
        return 108;
      }
      clt.setFormat(aiFormat);
    }
    else
    {
      rsCliUtility.printError(125, strKey);
      return 125;
    }

    return 0;
  }

  /**
   * Performs the command line option on the state of the object and the
   * the information set in the protocol server.<br>
   *
   * @return 0 for success; otherwise an error message id
   */
  public int doAction()
  {
    // check for complete/valid input
    int ret = 0;
    // create
    if (action == 2)
    {
      if (ssvr == null)
      {
        rsCliUtility.printError(124, "ess");
        ret = 124;
      }
      if (hostName == null)
      {
        rsCliUtility.printError(124, "host");
        ret = 124;
      }
      if (wwpn == null)
      {
        rsCliUtility.printError(124, "init");
        ret = 124;
      }
      if (hostProf == -1)
      {
        rsCliUtility.printError(124, "profile");
        ret = 124;
      }
    }
    // modify or delete
    else if ((action == 3) ||
             (action == 4))
    {
      if (ssvr == null)
      {
        rsCliUtility.printError(124, "ess");
        ret = 124;
      }
      // Modify and delete need exactly one of host or init to identify the target.
      if ((hostName == null) && (wwpn == null))
      {
        rsCliUtility.printError(124, "host|init");
        ret = 124;
      }
      else if ((hostName != null) && (wwpn != null))
      {
        rsCliUtility.printError(130, "host", "init");
        ret = 130;
      }
    }
    // Modify needs at least one change. bNewPortOff is true only for newports ALL, so newports
    // ALL alone counts as a change.
    if ((action == 3) &&
        (newHostName == null) && (newWwpn == null) &&
        !bNewPortOff && (vNewPortIds == null))
    {
      rsCliUtility.printError(124, "newhost|newinit|newports");
      ret = 124;
    }

    if (ret != 0)
      return ret;

    // start a storage services thread
    try
    {
      // The services thread is created only after validation, so bad input never opens a
      // connection.
      sts = new rsStorServices(cli);
    }
    catch (rsCliException rce)
    {
      return rce.getErrCode();
    }

    // perform the requested action
    switch (action)
    {
      // delete
      case 4:
        ret = deleteHostConnection(ssvr, hostName, wwpn);
        break;
      // modify
      case 3:
        ret = setHostConnection(ssvr, hostName, wwpn, newHostName, newWwpn, vNewPortIds, !bNewPortOff);
        break;
      // list
      case 1:
        ret = listHostConnection();
        break;
      // create
      case 2:
        ret = createHostConnection(ssvr, hostName, wwpn, hostProf, vPortIds, !bPortOff);
        break;
      default:
        // Unreachable for action 5, which the constructor rejects; covers any other action code.
        rsCliUtility.printError(105, cli.getActionText());
        ret = 105;
        break;
    }

    // shutdown the services thread
    shutdown();
    return ret;
  }

  /**
   * Lists the host connections.
   *
   * @return 0 for success; otherwise an error message id
   */
  private int listHostConnection()
  {
    int ret;

    if (bRefresh)
    {
      if ((ret = sts.getSConfig(ssvr, "", -1, bRefresh)) != 0)
        return ret;
    }
    else if ((ret = sts.getSConfig(ssvr, "")) != 0)
      return ret;

    // get list of hosts from sconfig
    rsTorrivo si = sts.getInfo();
    // Initial capacity only; the number of entries added depends on the filter below.
    rsInfoVector iv = new rsInfoVector(si.numberOfHosts());

    // check if we should look for specific host
    if (wwpn != null)
    {
      // look through list for matching host initiator
      for (int i=0; i < si.numberOfHosts(); i++)
      {
        // Initiator lookup only considers fibre-attached hosts, and only the first match is
        // listed.
        if (si.host(i).isFibreAttached() && si.host(i).wwpn().equals(wwpn))
        {
          iv.addElement(new rsHostConnListEntry(si.host(i), sts));
          break;
        }
      }

      // if no matching entry found, error
      if (iv.size() == 0)
      {
        rsCliUtility.printError(501, wwpn);
        return 501;
      }
    }
    else if (hostName != null)
    {
      // look through list for matching named host
      for (int i=0; i < si.numberOfHosts(); i++)
      {
        // Hosts with a negative sResId are treated as internal and are skipped by name lookup and
        // by the full list.
        if ((si.host(i).sResId >= 0) && si.host(i).displayName().equals(hostName))
        {
          iv.addElement(new rsHostConnListEntry(si.host(i), sts));
          break;
        }
      }

      // if no matching entry found, error
      if (iv.size() == 0)
      {
        rsCliUtility.printError(502, hostName);
        return 502;
      }
    }
    else
    {
      // fill the hosts using those not internal
      for (int i=0; i < si.numberOfHosts(); i++)
        if (si.host(i).sResId >= 0)
          iv.addElement(new rsHostConnListEntry(si.host(i), sts));
    }
    rsCliUtility.printTrace("TRC_9301", new String[] {iv.size()+""});

    // sort the entries
    iv.sort();

    // set the list into the table
    clt.setList(iv);
    clt.printTable(cli.isNoHeadOn());
    return 0;
  }

  /**
   * Creates a host connection with the specified name.
   *
   * @param ssvr the name of the protocol server
   * @param name the host name to create
   * @param init the host initiator wwpn
   * @param prof the host profile id
   * @param pvPortIds a list of port ids for the host connection
   * @param bPortOn true if there are port ids specified
   * @return 0 for success; otherwise an error message id
   */
  private int createHostConnection(String ssvr, String name, String init, int prof, Vector pvPortIds, boolean bPortOn)
  {
    int ret;
    Vector vPorts = null;
    short volCap = 0;
    
    // get the storage configuration
    if (bRefresh)
    {
      if ((ret = sts.getSConfig(ssvr, "", -1, bRefresh)) != 0)
        return ret;
    }
    else if ((ret = sts.getSConfig(ssvr, "")) != 0)
      return ret;

    rsTorrivo si = sts.getInfo();

    // need to check if host with the name already exists
    for (int i=0; i < si.numberOfHosts(); i++)
    {
      rsHostData hd = si.host(i);
      // Name and initiator must both be unused: a clash on either stops the create before any
      // change is sent.
      if (hd.displayName().equals(name))
      {
        rsCliUtility.printError(504, name);
        return 504;
      }
      else if (hd.isFibreAttached() && hd.wwpn().equals(init))
      {
        rsCliUtility.printError(505, init);
        return 505;
      }
    }

    // Converts the row index to the host type code the configuration uses, for example aix gives
    // 0.
    short shType = ((Short)aobjProfiles[prof][1]).shortValue();
    // find the volume capability of the bus config for the host type
    int bc;
    // Searches bus configs from last to first, so the highest-numbered config for this type wins;
    // bc ends at -1 when there is none.
    for (bc=si.rules().numberOfBusConfigs()-1; bc >= 0; bc--)
    {
      if (si.rules().busConfig(bc).hostType() == shType)
      {
        volCap = si.rules().busConfig(bc).capability();
        break;
      }
    }
    if (bc < 0)
    {
      rsCliUtility.printError(524, (String)aobjProfiles[prof][0]);
      return 524;
    }

    // check the port ids
    if (bPortOn)
    {
      vPorts = new Vector(16);
      for (int p=0; p < pvPortIds.size(); p++)
      {
        rsPort port = sts.mapIdToPort((String)pvPortIds.elementAt(p));
        if (port == null)
        {
          int[] fields = rsStorServices.convertPortId((String)pvPortIds.elementAt(p));
          rsCliUtility.printError(511,
                                  new Object[] {pvPortIds.elementAt(p), fields[0]+"", fields[1]+"", (char)(65+fields[2])+""});
          return 511;
        }
        else
          vPorts.addElement(port);
      }
    }

    // lets make assumptions - create and assign the volume set as follows:
    si.clearActionList();
    int hid = si.addHost(name, shType, (short)2, init,
                         null, null, vPorts);
    // The new volume set is named after the host plus "00", using the capability found from the
    // bus config.
    si.assignVolumeSet(null, si.addVolumeSet(name +
				             "00", volCap, false), null, hid);

    // send the action list to the protocol server
    if ((ret = sts.setConfig(65536, si.getActionList())) != 0)
      return ret;

    // validate the response code from the protocol server
    if ((ret = sts.getResponse().responseCode()) != 0)
    {
      rsCliUtility.printError(610, Integer.toString(ret));
      return 610;
    }

    return 0;
  }

  /**
   * Deletes a host connection with the specified name.
   *
   * @param ssvr the name of the protocol server
   * @param hostName the host name to delete
   * @param init the host initiator wwpn
   * @return 0 for success; otherwise an error message id
   */
  private int deleteHostConnection(String ssvr, String hostName, String init)
  {
    rsHostData hd = null;
    int ret;
    
    // get the storage configuration
    if (bRefresh)
    {
      if ((ret = sts.getSConfig(ssvr, "", -1, bRefresh)) != 0)
        return ret;
    }
    else if ((ret = sts.getSConfig(ssvr, "")) != 0)
      return ret;

    rsTorrivo si = sts.getInfo();

    // check each host for matching host name/wwpn
    hd = null;
    for (int i=0; i < si.numberOfHosts(); i++)
    {
      // Matches on initiator for fibre-attached hosts or on display name, whichever key was given;
      // the first match wins.
      if (((init != null) && si.host(i).isFibreAttached() &&
               si.host(i).wwpn().equals(init)) ||
          ((hostName != null) && si.host(i).displayName().equals(hostName)))
      {
        hd = si.host(i);
        break;
      }
    }

    // if no matching host found, error
    if (hd == null)
    {
      if (init != null)
      {
        rsCliUtility.printError(501, init);
        return 501;
      }
      else
      {
        rsCliUtility.printError(502, hostName);
        return 502;
      }
    }

    // check if the host is scsi attached
    if (hd.isScsiAttached())
    {
      rsCliUtility.printError(503, (init != null)? init : hostName);
      return 503;
    }

    // Need to unassign any volumes sets assigned to the host and delete it
    si.clearActionList();

    // Volume sets on the host are removed first, then the host itself, all in one action list.
    for (int i=0; i < hd.numberOfInterfaces(); i++)
    {
      if (hd.hostInterface(i) instanceof rsVolumeSet)
        si.removeVolumeSet((rsVolumeSet)hd.hostInterface(i));
    }
    si.removeHost(hd.displayName());

    // send the action list to the protocol server
    if ((ret = sts.setConfig(65536, si.getActionList())) != 0)
      return ret;

    // validate the response code from the protocol server
    if ((ret = sts.getResponse().responseCode()) != 0)
    {
      rsCliUtility.printError(610, Integer.toString(ret));
      return 610;
    }

    return 0;
  }

  /**
   * Change the specified host by application of the specified parameters
   *
   * @param ssvr the name of the protocol server
   * @param hostName the host name to modify
   * @param init the host initiator wwpn
   * @param pNewHostName the new name to assign to the host
   * @param pNewHostInit the new host initiator wwpn
   * @param pNewPortIds the new list of port ids
   * @param bPortsOn true if the new list of port ids is on
   * @return 0 for success; otherwise an error message id
   */
  private int setHostConnection(String ssvr, String hostName, String init,
                                String pNewHostName, String pNewHostInit,
                                Vector pNewPortIds, boolean bPortsOn)
  {
    rsHostData hd = null;
    int ret;
    Vector vPorts = null;
    
    // get the storage configuration
    if (bRefresh)
    {
      if ((ret = sts.getSConfig(ssvr, "", -1, bRefresh)) != 0)
        return ret;
    }
    else if ((ret = sts.getSConfig(ssvr, "")) != 0)
      return ret;

    rsTorrivo si = sts.getInfo();

    // check each host for matching host name/wwpn
    hd = null;
    for (int i=0; i < si.numberOfHosts(); i++)
    {
      if (((init != null) && si.host(i).isFibreAttached() &&
               si.host(i).wwpn().equals(init)) ||
          ((hostName != null) && si.host(i).displayName().equals(hostName)))
      {
        hd = si.host(i);
        break;
      }
    }

    // if no matching host found, error
    if (hd == null)
    {
      if (init != null)
      {
        rsCliUtility.printError(501, init);
        return 501;
      }
      else
      {
        rsCliUtility.printError(502, hostName);
        return 502;
      }
    }

    // check if the host is scsi attached
    if (hd.isScsiAttached())
    {
      rsCliUtility.printError(503, (init != null)? init : hostName);
      return 503;
    }

    // Need to modify the host properties
    if (bPortsOn && (pNewPortIds == null))
    {
      if (hd.isPortFilterOn())
      {
        vPorts = new Vector(hd.numberOfFilteredPorts());
        for (int i=hd.numberOfFilteredPorts()-1; i >= 0; i--)
          vPorts.addElement(hd.filteredPort(i));
      }
    }
    else if (bPortsOn)
    {
      // copy each into host port list
      vPorts = new Vector(16);
      for (int p=0; p < pNewPortIds.size(); p++)
      {
        rsPort port = sts.mapIdToPort((String)pNewPortIds.elementAt(p));
        // Only fibre channel ports are accepted when modifying, unlike create, which accepts any
        // port found.
        if ((port == null) || !(port instanceof rsFCPort))
        {
          int[] fields = rsStorServices.convertPortId((String)pNewPortIds.elementAt(p));
          rsCliUtility.printError(511,
                                  new Object[] {pNewPortIds.elementAt(p), fields[0]+"", fields[1]+"", (char)(65+fields[2])+""});
          return 511;
        }
        else
          vPorts.addElement(port);
      }
    }

    // set defaults for unspecified parameter values
    si.clearActionList();
    // Unchanged attributes are filled from the current host so modifyHost always receives a full
    // set; type, hostname and description are never changed here.
    if (pNewHostName == null)
      pNewHostName = hd.displayName();
    if (pNewHostInit == null)
      pNewHostInit = hd.wwpn();
    si.modifyHost(hd, pNewHostName, hd.hostType(), pNewHostInit,
                  hd.hostname(), hd.description(), vPorts);

    // send the action list to the protocol server
    if ((ret = sts.setConfig(65536, si.getActionList())) != 0)
      return ret;

    // validate the response code from the protocol server
    if ((ret = sts.getResponse().responseCode()) != 0)
    {
      rsCliUtility.printError(610, Integer.toString(ret));
      return 610;
    }

    return 0;
  }
}
