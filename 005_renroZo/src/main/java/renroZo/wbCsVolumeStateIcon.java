package renroZo;

import java.awt.Canvas;
import java.awt.Graphics;
import java.awt.Image;

//icon that shows volume state
class wbCsVolumeStateIcon extends Canvas {
  //dimensions
  private static final int WIDTH = 25;
  private static final int HEIGHT = 25;
  
  //name of volume state
  private String volumeStateName;
  
  //image for volume state
  private Image volumeStateImage;
  
  //mids
  private int midx,midy;
  
  //constructor
  public wbCsVolumeStateIcon(Image volumeStateImage)
  {
    setSize(WIDTH, HEIGHT);
    
    this.volumeStateImage = volumeStateImage;
  }
  
  //determines if image should be centered in canvas
  public void setCenterImage(boolean flag)
  {
    // Centering is computed once from the current image; a later setVolumeStateImage keeps the old
    // offset.
    if(flag)
      calculateMidPoint();
    else
      midx = midy = 0;
  }
  
  //change current volume state image
  public void setVolumeStateImage(Image image)
  {
    volumeStateImage = image;
    repaint();
  }
  
  //calculate midpoint for center image
  private void calculateMidPoint()
  {
    // Image size comes back as -1 if the image is not loaded yet, which shifts the computed
    // offset; with a 25x25 canvas and a 15x15 image, offset is 12 - 7 = 5.
    int imageHalfHeight = volumeStateImage.getHeight(this) / 2;
    int imageHalfWidth = volumeStateImage.getWidth(this) / 2;
    int canvasHalfHeight = getSize().height / 2;
    int canvasHalfWidth = getSize().width / 2;
    
    midx = (canvasHalfWidth - imageHalfWidth);
    midy = (canvasHalfHeight - imageHalfHeight);
  }
  
  //responsible for painting icon given volume state image
  public void paint(Graphics g)
  {
    // With no image nothing is drawn, leaving the canvas background.
    if(volumeStateImage != null)
      g.drawImage(volumeStateImage, midx, midy, this);
  }
}
