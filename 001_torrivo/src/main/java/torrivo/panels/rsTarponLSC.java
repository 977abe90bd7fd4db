/*
 * Drives a three-stage selection panel for adding volumes: the user picks a host, then a host
 * adapter port linked to it, then ranks, disks or disk groups, while a text summary of free space
 * is kept current. wakeUp receives every click and moves the stage forward by switching which of
 * hosts, hb and db respond, while initialize and clearAll put everything back to the host stage.
 * showAllUtil runs once a port is chosen and fills the utilization table, totals and fixed block
 * list that getSelectedRanks and getClusterFreeSpace later read. okayToLeave lets the panel be
 * left only with a complete host-and-port choice and a reachable rank set.
 */
package torrivo.panels;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import torrivo.info.rsFCPort;
import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsPseudoVolume;
import torrivo.info.rsScsiPort;
import torrivo.info.rsTorrivo;
import torrivo.info.rsVolumeSet;
import torrivo.info.rsVolumeType;
import torrivo.tools.rsMBtoGB;

public class rsTarponLSC extends rsTarponLSV {

	/**
	 * Turns off the disk bays' rank check, registers itself as creator, then resets all selection
	 * state through initialize; allUtilText is still empty at this point, so the summary starts
	 * blank until a port is chosen.
	 */
	rsTarponLSC(rsAddVolume pp, rsWorkManager wm, rsTorrivo sc) {

		super(pp, wm, sc);

		db.setNoRankCheck();
		setCreator(this);

		MBGB = new rsMBtoGB();
		parentPanel = pp;
		initialize();
		((rsAddVolume) master).setTextInfo(allUtilText);
	}

	/** Passes the centers of the first two disk bays to the
	 *	adapter-to-rank connector. Only two bays are taken into account.
	 */
	
	public void setConnections() {

		super.setConnections();
		
		rsCPSSInfo id1 = (rsCPSSInfo)null;
		// A bay's center is half its width added to its left edge, e.g. width 120 at x 40 gives
		// 100.
		int center0x 	= db.bays[0].getSize().width/2 	+ db.bays[0].getLocation().x;
		int center1x 	= 0;
		
		// With a single bay the second center stays 0 and its id stays null.
		if(db.totalBays > 1) {
			center1x 	= db.bays[1].getSize().width/2  + db.bays[1].getLocation().x;
			id1		= db.bays[1].id;
		}
		
		AdaptertoRank.setShadowXY(center0x, center1x, 
					  db.bays[0].id, id1, cfg);
	}

	/**
	 * Clears through the base class and then returns to the host stage, with only hosts responsive
	 * and all selections, totals and texts recreated empty.
	 */
	public void clearAll() {

		super.clearAll();
		initialize();
	}

	/** Gets the current cluster number.
	*/

	public int getClusterNumber() {

		return currentClusterNum;
	}

	/** Gets a DA host selected by the user
	*/

	public String getSelectedHost() {

		// Only valid after a host click in wakeUp has set saveClickedHost.
		return saveClickedHost.name;
	}

	/** Gets a DA host object selected by the user
	*/

	public rsHostData getSelectedHostObject() {

		return cfg.obtainHostData(saveClickedHost.name);
	}

	/** Gets a rank object selected by the user
	*/

	public rsLogicalRank getRankObj(String chips) {

		// selectedRankObjs is filled by getSelectedRanks and keyed by rank name, so this returns
		// null before that call or for a name it skipped.
		return (rsLogicalRank) selectedRankObjs.get(chips);
	}

	/** Gets a SCSI port selected by the user
	*/

	public rsScsiPort obtainScsiPort() {

		// Only valid after a port click in wakeUp has set saveSelectedPort; the same holds for
		// obtainFcPort.
		return cfg.obtainScsiPort(saveSelectedPort.name);
	}

	/** Gets a Fibre Channel port selected by the user
	*/

	public rsFCPort obtainFcPort() {

		return cfg.obtainFcPort(saveSelectedPort.name);
	}

	/** Gets the cluster free space. The total not-allocated
	    space of the selected ranks/disks is returned, or of all
	    fixed block ranks/disks when none were selected.
	*/

	public long getClusterFreeSpace() {

		long totalFreeSpace  = (long)0;

		// selectedRanks is filled only by getSelectedRanks, so that call must come first for this
		// sum to reflect the current selection.
		if(anyRankSel) {

		// Sum the free space of the selected ranks/disks.

			Enumeration rIter = selectedRanks.elements();

			while ( rIter.hasMoreElements() ) {
				rsRankInfo r = (rsRankInfo) rIter.nextElement();
				if (r != null) {
					totalFreeSpace +=  r.nalloc;
				}
			}

		}
		else {

		// No ranks/disks were selected.
			long smallestFreeSpace = rITNotAllocated; 
		}

		// Without a selection the result is rITNotAllocated as summed by showAllUtil over every
		// counted rank and disk.
		return anyRankSel ? totalFreeSpace : rITNotAllocated;
	}

