/*
 * Breaks each line from rsLabel.lines again at spaces, so that it fits the component width less
 * the 4 margin pixels; until the component has a width, the lines come back unbroken.
 */
package torrivo.tools;

import java.awt.FontMetrics;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Label that wraps its text at spaces to the width it is given, besides the '\n' line breaks.
 */
public class rsMultiLineLabel extends rsLabel
{
  public rsMultiLineLabel(String text)
  {
    super(text);
  }

  String[] lines(FontMetrics fm)
  {
    String[] l = super.lines(fm);
    int width = getSize().width - 4;
    if (width <= 0)
      return l;

    Vector v = new Vector();
    for (int i = 0; i < l.length; i++) {
      String line = "";
      StringTokenizer st = new StringTokenizer(l[i], " ");
      while (st.hasMoreTokens()) {
        String word = st.nextToken();
        String next = line.length() == 0 ? word : line + " " + word;
        // A word wider than the width still gets a line of its own, and runs of spaces collapse to
        // one. If "aa bb cc" is too wide but "aa bb" fits, the lines are "aa bb" and "cc".
        if (fm.stringWidth(next) > width && line.length() > 0) {
          v.addElement(line);
          line = word;
        } else
          line = next;
      }
      v.addElement(line);
    }
    String[] a = new String[v.size()];
    v.copyInto(a);
    return a;
  }
}
