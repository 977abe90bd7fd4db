/*
 * Paints one image inside a raised 3D outline, with the first string of the inherited vector v
 * drawn as a horizontally centred label near the top. The field d holds the image size plus the
 * inherited insetValue on every side.
 */
package torrivo.panels;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;

public class rsHostObj extends rsPowerObj {
  Image img;
  Dimension d=new Dimension();

  rsHostObj(Image img) {
    this.img = img;
    d.width = img.getWidth(this) + 2 * insetValue;
    d.height = img.getHeight(this) + 2 * insetValue;
  }
  public void paint(Graphics g) {
    int x, y, mWidth, mHeight;
    x = y = mWidth = mHeight = 0;
    Insets insets = getInsets();
    g.translate(insetValue, insetValue);
    mWidth = getSize().width-insets.left-insets.right;
    mHeight = getSize().height-insets.top-insets.bottom;
    g.setColor(rsCPSSvars.COLOR_OUTLINES);
    g.draw3DRect(insets.left-1,insets.top-1, mWidth, mHeight,true);
    if(d.width < mWidth)
       x = (mWidth - d.width) / 2;
    // The image sits at the bottom of the area: with mHeight 60 and d.height 40, y becomes 20.
    if(d.height < mHeight)
       y = mHeight-d.height;
      g.drawImage(img,x,y,this);
    if(v!=null && !v.isEmpty())
    {
    g.setColor(rsCPSSvars.COLOR_FG);
    String text = (String)v.elementAt(0);
    textWidth = fm.stringWidth(text);
    int gWidth = 0;
    int gHeight = 0;
    if(textWidth < mWidth )
      gWidth = (mWidth - textWidth)/2;
    if(textHeight < mHeight)
       gHeight = textHeight;
    g.drawString(text,gWidth,gHeight);
    }
    else return;
  }
}
