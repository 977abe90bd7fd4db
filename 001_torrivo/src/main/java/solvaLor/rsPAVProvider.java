package solvaLor;

import torrivo.info.rsControlUnit;
import torrivo.info.rsInfoVector;
import torrivo.info.rsLogicalVolume;
import torrivo.info.rsLogicalVolumeCkd;
import torrivo.info.rsTorrivo;

/**
 * The primary CLI PAV function. 
 *   
 *  @segments <ul>
 *		<li> CLI.Provider
 *      <li> CLI.Provider.PAV 
 *	</ul>
 *	@see     rsCliProvider
 */
public class rsPAVProvider extends rsCliProvider {

	private rsCliParser cli;
	private rsStorServices sts;
	private String ssvr;
	private String strPav;
	private int[] aiPavId;
	private int action;
	private int count;
	private boolean bMax;
	private rsCliListTable clt;
	private String lvolume;
	private String logss;
	private int[] aiVolId;
	private boolean bRefresh;
	private int[] aiFormat;

	public rsPAVProvider(rsCliParser pCli) throws rsCliException {

		lvolume = null;
		logss = null;
		ssvr= null;
		aiFormat = null;
		aiPavId = null;
		aiVolId = null;
		strPav = null;
		count = 1;
		action = pCli.getAction();
		bMax = false;
		bRefresh = pCli.isRefreshOn();
		cli = pCli;
		sts = null;

		// Actions 3 and 5 are rejected here. doAction handles 1 (list), 2 (create) and 4 (delete).
		if ((action == 5) 
				|| (action == 3)) {
			throw new rsCliException(105, cli.getActionText());
		}
	    
		// standard printing text, column width, default format list(s) are defined
		clt = new rsCliListTable(asColWidth, asColJust, astrHeadTxt, astrDefFmt, astrAltFmt, null);
		// By default only columns 0-2 (pav, lss, basevol) are shown. The server column appears
		// only when requested through -fmt.
		clt.setFormat(aiDefaultFormat);

	}


	/**
	 * Method to shutdown the provider.
     */
	public void shutdown() {
		if (sts != null) {
			sts.shutdown();
			sts = null;
		}
	}


