/*
 * Arranges the rank components whose configured parent matches this panel's entry into a grid two
 * per row, draws connector lines around them, and passes mouse presses on to its container. The
 * constructor only collects, sorts and creates the ranks; layout must run before paint or
 * getPositions give useful results, since it picks the cell size, builds the line segments, adds
 * the children, places them through setPositions and, for right-facing loops, mirrors everything.
 * A press on a responsive rank runs check on all ranks, sets childMouseEvent so that the next
 * checkChild call skips its own check, and then wakes the parent, which must be an
 * rsDiskAdapterBay.
 */
package torrivo.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import torrivo.info.rsTorrivo;
import torrivo.tools.rsHorizLayout;

public class rsLoop extends java.awt.Panel implements java.awt.event.MouseListener {
  public rsRank[] ranks;
  boolean noRankCheck = false;
  boolean childMouseEvent = false;
  boolean leftFacing, top_side;
  boolean valid = false;
  /**
   * index is a shared field used as the loop counter by the constructor, layout, check and paint.
   */
  int endLineEnd, halfHeight, heightSpacer = 2, index, numRows, totalRanks, widthSpacer = 5;
  int[][] lines;
  Point[] rankLocs;
  Dimension d, rd;
  Vector v = new Vector();
  rsCPSSCFG cfg;
  rsCPSSInfo id, rankID;
	public static final int ranksPerRow = 2;

  rsLoop(rsCPSSInfo _id, rsCPSSCFG _cfg, rsTorrivoApplet applet) {
    cfg = _cfg;
    id = _id;
    id.object = this;
    id.info = new Vector();
    for (Enumeration /* rsCPSSInfo */ e = cfg.ranks.elements(); e.hasMoreElements();) {
      rankID = (rsCPSSInfo)e.nextElement();
      // Only entries whose parent equals this loop's name become ranks here.
      if (!rankID.parent.equals(id.name)) continue;
      v.addElement(rankID);
    }
    totalRanks = v.size();
    if (totalRanks > 1) new rsCPSSInfoSort(v, 9, 0);
    ranks = new rsRank[totalRanks];
    for (index = 0; index < totalRanks; ++index) ranks[index] = new rsRank((rsCPSSInfo)v.elementAt(index), cfg, applet);
    // Rounds up, so 5 ranks give (5 + 1) / 2 = 3 rows.
    numRows = (totalRanks + ranksPerRow - 1) / ranksPerRow;
  }

  public void setNoRankCheck() {
    noRankCheck = true;
  }

  void setPositions() {
    int loc = 0;
    rankLocs = new Point[totalRanks];
    // r advances inside the body and loc moves down only after the second rank of a pair is
    // placed. With 3 ranks of width w and height h this gives (5,0), (10+w,0) and (5,h).
    for (int r = 0; r < totalRanks;) {
      Point p = new Point(widthSpacer, loc);
      rankLocs[r++] = p;
      if (r < totalRanks) {
        p = new Point(widthSpacer + rd.width + widthSpacer, loc);
        rankLocs[r++] = p;
        loc += rd.height;
      }
    }
    for (int r = 0; r < totalRanks; ++r) ranks[r].setBounds(rankLocs[r].x, rankLocs[r].y, rd.width, rd.height);
    // getPositions and paint treat the panel as laid out only when at least one rank was placed.
    if (totalRanks > 0) valid = true;
  }

  public java.awt.Insets getInsets() {
    return new java.awt.Insets(0, 0, 0, 0);
  }

  public Point[] getPositions() {
    try {
      // Waits 150 ms, then returns fresh copies of the positions, or null before a successful
      // setPositions.
      Thread.sleep(150);
    }
    catch (Exception e) {}
    if (valid) {
      Point[] p = new Point[rankLocs.length];
      for (int i = 0; i < rankLocs.length; ++i) p[i] = new Point(rankLocs[i].x, rankLocs[i].y);
      return p;
    }
    return (Point[]) null;
  }

  public Dimension getPreferredSize() {
    return d;
  }

