/*
 * Stand-in for the storage unit behind library sswnm (the NM interface of torrivo.info.rsTorrivoNative).
 * Not the unit's own code: stubs/native/sswnm.c hands each native method of rsTorrivoNative on to the
 * static methods here. The unit is one small configuration read from the data file stubs/unit/unit.txt
 * (or the file named by system property torrivo.unit.file) and kept as the unit's state, one per process.
 * getConfiguration fills the caller's fields for the requested category bits, changeConfiguration applies
 * an action list to the state (validate only when expert), isUpdateNeeded answers from the changes
 * since the caller last read a category. Licensed features are not installed unless a test calls
 * installFeature.
 */
package torrivo.info;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.text.MessageFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.ResourceBundle;
import java.util.TreeMap;
import java.util.WeakHashMap;

public class rsUnitStandIn
{
	private static rsTorrivo unit;							// the unit's state
	private static long[] alChanged = new long[16];			// change count per category bit
	private static WeakHashMap whmSeen = new WeakHashMap();	// caller -> change counts it has read
	private static long[] alLastSeen;						// change counts of the object read last
	private static TreeMap tmFeatures = new TreeMap();		// installed feature code -> capacity
	private static int iInfoState = 0;

	// Return codes of the unit (the SFOI_RC_100xx texts)
	static final int rcDisabled = 1, rcOrder = 2, rcParms = 4, rcSpace = 6, rcSystem = 7, rcName = 11, rcLSS = 14,
					 rcRankSpace = 15, rcRank = 20, rcVolume = 21, rcHost = 27, rcSetCount = 30;

	// Test hook: reload the unit from its data file and remove the installed features
	public static synchronized void reset()
	{
		unit = null;
		tmFeatures.clear();
		alChanged = new long[16];
		whmSeen.clear();
		alLastSeen = null;
	}
	// Test hook: install a licensed feature code (the only way a feature becomes installed)
	public static synchronized void installFeature(long lCode,int iCapacity)
	{
		tmFeatures.put(new Long(lCode),new Integer(iCapacity));
		changed(rsTorrivoNative.LICs | rsTorrivoNative.clusters | rsTorrivoNative.physical);
	}
	static boolean isInstalled(long lCode)
	{
		return tmFeatures.containsKey(new Long(lCode));
	}
	// PAV is installed with one of its feature codes (1800-1808, 8000-8015, as rsLICpanel and the
	// command-line client name them)
	static boolean isPavInstalled()
	{
		return !tmFeatures.subMap(new Long(1800),new Long(1809)).isEmpty() ||
			   !tmFeatures.subMap(new Long(8000),new Long(8016)).isEmpty();
	}
	private static rsTorrivo unit() throws java.io.IOException
	{
		if (unit == null)
		{
			rsTorrivo u = new rsTorrivo("");
			rsUnitFile.read(dataFile(),u);
			unit = u;
		}
		return unit;
	}
	// The data file: as the property names it, else stubs/unit/unit.txt of the working directory or
	// of the build that holds these classes (target/classes)
	private static String dataFile()
	{
		String strFile = System.getProperty("torrivo.unit.file");
		if (strFile != null) return strFile;
		java.io.File f = new java.io.File("stubs/unit/unit.txt");
		try
		{
			if (!f.exists())
				f = new java.io.File(new java.io.File(rsUnitStandIn.class.getProtectionDomain().getCodeSource()
											.getLocation().toURI()),"../../stubs/unit/unit.txt");
		}
		catch (Exception e) { }
		return f.getPath();
	}
	// The unit, or null after telling the caller why it cannot be read (the unit's system error)
	private static rsTorrivo unit(rsTorrivo self)
	{
		try
		{
			return unit();
		}
		catch (java.io.IOException e)
		{
			callback(self,"logError",new Class[] {String.class,String.class},
					 new Object[] {"Cannot read the unit's data file",e.getMessage()});
			return null;
		}
	}

	// ---- natives of rsTorrivoNative ----