	/**
	 * Method used to set individual properties for the provider
	 * The form value is specific to PAV and is determined from
	 * the properties indicated in the constructor
	 * @param frmValue value of the property
     * @param frmProperty property to be set
     */
	public int setProperty(String frmProperty, String frmValue) {
		int rc;

		rc = 0;

		// Only null is rejected here. An empty string is passed on to each property's own parser.
		if (frmValue == null) {
			rsCliUtility.printError(126, "  ", frmProperty);
			rc = 126;
		} else if (frmProperty.equalsIgnoreCase("ess")) {
			if (rsStorServices.checkServerValue(frmValue)) {
				rsCliUtility.printError(126, frmValue, frmProperty);
				return 126;   
			}
			ssvr = frmValue;
		} else if (frmProperty.equalsIgnoreCase("volume")) {
			aiVolId = rsStorServices.convertVolId(frmValue); 
			// aiVolId[0] is the LSS number and must be below 16. aiVolId[1] is the volume number
			// within that LSS.
			if ((aiVolId == null) || (aiVolId[0] >= rsStorServices.MIN_FB_LSS_ADDR)) {
				rsCliUtility.printError(126, frmValue, frmProperty);
				rc = 126;
			} else {
				lvolume = frmValue;
			}
		} else if (frmProperty.equalsIgnoreCase("qty")) {
			// qty is meaningful only for create (action 2).
			if (action != 2) {
				rsCliUtility.printError(127, frmProperty);
				return 127;
			}
			try {
				// "max" is stored as count 0. createPAV reads 0 as "use every unused device".
				if (frmValue.equalsIgnoreCase("max")) {
					bMax = true;
					count = 0;
				} else {
					count = Integer.parseInt(frmValue);
				}

			} catch (Exception e) { // nfe
				rsCliUtility.printError(126, frmValue, frmProperty);
				return 126;   
			}

			if (!bMax) {
				// An explicit quantity must be between 1 and 255.
				if (count <= 0 || count > 255) {//  0xff
					rsCliUtility.printError(126, frmValue, frmProperty);
					return 126;   
				}
			}
		} else if (frmProperty.equalsIgnoreCase("lss")) {
			// -lss and -volume share aiVolId; -lss fills only index 0. Whichever is parsed last
			// owns the array. Both strings are kept, and doAction rejects the pair.
			aiVolId = new int[2];
			aiVolId[0] = rsStorServices.convertLssId(frmValue);

			if ((aiVolId[0] < 0) || (aiVolId[0] >= rsStorServices.MIN_FB_LSS_ADDR)) {
				rsCliUtility.printError(126, frmValue, frmProperty);
				return 126;
			} else {
				logss = frmValue;
			}
		} else if (frmProperty.equalsIgnoreCase("pav")) {
			// pav is accepted only for delete (action 4).
			if (action != 4) {
				rsCliUtility.printError(127, frmProperty);
				return 127;
			}

			aiPavId = rsStorServices.convertVolId(frmValue);
			if ((aiPavId == null) || aiPavId[0] >= rsStorServices.MIN_FB_LSS_ADDR) {
				rsCliUtility.printError(126, frmValue, frmProperty);
				return 126;
			} else {
				strPav = frmValue;
			}
		} else if (frmProperty.equalsIgnoreCase("fmt")) {
			// -fmt replaces the default columns. An unknown or empty column list is reported as
			// error 108.
			aiFormat = clt.getFormatColumns(frmValue);
			
			if ((aiFormat == null) || (aiFormat.length == 0)) {
				rsCliUtility.printError(108, frmValue, "-fmt");
				return 108;
			}
			clt.setFormat(aiFormat);
		} else {
			rsCliUtility.printError(125, frmProperty);
			rc = 125;
		}
		return rc;
	}


	/**
     *  Perform the requested PAV command
     */
	public int doAction() {
		/* local variable definitions */
		int rc;
		/* end variable definitions */
		
		rc = 0;

		// check required parameters
		if (action == 1) {
			// A list needs -ess only when it is narrowed by -lss or -volume. A plain list covers
			// every server in the configuration.
			if(ssvr == null && (logss != null || lvolume != null)) {
				rsCliUtility.printError(124, "ess");
				rc = 124;
			}

			if (logss != null && lvolume != null) {
				rsCliUtility.printError(130, "lss", "volume");
				rc = 130;
			}
		} else if (action == 2 || action == 4) {
			if (ssvr == null) {
				rsCliUtility.printError(124, "ess");
				rc = 124;
			}
		}

		// Errors accumulate without returning early, so every problem is printed. The last code
		// set is the one returned.
		if (action == 2) {
			if (lvolume == null && logss == null) {
				rsCliUtility.printError(124, "volume|lss");
				rc = 124;
			} else if (lvolume != null && logss != null) {
				rsCliUtility.printError(130, "lss", "volume");
				rc = 130;
			}
		} else if (action == 4) {
			if (strPav == null && lvolume == null && logss == null) {
				rsCliUtility.printError(124, "pav|volume|lss");
				rc = 124;
			} else if (strPav != null && lvolume != null) {
				rsCliUtility.printError(130, "pav", "volume");
				rc = 130;
			} else if (strPav != null && logss != null) {
				rsCliUtility.printError(130, "pav", "lss");
				rc = 130;
			} else if (lvolume != null && logss != null) {
				rsCliUtility.printError(130, "volume", "lss");
				rc = 130;
			}
		}

		if(rc != 0)return rc;

		// leverage the storage communications background code
		try {
			sts = new rsStorServices(cli);
		} catch (rsCliException e) {
			return e.getErrCode();
		}

		switch (action) {
			case 1:
				rc = listPAV();
				break;
	
			case 2:
				// aiVolId is non-null here because create requires either -volume or -lss. Index 0
				// is the LSS in both cases.
				rc = createPAV(ssvr, lvolume, aiVolId, logss, aiVolId[0], count);
				break;
	
			case 4:
				// -1 is passed as the LSS address when only -pav was given.
				rc = deletePAV(ssvr, strPav, aiPavId, lvolume, aiVolId, logss, 
						(aiVolId == null)? -1 : aiVolId[0]);
				break;
	
			default: //"this should never happen"
				rsCliUtility.printError(105, cli.getActionText());
				rc = 105;
		}
		
		shutdown(); // shutdown all cgi connections  
		return rc;
	}

	
	public static final String[] astrHeadTxt=
    {
        rsCliUtility.getMsg("PV_HEAD0"),
        rsCliUtility.getMsg("PV_HEAD1"),
        rsCliUtility.getMsg("PV_HEAD2"),
        rsCliUtility.getMsg("PV_HEAD3")
    };

