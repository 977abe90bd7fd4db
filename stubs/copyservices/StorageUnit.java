/*
 * Stand-in for the storage unit behind the copy services library (libcopyservices): the natives
 * of renroZo.rsCSinterface are handed on to the static methods here by stubs/native/copyservices.c.
 * The unit (serial number, adapter ports, LSSes, volumes, owning clusters, existing paths) is read
 * from a data file, stubs/copyservices/unit.txt unless -Dcopyservices.unit names another. Paths,
 * PPRC pairs and FlashCopy relations that tasks establish are kept here, and each change and each
 * task completion is reported back through the blocking status monitor.
 * The licensed features (PPRC, FlashCopy, PPRC V2, FlashCopy V2) answer "not installed" unless a
 * caller sets them with setFeatureInstalled.
 */
package copyservices;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class StorageUnit
{
  // feature index as the agent reads them: 0 PPRC, 1 FlashCopy, 2 PPRC V2, 3 FlashCopy V2
  private static final boolean[] features = new boolean[4];

  private static String serial;
  private static long wwnn;
  private static String model;
  private static final List saids = new ArrayList();         // String[] {said, type, protocol, wwpn, port name}
  private static final Lss[] lsss = new Lss[32];
  private static final int[] attributes = new int[6];       // copy attributes every LSS starts with
  private static final List paths = new ArrayList();         // int/String[] path records, see Path
  private static final Map queues = new HashMap();           // client number -> LinkedList of int[4]
  // a task's reports, in their order, a moment after its schedule call has returned
  private static final ScheduledExecutorService carriedOut = Executors.newSingleThreadScheduledExecutor(r -> {
    Thread t = new Thread(r, "copyservices-tasks");
    t.setDaemon(true);
    return t;
  });

  static class Lss {
    int ssid, owner;
    int[] attributes = new int[6];
    Map volumes = new HashMap();                             // volume number -> int[] {type, capacity}
    Map volsers = new HashMap();                             // volume number -> CKD volser
    Map pprc = new HashMap();                                // volume number -> Pair
    Map flc = new HashMap();                                 // volume number -> Pair
  }

  static class Pair {
    String peerSerial; int peerSsid, peerLss, peerVolume, state; boolean source;
  }

  static class Path {
    String said, targetSerial; int lss, targetSsid, targetLss, port;
  }

  static {
    load(System.getProperty("copyservices.unit", "stubs/copyservices/unit.txt"));
  }

  /** Reads the unit's description: one keyword and its values per line, '#' starts a comment. */
  static synchronized void load(String file)
  {
    try {
      BufferedReader in = new BufferedReader(new FileReader(file));
      String line;
      while ((line = in.readLine()) != null) {
        String[] w = line.replaceAll("#.*", "").trim().split("\\s+");
        if (w[0].equals("serial")) serial = w[1];
        else if (w[0].equals("wwnn")) wwnn = Long.parseUnsignedLong(w[1], 16);
        else if (w[0].equals("model")) model = w[1];
        else if (w[0].equals("attributes")) {
          for (int i = 0; i < 6; i++) attributes[i] = Integer.parseInt(w[i + 1]);
        }
        else if (w[0].equals("said")) saids.add(new String[] {w[1], w[2], w[3], w[4], w[5]});
        else if (w[0].equals("lss")) {
          Lss l = new Lss();
          System.arraycopy(attributes, 0, l.attributes, 0, 6);
          l.ssid = Integer.parseInt(w[2], 16);
          l.owner = Integer.parseInt(w[3]);
          for (int i = 4; i < w.length; i++) {
            String[] v = w[i].split(":");
            l.volumes.put(Integer.valueOf(v[0]), new int[] {Integer.parseInt(v[1]), Integer.parseInt(v[2])});
            if (v.length > 3) l.volsers.put(Integer.valueOf(v[0]), v[3]);
          }
          lsss[Integer.parseInt(w[1])] = l;
        }
        else if (w[0].equals("path")) {
          Path p = new Path();
          p.said = w[1]; p.lss = Integer.parseInt(w[2]); p.targetSerial = w[3];
          p.targetSsid = Integer.parseInt(w[4], 16); p.targetLss = Integer.parseInt(w[5]);
          p.port = Integer.parseInt(w[6], 16);
          paths.add(p);
        }
      }
      in.close();
    } catch (Exception e) {
      throw new IllegalStateException("copyservices: cannot read the unit's data file " + file, e);
    }
  }

  /** Sets a licensed feature installed or not (0 PPRC, 1 FlashCopy, 2 PPRC V2, 3 FlashCopy V2). */
  public static synchronized void setFeatureInstalled(int feature, boolean installed)
  {
    features[feature] = installed;
  }

  // ---- status monitor --------------------------------------------------------------------

  private static LinkedList queue(int clientNumber)
  {
    LinkedList q = (LinkedList) queues.get(Integer.valueOf(clientNumber));
    if (q == null) {
      q = new LinkedList();
      queues.put(Integer.valueOf(clientNumber), q);
    }
    return q;
  }

  /** Queues a status message for one agent (clientNumber) or, with -1, for every agent. */
  static synchronized void report(int clientNumber, int nid, int p1, int p2, int p3)
  {
    if (clientNumber < 0) {
      for (Iterator i = queues.values().iterator(); i.hasNext(); )
        ((LinkedList) i.next()).add(new int[] {nid, p1, p2, p3});
    } else {
      queue(clientNumber).add(new int[] {nid, p1, p2, p3});
    }
    StorageUnit.class.notifyAll();
  }

  /** Blocks until a status message is queued for this agent; the library calls reportStatus with it. */
  public static synchronized int[] nextStatus(int clientNumber) throws InterruptedException
  {
    LinkedList q = queue(clientNumber);
    while (q.isEmpty()) StorageUnit.class.wait();
    return (int[]) q.removeFirst();
  }

  /**
   * A unit carries a task out after it has accepted it: its reports reach the agent about a second
   * after the schedule call, when the call's reply has reached the server.
   */
  private static void later(Runnable reports)
  {
    carriedOut.schedule(reports, 1, TimeUnit.SECONDS);
  }

  private static int bit(int n) { return 0x80000000 >>> n; }

  // ---- machine and adapters ----------------------------------------------------------------

  public static synchronized void csiLocalMachineInfo(String[] sequenceNumber, long[] wwnnAddress,
      String[] machineType, String[] modelNumber, int[] featureCodes)
  {
    sequenceNumber[0] = serial;
    wwnnAddress[0] = wwnn;
    machineType[0] = "2105";
    modelNumber[0] = model;
    for (int i = 0; i < 4; i++) featureCodes[i] = features[i] ? 0 : 1;   // 0 means installed
    // an agent reads this once when it starts: the unit then tells it which cluster owns each LSS
    report(-1, 13, 0xffffffff, 0, 0);
  }

  public static synchronized int csiNodeDescriptors_ST(int changeMask, String[] said, int[] type,
      String[] sequenceNumber, long[] wwnns, long[] wwpns, int[] protocols, String[] manufacturer,
      String[] modelNumber, String[] typeName, String[] portName, String[] portTag)
  {
    int n = 0;
    for (int i = 0; i < saids.size() && i < 32; i++) {
      if ((changeMask & bit(i)) == 0) continue;
      String[] s = (String[]) saids.get(i);
      said[n] = s[0]; type[n] = Integer.parseInt(s[1]); protocols[n] = Integer.parseInt(s[2]);
      wwpns[n] = Long.parseUnsignedLong(s[3], 16); wwnns[n] = wwnn; sequenceNumber[n] = serial;
      manufacturer[n] = "UNIT"; modelNumber[n] = model; typeName[n] = "2105";
      portName[n] = s[4]; portTag[n] = s[0];
      n++;
    }
    return n;
  }

  public static int csiInvalidNodeDescriptors(int changeMask, String[] said)
  {
    return 0;                                                  // adapters are never removed
  }

  /** An adapter's paths from the LSSes that the cluster owns: each cluster's agent reports its own. */
  private static int pathCount(int cluster, String said)
  {
    int n = 0;
    for (int i = 0; i < paths.size(); i++) if (((Path) paths.get(i)).said.equals(said) && owner((Path) paths.get(i)) == cluster) n++;
    return n;
  }

  private static int owner(Path p)
  {
    return (lsss[p.lss] == null) ? -1 : lsss[p.lss].owner;
  }

  public static synchronized int csiLogicalPathNumbers(int cluster, int changeMask, String[] said, int[] numbers)
  {
    int n = 0;
    for (int i = 0; i < saids.size() && i < 32; i++) {
      if ((changeMask & bit(i)) == 0) continue;
      said[n] = ((String[]) saids.get(i))[0];
      numbers[n++] = pathCount(cluster, ((String[]) saids.get(i))[0]);
    }
    return n;
  }

  /**
   * Paths of the adapter at index saidIndex from the LSSes that the cluster owns, grouped by LSS,
   * established (0x13, over fibre channel); -1 when there is no such adapter.
   */
  public static synchronized int csiSAIDinfo_ST(int cluster, int saidIndex, String[] said, int[] lss,
      int[] pathsPerLss, String[] targetSerial, int[] targetSsid, int[] port, int[] targetLss,
      int[] status)
  {
    if (saidIndex >= saids.size()) return -1;
    said[0] = ((String[]) saids.get(saidIndex))[0];
    int groups = 0, k = 0;
    for (int l = 0; l < 32; l++) {
      int count = 0;
      for (int i = 0; i < paths.size(); i++) {
        Path p = (Path) paths.get(i);
        if (!p.said.equals(said[0]) || p.lss != l || owner(p) != cluster) continue;
        targetSerial[k] = p.targetSerial; targetSsid[k] = p.targetSsid; port[k] = p.port;
        targetLss[k] = p.targetLss; status[k] = 0x13; k++; count++;
      }
      if (count > 0) { lss[groups] = l; pathsPerLss[groups++] = count; }
    }
    return groups;
  }

  public static int csiGetFCPConnect(int taskIdentification, int[] operation, long[] switchWwn,
      int[] hostInfo, int[] hostNumber, long[] pcuWwn, int[] pcuInfo, int[] pcuNumber,
      int[] pcuIndex, int[] pathCount)
  {
    operation[0] = 0; switchWwn[0] = 0; hostNumber[0] = 0;     // no host is logged in
    pcuWwn[0] = wwnn; pcuNumber[0] = 0; pathCount[0] = 0;
    return 0;
  }

  // ---- logical subsystems ----------------------------------------------------------------

  /** Volumes and copy states of one LSS; the SSID is -1 when the LSS is not configured. */
  public static synchronized int csiLssConfig(int lss, int[] ssid, int[] attributes, int[] valid,
      String[] volumeSerial, int[] types, int[] capacities, String[] labels, String[] udid,
      int[] volumeInfo, int[] pprcCount, int[] pprcFlags, String[] pprcSerial, int[] pprcSsid,
      int[] pprcLss, int[] pprcVolume, int[] pprcOutOfSync, int[] xrc, int[] flcCount,
      int[] flcFlags, int[] flcSsid, int[] flcLss, int[] flcVolume, int[] flcTotal,
      int[] volumeFlags, int[] flcTracks)
  {
    Lss l = lsss[lss];
    if (l == null) { ssid[0] = -1; return 0; }
    ssid[0] = l.ssid;
    System.arraycopy(l.attributes, 0, attributes, 0, 6);
    for (int v = 0; v < 256; v++) {
      int[] vol = (int[]) l.volumes.get(Integer.valueOf(v));
      valid[v] = (vol == null) ? 1 : 0;                        // 0 means the volume exists
      volumeSerial[v] = (vol == null) ? "undefined" : label(lss, v);
      labels[v] = volumeSerial[v];
      types[v] = (vol == null) ? 0 : vol[0];
      capacities[v] = (vol == null) ? 0 : vol[1];
    }
    states(l, valid, udid, volumeInfo, pprcCount, pprcFlags, pprcSerial, pprcSsid, pprcLss,
           pprcVolume, pprcOutOfSync, xrc, flcCount, flcFlags, flcSsid, flcLss, flcVolume,
           flcTotal, volumeFlags, flcTracks, lss);
    return l.volumes.size();
  }

  /**
   * A volume's serial as the server, the tools and the applet read it: on an FB LSS (16-31) the
   * LSS less 16 in one hex digit, the volume in two, then the unit's serial (8 characters); on a
   * CKD LSS (0-15) the volser that the data file gives it (6 characters).
   */
  private static String label(int lss, int v)
  {
    if (lss < 16) return (String) lsss[lss].volsers.get(Integer.valueOf(v));
    return String.format("%X%02X", lss - 16, v) + serial;
  }

  private static void states(Lss l, int[] valid, String[] udid, int[] volumeInfo, int[] pprcCount,
      int[] pprcFlags, String[] pprcSerial, int[] pprcSsid, int[] pprcLss, int[] pprcVolume,
      int[] pprcOutOfSync, int[] xrc, int[] flcCount, int[] flcFlags, int[] flcSsid, int[] flcLss,
      int[] flcVolume, int[] flcTotal, int[] volumeFlags, int[] flcTracks, int lss)
  {
    int j = 0, k = 0;
    for (int v = 0; v < 256; v++) {
      valid[v] = l.volumes.containsKey(Integer.valueOf(v)) ? 0 : 1;
      udid[v] = (valid[v] == 0) ? label(lss, v) : "undefined";
      volumeInfo[v] = 0; xrc[v] = 0; volumeFlags[v] = 0;
      Pair p = (Pair) l.pprc.get(Integer.valueOf(v));
      pprcCount[v] = (p == null) ? 0 : 1;
      if (p != null) {
        // state in the top byte (1 copy pending, 2 full duplex, 3 suspended); the flags tell
        // the peer's role: 0x80 of the next byte marks a peer that is the source
        pprcFlags[j] = (p.state << 24) | (p.source ? 0 : 0x00800000);
        pprcSerial[j] = p.peerSerial; pprcSsid[j] = p.peerSsid; pprcLss[j] = p.peerLss;
        pprcVolume[j] = p.peerVolume; pprcOutOfSync[j] = 0; j++;
      }
      Pair f = (Pair) l.flc.get(Integer.valueOf(v));
      flcCount[v] = (f == null) ? 0 : 1;
      flcTotal[v] = flcCount[v];
      if (f != null) {
        flcFlags[k] = f.source ? 0 : 0x80;                     // 0x80 marks a source peer
        flcSsid[k] = f.peerSsid; flcLss[k] = f.peerLss; flcVolume[k] = f.peerVolume;
        flcTracks[k] = 0; k++;
      }
    }
  }

  public static int csiInvalidLss(int changeMask, int[] lssList)
  {
    return 0;                                                  // LSSes are never removed
  }

  public static synchronized int csiLssOwner(int changeMask, int[] clusterNumbers)
  {
    int n = 0;
    for (int l = 0; l < 32; l++) {
      clusterNumbers[l] = -1;
      if ((changeMask & bit(l)) != 0 && lsss[l] != null) { clusterNumbers[l] = lsss[l].owner; n++; }
    }
    return n;
  }

  public static synchronized int csiLssLabel(int lss, int[] valid, String[] labels)
  {
    Lss l = lsss[lss];
    if (l == null) return 0;
    for (int v = 0; v < 256; v++) {
      valid[v] = l.volumes.containsKey(Integer.valueOf(v)) ? 0 : 1;
      labels[v] = (valid[v] == 0) ? label(lss, v) : "undefined";
    }
    return l.volumes.size();
  }

  public static synchronized int csiLssState(int lss, int[] valid, String[] udid, int[] volumeInfo,
      int[] pprcCount, int[] pprcFlags, String[] pprcSerial, int[] pprcSsid, int[] pprcLss,
      int[] pprcVolume, int[] pprcOutOfSync, int[] xrc, int[] flcCount, int[] flcFlags,
      int[] flcSsid, int[] flcLss, int[] flcVolume, int[] flcTotal, int[] volumeFlags,
      int[] flcTracks)
  {
    Lss l = lsss[lss];
    if (l == null) return 0;
    states(l, valid, udid, volumeInfo, pprcCount, pprcFlags, pprcSerial, pprcSsid, pprcLss,
           pprcVolume, pprcOutOfSync, xrc, flcCount, flcFlags, flcSsid, flcLss, flcVolume,
           flcTotal, volumeFlags, flcTracks, lss);
    return l.volumes.size();
  }

  public static synchronized void csiGetAttributes(int lss, int[] attributes)
  {
    if (lsss[lss] != null) System.arraycopy(lsss[lss].attributes, 0, attributes, 0, 6);
  }

  public static synchronized void csiAssignAttributes(int lss, int[] attributes)
  {
    if (lsss[lss] == null) return;
    System.arraycopy(attributes, 0, lsss[lss].attributes, 0, 6);
    report(-1, 16, bit(lss), 0, 0);
  }

  // ---- tasks --------------------------------------------------------------------------------

  /**
   * Path tasks: 6 establishes the paths from the primary LSS to the secondary through each
   * adapter given, 7 removes them. The completion and the path change are reported.
   */
  public static synchronized int csiSchedulePathTask(int clientNumber, int taskIdentification,
      int runNumber, int taskType, int[] options, int lssPrimary, String serialPrimary,
      long wwnnPrimary, int ssidPrimary, int lssSecondary, String serialSecondary,
      long wwnnSecondary, int ssidSecondary, String[] said, String[] port)
  {
    if (!serial.equals(serialPrimary) || lsss[lssPrimary] == null) return 8;
    int changed = 0;
    for (int i = 0; i < said.length; i++) {
      for (Iterator it = paths.iterator(); it.hasNext(); ) {
        Path p = (Path) it.next();
        if (p.said.equals(said[i]) && p.lss == lssPrimary && p.targetSerial.equals(serialSecondary)
            && p.targetLss == lssSecondary) it.remove();
      }
      if (taskType != 7) {
        Path p = new Path();
        p.said = said[i]; p.lss = lssPrimary; p.targetSerial = serialSecondary;
        p.targetSsid = ssidSecondary; p.targetLss = lssSecondary;
        p.port = (port[i] == null || port[i].length() == 0) ? 0 : Integer.parseInt(port[i], 16);
        paths.add(p);
      }
      for (int s = 0; s < saids.size(); s++)
        if (((String[]) saids.get(s))[0].equals(said[i])) changed |= bit(s);
    }
    final int changedSaids = changed;
    later(() -> { report(clientNumber, 0, taskIdentification, runNumber, 0); report(-1, 20, changedSaids, 0, 0); });
    return 0;
  }

  /**
   * Pair tasks on the volumes given: 1 (and 0, 11) establish PPRC pairs in full duplex, 2 and 4
   * end them, 3 and 9 (freeze) suspend them, 5 establishes FlashCopy relations, 8 withdraws
   * them; 10 (consistency created) leaves them as they are. A PPRC pair needs a path from the
   * primary LSS to the secondary. The completion and the LSS state
   * changes are reported.
   */
  public static synchronized int csiSchedulePairTask(int clientNumber, int taskIdentification,
      int runNumber, int taskType, int[] options, int lssPrimary, String serialPrimary,
      int ssidPrimary, int lssSecondary, String serialSecondary, int ssidSecondary,
      int[] volumesPrimary, int[] volumesSecondary, int baseLss)
  {
    Lss lp = serial.equals(serialPrimary) ? lsss[lssPrimary] : null;
    Lss ls = serial.equals(serialSecondary) ? lsss[lssSecondary] : null;
    if (lp == null && ls == null) return 8;
    boolean flashCopy = (taskType == 5 || taskType == 8);
    if (!flashCopy && (taskType == 0 || taskType == 1 || taskType == 11)) {
      boolean path = false;
      for (int i = 0; i < paths.size(); i++) {
        Path p = (Path) paths.get(i);
        if (p.lss == lssPrimary && p.targetSerial.equals(serialSecondary) && p.targetLss == lssSecondary) path = true;
      }
      if (!path) {
        later(() -> report(clientNumber, 1, taskIdentification, runNumber, 0));
        return 0;
      }
    }
    for (int i = 0; i < volumesPrimary.length && i < volumesSecondary.length; i++) {
      pair(lp, flashCopy, taskType, volumesPrimary[i], true, serialSecondary, ssidSecondary, lssSecondary, volumesSecondary[i]);
      pair(ls, flashCopy, taskType, volumesSecondary[i], false, serialPrimary, ssidPrimary, lssPrimary, volumesPrimary[i]);
    }
    int mask = (lp != null ? bit(lssPrimary) : 0) | (ls != null ? bit(lssSecondary) : 0);
    later(() -> { report(clientNumber, 0, taskIdentification, runNumber, 0); report(-1, 15, mask, 0, 0); });
    return 0;
  }

  private static void pair(Lss l, boolean flashCopy, int taskType, int volume, boolean source,
      String peerSerial, int peerSsid, int peerLss, int peerVolume)
  {
    if (l == null || !l.volumes.containsKey(Integer.valueOf(volume))) return;
    Map relations = flashCopy ? l.flc : l.pprc;
    Integer key = Integer.valueOf(volume);
    if (taskType == 2 || taskType == 4 || taskType == 8) { relations.remove(key); return; }
    if (taskType == 3 || taskType == 9) {
      Pair p = (Pair) relations.get(key);
      if (p != null) p.state = 3;
      return;
    }
    if (taskType != 0 && taskType != 1 && taskType != 5 && taskType != 11) return;
    Pair p = new Pair();
    p.peerSerial = peerSerial; p.peerSsid = peerSsid; p.peerLss = peerLss;
    p.peerVolume = peerVolume; p.source = source; p.state = flashCopy ? 0 : 2;
    relations.put(key, p);
  }

  public static void csiTaskSense(int taskIdentification, int runNumber, int[][] sense)
  {
    // no sense data: tasks here fail only for a missing path, which carries none
  }

  public static synchronized void csiQueryPeer(int lss, int volume)
  {
    report(-1, 15, bit(lss), 0, 0);
  }

  public static synchronized void csiQueryIIR(int lss, int volume)
  {
    report(-1, 15, bit(lss), 0, 0);
  }

  public static synchronized void csiClearSuspend(int lss, int volume)
  {
    Pair p = (lsss[lss] == null) ? null : (Pair) lsss[lss].pprc.get(Integer.valueOf(volume));
    if (p != null && p.state == 3) p.state = 2;
    report(-1, 15, bit(lss), 0, 0);
  }

  public static void csiEmailFile(String destination, String file)
  {
    System.out.println("copyservices: e-mail of " + file + " to " + destination + " not sent (no mail on this unit)");
  }

  public static void csiEmailMessage(String destination, String message)
  {
    System.out.println("copyservices: e-mail to " + destination + " not sent (no mail on this unit)");
  }

  public static synchronized void csiRequestRefresh()
  {
    report(-1, 17, 0xffffffff, 0, 0);
  }

  public static synchronized void csiRequestReset()
  {
    report(-1, 11, 0xffffffff, 0, 0);
  }
}
