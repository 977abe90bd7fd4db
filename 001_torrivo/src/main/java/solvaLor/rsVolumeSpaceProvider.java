package solvaLor;

import java.util.Vector;

import torrivo.info.rsControlUnit;
import torrivo.info.rsDiskArray;
import torrivo.info.rsDiskDrawer;
import torrivo.info.rsDiskDriveModule;
import torrivo.info.rsDiskGroup;
import torrivo.info.rsDiskJbodGroup;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsLogicalRankCkd;
import torrivo.info.rsLogicalSubSystem;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsTorrivo;
import torrivo.info.rsSsaAdapter;
import torrivo.info.rsSsaLoop;
import torrivo.info.rsVolumeSet;
import torrivo.info.rsVolumeType;

public class rsVolumeSpaceProvider extends rsCliProvider{
	//constants
	private final int MAX_LCU_ID = 15;
	private final short iMAXRANKWIDTH = 8;
	private final short iMAXDISKGROUPID = 186;
	private final String LSS_NAME = "lss";
	private final String FB_VOLTYPE = "fb";
	private int      action;
	private boolean  bRefresh;
	//Cli
	private rsCliParser cli;
	private int[]  aiFormat;
	private String ssvr;
	private String strLssId;
	private String strRedundancy;
	private String strDg;
	private String strVsId;
	private String strVolType;
	private Vector vecVsIds;
	private Vector vecLssIds;
	private String strInterleaved;
	private rsCliListTable clt;
	private rsStorServices sts;
	private short sTrackForm;
	private short sStorType;
	private int   iCapIndex1  = 0;    //capacity index - for interleave volume, min disk cap
	private rsControlUnit cuLss;
	private boolean bLssExist;
	private boolean bInterleavedVol;
	private boolean bLongMsg =  false;
	//volume types available for interleaved volumes
	private static final rsVolumeType[] avt = new rsVolumeType[] {
	                                                              new rsVolumeType((short)4),
	                                                              new rsVolumeType((short)3),
	                                                              new rsVolumeType((short)2)
	                                                             };
	public static final String[] astrHeadTxt     = {
		rsCliUtility.getMsg("VS_HEAD0"),
		rsCliUtility.getMsg("VS_HEAD1"),
		rsCliUtility.getMsg("VS_HEAD2"),
		rsCliUtility.getMsg("VS_HEAD3"),
		rsCliUtility.getMsg("VS_HEAD4"),
		rsCliUtility.getMsg("VS_HEAD5"),
		rsCliUtility.getMsg("VS_HEAD6"),
		rsCliUtility.getMsg("VS_HEAD7"),
		rsCliUtility.getMsg("VS_HEAD8"),
		rsCliUtility.getMsg("VS_HEAD9"),
		rsCliUtility.getMsg("VS_HEAD10")
	};
	/**
	 * -1 widths let the table size the column; the others take at least the header length.
	 */
	public static final short[] asColWidth = { -1, 
	                                           -1,
		(short)Math.max(6, astrHeadTxt[2].length()),
		(short)Math.max(6, astrHeadTxt[3].length()),
		-1, 
		(short)Math.max(3, astrHeadTxt[5].length()),
		(short)3,
		-1, 
		(short)Math.max(4, astrHeadTxt[8].length()),
		(short)Math.max(10, astrHeadTxt[9].length()),
		-1
	};
	
	public static final short[] asColJust = {0, 0, 2, 2, 0, 2, 2, 0, 1, 1, 1};
	public static final String[] astrDefFmt = {
		"vs",
		"raid",
		"cap",
		"free",
		"on",
		"vols",
		"lss",
		"status",
		"fmt",
		"server",
		"ssid"
	};
	public static final String[] astrAltFmt = null;
	/**
	 * Indexes into astrDefFmt; fmt (8) is shown before on (4) and server and ssid are left out.
	 */
	public static final int[] aiDefaultFormat = {0, 1, 2, 3, 8, 4, 5, 6, 7};

	// Constructor
	public rsVolumeSpaceProvider(rsCliParser arg) throws rsCliException {
		cli = arg;
		action = cli.getAction();
		sts = null;
		ssvr = null;
		aiFormat = null;
		vecLssIds = null;
		vecVsIds = null;
		strLssId = null;
		strDg = null;
		strVsId = null;
		strVolType = null;
		sTrackForm = 0;
		strRedundancy = null;
		sStorType = 1;
		cuLss = null;
		bLssExist = false;
		bInterleavedVol = false;
		bLongMsg = false;
		strInterleaved = null;
		bRefresh = cli.isRefreshOn();
		//actions 5 and 3 (redefine) are not supported.
		if ((action==5)||(action==3)) {
			throw new rsCliException(105, cli.getActionText());
		}
		clt = new rsCliListTable(
		                         asColWidth, asColJust, astrHeadTxt, astrDefFmt, astrAltFmt, null);
		clt.setFormat(aiDefaultFormat);
	}
	
	public void shutdown(){
		if (sts!=null) {
			sts.shutdown();
			sts = null;
		}
	}
	
