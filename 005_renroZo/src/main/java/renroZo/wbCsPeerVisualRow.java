/*
 * Builds one colored AWT row that describes a peer volume. Bold captions sit in column 0, paired
 * with values in column 1, for the peer's identity, its source or target role, an out-of-sync
 * count and its option list. The constructor reads everything once from the given
 * wbCsVolumePeerInfo. Each lookup has its own try block, so a failing getter swaps in the
 * unavailable text for that section only. Afterwards updateOutOfSync rewrites just the out-of-sync
 * value, choosing sectors or cylinders the same way the constructor did.
 */
package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.util.ResourceBundle;

class wbCsPeerVisualRow extends Panel
{
   
   /**
    * Canvas that paints the translated peer option names as plain text, one line per option.
    */
   static class wbCsPeerOptionsPanel extends Canvas
   {
      private wbCsPeerVisualRow peerRow;
      private String[] options;
      private ResourceBundle textResource;
      
      private final int ROW_HEIGHT;
      private final int ROW_SPACING;
      private final int INDENTATION;
      private final int MAX_WIDTH;
      
      
      /**
       * Each key is looked up in the current locale's bundle, and a null or empty key array yields
       * the single line "None". The height is 15 pixels per line plus 2, so three options give 47
       * pixels with baselines at 15, 30 and 45.
       */
      wbCsPeerOptionsPanel(wbCsPeerVisualRow row, String[] optionKeys)
      {
         peerRow = row;
         this.peerRow = row;
         this.textResource = wbCsUtil.getPprcResourceBundle(wbCsUtil.currentLocale);
         ROW_HEIGHT = 15;
         ROW_SPACING = 15;
         INDENTATION = 3;
         MAX_WIDTH = 175;
         
         if(optionKeys != null && optionKeys.length >= 1)
         {
            options = new String[optionKeys.length];
            for(int i = 0; i < options.length; i++)
            {
               // getString throws MissingResourceException for an unknown key, and the caller's
               // try block turns that into the unavailable label.
               options[i] = textResource.getString(optionKeys[i]);
            }
         }
         else
         {
            options = new String[1];
            options[0] = "None";
         }
         
         setSize(175, 15*options.length + 2);
         setFont(rsAppletCommon.plain12Font);
         
      }// constructor
      
      public void paint(Graphics g)
      {
         for(int i = 0; i < options.length; i++)
         {
            // The baseline of line i is (i+1)*ROW_SPACING, so the first line's glyphs fall inside
            // the canvas rather than above y=0.
            g.drawString(options[i], INDENTATION, i*ROW_SPACING + ROW_SPACING);
         }
      }
      
   }// End of inner class wbCsPeerOptionsPanel
   
   /**
    * Loaded once when the class is initialized, so a later change to wbCsUtil.currentLocale does
    * not change the captions of new rows.
    */
   private static ResourceBundle textResource = wbCsUtil.getPprcResourceBundle(
      wbCsUtil.currentLocale);
   public final static int MIN_HEIGHT = 120;
   public final static int MIN_WIDTH = 450;
   private final static int numColumns = 3;
   private final static int columnWidth = 12;
   
   private Label stateLabel = new Label(textResource.getString("PEER_RELATION_LABEL"), Label.LEFT);
   private Label peerInformationLabel = new Label(
      textResource.getString("PEER_ID_LABEL"), Label.LEFT);
   private Label outofsyncTracksLabel = new Label(
      textResource.getString("PEER_TRACKS_LABEL"), Label.LEFT);
   private Label outofsyncSectorsLabel = new Label(
      textResource.getString("PEER_SECTORS_LABEL"), Label.LEFT);
   private Label outofsyncCylindersLabel = new Label(
      textResource.getString("PEER_CYLINDERS_LABEL"), Label.LEFT);
   
   private Label peeroptionsLabel = new Label(
      textResource.getString("PEER_OPTIONS_LABEL"), Label.LEFT);
   private Label peerUnavailableLabel = new Label(
      textResource.getString("PEER_UNAVAILABLE_TEXT"), Label.LEFT);
   /**
    * outOfSync stays null when the out-of-sync section is skipped or its lookup throws.
    */
   private Label peerInfo, peerState, outOfSync;
   private wbCsPeerOptionsPanel optionsPanel;
   
   /**
    * Set in the constructor and read again by updateOutOfSync to choose sectors or cylinders.
    */
   boolean fixedBlock = false;
   boolean pprcPeer = false;
   /**
    * True only when isSource() returned false; if isSource() throws, it stays false.
    */
   boolean target = false;
   