  /**
   * Returns the height of one row, taken before it is multiplied by the row count.
   */
  public int layout(boolean _leftFacing, rsLoop b, boolean _top_side, int wsHeight) {
    int[] line2;
    int last, col, newHeight = 0, loc, loc2, row;
    Vector vLines = new Vector();
    leftFacing = _leftFacing;
    top_side = _top_side;
    // Takes the larger row count of this loop and b so both loops end up the same height.
    if (numRows < b.numRows) numRows = b.numRows;
    // The cell size comes from this loop's first rank, else from b's first rank, else from the
    // rank default.
    if (totalRanks != 0) rd = ranks[0].getSize();
    else if (b.totalRanks != 0) rd = b.ranks[0].getSize();
    else rd = rsRank.getDefaultSize();
    d = new Dimension(0, rd.height);
    // Room for two ranks and three spacers, for example 5+40+5+40+5 = 95 when ranks are 40 wide.
    d.width = widthSpacer + rd.width + widthSpacer + rd.width + widthSpacer;
    if (rd.height > 0) setLayout(null);
    else setLayout(new rsHorizLayout(0));
    rsRank[][] rt = new rsRank[numRows][];
    loc2 = 0;
    for (int r = 0; r < numRows; ++r) {
      rt[r] = new rsRank[ranksPerRow];
      if (top_side && totalRanks <= r * ranksPerRow) for (col = 0; col < ranksPerRow; ++col) rt[r][col] = null;
      else {
        for (col = 0; col < ranksPerRow; ++col) {
          if (loc2 < totalRanks) rt[r][col] = ranks[loc2++];
          else rt[r][col] = null;
        }
      }
    }
    halfHeight = rd.height / 2;
    endLineEnd = d.width;
    if (!rsTorrivo.bAal) {
      last = 0;
      loc = halfHeight;
      if (numRows > 1) {
        // A vertical spine at x = (5+1)/2 = 3, running from the middle of the first row to the
        // middle of the last row.
        line2 = createLine(((widthSpacer + 1) / 2), halfHeight);
        line2[2] = (widthSpacer + 1) / 2;
        line2[3] = (numRows - 1) * rd.height + halfHeight;
        vLines.addElement(line2);
        for (row = 0; row < numRows; ++row) {
          // Only the first and last rows get horizontal segments. The row at the connecting end
          // starts at the spine, and the other starts at x 0.
          if (top_side && row == 0 || !top_side && row == numRows - 1) last = (widthSpacer + 1) / 2;
          else last = 0;
          int l2 = widthSpacer;
          if (row == 0 || row == numRows - 1) {
            line2 = createLine(last, loc);
            // Draws segments only in the gaps between ranks. With width 40 they run start..5,
            // 45..50 and 90..95, and the last one is stretched to endLineEnd.
            for (col = 0; col < ranksPerRow; ++col) {
              if (rt[row][col] == null) break;
              line2[2] = l2;
              vLines.addElement(line2);
              l2 += rd.width;
              line2 = createLine(l2, loc);
              l2 += widthSpacer;
            }
            line2[2] = endLineEnd;
            vLines.addElement(line2);
          }
          loc += rd.height;
        }
      }
      else if ((totalRanks > 0) || (b.totalRanks > 0)) {
        line2 = createLine(last, loc);
        for (col = 0; col < ranksPerRow; ++col) {
          if (rt[0][col] == null) break;
          line2[2] = last + widthSpacer;
          vLines.addElement(line2);
          last += widthSpacer + rd.width;
          line2 = createLine(last, loc);
        }
        line2[2] = endLineEnd;
        vLines.addElement(line2);
      }
    }
    lines = new int[vLines.size()][];
    for (index = 0; index < vLines.size(); ++index) lines[index] = (int[])vLines.elementAt(index);
    for (index = 0; index < totalRanks; ++index) {
      add(ranks[index]);
      ranks[index].addMouseListener(this);
    }
    newHeight = d.height;
    if (numRows > 1) d.height = d.height * numRows;
    // wsHeight is used only when the computed height is zero.
    if (wsHeight > 0 && d.height == 0) d.height = wsHeight;
    setSize(d.width, d.height);
    setPositions();
    // For left-facing loops, the first rank of each row is moved 1 pixel right and made 1 pixel
    // narrower.
    if (leftFacing) {
      for (row = 0; row < numRows; ++row) {
        if (rt[row][0] != null) {
          Rectangle r = rt[row][0].getBounds();
          ++(r.x);
          --(r.width);
          rt[row][0].setBounds(r);
        }
      }
    }
    else right_side_orient(rt, lines, rd.width + widthSpacer, d.width);
    addMouseListener(this);
    return newHeight;
  }

