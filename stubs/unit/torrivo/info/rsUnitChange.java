/*
 * Stand-in part of the storage unit (library sswnm): carries out one action list of
 * rsTorrivoNative.changeConfiguration on the unit's state kept by rsUnitStandIn. Not the unit's own code.
 * Each item gets its return code: 0, 30 when its set count is stale, or the unit's refusal (1 feature
 * not installed, 2 order not supported here, 4 bad parameters, 6 no space, 11 unknown or duplicate
 * name, 14 unknown LSS, 15 rank full, 20 unknown rank, 21 unknown volume, 27 unknown host).
 * All set orders but print (which rsTorrivoNative does itself): ranks (RAID-5 define, open-systems or
 * CKD for a control unit, remove), hosts, volumes (add, CKD on a control unit, label), user accounts, problems,
 * bus configurations, disk groups, e-mail, pager, SNMP, remote service, PE session, statistics receivers,
 * PAV aliases (the PAV feature only), volume sets, volume groups and their assignments, FC ports, control
 * units, SCSI ports (bus configuration, IDs, LUNs), favored cache and function status. JBOD ranks and
 * rank redefinition answer 2.
 */
package torrivo.info;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.Vector;

import torrivo.tools.rsProgress;

class rsUnitChange
{
	private rsTorrivo u;						// state the list is applied to
	private rsTorrivo self;						// the caller, for its callbacks
	private boolean bExpert;					// validate only
	private rsProgress prog;
	private String strSession;
	int iChanged = 0;							// category bits changed
	private rsTorrivo start;					// set counts at the start of the list
	private IdentityHashMap ihmStart = new IdentityHashMap();	// object -> set count at start
	private int iGlobal = 0;					// global set counts to raise (bits of the names below)

	rsUnitChange(rsTorrivo u,rsTorrivo self,boolean bExpert,Object oSample,String strSession)
	{
		this.u = u;
		this.self = self;
		this.bExpert = bExpert;
		this.prog = oSample instanceof rsProgress ? (rsProgress) oSample : null;
		this.strSession = strSession;
		start = new rsTorrivo(0);
		start.lSetCount_intr = u.lSetCount_intr; start.lSetCount_user = u.lSetCount_user;
		start.lSetCount_problems = u.lSetCount_problems; start.lSetCount_service = u.lSetCount_service;
		start.lSetCount_pagers = u.lSetCount_pagers; start.lSetCount_offload = u.lSetCount_offload;
		start.lSetCount_fclc = u.lSetCount_fclc; start.lSetCount_fcport = u.lSetCount_fcport;
		start.lSetCount_funcstatus = u.lSetCount_funcstatus; start.lSetCount_hosttype = u.lSetCount_hosttype;
		start.lSetCount_vg = u.lSetCount_vg; start.lSetCount_favca = u.lSetCount_favca;
	}
	int run(rsInfoVector ivActions)
	{
		int iRC = 0;
		for (int i = 0; i < ivActions.size(); i++)
		{
			rsActionItem a = (rsActionItem) ivActions.elementAt(i);
			Object[] aoMsg = new Object[2];
			int iItemRC;
			try
			{
				iItemRC = apply(a,aoMsg);
			}
			catch (RuntimeException e)			// parameters of the wrong form or number
			{
				rsUnitStandIn.callback(self,"logJavaException",new Class[] {String.class,Throwable.class},
									   new Object[] {"sswnm stand-in",e});
				iItemRC = rsUnitStandIn.rcParms;
			}
			a.sReturnCode = (short) iItemRC;
			if (iItemRC != 0 && iRC == 0) iRC = iItemRC;
			report(a,iItemRC,aoMsg);
		}
		if (!bExpert) raiseSetCounts();
		return iRC;
	}
	// Log the action and advance the progress
	private void report(rsActionItem a,int iItemRC,Object[] aoMsg)
	{
		String strMsg = (String) aoMsg[0];
		String[] astrParms = aoMsg[1] == null ? new String[0] : (String[]) aoMsg[1];
		if (strMsg == null) strMsg = "MSG_3400";
		if (prog != null)
		{
			String strDesc = rsUnitStandIn.text(strMsg,astrParms);
			if (prog.getMode() != 0) prog.setSubActionCompleted((short) 1);
			prog.recordAction(strMsg,(short) 1,strDesc);
		}
		if (bExpert) return;
		if (iItemRC == 0 && rsUnitStandIn.flag(self,"bLogActionActivity"))
			rsUnitStandIn.callback(self,"logActionActivity",new Class[] {int.class,String.class,String[].class},
								   new Object[] {new Integer(Integer.parseInt(strMsg.substring(4))),strSession,astrParms});
		rsUnitStandIn.callback(self,"logSfoiActivity",
							   new Class[] {int.class,int.class,int.class,int.class,String[].class},
							   new Object[] {new Integer(3400),new Integer(sfoiOrder(a.iSetOrder)),
											 new Integer(iItemRC),new Integer(0),new String[3]});
	}
	// The unit's configuration service order for an action's set order
	private static int sfoiOrder(int iSetOrder)
	{
		switch (iSetOrder)
		{
			case rsTorrivo.ranks: return 1011;
			case rsTorrivo.ports: case rsTorrivo.scsi: case rsTorrivo.lun: case rsTorrivo.scsi_bus: return 1006;
			case rsTorrivo.control_unit: return 1009;
			case rsTorrivo.disk_group: return 1008;
			case rsTorrivo.volgroup: case rsTorrivo.volgroupassign: return 1033;
			case rsTorrivo.favcache: return 1014;
			case rsTorrivo.hosts: return 1025;
			case rsTorrivo.volume: return 1014;
			case rsTorrivo.accounts: return 7003;
			case rsTorrivo.problem: return 5002;
			case rsTorrivo.email: case rsTorrivo.snmp: case rsTorrivo.remote_service: return 5004;
			case rsTorrivo.pager: return 5006;
			case rsTorrivo.pe_session: return 5007;
			case rsTorrivo.offload: return 7005;
			case rsTorrivo.pav: return 1020;
			case rsTorrivo.volset: case rsTorrivo.volsetassign: return 1030;
			case rsTorrivo.fc_port: return 1023;
			case rsTorrivo.setfunction: return 7007;
			default: return 1016;
		}
	}
	private static int i(Vector v,int n) { return ((Number) v.elementAt(n)).intValue(); }
	private static String s(Vector v,int n) { return (String) v.elementAt(n); }
	private static String[] p(Object o1) { return new String[] {String.valueOf(o1)}; }
	private static String[] p(Object o1,Object o2) { return new String[] {String.valueOf(o1),String.valueOf(o2)}; }
	// Check an object's set count against the one the action was built with
	private boolean stale(Object o,long lNow,int iExpected)
	{
		Long lStart = (Long) ihmStart.get(o);
		return iExpected != (int) (lStart != null ? lStart.longValue() : lNow);
	}
	private void touch(Object o,long lNow)
	{
		if (!ihmStart.containsKey(o)) ihmStart.put(o,new Long(lNow));
	}
	private static final int gIntr = 1, gUser = 2, gProblems = 4, gService = 8, gPagers = 16, gOffload = 32,
							 gFclc = 64, gFcport = 128, gFunc = 256, gHosttype = 512, gVg = 1024, gFavca = 2048;

