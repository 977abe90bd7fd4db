package renroZo;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/*
* This class exists to display a visual object that allows the user to see all the lss's that are a
* source or target of a path in addition to the one currently selected.  Performs as an LCU but
* has minimal behavior.
*/

class rsClientLssClone
  extends rsClientVisual
  implements MouseListener
  {
private rsPprcApplet pprcApplet;

private int logicalAddress;
private int SSID;
  
public void mousePressed(MouseEvent e)
  {
  
  // Only non-right clicks select a clone; right clicks are ignored.
  if ((e.getModifiers() & InputEvent.BUTTON3_MASK) == 0)
    {
    hiLite();
    pprcApplet.getPathsPanel().leftClickLss(this, e);
    }
  }

public rsClientLssClone(rsPprcApplet pa, String machineType, int lgAddr, int aSSID)
  {
  super();

  pprcApplet = pa;

  displayId = machineType;
  
  logicalAddress = lgAddr;

  displayImage = pprcApplet.lcuNormalImage; // use normal image for these clones
  
  SSID = aSSID;
  
  addMouseListener(this);
  }

public int getLogicalAddress()
  {
  return logicalAddress;
  }

public int getSSID()
  {
  return SSID;
  }

}
