/*
 * A rank widget for one JBOD disk that keeps its disk number and sets up four utilization
 * categories, each with zeroed values, a header text and a color. Mouse presses only beep when the
 * widget is unresponsive, and setID attaches a location record whose info list is emptied.
 */
package torrivo.panels;

import java.awt.Color;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class rsJbodRank extends rsRank
{

  int diskNum = 0;

  rsJbodRank(rsCPSSInfo id, rsTorrivoApplet rS)
  {
    this(id, rS, 0);
  }

  rsJbodRank(rsCPSSInfo id, rsTorrivoApplet rS, int diskNum)
  {
    super(id, rS);

    this.diskNum = diskNum;

    // The size adds 2 plus an inset on each side to the rank's drawing area.
    d.width = rankWidth + 2 + (2 * insetValue);
    d.height = rankHeight + 2 + (2 * insetValue);

    setSize(d.width, d.height);

    adjPct = new int[4];
    adjPix = new int[4];
    rawPct = new float[4];
    pctStr = new String[4];
    hdrStr = new String[4];
    rawSiz = new long[4];
    colors = new Color[4];

    for (i = 0; i < 4; i++)
    {
      rawSiz[i] = 0;
      adjPct[i] = 0;
      adjPix[i] = 0;
      rawPct[i] = (float)0.0;
      pctStr[i] = null;
    }

    hdrStr[0] = rS.getText("LV_STR_HSTG");
    hdrStr[1] = rS.getText("LV_STR_ASSGN");
    hdrStr[2] = rS.getText("LV_STR_UNASSGN");
    hdrStr[3] = rS.getText("LV_STR_NALLOC");

    colors[0] = rsCPSSvars.COLOR_STORAGE_HOST;
    colors[1] = rsCPSSvars.COLOR_STORAGE_ASSGN;
    colors[2] = rsCPSSvars.COLOR_STORAGE_UNASSGN;
    colors[3] = rsCPSSvars.COLOR_STORAGE_NALLOC;
  }

  public int getDiskNum()
  {
    return diskNum;
  }

  /**
   * When not responsive the press beeps and returns; otherwise nothing happens here.
   */
  synchronized public void mousePressed(MouseEvent e)
  {
    if (responsive == false)
    {
      Toolkit.getDefaultToolkit().beep();
      return;
    }

  }

  public void setDiskNum(int diskNum)
  {
    this.diskNum = diskNum;
  }

  /**
   * A null id is ignored. Otherwise the given object itself gets a new empty info Vector, which
   * any caller holding that object also sees.
   */
  public void setID(rsCPSSInfo id)
  {
    if (id == null)
    {
      return;
    }

    this.id = id;
    this.id.info = new Vector();
  }

} // end JBOD Rank Panel class
