/*
 * Lays out a tall panel of five stacked pieces: the hosts row, a connector, the host adapter bays,
 * a second connector, and the disk bays. The panel's size comes from those children's sizes.
 * wakeUp turns clicks from the three containers into a two-step walk. A host click traces
 * host-to-adapter lines, then an adapter click traces adapter-to-rank lines; a rank click starts
 * the walk the other way. LeftToRight, RightToLeft, currentHighlightedContainer,
 * savedLineConnections and the saved clicked host and rank carry the state from one click to the
 * next. setConnections reads child locations, so it needs the children already laid out.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsLogicalRank;
import torrivo.info.rsTorrivo;
import torrivo.tools.rsVertLayout;

public class rsTarponLSV extends rsPanelExt {

   int totalHeight = 0;
   int totalWidth = 0;
   int i; 
   /**
    * Passed to the layout as the vertical gap and also counted once between each pair of
    * containers in the height sum.
    */
   int VGapValue = 0; 
   int HinsetValue = 1;
   int VinsetValue = 1;
   /**
    * Sum of the three container heights plus the gaps between them, without connectors or insets.
    */
   int logicalContainerHeight = 0;
   int connectorHeight = 0;
   /**
    * Direction of the current walk; clearAll resets both and wakeUp sets at most one of them.
    */
   boolean LeftToRight = false;
   boolean RightToLeft = false;
   
   Vector HosttoAdapterLeft;
   Vector HosttoAdapterRight;
   /**
    * Set to the same vector as HosttoAdapterRight, so both connectors share the adapter row's
    * connection points.
    */
   Vector AdaptertoRankLeft;
   Vector AdaptertoRankRight;

   Dimension d;
   /**
    * Sizes of hosts, host bays and disk bays, in that order.
    */
   Dimension[] cd; 
    
   Image HostImagePBL;
   Image HostImagePBLG;
   Image HostImagePBR;
   Image HostImagePBRG;
  	
   Image HostImages[][];
   Image EsconCardImages[][];
   Image FcCardImages[];
   Image ScsiCardImages[][];
   Image SSACardImageL;
   Image SSACardImageR;
   /**
    * The container whose next click continues the walk; a click elsewhere does not extend the
    * lines.
    */
   Object currentHighlightedContainer = (Object) null;
   /**
    * Elements returned by the last connectPaths call; isLineConnected checks a clicked element
    * against them.
    */
   Vector savedLineConnections = null;

   rsTorrivo tarpon;
   rsDiskBays db;
   rsHostBays hb;
   rsHosts hosts;

   /**
    * Remembered so the next adapter click can limit its lines to this host or rank.
    */
   rsCPSSInfo saveClickedHost;
   rsCPSSInfo saveClickedRank;
   rsVSingleConnector HosttoAdapter;
   rsShadowTgtConnector AdaptertoRank;
   
   rsCPSSCFG cfg;
   rsTorrivoPanel master;
   rsTorrivoApplet rsSA;
   rsWorkManager rsWork;
   /**
    * When set, wakeUp hands every click to it instead of handling it here.
    */
   Object creator=null;

   rsTarponLSV(rsTorrivoPanel master, rsWorkManager rsWork, rsTorrivo tarpon) {

      this.tarpon = tarpon;
      this.rsWork = rsWork;
      this.rsSA = rsWork.applet();
      this.master = master;
      // The configuration must be set on the work manager before cfg() is read on the next line.
      rsWork.setCfg(tarpon);
      this.cfg = rsWork.cfg();
      
      HostImages = rsWork.deviceImages().HostImages;
      HostImagePBL = rsWork.deviceImages().HostImagePBL;
      HostImagePBLG = rsWork.deviceImages().HostImagePBLG;
      HostImagePBR = rsWork.deviceImages().HostImagePBR;
      HostImagePBRG = rsWork.deviceImages().HostImagePBRG;
      EsconCardImages = rsWork.deviceImages().EsconCardImages;
      FcCardImages = rsWork.deviceImages().FcCardImages;
      ScsiCardImages = rsWork.deviceImages().ScsiCardImages;
      SSACardImageL = rsWork.deviceImages().SSACardImageL;
      SSACardImageR = rsWork.deviceImages().SSACardImageR;
      
      this.setLayout(new rsVertLayout(VGapValue));
     
      hosts = new rsHosts(HostImages, HostImagePBL, HostImagePBLG, HostImagePBR, HostImagePBRG, rsWork);
      hb = new rsHostBays(ScsiCardImages, EsconCardImages, FcCardImages, rsWork);
      db = new rsDiskBays(SSACardImageL, SSACardImageR,rsWork);
      cd = new Dimension[3];
      cd[0] = hosts.getSize();
      cd[1] = hb.getSize();
      cd[2] = db.getSize();

      // Width is the widest container and height the sum, e.g. sizes 300x100, 250x60 and 280x80
      // give width 300 and height 240.
      for (i=0; i < cd.length; i++) {
         if (totalWidth < cd[i].width) totalWidth = cd[i].width;
         logicalContainerHeight = logicalContainerHeight + cd[i].height;
      }

      // Adds a gap for each of the two seams between three containers; with VGapValue 0 this adds
      // nothing.
      logicalContainerHeight = logicalContainerHeight + (VGapValue*(cd.length-1));
      // Both connectors span the full panel width so their lines can reach any element in the rows
      // above and below.
      HosttoAdapter = new rsVSingleConnector
         (2, 1, 2, totalWidth, 0,rsSA);
      AdaptertoRank = new rsShadowTgtConnector
         (2, 1, 2, totalWidth, 0,rsSA);
      connectorHeight = (HosttoAdapter.getSize()).height;
      Dimension size = AdaptertoRank.getSize();
      connectorHeight = connectorHeight + size.height;
      // E.g. 240 for containers plus 2 for top and bottom insets plus two 20-high connectors gives
      // 282.
      totalHeight = logicalContainerHeight + (2*VinsetValue) + connectorHeight;
         
      d = new Dimension();
      d.height = totalHeight;
      d.width = totalWidth;
      this.setSize(totalWidth, totalHeight);
      // The adding order puts one connector between each neighbouring pair of containers.
      this.add(hosts);
      this.add(HosttoAdapter);
      this.add(hb);
      this.add(AdaptertoRank);
      this.add(db);
      
      this.setVisible(true);
      // The two connectors and the disk bays share the same relations table from cfg.
      HosttoAdapter.setPaths(cfg.hosttoHAPaths);
      AdaptertoRank.setPaths(cfg.HAtoRankPaths);
      HosttoAdapter.setRelations(cfg.hostRankRelations);
      AdaptertoRank.setRelations(cfg.hostRankRelations);
      db.setPaths(cfg.HAtoRankPaths);
      db.setRelations(cfg.hostRankRelations);
   }

   /**
    * Only the three containers are suspended; the connectors are left as they are.
    */
   public void suspend() {
      hosts.suspend();
      hb.suspend();
      db.suspend();
   }

   public void resume() {
      hosts.resume();
      hb.resume();
      db.resume();
   }

   /**
    * Gives each connector its left and right end points from the rows around it, then fixes the x
    * positions of the shadow lines.
    */
   public void setConnections() {
      HosttoAdapterLeft = hosts.getConnectionInfo();
      HosttoAdapterRight = hb.getConnectionInfo();
      AdaptertoRankLeft = HosttoAdapterRight;
      AdaptertoRankRight = db.getConnectionInfo();
      HosttoAdapter.setAllTargets(HosttoAdapterLeft, HosttoAdapterRight);
      AdaptertoRank.setAllTargets(AdaptertoRankLeft, AdaptertoRankRight);

      // Each x is a bay's own midpoint offset plus its location in the disk bays, so it depends on
      // layout having placed the bays.
      int shadowLeftX = db.b0.getMidPoints().width + (db.b0.getLocation()).x;
      int shadowRightX = db.b1.getMidPoints().width + (db.b1.getLocation()).x;
      int i = db.getBayCount();
      rsCPSSInfo right = (rsCPSSInfo) null;
      // A second bay id is passed only when there is more than one bay; otherwise right stays
      // null.
      if (i > 1) right = db.bays[1].id;
      AdaptertoRank.setShadowXY (shadowLeftX, shadowRightX, db.bays[0].id,
         right, cfg);
   }

   public void setCreator(Object c) {
      creator=c;
   }

   /**
    * Returns the view to its idle state: no walk direction, no highlights, relations or lines,
    * host scrolling back on, and the master's text cleared when it is one of the two known panel
    * types.
    */
   public void clearAll() {
      RightToLeft = false;
      LeftToRight = false;
      clearAllContainerHighlights();
      clearAllObjectHighlights();
      clearAllRelations();
      clearAllLines();
      hosts.resetHostView();
      hosts.setScrolling(true);
      if (master instanceof rsAllocationGV)
         ((rsAllocationGV) master).setTextInfo(null);
      else if (master instanceof rsAddVolume)
         ((rsAddVolume) master).setTextInfo(null);
   }

   /**
    * Re-reads the host row's connection points and gives them to the upper connector as its
    * sources, then drops its drawn lines.
    */
   public void resetHostLines() {
      HosttoAdapterLeft = hosts.getConnectionInfo();
      HosttoAdapter.setSources(HosttoAdapterLeft);
      HosttoAdapter.clearConnections();
   }

   public String[] getHostNames() {return hosts.getHostNames();}

   /**
    * Marks every rank in cfg.ranks as related and gives it its current utilization; each entry's
    * object must be an rsRank.
    */
   public void allUtil() {
      Enumeration e = cfg.ranks.elements();
      while(e.hasMoreElements()) {
         rsCPSSInfo inf = (rsCPSSInfo) e.nextElement();
         rsRank r = (rsRank) inf.object;
         r.setUtilization(cfg.getUtilization(inf.name));
         r.setRelated(true);
      }
   }

   /**
    * Handles a click on a host, host adapter or disk element. What happens depends on the source
    * container and the current walk direction.
    */
   public void wakeUp(Object mySource, MouseEvent ev,
      rsCPSSInfo myRank ) {


      String name;

      // A set creator takes over all click handling.
      if (creator!=null) {
         ((rsTarponLSC) creator).wakeUp(mySource, ev, myRank ); 
         return;
      }


      Object nothing = (Object) null;
      Vector info = new Vector();
      // Host click: builds the host's text lines, then either ends a rank-first walk or starts a
      // host-first one.
      if (mySource instanceof rsHosts) {

         // A click on a host that is not highlighted clears everything, except during a rank-first
         // walk, where it is ignored.
         if (hosts.isHighlighted() == false) {
				if (RightToLeft != true)
            	clearAll();
				return;
			}

         saveClickedHost = myRank;
         rsHost h = ((rsHost) ev.getComponent());
         info.addElement(h.getTextInfo().elementAt(0));
         name = ((rsHost) ev.getComponent()).id.name;
         rsHostData hd;
         hd = cfg.obtainHostData(name);
			// Three kinds of text: fibre-attached hosts, hosts passing restrictedAcc, and all
			// others; a negative sResId shows placeholder values instead of the host data.
			if (hd.isFibreAttached()) {
         	if (hd.sResId < 0) {
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_WWPN")).append
                  (" ").append(rsSA.getText("LV_STR_unknown")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).append
                  (" ").append(rsSA.getText("OPS_FC")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_DESC")).append
                  (" ").append(rsSA.getText("LV_STR_none")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_OS")).append
                  (" ").append(rsSA.getText("LV_STR_unknown")).toString());
            } else {
                info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_WWPN")).append
                  (" ").append(hd.wwpn()).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).append
                  (" ").append(rsSA.getText("OPS_FC")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_DESC")).append
                  (" ").append(hd.description()).toString());
               // The OS text key is "MH_TYPE" followed by the host type number, e.g. type 3 looks
               // up "MH_TYPE3".
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_OS")).append
                  (" ").append(rsSA.getText
                  (new StringBuffer().append("MH_TYPE").append(hd.hostType()).
                  toString())).toString());
            }
         } else if (rsTorrivo.restrictedAcc(hd)) {
         	if (hd.sResId < 0) {
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_WWNN")).append
                  (" ").append(rsSA.getText("LV_STR_unknown")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).append
                  (" ").append(rsSA.getText("SA_FC9000")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_DESC")).append
                  (" ").append(rsSA.getText("LV_STR_none")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_OS")).append
                  (" ").append(rsSA.getText("LV_STR_unknown")).toString());
            } else {
                info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_WWNN")).append
                  (" ").append(hd.wwnn()).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_VG")).append
                  (" ").append(hd.volumeGroup().name()).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).append
                  (" ").append(rsSA.getText("SA_FC9000")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_DESC")).append
                  (" ").append(rsSA.getText("SA_FC9000_b")).toString());
               info.addElement
                  (new StringBuffer().append(rsSA.getText("LV_STR_OS")).append
                  (" ").append(rsSA.getText
                  (new StringBuffer().append("MH_TYPE").append(hd.hostType()).
                  toString())).toString());
            }
         }
         else {
				// The attachment line is added only for SCSI or ESCON; a host with neither gets
				// just the description and OS lines.
				if (hd.isScsiAttached())
         		info.addElement
            		(new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).
            		append(" ").append(rsSA.getText("OPS_SCSI")).toString());
				else if (hd.isEsconAttached())
         		info.addElement
            		(new StringBuffer().append(rsSA.getText("LV_STR_ATTA")).
            		append(" ").append(rsSA.getText("OPS_ESCON")).toString());
				info.addElement
            	(new StringBuffer().append(rsSA.getText("LV_STR_DESC")).append
            	(" ").append(hd.description()).toString());
            info.addElement
            	(new StringBuffer().append(rsSA.getText("LV_STR_OS")).append
               (" ").append(rsSA.getText
               (new StringBuffer().append("MH_TYPE").append(hd.hostType()).
               toString())).toString());
			}

         ((rsAllocationGV) master).setTextInfo(info);
			// Ends a rank-first walk only when the host is in the highlighted container, related,
			// and among the saved line ends.
			if (RightToLeft == true) {
         	if ((mySource.equals(currentHighlightedContainer) &&
					h.getRelated() ==true) &&
            	isLineConnected(savedLineConnections, myRank) == true) {
            	hosts.setContainerHighlight(false);
					RightToLeft = false;
				}
			} else { // leftToRight
         	RightToLeft = false;
         	LeftToRight = true;
         	clearAllLines();

				clearAllRelations();

				h.setRelated(true);
            Vector HBLoops = (Vector) cfg.hostRankRelations.get
               (myRank.name);
            db.setRelated(true, myRank.name, HBLoops);

            Vector paths = (Vector) cfg.hosttoHAPaths.get(myRank.name);
            hb.setRelated(true, paths);

            hb.setHighlight(false);
            db.setHighlight(false);

            db.setContainerHighlight(false);
            currentHighlightedContainer = hb;
				// Saves the drawn host-to-adapter lines so the next adapter click can check it is
				// one of them.
				savedLineConnections =
               HosttoAdapter.connectPaths (true, myRank);
            hosts.setScrolling(false);
			}

		} else if (mySource instanceof rsHostBays) {

			// Adapter clicks count only when the host bays are highlighted.
			if (hb.isHighlighted() == false)
				return;

			rsHostAdapter adapter = (rsHostAdapter) ev.getComponent();
         info = myRank.info;
         ((rsAllocationGV) master).setTextInfo(info);
			// The adapter must be in the highlighted container and related. It must also be among
			// the saved line ends, unless no lines were saved.
			if (((mySource.equals(currentHighlightedContainer) &&
					adapter.getRelated() ==true) &&
					(savedLineConnections == null || savedLineConnections.size() == 0 ||
					isLineConnected(savedLineConnections, myRank) == true))) {
				// Second step of a host-first walk: draws adapter-to-rank lines for this adapter,
				// limited to the host clicked first.
				if (LeftToRight == true) {

         		AdaptertoRank.clearConnections();
         		db.clearConnections();
					db.setHighlight(false);
            	hosts.setContainerHighlight(false);
					savedLineConnections = AdaptertoRank.connectPaths
                  (true, myRank, saveClickedHost);
            	if (savedLineConnections != null) {
					// The disk bays become the active container only when at least one line was
					// drawn.
					if (savedLineConnections.size() > 0) 
            			currentHighlightedContainer = db; 
            		db.connectPaths(
                  	true, myRank, saveClickedHost);
				}
				} else if (RightToLeft == true) {
         		RightToLeft = true;

         		HosttoAdapter.clearConnections();
         		hosts.setHighlight(false);
            	db.setContainerHighlight(false);

            	savedLineConnections =
               	HosttoAdapter.connectPaths (false, myRank,
                  saveClickedRank, false);

            	// The four-argument call's result marks the related hosts; the three-argument call
            	// below then replaces savedLineConnections.
            	if (savedLineConnections != null && savedLineConnections.size()>0) {
					hosts.setRelated(true, savedLineConnections);
            		hb.setContainerHighlight(false);
            		currentHighlightedContainer = hosts;
						hosts.setScrolling(false);
					}
					savedLineConnections =
               	HosttoAdapter.connectPaths
                  (false, myRank, saveClickedRank);
				}
			}

		} else if (mySource instanceof rsDiskBays) {

			// A type 6 disk element only shows its text when highlighted and does not take part in
			// the walk.
			if (myRank.type == 6) { 
				rsDiskAdapter da = (rsDiskAdapter) ev.getComponent();
				if (da.isHighlighted() == false)
					return;
				else {
					info = ((rsDiskAdapter) ev.getComponent()).getTextInfo();
					((rsAllocationGV) master).setTextInfo(info);
					return;
				}
			}

			// A click on a rank that is not highlighted clears everything, except during a
			// host-first walk, where it is ignored.
			if (db.isHighlighted() == false) {
				if (LeftToRight != true)
            	clearAll();
				return;
			}

			rsRank r = (rsRank) ev.getComponent();
			saveClickedRank = myRank;
			// During a host-first walk, a click on a related rank that is among the saved line
			// ends ends the walk.
			if (LeftToRight == true) {
         	info = ((rsRank) ev.getComponent()).getTextInfo();
	    		((rsAllocationGV) master).setTextInfo(info);
				if ((mySource.equals(currentHighlightedContainer) &&
					r.getRelated() ==true) &&
            	isLineConnected(savedLineConnections, myRank) == true) {
            	db.setContainerHighlight(false);
					LeftToRight = false;
				}
			} else { // RightToLeft
         	r.setUtilization(cfg.getUtilization(r.id.name));
         	info = ((rsRank) ev.getComponent()).getTextInfo();
	    		((rsAllocationGV) master).setTextInfo(info);
         	RightToLeft = true;
         	LeftToRight = false;
         	clearAllLines();
				clearAllRelations();
				r.setRelated(true);

         	Vector HALoops = (Vector) cfg.hostRankRelations.get
            	(myRank.name);
				hosts.setScrolling(true); 
         	hosts.setRelated(true, HALoops);
         	// Without a parent no adapters are marked related, and only a console message is
         	// printed.
         	if (myRank.parent != null) {  
            	cfg.getID(rsCPSSCFG.PARENT, myRank.parent);
            	Vector paths = (Vector) cfg.HAtoRankPaths.get(myRank.name);
            	hb.setRelated(true, paths);
         	} else
            	System.out.println
               	(new StringBuffer().append("CPSS cfg cannot find the loop for ").
               	append("rank ").append(myRank.name).toString());
         	hb.setHighlight(false);
         	hosts.setHighlight(false);
         	hosts.setContainerHighlight(false);
				currentHighlightedContainer = hb;

				// Rank-to-adapter lines are drawn first; the disk bays draw their part only when
				// at least one line came back.
				savedLineConnections = AdaptertoRank.connectPaths
            	(false, myRank); 
         	if (savedLineConnections != null) {
					if (savedLineConnections.size()>0) {
            		db.connectPaths(false, myRank);
					}
				}
			}
		}
   }

   /**
    * Gathers ranks from cfg.ranks and cfg.jbodRanks and returns those usable for the given host.
    * It also refreshes each rank's utilization on the way.
    */
   public Vector getAllFBRanks(rsHostData hd) {

      Vector allRanks = new Vector();
      Vector FBranks = new Vector();
      rsCPSSInfo inf = (rsCPSSInfo) null;

      Enumeration e = cfg.ranks.elements();
      while(e.hasMoreElements()) {
         allRanks.addElement(e.nextElement());
      }
      e = cfg.jbodRanks.elements();
      while(e.hasMoreElements()) {
         allRanks.addElement(e.nextElement());
      }

      e = allRanks.elements();
      while(e.hasMoreElements()) {
         inf = (rsCPSSInfo) e.nextElement();
         rsRank r = (rsRank) inf.object;
         rsRankInfo ru = cfg.getUtilization(inf.name);
         rsLogicalRank lr = cfg.getRankObj(inf.name);
         if (lr != null) {
         	short trackF = lr.trackFormat();
         	// Ranks with track format 1 or 2 are skipped entirely, so they also miss the
         	// utilization update below.
         	if (trackF == 1 || trackF == 2) {
            	continue; 
				}	
         	// Type 8 ranks are always kept; type 10 ranks are kept only for host types other than
         	// 1 and 2, e.g. a type 10 rank with host type 1 is dropped.
         	if ((inf.getType()==10 && (hd.hostType() != 1 && hd.hostType() != 2)) ||
            	inf.getType() == 8) 
            	FBranks.addElement(inf);
         }
         // Reached for every rank not skipped above, including those with no logical rank object,
         // which are never added to the result.
         r.setUtilization(ru); 
      }

      return FBranks; 
   }

   /**
    * Fixed at the size computed in the constructor.
    */
   public Dimension getPreferredSize() {return d;}

   public Insets getInsets() {
      return new Insets(VinsetValue, HinsetValue,
         VinsetValue, HinsetValue);
   }

   /**
    * Repaints each child too, so connector lines redraw along with the containers.
    */
   public void repaint() {
      super.repaint();
      hosts.repaint(); 
      HosttoAdapter.repaint();
      hb.repaint();
      AdaptertoRank.repaint();
      db.repaint();
    }

   void clearAllObjectHighlights() {
      hosts.setHighlight(false);
      hb.setHighlight(false);
      db.setHighlight(false);
   }
   void clearAllContainerHighlights() {
      hosts.setContainerHighlight(false);
   	hb.setContainerHighlight(false);
      db.setContainerHighlight(false);
      hb.doubleDippedRepaint(); 
   }

   void clearAllRelations() {
      hosts.setRelated(false);
      hb.setRelated(false);
      db.setRelated(false);
   }

   void clearAllLines() {
      HosttoAdapter.clearConnections();
      db.clearConnections();
      AdaptertoRank.clearConnections();
   }

  	/**
  	 * Reports whether myRank equals any element of list; a null or empty list gives false.
  	 */
  	boolean isLineConnected (Vector list, rsCPSSInfo myRank) {
      if (list == null) return false;
      if (list.isEmpty()) return false;
      for (int i=0; i<list.size(); i++) { 
         rsCPSSInfo info = (rsCPSSInfo) list.elementAt(i);
         if (myRank.equals(info))
            return true;
      }
     return false;
	}  
}