	/** Gets the selected ranks chips.
	*
	*/

	public Hashtable getSelectedRanks() {
                
	    Vector vecRanks;

	    // With nothing picked, every fixed block item gathered by showAllUtil is used, but only if
	    // the selected port can reach all of them.
	    if ( ! anyRankSel ) {
		vecRanks = vecAllFBRanks;
		
		
		if ( !areRanksConnectionsPossible (vecRanks) ) {	
			
			parentPanel.show_msg_window2(parentPanel,
						rsSA.getText("MSG_1513_S"),
						rsSA.getText("MSG_1513_L1")+
						" \n "+
						rsSA.getText("MSG_1513_L2"),
						 true);
			
			// null tells the caller the set cannot be used; the message has already been shown.
			return null;
			
		}
		
		
		
		for ( Enumeration e = vecRanks.elements();
			e.hasMoreElements();
		) {
			rsCPSSInfo rankInfo= (rsCPSSInfo)e.nextElement();
			
			// Fibre Channel hosts skip the per-rank port check; for other hosts only reachable
			// ranks get a rank object.
			if (bFcHost || 
			   	(!bFcHost &&
			   	 cfg.isConnectionPossible(saveSelectedPort.name,
			   	 		      rankInfo.name))) {
			
			    String rkChips = rankInfo.name; 
			    selectedRankObjs.put (rkChips,
			    cfg.getRankObj(rankInfo.name) );
			}
		    }		    
		    // This is the allRankUtil field itself, mapping rank names to utilization, so changes
		    // made by the caller reach the panel.
		    return allRankUtil;
		}
		else {
	    
	    
			vecRanks = vecSelectedRanks;
			// selectedRanks is rebuilt from vecSelectedRanks on every call; selectedRankObjs is
			// only added to here, so entries from earlier calls remain.
			selectedRanks.clear();
	        
			for ( Enumeration e = vecRanks.elements();
				e.hasMoreElements();
			) {
	
			rsCPSSInfo rankInfo= (rsCPSSInfo)e.nextElement();
	
			String rkChips = rankInfo.name; 
			// Utilization comes from allRankUtil, which showAllUtil filled only for ranks
			// reachable from the port, or for all counted ranks with a Fibre Channel host.
			rsRankInfo obj2Info = (rsRankInfo)allRankUtil.get(rkChips);
	
			selectedRanks.put ( rkChips, obj2Info);
			selectedRankObjs.put (rkChips,
					cfg.getRankObj(rankInfo.name) );
	
			}
			return selectedRanks;
	}

	}

	/** Reports if any ranks/disk were selected by the user
	*/

	public boolean anySelectedRanks() {

		return anyRankSel;
	}

	/** Reports whether the selection is complete and the
	    selected ranks can be reached from the selected port.
	*/

	public boolean okayToLeave() {

		// Before a host and port are both chosen, the active stage (adapters if a host was picked,
		// otherwise hosts) is made unresponsive while the message is shown, then responsive again.
		if(!minimumComplete) {
		    if(hostWasSelected) hb.setResponsive(false);
		    else hosts.setResponsive(false);		    
		    if(hostWasSelected) hb.setResponsive(false);
		    else hosts.setResponsive(false);

		    parentPanel.show_msg_window2(parentPanel,
						rsSA.getText("MSG_1532_S"),
						rsSA.getText("MSG_1532_L1")+
						" \n "+
						rsSA.getText("MSG_1532_L2"),
						 true);
		    if(hostWasSelected) hb.setResponsive(true);
		    else hosts.setResponsive(true);
		    return false;
		}

		// Fibre Channel hosts pass without a port-to-rank check; otherwise the connectionPossible
		// field decides.
		if(bFcHost || connectionPossible) {
			return true;
		} else {
			if(hostWasSelected) hb.setResponsive(true);
			else hosts.setResponsive(true);
			parentPanel.show_msg_window2(parentPanel,
						 rsSA.getText("MSG_1512_S"),
						 rsSA.getText("MSG_1512_L1")+
						 " \n "+
						 rsSA.getText("MSG_1512_L2"),
						 true);
			return false;
		}			
	}