    /**
     * Each column is at least as wide as its header text and never narrower than the fixed
     * minimum.
     */
    public static final short[] asColWidth=
    {
        (short)Math.max(4, astrHeadTxt[0].length()),
        (short)Math.max(2, astrHeadTxt[1].length()),
        (short)Math.max(4, astrHeadTxt[2].length()),
        (short)Math.max(10, astrHeadTxt[3].length())
    };

    public static final short[] asColJust=
    {
    	1,
    	2,
		1,
		1
    };

    public static final String[] astrDefFmt=
    {
        "pav",
        "lss",
        "basevol",
        "server"
    };

    public static final String[] astrAltFmt = null;

    public static final int[] aiDefaultFormat=
    {
        0, 1, 2
    };


	/**
	 * Display all existing PAVs in the configuration 
	 * for the specified volume, lss, or all volumes in 
	 * an ESS.
	 */
	private int listPAV() {
		/* local variable definitions */
		int rc;
		int count;
		rsTorrivo info;
		rsInfoVector vecPAV;
		rsLogicalVolume vol;
		rsControlUnit lss;
		/* end variable definitions */
		
		vecPAV = null;
		info = null;
		vol = null;
		lss = null;
		rc = 0;
		count = 0;

		// When refresh is requested, the top bit is OR'd into the profile flags.
		int iProfileFlags = 4163;
		
		if (bRefresh) {
			iProfileFlags = iProfileFlags | 0x80000000;
		}

		rc = sts.getConfig(iProfileFlags);
		if (rc != 0) {
			return rc;
		}

		rc = sts.chkIVersion("");
		if (rc != 0) {
			return rc;
		}

		rc = sts.chkSServer(ssvr);
		if (rc != 0) {
			return rc;
		}
		
	    info = sts.getInfo();

		// 255 is only the initial capacity. The vector can grow past it.
		vecPAV = new rsInfoVector(255);
		// generate vector of objects, one per PAV
		// if the volume is specified, fill in the PAVs of that volume;
		// if the lss is specified, fill in the PAVs of all its volumes;
		// otherwise fill in the PAVs of all volumes in all lss
		if (lvolume != null) { //aiVolId[0] = lss, aiVolId[1]=volumeNum
			// aiVolId[1] below is the volume number parsed from -volume.
			vol = (rsLogicalVolumeCkd)sts.mapIdToVolume(lvolume);
			if (vol == null) {
				rsCliUtility.printError(506, lvolume);
				return 506;
			}
			// In volume mode, count is always 1, even when the volume has no PAVs.
			count = 1;
			lss = (rsControlUnit) vol.owner().owner();
			
			for (int i = lss.getNumberOfPavs(aiVolId[1]) -1; i>=0; i--) {
				vecPAV.addElement(new rsPavListEntry(info.vpd(), lss.getPav(aiVolId[1], i), 
						lss.logicalAddress(), aiVolId[1], sts));
			}
			
		} else if (logss != null) {
			// The search stops at the first LSS whose logical address matches.
			for (int i = info.numberOfLSSs() -1; lss == null && i>=0; i-- ) {
				if (info.lss(i).logicalAddress() == aiVolId[0]) {
					lss = (rsControlUnit)info.lss(i);
				}
			}

			if (lss == null) {
				rsCliUtility.printError(513, logss);
				return 513;
			}

			for (int vol_i = lss.numberOfVolumes() -1; vol_i >=0; vol_i--) {
				int volNum = lss.volume(vol_i).volumeNumber();
				for (int pi = lss.getNumberOfPavs(volNum) -1; pi >= 0; pi--) {
					// count is incremented once per volume that has at least one PAV, not once per
					// PAV.
					if (pi == 0) count++;
					vecPAV.addElement(new rsPavListEntry(info.vpd(), lss.getPav(volNum, pi), 
							lss.logicalAddress(), volNum, sts));
				}
			}
		} else {
			for (int i = info.numberOfLSSs() -1; i>=0; i-- ) {
				// Entries that are not rsControlUnit are skipped.
				if (info.lss(i) instanceof rsControlUnit) {
					lss = (rsControlUnit)info.lss(i);
					for (int v_i = lss.numberOfVolumes() -1; v_i >=0; v_i--) {
						int volNum = lss.volume(v_i).volumeNumber();
						for (int p_i = lss.getNumberOfPavs(volNum) -1; p_i >= 0; p_i--) {
							if (p_i == 0) count++;
							vecPAV.addElement(new rsPavListEntry(info.vpd(), lss.getPav(volNum, p_i), 
									lss.logicalAddress(), volNum, sts));
						}
					}
				}
			}
		} 

		rsCliUtility.printTrace("TRC_9303", new String[]{new StringBuffer().append("").append(vecPAV.size()).toString(), 
								new StringBuffer().append("").append(count).toString()});

		// Collection order is reversed by the downward loops. Sorting fixes the printed order
		// regardless.
		vecPAV.sort();
		clt.setList(vecPAV);
		clt.printTable(cli.isNoHeadOn());

		return 0;
	}