	/**
	 * Method, Set attributes to the provider
	 * 
	 * @param strKey   The key of the property to be set.
	 * @param strVal   The value of the property as a String.
	 * @return         0 if successful, else error code
	 */
	public int setProperty(String strKey, String strVal){
		// A null value is reported as an invalid value for the key.
		if(strVal == null){
			rsCliUtility.printError(126, "  ", strKey);
			return 126;
		}
		// Key = "ess" - Value = an ESS server address
		if (strKey.equalsIgnoreCase("ess")){
			if (rsStorServices.checkServerValue(strVal.trim())){
				rsCliUtility.printError(126, strVal, strKey);
				return 126;
			}
			ssvr = strVal;
		}
		//Key = "lss" - Value = LSS id list.
		else if (strKey.equalsIgnoreCase(LSS_NAME)){
			//only valid action create
			if (action != 2){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				vecLssIds = rsStorServices.getLssIdList(strVal);
				if (vecLssIds == null){
					rsCliUtility.printError(126, strVal, strKey);
					return 126;
				}else{
					// action is always 2 here, so this test never rejects; strVolType may also
					// still be null.
					if(vecLssIds.size()!=1&&action!=2&&strVolType.equalsIgnoreCase(FB_VOLTYPE)){
						rsCliUtility.printError(126, strVal, strKey);
						return 126;
					}
					else{
						strLssId = strVal;
					}
				}
			}
		}
		//Key = voltype - Value = { fb | as400 | as400u | 3380 | 3390 }.
		else if (strKey.equalsIgnoreCase("voltype")){
			//only valid action create
			if (action != 2){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				// Values are lower-cased; 3380 sets track form 1, 3390 sets 2, fb, as400 and
				// as400u keep 0.
				strVolType = strVal.toLowerCase();
				if(!strVolType.equalsIgnoreCase("fb")&&!strVolType.equalsIgnoreCase("as400")&&!strVolType.equalsIgnoreCase("as400u")){
					if(strVolType.equalsIgnoreCase("3380")){
						sTrackForm = 1;
					}else if(strVolType.equalsIgnoreCase("3390")){
						sTrackForm = 2;
					}
					else {
						rsCliUtility.printError(126, strVal, strKey);
						return 126;
					}
				}
			}
		}
		//Key = "redundancy" - Value = { raid5 | raid10 | nonraid }.
		else if (strKey.equalsIgnoreCase("redundancy")){
			//only valid action create
			if (action != 2){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				 strRedundancy = strVal.toLowerCase();
				 // Storage type codes: 1 RAID5, 2 JBOD (nonraid), 3 RAID10.
				 if (strRedundancy.equals("raid5")){
					 sStorType = 1;
				 }
				 else if (strRedundancy.equals("raid10")){
					 sStorType = 3;
				 }
				 else if (strRedundancy.equals("nonraid")){
					 sStorType = 2;
				 }
				 else {
					//not valid redundancy value
					 rsCliUtility.printError(126, strVal, strKey);
					 return 126;
				 }
			}
		}
		//Key = vs, the value identifies the VolSpace ids.
		else if (strKey.equalsIgnoreCase("vs")){
			//only valid action delete
			if (action != 4){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				vecVsIds =  rsStorServices.getVolSpaceIdList(strVal);
				if(vecVsIds==null){
					rsCliUtility.printError(126, strVal, strKey);
					return 126;
				}else{
					strVsId = strVal;
				}
			}
		}
		//Key = dg,          Value = a disk group number
		else if (strKey.equalsIgnoreCase("dg")){
			//only valid action create
			if (action != 2){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				boolean bInvalid = false;
				try{
					// Disk group numbers must lie in 0 to 185; non-numeric input is rejected too.
					if(Short.parseShort(strVal)<0||Short.parseShort(strVal)>=iMAXDISKGROUPID){
						bInvalid = true;
					}
				}catch(Exception e){
					bInvalid = true;
				}
				if(bInvalid){
					rsCliUtility.printError(126, strVal, strKey);
					return 126;
				}else{
					strDg = strVal;
				}
			}
		}
		// Key = "intervol" - Value = {enable | disable}
		else if (strKey.equalsIgnoreCase("intervol")){
			//only valid action create
			if (action != 2){
				rsCliUtility.printError(127, strKey);
				return 127;
			}else{
				strInterleaved = strVal.toLowerCase();
				if(strInterleaved.equals("enable")){
					bInterleavedVol = true;
				}else if(!strInterleaved.equals("disable")){
					 rsCliUtility.printError(126, strVal, strKey);
					 return 126;
				}			
			}
		}
		else if (strKey.equalsIgnoreCase("fmt")){
			aiFormat = clt.getFormatColumns(strVal);
			if (aiFormat == null || aiFormat.length == 0){
				rsCliUtility.printError(108, strVal, "-fmt");
				return 108;
			} else {
				clt.setFormat(aiFormat);
			}
		} else{
			// Invalid key for this class
			rsCliUtility.printError(125, strKey);
			return 125;
		}
		return 0;
	}
	/**
	 * PRE: If applicable, all keys should be set with values via the
	 *            setProperty function
	 * Method, perform the action of the command
	 * @return 0 if successful, else error code
	 */
	public int doAction(){
		int iRet = 0;
		// Create and delete need the ess server; missing values are all reported before returning.
		if(((action==2)||(action==4))&&ssvr==null){
			rsCliUtility.printError(124, "ess");
			iRet = 124;
		}
		//for create action
		if(action==2){
			//set default volume type if not set
			if(strVolType==null){
				// Stored in upper case while setProperty lower-cases; comparisons against it must
				// ignore case.
				strVolType = "FB";
			}
			//set default storage type if not set.
			if(strRedundancy==null){
				strRedundancy = "raid5";
			}
			// intervol together with FB is reported but keeps looking for further errors.
			if(strInterleaved!=null && strVolType.equalsIgnoreCase(FB_VOLTYPE)){
				  rsCliUtility.printError(112, "interleavedvol","voltype");
				  iRet = 112;
			}
			// FB with an LSS returns at once with 561.
			if(strLssId!=null && strVolType.equalsIgnoreCase(FB_VOLTYPE)){				
				rsCliUtility.printError(561);
				return 561;
			}
			if(strDg==null){
				rsCliUtility.printError(124, "dg");
				iRet = 124;
			}
			//lss need for CKD vols
			if(strLssId==null&&(strVolType.equals("3390")||strVolType.equals("3380"))){
				rsCliUtility.printError(124, LSS_NAME);
				iRet = 124;
			}			
		}
		//for action delete
		if(action==4){
			//set default if not set.
			if(strVolType==null){
				// For delete, -1 and 0 mark track format and storage type as unchanged.
				sTrackForm = -1; //no change
			}		
			//set default storage type if not set.
			if(strRedundancy==null){
				sStorType = 0; //no change
			}
			if(vecVsIds==null){
				rsCliUtility.printError(124, "vs");
				iRet = 124;
			}
			
		}
		if(iRet!=0) return iRet;
		try{
			sts = new rsStorServices(cli);
		}catch(rsCliException e){
			return e.getErrCode();	
		}
		switch(action){
			case 1:
				iRet = getVolumeSpace();
				break;
			case 2:
				// sTrackForm stays 0 for fb, as400 and as400u, which all take the FB path.
				if(sTrackForm==0)
					iRet = createFBVolumeSpace();
				else
					iRet = createCKDVolumeSpace();
				break;
			case 3:
				iRet = redefineVolumeSpace();
				break;
			case 4:
				iRet = deleteVolumeSpace();
				break;
			default:
				rsCliUtility.printError(105, cli.getActionText());
				iRet = 105;
				break;
		}
		// The services connection is closed after every action, whatever the result.
		shutdown();
		return iRet;
	}
	
	/**
	 * Method to list the volume space info from the storage server
	 * @return 0 if successful,
	 *        else failure 
	 */
	public int getVolumeSpace(){
		//local variables
		rsVolumeSpaceListEntry vsle = null;
		rsTorrivo sea = null;
		rsLogicalSubSystem lss = null;
		rsLogicalRank  lr = null;
		int iRet = 0;
		//get system configuration.
		if(bRefresh){ //refresh cache
			if((iRet = sts.getSConfig(ssvr, "", -1, bRefresh))!=0){
				return iRet;
			}
		}else{
			if((iRet = sts.getSConfig(ssvr, ""))!=0){ //normal list
				return iRet;
			}
		}
		//get server information.
		sea = sts.getInfo();
		rsInfoVector vecVsle = new rsInfoVector(16, 16);
		// Lists every logical rank of every LSS; the entries are sorted, so walking backwards does
		// not set the output order.
		for (int iLss=sea.numberOfLSSs()-1; iLss>=0; iLss--){
			lss = sea.lss(iLss);
			for(int iLr = lss.numberOfLogicalRanks()-1; iLr>=0; iLr--){
				lr = lss.logicalRank(iLr);
				vsle = new rsVolumeSpaceListEntry(sea.vpd(), lr, sts);
				vecVsle.addElement(vsle);
			}
		}
		rsCliUtility.printTrace("TRC_9310", 
		                           new String[]{""+vecVsle.size()});
		vecVsle.sort();
		clt.setList(vecVsle);
		//print list to CLI
		clt.printTable(cli.isNoHeadOn());
		return 0;
	}
	
	/**
	 * Method - create FB/DLY volume space.
	 * @return 0 if successful, else error code
	 */
	public int createFBVolumeSpace(){
		rsTorrivo sea = null;
		rsDiskGroup dg = null;
		rsVolumeSpaceData vsd = null;
		int iRet = 0;
		//get system configuration.
		if(bRefresh){ //refresh cache
			if((iRet = sts.getSConfig(ssvr, "", -1, bRefresh))!=0){
				return iRet;
			}
		}else{
			if((iRet = sts.getSConfig(ssvr, ""))!=0){ //normal list
				return iRet;
			}
		}
		//get server information.
		sea = sts.getInfo();
		//search disk group
		rsSsaLoop loop = null;
		boolean bFound = false;
		for(int iAdapter = 0; iAdapter<sea.numberOfDeviceAdapters(); iAdapter++){
			if(sea.deviceAdapter(iAdapter) instanceof rsSsaAdapter){
				rsSsaAdapter dlyAdapter = (rsSsaAdapter)sea.deviceAdapter(iAdapter);
				for(int iLoop = 0; iLoop <dlyAdapter.numberOfSsaLoops(); iLoop++){
					loop = dlyAdapter.ssaLoop(iLoop);
					// Stops after the first disk group whose id and cluster affinity both match;
					// later adapters are still walked.
					for(int iDg = 0; iDg<loop.numberOfDiskGroups()&&bFound!=true; iDg++){
						dg = loop.diskGroup(iDg);
						//find disk group with the same affinity as the adapter
						if(("dg"+strDg).equals(rsStorServices.mapDiskGroupToId(dg))
							&& dlyAdapter.clusterAffinity() == dg.affinity()){
							bFound = true;
							//set rsVolumeSpaceData
							if (dg instanceof rsDiskJbodGroup) {
								rsDiskJbodGroup dds = (rsDiskJbodGroup) dg;
								for (int inn = 0; inn < dds.numberOfItems(); inn++) {
									rsLogicalRank lr = dds.item(inn).logicalRank();
									// The last JBOD disk without a rank or with an FB rank is
									// used.
									if ((lr == null) || lr.trackFormat() == 0) {
										vsd = new rsVolumeSpaceData(dg, (short)inn);                //jbod disk
									}
								}
							}
							else if (!(dg instanceof rsDiskArray) || (((rsDiskArray) dg).logicalRank().trackFormat() == 0)) {
								vsd = new rsVolumeSpaceData(dg, (short)0);
							}
							if (vsd != null) {
								//for possible errors
								if((iRet = checkFBStateChanged(vsd))!=0){
									return iRet;
								}
								//perform action
								if((iRet = perform(sea, vsd))!=0){
									return iRet;
								}
							}else{
								rsCliUtility.printError(547, "dg"+strDg);
								iRet = 547;
							}
						}
					}
				}
			}
		}//end loops for adapter
		if(!bFound){
			rsCliUtility.printError(534, "dg"+strDg);
			iRet = 534;
		}
		return iRet;
	}
	