	/**
	 * Single click handler for all three stages: source tells which widget group was clicked, id
	 * names the clicked item, and me carries the clicked widget as its source and component.
	 */
	public void wakeUp(Object source, MouseEvent me,
			   rsCPSSInfo id) {

		Vector textInfo  = null;
		Vector currUtilAll = null;

		// Set on every click; okayToLeave reads this flag.
		connectionPossible = true;

		if( source instanceof rsHosts) {

			rsHostData currHost = cfg.obtainHostData( id.name );
			// Host type 15 is refused outright, and the host is unhighlighted so it does not stay
			// selected.
			if(currHost.hostType() == 15) {
				rsCPSSBaseObject host =
						    (rsCPSSBaseObject) 
						    (rsHost) me.getSource();
				host.setResponsive(false);
				host.setHighlight(false);
				parentPanel.show_msg_window2(parentPanel,
						rsSA.getText("MSG_1651"),
						rsSA.getText("MSG_1651_b"),
						true);
				return;
			}
	
///////////////////////////////////////////////////
// Fibre Channel attached check
///////////////////////////////////////////////////
		
	
	
			if ( currHost.isFibreAttached() ) {
				// A Fibre Channel host already holding the maximum volume count for its capability
				// in rsVolumeSet.sMaxVols is refused; e.g. with a limit of 64, a host with 64
				// volumes is refused and one with 63 is accepted.
				if (currHost.volumeSet().numberOfVolumes() >= rsVolumeSet.sMaxVols[currHost.fcCapability()]) {
					rsCPSSBaseObject host =
						    (rsCPSSBaseObject) 
						    (rsHost) me.getSource();
					host.setResponsive(false);
					host.setHighlight(false);
					parentPanel.show_msg_window2(parentPanel,
							rsSA.getText("MSG_1656"),
							rsSA.getText("MSG_1656_b",currHost.displayName(),
								     ""+ rsVolumeSet.sMaxVols[currHost.fcCapability()]),
							true);
					return;
				} else {
					bFcHost = true;
				}

			   	// A negative sResId brings up a yes/no prompt; answering no unselects the host and
			   	// ends the click.
			   	if ( currHost.sResId < 0 ){
					if (!parentPanel.show_yesno_window2(parentPanel,
						 rsSA.getText("MSG_1654"),
						 rsSA.getText("MSG_1654_b")) ) {
						rsCPSSBaseObject host =
 						    (rsCPSSBaseObject) 
 						    (rsHost) me.getSource();
						host.setResponsive(false);
 						host.setHighlight(false);
						return;
					}
                                }
			} else { 
				bFcHost = false;
			}
			
// make sure we are still responsive
			if(!hosts.isHighlighted()) {
				clearAll();
				return;
			}
			saveClickedHost = id;
			rsCPSSBaseObject object =  (rsHost)me.getComponent(); 

			textInfo = object.getTextInfo();
	
	// set host usage info

			((rsAddVolume)master).setTextInfo(textInfo);

	// clear old connections / relations
			clearAllLines();	
			clearAllRelations();

	// mark which adapters are connected to selected host
			object.setRelated(true);	
			// Ranks and adapters related to this host come from cfg's per-host tables keyed by
			// host name.
			Vector connRanks = (Vector) cfg.hostRankRelations.get(id.name);
			db.setRelated(true, id.name, connRanks);
			Vector connAdapters = (Vector) cfg.hosttoHAPaths.get(id.name);
			hb.setRelated(true, connAdapters);
// draw new connections

			savedLineConnections = HosttoAdapter.connectPaths(true, id);

// allow only host adapters to be selected, dim all other
			hosts.setScrolling(false);
			// From here on only host adapters respond; hostWasSelected also tells okayToLeave
			// which group to toggle.
			hostWasSelected = true;
			hosts.setResponsive(false);
			hb.setResponsive(true);

		} else if (source instanceof  rsHostBays) {

			// Port clicks count only while the adapter stage is highlighted, the adapter is
			// related to the host, and, if host-to-adapter lines were drawn, the port lies on one
			// of them.
			if(!hb.isHighlighted()) return;
			if(!((rsHostAdapter)me.getComponent()).getRelated()) 
			    return;
			if(savedLineConnections != null && 
				savedLineConnections.size() > 0) {
				if(!isLineConnected(savedLineConnections,id)) 
				    return;
			}
			hb.setResponsive(false);
			saveSelectedPort = id;

			// Choosing a port opens the disk stage and computes the port-wide utilization summary.
			db.setResponsive(true);

			showAllUtil();

			// host and port are chosen, the minimum selection is complete
			minimumComplete = true;

		} else if (source instanceof rsDiskBays) {

			if (id.type == 6) return;		
			
			rsLogicalRank currentRank = cfg.getRankObj( id.name);
			
			if(currentRank != null) {
				// Ranks with track format 1 or 2 are refused, in line with showAllUtil, which
				// leaves them out of the fixed block totals.
				short trkFormat = currentRank.trackFormat();
				if(trkFormat  == 1 ||
				   trkFormat  == 2) {
					((rsRank)me.getSource()).
							 setHighlight(false);
					parentPanel.show_msg_window2(parentPanel,
							rsSA.getText("MSG_1652"),
							rsSA.getText("MSG_1652_b"),
							true);

					connectionPossible =  true;
					return;
				}
			}

			// When the disk bays report no highlight after a type 8 rank is clicked, the rank is
			// dropped and the summary reverts to allUtilText.
			if(!db.isHighlighted() && 
		  	   id.getType() == 8) {
				((rsAddVolume)master).setTextInfo(allUtilText);
				anyRankSel = false;
 
				vecSelectedRanks.removeElement(id);
                                return;	
			}
			rsCPSSBaseObject object =  (rsRank)me.getComponent();
                         
			anyRankSel = true;
			rsCPSSInfo inf;
			int k;
			Vector disksInCluster = new Vector(8,8);
			
			// Disk groups: refused for host types 1 and 2,
			// otherwise their disks are picked in the disk dialog.

			if ( id.getType() == 9 ){				
				rsHostData currHost = null;
				// The host is found by matching its display name against saveClickedHost.name; if
				// none matches, currHost stays null.
				for (k = 0; k < tarpon.numberOfHosts(); k++) {
					if(tarpon.host(k).displayName().equals( saveClickedHost.name)) {
							currHost = tarpon.host(k);
							break;
					}			
				}			

			    	if( (currHost.hostType() == 1)
				  ||(currHost.hostType() == 2) ) {	
			   
					object.setHighlight(false);

					parentPanel.show_msg_window2(parentPanel,
						rsSA.getText("MSG_1653"),
						rsSA.getText("MSG_1653_b"),	
						true);

					connectionPossible =  true;
					return;
			    	}

				String hostName;
				if( saveClickedHost != null ){
					hostName = saveClickedHost.name;
				} else {
					hostName = null;
				}
				
  				inf = null;
			 	int size = vecSelectedRanks.size();
			 	
 				// Disks (type 10) already selected whose parent is this group are taken out of
 				// vecSelectedRanks and handed to the dialog as its preselection.
 				for(k = 0; k < size; k++){
			 		inf = (rsCPSSInfo) 
					vecSelectedRanks.elementAt(k);
			 		if ( (inf.getType() == 10)
			          	&&  inf.parent.equals( id.name ) ){
			 			if( !object.isHighlighted()) {
			 				object.setHighlight(true);
						}
						disksInCluster.addElement (inf);
			 		}
			 	}
			 	size = disksInCluster.size();
		 	
		 		for(k = 0; k < size; k++){
		 			vecSelectedRanks.removeElement(disksInCluster.elementAt(k));
		 		}
		 		
			 	// The dialog opens 50 and 15 pixels from this panel's screen position, and its
			 	// getSelectedRanks is read right after show returns.
			 	rsWork.diskDialog().showUtilization(hostName, saveSelectedPort.name,
                                    id, disksInCluster, true);
	    		rsWork.diskDialog().pack();
			Point p = rsWork.getLocationOnScreen();
			rsWork.diskDialog().setLocation(p.x +50, p.y +15);
			rsWork.diskDialog().show();

		    	disksInCluster = rsWork.diskDialog().getSelectedRanks();

		    	// A null result re-adds nothing; an empty result also unhighlights the group;
		    	// otherwise every returned disk is appended to the selection.
		    	if ( disksInCluster != null ) {

		    		if ( disksInCluster.size() == 0 ) {
				 	object.setHighlight(false);
		    		} else {
					for(k = 0; k < disksInCluster.size(); k++){
				 	 
						inf = (rsCPSSInfo) 
						disksInCluster.elementAt(k);
				 		vecSelectedRanks.addElement(inf);
					}
		    		}
		    	}	
 			}
 			else {    
                    	

				// For non-Fibre Channel hosts an unreachable rank is unhighlighted, and the
				// add/remove step below turns that into removal.
				if (!bFcHost && !cfg.isConnectionPossible(saveSelectedPort.name,
								id.name)) {
					db.setResponsive(false);
					parentPanel.show_msg_window2(parentPanel,
								     rsSA.getText("MSG_1504_S"),
								    rsSA.getText("MSG_1504_L1")+
								     " \n "+
								     rsSA.getText("MSG_1504_L2"),
								     true);
					db.setResponsive(true);
					object.setHighlight(false);
				}
				rsHostData currentHost;
	
				// Refuse a rank/disk without room for a
				// minimum-size volume of the host's type.
	

				int baseFlag = 2;
				short volFlag;
				// volFlag is 2 for Fibre Channel hosts and 3 otherwise; bit 2 is set in both, so
				// setMinimumSize receives true either way.
				if ( bFcHost ) {
					volFlag = (short) (baseFlag | 2);
				} else {
					volFlag = (short) (baseFlag | 1);
				}
				currentHost=getSelectedHostObject();
				rsVolumeType hVolTyp=null;
				// A host with a negative sResId gets a default volume type; otherwise the type
				// comes from the host and the tarpon rules, and it stays null if no rules are
				// available.
				if ( currentHost.sResId < 0 ) {
					hVolTyp = new rsVolumeType();
				} else {
					if ( tarpon != null && tarpon.rules() != null ) {
						hVolTyp = currentHost.volumeType(tarpon.rules()) ;
					}
				}
				rsPseudoVolume pVol = new rsPseudoVolume(currentRank, hVolTyp);
				pVol.setMinimumSize(hVolTyp, (volFlag & 2) != 0);
				// A rank with no free sectors, or with fewer than the minimum volume needs (e.g.
				// 500 free against a 1000-sector minimum), is unhighlighted and so removed below.
				if ( currentRank.freeSpace().sectors() <= 0 || currentRank.freeSpace().sectors() < pVol.volumeSize().sectors() ) {

				    	
					object.setHighlight(false);
					parentPanel.show_msg_window2(parentPanel,
								     rsSA.getText("MSG_1650"),
								     rsSA.getText("MSG_1650_c"),
								     true);
									    
				}

			
				// The highlight state left by all the checks above decides whether the item joins
				// or leaves vecSelectedRanks.
				if ( object.isHighlighted() ) {
		    			vecSelectedRanks.addElement(id);
				}
				else {
                    			vecSelectedRanks.removeElement(id);
				}
	    		}
	    		// While anything stays highlighted, the summary is rebuilt from the whole current
	    		// selection, not just the clicked item.
	    		if (db.isHighlighted()) {
	    
			    		// calculate total free space
	                        
			    		long tnalloc = 0;
			    		long lnalloc = 0;
                                        int tempPos=0;
	                        Vector vecTemp = vecSelectedRanks;
				    	Vector strVec;
					Enumeration rIter = vecTemp.elements();
                                        
			               // If the port cannot reach the full set, the click is undone: the
			               // group's disks or the single rank are removed again.
			               if (!areRanksConnectionsPossible(vecTemp) ) {
					parentPanel.show_msg_window2(parentPanel,
						 rsSA.getText("MSG_1512_S"),
						 rsSA.getText("MSG_1512_L1")+
						 " \n "+
						 rsSA.getText("MSG_1512_L2"),
						 true);
					object.setHighlight(false);
					connectionPossible =  true;
		
	    			if(object.id.getType() == 9) {
					for (k = 0; k < disksInCluster.size(); k++ ) {
						
						vecSelectedRanks.removeElement(disksInCluster.elementAt(k));
					}
				        return;
	    			} else {
					vecSelectedRanks.removeElement(object.id);
                                        return;					
	    			}
                                
			    }
                            
                     
			    		strVec = new Vector(20);
			    		int rankCount = 0;
			   
			    		String cttl = rsSA.getText("ALV_STR_CLUSTER");
			    		String stl = rsSA.getText("ALV_STR_SLOT");
			    		String ltl = rsSA.getText("ALV_STR_LOOP");
			    		String dttl = rsSA.getText("ALV_STR_DISK_GROUP");
			    		String disk_ttl = rsSA.getText("ALV_STR_DISK");
			    
			    		while(rIter.hasMoreElements() )  {
			        		rsCPSSInfo mapInfo = (rsCPSSInfo)rIter.
					         			   nextElement();
			        		String rkChips = mapInfo.name; 
			        		
			        		// Get identification string
			        		rsRankInfo obj2Info = (rsRankInfo)allRankUtil.get(rkChips);
			        		// Report Slot, Loop, and 
			        		// Disks group (DA Group)
				
			        		if ( mapInfo.getType() == 
			              		10 ) {

					    		// Disk numbers are shown one higher than the digits after the
					    		// first "D" in the name, e.g. digits 0 show as disk 1.
					    		int p = mapInfo.name.indexOf("D");
					    		int disk_num = Integer.parseInt(mapInfo.name.substring(p+1)) + 1;
				
					    		// Cluster, slot and loop are read from fixed single-character
					    		// positions 1, 5 and 7 of the name, and the disk group from
					    		// position 9 up to the "D". The loop part is left out when
					    		// rsTorrivo.bAal is set.
					    		strVec.addElement(new String(
						      	cttl+ 
						      	rkChips.substring(1,2)+
			              				stl+
						      	rkChips.substring(5,6)+
						      	(rsTorrivo.bAal ? "":ltl+
						      	rkChips.substring(7,8))+
						      	dttl+
						      	rkChips.substring(9,p)+
						      	disk_ttl+ disk_num)
					    		);
						} else {
					    		strVec.addElement(new String(
			              			cttl+ 
						    		rkChips.substring(1,2)+
			              				stl+
						    		rkChips.substring(5,6)+
						    		(rsTorrivo.bAal ? "":ltl+ rkChips.substring(7,8))+
						    		dttl+
						    		rkChips.substring(9)) );
						}
						// tnalloc sums the not-allocated space over the selection and lnalloc
						// keeps the largest single value; e.g. 300 and 500 give 800 and 500.
						tnalloc += obj2Info.nalloc;	
						if ( obj2Info.nalloc > lnalloc){
		    					lnalloc = obj2Info.nalloc;
						}
                                        	
			    		}
			    
			    		// A fresh vector each time, so allUtilText stays intact for when the
			    		// selection empties.
			    		currUtilText = new Vector();
		   
			    		currUtilText.addElement(
					    rsSA.getText("LV_STR_TNALLOC")+" "+
					    MBGB.getGBStr(tnalloc)+ 
					    " "+rsSA.getText("LV_STR_GB") );
			    		currUtilText.addElement(
					    rsSA.getText("LV_STR_LNALLOC")+" "+
					    MBGB.getGBStr(lnalloc)+
					    " "+rsSA.getText("LV_STR_GB") );
			   
			    		// Show adapter slot/port 
			    		String ptxt = formPortString();
			    		if ( ptxt != null ) {
						currUtilText.addElement(ptxt);
			    		}
			    
			             	int nelem = strVec.size();	    
			    		 
			    		if ( nelem > 0 ) {
						currUtilText.addElement(
						rsSA.getText("LV_STR_SARRAY") );
				    
						for (int i = 0; i < nelem; i++ ) {
				    			currUtilText.addElement(
					    			strVec.elementAt(i) );
						}
					 
			    		}
			    		((rsAddVolume)master).setTextInfo(currUtilText);
	    		} else {

	   			 // With nothing highlighted the selection flag drops and the port-wide summary
	   			 // returns.
	   			 anyRankSel = false;
			  
			    		((rsAddVolume)master).setTextInfo(allUtilText);
	    		}
		    
		}			  
	}
	
	  
	 
