/*
 * Shows one storage volume as a row: an identifier label, a UDID label and a strip of icons that
 * reflect the volume's copy-relationship states, which come from the rsSkelVolume held in the
 * volume field. The constructor fills the labels with useVolser, builds the fixed part with
 * layoutStaticItems, then builds the icons with displayVolume; refresh rebuilds only the icons.
 * getVolStateIcons stores the state snapshot in tierOneVolStates, and getPPRCStateImageNames and
 * getAllStates read that shared field. Mouse presses on the row or any of its children go to the
 * applet's volumes panel, which drives the highlight methods.
 */
package renroZo;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class rsClientVolume extends rsClientVisual implements MouseListener
{
    /**
     * Source of every state query and peer lookup made here; other classes may read or replace it
     * directly.
     */
    public rsSkelVolume volume; 

    /**
     * Latest state snapshot; it is null until getVolStateIcons has run, so getAllStates returns
     * null before the first displayVolume.
     */
    private wbCsTierOneVolumeStates tierOneVolStates; 
    private rsClientLogicalControlUnit parentLcu;
    private rsClientVolumeClone cloneVolume;

    private String volumeSerial;
    private String volumeLabel;
    private String vpathName;
    /**
     * Holds a single space rather than "undefined"; getUDID and rsClientVolumeClone read this
     * value.
     */
    private String UDID;
    private int volumeType;
    private int volumeCapacity;
    private int lcuType;
    private int logicalType;
    private int volumeNumber;
    private Color rowColor;
    private FlowLayout panelLayout;

    
    private Label volSerialLabel = new Label();
    private Label volUDIDLabel = new Label();
    private Panel volInfoPanel = new Panel();
    private Panel volIconPanel = new Panel();
  
    private wbCsVolumeStateIcon greyVolIcon;

    /**
     * Set true by each of the three highlight methods and false by deHiLite; bothHiLite is true
     * only after hiLiteBoth.
     */
    public boolean hiLite;
    public boolean bothHiLite;
    /**
     * Text last written to volSerialLabel; whichever of useVolser, useVpathName or formatDisplayId
     * ran most recently decides it.
     */
    public String  displayId;
    public int     idAreaWidth;
    public int     wideIdAreaWidth;
    private rsPprcApplet pprcApplet;


    /**
     * logicalType0 sets both logicalType and lcuType; volNumber0 is the number that is formatted
     * into the identifier and passed in peer queries.
     */
    public rsClientVolume(rsPprcApplet applet,
			  int logicalType0,
			  rsSkelVolume volumeAsClientTrue,
			  rsClientLogicalControlUnit theParentLcu, 
			  String theVolSer,
			  String volLabel, 
			  String UDID0,
			  int volType, 
			  int volCapacity,
			  int volNumber0)
    {
      volSerialLabel.addMouseListener(this);
      volUDIDLabel.addMouseListener(this);
      volInfoPanel.addMouseListener(this);
      volIconPanel.addMouseListener(this);

      pprcApplet = applet;
      idAreaWidth = wideIdAreaWidth;

      volume       = volumeAsClientTrue;
      volumeSerial = theVolSer;
      volumeLabel  = volLabel;
      UDID         = UDID0;
      // Only the stored field is replaced; the visible UDID label is set from UDID0 as passed.
      if (UDID0.equals("undefined"))
        UDID = " ";
      logicalType  = logicalType0;
      volumeType   = volType;
      volumeCapacity = volCapacity;
      volumeNumber = volNumber0;
      lcuType      = logicalType;
      parentLcu    = theParentLcu;
      addMouseListener(this);
   
      // The identifier text has to be in place before the layout is built, and layoutStaticItems
      // must run before any highlight method because it creates greyVolIcon.
      useVolser();
      volSerialLabel.setForeground(rsAppletCommon.txtColor);
      volUDIDLabel.setText(UDID0);  
      volUDIDLabel.setForeground(rsAppletCommon.txtColor);
      layoutStaticItems();
      displayVolume();
  
      validate();
    }

    /**
     * Any press that includes button 3 counts as a right click; every other press is forwarded as
     * a left click with -1 as the second argument.
     */
    public void mousePressed(MouseEvent e)
    {
      if ((e.getModifiers() & e.BUTTON3_MASK) != 0)
        pprcApplet.getVolumesPanel().rightClickVolume(this);
      else
        pprcApplet.getVolumesPanel().leftClickVolume(this, -1);
    }

    /**
     * Restores the row colour from setRowColor and resets both label foregrounds, which hiLiteBoth
     * may have changed.
     */
    public void deHiLite()
    {
      hiLite     = false;
      bothHiLite = false;
      greyVolIcon.setBackground(rowColor);
      greyVolIcon.repaint();
      volUDIDLabel.setBackground(rowColor);
      volUDIDLabel.setForeground(rsAppletCommon.txtColor);
      volSerialLabel.setBackground(rowColor);
      volSerialLabel.setForeground(rsAppletCommon.txtColor);
      volInfoPanel.setBackground(rowColor);
      volInfoPanel.validate();
    }
    /**
     * Changes backgrounds only, so the text keeps its current foreground colour.
     */
    public void hiLiteSource()
    {
      hiLite     = true;
      bothHiLite = false;
      greyVolIcon.setBackground(rsAppletCommon.sourceHiLiteColor);
      greyVolIcon.repaint();
      volUDIDLabel.setBackground(rsAppletCommon.sourceHiLiteColor);
      volSerialLabel.setBackground(rsAppletCommon.sourceHiLiteColor);
      volInfoPanel.setBackground(rsAppletCommon.sourceHiLiteColor);
      volInfoPanel.validate();
    }
    public void hiLiteTarget() 
    {
      hiLite     = true;
      bothHiLite = false;
      greyVolIcon.setBackground(rsAppletCommon.targetHiLiteColor);
      greyVolIcon.repaint();
      volUDIDLabel.setBackground(rsAppletCommon.targetHiLiteColor);
      volSerialLabel.setBackground(rsAppletCommon.targetHiLiteColor);
      volInfoPanel.setBackground(rsAppletCommon.targetHiLiteColor);
      volInfoPanel.validate();
    }
    /**
     * Unlike the source and target highlights, this also switches the label text to the highlight
     * text colour; deHiLite puts it back.
     */
    public void hiLiteBoth() 
    {
      hiLite     = true;
      bothHiLite = true;
      greyVolIcon.setBackground(rsAppletCommon.bothHiLiteColor);
      greyVolIcon.repaint();
      volUDIDLabel.setBackground(rsAppletCommon.bothHiLiteColor);
      volUDIDLabel.setForeground(rsAppletCommon.hiLiteTextColor);
      volSerialLabel.setBackground(rsAppletCommon.bothHiLiteColor);
      volSerialLabel.setForeground(rsAppletCommon.hiLiteTextColor);
      volInfoPanel.setBackground(rsAppletCommon.bothHiLiteColor);
      volInfoPanel.validate();
    }
    public void refresh()
    {
      displayVolume();
    }

    /**
     * The outer panel flows left with no gaps, holding the info panel and then the icon panel; it
     * is called once, from the constructor.
     */
    public void layoutStaticItems() 
    {
      panelLayout = new FlowLayout();
      panelLayout.setAlignment(FlowLayout.LEFT);
      panelLayout.setVgap(0);
      panelLayout.setHgap(0);
      setLayout(panelLayout);

      GridBagLayout infoLayout = new GridBagLayout();
      volInfoPanel.setLayout(infoLayout);
      GridBagConstraints infoConstr = new GridBagConstraints();

      // set up the volume icon
      greyVolIcon = new wbCsVolumeStateIcon(rsPprcApplet.volumeImage);
      greyVolIcon.setCenterImage(true);
      greyVolIcon.addMouseListener(this);
      volInfoPanel.setBackground(rowColor);
      // Grid cell (0,0) holds the grey volume icon; the labels go in column 1, with the serial
      // label in row 0 and the UDID label in row 1.
      infoConstr.gridx = 0;
      infoConstr.gridy = 0;
      infoConstr.weighty = 2.0;
      infoConstr.weightx = 1.0;
      infoConstr.fill = GridBagConstraints.BOTH;
      infoConstr.anchor = infoConstr.CENTER;
      infoLayout.setConstraints(greyVolIcon, infoConstr);
      volInfoPanel.add(greyVolIcon);

      // The constraint object is reused, so each field the labels need is reset here before the
      // next setConstraints call.
      infoConstr.weighty = 0.0;
      infoConstr.weightx = 2.0;
      infoConstr.gridx = 1;
      infoConstr.fill = GridBagConstraints.HORIZONTAL;
      infoLayout.setConstraints(volSerialLabel, infoConstr);
      volInfoPanel.add(volSerialLabel); 
      infoConstr.gridy = 1;
      infoLayout.setConstraints(volUDIDLabel, infoConstr);
      volInfoPanel.add(volUDIDLabel); 
      add(volInfoPanel); 
      add(volIconPanel);
    }

    /**
     * Builds a fresh icon panel from the current states on every call, so each refresh re-queries
     * the volume.
     */
    public void displayVolume() 
    {
      Vector iconVector = new Vector();
      Panel iconInfoPanel = new Panel(); 

      getVolStateIcons(iconVector);

      GridBagLayout infoLayout = new GridBagLayout();
      iconInfoPanel.setLayout(infoLayout);
      GridBagConstraints infoConstr = new GridBagConstraints();

      GridBagLayout iconLayout = new GridBagLayout();
      volIconPanel.setLayout(iconLayout);
      GridBagConstraints iconConstr = new GridBagConstraints();

      // add all of the state icons
      iconInfoPanel.setBackground(rowColor);
      infoConstr.gridy = 0;
      infoConstr.anchor = infoConstr.CENTER;
      // Icons go left to right in the order getVolStateIcons added them, one grid column each.
      for (int i=0;i<iconVector.size();i++) 
      {
        infoConstr.gridx = i;
        wbCsVolumeStateIcon icon;
        icon = (wbCsVolumeStateIcon)iconVector.elementAt(i);
        icon.addMouseListener(this);
        infoLayout.setConstraints(icon, iconConstr);
        iconInfoPanel.add(icon);
      }
      // now add the whole panel with the icons 
      iconConstr.fill = GridBagConstraints.BOTH;
      iconConstr.gridx = 0;
      iconConstr.gridy = 0;
      // Clearing first keeps repeated refreshes from stacking old icon panels next to new ones.
      volIconPanel.removeAll();
      volIconPanel.add(iconInfoPanel);
      validate();
      repaint();
    }


    /**
     * Reads tierOneVolStates, so getVolStateIcons must have set it first. A volume that is both
     * source and target gets icons for both roles, source first. Within each role, suspended, full
     * duplex and extended distance are each checked on their own, so several icons can appear at
     * once.
     */
    public void getPPRCStateImageNames(Vector iconVector)
    {
      boolean lahfcSource = false;
      boolean xdSource    = false;

      if (tierOneVolStates.isPPRCSource())
      {
        // 0 selects the source-side state in each query; the target block below passes 1.
        int state = 0;
        if (tierOneVolStates.isPPRCSuspended(state))
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volPprcSourceSuspendedImage));

        if (tierOneVolStates.isPPRCFullDuplex(state))
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volPprcSourceImage));

        if (tierOneVolStates.isPPRCExtendedDistance(state))
        {
          lahfcSource = true;
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volExtDistanceSourceImage));
        }
  
        if (tierOneVolStates.isPPRCCopyPending(state))
        {
          // no pending icon when the extended distance icon is already shown
          if (!lahfcSource)
            iconVector.addElement(
              new wbCsVolumeStateIcon(rsPprcApplet.volPprcSourcePendingImage));
        }
      } // end if pprcSource

      if (tierOneVolStates.isPPRCTarget())
      {
        int state = 1;
        if (tierOneVolStates.isPPRCSuspended(state))
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volPprcTargetSuspendedImage));

        if (tierOneVolStates.isPPRCFullDuplex(state))
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volPprcTargetImage));

        if (tierOneVolStates.isPPRCExtendedDistance(state))
        {
          xdSource = true;
          iconVector.addElement(
            new wbCsVolumeStateIcon(rsPprcApplet.volExtDistanceTargetImage));
        }

        if (tierOneVolStates.isPPRCCopyPending(state))
        {
          // no pending icon when the extended distance icon is already shown
          if (!xdSource)
            iconVector.addElement(
              new wbCsVolumeStateIcon(rsPprcApplet.volPprcTargetPendingImage));
        }
      } // end if pprcTarget

    }


    /**
     * Fetches a new snapshot into tierOneVolStates and appends icons to the caller's vector. An
     * unknown state yields exactly one icon. Otherwise each of the six FlashCopy flags adds its
     * own icon, and the PPRC icons follow only when isPPRC is true.
     */
    public void getVolStateIcons(Vector iconVector)
    {
      try
      {
        tierOneVolStates = volume.getAllStates();
        // Returning here means an unknown volume shows no FlashCopy or PPRC icons even if those
        // flags are set.
        if (tierOneVolStates.isStateUnknown())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volStateUnknownImage));
          return;
        }

        if (tierOneVolStates.isFlashCopySource())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volFcSourceImage));
        }  

        if (tierOneVolStates.isFlashCopyTarget())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volFcTargetImage));
        }

        if (tierOneVolStates.isFlashCopyExtent())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volDataSetImage));
        }

        if (tierOneVolStates.isFlashCopyCREnabled())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volFcChgRecImage));
        }

        if (tierOneVolStates.isFlashCopyIamACopy())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volIAmACopyImage));
        }

        if (tierOneVolStates.isFlashCopyMultiple())
        {
          iconVector.addElement(new wbCsVolumeStateIcon(rsPprcApplet.volMultiRelateImage));
        }

        // A volume with no PPRC role keeps only the FlashCopy icons added above.
        if (!tierOneVolStates.isPPRC())
        {
          return;
        }

        getPPRCStateImageNames(iconVector);
      }
      catch(Exception e)
      {
        // Any failure is only printed; the vector keeps whatever icons were added before it, and
        // tierOneVolStates may still hold the earlier snapshot if the fetch itself failed.
        e.printStackTrace();
      }
    } 

    /**
     * Also sets the colour that deHiLite later restores, so it should be called before any
     * highlight is cleared.
     */
    public void setRowColor(Color aColor)
    {
      rowColor = aColor;
      this.setBackground(aColor);
      volIconPanel.setBackground(aColor);
      volIconPanel.repaint();
    }


    public String getVolser()
    {
      return volumeSerial;
    }

    /**
     * Builds "number-name". When logicalType is 1 the number is hex padded to two digits (10 gives
     * "0a", 300 gives "12c"); otherwise it is decimal padded to three digits (7 gives "007", 42
     * gives "042"). The name is the volume label unless that equals "undefined", in which case the
     * serial is used, so volume 7 with serial ABC and no label shows "007-ABC".
     */
    public void useVolser()
    {
      String labelValue = "";

      if (logicalType == 1)
      {
        labelValue = Integer.toHexString(volumeNumber);
        if (labelValue.length() == 1)
          labelValue = new StringBuffer("0").append(labelValue).toString();
      }
      else
      {
        labelValue = Integer.toString(volumeNumber);
        if (labelValue.length() == 1)
          labelValue = new StringBuffer("00").append(labelValue).toString();
        else if (labelValue.length() == 2)
          labelValue = new StringBuffer("0").append(labelValue).toString();
      }
      
      displayId = new StringBuffer(labelValue).append("-").append(volumeSerial).toString();
      if (!volumeLabel.equals("undefined"))
        displayId = new StringBuffer(labelValue).append("-").append(volumeLabel).toString();
      volSerialLabel.setText(displayId);     
    }

    public String getLabel()
    {
      return volumeLabel;
    }

    public String getUDID()
    {
      return UDID;
    }

    public void setVpathName(String name)
    {
      vpathName = name;
    }

    /**
     * Falls back to the serial-based identifier until setVpathName has stored a non-null name.
     */
    public void useVpathName()
    {
      if (vpathName == null)
        useVolser();
      else
      {
        displayId = vpathName;
        volSerialLabel.setText(displayId);
      }
    }

    public wbCsTierOneVolumeStates getAllStates()
    {
      return tierOneVolStates;
    }

    /**
     * Also rewrites the visible label in the serial-based form, replacing any vpath name currently
     * shown.
     */
    public String getDisplayId()
    {
      useVolser();
      return displayId;
    }
  
    /**
     * Also rewrites the visible label, so calling this switches the row to the vpath display.
     */
    public String getVpathName()
    {
      useVpathName();
      return displayId;
    }

    public void setVolumeClone(rsClientVolumeClone theCloneVolume)
    {
      cloneVolume = theCloneVolume;
    }
  
    public rsClientVolumeClone getVolumeClone()
    {
      return cloneVolume;
    }

    /**
     * Sends the parent LCU's logical address and this volume's number to the parent PCU's query;
     * any result arrives through that unit, not as a return value.
     */
    public void refreshPPRCPeerInfo()
    {
      parentLcu.getParentPcu().queryPeer(parentLcu.getLogicalAddress(), volumeNumber);
    }

    public void refreshFLCPeerInfo()
    {
      parentLcu.getParentPcu().queryIIR(parentLcu.getLogicalAddress(), volumeNumber);
    }

  
    public int getLcuType()
    {
      return lcuType;
    }
  
    public int getVolumeType()
    {
      return volumeType;
    }
  
    public int getVolumeNumber()
    {
      return volumeNumber;
    }
  
    public int getVolumeCapacity()
    {
      return volumeCapacity;
    }
  
    public rsClientLogicalControlUnit getParentLcu()
    {
      return parentLcu;
    }

    /**
     * Returns null on any exception, so callers must check for null. A server exception prints its
     * failure reason, and any other exception prints a stack trace and a message.
     */
    public wbCsPPRCVolumePeerGroupInfo getPPRCPeerInfo()
    {
      try
      {
        wbCsPPRCVolumePeerGroupInfo volPeerGroupInfo = volume.getPPRCPeerInfo(0, null);
        return volPeerGroupInfo;
      }
      catch(rsServerException ex)
      {
        System.out.println("rsClientVolume: "+ex.failureReason);
        return null;
      }
      catch(Exception e)
      {
        e.printStackTrace();
        System.out.println("rsClientVolume: Failed retreiving PPRC peer");
      }
      return null;
    }


    /**
     * Returns null on any exception; only the server failure reason or a fixed message is printed.
     */
    public wbCsFLCVolumePeerGroupInfo getFLCPeerInfo()
    {
      try
      {
        wbCsFLCVolumePeerGroupInfo volPeerGroupInfo = volume.getFLCPeerInfo(0, null);
        return volPeerGroupInfo;
      }
      catch(rsServerException ex)
      {
        System.out.println("rsClientVolume: "+ex.failureReason);
        return null;
      }
      catch(Exception e)
      {
        System.out.println("rsClientVolume: Failed retreiving PPRC peer");
      }
      return null;
    }

    /**
     * Formats the number and name the same way as useVolser, but returns without change when CKD
     * is true and logicalType is 0.
     */
    private void formatDisplayId(boolean CKD)
    {
      if (CKD)
        if (logicalType == 0)
          return;
      String labelValue = "";

      if (logicalType == 1)
      {
        labelValue = Integer.toHexString(volumeNumber);
        if (labelValue.length() == 1)
          labelValue = new StringBuffer("0").append(labelValue).toString();
      }
      else
      {
        labelValue = Integer.toString(volumeNumber);
        if (labelValue.length() == 1)
          labelValue = new StringBuffer("00").append(labelValue).toString(); 
        else if (labelValue.length() == 2)
          labelValue = new StringBuffer("0").append(labelValue).toString(); 
      }
      if (!volumeLabel.equals("undefined"))
      {
        displayId = new StringBuffer(labelValue).append("-").append(volumeLabel).toString();
        volSerialLabel.setText(displayId);
      }
      else 
      {
        displayId = new StringBuffer(labelValue).append("-").append(volumeSerial).toString();
        volSerialLabel.setText(displayId); 
      }
    }
}