	/**
	 * Method - create CKD volume space.
	 * @return 0 if successful, else error code
	 */
	public int createCKDVolumeSpace(){
		rsTorrivo sea = null;
		rsDiskGroup dg = null;
		rsVolumeSpaceData vsd = null;
		int iRet = 0;
		rsSsaAdapter ssa = null;
		rsSsaAdapter ssaTemp = null;
		rsSsaLoop loop = null;
		boolean bFound = false;		
		//get system configuration.
		if(bRefresh){ //refresh cache
			if((iRet = sts.getSConfig(ssvr, "", -1, bRefresh))!=0){
				return iRet;
			}
		}else{
			if((iRet = sts.getSConfig(ssvr, ""))!=0){ //normal list
				return iRet;
			}
		}
		//get server information.
		sea = sts.getInfo();
		//search disk group
		rsLogicalSubSystem lss = sts.mapIdToLss((String)vecLssIds.lastElement());		
		if(lss!=null && lss instanceof rsControlUnit){
			cuLss = (rsControlUnit)lss;
			ssa = cuLss.ssaAdapter();
		}	
		if(cuLss!=null){
			ssaTemp = ssa;
			for(int iLoop = 0; iLoop <ssa.numberOfSsaLoops(); iLoop++){
				loop = ssa.ssaLoop(iLoop);
				for(int iDg = 0; iDg<loop.numberOfDiskGroups()&&bFound!=true; iDg++){
					dg = loop.diskGroup(iDg);
					//find disk group with the same affinity as the adapter
					if(("dg"+strDg).equals(rsStorServices.mapDiskGroupToId(dg))
						&& ssaTemp.clusterAffinity() == dg.affinity()){
						bFound = true;
						//set rsVolumeSpaceData
						if (dg instanceof rsDiskJbodGroup) {
							rsDiskJbodGroup dds = (rsDiskJbodGroup) dg;
							for (int inn = 0; inn < dds.numberOfItems(); inn++) {
								rsLogicalRank lr = dds.item(inn).logicalRank();
								// A JBOD disk is chosen if free or its rank belongs to this LSS;
								// the last such disk wins.
								if ((lr == null) || cuLss.logicalAddress()==lr.owner().logicalAddress()) {
									vsd = new rsVolumeSpaceData(dg, (short)inn);                //jbod disk
								}
							}
						}
						else if (!(dg instanceof rsDiskArray) || ((cuLss.logicalAddress()==((rsDiskArray) dg).logicalRank().owner().logicalAddress()))) {
							vsd = new rsVolumeSpaceData(dg, (short)0);
						}
						if (vsd != null) { 
							//for possible errors
							if((iRet = checkCKDStateChanged(vsd))!=0){
								return iRet;
							}
							//perform action
							if((iRet = perform(sea, vsd))!=0){
								return iRet;
							}
						}else{
							rsCliUtility.printError(547, "dg"+strDg);
							iRet = 547;
						}
					}
				}
			}
		}else{
			// Prints 513 but returns 534, and a 534 for the disk group follows because nothing was
			// searched.
			rsCliUtility.printError(513, strLssId);
			iRet = 534;
		}		
		if(!bFound){
			rsCliUtility.printError(534, "dg"+strDg);
			iRet = 534;
		}
		return iRet;
	}
	
	/**
	 * Method - delete existing volume space.
	 * @return 0 if successful, else error code
	 */
	public int deleteVolumeSpace(){
		rsTorrivo sea = null;
		rsVolumeSpaceData vsd = null;
		int iRet = 0;
		//get system configuration.
		if((iRet = sts.getSConfig(ssvr, ""))!=0){ //normal list
			return iRet;
		}
		//get server information.
		sea = sts.getInfo();
		rsLogicalRank  lr = null;
		rsLogicalSubSystem lss = null;
		for (int iLss = sea.numberOfLSSs()-1; iLss>=0; iLss--){
			lss = sea.lss(iLss);
			for(int iLr = lss.numberOfLogicalRanks()-1; iLr>=0; iLr--){
				lr = lss.logicalRank(iLr);	
				// vecVsIds holds volume space ids; each matching rank gets its own vsd with disk
				// index 0.
				if(vecVsIds.contains(rsStorServices.mapVolSpaceToId(lr))){
					vsd = new rsVolumeSpaceData(lr.diskGroup(), (short)0);
					// Track format 0 is FB, anything else CKD, which selects the state check.
					if(lr.trackFormat()==0&&(iRet= checkFBStateChanged(vsd))!=0){
						return iRet;
					}
					if(lr.trackFormat()!=0&&(iRet= checkCKDStateChanged(vsd))!=0){
						return iRet;
					}
					if(vsd!=null){
						//everything ok and collect the actions now.
						performCheck(sea, vsd);
					}else{
						rsCliUtility.printError(514, 
												 rsStorServices.mapVolSpaceToId(lr));
						iRet = 514;
					}
				}
			}
		}
		// All matching ranks are collected first and sent in one setConfig call.
		if(sea.getActionList().size()<=0){
			rsCliUtility.printError(539);
			return 539;
		}
		//perform action.
	 	if(bLongMsg) rsCliUtility.printTrace("TRC_9340");
		iRet = sts.setConfig(65536, sea.getActionList());
		if(iRet!=0){
			return iRet;
		}
		iRet = sts.getResponse().responseCode();		
        if(iRet!=0){
        	rsCliUtility.printError(610, Integer.toString(iRet));
        	return 610;
        }    
		return iRet;
	}
	
	/**
	 * Method - Not support at this time.
	 * @return 0
	 */
	public int redefineVolumeSpace(){
		return 0;
	}
	
	/**
	 *  Method - determine the minimal disk capacity index for interleaved volumes
	 *  @param  vsd rsVolumeSpaceData
	 */
	public void setInterleaved(rsVolumeSpaceData vsd){
		// Modification 0 or 2, or any non-RAID5 type, clears the interleave type; otherwise the
		// smallest DDM capacity index is kept in iCapIndex1.
		short sModification = vsd.modification();
		rsDiskGroup dg      = null;
		int   iSpareIndex   = 0;
		int   iMinCap       = 4;
		int   iCapIndex     = 4;
		dg = vsd.groupElement();			    		
		if ((sModification == 0)
		||  (sModification == 2)
		||  (vsd.sStorType != 1)   // not RAID5
		)
		{
			vsd.vtInterleaved = null;
		}		    		
		else                   
		{
			int iTrackFormat = vsd.sTrackFormat-1;
			for (int l=dg.numberOfDdms()-1; l>=0; l--)
			{
				// Capacity bands: above 71 gives 4, above 35 gives 3, above 17 gives 2, above 8
				// gives 1, else 0; for example 36.4 gives index 3.
				if (vsd.groupElement().ddm(l).capacity() > 71.0)
				{
					iCapIndex   =  4;
				}
				else if (vsd.groupElement().ddm(l).capacity() > 35.0)
				{
					iCapIndex   =  3;
				}
				else if (vsd.groupElement().ddm(l).capacity() > 17.0)
				{
					iCapIndex   =  2;
				}
				else if (vsd.groupElement().ddm(l).capacity() > 8.0)
				{
					iCapIndex   =  1;
				}
				else
				{
					iCapIndex   =  0;
				}
				if(iCapIndex<iMinCap){
					iMinCap = iCapIndex;            // save min cap index
				}
			} // end for each Ddm ...
			if(groupNeedsSpare(vsd)){
					iSpareIndex = 0;
			}
			iCapIndex1        = iMinCap;
		}
	}
	