	 /**
	  * Puts the panel back at the host stage: only hosts respond, the stage flags are cleared, and
	  * every table, text vector and total is replaced by an empty one; vecAllFBRanks and the
	  * cached rank lists are left as they are.
	  */
	 void initialize() {

		hosts.setResponsive(true);
		hb.setResponsive(false);
		db.setResponsive(false);

	 // reset flags
		minimumComplete = false;
		hostWasSelected = false;
		saveSelectedPort = (rsCPSSInfo)null;
		saveDiskBayID = (rsCPSSInfo)null;
		// -1 is the value getClusterNumber reports after a reset.
		currentClusterNum = -1;

	// create usage text containers
		allUtilText = new Vector();
		currUtilText = new Vector();

		allRankUtil = new Hashtable();
		selectedRanks = new Hashtable();
                selectedRankObjs = new Hashtable();

		largestFree = 0;

		rITTotal = 0;
		rITAssigned = 0;
		rITUnassigned = 0;
		rITNotAllocated = 0;

		anyRankSel = false;
	    
		vecSelectedRanks = new Vector();
	 }

	 /**
	  * Walks every rank, disk and disk group for the clicked host and selected port, sums totals,
	  * builds labels, collects the fixed block list and sets the per-rank utilization displays,
	  * then writes the port-wide summary.
	  */
	 void showAllUtil() {

		Enumeration e = getAllRanksAndGroups().elements();
		Vector strVec = new Vector(20);
		rsCPSSInfo save;
		int i;
		save = null;
		String cttl = rsSA.getText("ALV_STR_CLUSTER");
		String stl = rsSA.getText("ALV_STR_SLOT");
		String ltl = rsSA.getText("ALV_STR_LOOP");
		String dttl = rsSA.getText("ALV_STR_DISK_GROUP");
		String disk_ttl = rsSA.getText("ALV_STR_DISK");

		vecAllFBRanks = new Vector(20);
		rsHostData currHost = null;
		// Same display-name lookup as in wakeUp; currHost stays null if no host matches.
		for (i = 0; i < tarpon.numberOfHosts(); i++)  {
			if( tarpon.host(i).displayName().equals(
							      saveClickedHost.name)) {
				currHost = tarpon.host(i);
				break;
			}
		}
		while(e.hasMoreElements()) {
			rsCPSSInfo mapInfo = (rsCPSSInfo) e.nextElement();	
			rsRank r =  (rsRank) mapInfo.object;	
			rsRankInfo usageRawInfo = cfg.getUtilization(mapInfo.name);
			
			rsLogicalRank cRank =  cfg.getRankObj(mapInfo.name);
			// check if this rank/disk is fixed block only.
			if(cRank != null) {
				short trkFormat = cRank.trackFormat();
				// This continue also skips the utilization display for formats 1 and 2.
				if(trkFormat  == 1 ||
				   trkFormat  == 2)
					continue;
			
				if(mapInfo.getType() == 10) {
			    	// Disks are not counted for host types 1 and 2
				    	if ( ( currHost.hostType() != 1 ) 
				      	&&   ( currHost.hostType() != 2 ) ) {
					if(largestFree < usageRawInfo.nalloc) {
						largestFree = usageRawInfo.nalloc;
					}

					rITTotal += usageRawInfo.total;
					rITAssigned += usageRawInfo.assigned;
					rITUnassigned += usageRawInfo.unassigned;
					rITNotAllocated += usageRawInfo.nalloc;

					int p = mapInfo.name.indexOf("D");

					int disk_num = Integer.parseInt( 
				    		    mapInfo.name.substring(p+1)) + 1;

					String diskStr = String.valueOf( disk_num );

					// Same label layout as in wakeUp: cluster, slot, optional loop, disk group,
					// then the disk number.
					strVec.addElement(new String(
			      			cttl + 
			      			mapInfo.name.substring(1,2)+
			      			stl+
			      			mapInfo.name.substring(5,6)+
			      			(rsTorrivo.bAal ? "":ltl+
			      			mapInfo.name.substring(7,8))+
			      			dttl+
			      			mapInfo.name.substring(9,p)+
			      			disk_ttl+ disk_num) );
					vecAllFBRanks.addElement(mapInfo);

					// Every counted disk goes into vecAllFBRanks, but only reachable ones (or all
					// of them for Fibre Channel hosts) go into allRankUtil, so the two can differ.
					if (bFcHost || (!bFcHost &&
			    		  cfg.isConnectionPossible(saveSelectedPort.name,   
			                                           mapInfo.name) ) ) { 
					    allRankUtil.put( mapInfo.name, usageRawInfo);
					}
				    	}

				} else if(mapInfo.getType() == 8) {

					// Type 8 ranks are counted for every host type, unlike disks.
					if(largestFree < usageRawInfo.nalloc)
						largestFree = usageRawInfo.nalloc;

					rITTotal += usageRawInfo.total;
					rITAssigned += usageRawInfo.assigned;
					rITUnassigned += usageRawInfo.unassigned;
					rITNotAllocated += usageRawInfo.nalloc;
				    	strVec.addElement(new String(
					      cttl + 
					      mapInfo.name.substring(1,2)+
					      stl+
					      mapInfo.name.substring(5,6)+
					      (rsTorrivo.bAal ? "":ltl+ mapInfo.name.substring(7,8))+
					      dttl+
					      mapInfo.name.substring(9)) );
					vecAllFBRanks.addElement(mapInfo);

					if (bFcHost || (!bFcHost &&
				    	   cfg.isConnectionPossible(saveSelectedPort.name,   
								 mapInfo.name) ) ) { 
				   		allRankUtil.put( mapInfo.name, usageRawInfo);
		                  	}
                                }
			} 

			// Items with no rsRank widget have nothing to display.
			if(r == null) continue;

			rsHostRankInfo usageSpecificInfo = cfg.getHostUtilization(saveClickedHost.name, mapInfo.name);
			// Host-specific usage is shown alongside the raw usage when cfg has it for this host
			// and rank.
			if(usageSpecificInfo == null) {
				r.setUtilization(usageRawInfo);
			} else {
				r.setUtilization(usageRawInfo, usageSpecificInfo);	
			}
			r.setRelated(true);
		}

		// Lines are appended, so allUtilText depends on initialize having emptied it.
		allUtilText.addElement(
				    rsSA.getText("LV_STR_TNALLOC")+" "+
				    MBGB.getGBStr(rITNotAllocated)+ 
				    " "+rsSA.getText("LV_STR_GB") );
		allUtilText.addElement(
				    rsSA.getText("LV_STR_LNALLOC")+" "+
				    MBGB.getGBStr(largestFree)+
				    " "+rsSA.getText("LV_STR_GB") );

// Show adapter slot/port 
		String ptxt = formPortString();
		if ( ptxt != null ) {
			    	allUtilText.addElement(ptxt);
		}

		int nelem = strVec.size();	    
	    
		if ( nelem > 0 ) {
			allUtilText.addElement( rsSA.getText("LV_STR_SARRAY") );
		    
			for (i = 0; i < nelem; i++ ) {
			    	allUtilText.addElement(strVec.elementAt(i) );
			}
	    
		}

		((rsAddVolume)master).setTextInfo(allUtilText);	
	}

/** Checks for connections between selected ranks vector
    and corresponded server. 
*/

