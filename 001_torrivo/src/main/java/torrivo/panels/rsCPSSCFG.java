/*
 * Builds an in-memory map of a storage system's host and disk topology from an rsTorrivo snapshot,
 * so callers can look things up by string ids. The constructor first walks the snapshot in
 * rscollectData, using buildRelations_HostPortRank and processDas, and writes each node, link and
 * space figure as an encoded string into working vectors. It then splits those strings and passes
 * them to the add and set methods. Those methods fill the public tables of rsCPSSInfo nodes, the
 * two-way relation lists and the rank and host utilization tables. Node ids are built by joining
 * location codes (cluster affinity, bay, card slot, port, loop, rank, disk), so every later lookup
 * depends on that exact spelling.
 */
package torrivo.panels;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsAdapterCard;
import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsEsconAdapter;
import torrivo.info.rsEsconPort;
import torrivo.info.rsFCAdapter;
import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsIOBay;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsScsiAdapter;
import torrivo.info.rsScsiId;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVolumeGroup;
import torrivo.info.rsVolumeSet;

/**
 * Holds the topology tables. All data is gathered once in the constructor; after that, callers
 * read the tables or change them through the add and remove methods.
 */
public class rsCPSSCFG {

  /**
   * Modes for getID(int, String): ROOT climbs to the topmost node, PARENT returns the direct
   * parent and ID returns the node itself.
   */
  public static final int ROOT = 1;
  public static final int PARENT = 2;
  public static final int ID = 3;
  public static final String HostBay = "HAB";
  /**
   * Prefixes used when composing ids. For example, S1B2C3 names the card in slot 3 of bay 2 under
   * cluster affinity 1, and L, R, D and P extend an id down to loop, rank, disk and port.
   */
  public static final String ClusterAf = "S";
  public static final String DiskBay = "B";
  public static final String Adapter = "C";
  public static final String Port = "P";
  public static final String Loop = "L";
  public static final String Rank = "R";
  public static final String Disk = "D";

  /**
   * Scratch state shared by rscollectData and buildRelations_HostPortRank. Each call overwrites
   * these, so their values only mean something inside the step that just set them.
   */
  rsSsaAdapter sapCurr = null;
  String strCur2 = null;
  String strCur3 = null;

  /**
   * Node tables keyed by id string. Each value is an rsCPSSInfo whose parent is the id of the
   * enclosing node; addGeneral fills them.
   */
  public Hashtable hosts = new Hashtable();
  public Hashtable HAdapterBays = new Hashtable();
  public Hashtable DAdapterBays = new Hashtable();
  public Hashtable DAdapters = new Hashtable();
  public Hashtable HAdapters = new Hashtable();
  public Hashtable HAdapterPorts = new Hashtable();
  public Hashtable loops = new Hashtable();
  public Hashtable ranks = new Hashtable();
  /**
   * Holds the JBOD disk items; getID never searches this table.
   */
  public Hashtable jbodRanks = new Hashtable();

  /**
   * Native objects keyed by host name or by port id, stored as they are found during collection
   * and returned by the obtain methods.
   */
  public Hashtable hostData = new Hashtable();
  public Hashtable scsiPorts = new Hashtable();
  public Hashtable esconPorts = new Hashtable();
  public Hashtable fcPorts = new Hashtable();
  /**
   * Logical rank objects keyed by rank id or, for JBOD disks, by disk id; isConnectionPossible and
   * getRankObj read it.
   */
  public Hashtable logicalRanks = new Hashtable();

  /**
   * Relation tables map an id to a Vector of rsCPSSInfo at the other end. addGeneralRelation
   * writes each link under both ends, so both directions live in the same table.
   */
  public Hashtable hostRankRelations = new Hashtable();
  public Hashtable hosttoHAPaths = new Hashtable();
  public Hashtable HAtoRankPaths = new Hashtable();
  /**
   * stats maps a rank or disk id to rsRankInfo. hostStats maps a host name to a Vector of
   * rsHostRankInfo, one per rank or disk the host uses.
   */
  public Hashtable stats = new Hashtable();
  public Hashtable hostStats = new Hashtable();

  /**
   * Working buffers of encoded strings, filled by rscollectData and parsed by the constructor.
   * Most entries are "parent child" split at the first space; entries keyed by host put a newline
   * after the host name.
   */
  private Vector vecHBay = null;
  private Vector vecDBay = null;
  private Vector vecHAdp = null;
  private Vector vecDAdp = null;
  private Vector vecPort = null;
  private Vector vecLoop = null;
  private Vector vecRank = null;
  private Vector vecHost = null;
  private Vector vecHAtoRank = null;
  private Vector vecHstPort = null;
  private Vector vecHstRank = null;
  private Vector vecHRspace = null;
  private Vector vecRankUtl = null;

  private Vector vecJbodGroup = null;
  private Vector vecJbodItem = null;
  /**
   * Set during collection when any host reports type 15; read through accessCU.
   */
  private boolean cuaccess = false;

  rsTorrivo ssInfo = null;