	/**
	 * Derives vsd.sTrackFormat from its storage type: -1 means no change, 0 is FB, 1 and 2 are
	 * 3380 and 3390.
	 */
	public void setTrackFormat(rsVolumeSpaceData vsd){
		switch (vsd.sStorType)
		{
		case 0:
			vsd.sTrackFormat = -1;                // no change
			break;
		case 1:
		case 3:
		case 4:
			// For CKD on RAID, an invalid track format falls back to the original one if it was
			// RAID, otherwise to 3390 (2).
			if (strVolType.equalsIgnoreCase("fb"))
				vsd.sTrackFormat = 0;
			else
				if ((vsd.sTrackFormat != 1) &&
				(vsd.sTrackFormat != 2))
				{
					if (vsd.original(0).bRaidType)
						vsd.sTrackFormat = vsd.original(0).sTrackFormat;
					else
						vsd.sTrackFormat = 2;
				}
			break;
		// JBOD keeps the original track format only if the disk was already JBOD; otherwise -1
		// marks the format as not applicable.
		case 2:     // JBOD
			if (strVolType.equalsIgnoreCase("fb"))
			{
				if ((vsd.sTrackFormat != 0) &&
				vsd.sTrackFormat != -1)
					if (vsd.original(0).sStorType == 2)
						vsd.sTrackFormat = vsd.original(0).sTrackFormat;
					else
						vsd.sTrackFormat = -1;
				else
					if ((vsd.sTrackFormat != -1) &&
					(vsd.sTrackFormat != 1) &&
					(vsd.sTrackFormat != 2))
						if (vsd.original(0).sStorType == 2)
							vsd.sTrackFormat = vsd.original(0).sTrackFormat;
						else
							vsd.sTrackFormat = -1;
			}
			break;
		default:
			// just in case...
			break;
		}                           // end switch (sStorType)
	}
	
	/**
	 * Method,
	 * @param   vsd Reference to the Volume Space data connected to 
	 *          the Logical Rank and Disk Group 
	 * @return  Reference to the Volume Space data with the modified
	 *          Storage Type.
	 */
	private rsVolumeSpaceData switchStorageType(rsVolumeSpaceData vsd){
		// Mutates and returns the same object passed in.
		// Effective JBOD becomes the requested RAID type on disk index 0, restoring the original
		// format if it was already that type.
		if (vsd.sStorType == 2)      // JBOD
		{
			vsd.sStorType  = sStorType;
			vsd.sDiskIndex = 0;                              // no JBOD disk
			if (vsd.original(0).sStorType == sStorType)     // was already that one before  
				vsd.sTrackFormat  = vsd.original(0).sTrackFormat;              
			else                                            // new
			{
				// track format value does not apply
				vsd.sTrackFormat  =  0;              
			}
		}
		else // not JBOD
		{
			// Not JBOD now: restore the original JBOD state if there was one, else convert to JBOD
			// with format -1.
			if (vsd.original(0).sStorType == 2) // was JBOD
			{
				vsd.sStorType     = vsd.original(0).sStorType; 
				vsd.sTrackFormat  = vsd.original(0).sTrackFormat;
				vsd.sDiskIndex    = vsd.original(0).sDiskIndex;
			}
			else // was not JBOD, now JBOD
			{
				vsd.sStorType     = 2;
				// track format value does not apply
				vsd.sTrackFormat  = -1;
				vsd.sDiskIndex    = 0;
			}
		}
		return vsd;
	}
	
	/**
	 * Validates the requested FB change against the group and updates vsd's effective storage type
	 * and track format; returns 0 or the printed error code.
	 */
	public int checkFBStateChanged(rsVolumeSpaceData vsd){
		rsDiskJbodGroup dgjbod = null;
		rsDiskGroup dg = null;
		boolean bFound = false;
		int iRet = 0;
		// change from JBOD to another storage type
		if (sStorType != 2 &&
			vsd.original(0).sStorType == 2 &&
			vsd.sStorType == 2)
		{
			dgjbod = (rsDiskJbodGroup) vsd.groupElement();
			for (int i=dgjbod.numberOfItems()-1; i>=0 && !bFound; i--)
			{
				// a CKD rank on a JBOD disk
				if (dgjbod.item(i).logicalRank() != null && dgjbod.item(i).logicalRank() instanceof rsLogicalRankCkd)
					bFound = true;
			}
			if(bFound){
				rsCliUtility.printError(535);
				return 535;
			}
		}		
		// to RAID5 from another storage type
		if(sStorType==1
			&& vsd.original(0).sStorType!=1
			&& vsd.sStorType!=1){				
			int numOfDdms = 0;
			dg = vsd.groupElement();
			// A RAID5 array needs 8 DDMs; a 7 DDM group without unavailable disks counts as 8, and
			// a 6 DDM group only with a free rank site and a matching spare.
			if (dg.numberOfDdms()!=8)
			{
				// 7 DDMs with an unavailable disk while spares exist is reported as 536.
				if (dg.numberOfDdms()==7 && !dg.unavailableDiskExists())
					numOfDdms = 8;
				else if (dg.numberOfDdms()==7 && dg.unavailableDiskExists() &&
						dg.owner().numberOfSpareDisks() > 0)
				{
					rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
					return 536;
				}
				else if (
						numberOfSparesInDiskGroup(dg)==2 &&
						dg.owner().numberOfSpareDisks()==2  &&
						dg.owner().numberOfFreeRankSites()==0
				)
				{
					rsCliUtility.printError(537, rsStorServices.mapDiskGroupToId(dg));                        
					return 537;
				}
				else if (dg.owner().numberOfFreeRankSites()>0 &&		// check for free rank sites
					dg.numberOfDdms()==6 && !dg.unavailableDiskExists()
				)
				{
					// check capacity of disks for matching spare
					if (equalsCapacityToSpare(dg))
						numOfDdms = 8;
					else
					{
						rsCliUtility.printError(537, rsStorServices.mapDiskGroupToId(dg));                        
						return 537;
					}
				}
				else // no free rank sites or unavailable disks exist
				{
					// Prints 538 but returns 537.
					rsCliUtility.printError(538, rsStorServices.mapDiskGroupToId(dg));                        
					return 537;
				}                            
				if (numOfDdms!=8)
				{
					rsCliUtility.printError(539);                        
					return 539;
				}
			} 
		}
		// to RAID10 from another storage type
		if(sStorType==3
			&& vsd.original(0).sStorType!=3
			&& vsd.sStorType!=3){				
			int numOfDdms = 0;
			dg = vsd.groupElement();
			// RAID10 accepts 8 DDMs, or at least 6 when no disk is unavailable.
			if (dg.numberOfDdms()==8 || (dg.numberOfDdms()>=6 && !dg.unavailableDiskExists())) 
				numOfDdms = 8;
			else if (dg.numberOfDdms()>=6 && dg.unavailableDiskExists() &&
					dg.owner().numberOfSpareDisks() > 0)
			{
				rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
				return 536;
			}
			else // too few disks or unavailable disks exist
			{
				rsCliUtility.printError(538, rsStorServices.mapDiskGroupToId(dg));                        
				return 537;
			}                            
			if (numOfDdms!=8)
			{
				rsCliUtility.printError(539);                        
				return 539;
			}
		}
		// convert to JBOD
		if (sStorType==2
			&& vsd.original(0).sStorType!=2
			&& vsd.sStorType!=2)
		{
			dg = vsd.groupElement();
			if (dg.unavailableDiskExists() )
			{
				rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
				return 536;
			}
			// iRet is still 0 here, so this branch is never taken.
			if (iRet!=0)     // error
			{
				rsCliUtility.printError(539);            
				return 539;
			}
		}
		// Only warns that volumes remain on an unchanged, previously defined rank; it does not
		// stop the change.
		if(vsd.original(0).sStorType!=0												//was not undefined before								
			&& vsd.original(0).sStorType==vsd.sStorType							//is again the same type
			&& vsd.original(0).sTrackFormat==vsd.sTrackFormat)					//is same track format now
		{
			if((sStorType!=vsd.sStorType)
				|| this.sTrackForm!=vsd.sTrackFormat)						//if anything has changed within the state
			{
				rsLogicalRank lr = vsd.logicalRank();
				if (lr != null)
				{
					if (lr.numberOfVolumes()>0)
					{
						// volumes still exist
						rsCliUtility.printTrace("TRC_9339", 
						                        new String[]{rsStorServices.mapDiskGroupToId(vsd.groupElement())});						
					}
				}
			}
		}
		// JBOD to RAID and RAID to JBOD go through switchStorageType because disk index and track
		// format must be reset; RAID to RAID only changes the type.
		if (sStorType!=vsd.sStorType) 
		{
			// change between JBOD and RAID
			if (vsd.sStorType==2 ||      // effective...
				sStorType==2)          // this...
			{
				setTrackFormat(switchStorageType(vsd));
			}
			else
			{                    
				vsd.sStorType   = sStorType;  
				setTrackFormat(vsd);
			}
		}
		else
		{
			// Same storage type: the requested track format replaces the effective one when a
			// voltype was given.
			if(strVolType!=null)
			{ 				
					// check the mode - we have to convert in this case
					if (sTrackForm != vsd.sTrackFormat)
						vsd.sTrackFormat   = sTrackForm;
			}
		}
		return 0;	
	}
	