	public final boolean areRanksConnectionsPossible(Vector V) {
	    
 	    // This local shadows the connectionPossible field, so the result travels only through the
 	    // return value.
 	    boolean connectionPossible = true;

	    Vector rV = new Vector();
	    rsLogicalRank rank = null;

 	    Enumeration e = V.elements();

 		while(e.hasMoreElements()) {

			rsCPSSInfo id = (rsCPSSInfo) e.nextElement();
			// Each item is mapped to its logical rank by name, and null results are passed on as
			// they are.
			rank = cfg.getRankObj( id.name);
	    		rV.addElement(rank);
		}
		// Fibre Channel hosts return true without asking cfg.
		if (!bFcHost) {
			Vector connectionTest = cfg.areConnectionsPossible(
					 		saveSelectedPort.name,
					 		rV);
			Boolean connPossible;
			connectionPossible = true;
			e = connectionTest.elements();
			// The result is true only if every Boolean returned for the port is true; the loop
			// stops at the first false, and an empty answer counts as true.
			while ( e.hasMoreElements() && connectionPossible ) {
				connPossible = (Boolean) e.nextElement();
				connectionPossible = connectionPossible && connPossible.booleanValue();
			}
		}
    
    		return connectionPossible;
	}

// Builds the bay/slot/port line for the selected port.

