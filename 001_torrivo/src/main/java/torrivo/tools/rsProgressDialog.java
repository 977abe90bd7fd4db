/*
 * Modeless dialog with an operation label, an information label and a progress bar stacked in
 * three equal rows above a single button. The bar canvas reads iCurrent and iTotal each time it
 * paints, so the count setters only store a value and repaint the bar. The owner hears the button
 * through setActionListener, which keeps at most one listener attached.
 */
package torrivo.tools;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionListener;

/**
 * Dialog that shows the progress of a long server operation: the current operation, an
 * information line, a bar of the operations done out of the total, and a button (action command
 * "ProgressButton") that the owner's action listener handles.
 */
public class rsProgressDialog extends Dialog
{
  private Label lblOp = new Label("");
  private Label lblInfo = new Label("");
  private Button butAction = new Button("");
  private ActionListener alListener = null;
  private int iTotal = 100, iCurrent = 0;

  private Canvas cvBar = new Canvas() {
    public void paint(Graphics g) {
      int w = getSize().width - 1, h = getSize().height - 1;
      g.setColor(Color.white);
      g.fillRect(0, 0, w, h);
      g.setColor(Color.blue);
      // The filled width is w times the current count, clamped to the total, divided by the total.
      // It is computed in long so large counts cannot overflow: w 199, current 50 and total 100
      // give 99. A count above the total fills the bar, and a total of zero or less leaves it
      // empty.
      g.fillRect(0, 0, (iTotal <= 0) ? 0 : (int)((long)w * Math.min(iCurrent, iTotal) / iTotal), h);
      g.setColor(Color.black);
      g.drawRect(0, 0, w, h);
    }
  };

  public rsProgressDialog(Frame parent)
  {
    super(parent, false);
    setLayout(new BorderLayout(10, 10));
    Panel pnlText = new Panel(new GridLayout(3, 1, 5, 5));
    pnlText.add(lblOp);
    pnlText.add(lblInfo);
    pnlText.add(cvBar);
    add(pnlText, BorderLayout.CENTER);
    Panel pnlButton = new Panel();
    butAction.setActionCommand("ProgressButton");
    pnlButton.add(butAction);
    add(pnlButton, BorderLayout.SOUTH);
  }

  public void setButtonText(String s)  { butAction.setLabel(s); }
  public void setOpText(String s)      { lblOp.setText(s); }
  public void setInfoText(String s)    { lblInfo.setText(s); }

  public void setActionListener(ActionListener l)
  {
    // Removing the previous listener first keeps at most one on the button; passing null only
    // detaches.
    if (alListener != null)
      butAction.removeActionListener(alListener);
    alListener = l;
    if (l != null)
      butAction.addActionListener(l);
  }

  public int getTotalOpCount()   { return iTotal; }
  public int getCurrentOpCount() { return iCurrent; }

  public void setTotalOpCount(int i)
  {
    iTotal = i;
    cvBar.repaint();
  }

  public void setCurrentOpCount(int i)
  {
    iCurrent = i;
    cvBar.repaint();
  }
}