	/**
	 * CKD variant of the state check; also settles the interleaved volume type for the requested
	 * LSS and track format.
	 */
	public int checkCKDStateChanged(rsVolumeSpaceData vsd){
		rsLogicalRank lr = null;
		rsDiskJbodGroup dgjbod = null;
		rsDiskGroup dg = null;
		boolean bFound = false;
		int iRet = 0;
		rsVolumeType vtInterleaved = null;
		
		// change from JBOD to another storage type
		if (sStorType != 2 &&
			vsd.original(0).sStorType == 2 &&
			vsd.sStorType == 2)
		{
			dgjbod = (rsDiskJbodGroup) vsd.groupElement();
			for (int i=dgjbod.numberOfItems()-1; i>=0 && !bFound; i--)
			{
				lr = dgjbod.item(i).logicalRank();
				// a non-CKD rank, or a rank while the LSS exists
				if (lr != null
					&& (!(lr instanceof rsLogicalRankCkd) || sts.mapIdToLss(strLssId) != null))
					bFound = true;
			}
			if (bFound)
			{
				if(!(lr instanceof rsLogicalRankCkd)){                    
					rsCliUtility.printError(538, new String[]{rsStorServices.mapDiskGroupToId(vsd.groupElement())});
					return 537;
				}
				if(sts.mapIdToLss(strLssId) != null){
					rsCliUtility.printError(538, new String[]{rsStorServices.mapDiskGroupToId(vsd.groupElement())});
					return 537;
				}				
				
			}
		}        
		
		// The mode change branch applies only when the rank was and still is RAID5 and the
		// requested track format differs from both current and original.
		if(
			(sStorType==1									// to RAID5 as new storage type
				&& vsd.original(0).sStorType!=1				// was not RAID5 before
				&& vsd.sStorType!=1)
			||                                                              // OR
			(this.sTrackForm!=vsd.sTrackFormat)											// mode change to..	
				&& this.sTrackForm!=vsd.original(0).sTrackFormat				// was not originally this mode
				&& vsd.original(0).sStorType==1				// was RAID5 before
				&& vsd.sStorType==1							// RAID5 as effective now	
		)
		{
			int numOfDdms = 0;
			dg = vsd.groupElement();
			if (dg.numberOfDdms()!=8)
			{
				if (dg.numberOfDdms()==7 && !dg.unavailableDiskExists())
					numOfDdms = 8;
				else if (dg.numberOfDdms()==7 && dg.unavailableDiskExists() &&
						dg.owner().numberOfSpareDisks() > 0)
				{
					rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
					return 536;
				}
				else if (
						numberOfSparesInDiskGroup(dg)==2 &&
						dg.owner().numberOfSpareDisks()==2  &&
						dg.owner().numberOfFreeRankSites()==0
				)
				{
					rsCliUtility.printError(537, rsStorServices.mapDiskGroupToId(dg));                        
					return 537;
				}
				else if (dg.owner().numberOfFreeRankSites()>0 &&		// check for free rank sites
					dg.numberOfDdms()==6 && !dg.unavailableDiskExists()
				)
				{
					// check capacity of disks for matching spare
					if (equalsCapacityToSpare(dg))
						numOfDdms = 8;
					else
					{
						rsCliUtility.printError(537, rsStorServices.mapDiskGroupToId(dg));                        
						return 537;
					}
				}
				else // no free rank sites or unavailable disks exist
				{
					rsCliUtility.printError(538, rsStorServices.mapDiskGroupToId(dg));                        
					return 537;
				}                            
				if (numOfDdms!=8) 
				{
					rsCliUtility.printError(539);                        
					return 539;
				}
			}
		} // end if RAID5 to RAID5 or mode change
	
		// to RAID10 as new storage type or mode change
		if(
			(sStorType==3									// to RAID10 as new storage type
				&& vsd.original(0).sStorType!=3				// was not RAID10 before
				&& vsd.sStorType!=3)
			||                                                              // OR
			(this.sTrackForm!=vsd.sTrackFormat)											// mode change to..	
				&& this.sTrackForm!=vsd.original(0).sTrackFormat				// was not originally this mode
				&& vsd.original(0).sStorType==3				// was RAID10 before
				&& vsd.sStorType==3							// RAID10 as effective now	
		)
		{
			int numOfDdms = 0;
			dg = vsd.groupElement();
			if (dg.numberOfDdms()==8 || (dg.numberOfDdms() >= 6 && !dg.unavailableDiskExists()))
			{
				numOfDdms = 8;
			}
			else if (dg.numberOfDdms() >= 6 && dg.unavailableDiskExists() &&
					dg.owner().numberOfSpareDisks() > 0)
			{
				rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
				return 536;
			}				
			else // too few disks or unavailable disks exist
			{
				rsCliUtility.printError(538, rsStorServices.mapDiskGroupToId(dg));                        
				return 537;
			}                            
			if (numOfDdms!=8) 
			{
				rsCliUtility.printError(539);                        
				return 539;
			}
		} // end if RAID10 to RAID10 or mode change
		
		// convert to JBOD
		if (sStorType==2
			&& vsd.original(0).sStorType!=2
			&& vsd.sStorType!=2)
		{
			dg = vsd.groupElement();
			if (dg.unavailableDiskExists() )
			{
				rsCliUtility.printError(536, rsStorServices.mapDiskGroupToId(dg));                        
				return 536;
			}
			if (iRet!=0)     // error
			{
				rsCliUtility.printError(539);            
				return 539;
			}
		}
		
		if (vsd.original(0).sStorType!=0 							//was not unassigned before         
			&& vsd.original(0).sStorType==vsd.sStorType							//is again the same type
			&& vsd.original(0).sTrackFormat==vsd.sTrackFormat				//is same track format now
			&& (sStorType!=vsd.sStorType || this.sTrackForm!=vsd.sTrackFormat)	// AND we would like to change it now
		)         
		{
			rsLogicalRank lre = vsd.logicalRank();
			if (lre != null)
			{
				if (lre.numberOfVolumes()>0)
				{
					// volumes still exist
					rsCliUtility.printTrace("TRC_9339", 
					                        new String[]{rsStorServices.mapDiskGroupToId(vsd.groupElement())});						
				}
			}
			if (iRet!=0)
			{
				rsCliUtility.printError(539);
				return 539;
			}
		}
		
		// Reached with the effective type still unchanged from the original; switching resets
		// vtInterleaved before the interleave index is recomputed.
		if (sStorType != vsd.sStorType)
		{
			// change between JBOD and RAID
			if (vsd.sStorType==2 ||      // effective...
				sStorType==2          // this...
			)
			{
				vsd.vtInterleaved = null;              // reset
				vsd = switchStorageType(vsd);
				setTrackFormat(vsd);
				setInterleaved(vsd);
			}
			else
			{                    
				vsd.sStorType   = sStorType;  
				vsd.vtInterleaved = null;    // reset
				setTrackFormat(vsd);
				setInterleaved(vsd);
			}		   
		}
		// Runs after any storage type switch, so a track format reset by setTrackFormat is
		// overridden by the requested 3380/3390 mode.
		if(this.sTrackForm!= vsd.sTrackFormat) // check the mode - we have to convert in this case
		{
			vsd.sTrackFormat   = this.sTrackForm;
			setInterleaved(vsd);					    		
		}					
		// Interleaved volume types apply only to RAID5 (storage type 1) ranks.
		if (bInterleavedVol && vsd.sStorType==1)
		{
			// see what we have selected
			int iModIndex = this.sTrackForm;
			if (iModIndex>0)
			{
				// we have selected something specific
				if (vsd.sTrackFormat==2) vtInterleaved = avt[iModIndex-1];
				if (vsd.sTrackFormat==1) vtInterleaved = avt[iModIndex];
				// A change to a different interleaved type on a mode index above 1 is checked
				// against the unused devices of the LSS before vtInterleaved is updated.
				if ( (vsd.vtInterleaved!=vtInterleaved) && (iModIndex>1) )
				{
					// find out, if group needs spare
					int iSpareIndex;
					if ( groupNeedsSpare(vsd) )
					{
						iSpareIndex = 0;
					}
					else iSpareIndex = 1;
					
					int iTrackIndex   = vsd.sTrackFormat-1;
					int iInterVolType = vtInterleaved.typeId()-2;
					short sIntVol     = rsVolumeType.
							asInterVols[iSpareIndex][iCapIndex1][iTrackIndex][iInterVolType];
					// Devices left on the LSS after the interleaved volumes; too few is reported
					// as 537.
					int iDevLeft      = cuLss.unusedDevices() - sIntVol;
					if (iDevLeft < 0)
					{
						rsCliUtility.printError(537, rsStorServices.mapDiskGroupToId(vsd.groupElement()));                        
						return 537;
					}
				}
				vsd.vtInterleaved = vtInterleaved;
			} // end if (interleaved=yes)
			else vsd.vtInterleaved = null;        
		}
		
		return 0;
	}
	