	/**
     * Method: createPAV
     * this method is used to create PAV volumes.
     *
     * @param ssvr String value of the ESS storage server
     * @param lvolume String value of the logical volume or null
     * @param volId int[] value of the ESS logical volume id's (lss-lvol) or null
     * @param lss String value of the logicalSubsystem id or null
     * @param lssAddrs - logical address used to find the rsLogical Subsystem object 
	 * @param count int value n of PAVs per volume, or 0 for the maximum
     *
     * @return 	rc: receiving a 0 is successful   
     */
	private int createPAV(String ssvr, String lvolume, int[] volId, String lss, int lssAddrs, int count) {
		/* local variable definitions */
		int rc;
		rsTorrivo info;
		rsLogicalVolumeCkd vol;
		rsControlUnit lssObj;
		int n, n1, lvol_i;
		/* end variable definitions */
		
		vol = null;
		lssObj = null;
		rc = 0;

		int iOptions = 4163;

		if (bRefresh) {
			iOptions = iOptions | 0x80000000;
		}


		rc = sts.getConfig(iOptions);
		if (rc != 0) return rc;

		rc = sts.chkSServer(ssvr);
		if (rc != 0) return rc;

		rc = sts.chkIVersion("");
		if (rc != 0) return rc;
		info = sts.getInfo();

		if(lvolume != null) {
			vol = (rsLogicalVolumeCkd)sts.mapIdToVolume(lvolume);
			if (vol == null) {
				rsCliUtility.printError(506, lvolume);
				return 506;
			}

			lssObj = (rsControlUnit)vol.owner().owner();
		} else if (lss != null) {
			for (n=info.numberOfLSSs()-1; lssObj == null && n >= 0; n--) {
				if (info.lss(n).logicalAddress() == lssAddrs) {
					lssObj = (rsControlUnit)info.lss(n);
				}
			}
		
			if (lssObj == null) {
				rsCliUtility.printError(513, logss);
				return 513;
			}
			if (lssObj.numberOfVolumes() == 0) {
				rsCliUtility.printError(8, logss);
				return 8;
			}
		} 

		if (!lssObj.isPavEnabled()) {
			rsCliUtility.printError(516, rsStorServices.convertHString(lssAddrs));
			return 516;
		}

		// In volume mode, at least one unused device must exist, and count must not exceed the
		// number of unused devices.
		if(lvolume != null && (count > lssObj.unusedDevices() || lssObj.unusedDevices() == 0)) {
			rsCliUtility.printError(512, lvolume, Integer.toString(lssObj.unusedDevices()));
			return 512;
		}

		if (lss != null) {
		 	// In LSS mode, count is requested for every volume. For example, with 10 unused
		 	// devices and 4 volumes, count 3 needs 12 and fails. The error reports the per-volume
		 	// share, 10/4 = 2.
		 	if (lssObj.unusedDevices() == 0 || 
					count * lssObj.numberOfVolumes() > lssObj.unusedDevices()) {
				rsCliUtility.printError(526, lss, 
						Integer.toString(lssObj.unusedDevices()/lssObj.numberOfVolumes())); 
				return 526;
		 	}
		}	

		//clear any current updates
		info.clearActionList();

		// The action list is cleared just before this, so only the additions queued below are
		// sent.
		if(lvolume != null) {
			// count is 0 if max was requested: use all unused devices
			n = count==0?lssObj.unusedDevices():count;

			// add the PAVs to the volume
			info.addPav(vol, (short)n);
		
		} else if (lss != null) {
			n = count;
			
			// if max, set count to equal the max number of PAVs per volume
			n1 = 0;
			if (count==0) {
				// "max" in LSS mode spreads all unused devices across the volumes. For example, 10
				// devices over 4 volumes gives n = 2 and n1 = 2: the first two volumes get 3 each
				// and the others get 2, for 10 in total.
				n = lssObj.unusedDevices()/lssObj.numberOfVolumes(); 		//PAVs per volume
				n1 = lssObj.unusedDevices()%lssObj.numberOfVolumes();		//remaining to distribute 
			}
			
			// create n # of PAV for each volume in the lss
			for (lvol_i=0; lvol_i < lssObj.numberOfVolumes(); lvol_i++) {
				// Volumes past n1 get n PAVs. When n is 0 (fewer devices than volumes), those
				// volumes get none.
				if (lvol_i < n1) {
					info.addPav((rsLogicalVolumeCkd)lssObj.volume(lvol_i), (short)(n+1));
				} else if (n > 0) {
					info.addPav((rsLogicalVolumeCkd)lssObj.volume(lvol_i), (short)n);
				}
			}
		}

		// All queued actions are sent in one call. A transport failure returns its own code; a
		// rejection by the server is mapped to 610.
		rc = sts.setConfig(65536, info.getActionList());
		if (rc != 0) {
			return rc;
		}

		rc = sts.getResponse().responseCode();
		if (rc != 0) {
			rsCliUtility.printError(610, Integer.toString(rc));
			return 610;
		}

		return 0;
	} 