	// Apply one item; returns its return code and sets the activity message and its parameters
	private int apply(rsActionItem a,Object[] aoMsg)
	{
		Vector v = a.ivParms;
		int iAct = a.sAction;
		switch (a.iSetOrder)
		{
			case rsTorrivo.hosts:
				return hosts(iAct,v,aoMsg);
			case rsTorrivo.volume:
				return volume(iAct,v,aoMsg);
			case rsTorrivo.accounts:
			{
				if (i(v,0) != (int) start.lSetCount_user) return rsUnitStandIn.rcSetCount;
				rsUserAccount ua = (rsUserAccount) v.elementAt(1);
				int iAt = -1;
				for (int n = 0; n < u.ivAccounts.size(); n++)
					if (((rsUserAccount) u.ivAccounts.elementAt(n)).strUserName.equals(ua.strUserName)) iAt = n;
				if (iAct == rsActionItem.add)
				{
					aoMsg[0] = "MSG_3443"; aoMsg[1] = p(ua.strUserName,new Short(ua.sUserType));
					if (iAt >= 0 || ua.strUserName.length() == 0) return rsUnitStandIn.rcName;
					u.ivAccounts.addElement(rsUnitStandIn.copy(ua));
				}
				else if (iAct == rsActionItem.remove)
				{
					aoMsg[0] = "MSG_3444"; aoMsg[1] = p(ua.strUserName);
					if (iAt < 0) return rsUnitStandIn.rcName;
					u.ivAccounts.removeElementAt(iAt);
				}
				else return rsUnitStandIn.rcOrder;
				return done(gUser,rsTorrivoNative.users);
			}
			case rsTorrivo.problem:
			{
				if (i(v,0) != (int) start.lSetCount_problems) return rsUnitStandIn.rcSetCount;
				aoMsg[0] = "MSG_3445"; aoMsg[1] = p(v.elementAt(1));
				if (iAct != rsActionItem.remove) return rsUnitStandIn.rcOrder;
				for (int n = 0; n < u.ivProblems.size(); n++)
				{
					rsProblemData pd = (rsProblemData) u.ivProblems.elementAt(n);
					if (pd.iProblemId != i(v,1)) continue;
					if (pd.sStatus == rsProblemData.cancelled || pd.sStatus == rsProblemData.closed)
						return rsUnitStandIn.rcName;
					pd.sStatus = rsProblemData.cancelled;
					return done(gProblems,rsTorrivoNative.problems);
				}
				return rsUnitStandIn.rcName;
			}
			case rsTorrivo.email:
				return notification(iAct,v,aoMsg,u.pncConf.ivEmails,start.lSetCount_service,gService);
			case rsTorrivo.pager:
				return notification(iAct,v,aoMsg,u.pncConf.ivPagers,start.lSetCount_pagers,gPagers);
			case rsTorrivo.snmp:
			{
				if (i(v,0) != (int) start.lSetCount_service) return rsUnitStandIn.rcSetCount;
				rsSnmpConfig sc = u.pncConf.snmpSettings;
				if (iAct == rsActionItem.modify)
				{
					aoMsg[0] = "MSG_3451";
					rsSnmpConfig scNew = (rsSnmpConfig) rsUnitStandIn.copy(v.elementAt(1));
					scNew.ivTrapDests = sc.ivTrapDests;	// destinations change only by add/remove (applet, CLI)
					u.pncConf.snmpSettings = scNew;
				}
				else if (iAct == rsActionItem.add || iAct == rsActionItem.remove)
				{
					String strDest = s(v,1);
					aoMsg[0] = iAct == rsActionItem.add ? "MSG_3452" : "MSG_3453"; aoMsg[1] = p(strDest);
					if (sc.ivTrapDests == null) sc.ivTrapDests = new rsInfoVector(4,4);
					boolean bHas = sc.ivTrapDests.contains(strDest);
					if (bHas == (iAct == rsActionItem.add)) return rsUnitStandIn.rcName;
					if (iAct == rsActionItem.add) sc.ivTrapDests.addElement(strDest);
					else sc.ivTrapDests.removeElement(strDest);
				}
				else
				{
					aoMsg[0] = "MSG_3454";
					return 0;
				}
				return done(gService,rsTorrivoNative.service);
			}
			case rsTorrivo.remote_service:
			{
				if (i(v,0) != (int) start.lSetCount_service) return rsUnitStandIn.rcSetCount;
				aoMsg[0] = "MSG_3446"; aoMsg[1] = p(v.elementAt(1),v.elementAt(2));
				u.pncConf.chcSettings.bOutgoing = i(v,1) != 0;
				u.pncConf.chcSettings.bIncoming = i(v,2) != 0;
				return done(gService,rsTorrivoNative.service | rsTorrivoNative.clusters);
			}
			case rsTorrivo.pe_session:
				aoMsg[0] = "MSG_3441";
				if (!bExpert) a.returnObject = Long.toString(new java.security.SecureRandom().nextLong() >>> 1,36);	// the new password
				return 0;
			case rsTorrivo.offload:
				return offload(iAct,v,aoMsg);
			case rsTorrivo.pav:
				return pav(iAct,v,aoMsg);
			case rsTorrivo.volset:
				return volset(iAct,v,aoMsg);
			case rsTorrivo.volsetassign:
			{
				rsVolumeSet vs = volset(i(v,0));
				aoMsg[0] = iAct == rsActionItem.add ? "MSG_3470" : "MSG_3471"; aoMsg[1] = p(v.elementAt(0),v.elementAt(2));
				if (vs == null) return rsUnitStandIn.rcName;
				if (i(v,1) != -1 && stale(vs,vs.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
				rsHostData hd = host(i(v,2));
				if (hd == null || !hd.isFibreAttached()) return rsUnitStandIn.rcHost;
				Integer id = new Integer(hd.sResId);
				if (vs.ivHostIds.contains(id) == (iAct == rsActionItem.add)) return rsUnitStandIn.rcHost;
				touch(vs,vs.lSetCount);
				if (iAct == rsActionItem.add) vs.ivHostIds.addElement(id);
				else vs.ivHostIds.removeElement(id);
				return done(0,rsTorrivoNative.logical | rsTorrivoNative.hostdata);
			}
			case rsTorrivo.fc_port:
			{
				if (i(v,0) != (int) start.lSetCount_fcport) return rsUnitStandIn.rcSetCount;
				aoMsg[0] = "MSG_3465"; aoMsg[1] = p(v.elementAt(1),v.elementAt(2));
				rsFCPort fp = fcPort(s(v,1));
				if (fp == null) return rsUnitStandIn.rcName;
				short sTop = (short) i(v,2);
				short sProt = v.size() > 3 ? (short) i(v,3) : fp.sProtocol;
				if (sTop != fp.sTopology && sTop != 0 && fp.sTopology != 0) return rsUnitStandIn.rcParms;
				if (sProt == rsFCPort.prot_ficon && !fp.bFicon) return rsUnitStandIn.rcParms;
				fp.sTopology = sTop;
				fp.sProtocol = sProt;
				return done(gFcport,rsTorrivoNative.physical | rsTorrivoNative.status | rsTorrivoNative.hostdata);
			}
			case rsTorrivo.setfunction:
			{
				aoMsg[0] = "MSG_3487"; aoMsg[1] = p(v.elementAt(0));
				if (i(v,2) != (int) start.lSetCount_funcstatus) return rsUnitStandIn.rcSetCount;
				if (!rsUnitStandIn.isInstalled(i(v,0))) return rsUnitStandIn.rcDisabled;
				if (i(v,0) == 26) u.rlRules.b64kCylVol = ((Boolean) v.elementAt(1)).booleanValue();
				return done(gFunc,rsTorrivoNative.rules);
			}
			case rsTorrivo.ranks:
				return ranks(iAct,v,aoMsg);
			case rsTorrivo.disk_group:
				return diskGroup(iAct,v,aoMsg);
			case rsTorrivo.scsi_bus:
			{
				if (i(v,0) != (int) start.lSetCount_hosttype) return rsUnitStandIn.rcSetCount;
				String strName = v.elementAt(1) instanceof String ? s(v,1) : ((rsScsiBusConfig) v.elementAt(1)).strName;
				aoMsg[0] = iAct == rsActionItem.add ? "MSG_3438" : iAct == rsActionItem.remove ? "MSG_3440" : "MSG_3439";
				aoMsg[1] = p(strName);
				int iAt = -1;
				for (int n = 0; n < u.rlRules.ivBusConfig.size(); n++)
					if (((rsScsiBusConfig) u.rlRules.ivBusConfig.elementAt(n)).strName.equals(strName)) iAt = n;
				if ((iAt >= 0) == (iAct == rsActionItem.add)) return rsUnitStandIn.rcName;
				if (iAct == rsActionItem.remove) u.rlRules.ivBusConfig.removeElementAt(iAt);
				else if (iAct == rsActionItem.add) u.rlRules.ivBusConfig.addElement(rsUnitStandIn.copy(v.elementAt(1)));
				else u.rlRules.ivBusConfig.setElementAt(rsUnitStandIn.copy(v.elementAt(1)),iAt);
				return done(gHosttype,rsTorrivoNative.rules);
			}
			case rsTorrivo.ports:
			case rsTorrivo.scsi:
			case rsTorrivo.lun:
				return scsi(a.iSetOrder,iAct,v,aoMsg);
			case rsTorrivo.control_unit:
				return controlUnit(iAct,v,aoMsg);
			case rsTorrivo.volgroup:
				return volgroup(iAct,v,aoMsg);
			case rsTorrivo.volgroupassign:
			{
				rsVolumeGroup vg = volgroup(i(v,0));
				aoMsg[0] = iAct == rsActionItem.add ? "MSG_3479" : "MSG_3480"; aoMsg[1] = p(v.elementAt(0),v.elementAt(2));
				if (vg == null) return rsUnitStandIn.rcName;
				if (i(v,1) != -1 && stale(vg,vg.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
				rsHostData hd = host(i(v,2));
				if (hd == null || !hd.isFiconAttached()) return rsUnitStandIn.rcHost;
				Integer id = new Integer(hd.sResId);
				if (vg.ivHostIds.contains(id) == (iAct == rsActionItem.add)) return rsUnitStandIn.rcHost;
				touch(vg,vg.lSetCount);
				if (iAct == rsActionItem.add) vg.ivHostIds.addElement(id);
				else vg.ivHostIds.removeElement(id);
				return done(0,rsTorrivoNative.logical | rsTorrivoNative.hostdata);
			}
			case rsTorrivo.favcache:
				return favcache(iAct,v,aoMsg);
			default:
				return rsUnitStandIn.rcOrder;
		}
	}
	// Control units (CKD LSSs) on the LCUs of a device adapter: add, remove (without ranks), modify the
	// emulation, SSID and PAV settings; enabling PAV needs the PAV feature
	private int controlUnit(int iAct,Vector v,Object[] aoMsg)
	{
		aoMsg[0] = iAct == rsActionItem.add ? "MSG_3429" : iAct == rsActionItem.remove ? "MSG_3430" : "MSG_3437";
		aoMsg[1] = iAct == rsActionItem.remove ? new String[] {s(v,0),s(v,2),""+v.elementAt(4)}
			: new String[] {s(v,0),""+v.elementAt(2),""+v.elementAt(3),""+v.elementAt(4),""+v.elementAt(5)};
		if (iAct == rsActionItem.modify)
		{
			rsLogicalSubSystem lss = lss(s(v,0));
			if (!(lss instanceof rsControlUnit)) return rsUnitStandIn.rcLSS;
			rsControlUnit cu = (rsControlUnit) lss;
			if (stale(cu,cu.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
			int iRC = cuSettings(cu,i(v,2),s(v,3),((Boolean) v.elementAt(4)).booleanValue(),i(v,5));
			if (iRC != 0) return iRC;
			touch(cu,cu.lSetCount);
		}
		else if (iAct == rsActionItem.add || iAct == rsActionItem.remove)
		{
			rsSsaAdapter ssa = ssa(s(v,0));
			if (ssa == null) return rsUnitStandIn.rcName;
			if (stale(ssa,ssa.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
			if (iAct == rsActionItem.remove)
			{
				rsLogicalSubSystem lss = lss(s(v,2));
				if (!(lss instanceof rsControlUnit) || lss.iAddrLSS != i(v,4) || !ssa.ivLssNames.contains(lss.strLssName))
					return rsUnitStandIn.rcLSS;
				if (stale(lss,lss.lSetCount,i(v,3))) return rsUnitStandIn.rcSetCount;
				if (lss.ivLogicalRanks.size() > 0) return rsUnitStandIn.rcRank;
				u.ivLSS.removeElement(lss);
				ssa.ivLssNames.removeElement(lss.strLssName);
			}
			else
			{
				int iImage = i(v,3);
				boolean bOwn = false;
				int[] aiLcus = u.getLcusForDa(ssa);
				for (int n = 0; n < aiLcus.length; n++) bOwn |= aiLcus[n] == iImage;
				if (!bOwn) return rsUnitStandIn.rcLSS;
				for (int n = 0; n < u.ivLSS.size(); n++)
					if (((rsLogicalSubSystem) u.ivLSS.elementAt(n)).iAddrLSS == iImage) return rsUnitStandIn.rcName;
				if (((Boolean) v.elementAt(6)).booleanValue()) return rsUnitStandIn.rcParms;
				rsControlUnit cu = new rsControlUnit();
				cu.iAddrLSS = iImage;
				cu.strLssName = "LSS" + hex3(iImage).substring(1);
				cu.sAffinity = ssa.sClusterAffinity;
				int iRC = cuSettings(cu,i(v,4),s(v,5),v.size() > 7,v.size() > 7 ? i(v,7) : cu.sPavStart);
				if (iRC != 0) return iRC;
				u.ivLSS.addElement(cu);
				ssa.ivLssNames.addElement(cu.strLssName);
			}
			touch(ssa,ssa.lSetCount);
		}
		else return rsUnitStandIn.rcOrder;
		return done(0,rsTorrivoNative.logical | rsTorrivoNative.physical | rsTorrivoNative.pavs | rsTorrivoNative.lcu);
	}
	private int cuSettings(rsControlUnit cu,int iEmulation,String strSsid,boolean bPav,int iPavStart)
	{
		if (iEmulation < rsControlUnit.cu3990_6 || iEmulation > rsControlUnit.cu3990_bs2000 ||
			iPavStart < rsControlUnit.pav_64 || iPavStart > rsControlUnit.pav_0) return rsUnitStandIn.rcParms;
		// The SSID: four hex digits, not 0000 nor FFxx, and no other control unit's
		if (!strSsid.matches("[0-9A-Fa-f]{4}") || strSsid.equals("0000") || strSsid.toUpperCase().startsWith("FF"))
			return rsUnitStandIn.rcParms;
		for (int n = 0; n < u.ivLSS.size(); n++)
		{
			Object o = u.ivLSS.elementAt(n);
			if (o != cu && o instanceof rsControlUnit && ((rsControlUnit) o).strSsid.equalsIgnoreCase(strSsid))
				return rsUnitStandIn.rcName;
		}
		if (bPav && !rsUnitStandIn.isPavInstalled()) return rsUnitStandIn.rcDisabled;
		if (!bPav) setPavs(cu,new short[0],new short[0]);	// disabling PAV removes the aliases
		cu.sEmulation = (short) iEmulation;
		cu.strSsid = strSsid.toUpperCase();
		cu.bPavEnabled = bPav;
		cu.sPavStart = (short) iPavStart;
		return 0;
	}
	// PAV aliases of a control unit's base volumes: add a number of aliases to a base volume, taken from
	// the free device numbers at and below the control unit's starting PAV address; remove one alias
	private int pav(int iAct,Vector v,Object[] aoMsg)
	{
		rsLogicalSubSystem lss = lss(s(v,0));
		aoMsg[0] = iAct == rsActionItem.add ? "MSG_3459" : "MSG_3460"; aoMsg[1] = p(v.elementAt(3));
		if (!(lss instanceof rsControlUnit) || lss.iAddrLSS != i(v,2)) return rsUnitStandIn.rcLSS;
		rsControlUnit cu = (rsControlUnit) lss;
		if (stale(cu,cu.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		short[] asBase = cu.asBasePavs == null ? new short[0] : cu.asBasePavs;
		short[] asAlias = cu.asAliasPavs == null ? new short[0] : cu.asAliasPavs;
		if (iAct == rsActionItem.add)
		{
			if (!rsUnitStandIn.isPavInstalled() || !cu.bPavEnabled) return rsUnitStandIn.rcDisabled;
			int iBase = i(v,3), iCount = i(v,4), iHas = 0;
			if (!(volume((cu.iAddrLSS << 8) + iBase) instanceof rsLogicalVolumeCkd)) return rsUnitStandIn.rcVolume;
			for (int n = 0; n < asBase.length; n++) if (asBase[n] == iBase) iHas++;
			if (iCount <= 0 || iHas + iCount > rsLogicalVolumeCkd.sMaxPavsPerVolume) return rsUnitStandIn.rcParms;
			short[] asNewBase = new short[asBase.length + iCount], asNewAlias = new short[asBase.length + iCount];
			System.arraycopy(asBase,0,asNewBase,0,asBase.length);
			System.arraycopy(asAlias,0,asNewAlias,0,asAlias.length);
			int iAt = asBase.length;
			for (int iDev = new int[] {63,127,255,0}[cu.sPavStart]; iDev >= 0 && iAt < asNewAlias.length; iDev--)
			{
				if (deviceUsed(cu,iDev,asAlias)) continue;
				asNewBase[iAt] = (short) iBase;
				asNewAlias[iAt++] = (short) iDev;
			}
			if (iAt < asNewAlias.length) return rsUnitStandIn.rcSpace;
			setPavs(cu,asNewBase,asNewAlias);
		}
		else if (iAct == rsActionItem.remove)
		{
			int iAt = -1;
			for (int n = 0; n < asAlias.length; n++) if (asAlias[n] == i(v,3)) iAt = n;
			if (iAt < 0) return rsUnitStandIn.rcVolume;
			short[] asNewBase = new short[asBase.length - 1], asNewAlias = new short[asBase.length - 1];
			for (int n = 0, m = 0; n < asBase.length; n++)
				if (n != iAt) { asNewBase[m] = asBase[n]; asNewAlias[m++] = asAlias[n]; }
			setPavs(cu,asNewBase,asNewAlias);
		}
		else return rsUnitStandIn.rcOrder;
		touch(cu,cu.lSetCount);
		return done(0,rsTorrivoNative.logical | rsTorrivoNative.pavs | rsTorrivoNative.lcu);
	}
	// A device number of a control unit that holds a volume or an alias
	private static boolean deviceUsed(rsLogicalSubSystem lss,int iDev,short[] asAlias)
	{
		for (int n = 0; n < lss.ivVolumes.size(); n++)
			if (((rsLogicalVolume) lss.ivVolumes.elementAt(n)).iVolNumber == iDev) return true;
		for (int n = 0; asAlias != null && n < asAlias.length; n++) if (asAlias[n] == iDev) return true;
		return false;
	}
	// Set a control unit's alias lists; its derived PAV table and counts are built anew by the readers
	private static void setPavs(rsControlUnit cu,short[] asBase,short[] asAlias)
	{
		cu.asBasePavs = asBase.length > 0 ? asBase : null;
		cu.asAliasPavs = asAlias.length > 0 ? asAlias : null;
		cu.asRealPavs = null;
		cu.sUnused = -1;
	}
	// SCSI ports: the host bus configuration of a port (order 3), its SCSI IDs (4: a target, or the
	// initiator of a SCSI host) and the LUNs of its targets (6), which hold volumes of one LSS
	private int scsi(int iOrder,int iAct,Vector v,Object[] aoMsg)
	{
		aoMsg[0] = iOrder == rsTorrivo.ports ? "MSG_3420" : iOrder == rsTorrivo.scsi
			? (iAct == rsActionItem.add ? "MSG_3421" : iAct == rsActionItem.remove ? "MSG_3422" : "MSG_3423")
			: iAct == rsActionItem.remove ? "MSG_3425" : "MSG_3424";
		String[] astrMsg = new String[iOrder == rsTorrivo.ports ? 2 : iOrder == rsTorrivo.scsi ? (iAct == rsActionItem.modify ? 4 : 3)
			: iAct == rsActionItem.remove ? 3 : 5];
		for (int n = 0; n < astrMsg.length; n++)		// the port and the values after its set count
			astrMsg[n] = n == 0 ? s(v,0) : n + 1 < v.size() ? ""+v.elementAt(n + 1) : "";
		aoMsg[1] = astrMsg;
		rsScsiPort sp = scsiPort(s(v,0));
		if (sp == null) return rsUnitStandIn.rcName;
		if (stale(sp,sp.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		if (iOrder == rsTorrivo.ports)
		{
			if (iAct != rsActionItem.modify) return rsUnitStandIn.rcOrder;
			rsScsiBusConfig bc = null;
			for (int n = 0; v.size() > 2 && n < u.rlRules.ivBusConfig.size(); n++)
				if (((rsScsiBusConfig) u.rlRules.ivBusConfig.elementAt(n)).strName.equals(s(v,2)))
					bc = (rsScsiBusConfig) u.rlRules.ivBusConfig.elementAt(n);
			if (v.size() > 2 && bc == null) return rsUnitStandIn.rcName;
			if (sp.ivScsiIds.size() > 0 && (bc == null || sp.sbcConfig == null || bc.sType != sp.sbcConfig.sType))
				return rsUnitStandIn.rcHost;	// the port's IDs serve hosts of its present type
			sp.sbcConfig = (rsScsiBusConfig) rsUnitStandIn.copy(bc);
		}
		else if (iOrder == rsTorrivo.scsi)
		{
			rsScsiId id = scsiId(sp,i(v,2));
			if (iAct == rsActionItem.add)
			{
				if (sp.sbcConfig == null || i(v,2) < 0 || i(v,2) >= rsScsiPort.sMaxIds) return rsUnitStandIn.rcParms;
				if (id != null) return rsUnitStandIn.rcName;
				rsHostData hd = v.size() > 3 ? host(i(v,3)) : null;
				if (v.size() > 3 && (hd == null || !hd.isScsiAttached())) return rsUnitStandIn.rcHost;
				id = new rsScsiId();
				id.iScsiId = i(v,2);
				id.iLSSnumber = -1;
				id.iHostId = hd != null ? hd.sResId : -1;
				sp.ivScsiIds.addElement(id);
			}
			else if (iAct == rsActionItem.modify)
			{
				if (id == null) return rsUnitStandIn.rcName;
				if (i(v,3) < 0 || i(v,3) >= rsScsiPort.sMaxIds) return rsUnitStandIn.rcParms;
				if (i(v,3) != id.iScsiId && scsiId(sp,i(v,3)) != null) return rsUnitStandIn.rcName;
				if (i(v,4) != id.iLSSnumber && id.ivScsiLuns.size() > 0) return rsUnitStandIn.rcLSS;
				id.iScsiId = i(v,3);
				id.iLSSnumber = i(v,4);
			}
			else if (iAct == rsActionItem.remove)
			{
				if (id == null) return rsUnitStandIn.rcName;
				if (id.ivScsiLuns.size() > 0) return rsUnitStandIn.rcVolume;
				sp.ivScsiIds.removeElement(id);
			}
			else return rsUnitStandIn.rcOrder;
		}
		else if (iAct == rsActionItem.add)
		{
			int iRC = addLun(sp,i(v,2),i(v,3),i(v,4),i(v,5));
			if (iRC != 0) return iRC;
		}
		else if (iAct == rsActionItem.remove)
		{
			rsScsiId id = scsiId(sp,i(v,2));
			rsScsiLun lun = null;
			for (int n = 0; id != null && n < id.ivScsiLuns.size(); n++)
				if (((rsScsiLun) id.ivScsiLuns.elementAt(n)).sNumber == i(v,3)) lun = (rsScsiLun) id.ivScsiLuns.elementAt(n);
			if (lun == null) return rsUnitStandIn.rcName;
			id.ivScsiLuns.removeElement(lun);
			if (id.ivScsiLuns.size() == 0) id.iLSSnumber = -1;		// an empty target serves any LSS again
		}
		else return rsUnitStandIn.rcOrder;
		touch(sp,sp.lSetCount);
		return done(0,rsTorrivoNative.physical | rsTorrivoNative.logical | rsTorrivoNative.hostdata);
	}
	// A volume as a LUN of a target ID of a SCSI port; the target takes the volume's LSS when it has none
	private int addLun(rsScsiPort sp,int iId,int iLun,int iLss,int iVol)
	{
		rsScsiId id = scsiId(sp,iId);
		if (id == null || id.iHostId >= 0) return rsUnitStandIn.rcName;
		if (id.iLSSnumber != -1 && id.iLSSnumber != iLss) return rsUnitStandIn.rcLSS;
		rsLogicalVolume lv = volume((iLss << 8) + iVol);
		if (lv == null || lv instanceof rsLogicalVolumeCkd) return rsUnitStandIn.rcVolume;
		int iMax = sp.sbcConfig != null ? sp.sbcConfig.sMaxLuns : rsScsiId.sMaxLuns;
		if (iLun < 0 || iLun >= iMax) return rsUnitStandIn.rcSpace;
		for (int n = 0; n < id.ivScsiLuns.size(); n++)
			if (((rsScsiLun) id.ivScsiLuns.elementAt(n)).sNumber == iLun) return rsUnitStandIn.rcName;
		rsScsiLun lun = new rsScsiLun();
		lun.sNumber = (short) iLun;
		lun.iLVnumber = iVol;
		lun.strSerial = lv.strLunSerial;
		id.ivScsiLuns.addElement(lun);
		id.iLSSnumber = iLss;
		return 0;
	}
	// Favored cache: size (modify), clear all extents (other), add or remove an extent of a volume
	private int favcache(int iAct,Vector v,Object[] aoMsg)
	{
		if (iAct == rsActionItem.modify || iAct == rsActionItem.other)
		{
			aoMsg[0] = "MSG_3486";
			aoMsg[1] = new String[] {""+(iAct == rsActionItem.other),"false",""+(iAct == rsActionItem.modify),""+v.elementAt(0)};
			if (i(v,1) != (int) start.lSetCount_favca) return rsUnitStandIn.rcSetCount;
			if (iAct == rsActionItem.modify)
			{
				if (i(v,0) < 0) return rsUnitStandIn.rcParms;
				u.iFavCacheSize = i(v,0);
			}
			else
			{
				for (int n = 0; n < u.ivLSS.size(); n++)
					((rsLogicalSubSystem) u.ivLSS.elementAt(n)).ivFavCacheExtents.removeAllElements();
				u.iFavCacheExtSize = 0;
			}
			return done(gFavca,rsTorrivoNative.logical);
		}
		rsLogicalSubSystem lss = lss(s(v,0));
		int iVol = i(v,2) & 0xff;
		aoMsg[0] = iAct == rsActionItem.add ? "MSG_3484" : "MSG_3485";
		aoMsg[1] = new String[] {s(v,0),""+iVol,""+v.elementAt(3),""+(i(v,4)-i(v,3)+1)};
		if (lss == null || lss.iAddrLSS != (i(v,2) >> 8)) return rsUnitStandIn.rcLSS;
		if (stale(lss,lss.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		if (!volumeExists(i(v,2))) return rsUnitStandIn.rcVolume;
		int iAt = -1;
		for (int n = 0; n < lss.ivFavCacheExtents.size(); n++)
		{
			rsFavCacheExtent e = (rsFavCacheExtent) lss.ivFavCacheExtents.elementAt(n);
			if (e.sVolId == iVol && e.lStart == i(v,3)) iAt = n;
		}
		if (iAct == rsActionItem.add)
		{
			long lLength = i(v,4) - i(v,3) + 1;
			if (i(v,3) < 0 || lLength <= 0) return rsUnitStandIn.rcParms;
			if (iAt >= 0) return rsUnitStandIn.rcName;
			if (u.iFavCacheExtSize + lLength > u.iFavCacheSize) return rsUnitStandIn.rcSpace;
			rsFavCacheExtent e = new rsFavCacheExtent();
			e.sVolId = (short) iVol;
			e.lStart = i(v,3);
			e.lLength = lLength;
			lss.ivFavCacheExtents.addElement(e);
			u.iFavCacheExtSize += lLength;
		}
		else if (iAct == rsActionItem.remove)
		{
			if (iAt < 0) return rsUnitStandIn.rcName;
			u.iFavCacheExtSize -= ((rsFavCacheExtent) lss.ivFavCacheExtents.elementAt(iAt)).lLength;
			lss.ivFavCacheExtents.removeElementAt(iAt);
		}
		else return rsUnitStandIn.rcOrder;
		touch(lss,lss.lSetCount);
		return done(0,rsTorrivoNative.logical);
	}
	// Volume groups (mainframe volumes): add, remove, rename, extend or reduce by CKD volumes
	private int volgroup(int iAct,Vector v,Object[] aoMsg)
	{
		if (iAct == rsActionItem.add || iAct == rsActionItem.remove)
		{
			aoMsg[0] = iAct == rsActionItem.add ? "MSG_3477" : "MSG_3478";
			aoMsg[1] = iAct == rsActionItem.add ? p(v.elementAt(1),v.elementAt(2)) : p(v.elementAt(1));
			if (i(v,0) != (int) start.lSetCount_vg) return rsUnitStandIn.rcSetCount;
			rsVolumeGroup vg = volgroup(i(v,1));
			if (iAct == rsActionItem.remove)
			{
				if (vg == null) return rsUnitStandIn.rcName;
				u.ivVolGroups.removeElement(vg);
			}
			else
			{
				if (vg != null || s(v,2).length() == 0) return rsUnitStandIn.rcName;
				for (int n = 0; n < u.ivVolGroups.size(); n++)
					if (((rsVolumeGroup) u.ivVolGroups.elementAt(n)).strName.equalsIgnoreCase(s(v,2))) return rsUnitStandIn.rcName;
				vg = new rsVolumeGroup();
				vg.sResId = (short) i(v,1);
				vg.strName = s(v,2);
				u.ivVolGroups.addElement(vg);
			}
			return done(gVg,rsTorrivoNative.logical | rsTorrivoNative.hostdata);
		}
		if (iAct != rsActionItem.modify) return rsUnitStandIn.rcOrder;
		int iSub = i(v,2);
		aoMsg[0] = iSub == 0 ? "MSG_3483" : iSub == 1 ? "MSG_3481" : "MSG_3482";
		aoMsg[1] = iSub == 0 ? p(v.elementAt(0),v.elementAt(3)) : p(v.elementAt(0));
		rsVolumeGroup vg = volgroup(i(v,0));
		if (vg == null) return rsUnitStandIn.rcName;
		if (i(v,1) != -1 && stale(vg,vg.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		if (iSub == 0)
		{
			touch(vg,vg.lSetCount);
			vg.strName = s(v,3);
			return done(0,rsTorrivoNative.logical);
		}
		Vector vLss = (Vector) v.elementAt(3), vVol = (Vector) v.elementAt(4);
		if (vLss.size() != vVol.size()) return rsUnitStandIn.rcParms;
		for (int n = 0; n < vLss.size(); n++)
		{
			int iId = (((Number) vLss.elementAt(n)).intValue() << 8) + ((Number) vVol.elementAt(n)).intValue();
			if (!(volume(iId) instanceof rsLogicalVolumeCkd)) return rsUnitStandIn.rcVolume;
			if (vg.ivVols.contains(new Integer(iId)) == (iSub == 1)) return rsUnitStandIn.rcVolume;
		}
		if (iSub == 1 && vg.ivVols.size() + vLss.size() > rsVolumeGroup.sMaxVols[0]) return rsUnitStandIn.rcSpace;
		touch(vg,vg.lSetCount);
		for (int n = 0; n < vLss.size(); n++)
		{
			Integer id = new Integer((((Number) vLss.elementAt(n)).intValue() << 8) + ((Number) vVol.elementAt(n)).intValue());
			if (iSub == 1) vg.ivVols.addElement(id);
			else vg.ivVols.removeElement(id);
		}
		return done(0,rsTorrivoNative.logical);
	}
	// Disk groups on a loop: add one on the free drives of a rank site, remove one without a rank
	private int diskGroup(int iAct,Vector v,Object[] aoMsg)
	{
		rsSsaAdapter ssa1 = ssa(s(v,0)), ssa2 = ssa(s(v,2));
		aoMsg[0] = iAct == rsActionItem.add ? "MSG_3433" : "MSG_3434";
		aoMsg[1] = new String[] {s(v,0),s(v,4),""+v.elementAt(5)};
		if (ssa1 == null || ssa2 == null) return rsUnitStandIn.rcName;
		if (stale(ssa1,ssa1.lSetCount,i(v,1)) || stale(ssa2,ssa2.lSetCount,i(v,3))) return rsUnitStandIn.rcSetCount;
		rsSsaLoop loop = loop(ssa1,s(v,4));
		if (loop == null) return 41;
		int iSite = i(v,5);
		rsDiskGroup dg = diskGroup(loop,iSite);
		if (iAct == rsActionItem.add)
		{
			if (dg != null) return 39;
			rsDiskGroup dgNew = new rsDiskGroup();
			dgNew.sGroupNumber = (short) iSite;
			dgNew.sAffinity = (short) (iSite % 2 == 1 ? 1 : 2);
			dgNew.sStatus = rsDiskGroup.status_good;
			dgNew.sDomain = rsHardwareComponent.domain_storage;
			for (int d = 0; d < loop.ivDiskDriveModules.size(); d++)
			{
				rsDiskDriveModule ddm = (rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(d);
				if (ddm.iRankSite == iSite && !inGroup(loop,d)) dgNew.ivDdms.addElement(new Integer(d));
			}
			if (dgNew.ivDdms.size() < 8) return 19;
			for (int n = 0; n < dgNew.ivDdms.size(); n++)
				((rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(((Integer) dgNew.ivDdms.elementAt(n)).intValue())).sState = 3;
			loop.ivDiskGroups.addElement(dgNew);
		}
		else if (iAct == rsActionItem.remove)
		{
			if (dg == null) return 39;
			if (dg instanceof rsDiskArray || rankOn(loop.cLoopIndicator,iSite) != null) return rsUnitStandIn.rcRank;
			for (int n = 0; n < dg.ivDdms.size(); n++)
				((rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(((Integer) dg.ivDdms.elementAt(n)).intValue())).sState = 1;
			loop.ivDiskGroups.removeElement(dg);
		}
		else return rsUnitStandIn.rcOrder;
		touch(ssa1,ssa1.lSetCount);
		touch(ssa2,ssa2.lSetCount);
		return done(0,rsTorrivoNative.physical | rsTorrivoNative.logical);
	}
	// Ranks: define a RAID-5 rank on a disk group of a loop, or remove a rank with its volumes
	private int ranks(int iAct,Vector v,Object[] aoMsg)
	{
		rsSsaAdapter ssa = ssa(s(v,0));
		int iSite = i(v,4);
		if (iAct == rsActionItem.add)
		{
			aoMsg[0] = "MSG_3431";
			aoMsg[1] = new String[] {s(v,0),s(v,2),""+v.elementAt(10),""+iSite,""+v.elementAt(6),""+v.elementAt(9),
									 ""+v.elementAt(11),v.size() > 12 ? ""+v.elementAt(12) : "0"};
		}
		else
		{
			aoMsg[0] = iAct == rsActionItem.remove ? "MSG_3432" : "MSG_3436";
			aoMsg[1] = new String[] {""+v.elementAt(5),s(v,0),""+v.elementAt(6)};
		}
		if (ssa == null) return rsUnitStandIn.rcName;
		if (stale(ssa,ssa.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		rsSsaLoop loop = loop(ssa,s(v,2));
		if (loop == null) return 41;
		rsDiskGroup dg = diskGroup(loop,iSite);
		if (dg == null) return 39;
		if (iAct == rsActionItem.add)
		{
			if (v.elementAt(10) != null) return rsUnitStandIn.rcOrder;	// JBOD ranks are not offered by this unit
			if (dg instanceof rsDiskArray || rankOn(loop.cLoopIndicator,iSite) != null) return 39;
			rsLogicalSubSystem lss = null;
			if (v.elementAt(6) != null) lss = lss(s(v,6));
			for (int n = 0; lss == null && n < ssa.ivLssNames.size(); n++)
				if ((lss = lss((String) ssa.ivLssNames.elementAt(n))) instanceof rsControlUnit) lss = null;
			if (lss == null || (lss instanceof rsControlUnit) != (v.elementAt(6) != null)) return rsUnitStandIn.rcLSS;
			if (v.elementAt(6) != null && stale(lss,lss.lSetCount,i(v,7))) return rsUnitStandIn.rcSetCount;
			rsDiskArray da = new rsDiskArray();
			da.sGroupNumber = dg.sGroupNumber;
			da.sAffinity = dg.sAffinity;
			da.sStatus = rsDiskGroup.status_good;
			da.sDomain = dg.sDomain;
			da.sArrayWidth = (short) i(v,9);
			da.strArrayName = "ARRAY-" + loop.cLoopIndicator + iSite;
			da.ivDdms = dg.ivDdms;
			double dCapacity = 0;
			for (int n = 0; n < dg.ivDdms.size() - 2; n++)		// one parity and one spare drive
				dCapacity += ((rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(((Integer) dg.ivDdms.elementAt(n)).intValue())).capacity();
			long lCapacity = (long) (dCapacity * 1.0e9 / 512);
			int iFormat = ((Number) ((Vector) v.elementAt(11)).elementAt(0)).intValue();
			// A control unit's rank may come with a number of interleaved standard volumes of a 3390 type
			int iInter = lss instanceof rsControlUnit && v.size() > 13 ? i(v,13) : 0;
			rsVolumeSize vsInter = iInter > 0 ? new rsVolumeType((short) i(v,12),(short) iFormat).standardSize() : null;
			if (iInter > 0 && vsInter.lSectors * iInter > lCapacity) return rsUnitStandIn.rcRankSpace;
			int iMax = u.rlRules.iMaxVolsPerCkdLSS > 0 ? u.rlRules.iMaxVolsPerCkdLSS : 256, iFree = 0;
			for (int n = 0; n < iMax && iInter > 0; n++)
				if (!deviceUsed(lss,n,((rsControlUnit) lss).asAliasPavs)) iFree++;
			if (iFree < iInter) return rsUnitStandIn.rcSpace;
			for (int n = 0; n < dg.ivDdms.size(); n++)
				((rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(((Integer) dg.ivDdms.elementAt(n)).intValue())).sState = 4;
			loop.ivDiskGroups.setElementAt(da,loop.ivDiskGroups.indexOf(dg));
			rsLogicalRank lr = lss instanceof rsControlUnit ? new rsLogicalRankCkd() : new rsLogicalRank();
			if (lss instanceof rsControlUnit && (iFormat == 1 || iFormat == 2)) lr.vtTrackFormat.sTrackFormat = (short) iFormat;
			lr.strRankName = rankName();
			lr.cLoop = loop.cLoopIndicator;
			lr.sGroupNumber = (short) iSite;
			lr.sArrayWidth = da.sArrayWidth;
			lr.sStatus = 2;			// good
			lr.lCapacity = lr.lFreeSpace = lCapacity;
			lss.ivLogicalRanks.addElement(lr);
			for (int n = 0, iDev = 0; n < iInter; n++, iDev++)
			{
				while (deviceUsed(lss,iDev,((rsControlUnit) lss).asAliasPavs)) iDev++;
				rsLogicalVolumeCkd lv = new rsLogicalVolumeCkd();
				lv.iVolNumber = iDev;
				lv.vsSize = vsInter;
				lv.strLunSerial = hex3(iDev) + hex3(lss.iAddrLSS).substring(1) + u.vpd.strSerial.substring(u.vpd.strSerial.indexOf('-') + 1);
				lss.ivVolumes.addElement(lv);
				lr.ivVolumes.addElement(new Integer(lss.ivVolumes.size()-1));
				lr.lFreeSpace -= vsInter.lSectors;
			}
			touch(lss,lss.lSetCount);
			aoMsg[1] = new String[] {s(v,0),s(v,2),"",""+iSite,lss.strLssName,""+v.elementAt(9),""+v.elementAt(11),"0"};
		}
		else if (iAct == rsActionItem.remove)
		{
			rsLogicalRank lr = rankOn(loop.cLoopIndicator,iSite);
			String strName = (String) ((Vector) v.elementAt(5)).elementAt(0);
			if (lr == null || !lr.strRankName.equals(strName)) return rsUnitStandIn.rcRank;
			rsLogicalSubSystem lss = lss(s(v,6));
			if (lss == null || !lss.ivLogicalRanks.contains(lr)) return rsUnitStandIn.rcLSS;
			if (stale(lss,lss.lSetCount,i(v,7))) return rsUnitStandIn.rcSetCount;
			removeRank(lss,lr);
			rsDiskGroup dgFree = new rsDiskGroup();
			dgFree.sGroupNumber = dg.sGroupNumber;
			dgFree.sAffinity = dg.sAffinity;
			dgFree.sStatus = rsDiskGroup.status_good;
			dgFree.sDomain = dg.sDomain;
			dgFree.ivDdms = dg.ivDdms;
			for (int n = 0; n < dg.ivDdms.size(); n++)
				((rsDiskDriveModule) loop.ivDiskDriveModules.elementAt(((Integer) dg.ivDdms.elementAt(n)).intValue())).sState = 3;
			loop.ivDiskGroups.setElementAt(dgFree,loop.ivDiskGroups.indexOf(dg));
			touch(lss,lss.lSetCount);
		}
		else return rsUnitStandIn.rcOrder;
		touch(ssa,ssa.lSetCount);
		return done(0,rsTorrivoNative.logical | rsTorrivoNative.physical);
	}
	// Remove a rank and its volumes, from the LSS and the volume sets; the ranks keep their volumes
	// as indexes into the LSS's volume list, so those are renumbered
	private void removeRank(rsLogicalSubSystem lss,rsLogicalRank lr)
	{
		Vector vOld = new Vector(lss.ivVolumes);
		for (int n = 0; n < lr.ivVolumes.size(); n++)
		{
			rsLogicalVolume lv = (rsLogicalVolume) vOld.elementAt(((Integer) lr.ivVolumes.elementAt(n)).intValue());
			lss.ivVolumes.removeElement(lv);
			Integer id = new Integer((lss.iAddrLSS << 8) + lv.iVolNumber);
			for (int s = 0; s < u.ivVolSets.size(); s++) ((rsVolumeSet) u.ivVolSets.elementAt(s)).ivVols.removeElement(id);
			for (int g = 0; g < u.ivVolGroups.size(); g++) ((rsVolumeGroup) u.ivVolGroups.elementAt(g)).ivVols.removeElement(id);
			// its LUNs on SCSI ports
			for (int b = 0; b < u.ivIOBays.size(); b++)
			{
				rsIOBay bay = (rsIOBay) u.ivIOBays.elementAt(b);
				for (int c = 0; c < bay.ivAdapterCards.size(); c++)
				{
					rsAdapterCard ac = (rsAdapterCard) bay.ivAdapterCards.elementAt(c);
					for (int p = 0; ac instanceof rsScsiAdapter && p < ac.ivPorts.size(); p++)
					{
						rsScsiPort sp = (rsScsiPort) ac.ivPorts.elementAt(p);
						for (int d = 0; d < sp.ivScsiIds.size(); d++)
						{
							rsScsiId sid = (rsScsiId) sp.ivScsiIds.elementAt(d);
							if (sid.iLSSnumber != lss.iAddrLSS) continue;
							for (int l = sid.ivScsiLuns.size() - 1; l >= 0; l--)
								if (((rsScsiLun) sid.ivScsiLuns.elementAt(l)).iLVnumber == lv.iVolNumber) sid.ivScsiLuns.removeElementAt(l);
							if (sid.ivScsiLuns.size() == 0) sid.iLSSnumber = -1;
						}
					}
				}
			}
			// and the PAV aliases of a control unit's base volume
			for (int a = 0; lss instanceof rsControlUnit && ((rsControlUnit) lss).asBasePavs != null &&
							a < ((rsControlUnit) lss).asBasePavs.length; a++)
			{
				rsControlUnit cu = (rsControlUnit) lss;
				if (cu.asBasePavs[a] != lv.iVolNumber) continue;
				short[] asBase = new short[cu.asBasePavs.length - 1], asAlias = new short[asBase.length];
				System.arraycopy(cu.asBasePavs,0,asBase,0,a); System.arraycopy(cu.asBasePavs,a + 1,asBase,a,asBase.length - a);
				System.arraycopy(cu.asAliasPavs,0,asAlias,0,a); System.arraycopy(cu.asAliasPavs,a + 1,asAlias,a,asBase.length - a);
				setPavs(cu,asBase,asAlias);
				a--;
			}
		}
		lss.ivLogicalRanks.removeElement(lr);
		for (int r = 0; r < lss.ivLogicalRanks.size(); r++)
		{
			rsLogicalRank lrOther = (rsLogicalRank) lss.ivLogicalRanks.elementAt(r);
			for (int n = 0; n < lrOther.ivVolumes.size(); n++)
			{
				Object o = vOld.elementAt(((Integer) lrOther.ivVolumes.elementAt(n)).intValue());
				lrOther.ivVolumes.setElementAt(new Integer(lss.ivVolumes.indexOf(o)),n);
			}
		}
	}
	private int done(int iGlobalBits,int iCategories)
	{
		if (!bExpert)
		{
			iGlobal |= iGlobalBits;
			iChanged |= iCategories;
		}
		return 0;
	}
	private void raiseSetCounts()
	{
		if ((iGlobal & gIntr) != 0) u.lSetCount_intr++;
		if ((iGlobal & gUser) != 0) u.lSetCount_user++;
		if ((iGlobal & gProblems) != 0) u.lSetCount_problems++;
		if ((iGlobal & gService) != 0) u.lSetCount_service++;
		if ((iGlobal & gPagers) != 0) u.lSetCount_pagers++;
		if ((iGlobal & gOffload) != 0) u.lSetCount_offload++;
		if ((iGlobal & gFclc) != 0) u.lSetCount_fclc++;
		if ((iGlobal & gFcport) != 0) u.lSetCount_fcport++;
		if ((iGlobal & gFunc) != 0) u.lSetCount_funcstatus++;
		if ((iGlobal & gHosttype) != 0) u.lSetCount_hosttype++;
		if ((iGlobal & gVg) != 0) u.lSetCount_vg++;
		if ((iGlobal & gFavca) != 0) u.lSetCount_favca++;
		for (Iterator it = ihmStart.keySet().iterator(); it.hasNext(); )
		{
			Object o = it.next();
			if (o instanceof rsHostData) ((rsHostData) o).lSetCount++;
			else if (o instanceof rsVolumeSet) ((rsVolumeSet) o).lSetCount++;
			else if (o instanceof rsLogicalSubSystem) ((rsLogicalSubSystem) o).lSetCount++;
			else if (o instanceof rsVolumeGroup) ((rsVolumeGroup) o).lSetCount++;
			else if (o instanceof rsSsaAdapter) ((rsSsaAdapter) o).lSetCount++;
			else if (o instanceof rsPort) ((rsPort) o).lSetCount++;
		}
	}
	// E-mail and pager lists: add, remove, modify (the maximum per problem), other (test)
	private int notification(int iAct,Vector v,Object[] aoMsg,rsInfoVector iv,long lStartCount,int iGlobalBit)
	{
		boolean bMail = iGlobalBit == gService;
		if (i(v,0) != (int) lStartCount) return rsUnitStandIn.rcSetCount;
		if (iAct == rsActionItem.other)
		{
			aoMsg[0] = bMail ? "MSG_3450" : "MSG_3458";
			return 0;
		}
		if (iAct == rsActionItem.modify)
		{
			aoMsg[0] = bMail ? "MSG_3447" : "MSG_3455"; aoMsg[1] = p(v.elementAt(1));
			if (i(v,1) < 0) return rsUnitStandIn.rcParms;
			if (bMail) u.pncConf.iMaxEmails = i(v,1);
			else u.pncConf.iMaxPages = i(v,1);
			return done(iGlobalBit,rsTorrivoNative.service);
		}
		Object o = v.elementAt(1);
		String strKey = bMail ? ((rsErrorEmail) o).strEmailAddr : ((rsErrorPager) o).strPagerPhone;
		if (bMail)
		{
			aoMsg[0] = iAct == rsActionItem.add ? "MSG_3448" : "MSG_3449";
			aoMsg[1] = p(strKey,new Short(((rsErrorEmail) o).sErrorType));
		}
		else
		{
			aoMsg[0] = iAct == rsActionItem.add ? "MSG_3456" : "MSG_3457";
			rsErrorPager ep = (rsErrorPager) o;
			aoMsg[1] = new String[] {strKey,ep.strName,String.valueOf(ep.sPagerType)};
		}
		int iAt = -1;
		for (int n = 0; n < iv.size(); n++)
		{
			Object e = iv.elementAt(n);
			if (strKey.equals(bMail ? ((rsErrorEmail) e).strEmailAddr : ((rsErrorPager) e).strPagerPhone)) iAt = n;
		}
		if (iAct == rsActionItem.add)
		{
			if (iAt >= 0 || strKey.length() == 0) return rsUnitStandIn.rcName;
			iv.addElement(rsUnitStandIn.copy(o));
		}
		else if (iAct == rsActionItem.remove)
		{
			if (iAt < 0) return rsUnitStandIn.rcName;
			iv.removeElementAt(iAt);
		}
		else return rsUnitStandIn.rcOrder;
		return done(iGlobalBit,rsTorrivoNative.service);
	}
	// Statistics receivers; element 0 of the list is the current configuration, which modify replaces
	private int offload(int iAct,Vector v,Object[] aoMsg)
	{
		if (i(v,0) != (int) start.lSetCount_offload) return rsUnitStandIn.rcSetCount;
		rsStatsConfig sc = (rsStatsConfig) rsUnitStandIn.copy(v.elementAt(1));
		rsInfoVector iv = u.psPerf.getStatsConfig();
		int iAt = -1;
		for (int n = 0; n < iv.size(); n++)
		{
			rsStatsConfig e = (rsStatsConfig) iv.elementAt(n);
			if (e != null && e.receiver().equals(sc.receiver()) && e.portNumber() == sc.portNumber()) iAt = n;
		}
		if (iAct == rsActionItem.add)
		{
			aoMsg[0] = "MSG_3474"; aoMsg[1] = new String[] {sc.receiver(),""+sc.portNumber(),""+sc.frequency()};
			if (iAt >= 0 || sc.receiver().length() == 0) return rsUnitStandIn.rcName;
			if (iv.size() >= 64) return rsUnitStandIn.rcSpace;
			iv.addElement(sc);
		}
		else if (iAct == rsActionItem.remove)
		{
			aoMsg[0] = "MSG_3475"; aoMsg[1] = p(sc.receiver(),new Integer(sc.portNumber()));
			if (iAt <= 0) return rsUnitStandIn.rcName;
			iv.removeElementAt(iAt);
		}
		else if (iAct == rsActionItem.modify)
		{
			aoMsg[0] = "MSG_3442";
			aoMsg[1] = new String[] {""+sc.isActive(),sc.receiver(),""+sc.portNumber(),""+sc.frequency()};
			if (iAt > 0) return rsUnitStandIn.rcName;
			u.psPerf.setConfig(sc);
		}
		else return rsUnitStandIn.rcOrder;
		return done(gOffload,rsTorrivoNative.statistics | rsTorrivoNative.perfmon);
	}
	private int hosts(int iAct,Vector v,Object[] aoMsg)
	{
		if (iAct == rsActionItem.add)
		{
			aoMsg[0] = "MSG_3462"; aoMsg[1] = p(v.elementAt(1),v.elementAt(2));
			if (i(v,0) != (int) start.lSetCount_intr) return rsUnitStandIn.rcSetCount;
			String strName = s(v,2);
			if (host(i(v,1)) != null || hostNamed(strName) != null || strName.length() == 0)
				return rsUnitStandIn.rcHost;
			rsHostData hd = new rsHostData();
			hd.sResId = (short) i(v,1);
			hd.strDisplayName = strName; hd.strHostName = s(v,6);
			hd.sType = (short) i(v,3);
			hd.sAttach = (short) i(v,4);
			hd.strWWPN = s(v,5);
			hd.strDesc = s(v,7);
			portFilter(hd,v.size() > 8 ? (Vector) v.elementAt(8) : null);
			u.ivHosts.addElement(hd);
		}
		else if (iAct == rsActionItem.modify)
		{
			aoMsg[0] = "MSG_3463"; aoMsg[1] = p(v.elementAt(0),v.elementAt(3));
			rsHostData hd = host(i(v,0));
			if (hd == null) return rsUnitStandIn.rcHost;
			if (stale(hd,hd.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
			rsHostData hdNamed = hostNamed(s(v,3));
			if (hdNamed != null && hdNamed != hd) return rsUnitStandIn.rcHost;
			if (hd.isFibreAttached() && hd.sType != i(v,4)) return rsUnitStandIn.rcHost;
			touch(hd,hd.lSetCount);
			hd.strDisplayName = s(v,3); hd.strHostName = s(v,6);
			hd.sType = (short) i(v,4);
			hd.strWWPN = s(v,5);	// modifyHost's 4th argument: the WWPN, as the applet and the CLI pass it
			hd.strDesc = s(v,7);
			portFilter(hd,v.size() > 8 ? (Vector) v.elementAt(8) : null);
		}
		else if (iAct == rsActionItem.remove)
		{
			aoMsg[0] = "MSG_3464"; aoMsg[1] = p(v.elementAt(1));
			if (i(v,0) != (int) start.lSetCount_intr) return rsUnitStandIn.rcSetCount;
			rsHostData hd = host(i(v,1));
			if (hd == null) return rsUnitStandIn.rcHost;
			u.ivHosts.removeElement(hd);
			Integer id = new Integer(hd.sResId);
			for (int n = 0; n < u.ivVolSets.size(); n++)
				((rsVolumeSet) u.ivVolSets.elementAt(n)).ivHostIds.removeElement(id);
		}
		else return rsUnitStandIn.rcOrder;
		return done(gIntr,rsTorrivoNative.logical | rsTorrivoNative.physical | rsTorrivoNative.hostdata);
	}
	private static void portFilter(rsHostData hd,Vector vPorts)
	{
		hd.bPortFilter = vPorts != null;
		hd.ivFCPortNames = null;
		if (vPorts != null)
		{
			hd.ivFCPortNames = new rsInfoVector(vPorts.size());
			for (int n = 0; n < vPorts.size(); n++) hd.ivFCPortNames.addElement(vPorts.elementAt(n));
		}
	}
	// Volumes: add a volume to a rank, and to the volume sets named in the action; modify sets its label
	private int volume(int iAct,Vector v,Object[] aoMsg)
	{
		if (iAct == rsActionItem.modify) return volumeLabel(v);
		if (iAct != rsActionItem.add) return rsUnitStandIn.rcOrder;
		rsLogicalSubSystem lss = lss(s(v,0));
		aoMsg[0] = "MSG_3426";
		aoMsg[1] = new String[] {s(v,0),s(v,3),""+v.elementAt(4),""+v.elementAt(5),""+v.elementAt(5),
								 v.size() > 8 ? ""+v.elementAt(8) : "",v.size() > 10 ? ""+v.elementAt(10) : ""};	// the port, if any
		if (lss == null || lss.iAddrLSS != i(v,2)) return rsUnitStandIn.rcLSS;
		if (stale(lss,lss.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		rsLogicalRank lr = null;
		for (int n = 0; n < lss.ivLogicalRanks.size(); n++)
			if (((rsLogicalRank) lss.ivLogicalRanks.elementAt(n)).strRankName.equals(s(v,3)))
				lr = (rsLogicalRank) lss.ivLogicalRanks.elementAt(n);
		if (lr == null) return rsUnitStandIn.rcRank;
		rsVolumeSize vs;
		if (v.elementAt(5) instanceof Long)
			vs = new rsVolumeSize(((Long) v.elementAt(5)).longValue(),
								  new rsVolumeType((short) i(v,4),(short) i(v,6)));
		else vs = new rsVolumeSize((short) i(v,5));
		// CKD volumes (3390 types) go to the ranks of a control unit, the others to open-systems ranks
		boolean bCkd = lss instanceof rsControlUnit;
		if (vs.lSectors <= 0 || bCkd != (vs.vtType.sType >= rsVolumeType.vol_3390_2)) return rsUnitStandIn.rcParms;
		if (vs.lSectors > lr.lFreeSpace) return rsUnitStandIn.rcRankSpace;
		int iMax = bCkd ? u.rlRules.iMaxVolsPerCkdLSS : u.rlRules.iMaxVolsPerLSS;
		if (iMax <= 0) iMax = 256;
		// The lowest device number that holds no volume (nor a PAV alias of a control unit)
		int iNumber = 0;
		while (iNumber < iMax && deviceUsed(lss,iNumber,bCkd ? ((rsControlUnit) lss).asAliasPavs : null)) iNumber++;
		if (iNumber >= iMax) return rsUnitStandIn.rcSpace;
		Vector vIds = v.size() > 12 ? (Vector) v.elementAt(12) : null;
		for (int n = 0; vIds != null && n < vIds.size(); n++)
			if (volset(((Number) vIds.elementAt(n)).intValue()) == null) return rsUnitStandIn.rcName;
		rsLogicalVolume lv = bCkd ? new rsLogicalVolumeCkd() : new rsLogicalVolume();
		lv.iVolNumber = iNumber;
		lv.vsSize = vs;
		lv.bProtected = false;
		lv.strLunSerial = hex3(iNumber) + hex3(lss.iAddrLSS).substring(1) + u.vpd.strSerial.substring(u.vpd.strSerial.indexOf('-') + 1);
		lss.ivVolumes.addElement(lv);
		// The port form: the volume becomes a LUN of a target ID of the port, or is not added
		if (v.size() > 8 && v.elementAt(8) != null)
		{
			rsScsiPort sp = scsiPort(s(v,8));
			int iRC = sp == null ? rsUnitStandIn.rcName : stale(sp,sp.lSetCount,i(v,9)) ? rsUnitStandIn.rcSetCount :
					  addLun(sp,i(v,10),i(v,11),lss.iAddrLSS,iNumber);
			if (iRC != 0)
			{
				lss.ivVolumes.removeElement(lv);
				return iRC;
			}
			touch(sp,sp.lSetCount);
		}
		touch(lss,lss.lSetCount);
		lr.ivVolumes.addElement(new Integer(lss.ivVolumes.size()-1));
		lr.lFreeSpace -= vs.lSectors;
		for (int n = 0; vIds != null && n < vIds.size(); n++)
			volset(((Number) vIds.elementAt(n)).intValue()).ivVols.addElement(new Integer((lss.iAddrLSS << 8) + iNumber));
		return done(0,rsTorrivoNative.logical | rsTorrivoNative.physical);
	}
	// The label of volume v[4] of LSS v[0] is kept in the volume's UDID, where the volume list reads it
	private int volumeLabel(Vector v)
	{
		rsLogicalSubSystem lss = lss(s(v,0));
		if (lss == null || lss.iAddrLSS != i(v,2)) return rsUnitStandIn.rcLSS;
		if (stale(lss,lss.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		for (int n = 0; n < lss.ivVolumes.size(); n++)
			if (((rsLogicalVolume) lss.ivVolumes.elementAt(n)).iVolNumber == i(v,4))
			{
				((rsLogicalVolume) lss.ivVolumes.elementAt(n)).strVolUDID = s(v,5);
				touch(lss,lss.lSetCount);
				return done(0,rsTorrivoNative.logical);
			}
		return rsUnitStandIn.rcVolume;
	}
	private static String hex3(int i)
	{
		String str = Integer.toHexString(i).toUpperCase();
		return "000".substring(str.length()) + str;
	}
	private int volset(int iAct,Vector v,Object[] aoMsg)
	{
		if (iAct == rsActionItem.add)
		{
			aoMsg[0] = "MSG_3466"; aoMsg[1] = p(v.elementAt(1),v.elementAt(2));
			if (i(v,0) != (int) start.lSetCount_fclc) return rsUnitStandIn.rcSetCount;
			if (volset(i(v,1)) != null || volsetNamed(s(v,2)) != null || i(v,3) < 0 || i(v,3) > 1)
				return rsUnitStandIn.rcName;
			rsVolumeSet vs = new rsVolumeSet();
			vs.sResId = (short) i(v,1);
			vs.strName = s(v,2);
			vs.sType = (short) i(v,3);
			u.ivVolSets.addElement(vs);
			return done(gFclc,rsTorrivoNative.logical);
		}
		if (iAct == rsActionItem.remove)
		{
			aoMsg[0] = "MSG_3467"; aoMsg[1] = p(v.elementAt(1));
			if (i(v,0) != (int) start.lSetCount_fclc) return rsUnitStandIn.rcSetCount;
			rsVolumeSet vs = volset(i(v,1));
			if (vs == null) return rsUnitStandIn.rcName;
			u.ivVolSets.removeElement(vs);
			return done(gFclc,rsTorrivoNative.logical | rsTorrivoNative.hostdata);
		}
		if (iAct != rsActionItem.modify) return rsUnitStandIn.rcOrder;
		int iSub = i(v,2);
		aoMsg[0] = iSub == 0 ? "MSG_3472" : iSub == 1 ? "MSG_3468" : "MSG_3469";
		aoMsg[1] = iSub == 0 ? p(v.elementAt(0),v.elementAt(3)) : p(v.elementAt(0));
		// A set count of -1 names a volume set added earlier in the same list
		rsVolumeSet vs = volset(i(v,0));
		if (vs == null) return rsUnitStandIn.rcName;
		if (i(v,1) != -1 && stale(vs,vs.lSetCount,i(v,1))) return rsUnitStandIn.rcSetCount;
		if (iSub == 0)
		{
			rsVolumeSet vsNamed = volsetNamed(s(v,3));
			if (vsNamed != null && vsNamed != vs) return rsUnitStandIn.rcName;
			touch(vs,vs.lSetCount);
			vs.strName = s(v,3);
			return done(0,rsTorrivoNative.logical);
		}
		Vector vLss = (Vector) v.elementAt(3), vVol = (Vector) v.elementAt(4);
		if (vLss.size() != vVol.size()) return rsUnitStandIn.rcParms;
		for (int n = 0; n < vLss.size(); n++)
		{
			Integer id = new Integer((((Number) vLss.elementAt(n)).intValue() << 8) + ((Number) vVol.elementAt(n)).intValue());
			if (!volumeExists(id.intValue())) return rsUnitStandIn.rcVolume;
			if (vs.ivVols.contains(id) == (iSub == 1)) return rsUnitStandIn.rcVolume;
		}
		if (iSub == 1 && vs.ivVols.size() + vLss.size() > rsVolumeSet.sMaxVols[vs.sType]) return rsUnitStandIn.rcSpace;
		touch(vs,vs.lSetCount);
		for (int n = 0; n < vLss.size(); n++)
		{
			Integer id = new Integer((((Number) vLss.elementAt(n)).intValue() << 8) + ((Number) vVol.elementAt(n)).intValue());
			if (iSub == 1) vs.ivVols.addElement(id);
			else vs.ivVols.removeElement(id);
		}
		return done(0,rsTorrivoNative.logical);
	}

	// ---- lookups in the state ----

	private rsHostData host(int iId)
	{
		for (int n = 0; n < u.ivHosts.size(); n++)
			if (((rsHostData) u.ivHosts.elementAt(n)).sResId == iId) return (rsHostData) u.ivHosts.elementAt(n);
		return null;
	}
	private rsHostData hostNamed(String strName)
	{
		for (int n = 0; n < u.ivHosts.size(); n++)
			if (((rsHostData) u.ivHosts.elementAt(n)).strDisplayName.equals(strName))
				return (rsHostData) u.ivHosts.elementAt(n);
		return null;
	}
	private rsVolumeSet volset(int iId)
	{
		for (int n = 0; n < u.ivVolSets.size(); n++)
			if (((rsVolumeSet) u.ivVolSets.elementAt(n)).sResId == iId) return (rsVolumeSet) u.ivVolSets.elementAt(n);
		return null;
	}
	private rsVolumeSet volsetNamed(String strName)
	{
		for (int n = 0; n < u.ivVolSets.size(); n++)
			if (((rsVolumeSet) u.ivVolSets.elementAt(n)).strName.equalsIgnoreCase(strName))
				return (rsVolumeSet) u.ivVolSets.elementAt(n);
		return null;
	}
	private rsLogicalSubSystem lss(String strName)
	{
		for (int n = 0; n < u.ivLSS.size(); n++)
			if (((rsLogicalSubSystem) u.ivLSS.elementAt(n)).strLssName.equals(strName))
				return (rsLogicalSubSystem) u.ivLSS.elementAt(n);
		return null;
	}
	private boolean volumeExists(int iId)
	{
		return volume(iId) != null;
	}
	private rsLogicalVolume volume(int iId)
	{
		for (int n = 0; n < u.ivLSS.size(); n++)
		{
			rsLogicalSubSystem lss = (rsLogicalSubSystem) u.ivLSS.elementAt(n);
			if (lss.iAddrLSS != (iId >> 8)) continue;
			for (int m = 0; m < lss.ivVolumes.size(); m++)
				if (((rsLogicalVolume) lss.ivVolumes.elementAt(m)).iVolNumber == (iId & 0xff))
					return (rsLogicalVolume) lss.ivVolumes.elementAt(m);
		}
		return null;
	}
	private rsVolumeGroup volgroup(int iId)
	{
		for (int n = 0; n < u.ivVolGroups.size(); n++)
			if (((rsVolumeGroup) u.ivVolGroups.elementAt(n)).sResId == iId) return (rsVolumeGroup) u.ivVolGroups.elementAt(n);
		return null;
	}
	private rsSsaAdapter ssa(String strName)
	{
		for (int n = 0; n < u.ivDas.size(); n++)
			if (u.ivDas.elementAt(n) instanceof rsSsaAdapter && ((rsSsaAdapter) u.ivDas.elementAt(n)).strSsaName.equals(strName))
				return (rsSsaAdapter) u.ivDas.elementAt(n);
		return null;
	}
	// A loop by name; the two adapters of a pair reach the same loop, which the data file gives in full
	// under one of them
	private rsSsaLoop loop(rsSsaAdapter ssa,String strName)
	{
		for (int n = 0; n < u.ivDas.size(); n++)
		{
			if (!(u.ivDas.elementAt(n) instanceof rsSsaAdapter)) continue;
			rsSsaAdapter sa = (rsSsaAdapter) u.ivDas.elementAt(n);
			if (sa != ssa && !sa.strSsaName.equals(ssa.strSsaName2)) continue;
			for (int l = 0; l < sa.ivSsaLoops.size(); l++)
			{
				rsSsaLoop loop = (rsSsaLoop) sa.ivSsaLoops.elementAt(l);
				if (loop.strLoopName.equals(strName) && loop.ivDiskDriveModules.size() > 0) return loop;
			}
		}
		return null;
	}
	private static rsDiskGroup diskGroup(rsSsaLoop loop,int iSite)
	{
		for (int n = 0; n < loop.ivDiskGroups.size(); n++)
			if (((rsDiskGroup) loop.ivDiskGroups.elementAt(n)).sGroupNumber == iSite) return (rsDiskGroup) loop.ivDiskGroups.elementAt(n);
		return null;
	}
	private static boolean inGroup(rsSsaLoop loop,int iDdm)
	{
		for (int n = 0; n < loop.ivDiskGroups.size(); n++)
			if (((rsDiskGroup) loop.ivDiskGroups.elementAt(n)).ivDdms.contains(new Integer(iDdm))) return true;
		return false;
	}
	// RANK- and the lowest number no rank has (the command-line client addresses a rank as vs<number>, 0-999)
	private String rankName()
	{
		for (int iNo = 0; ; iNo++)
		{
			boolean bUsed = false;
			for (int n = 0; n < u.ivLSS.size(); n++)
			{
				rsLogicalSubSystem lss = (rsLogicalSubSystem) u.ivLSS.elementAt(n);
				for (int r = 0; r < lss.ivLogicalRanks.size(); r++)
					bUsed |= ((rsLogicalRank) lss.ivLogicalRanks.elementAt(r)).strRankName.equals("RANK-" + iNo);
			}
			if (!bUsed) return "RANK-" + iNo;
		}
	}
	private rsLogicalRank rankOn(char cLoop,int iSite)
	{
		for (int n = 0; n < u.ivLSS.size(); n++)
		{
			rsLogicalSubSystem lss = (rsLogicalSubSystem) u.ivLSS.elementAt(n);
			for (int r = 0; r < lss.ivLogicalRanks.size(); r++)
			{
				rsLogicalRank lr = (rsLogicalRank) lss.ivLogicalRanks.elementAt(r);
				if (lr.cLoop == cLoop && lr.sGroupNumber == iSite) return lr;
			}
		}
		return null;
	}
	private rsScsiPort scsiPort(String strName)
	{
		for (int b = 0; b < u.ivIOBays.size(); b++)
		{
			rsIOBay bay = (rsIOBay) u.ivIOBays.elementAt(b);
			for (int a = 0; a < bay.ivAdapterCards.size(); a++)
			{
				rsAdapterCard ac = (rsAdapterCard) bay.ivAdapterCards.elementAt(a);
				for (int p = 0; ac instanceof rsScsiAdapter && p < ac.ivPorts.size(); p++)
					if (((rsPort) ac.ivPorts.elementAt(p)).strPortName.equals(strName)) return (rsScsiPort) ac.ivPorts.elementAt(p);
			}
		}
		return null;
	}
	private static rsScsiId scsiId(rsScsiPort sp,int iId)
	{
		for (int n = 0; n < sp.ivScsiIds.size(); n++)
			if (((rsScsiId) sp.ivScsiIds.elementAt(n)).iScsiId == iId) return (rsScsiId) sp.ivScsiIds.elementAt(n);
		return null;
	}
	private rsFCPort fcPort(String strName)
	{
		for (int b = 0; b < u.ivIOBays.size(); b++)
		{
			rsIOBay bay = (rsIOBay) u.ivIOBays.elementAt(b);
			for (int a = 0; a < bay.ivAdapterCards.size(); a++)
			{
				rsAdapterCard ac = (rsAdapterCard) bay.ivAdapterCards.elementAt(a);
				for (int p = 0; ac instanceof rsFCAdapter && p < ac.ivPorts.size(); p++)
					if (((rsPort) ac.ivPorts.elementAt(p)).strPortName.equals(strName)) return (rsFCPort) ac.ivPorts.elementAt(p);
			}
		}
		return null;
	}
}