	/**
	 * Method, collect the actions for the volume space data without sending them.
	 * @param torrivo
	 * @param vsd
	 */
	public void performCheck(rsTorrivo torrivo, rsVolumeSpaceData vsd){
		//local variables
		int iRet = 0;
		Vector vecRanks = new Vector(8, 8);
		if(this.action==4||this.action==3){
			short modification = vsd.modification();
			// undefine or redefine requested
			if (modification==2 ||
			modification==3 )
			{
				removeLuns(torrivo, vsd, vecRanks);                                    
			}				
		}
		// adapt volumes on this rank (reduce vol set) before the rank is removed
		reduceVolSets(torrivo, vecRanks);
		torrivo.numberOfActions();
		// check if we have undefines, redefines or a jbod disk removed
		if (action==4 
			&& vsd.modification()==2) 
		{
			iRet = undefineAction(torrivo, vsd, iRet);
		}
		if (action==3 
			&& vsd.modification()==3)
		{
			iRet = redefineAction(torrivo, vsd, iRet);
		}
		//action on JBOD
		if (action == 2 ||
			action == 4) 
		{
			short modification = vsd.modification();
			if (modification != 0 &&
			    modification != 3 ) 
			{
					iRet = jbodAction(torrivo, vsd, iRet);
			}
		}
		if (action == 2)
		{
			short modification = vsd.modification();
			if (modification == 1 ||
			    modification == 4 )   
			{
				defineAction(torrivo, vsd, iRet);
			}
		}
		
	}
	
	/**
	 * Method, everything ok and perform action now.
	 * @param torrivo
	 * @param vsd
	 * @return 0 means successfully else non zero error code.
	 */
	public int perform(rsTorrivo torrivo, rsVolumeSpaceData vsd){
		//local variables
		int iRet = 0;
		 Vector vecRanks = new Vector(8, 8);
		 //clear action list.
		 torrivo.clearActionList();
		//remove all LUNs for this disk drive
		if(this.action==4||this.action==3){
			short modification = vsd.modification();
			// undefine or redefine requested
			if (modification==2 ||
			modification==3 )
			{
				removeLuns(torrivo, vsd, vecRanks);                                    
			}				
		}
		// adapt volumes on this rank (reduce vol set) before the rank is removed
		reduceVolSets(torrivo, vecRanks);
		torrivo.numberOfActions();
		// check if we have undefines, redefines or a jbod disk removed
		if (action==4 
			&& vsd.modification()==2) 
		{
			iRet = undefineAction(torrivo, vsd, iRet);
		}
		if (action==3 
			&& vsd.modification()==3)
		{
			iRet = redefineAction(torrivo, vsd, iRet);
		}
		//action on JBOD
		if (action == 2 ||
			action == 4) 
		{
			short modification = vsd.modification();
			if (modification != 0 &&
			    modification != 3 ) 
			{
					iRet = jbodAction(torrivo, vsd, iRet);
			}
		}
		if (action == 2 )
		{
			short modification = vsd.modification();
			if (modification == 1 ||
			    modification == 4 )   
			{
				defineAction(torrivo, vsd, iRet);
			}
		}
		// An empty action list means nothing changed and is reported as 539.
		if(torrivo.getActionList().size()<=0){
			rsCliUtility.printError(539);
			return 539;
		}
	 	if(bLongMsg) rsCliUtility.printTrace("TRC_9340");
		// A successful send can still fail on the server; its response code is then reported as
		// 610.
		iRet = sts.setConfig(65536, torrivo.getActionList());
		if(iRet!=0){
			return iRet;
		}		

		iRet = sts.getResponse().responseCode();		
        if(iRet!=0){
        	rsCliUtility.printError(610, Integer.toString(iRet));
        	return 610;
        }    
		return iRet;
	}
	
	/**
	 * Method, remove the LUNs of the ranks of the disk group.
	 * @param torrivo
	 * @param vsd
	 * @param vecRanks
	 */
	private void removeLuns(rsTorrivo torrivo, rsVolumeSpaceData vsd, Vector vecRanks){
		rsLogicalRank lr = null;
		rsDiskGroup dg = vsd.groupElement();
		//--- get all ranks for this drive
		if (vsd.original(0).sStorType==2){      // was JBOD
			if(vsd.sStorType!=2)
			{                    
				for (int k=dg.numberOfDdms()-1; k>=0;  k--)   // all items
				{
					if (((rsDiskJbodGroup)dg).item(k).logicalRank() != null)
					{ 
						removeScsiLuns(torrivo,((rsDiskJbodGroup)dg).item(k).logicalRank());
						vecRanks.addElement(((rsDiskJbodGroup)dg).item(k).logicalRank());
					}
				}
			}
			else                                   // else only one...
			{
				removeScsiLuns(torrivo,((rsDiskJbodGroup)dg).item(vsd.sDiskIndex).logicalRank());
				vecRanks.addElement(((rsDiskJbodGroup)dg).item(vsd.sDiskIndex).logicalRank());
			}
		} else
		{
			// Former arrays are cast to rsDiskArray; a JBOD target with a nonzero disk index
			// leaves the rank alone.
			if((vsd.sStorType!=2)
				|| 	vsd.sDiskIndex==0
			)
			{
				lr =  ((rsDiskArray)dg).logicalRank();    
				removeScsiLuns(torrivo,lr);
				vecRanks.addElement(lr);
			}
		}
	}
	
