package torrivo.panels;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

public class rsMsgPanel
    extends Panel
{
  //parent applet
  private rsTorrivoApplet sa = null;

  /** The property key of the Msgnum string */
  private String strMsgnum;

  // The Msg Panel dimensions
  private int panelWidth = 650;
  private int panelHeight = 25;

  public rsMsgPanel(rsTorrivoApplet sa)
  {
    this.sa = sa;
    setBackground( rsTorrivoApplet.bg_color_blue );


    // Set the initial msg string
    strMsgnum = "0";
  }


  public String msgnum()
  { return strMsgnum; }

  public void setMsgnum( String strMsgnum )
  { 
     // only non null and non empty strings
     if( strMsgnum != null && strMsgnum.length() > 0)
     {
        this.strMsgnum = strMsgnum;
        repaint();
     }
  }


  public void  paint(Graphics g)
  {
    super.paint( g );

    String strMsg;
    // "0" means no message: it draws an empty string and does not look up any text.
    if (strMsgnum.equals("0"))
    {
      strMsg = "";
    }
    else
    {
      strMsg = sa.getText(strMsgnum);
    }


    // Draw the Message
    g.setColor(Color.white);
    g.setFont(rsTorrivoApplet.msg_font);
    g.drawString(strMsg,8,15);
  }


  public Dimension getPreferredSize()
  {
    return new Dimension( panelWidth, panelHeight );
  }

}