	static synchronized int setInfoState(int iState)
	{
		if (iState < 0 || iState > 3) return rcParms;
		iInfoState = iState;
		return 0;
	}
	static synchronized boolean isUpdateNeeded(rsTorrivo self,int iReqType)
	{
		long[] alSeen = (long[]) whmSeen.get(self);
		if (alSeen == null) alSeen = alLastSeen;	// a clone of the last object read (the server's update)
		for (int b = 0; b < 16; b++)
			if ((iReqType & (1 << b)) != 0 && (alSeen == null || alSeen[b] < alChanged[b])) return true;
		return false;
	}
	static synchronized int getConfiguration(rsTorrivo self,int iReqType,short sMethod,boolean bCustXML,
											 Object oHistories,int iOpenFiles)
	{
		rsTorrivo u = unit(self);
		if (u == null) return rcSystem;
		String strVersion = self.vpd != null ? self.vpd.strVersion : "";
		self.vpd = (rsVPD) copy(u.vpd);
		if (strVersion != null && strVersion.length() > 0) self.vpd.strVersion = strVersion;
		self.sMaxSlots = u.sMaxSlots;
		self.iFavCacheSize = u.iFavCacheSize;
		self.iFavCacheExtSize = u.iFavCacheExtSize;
		if (self.ivActionList == null) self.ivActionList = new rsInfoVector(4,8);
		if ((iReqType & (rsTorrivoNative.logical | rsTorrivoNative.pavs | rsTorrivoNative.formatStatus |
						 rsTorrivoNative.lcu)) != 0)
		{
			self.ivLSS = (rsInfoVector) copy(u.ivLSS);
			self.ivVolSets = (rsInfoVector) copy(u.ivVolSets);
			self.ivVolGroups = (rsInfoVector) copy(u.ivVolGroups);
			self.lSetCount_fclc = u.lSetCount_fclc;
			self.lSetCount_vg = u.lSetCount_vg;
			self.lSetCount_favca = u.lSetCount_favca;
		}
		if ((iReqType & (rsTorrivoNative.physical | rsTorrivoNative.status | rsTorrivoNative.clusters |
						 rsTorrivoNative.LICs | rsTorrivoNative.formatStatus)) != 0)
		{
			self.datStatus = new rsSimpleDate();
			self.ivClusters = (rsInfoVector) copy(u.ivClusters);
			self.ivRacks = (rsInfoVector) copy(u.ivRacks);
			self.ivDas = (rsInfoVector) copy(u.ivDas);
			self.ivIOBays = (rsInfoVector) copy(u.ivIOBays);
			self.lSetCount_cluster = u.lSetCount_cluster;
			self.lSetCount_lic = u.lSetCount_lic;
			self.lSetCount_fcport = u.lSetCount_fcport;
			self.lSetCount_ioconfig = u.lSetCount_ioconfig;
			// Licensed feature codes: only those a test installed
			for (int c = 0; c < self.ivClusters.size(); c++)
			{
				rsClusterProcessor cp = (rsClusterProcessor) self.ivClusters.elementAt(c);
				cp.ivLICFCs = new rsInfoVector(5,1);
				cp.bPAVEnabled = isPavInstalled();
				for (Iterator it = tmFeatures.keySet().iterator(); it.hasNext(); )
				{
					Long lCode = (Long) it.next();
					rsLICFC fc = new rsLICFC();
					fc.lFeatureCode = lCode.longValue();
					fc.iCapacity = fc.iConfCapacity = ((Integer) tmFeatures.get(lCode)).intValue();
					fc.strSerialNum = u.vpd.strSerial;
					cp.ivLICFCs.addElement(fc);
				}
			}
		}
		if ((iReqType & (rsTorrivoNative.physical | rsTorrivoNative.hostdata | rsTorrivoNative.formatStatus)) != 0)
		{
			self.ivHosts = (rsInfoVector) copy(u.ivHosts);
			self.lSetCount_intr = u.lSetCount_intr;
		}
		if ((iReqType & (rsTorrivoNative.physical | rsTorrivoNative.hostdata | rsTorrivoNative.rules |
						 rsTorrivoNative.formatStatus)) != 0)
		{
			self.rlRules = (rsRules) copy(u.rlRules);
			self.lSetCount_hosttype = u.lSetCount_hosttype;
			self.lSetCount_funcstatus = u.lSetCount_funcstatus;
		}
		if ((iReqType & rsTorrivoNative.wwpns) != 0) self.ivWWPNs = (rsInfoVector) copy(u.ivWWPNs);
		if ((iReqType & rsTorrivoNative.service) != 0)
		{
			self.pncConf = (rsPNConfig) copy(u.pncConf);
			self.lSetCount_service = u.lSetCount_service;
			self.lSetCount_pagers = u.lSetCount_pagers;
		}
		if ((iReqType & rsTorrivoNative.problems) != 0)
		{
			self.datProblems = new rsSimpleDate();
			self.ivProblems = (rsInfoVector) copy(u.ivProblems);
			self.lSetCount_problems = u.lSetCount_problems;
		}
		if ((iReqType & rsTorrivoNative.users) != 0)
		{
			self.ivAccounts = (rsInfoVector) copy(u.ivAccounts);
			self.lSetCount_user = u.lSetCount_user;
		}
		if ((iReqType & (rsTorrivoNative.statistics | rsTorrivoNative.perfmon)) != 0)
		{
			self.psPerf = (rsPerfStats) copy(u.psPerf);
			self.psPerf.strSerial = u.vpd.strSerial;
			if (u.ivClusters.size() > 0)
			{
				rsClusterProcessor cp = (rsClusterProcessor) u.ivClusters.elementAt(0);
				self.psPerf.strHostname = cp.ipcTCPIP.strHostname + "." + cp.ipcTCPIP.strDomain;
				self.psPerf.sCluster = cp.sCluster;
			}
			rsInfoVector ivVolStats = new rsInfoVector(64,64);
			self.psPerf.setRankStats(statistics(u,ivVolStats));
			self.psPerf.setVolStats(ivVolStats);
			self.lSetCount_offload = u.lSetCount_offload;
		}
		long[] alSeen = (long[]) whmSeen.get(self);
		if (alSeen == null) whmSeen.put(self,alSeen = alLastSeen == null ? new long[16] : alLastSeen.clone());
		for (int b = 0; b < 16; b++)
			if ((iReqType & (1 << b)) != 0) alSeen[b] = alChanged[b];
		alLastSeen = alSeen;
		return 0;
	}
	// Rank and volume statistics, computed from the configuration and the minute of the day
	private static rsInfoVector statistics(rsTorrivo u,rsInfoVector ivVolStats)
	{
		Calendar cal = Calendar.getInstance();
		cal.set(Calendar.SECOND,0);
		cal.set(Calendar.MILLISECOND,0);
		Date datNow = cal.getTime();
		long lMinute = cal.get(Calendar.HOUR_OF_DAY) * 60 + cal.get(Calendar.MINUTE);
		rsInfoVector iv = new rsInfoVector(16,16);
		for (int l = 0; l < u.ivLSS.size(); l++)
		{
			rsLogicalSubSystem lss = (rsLogicalSubSystem) u.ivLSS.elementAt(l);
			for (int r = 0; r < lss.ivLogicalRanks.size(); r++)
			{
				rsLogicalRank lr = (rsLogicalRank) lss.ivLogicalRanks.elementAt(r);
				long lVols = lr.ivVolumes.size();
				long lReads = (lVols + 1) * 100 * (lMinute + 1);
				rsRankStats rs = new rsRankStats(lr.strRankName,datNow,lss.iAddrLSS,r,8,64,
												 new rsReadWrite(lReads,lReads / 2),
												 new rsReadWrite(lReads / 4,lReads / 8),
												 new rsReadWrite(lVols * 3 + 5,lVols * 4 + 7));
				rs.sRankType = lr.rankType();
				rs.bStatsAvailable = true;
				iv.addElement(rs);
				for (int n = 0; n < lr.ivVolumes.size(); n++)
				{
					rsLogicalVolume lv = (rsLogicalVolume) lss.ivVolumes.elementAt(((Integer) lr.ivVolumes.elementAt(n)).intValue());
					long lOps = (lv.vsSize.lSectors >> 16) * (lMinute + 1);
					rsCacheStats cs = new rsCacheStats();
					cs.iLssLa = lss.iAddrLSS;
					cs.iVolNum = lv.iVolNumber;
					cs.iRankId = r;
					cs.strRank = lr.strRankName;
					cs.datTimeStamp = new rsSimpleDate(datNow);
					cs.bAvailable = true;
					cs.chNormalIO = new rsCacheHits(new rsReadWrite(lOps,lOps / 3),new rsReadWrite(lOps * 9 / 10,lOps / 3));
					cs.lDTC = lOps / 10;
					cs.lCTD = lOps / 20;
					cs.lDFW = lOps / 3;
					ivVolStats.addElement(cs);
				}
			}
		}
		return iv;
	}
	static synchronized int changeConfiguration(rsTorrivo self,rsInfoVector ivActions,boolean bAutoApply,
								   boolean bForce,boolean bExpert,Object oSample,String strSession)
	{
		rsTorrivo u = unit(self);
		if (u == null) return rcSystem;
		// A validation works on a copy of the state, so it leaves the unit unchanged
		if (bExpert) u = (rsTorrivo) copyUnit(u);
		rsUnitChange chg = new rsUnitChange(u,self,bExpert,oSample,strSession == null ? "" : strSession);
		int iRC = chg.run(ivActions);
		if (flag(self,"bLogDiagnosticsInfo"))
			callback(self,"logDebug",new Class[] {String.class},
					 new Object[] {(bExpert ? "Checked " : "Applied ") + ivActions.size() + " action(s) for session " +
								   strSession + ", RC=" + iRC + "."});
		if (!bExpert) changed(chg.iChanged);
		return iRC;
	}