  /** Constructor.
   */
  rsCPSSCFG( rsTorrivo fig )
  {
    int iCurList = 0;
    int iCurEnum = 0;

    // Each buffer gets an initial capacity and a growth increment. These only affect reallocation,
    // not content.
    vecHBay = new Vector ( 1, 1 );
    vecDBay = new Vector ( 2, 2 );
    vecHAdp = new Vector ( 4, 4 );
    vecDAdp = new Vector ( 4, 4 );
    vecPort = new Vector ( 16, 16 );
    vecLoop = new Vector ( 16, 16 );
    vecRank = new Vector ( 16, 16 );
    vecHost = new Vector ( 16, 16 );
    vecHAtoRank = new Vector ( 16, 16 );
    vecHstPort = new Vector ( 16, 16 );
    vecHstRank = new Vector ( 16, 16 );
    vecHRspace = new Vector ( 16, 16 );
    vecRankUtl = new Vector ( 16, 16 );

    vecJbodGroup = new Vector ( 16, 16 );
    vecJbodItem = new Vector ( 16, 16 );

    // Must be set before rscollectData, which reads everything from it.
    ssInfo = fig;

    // Fills all working vectors; the parsing below sees only what this pass recorded.
    rscollectData();

    // Copies each vector into an array of the same length for the loops below.
    String[] arrHost = new String[ vecHost.size() ];
    vecHost.copyInto( arrHost );
    String[] arrHBay = new String[ vecHBay.size() ];
    vecHBay.copyInto( arrHBay );
    String[] arrDBay = new String[ vecDBay.size() ];
    vecDBay.copyInto( arrDBay );
    String[] arrHAdp = new String[ vecHAdp.size() ];
    vecHAdp.copyInto( arrHAdp );
    String[] arrDAdp = new String[ vecDAdp.size() ];
    vecDAdp.copyInto( arrDAdp );
    String[] arrPort = new String[ vecPort.size() ];
    vecPort.copyInto( arrPort );
    String[] arrLoop = new String[ vecLoop.size() ];
    vecLoop.copyInto( arrLoop );
    String[] arrRank = new String[ vecRank.size() ];
    vecRank.copyInto( arrRank );
    String[] arrJbodGrp = new String[ vecJbodGroup.size() ];
    vecJbodGroup.copyInto( arrJbodGrp );
    String[] arrJbodItem = new String[ vecJbodItem.size() ];
    vecJbodItem.copyInto( arrJbodItem );
    String[] arrHAR = new String[ vecHAtoRank.size() ];
    vecHAtoRank.copyInto( arrHAR );
    String[] arrHP = new String[ vecHstPort.size() ];
    vecHstPort.copyInto( arrHP );
    String[] arrHR = new String[ vecHstRank.size() ];
    vecHstRank.copyInto( arrHR );
    String[] arrHS = new String[ vecHRspace.size() ];
    vecHRspace.copyInto( arrHS );
    String[] arrU = new String[ vecRankUtl.size() ];
    vecRankUtl.copyInto( arrU );
    int pos = 0;
    String str1 = null;
    String str3 = null;
    String str4 = null;
    String str5 = null;

    // Nodes are added parents first, and all of them before any relation. addGeneralRelation
    // resolves both ends through getID and silently drops a link whose end is not yet in a table.
    for ( String s : arrHost )
    {
      addHost( s );
    }

    for ( String s : arrHBay )
    {
      addHostAdapterBay( s );
    }

    for ( String s : arrDBay )
    {
      addDiskAdapterBay( s );
    }

    for ( String s : arrHAdp )
    {
      // Splits at the first space: the parent id comes before it and the child id after. For
      // example, "HB1 H0B1C2001" adds adapter H0B1C2001 under bay HB1. A string with no space
      // gives pos -1, and substring then throws StringIndexOutOfBoundsException.
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addHostAdapter( str3, str4 );
    }

    for ( String s : arrPort )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addHostAdapterPort( str3, str4 );
    }

