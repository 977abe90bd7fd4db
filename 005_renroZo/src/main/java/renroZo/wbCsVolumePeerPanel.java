package renroZo;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;

//volume peer panel class responsible for painting the PPRC and FLC peers of a given volume 

class wbCsVolumePeerPanel extends Panel {
  private static final Color bgColor = rsAppletCommon.windowBgColor;

  public static final int MAX_PEER_DISPLAYS = 2;

  //well not really max but most that can be displayed without scolling
  public static final int PEER_PANEL_SPACING = 100; //x amount between subpanels
  /**
   * Fixed canvas height, set once in the constructor; subpanels beyond what fits are not resized
   * for.
   */
  public static final int MAX_HEIGHT = 340; //MAX_PEER_DISPLAYS and PEER_PANEL_SPACING for 2 peers
  public static final int PEER_PANEL_HORIZONTAL_PADDING = 20; //x + stuff to add at end
  public static final int MAX_WIDTH = 470;

  private final Label pprcLabel = new Label("Full Volume PPRC Peers:"); //label for pprc peers
  private final Label flcLabel = new Label("Full Volume FlashCopy Peers:"); //label for flc peers

  /**
   * Null means no subpanel is added to the layout; layoutPanels skips it.
   */
  private wbCsPeerSubpanel pprcPeersPanel; //subpanel for pprc peers.  Null if no peers
  private wbCsPeerSubpanel flcPeersPanel; //subpanel for flc peers.  Null if no peers
  
  //constructor that accepts volume
  public wbCsVolumePeerPanel(rsClientVolume volume)
  {
    // Size is fixed before any subpanel exists, so it never depends on how many peers the volume
    // has.
    setSize(MAX_WIDTH, MAX_HEIGHT);
    setBackground(bgColor);
  
    //get states for volume
    wbCsTierOneVolumeStates allStates = volume.getAllStates();

    //get pprc peers
    wbCsVolumePeerGroupInfo pprcPeerInfo = volume.getPPRCPeerInfo();
    
    //get flc peers
    wbCsVolumePeerGroupInfo flcPeerInfo = volume.getFLCPeerInfo();

    //if all states unknown then dont allow
    if(allStates.isStateUnknown()){
      // With unknown state, layoutPanels is never called here, so the panel stays empty with no
      // layout manager set.
      pprcPeersPanel = null;
      flcPeersPanel = null; 
    }else{
      //if pprc info then create pprc subpanel else null
      if(pprcPeerInfo != null && pprcPeerInfo.getNumberOfFullVolumePeers() >= 1)
	pprcPeersPanel = new wbCsPeerSubpanel(pprcPeerInfo);
      else
	pprcPeersPanel = null;

      //if flc info then create subpanel else null
      if(flcPeerInfo != null && flcPeerInfo.getNumberOfFullVolumePeers() >= 1)
	flcPeersPanel = new wbCsPeerSubpanel(flcPeerInfo);
      else
	flcPeersPanel = null;

      //layout this panel
      layoutPanels();
    }
  }
  
  //private method that basically layouts this panel
  private synchronized void layoutPanels()
  {
    // A fresh layout is installed on each call; callers must removeAll first or components would
    // be added twice.
    setLayout(new GridBagLayout());

    //constraints for eveything except panels
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.anchor = GridBagConstraints.SOUTHWEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.gridx = 0;
    gbc.gridy = GridBagConstraints.RELATIVE;
    gbc.insets = new Insets(10,0,0,0);

    //constraints for displaying the panels
    GridBagConstraints gbcp = new GridBagConstraints();
    gbcp.anchor = GridBagConstraints.NORTHWEST;
    gbcp.gridx = 0;
    gbcp.gridy = GridBagConstraints.RELATIVE;

    //add pprc and flc panels if init
    if(flcPeersPanel != null){
      add(flcLabel, gbc);
      add(flcPeersPanel, gbcp);
    }
    if(pprcPeersPanel != null){
      add(pprcLabel, gbc);
      add(pprcPeersPanel, gbcp);
    }

    //validate panel
    validate();
  }

  //public method for updating the peer panel.  Synched so should only allow
  //one thread to update at a time. If the host volume is in unknown state
  //then no peers are shown
  public synchronized void updatePeerPanel(rsClientVolume volume)
  {
    boolean repaintPanel = false;
    
    //get states for volume
    wbCsTierOneVolumeStates allStates = volume.getAllStates();

    //get pprc peers
    wbCsVolumePeerGroupInfo pprcPeerInfo = volume.getPPRCPeerInfo();
    
    //get flc peers
    wbCsVolumePeerGroupInfo flcPeerInfo = volume.getFLCPeerInfo();

    //if all states unknown then dont allow
    if(allStates.isStateUnknown()){
      // Only relayout when something was shown, so repeated unknown updates cost nothing.
      if(pprcPeersPanel != null || flcPeersPanel != null){
	pprcPeersPanel = null;
	flcPeersPanel = null;
	removeAll();
	layoutPanels();
      }
      return; //nothing to change in show or repaint
    }else{
      //if pprc info then create pprc subpanel else null
      if(pprcPeerInfo != null && pprcPeerInfo.getNumberOfFullVolumePeers() >= 1){
	if(pprcPeersPanel == null){ //create
	  pprcPeersPanel = new wbCsPeerSubpanel(pprcPeerInfo);
	  repaintPanel = true;
	}else{ //"update"
	  // An existing subpanel is updated in place and does not force a relayout of this panel.
	  pprcPeersPanel.updatePeerPanel(pprcPeerInfo);
	}
      }else{ //no update so destroy if exists
	if(pprcPeersPanel != null){
	  repaintPanel = true;
	  pprcPeersPanel = null;
	}
      }

      //if flc info then create subpanel else null
      if(flcPeerInfo != null && flcPeerInfo.getNumberOfFullVolumePeers() >= 1){
	if(flcPeersPanel == null){ //create
	  repaintPanel = true;
	  flcPeersPanel = new wbCsPeerSubpanel(flcPeerInfo);
	}else{
	  flcPeersPanel.updatePeerPanel(flcPeerInfo);
	}
      }else{ //no update so destroy if exists
	if(flcPeersPanel != null){
	  repaintPanel = true;
	  flcPeersPanel = null;
	}
      }

      //layout this panel
      validate();
      // Relayout only when a subpanel was created or dropped; removeAll clears old labels before
      // layoutPanels adds them again.
      if(repaintPanel){
	removeAll();
	layoutPanels();
      }
    }
  } 
}