	/**
	 * Method, remove rank and jbod disk.
	 * @param torrivo
	 * @param vsd
	 * @param iRet
	 * @return iRet
	 */
	private int undefineAction(rsTorrivo torrivo, rsVolumeSpaceData vsd, 
	                           int iRet){
		rsDiskGroup dg = vsd.groupElement();
		if (vsd.original(0).sStorType==2){      // was JBOD
			if(vsd.sStorType!=2)
			{                    
				for (int k=dg.numberOfDdms()-1; k>=0;  k--)   // all items
				{
					if (((rsDiskJbodGroup)dg).item(k).logicalRank() != null)
					{ 
						torrivo.removeRank(((rsDiskJbodGroup)dg).item(k).logicalRank());                    
						bLongMsg    = true;
					}
				}
			}
			else                                   // else only one...
			{                    
				torrivo.removeRank(((rsDiskJbodGroup)dg).item(vsd.sDiskIndex).logicalRank());
				bLongMsg    = true;
			}
		} else{
				torrivo.removeRank(((rsDiskArray)dg).logicalRank());
				bLongMsg    = true;
		}
		return iRet;
	}
	
	/**
	 * Method, redefine for JBOD and DA
	 * @param torrivo
	 * @param vsd
	 * @param iRet
	 * @return iRet
	 */
	private int redefineAction(rsTorrivo torrivo, rsVolumeSpaceData vsd,
	                           int iRet){
		rsDiskGroup dg = null;
		dg = vsd.groupElement();
        Vector ranks = null;
        Vector diskIndex = null;
        Vector tf = null;
        ranks = new rsInfoVector(8, 0);
        diskIndex = new rsInfoVector(8, 0);
        tf = new rsInfoVector(8, 0);
		if (vsd.original(0).sStorType!=2){   // was DA before
			if (vsd.sDiskIndex==0){
				ranks.addElement(((rsDiskArray)dg).logicalRank());   // use a vector (param of modifyRank)
			}
		}
		else // was JBOD before
		{
			if(vsd.sStorType==2){    // still JBOD: only the selected disk
				ranks.addElement(((rsDiskJbodGroup)dg).item(vsd.sDiskIndex).logicalRank());
			} else if (vsd.sDiskIndex==0){        // all disks if index=0
                for (int x1=0; x1<dg.numberOfDdms(); x1++)                        
                {
                    if ( ((rsDiskJbodGroup)dg).item(x1).logicalRank() != null )   // else not defined rank -> ignore                                    
                        ranks.addElement(((rsDiskJbodGroup)dg).item(x1).logicalRank());
                }
			}
		}
		// Arrays use disk index -1 to mean all DDMs.
		if (vsd.sStorType!=2)    // use the DDMs for DA
        {                    
			diskIndex.addElement(new Short((short)-1));
            tf.addElement(new Short(vsd.sTrackFormat));
        }
        else
        {
            //JBOD
            if (vsd.original(0).sStorType==2) { // was JBOD, thus DDM index is relevant
                diskIndex.addElement(new Short(vsd.sDiskIndex));
                tf.addElement(new Short(vsd.sTrackFormat));
            }
            else if (vsd.sDiskIndex==0)
            {
                if (vsd.sTrackFormat!=-1)
                {
                    diskIndex.addElement(new Short(vsd.sDiskIndex));
                    tf.addElement(new Short(vsd.sTrackFormat));
                }
            }
        }
        // modifyRank runs only when there is a rank or disk index to change; CKD also passes LSS,
        // track formats and interleave type.
        if (ranks.size()!=0 || diskIndex.size()!=0)
        {
            if(strVolType.equalsIgnoreCase(FB_VOLTYPE))
                torrivo.modifyRank(dg, ranks, diskIndex, vsd.sStorType);
            else                    
                torrivo.modifyRank(dg, ranks, diskIndex, 
                	cuLss, tf, vsd.vtInterleaved, vsd.sStorType);   
            if (vsd.sStorType==2 &&
                vsd.original(0).sStorType==2)
            {
                bLongMsg    = true;
            }
        }
        return iRet;
	}
	
	/**
	 * Method, create/remove JBOD disk drive from disk group
	 * @param torrivo
	 * @param vsd
	 * @param iRet
	 * @return iRet
	 */
	private int jbodAction(rsTorrivo torrivo, rsVolumeSpaceData vsd, int iRet){
		rsDiskGroup dg = vsd.groupElement();		
		if (vsd.original(0).sStorType==2){
			if(vsd.sStorType!=2){
				torrivo.removeDiskGroup(dg);
			}
		} else{
			// Only disk index 0 adds the whole group as JBOD.
			if(vsd.sDiskIndex==0){
				if(vsd.sStorType==2){ // e.g. RAID-5 or -10 to JBOD only
					torrivo.addDiskGroup(dg);
				}
			}
		}
		return iRet;
	}
	
	/**
	 * Method, define rank for JBOD and DA
	 * @param torrivo
	 * @param vsd
	 * @param iRet
	 * @return iRet
	 */
	private int defineAction(rsTorrivo torrivo, rsVolumeSpaceData vsd, int iRet){
		rsDiskGroup dg = vsd.groupElement();		
		// A JBOD disk whose track format is -1 is left undefined.
		if(vsd.sStorType==2){	
			if(vsd.sTrackFormat!=-1)
			{
				if(sTrackForm==0){
					torrivo.defineRank(dg,vsd.sDiskIndex, vsd.sStorType);                            
				}else{								
					torrivo.defineRank(dg, vsd.sDiskIndex, cuLss, 
						vsd.sTrackFormat, vsd.vtInterleaved, vsd.sStorType);
				}
			}                        
		}
		else    // DA
		{
			if(sTrackForm==0){				
				// -1 defines the rank over all disks of the array.
				torrivo.defineRank(dg, (short)-1, vsd.sStorType);   // utilize all disks                        
			}else{								
				torrivo.defineRank(dg, (short)-1, cuLss,
					vsd.sTrackFormat, vsd.vtInterleaved, vsd.sStorType);                        
			}
		}
		return iRet;
	}
	
	/**
	 * Method, remove the SCSI LUNs of all volumes of the rank.
	 * @param torrivo
	 * @param lr
	 */
	private void removeScsiLuns(rsTorrivo torrivo, rsLogicalRank lr){
		rsLogicalVolume lv = null;
		if (lr!=null)    
		{
			for (int m=lr.numberOfVolumes()-1; m>=0; m--)
			{          
				 lv = lr.volume(m);
				for (int n=lv.numberOfLuns()-1; n>=0;n--)
				{
					torrivo.removeScsiLun(lv.lun(n));
				}
			}
		}
	
	}
	
	/**
	 * Method, reduce volume sets by the volumes of the given ranks
	 * @param torrivo
	 * @param vecRanks
	 */
	private void reduceVolSets(rsTorrivo torrivo, Vector vecRanks){
		rsVolumeSet dvs = null;
		rsLogicalVolume lv = null;
		Vector vecVolumes = new Vector(64, 256);
		for (int k=0; k<torrivo.numberOfVolumeSets(); k++){
			// Only volume sets with a non-negative sResId are reduced.
			if(torrivo.volumeSet(k).sResId>=0){
					 dvs = torrivo.volumeSet(k);
					 vecVolumes.removeAllElements();
					 for (int m=0; m<dvs.numberOfVolumes(); m++)
					 {          
						 lv = dvs.volume(m);
						 // Volumes are matched by their owning rank.
						 if (vecRanks.contains(lv.owner())){            
							 vecVolumes.addElement(lv);
						 }
					 } // end for all volumes in volume set
					 //change the volume set (reduce it)
					 if (vecVolumes.size()>0){
						 torrivo.reduceVolumeSet(dvs, vecVolumes);					
					 }
			}						
		}		
	}
	