	/*
	 * Method: deletePAV
	 * this method is used to delete PAV volumes.
	 *
	 * @param	ssvr String value of the ESS storage server
	 * @param 	pav String value of the pav or null
	 * @param  	pavId int[] value of the pav or null
	 * @param  	volume String value of the logical volume or null
	 * @param 	volId int[] value of the volume id or null
	 * @param	logSS String value of the logical subsystem or null
	 * @param	lssAddrs - logical address used to find the rsLogical Subsystem object 
	 * @return 	rc: receiving a 0 is successful
	 */
	private int deletePAV(String ssvr, String pav, int[] pavId, String volume, int[] volId, String lss, int lssAddrs) {
		// local variable definitions 
		int rc;
		rsTorrivo info;
		rsLogicalVolumeCkd vol;
		rsControlUnit lssObj;
		int n, v;
		// end variable definitions 

		vol = null;
		lssObj = null;
		rc = 0;

		int iOptions = 4163;

		if (bRefresh) {
			iOptions = iOptions | 0x80000000;
		}

		rc = sts.getConfig(iOptions);
		if (rc != 0) return rc; 
		rc = sts.chkSServer(ssvr);
		if (rc != 0) return rc;
		rc = sts.chkIVersion("");
		if (rc != 0) return rc;
		info = sts.getInfo();

		// Cleared before any removePav, so only the removals from this call are sent.
		info.clearActionList();

		if (pav != null) {
			// find the lss that owns the pav
			for (n=info.numberOfLSSs()-1; lssObj == null && n >= 0; n-- ) {
				// pavId[0] is the LSS address and pavId[1] is the PAV address within that LSS.
				if (info.lss(n).logicalAddress() == pavId[0]) {
					lssObj = (rsControlUnit)info.lss(n);
				} 
			}

			if (lssObj == null) {
				rsCliUtility.printError(525, pav);
				return 525;
			}

			// find the volume with the pav, if found, then remove it
			for (v = lssObj.numberOfVolumes()-1; v>=0 && vol == null; v--) {
				int volNum = lssObj.volume(v).volumeNumber();
				for (int pi = lssObj.getNumberOfPavs(volNum) -1; pi >= 0 && vol == null; pi--) {
					if (lssObj.getPav(volNum,pi) == pavId[1]) {
						info.removePav(lssObj, rsStorServices.convertHString(lssObj.getPav(volNum, pi)));
						vol = (rsLogicalVolumeCkd)lssObj.volume(v);
					}
				}
			}

			if (vol == null)  {
				rsCliUtility.printError(525, pav);
				return 525;
			}

		} else if (volume != null) {
			// get the volume with the volume id
			vol = (rsLogicalVolumeCkd)sts.mapIdToVolume(volume);
			if (vol == null) {
				rsCliUtility.printError(506, volume);
				return 506;
			}

			// check that the volume has PAVs to remove
			if (vol.numberOfPavs() == 0) {
				rsCliUtility.printError(6, volume);
				return 6;
			}
			// get the volume's lss
			lssObj = (rsControlUnit)vol.owner().owner();

			// Every PAV address of the volume is queued for removal.
			for (int i=vol.numberOfPavs() - 1; i>=0; i--) {
				info.removePav(lssObj, vol.pavAddress(i));
			}

		} else if (lss != null) {
			for (n=info.numberOfLSSs()-1; lssObj == null && n >= 0; n--) {
				if (info.lss(n).logicalAddress() == lssAddrs) {
					lssObj = (rsControlUnit)info.lss(n);
				}
			}
		
			if (lssObj == null) {
				rsCliUtility.printError(513, lss);
				return 513;
			}

			// loop through all the volumes in the lss and remove all pavs
			for (v = lssObj.numberOfVolumes()-1; v>=0; v--) {
				vol = (rsLogicalVolumeCkd)lssObj.volume(v);
				for (int i=vol.numberOfPavs() - 1; i>=0; i--) {
					info.removePav(lssObj, vol.pavAddress(i));
				}
			}

			// An LSS with no PAVs at all is reported as error 7 instead of sending an empty action
			// list.
			if (info.numberOfActions() == 0)  {
				rsCliUtility.printError(7, lss);
				return 7;
			}
		}

		rc = sts.setConfig(65536, info.getActionList());
		if (rc != 0) {
			return rc;
		}
		
		rc = sts.getResponse().responseCode();
		if (rc != 0) {
			rsCliUtility.printError(610, Integer.toString(rc));
			return 610;
		}

		return 0;
	} 
}