  public void check(MouseEvent me) {
    if (noRankCheck) return;
    for (index = 0; index < totalRanks; ++index) ranks[index].check(me);
  }

  /**
   * Skips exactly one check after mousePressed has already run it for a child press.
   */
  public void checkChild(MouseEvent me) {
    if (childMouseEvent) childMouseEvent = false;
    else check(me);
  }

  public void paint(Graphics g) {
    // Drawing goes ahead when the ranks are placed, or when at least one line segment exists.
    if (!valid) {
      if (lines == null) return;
      if (lines.length <= 0) return;
    }
    g.setColor(rsCPSSvars.COLOR_OUTLINES);
    if (!rsTorrivo.bAal) for (index = 0; index < lines.length; ++index) g.drawLine(lines[index][0], lines[index][1], lines[index][2], lines[index][3]);
  }

  public void repaint() {
    super.repaint();
    for (int i = 0; i < getComponentCount(); ++i) getComponent(i).repaint();
  }

  /**
   * Builds a horizontal segment {x, y, end, y}, and the caller fills in the end x at index 2.
   */
  final int[] createLine(int x, int y) {
    int[] l = new int[4];
    l[0] = x;
    l[1] = l[3] = y;
    return l;
  }

  // Right-aligns the ranks of each row and mirrors the connector lines horizontally.
  void right_side_orient(rsRank[][] ranks, int[][] lines, int sep, int maxX) {
    int first, last, x, y;
    for (int row = 0; row < ranks.length; ++row) {
      last = ranks[row].length - 1;
      // Finds the rightmost filled slot in the row.
      for (first = last; first >= 0; --first) if (ranks[row][first] != null) break;
      if ((first >= 0) && (first < last)) {
        // The shift equals the number of empty trailing slots times sep, so a lone rank in a
        // two-slot row moves right by rd.width + widthSpacer.
        x = (last - first) * sep;
        for (; first >= 0;) {
          ranks[row][last] = ranks[row][first];
          {
            Rectangle rank = ranks[row][last].getBounds();
            rank.x += x;
            ranks[row][last].setBounds(rank);
          }
          ranks[row][first] = null;
          --first;
          --last;
        }
      }
    }
    for (int row = 0; row < lines.length; ++row) {
      x = lines[row][0];
      // Mirrors each segment about maxX and swaps its endpoints. With maxX 95, segment 0..5
      // becomes 90..95, and the vertical spine at 3 moves to 92.
      if (x != lines[row][2]) {
        lines[row][0] = maxX - lines[row][2];
        lines[row][2] = maxX - x;
        y = lines[row][1];
        lines[row][1] = lines[row][3];
        lines[row][3] = y;
      }
      else lines[row][0] = lines[row][2] = maxX - x;
    }
  }

  public synchronized void mouseExited(MouseEvent me) {}

  public synchronized void mouseEntered(MouseEvent me) {}

  public synchronized void mouseReleased(MouseEvent me) {}

  public synchronized void mouseClicked(MouseEvent me) {}

  /**
   * childMouseEvent is set before check so that the checkChild call that follows does not check
   * the ranks a second time.
   */
  public synchronized void mousePressed(MouseEvent me) {
    Component component = me.getComponent();
    if ((component instanceof rsRank) && ((rsRank)component).getResponsive()) {
      childMouseEvent = true;
      check(me);
      rsCPSSInfo id = ((rsRank)component).getID();
      ((rsDiskAdapterBay)getParent()).wakeUp(me, id);
    }
  }

}
