/*
 * Paints a label's text in blue, word-wrapped to fit the panel width minus a 15-pixel margin on
 * each side. The text is re-wrapped on every paint, so a width passed to setWidth only affects the
 * layout from the next repaint.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.StringTokenizer;
import java.util.Vector;

class rsConduitWindowLabelPanel extends Panel {


	private final Font txtFont = rsAppletCommon.plain12Font;
	private final Color labelColor = Color.blue;
	
	
	private String text;				// contents of text label
	
	private FontMetrics fm;
	
	private int width;					// width of drawing panel
	
	private final static int HORIZONTAL_MARGIN = 15;
	
	private Vector lines;
	
	/*  CONSTRUCTED WITH THE LABEL TEXT AND PANEL WIDTH
	*/
	public rsConduitWindowLabelPanel(String string, int max_width) {
		
		
		text = string;
		fm = this.getFontMetrics(txtFont);
		
		width = max_width;
		
		breakUpString();
		
	}


	public void setWidth(int max_width) {
		width = max_width;
	}
	
	
	
	public Dimension getPreferredSize() {
		// The height allows one line more than the wrapped text: for example, 2 lines in a
		// 15-pixel font give 45. It uses the lines from the last wrap, which may date from an
		// earlier width.
		return new Dimension(width, (lines.size() + 1) * fm.getHeight());
	}
	
	
	/*  PROCESS STRING TO SEE IF REQUIRES LINE BREAKS
	 * 	- just subs the string into `lines`
	 * 
	*/
	private void breakUpString() {
		
		// For example, a width of 200 leaves 170 pixels. A word joins the current line only while
		// the line, the word and one space measure strictly less than that; otherwise the line is
		// stored and the word starts a new one.
		int max_width = width - (2 * HORIZONTAL_MARGIN);
		
		StringTokenizer st = new StringTokenizer(text);
		String line = new String();
		String word = new String();
		lines = new Vector();
		
		
		while (st.hasMoreTokens()) {
			word = st.nextToken();
			if ((fm.stringWidth(line)
				+ fm.stringWidth(word)
				+ fm.stringWidth(" ")) < max_width)
				line += word + " ";
			else {
				lines.addElement(line);
				line = word + " ";
			}
		}
		if (!lines.contains(line)) lines.addElement(line);
		
	}
	
	
	
	
	
	public void paint(Graphics g) {
		
		g.setFont(txtFont);
		g.setColor(labelColor);
		
		breakUpString();
		
		
		int y, left;
		
		left = HORIZONTAL_MARGIN;
		y = fm.getHeight();
		
		for (int i = 0; i < lines.size(); i++) {
			// Line i is drawn at baseline (i+1) times the font height, so the first line sits one
			// line height below the top.
			g.drawString((String)lines.elementAt(i),left, y * (i + 1) );
		}
		

				
		
	}
	

	
	
	
}
