/*
 * Draws a popup message as word-wrapped lines: an optional blue header beside an icon, then body
 * text, all starting below a 25-pixel band at the top. The redraw methods split the strings into
 * lines that fit the canvas width, then repaint. getPreferredSize and paint both read the same
 * line vectors, so the reported height matches what is painted.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.util.Vector;

public class rsPopWinCanvas extends Canvas 
{
	private final int	TITLEBAR_HT = 25;
	private final int	X_GAP = 10;
	private final int	Y_GAP = 5;

	private Vector		msg_lines = null;
	private Vector		hdr_lines = null;
	private Image		WarningIcon = null;
	private int			canvas_width = 0;

	private Font 		hdr_font = rsTorrivoApplet.hdr_font1;		
	private Font 		txt_font = rsTorrivoApplet.txt_font1;		
	private Color		txt_color = rsTorrivoApplet.txt_color1;	

	public rsPopWinCanvas(int wid) 
	{	
		canvas_width = wid;
		setBackground(Color.white);
	}

	/**
	 * Before any redraw the height equals the width. After one, 3 body lines of 15 pixels and 2
	 * header lines of 18 pixels give 45 + 36 + 25 + 5 = 111.
	 */
	public Dimension getPreferredSize() 
	{
		int ht = canvas_width;

		if (msg_lines != null)
		{
			ht = getFontMetrics(txt_font).getHeight() * msg_lines.size();
			if (hdr_lines != null)
				ht += getFontMetrics(hdr_font).getHeight() * hdr_lines.size();
			ht += TITLEBAR_HT + Y_GAP;
		}
		return new Dimension(canvas_width, ht);
	}

	public void paint(Graphics g) 
	{
		int		x = 0;
		int		y = TITLEBAR_HT;
		if (msg_lines == null)	return;

		if (hdr_lines != null)
		{
			g.setColor(Color.blue);
			g.setFont(hdr_font);
			FontMetrics fmHeader = g.getFontMetrics();
			int iconWidth = fmHeader.getHeight();
			// The icon is a square as tall as one header line, drawn at the band's lower edge, and
			// header text is indented past it.
			g.drawImage(WarningIcon, x + X_GAP, y, iconWidth, iconWidth, this);

			for (int i = 0; i < hdr_lines.size(); i++)
			{
				// y advances before each draw because drawString positions text by its baseline.
				y += fmHeader.getHeight();
				g.drawString((String) hdr_lines.elementAt(i), x + X_GAP + 5 + iconWidth, y);		
			}
		}

		g.setColor(txt_color);
		g.setFont(txt_font);
		FontMetrics fm = g.getFontMetrics();
		for (int i = 0; i < msg_lines.size(); i++)
		{
			y += fm.getHeight();
			g.drawString((String) msg_lines.elementAt(i), X_GAP, y);
		}
	}


	public void redraw(String warning_msg, String msg, Image warning)
	{
		FontMetrics fm = getFontMetrics(hdr_font);

		// Header lines wrap within the width minus both gaps and the icon square; body lines wrap
		// within the width minus 15 pixels.
		hdr_lines = get_lines(warning_msg, hdr_font, canvas_width - 2 * X_GAP - fm.getHeight());
		msg_lines = get_lines(msg, txt_font, canvas_width - X_GAP - Y_GAP);
		WarningIcon = warning;
		repaint();
	}

	public void redraw(String msg)
	{
		hdr_lines = null;
		msg_lines = get_lines(msg, txt_font, canvas_width - X_GAP - Y_GAP);
		repaint();
	}

	/**
	 * Breaks lines only at spaces. When the text from the line start to the next space is wider
	 * than wid, the line ends at the previous space, so a single word wider than wid stays whole.
	 * A newline ends a line only when a space follows it. For "aa bb cc", where "aa bb" fits but
	 * the whole string does not, the result is "aa bb" and "cc".
	 */
	private Vector get_lines(String s, Font f, int wid)
	{
		Vector tmp_vec = new Vector();
		int	    lb, last_space_index = 0, first_char_index = 0;

		FontMetrics fm = getFontMetrics(f);
		while ((lb = s.indexOf(' ', last_space_index + 1)) != -1)
		{
			if (fm.stringWidth(s.substring(first_char_index, lb)) > wid && last_space_index > first_char_index)
			{
				tmp_vec.addElement(s.substring(firstNonBlank(s, first_char_index), last_space_index));
				first_char_index = last_space_index + 1;
			}
			else if (s.charAt(lb-1) == '\n')	// is it terminated by return?
			{
				tmp_vec.addElement(s.substring(firstNonBlank(s, first_char_index), lb-1));	// without return
				last_space_index = lb;	// scanning for blanks after a return.
				first_char_index = last_space_index + 1;
			}
			else
				last_space_index = lb;
		}

		if (fm.stringWidth(s.substring(first_char_index, s.length())) > wid && last_space_index > first_char_index)
		{
			tmp_vec.addElement(s.substring(firstNonBlank(s, first_char_index), last_space_index));
			first_char_index = last_space_index + 1;
		}

		tmp_vec.addElement(s.substring(firstNonBlank(s, first_char_index), s.length()));
		return tmp_vec;
	}

	/**
	 * Expects a non-space character at or after start_chr, because the loop has no end check.
	 */
	private int firstNonBlank(String s, int start_chr)
	{
		int i = start_chr;
		while (s.charAt(i) == ' ')	++i;	// ignore any leading blank characters ("bytes of life" instead of "bytes  of  life")
		return i;
	}
}