	String formPortString() {
	
	    	rsScsiPort sp;
	    	rsFCPort fp;
		String portStr = null;
		rsHostData aData;	

		// Defaults used when the host is neither SCSI nor Fibre attached: bay and slot -1 and a
		// blank id.
		char id = ' ';
		short slotN = -1;
		short bayN = -1;

		if ( saveSelectedPort == null ) {
		    return null;
		}
	    	aData = cfg.obtainHostData( saveClickedHost.name );

		// The slot comes from the port's adapter and the bay from that adapter's owner, for both
		// attachment types.
		if ( aData.isScsiAttached() ){
		    	sp = cfg.obtainScsiPort(saveSelectedPort.name);
			slotN = sp.owner().slot();
		    	bayN  = sp.owner().owner().bayNumber(); 
		    	id = sp.portId();
	    	} else if (aData.isFibreAttached()) {
		    	fp = cfg.obtainFcPort( saveSelectedPort.name);
			slotN = fp.owner().slot();
		    	bayN  = fp.owner().owner().bayNumber();
		    	id = fp.portId();
	    	}

	    	// Put together id, Slot, Bay
	    	portStr =  rsSA.getText("ALV_STR_PORT", String.valueOf( bayN ),
		    			 	        String.valueOf( slotN ),
		    			 	        String.valueOf( id ) );
	    	return  portStr;
	}
	
