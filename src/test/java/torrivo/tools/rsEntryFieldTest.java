/*
 * Checks rsEntryField's input rules by delivering single typed characters straight to its key
 * listeners and seeing which ones get consumed. Both tests are skipped on a headless JVM.
 */
package torrivo.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assume.assumeFalse;

import java.awt.GraphicsEnvironment;
import java.awt.event.KeyEvent;

import org.junit.Test;

/** The entry-field rules the configuration screens set on their text fields. */
public class rsEntryFieldTest
{
  /** types the character into the field; true when the field takes it */
  private static boolean type(rsEntryField ef, char c)
  {
    // The event goes to the listeners directly rather than through the AWT event queue, so the
    // result is known as soon as the call returns.
    KeyEvent ke = new KeyEvent(ef, KeyEvent.KEY_TYPED, System.currentTimeMillis(), 0, KeyEvent.VK_UNDEFINED, c);
    java.awt.event.KeyListener[] akl = ef.getKeyListeners();
    for(int i = 0; i < akl.length; i++)
      akl[i].keyTyped(ke);
    // A listener rejects a character by consuming the event.
    return !ke.isConsumed();
  }

  @Test
  public void printableCharactersLessTheExcludedOnesUpToTheMaximumLength()
  {
    assumeFalse("AWT text fields need a display (xvfb-run)", GraphicsEnvironment.isHeadless());
    rsEntryField ef = new rsEntryField(25, 5);
    ef.setRules(1);
    ef.setExcludeChars("<>&");
    assertTrue(type(ef, 'a'));
    assertTrue(type(ef, '-'));
    assertFalse(type(ef, '<'));
    assertTrue("backspace is always passed on", type(ef, '\b'));
    ef.setText("abcde");
    // After five characters the next one is refused.
    assertFalse("the field is full", type(ef, 'f'));
    // With one character selected, typing replaces it instead of lengthening the text, so it is
    // accepted.
    ef.select(0, 1);
    assertTrue("selected text is replaced", type(ef, 'f'));
  }

  @Test
  public void hexRulesTakeDigitsAndTheIncludedLettersOnly()
  {
    assumeFalse("AWT text fields need a display (xvfb-run)", GraphicsEnvironment.isHeadless());
    rsEntryField ef = new rsEntryField(37);
    ef.setMaxLength(16);
    ef.setRules(10);
    ef.setIncludeChars("abcdefABCDEF");
    assertTrue(type(ef, '7'));
    assertTrue(type(ef, 'c'));
    assertFalse(type(ef, 'g'));
    assertFalse(type(ef, ' '));
    // Reads the field directly to show that setMaxLength stored 16.
    assertEquals(16, ef.iMaxLength);
  }
}