	/**
	 * @param vsd
	 * @return true if the disk group of the volume space data needs a spare.
	 */
	private boolean groupNeedsSpare(rsVolumeSpaceData vsd){
		// prepare an array with spare/storage type values
		short[][] spareInfo = new short[7][2];
		for (int spi=0; spi<spareInfo.length;spi++)                    
		{
			spareInfo[spi][0] = 0;   // has spare=yes=1....
			spareInfo[spi][1] = 0;       // storage type: 0 = undefined (!), 1= raid5, ....                    
		}
		spareInfo[0][1] = 0;   // #DGs with DAStorageType	
		rsSsaLoop ssl_loop = vsd.groupElement().owner();
		for (int z=ssl_loop.numberOfDiskGroups()-1; z>=0;z--)
		{
			rsDiskGroup dg = ssl_loop.diskGroup(z);
			spareInfo[dg.groupNumber()][0] = 0;          // no spare                         
			if (dg instanceof rsDiskArray)
			{ // A DA..                                                                   
				// Every disk array gets vsd's storage type, not its own.
				spareInfo[dg.groupNumber()][1] = vsd.sStorType;                                 
				// count up the number of disk groups that have a DAStorageType
				spareInfo[0][1]++;                   
			}
			else if (dg instanceof rsDiskJbodGroup)
			{ // A JBOD..
				spareInfo[dg.groupNumber()][1] = 2;
			}
			else  // not specified
			{
				spareInfo[dg.groupNumber()][1] = 0; 
			}
		}
		spareInfo[0][0] = 0;           // #spares->[0][0]
		for (int w=ssl_loop.numberOfDiskDrawers()-1; w>=0; w--)
		{
			rsDiskDrawer drawer = ssl_loop.diskDrawer(w);                    
			// count up spares                    
			for (int y=drawer.numberOfDDMs()-1; y>=0; y--)
			{
				if ( drawer.diskDriveModule(y).isSpareDrive())
				{
					spareInfo[drawer.diskDriveModule(y).rankSite()][0] = 1; // yes..
					spareInfo[0][0]++;
				}
			}
		}
		// The null vsd call only increments the RAID group count, as does every call at its end.
		adjustSpares(spareInfo, (short)2, ssl_loop, null);
		adjustSpares(spareInfo, (short)3, ssl_loop, vsd);
		if(vsd.modification()!=3){
			adjustSpares(spareInfo, (short)1, ssl_loop, vsd);
		}
        // A spare is needed when fewer ranks hold spares than min(2, number of RAID groups) or
        // this group already has one.
        if ( ((spareInfo[0][0]) < Math.min(2, spareInfo[0][1])) 					// not enough ranks with spares
			||                                                                      // OR
			(spareInfo[vsd.groupElement().groupNumber()][0] > 0)        // defined yet	                           	
          )
        {
        	return true;
        }
       	//otherwise
		return false;
	}
	
	/**
	 *  Method, adjust the spare array for the modification of the volume space data.
	 * @param spareInfo
	 * @param iStorType
	 * @param ssl_loop
	 * @param vsd
	 */
	private void adjustSpares(short[][] spareInfo, short iStorType, rsSsaLoop ssl_loop, rsVolumeSpaceData vsd) {
		if (vsd != null)
		{
			short sModification = vsd.modification();
			rsDiskGroup dg = vsd.groupElement();
			short sGroupNumber = dg.groupNumber();
			// Modifications above 3 are treated as 1 for spare accounting.
			if (sModification > 3)
				sModification = 1;
			// the disk group loses its RAID storage type
			if ((sModification == 2 || sModification == 3)
				&& (spareInfo[dg.groupNumber()][1] == 1
					|| spareInfo[dg.groupNumber()][1] == 3
					|| spareInfo[dg.groupNumber()][1] == 4))
			{
				spareInfo[sGroupNumber][1] = 0;
				spareInfo[0][1]--;
			}
			// release JBOD spares which are no longer needed
			if (sModification == 2 || sModification == 3)
			{
				if (spareInfo[sGroupNumber][0] > 0 && spareInfo[sGroupNumber][1] == 2
					&& spareInfo[0][0] > Math.min(2, spareInfo[0][1]))
				{
					spareInfo[sGroupNumber][0] = 0;
					spareInfo[0][0]--;
				}
				// Surplus JBOD spares are freed while more spares exist than min(2, RAID groups).
				for (int z=1; z<spareInfo.length && spareInfo[0][0] > Math.min(2, spareInfo[0][1]); z++)
				{
					if (spareInfo[z][0] > 0 && spareInfo[z][1] == 2)
					{
						spareInfo[z][0] = 0;
						spareInfo[0][0]--;
					}
				}
			}
			// the disk group gets a RAID storage type and may need a spare
			if (sModification != 0 && sModification != 2
				&& (vsd.sStorType == 1 || vsd.sStorType == 3 || vsd.sStorType == 4))
			{
				spareInfo[sGroupNumber][1] = vsd.sStorType;
				spareInfo[0][1]++;
				if (spareInfo[sGroupNumber][0] == 0 && spareInfo[0][0] < Math.min(2, spareInfo[0][1]))
				{
					spareInfo[sGroupNumber][0] = 1;
					spareInfo[0][0]++;
				}
			}
		}
		// Runs on every call, including the vsd null call.
		spareInfo[0][1]++;
	}
	
	/**
	 * Method,
	 * @param dg
	 * @return number of spare disks in the disk group
	 */
	public int numberOfSparesInDiskGroup(rsDiskGroup dg){
		int n=0;
		for (int y=dg.numberOfDdms()-1; y>=0;y--)
			if ( dg.ddm(y).isSpareDrive() ) 
			{
				n++;                    
			}        
		return n;
	}
	
	/**
	 * True once any spare DDM of the group has a capacity match elsewhere on the loop.
	 */
	public boolean equalsCapacityToSpare(rsDiskGroup dg){
		boolean bCheckOk = false;
		for (int z=0;( (z<dg.numberOfDdms())&&(!bCheckOk) );z++)
		{                    
			if ( 
				(dg.ddm(z).isSpareDrive())  
			)
			{
				// check capacity of disk + spare disk
				if ( checkMatchedDdmCap(dg, dg.ddm(z) ) )                                                      
					// spare can be the matched one
				{
					bCheckOk = true;
				}
			}                                                                                                                             
		}
		return bCheckOk;
	}
	
	/**
	 * Looks for a DDM with exactly the spare's capacity in another disk group that is neither
	 * array nor JBOD; comparison uses double equality.
	 */
	public boolean checkMatchedDdmCap(rsDiskGroup dg, rsDiskDriveModule ddmSp){
		boolean  bCheckOk = false;  
		short    sDestDg = dg.groupNumber();
		double   dSpareCap = ddmSp.capacity();
		
		for (int i=0; 
			(i<dg.owner().numberOfDiskGroups() )
			&&
			(!bCheckOk) ;
			i++)
		{         	
			// look for a disk of the spare's capacity in another unassigned disk group
			rsDiskGroup dgi = dg.owner().diskGroup(i);
			if  (
					(dgi.groupNumber()!=sDestDg) // another dg !!!       
					&&(!(dgi instanceof rsDiskArray))  &&
					(!(dgi instanceof rsDiskJbodGroup))                            
			)                 
			{
				bCheckOk = false;
				for (int k=0; (k<dgi.numberOfDdms())&&(!bCheckOk); k++)        
				{
					if (dgi.ddm(k).capacity()  
							== dSpareCap)                                        
					{
						bCheckOk = true;
					}
				} // for each DDM
			}
		} // for each DG                
		return bCheckOk; 
	}
}