	/**
	 * Built once and cached: cfg.ranks without type 9 groups, followed by cfg.jbodRanks; later
	 * changes to cfg are not picked up.
	 */
	private Vector getAllRanks() {
	    
	    if (vecAllRanks == null) {
		vecAllRanks = new Vector();
		rsCPSSInfo inf = null;
		for (Enumeration e = cfg.ranks.elements();
		     e.hasMoreElements();
		     ) {
		    inf = (rsCPSSInfo)e.nextElement();
		    if ( inf.getType() != 9) {
			vecAllRanks.addElement(inf);
		    }
		}
		for (Enumeration e = cfg.jbodRanks.elements();
		     e.hasMoreElements();
		     ) {
		     vecAllRanks.addElement(e.nextElement());
		}

	    }
	    return vecAllRanks;


	}
	/**
	 * Like getAllRanks but keeps type 9 groups; it is also cached after the first call, and
	 * initialize does not clear the cache.
	 */
	public Vector getAllRanksAndGroups() {
	    //This Vector will contain ranks with Disks
	    //as contrasted to getAllRanks
	    if (vecAllRanksAndGroups == null) {
		vecAllRanksAndGroups = new Vector();
		rsCPSSInfo inf = null;
		for (Enumeration e = cfg.ranks.elements();
		     e.hasMoreElements();
		     ) {
		    inf = (rsCPSSInfo) e.nextElement();
		    vecAllRanksAndGroups.addElement(inf);
		}
		for (Enumeration e = cfg.jbodRanks.elements();
		     e.hasMoreElements();
		     ) {
		     vecAllRanksAndGroups.addElement(e.nextElement());
		}

	    }
	    return vecAllRanksAndGroups;
	}

	
	/**
	 * Largest single not-allocated value among the counted ranks and disks, set by showAllUtil.
	 */
	long largestFree;
	/**
	 * Port item clicked in the adapter stage; null until then and after initialize.
	 */
	rsCPSSInfo saveSelectedPort;
	rsCPSSInfo saveDiskBayID;
	Vector currUtilText;
	Vector allUtilText;
	/**
	 * Items currently picked in the disk stage: clicked rank ids and the disks returned by the
	 * disk dialog.
	 */
	Vector vecSelectedRanks = null;
	Vector vecAllRanks = null;
	Vector vecAllRanksAndGroups = null;
	Vector vecAllFBRanks = null;
	/**
	 * Rank name to utilization for ranks the selected port can reach, or for all counted ones with
	 * a Fibre Channel host.
	 */
	Hashtable allRankUtil;
	/**
	 * Rank name to utilization for the current selection, rebuilt by getSelectedRanks.
	 */
	Hashtable selectedRanks;
        Hashtable selectedRankObjs;
        
	/**
	 * Port-wide sums over counted ranks and disks; of these, only rITNotAllocated is shown and
	 * returned.
	 */
	long rITTotal;		// calculated total
	long rITAssigned;
	long rITUnassigned;
        long rITNotAllocated;
	
	boolean anyRankSel;

	int currentClusterNum;
	/**
	 * bFcHost follows the clicked host's attachment and, when true, skips every port-to-rank
	 * reachability check.
	 */
	boolean minimumComplete, hostWasSelected, bFcHost;
	rsMBtoGB MBGB;
        private boolean connectionPossible        = true;
	Point scrnLoc;
	private rsAddVolume parentPanel;
}