    for ( String s : arrDAdp )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addDiskAdapter( str3, str4 );
    }

    for ( String s : arrLoop )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addLoop( str3, str4 );
    }

    for ( String s : arrRank )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addRank( str3, str4 );
    }

    // JBOD groups go into ranks with type 9, so getID finds them like array ranks. Their disks go
    // into jbodRanks with type 10.
    for ( String s : arrJbodGrp )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addJbodGroup( str3, str4 );
    }

    for ( String s : arrJbodItem )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addJbodRank( str3, str4 );
    }

    // Host-to-port strings put a newline after the host name. The host part is everything before
    // the first newline and may contain spaces.
    for ( String s : arrHP )
    {
      pos = s.indexOf( "\n" );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addHosttoHAPath( str3, str4 );
    }

    // Port-to-rank strings hold two ids without spaces and are split at the first space.
    for ( String s : arrHAR )
    {
      pos = s.indexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1 );
      addHAtoRankPath( str3, str4 );
    }

    for ( String s : arrHR )
    {
      pos = s.indexOf( "\n" );
      // A pos of -1 (no newline) or 0 (empty host part) passes the whole string with a null
      // partner. addGeneralRelation then records nothing, because the second end cannot resolve.
      if ( pos <= 0 )
      {
        str3 = s;
        str4 = null;
        addHostRankRelation( str3, str4 );
      }
      else
      {
        str3 = s.substring( 0, pos );
        str4 = s.substring( pos+1 );
        addHostRankRelation( str3, str4 );
      }
    }

    for ( String s : arrU )
    {
      long l1 = 0;
      long l2 = 0;
      long l3 = 0;
      long l4 = 0;

      // There are five space-separated fields: id, capacity, assigned, unassigned and free, each
      // in thousandths of a gigabyte. For "S1B2C3LxR4 1500 500 250 750", the positions of the
      // first three spaces and the last one cut out 1500, 500, 250 and 750.
      pos = s.indexOf( " " );
      int l = s.indexOf( " ", pos+1 );
      int k = s.indexOf( " ", l+1 );
      int j = s.lastIndexOf( " " );

      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1, l );
      str5 = s.substring( l+1, k );
      str1 = s.substring( k+1, j );

      s = s.substring( j+1 );

      // A field that is not a whole number makes the Long constructor throw NumberFormatException,
      // which aborts construction.
      l1 = ( new Long( str4 ) ).longValue();
      l2 = ( new Long( str5 ) ).longValue();
      l3 = ( new Long( str1 ) ).longValue();
      l4 = ( new Long( s ) ).longValue();
      setUtilization( str3, l1, l2, l3, l4);
    }

    for ( String s : arrHS )
    {
      // The format is host, newline, id, space, amount, and the id runs to the last space. So
      // "h1\nS1B2C3LxR4D5 1200" records 1200 for host h1 on disk S1B2C3LxR4D5.
      pos = s.indexOf( "\n" );
      int j = s.lastIndexOf( " " );
      str3 = s.substring( 0, pos );
      str4 = s.substring( pos+1, j );
      s = s.substring( j+1 );
      setHostUtilization( str3, str4,
        ( new Long( s ) ).longValue() );
    }

  }


  /**
   * True only if rscollectData saw a host of type 15.
   */
  public boolean accessCU()
  {
    return cuaccess;
  }



  /**
   * Keyed by the display name recorded during collection; returns null for an unknown name.
   */
  public rsHostData obtainHostData( String s )
  {
    return (rsHostData)hostData.get(s);
  }




  /**
   * Keyed by the full port id built in rscollectData; returns null when the id is absent.
   */
  public rsScsiPort obtainScsiPort( String s )
  {
    return (rsScsiPort)scsiPorts.get(s);
  }

  public rsEsconPort obtainEsconPort( String s )
  {
    return (rsEsconPort)esconPorts.get(s);
  }

  public rsFCPort obtainFcPort( String s )
  {
    return (rsFCPort)fcPorts.get(s);
  }


  /**
   * Takes a rank id or a JBOD disk id and returns null for an id that was never stored.
   */
  public rsLogicalRank getRankObj( String s )
  {
    return (rsLogicalRank)logicalRanks.get(s);
  }

  /**
   * Looks up the SCSI port and the logical rank by id and delegates the check. An unknown id on
   * either side returns false instead of throwing. ESCON and FC port ids are not in scsiPorts, so
   * they always yield false.
   */
  public boolean isConnectionPossible( String s1, String s2 )
  {
    rsScsiPort rs1 = (rsScsiPort)scsiPorts.get(s1);
    rsLogicalRank rs2 = (rsLogicalRank)logicalRanks.get(s2);
    if ( rs1 == null || rs2 == null )
    {
      return false;
    }
    return rs1.isConnectionPossible( rs2 );
  }

  /**
   * Returns null when the port id is unknown or any element of vec is null. Otherwise it returns
   * whatever the port reports for the whole vector. Elements must be rsLogicalRank, because each
   * one is cast during the check.
   */
  public Vector areConnectionsPossible( String s1, Vector vec )
  {
    Vector vecNoPossible = new Vector();
    rsScsiPort rspSelected = null;
    rsLogicalRank rlr = null;
    boolean valid = true;

    rspSelected = (rsScsiPort)scsiPorts.get(s1);
    Enumeration enumeration = vec.elements();
    // Stops at the first null element. An empty vec skips the loop, leaving only the port check.
    while ( (enumeration.hasMoreElements())&valid )
    {
      rlr = (rsLogicalRank)enumeration.nextElement();
      if ( ( rspSelected == null ) || ( rlr == null ) )
        valid = false;
    }
    if ( valid == false || rspSelected == null )
      return null;
    vecNoPossible = rspSelected.areConnectionsPossible( vec );
    return vecNoPossible;
  }

  /**
   * Resolves s, then follows parent links according to mode i. Each step resolves the parent id
   * again through getID, so a parent id missing from the tables ends the walk with null. A node
   * with no parent is returned unchanged for every mode.
   */
  public rsCPSSInfo getID( int i, String s )
  {
    rsCPSSInfo cpssinfo = getID( s );
    if ( cpssinfo == null )
    {
      return cpssinfo;
    }

    if ( i == ID )
    {
      return cpssinfo;
    }

    if ( cpssinfo.parent == null )
    {
      return cpssinfo;
    }

    cpssinfo = getID( cpssinfo.parent );
    if ( cpssinfo == null )
    {
      return cpssinfo;
    }

    if ( i == PARENT )
    {
      return cpssinfo;
    }
    // Climbs until a node has no parent or names itself as its parent. Hosts and bays are stored
    // as their own parent, so a port climbs to its adapter, then to bay HB1, and stops there.
    while ( cpssinfo.parent != null &&
      !cpssinfo.parent.equals( cpssinfo.name ) )
    {
      cpssinfo = getID( cpssinfo.parent );
      if ( cpssinfo == null )
      {
        break;
      }
    }

    return cpssinfo;
  }

  /**
   * Searches the node tables in a fixed order and returns the first hit, so an id present in two
   * tables resolves to the earlier one. jbodRanks is not searched, and a miss returns null.
   */
  public rsCPSSInfo getID( String s )
  {
    rsCPSSInfo cpssinfo = (rsCPSSInfo)hosts.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)HAdapterBays.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)DAdapterBays.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)HAdapters.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)HAdapterPorts.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)DAdapters.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)loops.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    cpssinfo = (rsCPSSInfo)ranks.get( s );
    if ( cpssinfo != null )
    {
      return cpssinfo;
    }
    return cpssinfo;
  }

  /**
   * Hosts and bays are stored as their own parent, which is what stops the ROOT walk in getID.
   */
  public void addHost( String s )
  {
    addGeneral( s, s, 1, hosts );
  }

  public void addHostAdapterBay( String s )
  {
    addGeneral( s, s, 2, HAdapterBays );
  }

  public void addDiskAdapterBay( String s )
  {
    addGeneral( s, s, 3, DAdapterBays );
  }

  /**
   * s is the parent id and s1 is the new node's id; the number passed to addGeneral is the node's
   * type code.
   */
  public void addHostAdapter( String s, String s1 )
  {
    addGeneral( s, s1, 4, HAdapters );
  }

  public void addHostAdapterPort( String s, String s1 )
  {
    addGeneral( s, s1, 5, HAdapterPorts );
  }

  public void addDiskAdapter( String s, String s1 )
  {
    addGeneral( s, s1, 6, DAdapters );
  }

  public void addRank( String s, String s1 )
  {
    addGeneral( s, s1, 8, ranks );
  }

  /**
   * Uses the ranks table, not jbodRanks, so groups share the rank namespace and type codes 8 and 9
   * tell them apart.
   */
  public void addJbodGroup( String s, String s1 )
  {
    addGeneral( s, s1, 9, ranks );
  }

  public void addJbodRank( String s, String s1 )
  {
    addGeneral( s, s1, 10, jbodRanks );
  }

  public void addLoop( String s, String s1 )
  {
    addGeneral( s, s1, 7, loops );
  }

  /**
   * Relations are stored in both directions; see addGeneralRelation.
   */
  public void addHostRankRelation( String s, String s1 )
  {
    addGeneralRelation( s, s1, hostRankRelations );
  }

  public void addHosttoHAPath( String s, String s1 )
  {
    addGeneralRelation( s, s1, hosttoHAPaths );
  }

  public void addHAtoRankPath( String s, String s1 )
  {
    addGeneralRelation( s, s1, HAtoRankPaths );
  }

  /**
   * Replaces any earlier entry for the same id. Values are in thousandths of a gigabyte, as parsed
   * in the constructor.
   */
  public void setUtilization(
    String s, long cap, long assigned, long unassigned, long free )
  {
    rsRankInfo ri = new rsRankInfo( cap, assigned, unassigned, free );
    stats.put( s, ri );
  }

  public rsRankInfo getUtilization( String s )
  {
    return (rsRankInfo)stats.get(s);
  }

  /**
   * Appends one entry per call without checking for an existing rank. A repeated host and rank
   * pair adds a second entry that getHostUtilization never reaches.
   */
  public void setHostUtilization( String s1, String s2, long l )
  {
    Vector vec = (Vector)hostStats.get(s1);
    if ( vec == null )
    {
      vec = new Vector();
      hostStats.put( s1, vec );
    }
    vec.addElement( new rsHostRankInfo( s1, s2, l ) );
    hostStats.put( s1, vec );
  }

  /**
   * Scans the host's entries in order and returns the first whose rank id matches; returns null
   * when the host or the rank is absent.
   */
  public rsHostRankInfo getHostUtilization( String s1, String s2 )
  {
    Vector vec = (Vector)hostStats.get(s1);
    if ( vec == null )
    {
      return (rsHostRankInfo)null;
    }
    else
    {
      rsHostRankInfo hri;
      int iVecSize = vec.size();
      for ( int i = 0; i < iVecSize; i++ )
      {
        hri = (rsHostRankInfo)vec.elementAt(i);
        if ( hri.rank.equals( s2 ) )
        {
          return hri;
        }
      }

      return (rsHostRankInfo)null;
    }
  }

  /**
   * Each remove method only drops the key from its own table. Child nodes keep the removed parent
   * id and relation vectors keep their references, so a later ROOT or PARENT walk from a child
   * ends with null.
   */
  public void removeHost( String s )
  {
    hosts.remove(s);
  }

  public void removeHostAdapterBay( String s )
  {
    HAdapterBays.remove(s);
  }

  public void removeHostAdapter( String s )
  {
    HAdapters.remove(s);
  }

  public void removeDiskAdapterBay( String s )
  {
    DAdapterBays.remove(s);
  }

  public void removeDiskAdapter( String s )
  {
    DAdapters.remove(s);
  }

  public void removeLoop( String s )
  {
    loops.remove(s);
  }

  public void removeRank( String s )
  {
    ranks.remove(s);
  }

  /**
   * Creates a node named s1 with parent s and type i and stores it under s1. It replaces any node
   * already stored under that id in the same table.
   */
  void addGeneral( String s, String s1, int i, Hashtable hashtable )
  {
    rsCPSSInfo cpssinfo = new rsCPSSInfo( s1 );
    if ( s != (String) null )
    {
      cpssinfo.setParent( s );
    }
    cpssinfo.setType( i );
    hashtable.put( s1,cpssinfo );
  }

  /**
   * Both ids must resolve through getID, or nothing is recorded. Each end gets the other's node
   * appended to its own vector, so a link between A and B appears under both keys. Calling twice
   * with the same pair appends duplicates.
   */
  void addGeneralRelation( String s, String s1, Hashtable hashtable )
  {
    rsCPSSInfo cpssinfo = getID( s );
    if ( cpssinfo == null )
    {
      return;
    }
    rsCPSSInfo cpssinfo1 = null;
    if ( s1 != null )
    {
      cpssinfo1 = getID( s1 );
    }
    if ( cpssinfo1 == null )
    {
      return;
    }
    Vector vec = (Vector)hashtable.get(s);
    if ( vec == null )
    {
      vec = new Vector();
      hashtable.put( s, vec );
    }
    vec.addElement( cpssinfo1 );
    vec = (Vector)hashtable.get(s1);
    if ( vec == null )
    {
      vec = new Vector();
      hashtable.put( s1, vec );
    }
    vec.addElement( cpssinfo );
  }


  /**
   * Walks the snapshot in three passes: hosts and what each can reach, then host bays and their
   * adapter cards, then device adapters that sit in no bay. Results go only into the working
   * vectors and into the scsiPorts, esconPorts, fcPorts, hostData and logicalRanks tables.
   */
  private void rscollectData()
  {
    rsLogicalRank rsRank = null;

    int i = 0;
    int j = 0;
    short slot2 = 0;
    char ssaportid = 0;
    int ihost = 0;
    int iava = 0;
    int groupIndex=0;

    // Reset before the scan, so the flag reflects only this snapshot.
    cuaccess = false;

    for( int p=0; p < ssInfo.numberOfHosts() ; p++ )
    {
      rsHostData rsHost = ssInfo.host(p);
      String hostName = rsHost.displayName();
      int hosttype = rsHost.hostType();
      if ( hosttype == 15 )
        cuaccess = true;
      // Each host name is registered once. A second host with the same display name keeps the
      // first host's data object.
      if ( vecHost.contains( hostName ) == false )
      {
        vecHost.addElement( hostName );
        hostData.put( hostName, rsHost );
      }

      for ( int j1 = 0; j1 < ssInfo.host(p).numberOfInterfaces() ; j1++ )
      {
        // For a SCSI id, the code moves to its owning port and links this host to the rank of
        // every LUN under each target id on that port.
        if ( ssInfo.host(p).hostInterface(j1) instanceof rsScsiId )
        {
          rsScsiId rsScsiId = (rsScsiId)ssInfo.host(p).hostInterface(j1);

          rsScsiPort rsScsiPort = rsScsiId.owner();
          for ( int iId = 0; iId < rsScsiPort.numberOfScsiIds(); iId++ )
          {
            if ( rsScsiPort.scsiId(iId).isTargetId() )
            {
              for ( groupIndex = 0; groupIndex < rsScsiPort.scsiId(iId).numberOfLuns(); groupIndex++ )
              {
                rsScsiPort.scsiId(iId).lun(groupIndex);
                rsLogicalVolume rsLogicalVolume =
                  rsScsiPort.scsiId(iId).lun(groupIndex).logicalVolume();
                // A LUN without a logical volume is reported on standard output and skipped.
                if ( rsLogicalVolume == null )
                {
                  System.out.println( "System Config Error: SCSI Port " +
                    rsScsiPort.strPortName + " ID " +
                    rsScsiPort.scsiId(iId).idNumber() + " LUN " +
                    rsScsiPort.scsiId(iId).lun(groupIndex).lunNumber() + " is null" );
                }
                else
                {
                  buildRelations_HostPortRank( hostName, rsLogicalVolume );
                }
              }
            }
          }
        }
        else if ( ssInfo.host(p).hostInterface(j1) instanceof rsEsconPort )
        {

          rsEsconPort esconPort = (rsEsconPort) ssInfo.host(p).hostInterface(j1);
          int esconCuNum = esconPort.numberOfCuImages();

          for ( int k2 = 0; k2 < esconCuNum; k2++ )
          {
            rsLogicalSubSystem lss = esconPort.cuImage(k2);

            int esconRankNum = lss.numberOfLogicalRanks();

            for( int k3 = 0; k3 < esconRankNum ; k3++ )
            {
              rsLogicalRank rlr = lss.logicalRank(k3);
              rsDiskGroup rdg = rlr.diskGroup();
              short slot;
              int bay;
              short affinity = rdg.affinity();
              // Ranks whose disk group affinity is -1 get no id and no host link here.
              if ( affinity != -1 )
              {
                // The disk adapter is the disk group owner's card for that affinity. When that
                // card has no bay, the affinity number is used as the bay number. For example,
                // affinity 1, bay 2, slot 3, loop x and group 4 give S1B2C3LxR4.
                slot = rdg.owner().owner(affinity).slot();
                if ( (rdg.owner().owner(affinity).owner()) == null )
                  bay = affinity;
                else
                  bay = rdg.owner().owner(affinity).owner().bayNumber();

                strCur2 = ClusterAf + affinity + DiskBay + bay + Adapter + slot + Loop +
                  rdg.owner().loopIndicator() + Rank + rlr.groupNumber();
                strCur3 = hostName + "\n" + strCur2;

                // The key is the host name, a newline and the rank id, and contains keeps each
                // pair once. Unlike buildRelations_HostPortRank, this path records no space
                // figure.
                if ( vecHstRank.contains( strCur3 ) == false )
                  vecHstRank.addElement( strCur3 );
              }
            }
          }
        }
        else if ( ssInfo.host(p).hostInterface(j1) instanceof rsFCPort )
        {
          rsFCPort rsFCPort = (rsFCPort) ssInfo.host(p).hostInterface(j1);

          boolean fHostNamesMatch = false; // to exit test after a match
          // Only the first entry in the port's host list whose display name equals this host's is
          // used; the flag ends the loop after it.
          for ( int k2 = 0; k2 < rsFCPort.numberOfHosts() &&
            fHostNamesMatch == false; k2++ )
          {
            String fcHostName = rsFCPort.host(k2).displayName();
            if ( fcHostName.compareTo( hostName ) ==  0)
            {
              fHostNamesMatch = true;
              rsVolumeSet rsVolSet = rsFCPort.host(k2).volumeSet();
              // A volume set takes precedence. The volume group is read only when there is no
              // volume set and restrictedAcc() returns true.
              if (rsVolSet != null )
              {
                int numberOfVolumes = rsVolSet.numberOfVolumes();
                for( int j3 = 0; j3 < numberOfVolumes ; j3++ )
                {
                  rsLogicalVolume rsLogicalVolume
                    = rsVolSet.volume(j3);
                  if ( rsLogicalVolume == null )
                  {
                    System.out.println( "System Config Error: " +
                      "volumeSet " + rsVolSet.name() +
                      " (id=" + rsVolSet.sResId +
                      ") volume " + j3 + " is null" );
                  }
                  else
                  {
                    buildRelations_HostPortRank( hostName, rsLogicalVolume );
                  }
                }
              }
              else if ( rsTorrivo.restrictedAcc() == true )
              {
                rsVolumeGroup volGrp = rsFCPort.host(k2).volumeGroup();
                if ( volGrp != null )
                {
                  for( int j3 = 0; j3 < volGrp.numberOfVolumes() ; j3++ )
                  {
                    rsLogicalVolumeCkd rsLogicalVolumeCkd
                      = volGrp.volume(j3);
                    if ( rsLogicalVolumeCkd == null )
                    {
                      System.out.println( "System Config Error: " +
                        "volumeGroup " + volGrp.name() +
                        " (id=" + volGrp.sResId +
                        ") volume " + j3 + " is null" );
                    }
                    else
                    {
                      buildRelations_HostPortRank( hostName, rsLogicalVolumeCkd );
                    }
                  }
                }
              }
            }
          }
        }

        // For a FICON-attached host with an FC interface, when restrictedAcc() is false, the host
        // is linked to every rank with a known affinity in every control unit of the system, not
        // only to ranks reached through its own volumes.
        if ( ( ssInfo.host(p).isFiconAttached() ) )
        {
          if ( ssInfo.host(p).hostInterface(j1) instanceof rsFCPort &&
            rsTorrivo.restrictedAcc() == false )
          {
            for ( int j2 = 0; j2 < ssInfo.numberOfLSSs(); j2++ )
            {
              if ( ssInfo.lss(j2) instanceof rsControlUnit )
              {
                rsControlUnit rsCUInfo = (rsControlUnit) ssInfo.lss(j2);
                for ( int k3 = 0; k3 < rsCUInfo.numberOfLogicalRanks(); k3++ )
                {
                  rsRank = rsCUInfo.logicalRank(k3);
                  rsDiskGroup rsDArrayGroup1 = rsRank.diskGroup();
                  short ficonAffinity = rsDArrayGroup1.affinity();
                  if ( ficonAffinity != -1 )
                  {
                    int bay;
                    slot2 = rsDArrayGroup1.owner().owner(ficonAffinity).slot();
                    if ( (rsDArrayGroup1.owner().owner(ficonAffinity).owner()) == null )
                      bay = ficonAffinity;
                    else
                      bay = rsDArrayGroup1.owner().owner(ficonAffinity).owner().bayNumber();
                    strCur2 = ClusterAf + ficonAffinity + DiskBay + bay + Adapter + slot2 + Loop +
                      rsDArrayGroup1.owner().loopIndicator() + Rank + rsRank.groupNumber();
                    strCur3 = hostName + "\n" + strCur2;
                    if ( vecHstRank.contains( strCur3 ) == false )
                      vecHstRank.addElement( strCur3 );
                  }
                }
              }
            }
          }
        }
      }
    }

    // Bays and cards are visited from the highest index down, so entries land in the vectors in
    // reverse snapshot order.
    for( i = ssInfo.numberOfBays() - 1; i >= 0 ; i-- )
    {
      rsIOBay bay1 = ssInfo.bay(i);

      for( j = bay1.numberOfAdapterCards() - 1; j >= 0 ; j-- )
      {
        rsAdapterCard rsAdapterC = bay1.adapterCard(j);
        short bayNum = bay1.bayNumber();
        // HB plus the bay number is the host bay id. The adapter prefix is H plus the cluster
        // affinity plus B, or H?B when the affinity is -1.
        String a = "HB" + bayNum;
        short k = rsAdapterC.slot();
        short affinitybay = rsAdapterC.clusterAffinity();
        String strAf = "H?B";
        if ( affinitybay != -1 )
          strAf = "H" + affinitybay + DiskBay;
        // The adapter id is the prefix, bay, C, slot and the three-digit number of port 0. For
        // example, affinity 0, bay 1, slot 2 and port 1 give H0B1C2001 under HB1.
        if ( rsAdapterC instanceof rsScsiAdapter )
        {
          rsScsiAdapter rsSCSIAdapter = (rsScsiAdapter) rsAdapterC;
          if ( vecHBay.contains( a ) == false )
            vecHBay.addElement( a );
          strCur2 = strAf + bayNum + Adapter + k +
            intToString( rsSCSIAdapter.scsiPort(0).portNumber() );
          strCur3 = a + " " + strCur2;
          vecHAdp.addElement( strCur3 );
          for( int jp = rsSCSIAdapter.numberOfScsiPorts() - 1; jp >= 0 ; jp-- )
          {
            rsScsiPort rsScsiPort = rsSCSIAdapter.scsiPort(jp);
            String portnumber = intToString( rsScsiPort.portNumber() );
            // A port id appends P, the port's id character and the padded port number. The port's
            // own affinity, not the card's, chooses between H<n>B and H?B.
            ssaportid = rsScsiPort.portId();
            short affinityport = rsScsiPort.clusterAffinity();
            if ( affinityport != -1 )
              strCur3 = "H" + affinityport + DiskBay + bayNum + Adapter + k + Port + ssaportid + portnumber;
            else
              strCur3 = "H?B" + bayNum + Adapter + k + Port + ssaportid + portnumber;
            String strReg = strCur2 + " " + strCur3;
            vecPort.addElement( strReg );
            scsiPorts.put( strCur3, rsScsiPort );

            for( int k1 = rsScsiPort.numberOfScsiIds() - 1; k1 >= 0 ; k1-- )
            {
              rsScsiId rsScsiID = rsScsiPort.scsiId(k1);
              // An initiator id stands for a host: the host-port pair is queued and the host is
              // registered if new. Other ids that belong to an LSS lead to ranks. The LSS's SSA
              // adapter gives the disk adapter prefix, and each LUN's rank that has volumes
              // becomes a port-to-rank path.
              if ( rsScsiPort.scsiId(k1).isInitiatorId() )
              {
                rsHostData rsHost = rsScsiID.host();
                String hname = rsHost.displayName();
                String str4 = hname + "\n" + strCur3;
                vecHstPort.addElement( str4 );
                if ( vecHost.contains( hname ) == false )
                {
                  vecHost.addElement( hname );
                  hostData.put( hname, rsHost );
                }
              }
              else if ( rsScsiID.getLSS() != null )
              {
                short affinitySsaCard = rsScsiID.getLSS().ssaAdapter().clusterAffinity();
                short sCardBay;
                if ( affinitySsaCard != -1 )
                {
                  rsAdapterCard rsSsaCard = rsScsiID.getLSS().ssaAdapter();
                  String clusterAff = ClusterAf + affinitySsaCard;
                  if ( (rsSsaCard.owner()) == null )
                    sCardBay = rsSsaCard.clusterAffinity();
                  else
                    sCardBay = rsSsaCard.owner().bayNumber();

                  clusterAff += DiskBay + sCardBay;
                  String strDA = clusterAff + Adapter + rsSsaCard.slot();
                  for ( int k2 = 0; k2 < rsScsiID.numberOfLuns(); k2++ )
                  {
                    rsLogicalRank rsRank1;
                    rsRank1 = rsScsiID.lun(k2).logicalVolume().owner();
                    if ( rsRank1.numberOfVolumes() > 0 )
                    {
                      String str5 = strDA + Loop + rsRank1.diskGroup().owner().loopIndicator() +
                        Rank + rsRank1.groupNumber();
                      String str7 = strCur3 + " " + str5;
                      if ( vecHAtoRank.contains( str7 ) == false )
                        vecHAtoRank.addElement( str7 );
                    }
                  }
                }
              }
            }
          }
        }
        else if ( rsAdapterC instanceof rsEsconAdapter )
        {
          rsEsconAdapter rsesconAdapter = (rsEsconAdapter) rsAdapterC;
          if ( vecHBay.contains( a ) == false )
            vecHBay.addElement( a );
          strCur2 = strAf + bayNum + Adapter + k +
            intToString( rsesconAdapter.esconPort(0).portNumber() );
          strCur3 = a + " " + strCur2;
          vecHAdp.addElement( strCur3 );
          for( int jp = rsesconAdapter.numberOfEsconPorts() - 1; jp >= 0 ; jp-- )
          {
            rsEsconPort rsesconport = rsesconAdapter.esconPort(jp);
            String portnumber = intToString( rsesconport.portNumber() );
            ssaportid = rsesconport.portId();

            // ESCON port ids always use H?B, whatever the affinity.
            strCur3 = "H?B" + bayNum + Adapter + k + Port + ssaportid + portnumber;
            String strReg = strCur2 + " " + strCur3;
            vecPort.addElement( strReg );
            esconPorts.put( strCur3, rsesconport );

            // Only host(0) is linked. An ArrayIndexOutOfBoundsException from this block or from
            // the CU-image walk below is swallowed, and the port stays registered without that
            // link.
            try
            {
              rsHostData rsHst = rsesconport.host(0);
              String hname = rsHst.displayName();
              String str4 = hname + "\n" + strCur3;
              vecHstPort.addElement( str4 );
              if ( vecHost.contains( hname ) == false )
              {
                vecHost.addElement( hname );
                hostData.put( hname, rsHst );
              }
            }
            catch ( java.lang.ArrayIndexOutOfBoundsException ae )
            {
            }
            try
            {
              for ( int k2 = 0; k2 < rsesconport.numberOfCuImages(); k2++ )
              {
                rsLogicalSubSystem cuImage = rsesconport.cuImage(k2);

                rsAdapterCard par = cuImage.ssaAdapter();
                short esconAffinity = par.clusterAffinity();
                if ( esconAffinity != -1 )
                {
                  String clusterAff = ClusterAf + esconAffinity;
                  if ( (par.owner()) == null )
                    clusterAff += DiskBay + par.clusterAffinity();
                  else
                    clusterAff += DiskBay + par.owner().bayNumber();
                  String strDA = clusterAff + Adapter + par.slot();
                  for ( int k3 = 0; k3 < cuImage.numberOfLogicalRanks(); k3++ )
                  {
                    rsLogicalRank rlr = cuImage.logicalRank(k3);
                    if ( rlr.numberOfVolumes() > 0 )
                    {
                      String str5 = strDA + Loop + rlr.diskGroup().owner().loopIndicator() +
                        Rank + rlr.groupNumber();
                      String str7 = strCur3 + " " + str5;
                      if ( vecHAtoRank.contains( str7 ) == false )
                        vecHAtoRank.addElement( str7 );
                    }
                  }
                }
              }
            }
            catch ( java.lang.ArrayIndexOutOfBoundsException ae )
            {
            }
          }
        }
        else if ( rsAdapterC instanceof rsFCAdapter )
        {
          rsFCAdapter rsFCAdapter = (rsFCAdapter) rsAdapterC;
          if ( vecHBay.contains( a ) == false )
            vecHBay.addElement( a );
          // FC adapter and port ids use Integer.toString instead of intToString, so FC port 1
          // appears as 1 where SCSI and ESCON would use 001.
          int fcPortNum = rsFCAdapter.fcPort(0).portNumber();
          strCur2 = strAf + bayNum + Adapter + k +
            Integer.toString( fcPortNum );
          strCur3 = a + " " + strCur2;
          vecHAdp.addElement( strCur3 );

          for( int jp = rsFCAdapter.numberOfFCPorts() - 1; jp >= 0 ; jp-- )
          {
            rsFCPort rsFCPort = rsFCAdapter.fcPort(jp);
            String portnumber = Integer.toString( rsFCPort.portNumber() );
            ssaportid = rsFCPort.portId();

            strCur3 = "H?B" + bayNum + Adapter + k + Port + ssaportid + portnumber;

            String strReg = strCur2 + " " + strCur3;

            vecPort.addElement( strReg );
            fcPorts.put( strCur3, rsFCPort );

            // Every host on the port is linked to it. Each volume in the host's volume set whose
            // rank has an affinity yields a port-to-rank path.
            for ( ihost = 0; ihost < rsFCPort.numberOfHosts(); ihost++ )
            {
              rsHostData rsHst = rsFCPort.host(ihost);
              String hname = rsHst.displayName();
              String str4 = hname + "\n" + strCur3;
              vecHstPort.addElement( str4 );
              if ( vecHost.contains( hname ) == false )
              {
                vecHost.addElement( hname );
                hostData.put( hname, rsHst );
              }
              rsVolumeSet rsVolSet = rsFCPort.host(ihost).volumeSet();
              if ( rsVolSet != null && rsVolSet.numberOfVolumes() > 0 )
              {
                for ( iava = 0; iava < rsVolSet.numberOfVolumes(); iava++ )
                {
                  rsLogicalVolume rsLogicalVol = rsVolSet.volume(iava);
                  // Volumes that are null, or whose rank has affinity -1, are skipped without a
                  // message.
                  if ( rsLogicalVol != null && rsLogicalVol.owner().diskGroup().affinity() != -1 )
                  {
                    rsDiskGroup rsDGroup = rsLogicalVol.owner().diskGroup();
                    rsDGroup.owner().owner(rsDGroup.affinity());
                    rsAdapterCard rsAdapter = rsDGroup.owner().owner(rsDGroup.affinity());
                    short affinity = rsAdapter.clusterAffinity();
                    if ( affinity != -1 )
                    {
                      String clusterAff = ClusterAf + affinity;
                      if ( (rsAdapter.owner()) == null )
                        clusterAff += DiskBay + affinity;
                      else
                        clusterAff += DiskBay + rsAdapter.owner().bayNumber();
                      String strDA = clusterAff + Adapter + rsAdapter.slot();
                      String str5 = strDA + Loop +
                        rsDGroup.owner().loopIndicator() + Rank + rsLogicalVol.owner().groupNumber();

                      String str7 = strCur3 + " " + str5;
                      if ( vecHAtoRank.contains( str7 ) == false )
                        vecHAtoRank.addElement( str7 );
                    }
                  }
                }
              }
            }
            // When the port is FICON capable and topology() returns 1, it is also linked to every
            // control-unit rank that has volumes and a known card affinity.
            if ( ( ( rsFCPort.isFiconCapable() ) ) &&
              ( rsFCPort.topology() ==  1 ) )
            {
              for ( int k2 = 0; k2 < ssInfo.numberOfLSSs(); k2++ )
              {
                if ( ssInfo.lss(k2) instanceof rsControlUnit )
                {
                  rsControlUnit rsc = (rsControlUnit) ssInfo.lss(k2);
                  rsAdapterCard rsc1 = rsc.ssaAdapter();
                  short affinity = rsc1.clusterAffinity();
                  if ( affinity != -1 )
                  {
                    String clusterAff = ClusterAf + affinity;
                    if ( (rsc1.owner()) == null )
                      clusterAff += DiskBay + affinity;
                    else
                      clusterAff += DiskBay + rsc1.owner().bayNumber();
                    String strDA = clusterAff + Adapter + rsc1.slot();
                    for ( int k3 = 0; k3 < rsc.numberOfLogicalRanks(); k3++ )
                    {
                      rsLogicalRank rlr = rsc.logicalRank(k3);
                      if ( rlr.numberOfVolumes() > 0 )
                      {
                        String str5 = strDA + Loop + rlr.diskGroup().owner().loopIndicator() + Rank + rlr.groupNumber();
                        String str7 = strCur3 + " " + str5;
                        if ( vecHAtoRank.contains( str7 ) == false )
                          vecHAtoRank.addElement( str7 );
                      }
                    }
                  }
                }
              }
            }
          }
        }
        else
        {
          // Any other card with a known affinity is passed on as a possible disk adapter;
          // processDas ignores cards that are not SSA adapters.
          short affinity = rsAdapterC.clusterAffinity();
          if ( affinity != -1 )
          {
            processDas( rsAdapterC );
          }
        }
      }
    }

    // Device adapters outside any bay are not reached by the bay loop, so they are processed here.
    for( i = ssInfo.numberOfDeviceAdapters() - 1; i >= 0 ; i-- )
    {
      rsAdapterCard rsdeviceadapter = ssInfo.deviceAdapter(i);
      if ( (rsdeviceadapter.owner()) == null )
      {
        processDas( rsdeviceadapter );
      }
    }

  }


  /**
   * Registers an SSA adapter with its disk bay S<affinity> and its loops. For each loop it
   * registers every disk array and JBOD group of the same affinity, along with rank and disk
   * utilization strings. Other card types add nothing.
   */
  private void processDas( rsAdapterCard card )
  {
    if ( card instanceof rsSsaAdapter )
    {
      rsSsaAdapter rsSsa = (rsSsaAdapter) card;
      // A card with no bay uses its cluster affinity as its bay number.
      int sbay = 0;
      if ( (rsSsa.owner()) == null )
        sbay = rsSsa.clusterAffinity();
      else
        sbay = rsSsa.owner().bayNumber();
      String clusterAff = ClusterAf + rsSsa.clusterAffinity();
      if ( vecDBay.contains( clusterAff ) == false )
        vecDBay.addElement( clusterAff );
      short slot = card.slot();
      // The adapter id is the location plus the three-digit DA number: affinity 1, bay 2, slot 3
      // and DA 4 give S1B2C3004 under disk bay S1. Loops are registered under that id, but loop
      // and rank ids use the location without the DA number.
      String skanum = intToString( rsSsa.daNumber() );
      String stradapter = clusterAff + DiskBay + sbay + Adapter + slot;
      String strDAdp = clusterAff + " " + stradapter + skanum;
      if ( vecDAdp.contains( strDAdp ) == false )
        vecDAdp.addElement( strDAdp );
      for( int lp = rsSsa.numberOfSsaLoops() - 1; lp >= 0 ; lp-- )
      {
        rsSsaLoop rsSsaloop = rsSsa.ssaLoop(lp);
        String theLoop =
          stradapter + Loop + rsSsaloop.loopIndicator();
        // Each loop entry pairs the adapter id with DA number as parent and the location plus L
        // plus the indicator as child.
        String str3 = stradapter + skanum + " " + theLoop;
        if ( vecLoop.contains( str3 ) == false )
          vecLoop.addElement( str3 );
        for ( int g=rsSsaloop.numberOfDiskGroups()-1; g >= 0; g-- )
        {
          // Groups of another affinity are skipped, so each group is registered only under the
          // adapter of its own cluster.
          if ( rsSsaloop.diskGroup(g) instanceof rsDiskArray &&
            (rsSsaloop.diskGroup(g).affinity()) == rsSsa.clusterAffinity() )
          {
            rsDiskArray rda = (rsDiskArray)rsSsaloop.diskGroup(g);
            String strRank =
              theLoop + Rank + rda.groupNumber();
            String strRankReg = theLoop + " " + strRank;
            if ( vecRank.contains( strRankReg ) == false )
              vecRank.addElement( strRankReg );
            rsLogicalRank lrank = rda.logicalRank();
            if ( lrank == null )
            {
              System.out.println( "Fatal Error: Disk Array \"" +
                rda.strArrayName + "\" has" +
                " no associated logical rank." );
            }
            logicalRanks.put( strRank, lrank );
            // Utilization is appended as capacity, assigned, unassigned and free space, each
            // converted from gigabytes by multiplying by 1000 and truncating to a long; for
            // example, 1.5 GB becomes 1500.
            if ( lrank instanceof rsLogicalRankCkd )
            {
              rsLogicalRankCkd lrCkd = (rsLogicalRankCkd) lrank;
              strRank +=
                " " + (long)( lrCkd.capacity().gigaBytes()*1000.0 ) +
                " " + (long)( lrCkd.assignedSpace().gigaBytes()*1000.0 ) +
                " " + (long)( lrCkd.unassignedSpace().gigaBytes()*1000.0 ) +
                " " + (long)(lrCkd.freeSpace().gigaBytes()*1000.0 );
            }
            else
            {
              strRank +=
                " " + (long)( lrank.capacity().gigaBytes() * 1000.0 ) +
                " " + (long)( lrank.assignedSpace().gigaBytes() * 1000.0 ) +
                " " + (long)( lrank.unassignedSpace().gigaBytes() * 1000.0 ) +
                " " + (long)( lrank.freeSpace().gigaBytes() * 1000.0 );
            }
            vecRankUtl.addElement( strRank );
          }
          else if ( rsSsaloop.diskGroup(g) instanceof rsDiskJbodGroup &&
            (rsSsaloop.diskGroup(g).affinity()) == rsSsa.clusterAffinity() )
          {
            rsDiskJbodGroup gDdm = (rsDiskJbodGroup) rsSsaloop.diskGroup(g);
            String strRank = theLoop + Rank + gDdm.groupNumber();
            String str4 = theLoop + " " + strRank;
            String strDdm = null, str6;
            if ( vecJbodGroup.contains( str4 ) == false )
            {
              vecJbodGroup.addElement( str4 );
            }
            long capacity, assigned, unassigned, freespace;
            capacity = assigned = unassigned = freespace = 0;

            // Each disk gets the id rank plus D plus disk number. Its figures come from its
            // logical rank when it has one; otherwise capacity and free space both equal the drive
            // capacity, with nothing assigned. The group's figures are the sums: a disk with rank
            // figures 10000/4000/2000/4000 and an unranked 9 GB disk give 19000/4000/2000/13000.
            for ( int i4 = 0; i4 < gDdm.numberOfItems(); i4++ )
            {
              strDdm = strRank + Disk + gDdm.item(i4).diskNumber();
              str6 = strRank + " " + strDdm;
              if ( vecJbodItem.contains( str6 ) == false )
              vecJbodItem.addElement( str6 );
              rsLogicalRank lrank = gDdm.item(i4).logicalRank();

              long tmpCapacity=0, tmpAssigned=0, tmpUnassigned=0, tmpFreespace=0;
              // Only disks with a logical rank get a lookup entry and their own utilization
              // string.
              if ( lrank != null )
              {
                logicalRanks.put( strDdm, lrank );
                tmpCapacity = (long) (lrank.capacity().gigaBytes() * 1000.0);
                tmpAssigned = (long) (lrank.assignedSpace().gigaBytes() * 1000.0);
                tmpUnassigned = (long) (lrank.unassignedSpace().gigaBytes() * 1000.0);
                tmpFreespace = (long) (lrank.freeSpace().gigaBytes() * 1000.0);

                strDdm += " " + tmpCapacity + " " + tmpAssigned +
                  " " + tmpUnassigned + " " + tmpFreespace;
                vecRankUtl.addElement( strDdm );
              }
              else
              {
                tmpCapacity = tmpFreespace =
                  (long) (gDdm.ddm(i4).capacity() * 1000.0);
                tmpAssigned = tmpUnassigned = 0;
              }
              capacity += tmpCapacity;
              assigned += tmpAssigned;
              unassigned += tmpUnassigned;
              freespace += tmpFreespace;
            }
            strRank += " " + capacity + " " + assigned +
              " " + unassigned + " " + freespace;
            vecRankUtl.addElement( strRank );
          }
        }
      }
    }
  }


  /**
   * Links the host to the rank that holds rlv and records the host's space on that rank, once per
   * host and rank; later volumes on the same rank add nothing. The rank id is built from the disk
   * group's affinity, owning card and loop, as in the ESCON case. Affinity -1 skips the volume.
   */
  private void buildRelations_HostPortRank( String hostName, rsLogicalVolume rlv )
  {
    rsDiskGroup rdCur = rlv.owner().diskGroup();

    short gDaffinity = rdCur.affinity();

    if ( gDaffinity != -1 )
    {
      short sBay, sSlot;
      String strDA = ClusterAf + gDaffinity;
      // The card is the disk group owner's card for that affinity. Its bay number, or the affinity
      // when it has no bay, and its slot go into the id.
      sapCurr = rdCur.owner().owner(gDaffinity);
      if ( sapCurr.owner() == null )
      {
        sBay = gDaffinity;
      }
      else
      {
        sBay = sapCurr.owner().bayNumber();
      }
      sSlot = sapCurr.slot();
      strDA += DiskBay + sBay + Adapter + sSlot + Loop +
        rdCur.owner().loopIndicator();

      strCur2 = strDA + Rank + rlv.owner().groupNumber();

      strCur3 = hostName + "\n" + strCur2;

      if ( vecHstRank.contains( strCur3 ) == false )
      {
        vecHstRank.addElement( strCur3 );
        long rankSpaceUsed = 0;
        // For a JBOD group, space is summed over the disks that have a logical rank. Each disk's
        // share is also queued as host, newline, disk id, space.
        if ( rdCur instanceof rsDiskJbodGroup )
        {
          long tmpSpaceUsed = 0;
          rsDiskJbodGroup rdJbodGrp = (rsDiskJbodGroup)rdCur;
          for (int i = 0; i < rdJbodGrp.numberOfItems(); i++)
          {
            rsLogicalRank rLrank = rdJbodGrp.item(i).logicalRank();
            if (rLrank != null )
            {
              tmpSpaceUsed = (long) (rLrank.hostSpace( hostName ).gigaBytes()*1000.0);
              rankSpaceUsed += tmpSpaceUsed;
              Vector vec = vecHRspace;
              String str8 = hostName + "\n" + strCur2 + Disk +
                rdJbodGrp.item(i).diskNumber() +
                " " + tmpSpaceUsed;
              vec.addElement( str8 );
            }
          }
        }
        else if ( rlv.owner() instanceof rsLogicalRankCkd )
        {
          rsLogicalRankCkd lr = (rsLogicalRankCkd)rlv.owner();
          // The CKD and plain branches differ only in the cast. Both ask the rank for the space
          // this host holds, converted to thousandths of a gigabyte and truncated.
          rankSpaceUsed = (long) (lr.hostSpace(hostName).gigaBytes()*1000.0);
        }
        else
        {
          rankSpaceUsed = (long) (rlv.owner().hostSpace(hostName).gigaBytes()*1000.0);
        }
        // The total, including a JBOD sum, is queued as host, newline, rank id, space, for
        // setHostUtilization.
        strCur3 = hostName + "\n" + strCur2 + " " + rankSpaceUsed;
        vecHRspace.addElement( strCur3 );
      }
    }
  }

  /**
   * Left-pads to three characters: 7 gives 007 and 42 gives 042. Strings of three or more
   * characters are returned unchanged.
   */
  String intToString( int i )
  {
    String s = new Integer( i ).toString();
    switch ( s.length() )
    {
      case 1: s = "00" + s; break;
      case 2: s = "0" + s;  break;
      default: break;
    }
    return s;
  }
}
