/*
 * Drives rsTorrivoNative directly. Each test reads categories into a fresh client rsTorrivo with
 * getInfoObjects, queues actions on it, submits the action list through setInfoObjects, and reads
 * the categories again to see what changed. startServerSide resets rsUnitStandIn, builds the
 * logger and rsTorrivoNative over a temp folder, sets the info state and runs a forced update, so
 * every test starts from the same unit content. Per-action codes and returned objects are read
 * back from the client after the set, next to the set's own return code.
 */
package torrivo.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import torrivo.server.rsLogger;

/**
 * The rules of the unit's configuration access that the information server rests on, through
 * rsTorrivoNative as the server calls it (update, getInfoObjects, setInfoObjects).
 */
public class rsTorrivoNativeTest
{
	/**
	 * A fresh folder per test holds the log, print and IS.hd files.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private rsTorrivoNative info;

	@Before
	public void startServerSide() throws Exception
	{
		// rsUnitStandIn is reset first, so a feature installed by one test is not seen by the
		// next.
		rsUnitStandIn.reset();
		String strDir = tmp.getRoot().getPath();
		rsLogger log = new rsLogger(strDir + "/wuiErrors",strDir + "/wuiActivity",strDir + "/wuiPrint");
		info = new rsTorrivoNative(log,"3.4",strDir + "/IS.hd");
		assertEquals(0,rsTorrivoNative.setInfoState(1));
		// The update has to succeed before any get. The mask selects the categories, and
		// upd_always forces the update.
		assertEquals(0,info.update(0x5FDF,rsTorrivoNative.upd_always,false,null,-1));
	}
	// A client's copy of the categories, as a get request hands it out
	private rsTorrivo get(int iCategories)
	{
		rsTorrivo client = new rsTorrivo("3.4");
		assertEquals(0,info.getInfoObjects(iCategories,client));
		// The client starts with an empty action list, so a later set sends only the test's own
		// actions.
		client.clearActionList();
		return client;
	}
	private boolean hasAccount(rsTorrivo t,String strName)
	{
		for (int i = 0; i < t.numberOfAccounts(); i++)
			if (t.account(i).strUserName.equals(strName)) return true;
		return false;
	}
	private int set(rsTorrivo client,boolean bCheckOnly)
	{
		// bCheckOnly asks for result codes only; the checkOnly test shows that the unit is then
		// left unchanged.
		return info.setInfoObjects(client.getActionList(),false,false,bCheckOnly,null,"storadmin");
	}

	@Test
	public void eachActionGetsItsOwnReturnCodeAndALaterGetShowsTheChange()
	{
		rsTorrivo client = get(rsTorrivoNative.users | rsTorrivoNative.service);
		client.addAccount(new rsUserAccount("auditor","Aud1t-pass","","Auditor",rsUserAccount.conf_read));
		client.addAccount(new rsUserAccount("operator","x","","Duplicate",rsUserAccount.conf_ops));
		client.addEmail(new rsErrorEmail("oncall@example.net",(short) 1));

		// The duplicate operator account is answered 11, and the set returns that code, while the
		// other two actions answer 0 and are applied.
		assertEquals(11,set(client,false));
		assertEquals(0,client.actionResult(0));
		assertEquals(11,client.actionResult(1));
		assertEquals(0,client.actionResult(2));
		assertTrue(info.isUpdateNeeded(rsTorrivoNative.users));

		rsTorrivo later = get(rsTorrivoNative.users | rsTorrivoNative.service);
		// The three accounts of the starting unit plus auditor give 4; the refused duplicate adds
		// none.
		assertEquals(4,later.numberOfAccounts());
		assertTrue(hasAccount(later,"auditor"));
		assertEquals(2,later.pnConfig().numberOfEmails());
		// lSetCount_user rises by exactly one across this set.
		assertEquals(client.lSetCount_user + 1,later.lSetCount_user);
	}

	@Test
	public void anActionBuiltOnAStaleCopyIsRefusedWith30()
	{
		rsTorrivo first = get(rsTorrivoNative.users);
		rsTorrivo stale = get(rsTorrivoNative.users);
		first.addAccount(new rsUserAccount("auditor","Aud1t-pass","","Auditor",rsUserAccount.conf_read));
		assertEquals(0,set(first,false));

		// stale was read before first's set changed the users category, so its removal is refused
		// with 30 and the account count stays at 4.
		stale.removeAccount(stale.account(2));
		assertEquals(30,set(stale,false));
		assertEquals(30,stale.actionResult(0));
		assertEquals(4,get(rsTorrivoNative.users).numberOfAccounts());
	}

	@Test
	public void checkOnlyAnswersTheCodesAndLeavesTheUnitUnchanged()
	{
		rsTorrivo client = get(rsTorrivoNative.users | rsTorrivoNative.problems);
		client.addAccount(new rsUserAccount("auditor","Aud1t-pass","","Auditor",rsUserAccount.conf_read));
		client.cancelProblemRecord(client.problem(0));
		// In check-only mode both actions answer 0, yet isUpdateNeeded stays false and the later
		// get shows neither change.
		assertEquals(0,set(client,true));
		assertEquals(0,client.actionResult(1));

		assertFalse(info.isUpdateNeeded(rsTorrivoNative.users | rsTorrivoNative.problems));
		rsTorrivo later = get(rsTorrivoNative.users | rsTorrivoNative.problems);
		assertFalse(hasAccount(later,"auditor"));
		assertEquals(rsProblemData.open,later.problem(0).sStatus);

		client.clearActionList();
		// Removing an account the unit does not have is answered 11 even in check-only mode, and
		// the count stays at 3.
		client.removeAccount(new rsUserAccount("nobody","","","",rsUserAccount.conf_read));
		assertEquals(11,set(client,true));
		assertEquals(3,get(rsTorrivoNative.users).numberOfAccounts());
	}

	@Test
	public void aLicensedFunctionAnswersNotInstalledUntilTheFeatureIsInstalled()
	{
		rsTorrivo client = get(rsTorrivoNative.physical | rsTorrivoNative.rules);
		assertEquals(0,client.cluster(1).numberOfLICFCs());
		client.setFunctionStatus(26,true);
		// With no licensed feature code on cluster 1, enabling function 26 is answered 1 and the
		// rules stay unchanged.
		assertEquals(1,set(client,false));
		assertFalse(get(rsTorrivoNative.rules).rules().is64KCylVolEnable());

		// After feature 26 is installed, the next get shows it as cluster 1's first licensed
		// feature code, and the same action then applies.
		rsUnitStandIn.installFeature(26,1);
		client = get(rsTorrivoNative.physical | rsTorrivoNative.rules);
		assertEquals(26,client.cluster(1).licFeatureCode(0).licFCcode());
		client.setFunctionStatus(26,true);
		assertEquals(0,set(client,false));
		assertTrue(get(rsTorrivoNative.rules).rules().is64KCylVolEnable());
	}

	@Test
	public void printWritesTheTableToTheSessionsPrintFileAndRefusesAPathInTheSession() throws Exception
	{
		rsTorrivo client = get(rsTorrivoNative.logical);
		client.printConfiguration(new rsConfigPrintData("Volumes",2,1),"S17");
		assertEquals(0,set(client,false));
		// The first action's returned object is the print file's extension, which ends with the
		// session S17; the file is wuiPrint. plus that extension in the temp folder.
		String strExt = (String) client.returnObject(0);
		assertTrue(strExt.endsWith("S17"));
		assertTrue(new File(tmp.getRoot(),"wuiPrint." + strExt).length() > 0);

		// A session that would lead out of the print folder writes nothing
		assertTrue(new File(tmp.getRoot(),"wuiPrint." + strExt.substring(0,8)).mkdir());
		client.clearActionList();
		client.printConfiguration(new rsConfigPrintData("Volumes",2,1),"/../escaped");
		assertEquals(rsTorrivoNative.failed,set(client,false));
		assertFalse(new File(tmp.getRoot(),"escaped").exists());
	}

	@Test
	public void aPeSessionAnswersANewServicePasswordEachTime()
	{
		rsTorrivo client = get(rsTorrivoNative.service);
		// Two enable actions in one set each get their own returned password, read at indexes 0
		// and 1.
		client.enablePeSession();
		client.enablePeSession();
		assertEquals(0,set(client,false));
		String strPwd = (String) client.returnObject(0);
		assertTrue(strPwd.length() > 0);
		assertFalse(strPwd.equals(client.returnObject(1)));
	}

	// The unit's control unit (image 0) in a linked copy of the logical and physical categories
	private rsTorrivo getMainframe()
	{
		rsTorrivo client = get(rsTorrivoNative.logical | rsTorrivoNative.physical | rsTorrivoNative.rules |
							   rsTorrivoNative.pavs);
		// Every mainframe test reads its copy through this helper, which links the categories
		// before returning them.
		client.performLink();
		return client;
	}
	private rsControlUnit controlUnit(rsTorrivo t,int iImage)
	{
		// Scans every LSS for a control unit whose logical address equals the image, and returns
		// null when none matches; the control-unit test's last assertion relies on that null.
		for (int i = 0; i < t.numberOfLSSs(); i++)
			if (t.lss(i) instanceof rsControlUnit && t.lss(i).logicalAddress() == iImage) return (rsControlUnit) t.lss(i);
		return null;
	}

	@Test
	public void pavAnswersNotInstalledUntilItsFeatureIsThenAliasesTakeDevicesFromTheStartDown()
	{
		rsTorrivo client = getMainframe();
		assertFalse(client.cluster(0).isPAVEnabled());
		// Before feature 1800 is installed, enabling PAV with pav_256 is answered 1 and the
		// control unit stays without PAV.
		client.modifyControlUnit(controlUnit(client,0),(short) 0,"3000",true,rsControlUnit.pav_256);
		assertEquals(1,set(client,false));
		assertFalse(controlUnit(getMainframe(),0).isPavEnabled());

		rsUnitStandIn.installFeature(1800,1);
		client = getMainframe();
		assertTrue(client.cluster(0).isPAVEnabled());
		client.modifyControlUnit(controlUnit(client,0),(short) 0,"3000",true,rsControlUnit.pav_256);
		assertEquals(0,set(client,false));

		client = getMainframe();
		rsControlUnit cu = controlUnit(client,0);
		assertTrue(cu.isPavEnabled());
		// Two aliases for volume 1 take device addresses from the top down, so FF comes first and
		// FE second.
		client.addPav((rsLogicalVolumeCkd) cu.volume(1),(short) 2);
		assertEquals(0,set(client,false));
		cu = controlUnit(getMainframe(),0);
		assertEquals(2,cu.getNumberOfPavs(1));
		assertEquals("FF",((rsLogicalVolumeCkd) cu.volume(1)).pavAddress(0));
		// The 256 devices minus the 3 volumes and the 2 aliases leave 251 unused.
		assertEquals(256 - 3 - 2,cu.unusedDevices());

		client = getMainframe();
		cu = controlUnit(client,0);
		assertEquals("FE",((rsLogicalVolumeCkd) cu.volume(1)).pavAddress(1));
		// Removing alias FE leaves volume 1 with a single alias.
		client.removePav(cu,"FE");
		assertEquals(0,set(client,false));
		assertEquals(1,controlUnit(getMainframe(),0).getNumberOfPavs(1));
	}

	@Test
	public void aCkdVolumeTakesTheLowestFreeDeviceOfItsControlUnitAndOnlyA3390Type()
	{
		rsTorrivo client = getMainframe();
		rsLogicalRankCkd lr = (rsLogicalRankCkd) controlUnit(client,0).logicalRank(0);
		// Free sectors before the add; a volume of 3339 cylinders at 1680 sectors each must come
		// off this amount.
		long lFree = lr.freeSpace().sectors();
		client.addVolume(lr,new rsVolumeSize(3339,(short) 2,rsVolumeType.vol_3390_3));
		// A size given only as 10, with no volume type, is answered 4, and the set returns 4.
		client.addVolume(lr,new rsVolumeSize((short) 10));
		assertEquals(4,set(client,false));
		assertEquals(0,client.actionResult(0));
		assertEquals(4,client.actionResult(1));

		rsControlUnit cu = controlUnit(getMainframe(),0);
		assertEquals(4,cu.numberOfVolumes());
		// Index 3 follows volumes 0 to 2, and the new volume takes number 3, the lowest free one.
		rsLogicalVolume lv = cu.volume(3);
		assertTrue(lv instanceof rsLogicalVolumeCkd);
		assertEquals(3,lv.volumeNumber());
		// 3339 × 1680 = 5,609,520, so the rank has exactly that many fewer free sectors.
		assertEquals(lFree - 3339 * 1680,cu.logicalRank(0).freeSpace().sectors());
	}

	@Test
	public void aControlUnitGoesOnAnLcuOfItsAdapterWithItsOwnSsidAndLeavesOnlyWithoutRanks()
	{
		rsTorrivo client = getMainframe();
		// On image 6, ssid 3000, the value the PAV test gives image 0, is answered 11, and 3006
		// applies. Removing image 0 while it still has a rank is answered 20.
		client.addControlUnit(6,rsControlUnit.cu3990_3,"3000",false,(short) 2,false);
		client.addControlUnit(6,rsControlUnit.cu3990_3,"3006",false,(short) 2,false);
		client.removeControlUnit(controlUnit(client,0));
		assertEquals(11,set(client,false));
		assertEquals(11,client.actionResult(0));
		assertEquals(0,client.actionResult(1));
		assertEquals(20,client.actionResult(2));

		client = getMainframe();
		rsControlUnit cu = controlUnit(client,6);
		assertEquals("3006",cu.ssid());
		assertEquals(rsControlUnit.cu3990_3,cu.emulationType());
		// The new unit sits on the adapter that getDaForLcu reports for image 6.
		assertEquals(client.getDaForLcu(6),cu.ssaAdapter());
		// Having no ranks, the new unit can be removed, and the lookup then returns null.
		client.removeControlUnit(cu);
		assertEquals(0,set(client,false));
		assertEquals(null,controlUnit(getMainframe(),6));
	}

	@Test
	public void aRankDefinedForAControlUnitIsACkdRankWithTheChosenTrackFormatAndInterleavedVolumes()
	{
		rsTorrivo client = getMainframe();
		rsSsaLoop loop = ((rsSsaAdapter) client.deviceAdapter(0)).ssaLoop(1);
		rsDiskGroup dg = loop.diskGroup(1);
		assertFalse(dg instanceof rsDiskArray);
		client.defineRank(dg,(short) -1,controlUnit(client,0),(short) 1,new rsVolumeType(rsVolumeType.vol_3390_3,(short) 1),(short) 1);
		// The queued action's last parameter holds the interleaved volume count the client chose;
		// the new rank must later hold exactly that many volumes.
		int iInter = ((Integer) ((rsActionItem) client.getActionList().elementAt(0)).ivParms.lastElement()).intValue();
		assertTrue(iInter > 0);
		assertEquals(0,set(client,false));

		client = getMainframe();
		rsControlUnit cu = controlUnit(client,0);
		assertEquals(2,cu.numberOfLogicalRanks());
		rsLogicalRankCkd lr = (rsLogicalRankCkd) cu.logicalRank(1);
		assertEquals("RANK-1",lr.strRankName);		// the lowest free number: the CLI's vs1
		assertEquals(1,lr.trackFormat());
		assertEquals(iInter,lr.numberOfVolumes());
		// Its first volume takes number 3, after the three already on the control unit, with the
		// 3339 cylinders of the 3390_3 type.
		assertEquals(3,lr.volume(0).volumeNumber());
		assertEquals(3339,lr.volume(0).volumeSize().cylinders());
		// The disk group comes back as an rsDiskArray once the rank is defined on it.
		assertTrue(((rsSsaAdapter) client.deviceAdapter(0)).ssaLoop(1).diskGroup(1) instanceof rsDiskArray);
		assertTrue(lr.capacity().sectors() > 0);
	}

	private rsScsiPort scsiPort(rsTorrivo t,String strName)
	{
		// Searches every bay, adapter card and port for the first SCSI port with that name, and
		// returns null when none is found.
		for (int b = 0; b < t.numberOfBays(); b++)
			for (int a = 0; a < t.bay(b).numberOfAdapterCards(); a++)
				if (t.bay(b).adapterCard(a) instanceof rsScsiAdapter)
				{
					rsScsiAdapter sa = (rsScsiAdapter) t.bay(b).adapterCard(a);
					for (int p = 0; p < sa.numberOfScsiPorts(); p++)
						if (sa.scsiPort(p).strPortName.equals(strName)) return sa.scsiPort(p);
				}
		return null;
	}

	@Test
	public void aVolumeOnASCSIPortBecomesALunOfTheTargetOfItsLss()
	{
		rsTorrivo client = getMainframe();
		rsScsiPort sp = scsiPort(client,"R1-B1-H3-ZA");
		rsLogicalSubSystem lss11 = client.lss(1);
		assertEquals(0x11,lss11.logicalAddress());
		// Volume 0 of LSS 0x11 is assigned to the port and a new volume is created directly on it,
		// taking the port from one volume to three.
		client.addScsiLun(sp,lss11.volume(0));
		client.addVolume(lss11.logicalRank(0),new rsVolumeSize((short) 5),sp);
		assertEquals(0,set(client,false));

		client = getMainframe();
		sp = scsiPort(client,"R1-B1-H3-ZA");
		assertEquals(3,sp.numberOfVolumes());
		rsLogicalVolume lvNew = client.lss(1).volume(2);
		assertEquals(1,lvNew.numberOfLuns());
		// The new volume's single LUN belongs to the target with id 6 on this port.
		assertEquals(6,lvNew.lun(0).owner().idNumber());

		client.removeScsiLun(lvNew.lun(0));
		assertEquals(0,set(client,false));
		assertEquals(2,scsiPort(getMainframe(),"R1-B1-H3-ZA").numberOfVolumes());
	}

	@Test
	public void aSCSIPortTakesABusTypeOnlyWhileNoIdServesAnotherAndThenAHostsInitiator()
	{
		rsTorrivo client = getMainframe();
		// Setting the bus type on ZA is answered 27, while ZB takes it.
		client.modifyScsiPort(scsiPort(client,"R1-B1-H3-ZA"),"Windows NT");
		client.modifyScsiPort(scsiPort(client,"R1-B1-H3-ZB"),"Windows NT");
		assertEquals(27,set(client,false));
		assertEquals(27,client.actionResult(0));
		assertEquals(0,client.actionResult(1));

		client = getMainframe();
		rsScsiPort sp = scsiPort(client,"R1-B1-H3-ZB");
		assertEquals("Windows NT",sp.busConfig().name());
		rsHostData hd = null;
		for (int h = 0; h < client.numberOfHosts(); h++)
			if (client.host(h).displayName().equals("aix02")) hd = client.host(h);
		// Host aix02 gets id 7 on ZB; afterwards the port has three IDs, and the new third one is
		// an initiator ID.
		client.addScsiId(sp,hd,7);
		assertEquals(0,set(client,false));
		sp = scsiPort(getMainframe(),"R1-B1-H3-ZB");
		assertEquals(3,sp.numberOfScsiIds());
		assertTrue(sp.scsiId(2).isInitiatorId());
	}

	@Test
	public void aFiconHostOnAFiconPortGetsAVolumeGroupOfCkdVolumes()
	{
		rsTorrivo client = get(rsTorrivoNative.physical | rsTorrivoNative.logical);
		client.performLink();
		rsFCPort fp = ((rsFCAdapter) client.bay(1).adapterCard(0)).fcPort(0);
		client.modifyFCPort(fp,rsFCPort.top_fcp,rsFCPort.prot_ficon);
		// addHost and addVolumeGroup return resource ids, which are used after the set to find the
		// new objects again.
		int iHost = client.addHost("mvs01","0123456",null);
		int iGroup = client.addVolumeGroup("mvs-vg",(short) 0);
		assertEquals(0,set(client,false));

		client = getMainframe();
		rsVolumeGroup vg = null;
		rsHostData hd = null;
		for (int n = 0; n < client.numberOfVolumeGroups(); n++) if (client.volumeGroup(n).sResId == iGroup) vg = client.volumeGroup(n);
		for (int n = 0; n < client.numberOfHosts(); n++) if (client.host(n).sResId == iHost) hd = client.host(n);
		java.util.Vector vVols = new java.util.Vector();
		vVols.addElement(controlUnit(client,0).volume(0));
		vVols.addElement(controlUnit(client,0).volume(2));
		// Volumes 0 and 2 of image 0 join the group, and the group is assigned to the host; both
		// links show on the next read.
		client.extendVolumeGroup(vg,0,vVols,null);
		client.assignVolumeGroup(vg,0,hd,0);
		assertEquals(0,set(client,false));

		client = getMainframe();
		rsLogicalVolumeCkd lv = (rsLogicalVolumeCkd) controlUnit(client,0).volume(2);
		assertEquals("mvs-vg",lv.getVG().name());
		assertEquals(2,lv.getVG().numberOfVolumes());
		for (int n = 0; n < client.numberOfHosts(); n++) if (client.host(n).sResId == iHost) hd = client.host(n);
		assertEquals(lv.getVG(),hd.volumeGroup());
	}
}