	// ---- helpers ----

	static synchronized void changed(int iBits)
	{
		for (int b = 0; b < 16; b++)
			if ((iBits & (1 << b)) != 0) alChanged[b]++;
	}
	// Deep copy of model objects through serialization
	static Object copy(Object o)
	{
		if (o == null) return null;
		try
		{
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			ObjectOutputStream oos = new ObjectOutputStream(bos);
			oos.writeObject(o);
			oos.close();
			return new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray())).readObject();
		}
		catch (Exception e)
		{
			throw new IllegalStateException("Cannot copy " + o.getClass().getName() + ": " + e,e);
		}
	}
	private static Object copyUnit(rsTorrivo u)
	{
		// The pending storage maps are not serializable content; a copy starts without them
		java.util.Hashtable ht = u.htStorMaps;
		u.htStorMaps = new java.util.Hashtable(1);
		try { return copy(u); }
		finally { u.htStorMaps = ht; }
	}
	// Call one of the caller's callbacks (the methods rsTorrivoNative offers the library)
	static void callback(Object self,String strName,Class[] ac,Object[] ao)
	{
		try
		{
			Method m = self.getClass().getMethod(strName,ac);
			m.invoke(self,ao);
		}
		catch (NoSuchMethodException e) { }
		catch (Exception e)
		{
			System.err.println("sswnm stand-in: callback " + strName + " failed: " + e);
		}
	}
	// A flag of the caller that the library reads (rsTorrivoNative's bLogActionActivity, bLogDiagnosticsInfo)
	static boolean flag(Object self,String strName)
	{
		try
		{
			return rsUnitFile.field(self.getClass(),strName).getBoolean(self);
		}
		catch (Exception e)
		{
			return false;
		}
	}
	// Text of a message for progress descriptions
	static String text(String strKey,Object[] ao)
	{
		try
		{
			return MessageFormat.format(ResourceBundle.getBundle("torrivo.tools.rsTextBundle",
									java.util.Locale.ENGLISH).getString(strKey),ao);
		}
		catch (Exception e)
		{
			return strKey;
		}
	}
}
