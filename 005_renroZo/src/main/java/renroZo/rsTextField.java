package renroZo;

import java.awt.Dimension;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class rsTextField extends TextField implements rsField, KeyListener
{
  /**
   * Static, so insert/overwrite mode is shared by every rsTextField, and a toggle in one field
   * affects all of them.
   */
  static boolean zInsertMode;
  /**
   * Starts at 0, and at 0 every typed key is beeped at and rejected; setMaxLength must be called
   * with a positive value first.
   */
  int iMaxLength;
  
  /**
   * Registers no key listener and leaves insert mode as it is, so no length limit or overwrite
   * handling applies to a field built this way.
   */
  public rsTextField()
  {
  }

  public rsTextField(int columns)
  {
    super(columns);
    zInsertMode = true;
    addKeyListener(this);
  }


  /**
   * On systems other than Windows, the preferred height is replaced by the
   * height of two lines of the current font plus 3 pixels.
   * 
   * @return A new dimension that contains the width of the preferred size x the height of twice the
   * current text (character) height plus 3.
   */
  public Dimension getPreferredSize()
  {
    Dimension d = super.getPreferredSize();
    
    // If this is Windows we're finished.
    if (System.getProperty("os.name").indexOf("Windows") >= 0) return d;

    // Replace the height with two lines of text.
    int iHeight = getFontMetrics(getFont()).getHeight() * 2 + 3;
    return new Dimension(d.width, iHeight);
  }


  // The following override enforces a maximum length placed on this text field.

  public final void setMaxLength( int iLength )
  {
    // Zero or negative values are ignored and the previous limit is kept.
    if( iLength > 0 )
        iMaxLength = iLength;

  }  // End - setMaxLength()

  public void keyTyped(KeyEvent ke)
  {
    // Not used
  }

  /*
   * The Insert key toggles between insert and overwrite mode. In overwrite
   * mode the typed character replaces the one at the caret. While text is
   * selected the key is left alone. A key that would exceed the maximum
   * length is rejected with a beep.
   */
  public void keyPressed(KeyEvent ke)
  {

    int iTextLength = 0;
    String sText = "";
    String sNewText = "";
    char cKeyChar = ke.getKeyChar();
    int iStartPos = 0;
    int iEndPos = 0;
    int iLineFeed = 0;
    int iFormFeed = 0;
    int iScrollLock = 0;
    int iPlusSign = 32;
    int iCarriageReturn = 0;

    // Filter some control keys from further processing.
    switch (ke.getKeyCode())
    {
      case KeyEvent.VK_BACK_SPACE:    // Let these go through...
      case KeyEvent.VK_TAB:
      case KeyEvent.VK_ENTER:
        return;
      case KeyEvent.VK_SHIFT:
      case KeyEvent.VK_CONTROL:
      case KeyEvent.VK_ALT:
      case KeyEvent.VK_CAPS_LOCK:
        return;                 // Just return.
      case KeyEvent.VK_INSERT:
        // If the shift and control keys are not also down, switch modes.
        if (!ke.isShiftDown() && !ke.isControlDown())
          zInsertMode = !zInsertMode;
        else
          Toolkit.getDefaultToolkit().beep();
        ke.consume();
        return;
      case KeyEvent.VK_RIGHT:     // Let navigation keys thru.
      case KeyEvent.VK_LEFT:
      case KeyEvent.VK_UP:
      case KeyEvent.VK_DOWN:
      case KeyEvent.VK_HOME:
      case KeyEvent.VK_END:
      case KeyEvent.VK_PAGE_DOWN:
      case KeyEvent.VK_PAGE_UP:
        return;
      case KeyEvent.VK_ESCAPE:
        return;
      case KeyEvent.VK_DELETE:
      case KeyEvent.VK_NUM_LOCK:
      case KeyEvent.VK_SCROLL_LOCK:
      case KeyEvent.VK_HELP:
      case KeyEvent.VK_F1:
        return;
      default:
        break;                  // Process all other keystrokes below.
    }

    // Get current cursor position and currently selected text, if any.
    iStartPos = getSelectionStart();
    iEndPos = getSelectionEnd();

    if(iEndPos > iStartPos)     // Leave keys alone while text is selected.
    {

      return;

    }  // End - if(iEndPos ...

    sText = getText();
    iTextLength = sText.length();

    // The key is allowed when the caret is below the limit and either overwrite mode is on or the
    // text is still shorter than the limit. Overwrite keeps the length the same, so it is allowed
    // even on a full field.
    if ((iStartPos < iMaxLength) && (!zInsertMode || (iTextLength < iMaxLength))) {
      if (!zInsertMode && (iStartPos < iTextLength ) && (cKeyChar != KeyEvent.CHAR_UNDEFINED)
          && !Character.isISOControl(cKeyChar))
      {
        sNewText = "";    // Start at begin of simulated string.
        if (iStartPos > 0) // If not at beginning of string...
          sNewText += sText.substring(0, iStartPos);
        // In overwrite mode, replace the character at the caret.
        sNewText += String.valueOf(cKeyChar);
        // iEndPos equals iStartPos here, so this tests whether the caret is before the end;
        // substring(iStartPos + 1) skips the one character being replaced.
        if (iEndPos < iTextLength) // If not at the end, append.
          sNewText += sText.substring(iStartPos + 1);
        setText(sNewText);
        // Place the caret after the replaced character.
        select(iStartPos + 1, iStartPos + 1);
        setCaretPosition(iStartPos + 1);
        // Consuming the key stops TextField from inserting the character again after setText has
        // already placed it.
        ke.consume();      // Inhibit the character from displaying in this field.
        return;
      }
      // In insert mode, or with the caret at the end of the text, the key goes on to the normal
      // TextField handling.
      return;
    } else {
      Toolkit.getDefaultToolkit().beep();
      ke.consume();
      return;
    }
    
  }  // End - keyPressed()

  // This is a no-op for this variant of rsTextField.
  public void keyReleased(KeyEvent ke)
  {
    // Not used
  }

}  // End - class rsTextField
