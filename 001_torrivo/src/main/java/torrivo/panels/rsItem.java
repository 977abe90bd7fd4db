/*
 * Shows one row of an rsItemPanel list as a text string, sized from the parent's entry width and
 * height; the second constructor makes an empty filler of a given height instead. addChoiceList
 * puts a SCSI ID choice list at the left, getItemSCSIID reads its selection, and
 * removeScsiIdChoices drops it again, while paint moves the text right of the list whenever one
 * exists.
 */
package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.util.Vector;

class rsItem extends rsPanelExt {

  private int iEntryWidth,
              iEntryHeight,
              txt_height,
              whiteSpaceSize;
  private Color myFgColor;
  private boolean bHiliteMode = false;
  private rsItemPanel parent;
  private rsCHP_Choice SCSIidChoiceList = null;
  public int itemType;
  public int iScsiId;
  public String sItmString = null;

  public rsItem(rsItemPanel parent, int myType,
                String incString, int incScsiId) {

    this.parent = parent;
    this.iEntryWidth = parent.iEntryWidth;
    this.iEntryHeight = parent.iEntryHeight;
    sItmString = incString;
    iScsiId = incScsiId;
    itemType = myType;

    //txt_height is the height of the font, as opposed to the height of the
    //text field (i.e.. int csh = new rsCHP_Choice(....).getHeight();)
    txt_height = getFontMetrics(rsTorrivoApplet.txt_font1).getHeight();

    this.setSize(iEntryWidth, iEntryHeight);
    // With no layout, the setBounds call in addChoiceList alone fixes where the choice list
    // appears.
    this.setLayout(null);

    this.setBackground(rsConfigHost.list_bg_color);
    this.setForeground(rsConfigHost.txt_color);
  }

  /**
   * The filler leaves sItmString null, so paint draws nothing in it.
   */
  public rsItem(rsItemPanel parent, int whiteSpaceSize) {
  //whiteSpaceSize = height of filler
    this.parent = parent;
    this.iEntryWidth = parent.iEntryWidth;

    this.iEntryHeight = whiteSpaceSize;

    this.setSize(iEntryWidth, iEntryHeight);
    this.setBackground(rsConfigHost.list_bg_color);
  }

  public void paint(Graphics g) {

    if(sItmString != null) {
      g.setFont(rsConfigHost.txt_font);
      if ( SCSIidChoiceList == null ) {
        g.drawString(sItmString, 6, txt_height-2);
	    } else {
        // Text starts past the choice list, which begins at x=6, so it lands at the list width
        // plus 12.
        g.drawString(sItmString, parent.iChoiceWidth+12, txt_height);
      }
    }
  }

  public Dimension getPreferredSize() {
    return new Dimension(iEntryWidth, iEntryHeight);
  }

  public int getItemSCSIID() {
    // Stays -1 while no choice list is shown.
    int id = -1;
    if ( SCSIidChoiceList != null ) {  //must be a volume panel.
      id = Integer.parseInt(SCSIidChoiceList.getSelectedItem());
    }
    return id;
  }

  public void addChoiceList( boolean availableOnly, int selectID ){
    Vector vecList = null;
    if ( availableOnly ) {
      // Item types 0, 1 and 2 pick the parent's host, unrelated and volume ID vectors; any other
      // type leaves vecList null.
      switch ( itemType ) {
        case 0 :   vecList = parent.idVecHost;
                   break;
        case 1 :   vecList = parent.idVecUnrel;
                   break;
        case 2 :   vecList = parent.idVecVol;
      }
    }
    else {
      // Without availableOnly, a volume item (type 2) gets a one-entry list holding only selectID,
      // and other types get the parent's full idVec.
      if ( itemType == 2 ) {
        vecList = new Vector();
        vecList.addElement(new String(Integer.toString(selectID)));
      }
      else {
        vecList = parent.idVec;
      }
    }
    SCSIidChoiceList = new rsCHP_Choice(3, 0,
                                        vecList);
    SCSIidChoiceList.setBackground(rsConfigHost.choice_bg_color);
    SCSIidChoiceList.setFont(rsTorrivoApplet.tbl_font2);
    SCSIidChoiceList.setBounds(6, 1, parent.iChoiceWidth, parent.iChoiceHeight);
    // Items are strings, so selectID 5 selects "5".
    SCSIidChoiceList.select(Integer.toString(selectID));
    add(SCSIidChoiceList);
    this.validate();
  }

  public void removeScsiIdChoices(){
    this.remove(SCSIidChoiceList);
    // Clearing the field returns paint to drawing text at x=6 and getItemSCSIID to -1.
    SCSIidChoiceList = null;
    this.repaint();
  }

}