   /**
    * Sections are added in a fixed order: identity, role, out-of-sync, options. The role must be
    * read before the out-of-sync section, because the target flag decides whether that section
    * appears.
    */
   public wbCsPeerVisualRow(wbCsVolumePeerInfo peer, Color color)
   {
      super();
      
      fixedBlock = wbCsUtil.isLSSFixedBlock(peer.getLSSNumber());
      
      if(peer instanceof wbCsPPRCVolumePeerInfo)
      {
         pprcPeer = true;
      }
      
      setSize(MIN_WIDTH, MIN_HEIGHT);
      setBackground(color);
      
      
      setLayout(new GridBagLayout());
      // constraints places captions in column 0 and gridBagConstraints places values in column 1.
      // With gridy RELATIVE each item goes below the lowest item already in its column, and the
      // shared gridheight of 2 keeps each caption level with its value as long as every section
      // adds one of each.
      GridBagConstraints constraints = new GridBagConstraints();
      constraints.gridheight = 2;
      constraints.gridx = 0;
      constraints.gridy = GridBagConstraints.RELATIVE;
      constraints.fill = GridBagConstraints.NONE;
      constraints.weightx = 0;
      constraints.anchor = GridBagConstraints.NORTHWEST;
      constraints.insets = new Insets(0, 5, 0, 0);
      
      GridBagConstraints gridBagConstraints = new GridBagConstraints();
      gridBagConstraints.gridheight = 2;
      gridBagConstraints.gridx = 1;
      gridBagConstraints.gridy = GridBagConstraints.RELATIVE;
      gridBagConstraints.weightx = 5;
      gridBagConstraints.anchor = GridBagConstraints.NORTHWEST;
      
      // Peer Information display:
      
      peerInformationLabel.setFont(rsAppletCommon.bold12Font);
      add(peerInformationLabel, constraints);

      try
      {
      
         // The identity is the serial, the hex LSS and the volume joined by colons. For example,
         // serial SN, LSS 18 and volume 26 give SN:12:26 for fixed block and SN:12:1a otherwise,
         // since only non-fixed-block volumes are shown in hex.
         String ESS = peer.getESSSerialNumber();
         String LSS = Integer.toHexString( peer.getLSSNumber() );  
         
         ESS += ":";
         ESS += LSS;
         
         if(fixedBlock)
         {
            ESS += ":";
            ESS += peer.getVolumeNumber();
         }
         else
         {
            ESS += ":" + Integer.toHexString( peer.getVolumeNumber() ) ;
         }
         
         peerInfo = new Label(ESS, Label.LEFT);
         peerInformationLabel.setFont(rsAppletCommon.bold12Font);
         add(peerInfo, gridBagConstraints);
      
      }
      catch(Exception ex )
      {
         // AWT moves a component that is added to a container again, so if several sections fail,
         // this one shared label ends up only at the last place it was added.
         add(peerUnavailableLabel, gridBagConstraints);
      }
      
      // State Display:

      stateLabel.setFont(rsAppletCommon.bold12Font);
      add(stateLabel, constraints);
      
      try
      {
         if(peer.isSource())
         {
            peerState = new Label(textResource.getString("SOURCE"), Label.LEFT);
         }
         else 
         {
            peerState = new Label(textResource.getString("TARGET"), Label.LEFT);
            target = true;
         }
         add(peerState, gridBagConstraints);
      }
      catch(Exception ex)
      {
         add(peerUnavailableLabel, gridBagConstraints);
      }
      
      // Sectors, Tracks/Cylinders out of Sync:
      
      if(!pprcPeer || (pprcPeer && target) )
      {
         if(fixedBlock)
         {
            outofsyncSectorsLabel.setFont(rsAppletCommon.bold12Font);
            add(outofsyncSectorsLabel, constraints);
         }
         else
         {
            outofsyncCylindersLabel.setFont(rsAppletCommon.bold12Font);
            add(outofsyncCylindersLabel, constraints);
         }
         
         try
         {
            // Both units are converted by wbCsUtil from the same track count: sectors for
            // fixed-block peers, cylinders otherwise.
            long tracks = peer.getOutOfSyncTracks();
            long outOfSyncValue = 0;
            if(fixedBlock)
            {
               outOfSyncValue = wbCsUtil.convertTracksToSectors(tracks);
            }
            else
            {
               outOfSyncValue = wbCsUtil.convertTracksToCylinders(tracks);
            }
            
            outOfSync = new Label(String.valueOf(outOfSyncValue), Label.LEFT);
            add(outOfSync, gridBagConstraints);
         }
         catch(Exception ex)
         {
            add(peerUnavailableLabel, gridBagConstraints);
         }
   
         
      }
      
      // options:
      
      peeroptionsLabel.setFont(rsAppletCommon.bold12Font);
      add(peeroptionsLabel, constraints);
      
      try
      {
         // An exception here is also printed to standard error before the unavailable label is
         // shown.
         String[] keys = peer.getPeerOptionStrings();
         
         optionsPanel = new wbCsPeerOptionsPanel(this, keys);
         add(optionsPanel, gridBagConstraints);
      }
      catch(Exception ex)
      {
         ex.printStackTrace();
         add(peerUnavailableLabel, gridBagConstraints);
      }
   
   }
   
   /**
    * Precondition: outOfSync must exist, meaning the row was built for a non-PPRC peer or a PPRC
    * target whose count was read; otherwise setText is called on null. The tracks argument is
    * converted with the same fixedBlock choice as in the constructor.
    */
   public void updateOutOfSync(long tracks)
   {
      if(fixedBlock)
      {
         outOfSync.setText(String.valueOf(wbCsUtil.convertTracksToSectors(tracks)));
      }
      else
      {
         outOfSync.setText(String.valueOf(wbCsUtil.convertTracksToCylinders(tracks)));
      }
   }
   
} // End of class wbCsPeerVisualRow
