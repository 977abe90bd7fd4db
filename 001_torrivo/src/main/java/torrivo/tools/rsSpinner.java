package torrivo.tools;

import java.awt.AWTEventMulticaster;
import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.TextEvent;
import java.awt.event.TextListener;

/**
 * Spin box: a text field that shows a whole number in a range and two buttons that step it up
 * and down. Holding a button repeats the step, every lowSpinSpeed milliseconds at first, every
 * highSpinSpeed milliseconds after timeToHighSpeed milliseconds and as fast as it can after
 * timeToMaxSpeed milliseconds. With wrap set, stepping past one end continues at the other;
 * with editable set, the number can also be typed in.
 */
public class rsSpinner extends Panel implements MouseListener, TextListener, Runnable
{
  protected TextField tf;
  protected Button butUp, butDown;
  protected int iLow, iHigh, iStep, iValue;
  protected boolean bWrap, bEditable;

  private int iLowSpinSpeed = 300, iHighSpinSpeed = 100;
  private int iTimeToHighSpeed = 1500, iTimeToMaxSpeed = 4000;
  private int iSpinDir = 0;
  private Thread thSpin = null;
  private TextListener textListener = null;

  public rsSpinner(int low, int high)
  {
    this(low, high, 1, false, true);
  }

  public rsSpinner(int low, int high, int step, boolean wrap, boolean editable)
  {
    super(new BorderLayout());
    iStep = Math.max(1, step);
    bWrap = wrap;
    bEditable = editable;

    tf = new TextField(5);
    tf.setEditable(editable);
    tf.addTextListener(this);
    add(tf, BorderLayout.CENTER);

    Panel pnlButtons = new Panel(new GridLayout(2, 1));
    butUp = new Button("+");
    butDown = new Button("-");
    butUp.addMouseListener(this);
    butDown.addMouseListener(this);
    pnlButtons.add(butUp);
    pnlButtons.add(butDown);
    add(pnlButtons, BorderLayout.EAST);

    // setRange clamps iValue, still 0 here, so the spinner starts at the value in the range
    // nearest 0: 5 for a range of 5 to 10.
    setRange(low, high);
  }

  public void setRange(int low, int high)
  {
    iLow = Math.min(low, high);
    iHigh = Math.max(low, high);
    setSelectedValue(iValue);
  }

  /** The value shown; a typed value is limited to the range, and one that is no number is ignored. */
  public int getSelectedValue()
  {
    try {
      // Text that is no number keeps the last value, and the field is not rewritten with the
      // clamped value.
      int v = Integer.parseInt(tf.getText().trim());
      iValue = Math.max(iLow, Math.min(iHigh, v));
    } catch (NumberFormatException nfe) {
    }
    return iValue;
  }

  public void setSelectedValue(int value)
  {
    iValue = Math.max(iLow, Math.min(iHigh, value));
    showValue();
  }

  protected void showValue()
  {
    String s = Integer.toString(iValue);
    if (!s.equals(tf.getText()))
      tf.setText(s);
  }

  public void setColumns(int columns)
  {
    tf.setColumns(columns);
  }

  public void setLowSpinSpeed(int ms)     { iLowSpinSpeed = ms; }
  public void setHighSpinSpeed(int ms)    { iHighSpinSpeed = ms; }
  public void setTimeToHighSpeed(int ms)  { iTimeToHighSpeed = ms; }
  public void setTimeToMaxSpeed(int ms)   { iTimeToMaxSpeed = ms; }

  public void setEnabled(boolean b)
  {
    super.setEnabled(b);
    tf.setEnabled(b);
    butUp.setEnabled(b);
    butDown.setEnabled(b);
  }

  /** Moves the value one step up (dir 1) or down (dir -1). */
  public void spin(int dir)
  {
    // With editable set, the step starts from what was typed. Wrapping jumps to the other end
    // rather than carrying the remainder: from 0 to 10 by 3, the value goes from 9 to 0.
    int v = (bEditable ? getSelectedValue() : iValue) + dir * iStep;
    if (v > iHigh)
      v = bWrap ? iLow : iHigh;
    else if (v < iLow)
      v = bWrap ? iHigh : iLow;
    setSelectedValue(v);
  }

  public synchronized void addTextListener(TextListener l)
  {
    textListener = AWTEventMulticaster.add(textListener, l);
  }

  public synchronized void removeTextListener(TextListener l)
  {
    textListener = AWTEventMulticaster.remove(textListener, l);
  }

  /** Changes of the text field are passed on as changes of the spinner. */
  public void textValueChanged(TextEvent e)
  {
    TextListener l = textListener;
    if (l != null)
      l.textValueChanged(new TextEvent(this, TextEvent.TEXT_VALUE_CHANGED));
  }

  public void mousePressed(MouseEvent e)
  {
    if (!isEnabled())
      return;
    synchronized (this) {
      // Each press starts a new repeat thread; an older one sees that thSpin has changed and ends.
      iSpinDir = (e.getSource() == butUp) ? 1 : -1;
      spin(iSpinDir);
      thSpin = new Thread(this, "rsSpinner");
      thSpin.setDaemon(true);
      thSpin.start();
    }
  }

  public void mouseReleased(MouseEvent e)
  {
    synchronized (this) {
      iSpinDir = 0;
      thSpin = null;
    }
  }

  /**
   * Leaving the button counts as a release, so the repeat stops even while the mouse button is
   * still down.
   */
  public void mouseExited(MouseEvent e)   { mouseReleased(e); }
  public void mouseClicked(MouseEvent e)  {}
  public void mouseEntered(MouseEvent e)  {}

  /** Repeats the step while the button is held. */
  public void run()
  {
    Thread me = Thread.currentThread();
    long start = System.currentTimeMillis();
    try {
      // The first wait lets a short click step only once.
      Thread.sleep(iLowSpinSpeed);
      while (true) {
        int dir;
        synchronized (this) {
          // A release clears thSpin and a new press replaces it, so in either case this thread
          // ends when it next wakes.
          if (thSpin != me)
            return;
          dir = iSpinDir;
        }
        spin(dir);
        // Held time counts from the press, including the first wait. At full speed the wait is 10
        // milliseconds.
        long held = System.currentTimeMillis() - start;
        Thread.sleep(held >= iTimeToMaxSpeed ? 10 : held >= iTimeToHighSpeed ? iHighSpinSpeed : iLowSpinSpeed);
      }
    } catch (InterruptedException ie) {
    }
  }
}
