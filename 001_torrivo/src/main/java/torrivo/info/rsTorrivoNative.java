package torrivo.info;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

import torrivo.server.rsInfoServer;
import torrivo.server.rsLogger;

public class rsTorrivoNative extends rsTorrivo implements rsDeepCloneable
{
	private rsLogger logFile;
	private boolean bFencedCluster,bFencedIO;
	private boolean bLogActionActivity,bLogDiagnosticsInfo;
	private String strPrintFile,strHostsFile;
	// Set counters for action history
	long lSetCount_fclc_history,lSetCount_intr_history,lSetCount_vg_history;
	private static int iCnfgInProg = 0;				// Configuration in progress

	// rsTorrivoNative
	public rsTorrivoNative(rsLogger lf,String strN,String strHost)
	{
		// Call the superclass constructor
		super(strN);
		// Initialize internal variables
		logFile = lf;
		strPrintFile = logFile.printFile();
		strHostsFile = strHost;
		bLogActionActivity = true;
		bLogDiagnosticsInfo = true;
	}
	// Request type constants
	public static final int logical = 1;			// 0001 - lss,volset,vgs
	public static final int physical = 2;			// 0002 - dasd,racks,clusters,bays,adapters
	public static final int service = 4;			// 0004 - service and pager data
	public static final int problems = 8;			// 0008 - list of problems
	public static final int users = 16;				// 0010 - user data
	public static final int statistics = 32;		// 0020 - performance statistics
	public static final int rules = 64;				// 0040 - operating rules
	public static final int clusters = 128;			// 0080 - clusters
	public static final int LICs = 256;				// 0100 - check for LICs
	public static final int status = 512;			// 0200 - status of clusters, DAs and bays
	public static final int hostdata = 1024;		// 0400 - return hosts
	public static final int perfmon = 2048;			// 0800 - return performance stats
	public static final int pavs = 4096;			// 1000
	public static final int formatStatus = 8192;	// 2000
	public static final int wwpns = 16384;			// 4000
	public static final int lcu = 32768;			// 8000
	public static final int all = 65535;			// FFFF
	public static final int force = -2147483648;	// 80000000
	public static final int getSetCount = 262144;	// 40000
	// Check if I/O is fenced
	public final boolean isIoFenced()
	{
		return bFencedIO || bFencedCluster;
	}
	/**
	 * This is implemented in the sswnm library, which the static block loads when the class is
	 * first initialized.
	 */
	public final native boolean isUpdateNeeded(int iReqType);
	// Update and copy the requested info into the given object
	public final int getInfoObjects(int iReqType,rsTorrivo apoRepara)
	{
		int iResult = 0;
		if (iReqType != 0 && apoRepara != null)
		{
			// The update refreshes only when needed, using upd_as_needed. Nonzero request types
			// with a null target neither update nor clone.
			iResult = update(iReqType,upd_as_needed,false,null,-1);
			// A failed update clears the request, so nothing is cloned into the caller's object.
			// The failing return code is still returned.
			if (iResult != 0) iReqType = 0;
		}
		if (iReqType != 0 && apoRepara != null) cloneInfo(iReqType,apoRepara);
		return iResult;
	}
	public final rsTorrivo getInfoObjects(int iReqType)
	{
		rsTorrivo aoRepara = new rsTorrivo(0);
		cloneInfo(iReqType,aoRepara);
		return aoRepara;
	}
	// Build response to an action list
	public static final rsTorrivo buildResponse(rsInfoVector avActionList)
	{
		rsTorrivo aoRepara = new rsTorrivo(0);
		rsInfoVector aoEmptyVector = new rsInfoVector(0,1);
		aoRepara.ivWWPNs = aoEmptyVector;
		aoRepara.ivProblems = aoEmptyVector;
		aoRepara.ivHosts = aoEmptyVector;
		aoRepara.ivLSS = aoEmptyVector;
		aoRepara.ivIOBays = aoEmptyVector;
		aoRepara.ivDas = aoEmptyVector;
		aoRepara.ivRacks = aoEmptyVector;
		aoRepara.ivClusters = aoEmptyVector;
		aoRepara.ivAccounts = aoEmptyVector;
		aoRepara.ivActionList = avActionList;
		return aoRepara;
	}
	public static final native int setInfoState(int iObject);
	// Configuration requests
	public final int setInfoObjects(rsInfoVector avActionList,boolean abAutoApply,boolean abCustXML,
										boolean abExpert,Object aoSample,String strSession)
	{
		int iRetCode = 0;			// Return code from routine
		// Check if anything to actually do
		if (avActionList == null || avActionList.size() == 0) return 99;
		// Check if it is a print
		if(((rsActionItem)avActionList.firstElement()).iSetOrder == 19)
			iRetCode = printConfigToFile(avActionList,abExpert);
		else
		{
			// This counter is static and shared by all instances, and it is not synchronized here.
			// It only tells update whether a configuration change is running, and it stays raised
			// if changeConfiguration throws.
			iCnfgInProg ++;
			iRetCode = changeConfiguration(avActionList,abAutoApply,abCustXML,abExpert,aoSample,strSession);
			iCnfgInProg --;
		}
		return iRetCode;
	}
	// Update/refresh configuration
	public final synchronized int update(int iReqType,short sMethod,boolean abCustXML,Object aoHistories,int iOpenFiles)
	{
		int iRetCode = 0;			// Return code from routine
		// Physical request already covers status
		if ((iReqType & physical) != 0) iReqType = iReqType & ~status;
		// Get configuration
		iRetCode = getConfiguration(iReqType,sMethod,abCustXML,aoHistories,iOpenFiles);
		// If all went fine, finish preparing basic data
		if (iRetCode == 0)
		{
			// Sort Bays and Adapters
			if ((iReqType & physical) != 0) sortBays();
			// Add specific FC and CKD hosts if necessary, if hosts were changed (or bays were read)
			if((iReqType & hostdata) != 0 || (iReqType & physical) != 0)
			{
				// Handle file containing host info
				if (iCnfgInProg == 0)
				{
					migrateHostsFile();					// Make any necessary updates to host info file
					cleanUpHostsAndVolumeSets();		// Remove hosts or volsets w/o corresponding element
				}
				// Both helpers always run because a bitwise OR, not a short-circuit OR, joins
				// them. The result is nonzero only if either one returns nonzero, and both
				// currently return 0.
				iRetCode = addDummyFCHosts() | addDummyCkdHosts();
				// Now sort host list to try and match twin connections
				sortHosts(0,ivHosts.size()-1);
				updateFCCapability();
				// Finally, link physical object data to logicals (volsets or VGs)
				linkPhysicalObjects();
				linkHostsToPorts();
			}
			// Link logical objects if needed
			if ((iReqType & logical) != 0)
			{
				// Calculate stuff about logical subsystems and volume groups
				ivVolSets.sort();
				ivVolGroups.sort();
				linkLogicalObjects();
			}
			// Sort WWPNs if necessary
			if((iReqType & wwpns) != 0)
			{
				ivWWPNs.sort();
			}
		}
		return iRetCode;
	}
	// NM Interface constants
	public static final int expert = 0x1;
	public static final int successful = 0x0;
	public static final int failed = 0x63;
	public static final short upd_always = 0;
	public static final short upd_as_needed = 1;
	static { System.loadLibrary("sswnm"); }		// Load NM Interface shared library
	// Navigation interface procedures
	private final synchronized native int getConfiguration(int iReqType,short sMethod,boolean abCustXML,
													Object aoHistories,int iOpenFiles);
	private final native int changeConfiguration(rsInfoVector avActionList,boolean abAutoApply,
												 boolean abCustXML,boolean abExpert,Object aoSample,
												 String strSession);
	// Return a clone of this object
	public synchronized Object clone()
	{
		return (rsTorrivoNative) super.clone();
	}
	// Clone configuration data based on input parms
	public synchronized void cloneInfo(int iReqType,rsTorrivo aoRepara)
	{
		// Include some nominal data no matter what
		aoRepara.ivActionList = (rsInfoVector) ivActionList.clone();
		aoRepara.vpd = (rsVPD) vpd.clone();
		aoRepara.datTOD = new rsSimpleDate();		// Get time of day
		// Get max PlainSlots value
		aoRepara.sMaxSlots = sMaxSlots;
		// Add cache sizes
		aoRepara.iFavCacheSize = iFavCacheSize;
		aoRepara.iFavCacheExtSize = iFavCacheExtSize;
		// Finish look at request type, include everything desired
		if ((iReqType & logical) != 0 || (iReqType & pavs) != 0 || (iReqType & formatStatus) != 0)
		{
			aoRepara.ivLSS = (rsInfoVector) ivLSS.clone();
			aoRepara.ivVolSets = (rsInfoVector) ivVolSets.clone();
			aoRepara.ivVolGroups = (rsInfoVector) ivVolGroups.clone();
			aoRepara.lSetCount_fclc = lSetCount_fclc;
			aoRepara.lSetCount_vg = lSetCount_vg;
			aoRepara.lSetCount_favca = lSetCount_favca;
		}
		if ((iReqType & physical) != 0 || (iReqType & formatStatus) != 0)
		{
			aoRepara.datStatus = (rsSimpleDate) datStatus.clone();
			aoRepara.ivClusters = (rsInfoVector) ivClusters.clone();
			aoRepara.ivRacks = (rsInfoVector) ivRacks.clone();
			aoRepara.ivDas = (rsInfoVector) ivDas.clone();
			aoRepara.ivIOBays = (rsInfoVector) ivIOBays.clone();
			// Physical data already carries the status objects, so the status bit is cleared to
			// avoid cloning them twice. The hostdata bit is forced on, so every physical request
			// also returns the host list.
			iReqType = iReqType & ~status | hostdata;			// Since physical includes status & hosts
			aoRepara.lSetCount_hosttype = lSetCount_hosttype;
			aoRepara.lSetCount_fcport = lSetCount_fcport;
			aoRepara.lSetCount_intr = lSetCount_intr;
			aoRepara.lSetCount_ioconfig = lSetCount_ioconfig;
			aoRepara.lSetCount_funcstatus = lSetCount_funcstatus;

		}
		if ((iReqType & wwpns) != 0)
		{
			aoRepara.ivWWPNs = (rsInfoVector) ivWWPNs.clone();
		}
		if ((iReqType & service) != 0)
		{
			aoRepara.pncConf = (rsPNConfig) pncConf.clone();
			aoRepara.lSetCount_service = lSetCount_service;
			aoRepara.lSetCount_pagers = lSetCount_pagers;
		}
		if ((iReqType & problems) != 0)
		{
			aoRepara.datProblems = (rsSimpleDate) datProblems.clone();
			aoRepara.ivProblems = (rsInfoVector) ivProblems.clone();
			aoRepara.lSetCount_problems = lSetCount_problems;
		}
		if ((iReqType & users) != 0)
		{
			aoRepara.ivAccounts = (rsInfoVector) ivAccounts.clone();
			aoRepara.lSetCount_user = lSetCount_user;
		}
		if ((iReqType & statistics) != 0)
		{
			aoRepara.psPerf = (rsPerfStats) psPerf.clone();
			aoRepara.lSetCount_offload = lSetCount_offload;
		}
		if ((iReqType & rules) != 0)
		{
			aoRepara.rlRules = (rsRules) rlRules.clone();
			aoRepara.lSetCount_hosttype = lSetCount_hosttype;
  			aoRepara.lSetCount_funcstatus = lSetCount_funcstatus;
		}
		if ((iReqType & clusters) != 0)
		{
			aoRepara.ivClusters = (rsInfoVector) ivClusters.clone();
			aoRepara.lSetCount_cluster = lSetCount_cluster;
		}
		if ((iReqType & LICs) != 0)
		{
			aoRepara.ivClusters = (rsInfoVector) ivClusters.clone();
			aoRepara.lSetCount_lic = lSetCount_lic;
		}
		if ((iReqType & status) != 0)
		{
			aoRepara.datStatus = (rsSimpleDate) datStatus.clone();
			aoRepara.ivClusters = (rsInfoVector) ivClusters.clone();
			aoRepara.ivDas = (rsInfoVector) ivDas.clone();
			aoRepara.ivIOBays = (rsInfoVector) ivIOBays.clone();
		}
		if ((iReqType & hostdata) != 0)
		{
			aoRepara.ivHosts = (rsInfoVector) ivHosts.clone();
		}
		if ((iReqType & perfmon) != 0)
		{
			aoRepara.psPerf = (rsPerfStats) psPerf.clone();
			aoRepara.lSetCount_offload = lSetCount_offload;
		}
	}
	// <p>Replace the problem list with a single problem when the log daemon signals a failure.
	synchronized void handleLogdFailure(int iReturnCode)
	{
		// Create problem data
		rsProblemData aoDLProblem = new rsProblemData();
		// <p>Set status, severity, first and last set to current time, occurrences set to 1
		aoDLProblem.sStatus = 1;
		aoDLProblem.sSeverity = 1;
		aoDLProblem.datFirst = aoDLProblem.datLast = new rsSimpleDate();
		aoDLProblem.iOccur = 1;
		// <p>All text messages are looked up in the resource bundle
		aoDLProblem.strDescription = rsInfoServer.getText("ST_PM_DES");
		aoDLProblem.strUserAction = rsInfoServer.getText("ST_PM_UACT");
		aoDLProblem.strProblemCause = rsInfoServer.getText("ST_PM_CAUS");
		aoDLProblem.strAddInfo = rsInfoServer.getText("ST_PM_ADD",
									"rsSfoiServiceFunctions(sfoiGetProbList)",
									String.valueOf(iReturnCode));
		// <p>Choose the first cluster processor as the failing cluster.
		aoDLProblem.sFailingCluster = ((rsClusterProcessor) ivClusters.firstElement()).sCluster;
		// <p>Finally, clear the vector of problems and add this to the list.
		ivProblems.removeAllElements();
		ivProblems.addElement(aoDLProblem);
	}
	// Sort bays and adapter cards
	private final synchronized void sortBays()
	{
		int iCurBound;
		rsIOBay aoTempBay;
		boolean bOnesortraw;
		rsAdapterCard aoS1,aoS2;
		// Put bays in ascending order of bay number
		bOnesortraw = false;
		iCurBound = ivIOBays.size()-1;
		aoTempBay = null;
		// This is a bubble sort that ends early once a pass makes no swap. It is stable, so bays
		// with the same number keep their order.
		while (iCurBound > 0 && bOnesortraw == false)
		{
			bOnesortraw = true;
			for (int iBay=0; iBay < iCurBound; iBay++)
			{
				if (bay(iBay).sBayNumber > bay(iBay+1).sBayNumber)
				{
					bOnesortraw = false;
					aoTempBay = bay(iBay);
					ivIOBays.setElementAt(bay(iBay+1),iBay);
					ivIOBays.setElementAt(aoTempBay,iBay+1);
				}
			}
			iCurBound--;
		}
		// Sort adapter cards
		for (int ii = (ivIOBays.size()-1); ii > -1; ii--)
		{
			bay(ii).sortAdapters();
		}
		// Sort all DAs by cluster affinity, then slot
		bOnesortraw = false;
		iCurBound = ivDas.size()-1;
		aoS1 = aoS2 = null;
		while (iCurBound > 0 && bOnesortraw == false)
		{
			bOnesortraw = true;
			for (int i1=0; i1 < iCurBound; i1++)
			{
				aoS1 = deviceAdapter(i1);
				aoS2 = deviceAdapter(i1+1);
				// DAs are ordered by cluster affinity first, then by slot.
				if (aoS1.sClusterAffinity > aoS2.sClusterAffinity ||
					(aoS1.sClusterAffinity == aoS2.sClusterAffinity &&
					 aoS1.sSlot > aoS2.sSlot))
				{
					bOnesortraw = false;
					ivDas.setElementAt(aoS2,i1);
					ivDas.setElementAt(aoS1,i1+1);
				}
			}
			iCurBound--;
		}
		// Put port numbers into sequential order over all bays and adapters
		int iPort = 0;
		for (int ii = 0; ii < ivIOBays.size(); ii++)
		{
			rsIOBay aoIOBay = bay(ii);
			for (int iBridge = 0; iBridge < aoIOBay.ivAdapterCards.size(); iBridge++)
			{
				rsAdapterCard aoAdapter = aoIOBay.adapterCard(iBridge);
				for (int p = 0; p < aoAdapter.ivPorts.size(); p++)
				{
					rsPort aoPort = aoAdapter.port(p);
					aoPort.iPortNumber = iPort++;
				}
			}
		}
		// Set numbers on the DAs for SSAs
		int iDA = 0;
		for (int ii = 0; ii < ivDas.size(); ii++)
		{
			rsAdapterCard aoAd = deviceAdapter(ii);
			if (aoAd instanceof rsSsaAdapter)
			{
				rsSsaAdapter aoSsaAd = (rsSsaAdapter) aoAd;
				// SSA adapters get their number from the running counter iDA, which grows by the
				// cluster count for each DA. With 4 DAs and 2 clusters, iDA runs 0,2,4,6, giving
				// numbers 0,2,1,3: the low part is iDA modulo the DA count and the high part is
				// the number of wraps.
				aoSsaAd.iDaNumber = iDA % ivDas.size() + iDA / ivDas.size();
			}
			// The counter advances for every DA, SSA or not, so a DA's number depends on its
			// position in the sorted list. The DA sort above must therefore run first.
			iDA += ivClusters.size();		// Proceed in steps of the number of clusters
		}
	}
	// Sort host list based on ascending sResId values.  Twin connections will then
	//  be adjacent in list.
	private final synchronized void sortHosts(int iCurBeg,int iCurEnd)
	{
		rsHostData aoTempHost;
		rsHostData aoPivotHost = null;
		int jKey = iCurBeg;				// Reset index
		int jTop = iCurEnd;
		rsHostData aoCurHost;
		boolean bRightDone,bLeftDone;
		if (iCurBeg >= iCurEnd) return;
		// Use the middle element as pivot
		aoPivotHost = host((iCurBeg + iCurEnd)/2);
		while (jKey <= jTop)
		{
			// Go to the right until value is found WHICH IS NOT LESS THAN the pivot
			bRightDone = false;
			while(!bRightDone)
			{
				if (jKey < iCurEnd)
				{
					aoCurHost = host(jKey);
					if (aoCurHost.sResId < aoPivotHost.sResId)
						jKey++;
					else
						bRightDone = true;
				}
				else
					bRightDone = true;
			}
			// Go to the left until value is found WHICH IS NOT GREATER THAN the pivot
			bLeftDone = false;
			while (!bLeftDone)
			{
				if (jTop > iCurBeg)
				{
					aoCurHost = host(jTop);
					if (aoCurHost.sResId > aoPivotHost.sResId)
						jTop--;
					else
						bLeftDone = true;
				}
				else
					bLeftDone = true;
			}
			// Swap values
			if (jKey <= jTop)
			{
				aoTempHost = host(jKey);
				ivHosts.setElementAt(host(jTop),jKey++);
				ivHosts.setElementAt(aoTempHost,jTop--);
			}
		}
		// Recurse
		if (jTop > iCurBeg) sortHosts(iCurBeg,jTop);
		if (iCurEnd > jKey) sortHosts(jKey,iCurEnd);
		return;
	}
	// Add ESCON/FICON hosts for interface
	private final synchronized int addDummyCkdHosts()
	{
		int iRetCode = 0;				// Return code from routine
		boolean bNeedESCON = false;				// True if cluster has ESCON ports
		boolean bNeedFICON = false;				// True if cluster has FICON ports
		rsFCAdapter aoFC;						// Adapter variable, saves time
		rsIOBay aoBay;						// Bay variable, saves time

		// Determine if there are ESCON or FICON ports attached to this cluster
		for (int b=ivIOBays.size()-1; b >= 0 && (bNeedESCON == false || bNeedFICON == false); b--)
		{
			aoBay = bay(b);
			for (int a=aoBay.ivAdapterCards.size()-1;
						a >= 0 && (bNeedESCON == false || bNeedFICON == false); a--)
			{
				// If this is not an ESCON/FICON adapter, move on
				if (aoBay.adapterCard(a) instanceof rsEsconAdapter)	// ESCON
				{
					bNeedESCON = true;
				}
				else
				if (aoBay.adapterCard(a) instanceof rsFCAdapter)			// FICON
				{
					aoFC = (rsFCAdapter) aoBay.adapterCard(a);
					for (int p=aoFC.numberOfFCPorts()-1; p >= 0; p--)
					{
						// Only a port that is FICON capable, FICON enabled and whose topology is
						// not 2 counts toward needing the FICON host.
						if (aoFC.fcPort(p).isFiconCapable() && aoFC.fcPort(p).isFiconEnabled() &&
							aoFC.fcPort(p).topology() != 2)
							bNeedFICON = true;
					}
				}
			}
		}
		// Check if special host needs to be created for ESCON Vols
		String strESCONName = rsInfoServer.getText("SA_ES9000");
		// The ESCON host is matched by its localized display name. If a host with that name
		// already exists, no new one is added. An existing ESCON host is never removed here.
		for (int h=ivHosts.size()-1; bNeedESCON == true && h >= 0; h--)
		{
			if (host(h).displayName().equals(strESCONName)) bNeedESCON = false;
		}
		// Check if special host needs to be created or deleted for FICON Vols
		String strFICONName = rsInfoServer.getText("SA_FC9000");
		// When s390AccessMode is 1, the FICON placeholder host is never looked up, deleted or
		// created.
		if (rlRules.s390AccessMode != 1)
		{
			for (int h=ivHosts.size()-1; h >= 0; h--)
			{
				if (host(h).displayName().equals(strFICONName))
				{
					if (bNeedFICON == true)
					{
						// Don't create it if it exists
						bNeedFICON = false;
					}
					else
					{
						// Delete it since it is not needed, but is present
						ivHosts.removeElementAt(h);
					}
					// Only the first matching FICON host is handled. Any other host with the same
					// display name stays in the list.
					break;
				}
			}
		}
		// Add special FICON or ESCON hosts (or both)
		if (bNeedESCON)
		{
			String strHostName = rsInfoServer.getText("SA_ES9000_b");
			createHost(rsInfoServer.getText("SA_ES9000"),strHostName,strHostName,(short)15,
						(short)4,(short)-1);
		}
		if (bNeedFICON && rlRules.s390AccessMode != 1)
		{
			String strHostName = rsInfoServer.getText("SA_FC9000_b");
			createHost(rsInfoServer.getText("SA_FC9000"),strHostName,strHostName,(short)15,
						(short)8,(short)-3);
		}
		// No errors reported from this routine
		return iRetCode;
	}
	// Add ANONYM host for interface
	private final synchronized int addDummyFCHosts()
	{
		boolean bNeedFCPorts = false;			// True if cluster has FC ports
		rsIOBay aoBay;							// IOBay variable, saves time
		int iRetCode = 0;				// Return code
		// Only needed if FC access mode is 1
		if (rlRules.fcAccessMode() != 1) return iRetCode;
		// Look for FC ports of any kind.  If they exist, FCHost and volset appears
		for (int b=ivIOBays.size()-1; b >= 0 && bNeedFCPorts == false; b--)
		{
			aoBay = bay(b);
			for (int a=aoBay.ivAdapterCards.size()-1;
					a >= 0 && bNeedFCPorts == false; a--)
				{
					// If this is not a FC adapter, move on
					if (aoBay.adapterCard(a) instanceof rsFCAdapter)	// any kind
					{
						bNeedFCPorts = true;
					}
				}
			}
			rsHostData aoAnonym = null;
			rsVolumeSet aoVolset = null;
			// If there are fc ports, make sure anonymous host is there
			if (bNeedFCPorts)
			{
				// Find anonymous host
				for (int h=numberOfHosts()-1; aoAnonym == null && h >= 0; h--)
					if (host(h).sResId == -2) aoAnonym = host(h);
				// If it does not exist, create it
				if (aoAnonym == null)
				{
					// Symbolic name is also the description of the host
					String strHostName = rsInfoServer.getText("SA_ANONYM_b");
					createHost(rsInfoServer.getText("SA_ANONYM"),strHostName,strHostName,(short)-1,
									(short)2,(short)-2);
				}
				// Now repeat for the VolSet
				for (int v=numberOfVolumeSets()-1; aoVolset == null && v >= 0; v--)
					if (volumeSet(v).sResId == -1) aoVolset = volumeSet(v);
				if (aoVolset == null)
				{
					aoVolset = new rsVolumeSet();
					aoVolset.strName = rsInfoServer.getText("SA_ANONYM");
					aoVolset.sResId = -1;
					aoVolset.ivHostIds.addElement(new Integer(-2));
					ivVolSets.addElement(aoVolset);
				}
				// Populate the volset
				aoVolset.ivVols.removeAllElements();
				for (int l=numberOfLSSs()-1; l >= 0; l--)
				{
					// Control units are skipped, and so are volumes whose type id is 1.
					if (lss(l) instanceof rsControlUnit) continue;
					rsLogicalSubSystem aoLSS = lss(l);
					for (int v=aoLSS.numberOfVolumes()-1; v >= 0; v--)
					{
						rsLogicalVolume aoVol = aoLSS.volume(v);
						if (aoVol.volumeType().typeId() != 1)
						{
							// address = 256 * lss num + volume num(bottom byte); stick in vector
							int iVolID = (aoLSS.logicalAddress() << 8) + aoVol.volumeNumber();
							aoVolset.ivVols.addElement(new Integer(iVolID));
						}
					}
				}
			}
			return iRetCode;
		}
	// Update FC/ESCON capability
	private final synchronized void updateFCCapability()
	{
		rsHostData aoHostData = null;
		int i;
		for (i = ivHosts.size() - 1; i >= 0; i--)
		{
			aoHostData = host(i);
			for(int j = rlRules.numberOfBusConfigs() - 1; j >= 0; j--)
				if (!rlRules.busConfig(j).isCustomType() &&
					aoHostData.hostType() == rlRules.busConfig(j).hostType())
				{
						// A host takes the capability of the first non-custom bus configuration
						// with a matching host type, searching from the end of the list. Hosts
						// with no match keep their current value.
						aoHostData.sCapability = rlRules.busConfig(j).sCapability;
						break;
				}
		}
	}
	// Create a local host
	private final synchronized void createHost(String strDisplayName,String strHostName,String strDesc,
												short sHostType,short sAttachType,short sResId)
	{
		// A null display name, for example from a text lookup with no result, means no host is
		// created.
		if (strDisplayName == null) return;
		// Create new host based on data entered and add it
		rsHostData aoRepara = new rsHostData();
		aoRepara.strHostName = strHostName;
		aoRepara.strDisplayName = strDisplayName;
		aoRepara.strDesc = strDesc;
		aoRepara.sType = sHostType;
		aoRepara.sAttach = sAttachType;
		aoRepara.sResId = sResId;
		ivHosts.addElement(aoRepara);
	}
	// Convert to a proper host name: strip everything starting from the first '.'
	//  and truncate the name to 29 characters
	private final String convertHostName(Vector avIDs,int iIndex)
	{
		return convertHostName((String) avIDs.elementAt(iIndex));
	}
	private final String convertHostName(String strNm)
	{
		// Everything from the first dot onward is dropped, and the result is cut to at most 29
		// characters. "server01.example" becomes "server01".
		int iMin = strNm.indexOf(".");
		if (iMin == -1) iMin = strNm.length();
		return strNm.substring(0,Math.min(iMin,29));
	}
	// Create hosts based on the hosts file
	private final synchronized void migrateHostsFile()
	{
		Vector avIDs = null;				// Host names read from the file
		Vector avTypes = null;				// Host types accompanying the list of hostnames
		ObjectInputStream ois;		// Input stream used to read file
		File oHostsFile = new File(strHostsFile);
		// Test for file existence
		if (!oHostsFile.exists()) return;
		// Read in hosts stored on hosts saved file
		logDebug("Attempting to migrate HostsFile.");
		try
		{
			ois = new ObjectInputStream(new FileInputStream(strHostsFile));
			// The file must hold two vectors in this order: names, then matching Short types at
			// the same indexes. Any read error aborts the migration and leaves the file as it is.
			avIDs = (Vector) ois.readObject();
			avTypes = (Vector) ois.readObject();
			ois.close();
		}
		catch (Exception eRetEx)
		{
			logError("Error reading Hosts File.",eRetEx.getMessage());
			return;
		}
		// Remove all IDs from hosts list already created
		logDebug("   - " + avIDs.size() + " entries read from HostsFile.");
		// The loop walks backwards so that removing entries keeps the lower indexes valid. Names
		// already present as hosts are dropped from both vectors together.
		for (int i=avIDs.size()-1; i >= 0; i--)
		{
			// Check for host existence
			for (int j=ivHosts.size()-1; j >= 0; j--)
			{
				if (convertHostName(avIDs,i).equals(host(j).displayName()))
				{
					avIDs.removeElementAt(i);
					avTypes.removeElementAt(i);
					break;
				}
			}
		}
		logDebug("   - " + avIDs.size() + " entries do not exist in SFOI.");
		// Build a set of action items representing the host actions
		if (avIDs.size() > 0)
		{
			// Clear out any existing actions
			clearActionList();
			// Now for each host id, a request is built to add a host
			for (int i=0; i < avIDs.size(); i++)
				addHost(convertHostName(avIDs,i),((Short) avTypes.elementAt(i)).shortValue(),
					(short)1,null,(String)avIDs.elementAt(i),null);
			// Pass these requests to NM library to process
			changeConfiguration(ivActionList,true,false,false,null,"server");
			// Pull out all with return 00 to reflect those "done"
			for (int i=avIDs.size()-1; i >= 0; i--)
			{
				// Only entries whose action succeeded are removed. Failed ones are written back so
				// a later update can retry them.
				if (actionResult(i) == successful)
				{
					avIDs.removeElementAt(i);
					avTypes.removeElementAt(i);
				}
			}
			// Clear out any existing actions
			clearActionList();
		}
		// If any ids remain, save them again
		if (avIDs.size() > 0)
		{
			logDebug("Migration unsuccessful.  " + avIDs.size() + " HostsFile entries remain.");
			try
			{
				ObjectOutputStream oos =
					new ObjectOutputStream(
						new FileOutputStream(strHostsFile));
				oos.writeObject(avIDs);
				oos.writeObject(avTypes);
				oos.close();
			}
			catch (Exception eRetEx)
			{
				logError("Error writing Hosts File.",eRetEx.getMessage());
			}
		} else
		{
			// Otherwise if no active file remains, just remove hosts file on disk
			logDebug("Migration successful.  HostsFile deleted.");
			// The file is deleted only when no entries remain, including the case where every name
			// already existed.
			oHostsFile.delete();
		}
	}
	// Scan through volume sets and hosts in loaded configuration to check for logical inconsistencies:
	//  volsets without hosts are removed, and fibre attached hosts without a volset are removed
	private final synchronized void cleanUpHostsAndVolumeSets()
	{
		rsHostData aoHost;					// Returned host object from loop (saves time)
		rsVolumeSet aoVolSet;				// Returned volset object from loop (saves time)
		Vector avIDs = null;					// Vector of IDs of all hosts with volsets
		int iFindID;						// Index of host id found within volset ids
		// Clear out any actions we may be doing
		clearActionList();
		// Collect host ids of all volume sets, remove volume sets without hosts
		avIDs = new Vector(16,16);
		for (int i=ivVolSets.size()-1; i >= 0; i--)
		{
			aoVolSet = (rsVolumeSet) ivVolSets.elementAt(i);
			if (aoVolSet.ivHostIds == null || aoVolSet.ivHostIds.size() == 0)
			{
				logDebug("Removing volume set without host (ID=" + aoVolSet.sResId + ").");
				// This volset ought to be removed
				removeVolumeSet(aoVolSet);
			} else
			{
				// Go through all host id's in this volset
				for (int j=aoVolSet.ivHostIds.size()-1; j >= 0; j--)
				{
					// Host ids are gathered only from volume sets that are kept. A host referenced
					// only by a removed volume set is therefore also removed.
					avIDs.addElement((Integer) aoVolSet.ivHostIds.elementAt(j));
				}
			}
		}
		// Now search through hosts.  Those fibre hosts that don't have a ID in list should be
		//  removed (they are removed as the search is conducted, rather than after it)
		for (int i=ivHosts.size()-1; i >= 0; i--)
		{
			aoHost = (rsHostData) ivHosts.elementAt(i);
			// If host is fibre attached, search through list of id's
			if (aoHost.isFibreAttached())
			{
				iFindID = -1;
				for (int j=avIDs.size()-1; j >= 0; j--)
					if(((Integer) avIDs.elementAt(j)).intValue() == aoHost.sResId)
					{
						iFindID = j;
						break;
					}
				if (iFindID < 0)
				{
					logDebug("Removing host without volume set (ID=" + aoHost.sResId + ", name='" +
							 aoHost.displayName() + "').");
					// This host must be removed - no volset pointing to it
					removeHost(aoHost.displayName());
				}
			}
		}
		// Finally, execute all actions we've added
		if (ivActionList.size() > 0)
			changeConfiguration(ivActionList,true,false,false,null,"server");
		// Clean up stuff
		clearActionList();
	}
	// Extract categories of objects that changed from the action list passed in.
	public final static int extractCategories(rsInfoVector avActionList,boolean abSuccessfulOnly)
	{
		int iRetCode = 0;				// Return code from routine
		rsActionItem aoActItem;			// Action to scan for category changes
		// Go through action list looking for changes
		for (int a=avActionList.size()-1; a >= 0; a--)
		{
			aoActItem = (rsActionItem) avActionList.elementAt(a);
			// When only successful actions count, any item with a nonzero return code adds no
			// category.
			if (abSuccessfulOnly && aoActItem.sReturnCode != 0) continue;
			// Each action order maps to the request bits to refresh afterward. Unlisted orders,
			// including 19 (print), add none.
			switch(aoActItem.iSetOrder)
			{
				case 1:
				case 2:
				case 4:
				case 5:
				case 6:
				case 10:
				case 11:
				case 20:
				case 21:
				case 22:
					iRetCode |= logical | physical;
					break;
				case 3:
					iRetCode |= logical | physical | rules;
					break;
				case 7:
					iRetCode |= users;
					break;
				case 8:
					iRetCode |= problems;
					break;
				case 9:
					iRetCode |= rules;
					break;
				case 12:
				case 13:
				case 14:
					iRetCode |= service;
					break;
				case 15:
				case 16:
					iRetCode |= service | clusters;
					break;
				case 17:
					iRetCode |= perfmon;
					break;
				case 18:
					iRetCode |= pavs;
					break;
			}
		}
		return iRetCode;
	}
	// Check if the request is a single statistics configuration action for a logical request
	public final boolean checkConfigReq(rsInfoVector avActionList,int iReqType)
	{
		boolean bConfigAllowed = false;				// Only allowed if this is a stats config action
		rsActionItem aoAct = null;				// Stats action item
		// Test for logical request type with a single action
		if (iReqType == logical && avActionList.size() == 1)
		{
			aoAct = (rsActionItem) avActionList.elementAt(0);
			if (aoAct.ivParms.size() == 2 &&
				aoAct.ivParms.elementAt(1) instanceof rsStatsConfig)
					bConfigAllowed = true;
		}
		return bConfigAllowed;
	}
	// Print configuration
	private final int printConfigToFile(rsInfoVector avActionList,boolean abDiagReq)
	{
		int iRetCode = torrivo.info.rsTorrivoNative.successful;
		ObjectOutputStream oos;		// File to send objects to
		Vector vMessageParms = null;			// Message parameters
		DateFormat df = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
		String strFileExt = null;
		
		// A diagnostic print request returns success without writing a file or setting a return
		// object.
		if(abDiagReq)
			return 0;

		// Initialize ordinary parameters
		rsActionItem aoActionItem = (rsActionItem)avActionList.elementAt(0);
		String strDate = null;
		String strSession = null;
		String strFileName = null;
		String strRequestType = null;

		// Check if the order set is for printing configuration
		if(aoActionItem.iSetOrder != 19)
		{
			iRetCode = torrivo.info.rsTorrivoNative.failed;
			logError("Invalid order received.  Expected print Configuration",null);
		} else
		{
			// Get the content object to write
			Object oContent = aoActionItem.ivParms.elementAt(0);
	        // Get Session
			strSession = (String)aoActionItem.ivParms.elementAt(1);
			// Get Table Name
			strRequestType = (String)aoActionItem.ivParms.elementAt(2);
			// Get Time/Date
			strDate = df.format(cal.getTime());
			// The extension is the date followed by the session, for example "20240115" plus "S1".
			// The file name is the print path, a dot, then this extension.
			strFileExt = strDate + strSession;
			strFileName = strPrintFile + '.' + strFileExt;
			logDebug("Print of " + strRequestType + " table requested by session " +
										strSession + ", writing data to file " + strFileName);
			// Build message parameters
	        vMessageParms = new Vector(2);
			vMessageParms.addElement(strRequestType);
			vMessageParms.addElement(strSession);
			// Open the file and write the object
			if (!isPlainFileSuffix(strSession))
			{
				iRetCode = torrivo.info.rsTorrivoNative.failed;
				logError("Invalid session name for " + strRequestType + " data file " + strFileName,
										strSession);
			} else
			try
			{
			    oos = new ObjectOutputStream(new FileOutputStream(strFileName));
				oos.writeObject(oContent);
				oos.close();
				logDebug("Write of " + strRequestType + " data to file " + strFileName +
										" completed for session " + strSession + ".");
			} catch(IOException ioe)
	        {
				iRetCode = torrivo.info.rsTorrivoNative.failed;
				logError("Error writing " + strRequestType + " data to file " + strFileName +
										" for session " + strSession, ioe.getMessage());
			}
			// Set the return object with the file extension
			aoActionItem.returnObject = strFileExt;
		}
		return iRetCode;
	}
	// Check that a text appended to a file name keeps the file in the same folder
	private static boolean isPlainFileSuffix(String strSuffix)
	{
		// Both '/' and the platform separator are checked, since on some platforms they differ.
		return strSuffix != null && strSuffix.indexOf('/') == -1 &&
				strSuffix.indexOf(File.separatorChar) == -1;
	}
	// <p>Log a Java exception
	public void logJavaException(String strFile,Throwable aoException)
	{
		String strExc = aoException.getClass().getName();
		String strMessage = aoException.getMessage();
		strExc = "NM Java exception "+strExc;
		if (strMessage != null) strExc = strExc + ": "+strMessage;
		if (strFile != null) strExc = strExc+"\n("+strFile+")";
		// Messages that contain a newline go through the long-entry form. With no logger, nothing
		// is recorded.
		if(logFile != null) logFile.addLongLogEntry((short)0,'E',strExc);
	}
	// <p>Log an error with optional additional text information
	public void logError(String strMain,String strAux)
	{
		// <p>Generate the error message
		String strError = "NM error: ";
		if(strMain != null)
		{
			strError += strMain;
			if(strAux != null)
				strError += "\n("+strAux+")";
		} else if(strAux != null)
		{
			strError += strAux;
		}
		// <p>Now log it
		if(logFile != null)
			if(strError.indexOf('\n') == -1)
				logFile.addLogEntry((short)0,'E',strError);
			else
				logFile.addLongLogEntry((short)0,'E',strError);
	}
	// <p>Debug entry
	public void logDebug(String strText)
	{
		String strMessage = "NM debug: " + strText;
		// <p>Log the debug message
		if(logFile != null)
			if(strMessage.indexOf('\n') == -1)
				logFile.addLogEntry((short)0,'I',strMessage);
			else
				logFile.addLongLogEntry((short)0,'I',strMessage);
	}
	// <p>Action logging
	public void logActionActivity(int iMessage,String strSession,String[] strpParms)
	{
		String strMessage;
		// <p>Process the session parameter, which is either truncated or padded, for display
		// by the activity viewer
		if(strSession.length() <= 12)
		{
			int iPad = 12-strSession.length();
			for(int iS=0;iS < iPad;iS++)
				strSession +=" ";
		}
		else
			strSession = strSession.substring(0,8)+"...";
		// <p>Finish the update message
		strMessage = " "+strSession+" "+
						rsInfoServer.getText("MSG_"+iMessage,(Object[])strpParms);
		// <p>Log the activity
		logFile.addLogEntry((short)1,'I',strMessage);
	}
	// <p>Change in SFOI table
	public void logSfoiActivity(int iMessage,int iOrder,int iReturn,int iK1,String[] strpParms)
	{
		String strMessage;
		// <p>Write the parameters into the parameter array.  These parms should always be in this order
		strpParms[0] = rsInfoServer.getText("SFOI_ORDER_"+iOrder);
		strpParms[1] = String.valueOf(iReturn);
		// <p>The return object is either the return code explanation, or free lock text if the code
		// is 4 and k1 is 8
		if(iReturn == 4 && iK1 == 8)
			strpParms[2] = rsInfoServer.getText("SFOI_RC_FREELOCK");
		else
			if((iReturn >= 0 && iReturn <= 58) || iReturn == 100 || iReturn == 200 ||
					iReturn == 2000 || iReturn == 9917 || iReturn == 9999)
				strpParms[2] = rsInfoServer.getText("SFOI_RC_"+(10000+iReturn));
			else
				strpParms[2] = rsInfoServer.getText("SFOI_RC_UNKNOWN");
		// <p>Get the message with the parms inserted
		strMessage = rsInfoServer.getText("MSG_"+iMessage,(Object[])strpParms);
		// <p>Now log it
		logFile.addLogEntry((short)1,'I',strMessage);
	}
}
