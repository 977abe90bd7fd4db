package torrivo.tools;

import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Text field that accepts only the characters its rules allow, up to a maximum length.
 * The rules are bit flags: RULE_PRINTABLE any printable character, RULE_DIGITS the digits,
 * RULE_LETTERS the letters, RULE_UPPER turns typed letters to upper case. Characters set with
 * setIncludeChars are accepted besides the rules; characters set with setExcludeChars are never
 * accepted. A rejected key is consumed with a beep.
 */
public class rsEntryField extends TextField implements KeyListener
{
  public static final int RULE_PRINTABLE = 0x1;
  public static final int RULE_DIGITS    = 0x2;
  public static final int RULE_LETTERS   = 0x4;
  public static final int RULE_UPPER     = 0x8;

  /**
   * 0 or less means no limit.
   */
  int iMaxLength = 0;
  int iRules = RULE_PRINTABLE;
  String strExclude = "";
  String strInclude = "";

  public rsEntryField(int columns)
  {
    super(columns);
    addKeyListener(this);
  }

  public rsEntryField(int columns, int maxLength)
  {
    this(columns);
    setMaxLength(maxLength);
  }

  /** 0 or less: no limit. */
  public void setMaxLength(int iLength)
  {
    iMaxLength = iLength;
  }

  public void setRules(int iRules)
  {
    this.iRules = iRules;
  }

  public void setExcludeChars(String s)
  {
    strExclude = (s == null) ? "" : s;
  }

  public void setIncludeChars(String s)
  {
    strInclude = (s == null) ? "" : s;
  }

  /** Whether the rules accept the character c. */
  public boolean isAllowed(char c)
  {
    // Exclusion beats inclusion, and inclusion beats the rules.
    if (strExclude.indexOf(c) >= 0)
      return false;
    if (strInclude.indexOf(c) >= 0)
      return true;
    // Anything from space up except DEL, non-ASCII included.
    if ((iRules & RULE_PRINTABLE) != 0 && c >= ' ' && c != 127)
      return true;
    if ((iRules & RULE_DIGITS) != 0 && Character.isDigit(c))
      return true;
    if ((iRules & RULE_LETTERS) != 0 && Character.isLetter(c))
      return true;
    return false;
  }

  /** Whether one more character fits, counting the selected text as replaced. */
  public boolean hasRoom()
  {
    // E.g. maximum 8 and 8 characters with 3 selected gives 5, so a key fits.
    int len = getText().length() - (getSelectionEnd() - getSelectionStart());
    return iMaxLength <= 0 || len < iMaxLength;
  }

  public void keyTyped(KeyEvent ke)
  {
    char c = ke.getKeyChar();
    // Control characters (backspace, delete, enter, tab) are always passed on.
    if (c == KeyEvent.CHAR_UNDEFINED || c < ' ' || c == 127)
      return;
    if (!isAllowed(c) || !hasRoom()) {
      ke.consume();
      Toolkit.getDefaultToolkit().beep();
      return;
    }
    // The checks saw the typed character, not its upper case.
    if ((iRules & RULE_UPPER) != 0)
      ke.setKeyChar(Character.toUpperCase(c));
  }

  public void keyPressed(KeyEvent ke)
  {
  }

  public void keyReleased(KeyEvent ke)
  {
  }
}
