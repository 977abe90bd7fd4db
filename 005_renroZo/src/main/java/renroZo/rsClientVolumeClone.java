/*
 * Shows a second row for a volume already represented by an rsClientVolume, with the same
 * label-and-icon layout and the same highlight behaviour. It holds no state source of its own: its
 * icons come from the original's getVolStateIcons and its identifier text from the original's
 * getDisplayId. Presses go to the volumes panel's clone-specific handlers rather than the volume
 * handlers.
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

class rsClientVolumeClone extends rsClientVisual implements MouseListener
{
  private rsPprcApplet pprcApplet;
  /**
   * All state for this row is read through this object, so the clone stays tied to one original
   * for its lifetime.
   */
  public rsClientVolume origVolume;
  private String UDID;
  private Color rowColor;

  private FlowLayout panelLayout;

  private Label volSerialLabel = new Label();
  private Label volUDIDLabel = new Label();
  private Panel volInfoPanel = new Panel();
  private Panel volIconPanel = new Panel();
  private wbCsVolumeStateIcon greyVolIcon;

  public boolean hiLite;
  public boolean bothHiLite;
  /**
   * Set from the constructor's label argument; the visible identifier comes from the original
   * volume instead.
   */
  public String  displayId;
  public int     idAreaWidth;
  public int     wideIdAreaWidth;

  /**
   * Restores the colour stored by setRowColor and resets the label foregrounds that hiLiteBoth
   * changes, in the same way as the original's deHiLite.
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
    infoConstr.gridx = 0;
    infoConstr.gridy = 0;
    infoConstr.weighty = 2.0;
    infoConstr.weightx = 1.0;
    infoConstr.fill = GridBagConstraints.BOTH;
    infoConstr.anchor = infoConstr.CENTER;
    infoLayout.setConstraints(greyVolIcon, infoConstr);
    volInfoPanel.add(greyVolIcon);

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
   * Each call re-queries through the original, which also replaces the original's stored state
   * snapshot that its getAllStates returns.
   */
  public void displayVolume() 
  {
    Vector iconVector = new Vector();
    Panel iconInfoPanel = new Panel(); 

    origVolume.getVolStateIcons(iconVector);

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
    // Clears the previous icon panel so that a refresh replaces the icons rather than adding a
    // second set.
    volIconPanel.removeAll();
    volIconPanel.add(iconInfoPanel);
    validate();
    repaint();
  }

  /**
   * Must be called before deHiLite if the row colour is to be restored correctly.
   */
  public void setRowColor(Color aColor)
  {
    rowColor = aColor;
    this.setBackground(aColor);
    volIconPanel.setBackground(aColor);
    volIconPanel.repaint();
  }

  /**
   * A press that includes button 3 goes to the right-click clone handler; any other press goes to
   * the left-click clone handler.
   */
  public void mousePressed(MouseEvent e)
  {
    if ((e.getModifiers() & e.BUTTON3_MASK) != 0)
      pprcApplet.getVolumesPanel().rightClickCloneVolume(this);
    else
      pprcApplet.getVolumesPanel().leftClickCloneVolume(this);
  }

  /**
   * The original must already be built, since its UDID and identifier are read here and its states
   * are queried by displayVolume.
   */
  public rsClientVolumeClone(rsPprcApplet applet, rsClientVolume origVolume, String label)
  {
    pprcApplet = applet;
    this.origVolume = origVolume;
    UDID    = origVolume.getUDID();
    displayId = label;
    addMouseListener(this);
    volSerialLabel.addMouseListener(this);
    volUDIDLabel.addMouseListener(this);
    volInfoPanel.addMouseListener(this);
    volIconPanel.addMouseListener(this);
    // getDisplayId also resets the original's own label to the serial-based form, replacing a
    // vpath name if that row was showing one.
    volSerialLabel.setText(origVolume.getDisplayId());
    volSerialLabel.setForeground(rsAppletCommon.txtColor);
    volUDIDLabel.setText(UDID);  
    volUDIDLabel.setForeground(rsAppletCommon.txtColor);
    layoutStaticItems();
    displayVolume();

    validate();
  }

  public rsClientVolume getOrigVolume()
  {
    return origVolume;
  }

}
