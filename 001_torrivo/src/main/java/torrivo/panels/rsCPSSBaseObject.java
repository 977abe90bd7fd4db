/*
 * A canvas for one selectable item of a configuration panel, sized from its picture plus an inset
 * on each side and, in the label constructor, from the height and width of its name text. Pressing
 * the mouse toggles the highlight, which setBG shows as a background color; suspend and resume
 * switch responsiveness off and later restore it. setID links an rsCPSSInfo back to this object,
 * so the info record and the canvas refer to each other.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/*************************************************************
 *
 * rsCPSSBaseObject.java
 *
 * CPSS: Configuration Panel System Structure
 * A class which contains the object variables needed by all
 *  CPSS objects of a configuration panel.
 * 
 *************************************************************/

public class rsCPSSBaseObject extends Canvas implements MouseListener
{
  boolean suspended = false;
  /**
   * Responsive state saved by suspend and restored by resume.
   */
  boolean saveRsp = true;

  //
  // These objects are reflective of mouse events.
  //
  boolean responsive = true; // It can be selected.
  boolean highlight = false; // Its background is drawn in the highlight color.
  boolean related = false; // It's related to the highlighted object.
  int	  fontPoint = 10;
  int     insetValue;

  int	  textHeight = 0;
  int	  textWidth = 0;
  
  // to get the String y-position...
  int	  textDescent = 0;
  /**
   * Baseline of the name within the text band: with a font height of 13 and descent 3, textHeight
   * is 15 and textY is 11.
   */
  int	  textY = 0;

  Dimension d;
  Font f;
  FontMetrics fm;
  Image altImg, img;
  Vector textInfo = null;
  public rsCPSSInfo id = null;
  rsTorrivoApplet rsSA = null;
  public static final int defaultInsetValue = 2;

  rsCPSSBaseObject(Image picture, Image alternate, rsCPSSInfo rscInfo, boolean remove_real_mouse_listener, rsTorrivoApplet rsSA)
  {
  	this(picture, alternate, rscInfo, rsSA);
    f = rsTorrivoApplet.tbl_font1;
    fm = getFontMetrics(f);
    textHeight = fm.getHeight()+2;
    textDescent = fm.getDescent();
    textY = textHeight-textDescent-1;
    textWidth = fm.stringWidth(rscInfo.name)+2;
    
    // Widens to the measured name and adds the text band to the height before resizing.
    if(d.width < textWidth)
            d.width = textWidth;
    d.height += textHeight;
    setSize(d.width, d.height);
  }

   rsCPSSBaseObject(Image picture, Image alternate, rsCPSSInfo rscInfo, rsTorrivoApplet rsSA)
  {
    this.rsSA = rsSA;
    setID(rscInfo);
  	initialize(picture, alternate, false);
  }

  rsCPSSBaseObject(Image picture, Image alternate, rsTorrivoApplet rsSA)
  {
    this.rsSA = rsSA;
  	initialize(picture, alternate, false);
  }

  rsCPSSBaseObject(Image picture, Image alternate)
  {
  	initialize(picture, alternate, false);
  }

  rsCPSSBaseObject(rsCPSSInfo rscInfo, rsTorrivoApplet rsSA)
  {
    this.rsSA = rsSA;
    setID(rscInfo);
    insetValue = defaultInsetValue;
    d = new Dimension();
	addMouseListener(this);
  }

  /**
   * Needs fm, set only by the label constructor, and img; the height is left unchanged.
   */
  public void resetWidth( String szName )
  {
    textWidth = fm.stringWidth(szName)+2;
    d.width = img.getWidth(this)+2*insetValue;
    if(d.width < textWidth)
        d.width = textWidth;
    setSize(d.width, d.height);
  }

  public void noMouseListener()
  {
    removeMouseListener( this );
  }

  public void resume()
  {
    if( !suspended )
      return;
    suspended = false;
    responsive = saveRsp;
  }

  /**
   * A repeated suspend returns early so the saved value is not replaced by false; a setResponsive
   * made while suspended is undone by resume.
   */
  public void suspend()
  {
    if( suspended )
      return;
    suspended = true;
    saveRsp = responsive;
    responsive = false;
  }

  public void setResponsive( boolean bLocus )
  {
	  	if( responsive == bLocus )
	    return;
	  	responsive = bLocus;
  }

  public void setHighlight( boolean bLocus )
  {
    if( highlight == bLocus )
      return;
    highlight = bLocus;
    setBG();
  }

  /**
   * A null info is ignored; otherwise its info vector is replaced by an empty one.
   */
  public void setID( rsCPSSInfo foo )
  {
    if( foo == null )
      return;
    id = foo;
    id.object = this;
    id.info = new Vector();
  }

  public void setRelated( boolean bLocus )
  {
    if( related == bLocus )
      return;
    related = bLocus;
    repaint();
  }

  public void setTextInfo(Vector info)
  {
    if(id != null)
        id.info = info;
  }

  public boolean getResponsive()
  {
    return( responsive );
  }

  public rsCPSSInfo getID()
  {
    return( id );
  }

  /**
   * Returns the field itself, so changing the result changes the size this object reports.
   */
  public Dimension getPreferredSize()
  {
    return( d );
  }

  public boolean getRelated()
  {
    return( related );
  }

  public Vector getTextInfo()
  {
    if( id != null )
      return( id.info );
    return( (Vector)null );
  }

  public boolean isHighlighted()
  {
    return( highlight );
  }

  public boolean isSuspended()
  {
    return( suspended );
  }

  /**
   * Clears the highlight when the event came from another object.
   */
  public void check( MouseEvent e )
  {
    if( e.getSource() != this && highlight )
    {
      highlight = false;
      setBG( );
    }
  }

  public Insets getInsets()
  {
  	// The top inset adds textHeight, which is 0 unless the label constructor measured a name.
  	return( new Insets(textHeight+insetValue,insetValue,insetValue,insetValue) );
  }

  void initialize(Image picture, Image alternate, boolean remove_real_mouse_listener)
  {
    insetValue = defaultInsetValue;
    img = picture;
    altImg = alternate;
    d = new Dimension();
    // A 32x32 picture with the default inset of 2 gives 36x36.
    d.width = picture.getWidth(this)+2*insetValue;
    d.height = picture.getHeight(this)+2*insetValue;
    setSize( d.width, d.height );

    if(!remove_real_mouse_listener)
        addMouseListener(this);
  }

  void setBG()
  {
    if( highlight )
      setBackground( rsCPSSvars.COLOR_OBJ_HIGHLIGHT );
    else
      setBackground( rsCPSSvars.COLOR_BG );
    repaint();
  }

  public synchronized void mouseClicked( MouseEvent e ){}
  public synchronized void mouseReleased( MouseEvent e ){}
  public synchronized void mouseEntered( MouseEvent e ){}
  public synchronized void mouseExited( MouseEvent e ){}

  public synchronized void mousePressed(MouseEvent e)
  {
    // Toggle the state of the highlight.
    if( !responsive )
    {
      // Unresponsive objects beep and keep their highlight.
      Toolkit.getDefaultToolkit().beep();
      return;
    }

    if( highlight )
      highlight = false;
    else
      highlight = true;
    setBG( );
  }
}
