/*
 * Panel that shows one connection as an adapter image and a device image side by side, with two
 * identifiers below them and a drop-down of outgoing ports to the right. The constructor picks the
 * images from the connection type and protocol, fills the port list, and computes the gaps that
 * getInsets hands to the BorderLayout, which positions the drop-down. paint then draws the images,
 * the identifiers and a caption above the drop-down at its laid-out position. getSelectedPort maps
 * the drop-down selection back to the outgoingPorts entry it was built from.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Panel;
import java.util.Vector;

/****************************************************/
/*                                                  */
/* rsDeviceAndPort                                  */
/*                                                  */
/****************************************************/
public class rsDeviceAndPort
    extends Panel {

  // attributes
  public static final int WIDTH = 270;
  public static final int HEIGHT = 70;
  /**
   * Width of the adapter plus device area; the sequence number is right-aligned to it, and the
   * drop-down starts past it.
   */
  private final int ADAPTER_DEVICE_WIDTH = 198;
  private final int ADAPTER_WIDTH = 150;
  private final int DEVICE_WIDTH = 42;
  private final int DEVICE_HEIGHT = 42;
  private final int TOP_GAP = 2;
  private final int X_GAP = 4;

  private final Font txtFont = rsAppletCommon.plain10Font;
  private final Font choiceFont = rsAppletCommon.mono12Font;
  private final Color txtColor = rsAppletCommon.txtColor;
  private final Color bgColor = rsAppletCommon.displayBgColor;

  private rsPprcApplet pprcApplet;
  private String saId;
  private String sequenceNumber;
  private Image adapterImage;  // either connection is serial or fibre channel
  private Image deviceImage;
  private Vector outgoingPorts;

  // GUI components
  private rsBaseChoice portChoice;

  // component lengths
  private String switchChoiceString = "Outgoing port: ";
  private String storageChoiceString = "Outgoing SAID: ";

  // geometric adjustment
  private int hGap;
  private int vGap;

  private int firstIdAreaWidth;
  private int secondIdAreaWidth;

  /**
   * Type 0 with protocol 0 selects the 0x port prefix and the port caption; type 0 with any
   * protocol other than 2 or 3 selects the switch image.
   */
  private int connectionType;
  private int connectionProtocol;

  /****************************************************/
  /*                                                  */
  /* constructor                                      */
  /*                                                  */
  /****************************************************/
  public rsDeviceAndPort( rsPprcApplet pprcApplet,
                          String saId,
                          String sequenceNumber,
                          int connectionType,
                          int connectionProtocol,
                          Vector outgoingPorts) {
    this.pprcApplet = pprcApplet;
    this.saId = saId;
    this.sequenceNumber = sequenceNumber;
    this.connectionType = connectionType;
    this.connectionProtocol = connectionProtocol;
    adapterImage = pprcApplet.adapterImage;
    // fibre channel protocols
    if ((connectionProtocol == 2) || 
        (connectionProtocol == 3)) {
      adapterImage = pprcApplet.fibreChannelImage;
    } 
    else {
      adapterImage = pprcApplet.adapterImage;
    }

    // A connection type other than 0 or 1 leaves deviceImage unassigned.
    switch (connectionType) {
      case 0:
        // fibre channel protocols connect to storage, others to a switch
        if (connectionProtocol == 2 || 
            connectionProtocol == 3) {
          deviceImage = pprcApplet.storageImage;
        } 
        else {
          deviceImage = pprcApplet.switchImage;
        }  
        
        break;
      case 1:
        deviceImage = pprcApplet.storageImage;
        break;
    }
    this.outgoingPorts = outgoingPorts;
    setBackground(bgColor);

    // create the port choice
    portChoice = new rsBaseChoice( choiceFont
                                 ,
                                   getFontMetrics(choiceFont).stringWidth("1234567890")
                                 ,
                                   getFontMetrics(choiceFont).getHeight()
                                 + 4);
    // The drop-down is built with the choice font, the width of ten digits and the font height
    // plus 4. Items are added in outgoingPorts order, so a selected index maps straight back to
    // the list.
    for (int i = 0; i < outgoingPorts.size(); i++) {
      String port = (String)outgoingPorts.elementAt(i);
	// for switches add the hex string prefix
      if ((connectionType == 0) && 
          (connectionProtocol == 0) ) {
          	portChoice.addItem("0x"+port);
      } else {
             portChoice.addItem(port);
      }
    }
    // when there are no source port information for the Device
    if ( 0 == outgoingPorts.size() )
    {
     // The placeholder keeps the drop-down non-empty, so select(0) below has an item to pick.
     portChoice.addItem( "None");
    }
    portChoice.select(0);

    // geometric adjustment
    hGap = ADAPTER_DEVICE_WIDTH + 4 * X_GAP; 
    // hGap (198 + 4 * 4 = 214) and vGap become the left and top insets, so the layout places the
    // drop-down right of the image area. vGap centres a text line and a drop-down row, each padded
    // by 4, in the 70-pixel height, then adds one text line minus 4 for the caption. With font
    // heights 12 and 14 it is (70 - 34) / 2 + 12 - 4 = 26.
    vGap = ( HEIGHT - ( getFontMetrics(txtFont).getHeight() +
                                     + 4                                        
                                     +
                        getFontMetrics(choiceFont).getHeight() +
                               + 4 ) ) / 2 
                                     +
           getFontMetrics(txtFont).getHeight()
                                     - 4;

    setLayout(new BorderLayout());
    add(portChoice,"West");
  }

  /****************************************************/
  /*                                                  */
  /* paint                                            */
  /*                                                  */
  /****************************************************/
  public void paint(Graphics g) {
    FontMetrics fm;
    String str;
    int start;

    fm = getFontMetrics(txtFont);
    str = "SAID " + saId;
    // Images are drawn at their natural size: the adapter at x 4 and the device 150 pixels further
    // right, both 2 pixels from the top.
    g.drawImage(adapterImage, X_GAP, TOP_GAP, this);
    g.drawImage(deviceImage, X_GAP + ADAPTER_WIDTH, TOP_GAP, this);
    g.setColor(txtColor);
    g.setFont(txtFont);

    // write the first id: "SAID " followed by the saId
    String firstId = str;
    // The padding of 8 cancels out in the centring, so the first id always starts at x 3 + 4 = 7.
    firstIdAreaWidth = fm.stringWidth(firstId) + 8;
    // center string to the first id area
    start = 3 
              +
            ( firstIdAreaWidth
              - fm.stringWidth(firstId)) / 2;
    // Both ids share a baseline one font height below the 42-pixel images, at 2 + 42 + height.
    g.drawString( firstId,
                  start,
                  TOP_GAP + DEVICE_HEIGHT + fm.getHeight() );

    // write the second id: the sequenceNumber
    secondIdAreaWidth = fm.stringWidth(sequenceNumber) + 8;
    // center string to the second id area
    start = ADAPTER_DEVICE_WIDTH - secondIdAreaWidth 
              + 
            ( secondIdAreaWidth
              - fm.stringWidth(sequenceNumber)) / 2;
    // The second id ends 4 pixels before x 198; for a sequence number 40 pixels wide, start = 198
    // - 48 + 4 = 154.
    g.drawString( sequenceNumber, 
                  start,
                  TOP_GAP + DEVICE_HEIGHT + fm.getHeight() );

    // get the x coordinate of the choice
    int x = portChoice.getLocation().x;
    // The caption's baseline sits 4 pixels above vGap, the top inset where the drop-down begins,
    // and it uses the drop-down's x so the two line up.
    int y1 = vGap -4;
    // write the choice string on the switch side or storage side
    if ((connectionType == 0) && 
        (connectionProtocol == 0)) { 
      g.drawString( switchChoiceString, x, y1 );
    } else {
      g.drawString( storageChoiceString, x, y1 );
    }
  }

  /****************************************************/
  /*                                                  */
  /* getPreferredSize                                 */
  /*                                                  */
  /****************************************************/
  public Dimension getPreferredSize() {
    return new Dimension(WIDTH, HEIGHT);
  }
  
  /****************************************************/
  /*                                                  */
  /* getInsets Override                               */
  /*                                                  */
  /****************************************************/
  public Insets getInsets() {
    // Only the top and left insets carry the drop-down's position; right and bottom are 0.
    return new Insets(vGap, hGap, 0, 0);
  }
  
  /****************************************************/
  /*                                                  */
  /* getSaId                                          */
  /*                                                  */
  /****************************************************/
  public String getSaId() {
    return saId;
  }
  
  /****************************************************/
  /*                                                  */
  /* getSelectedPort                                  */
  /*                                                  */
  /****************************************************/
  public String getSelectedPort() {
    //if no ports are known ie outgoingPorts.size()=0
    //then default is "0"
    if ( 0 == outgoingPorts.size() ) {
      // In this case the drop-down shows None, but callers get "0".
      return "0";
    }
    // Returns the stored port string, without the 0x prefix that switch entries display.
    return (String)outgoingPorts.elementAt(portChoice.getSelectedIndex());
  }

}
