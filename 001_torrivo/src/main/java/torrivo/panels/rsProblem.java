/*
 * Shows one problem record on an AWT canvas as a two-column table, with labels on the left and
 * values on the right. The constructor turns the record into display strings once, taking label,
 * date, status and severity text from the parent's getText. drawProblem has to run before the
 * first paint, because it sets the font metrics, label width, wrap limit and row height that paint
 * and drawLData read, and it resizes the canvas to fit. paint fills the background by selection or
 * severity, then draws the rows top to bottom and wraps long values through drawLData.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.DateFormat;

import torrivo.info.rsProblemData;

public class rsProblem extends Canvas {

	private int textHeight = 0;
	/**
	 * Width stays 605; drawProblem recomputes the height, and getPreferredSize returns this same
	 * object, so callers see that new height.
	 */
	private Dimension d = new Dimension(605, 197);
	private String fString;
	private String problem_id;
	private String cluster;
	private String description;
	private String prob_cause;
	private String user_action;
	private String additional;
	private String status;
	private String severity;
	/**
	 * One label per strHeader key, in the same order, drawn in the left column.
	 */
	private String[] line;
	/**
	 * longest is the pixel width of the widest label, and max is the pixel width left for a value
	 * before it wraps.
	 */
	private int max = 0;
	private int longest = 0;
	private static final String[] strHeader = {"ST_ID", "ST_CLUSTER", "ST_DSCRP", "ST_AGE", "ST_STATUS", "ST_SRVCE", "ST_ACTION", "ST_PROBCUS", "ST_ADDTL"};
	private static final Font f1 = rsTorrivoApplet.hdr_font1;
	private static final Font f2 = rsTorrivoApplet.txt_font1;
	private static final Color f1_color = rsTorrivoApplet.hdr_color2;
	private static final Color f2_color = rsTorrivoApplet.txt_color1;
	private FontMetrics fm1;
	private FontMetrics fm2;
	private boolean selected = false;
	
	private rsProblemData thisproblem;
	/**
	 * Kept so paint can choose the background colour.
	 */
	private short theseverity;
	private rsTorrivoApplet theapplet;

	public int getLength(String s, Font f) {
		FontMetrics fm = getFontMetrics(f);
		return fm.stringWidth(s);
	}
    
	public Dimension getSize () {
		return new Dimension (d.width, d.height);
	}

	/**
	 * paint fills the whole area itself, so the default clear before painting is not needed.
	 */
	public void update(Graphics g) { // override
		paint(g);
	}
	
	/**
	 * A selected canvas is repainted with a light gray background instead of its severity colour.
	 */
	public void setStatus(boolean ss) {
		selected = ss;
		repaint();
	}
	
	public boolean getStatus() {
		return selected;
	}
	
	public rsProblem (rsTorrivoApplet parent, rsProblemData P) {
		
		setSize(d.width, d.height); 
		line = new String[strHeader.length];		
		for (int i = 0; i < strHeader.length; i++) 
			line[i]= parent.getText(strHeader[i]);

/*  Frequency, first date and last date for the instance of this particular problem  */
        DateFormat mediumDateTime =
            DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG);
        // The formatter takes the first occurrence's calendar, and both dates below are formatted
        // with it.
        mediumDateTime.setCalendar(P.firstOccurrence());
	    String fDat3 = mediumDateTime.format(P.firstOccurrence().getTime());  	

	    String fDat4 = mediumDateTime.format(P.lastOccurrence().getTime()); 
	     
	    int freq = P.numberOfOccurrences();
		
		// One occurrence shows only the first date, two show both dates, and any other count,
		// including zero, shows the count plus both dates.
		switch (freq) {	
			case 1: fString = parent.getText("ST_DATE1", fDat3);
			break;		
			case 2: fString = parent.getText("ST_DATE2", fDat3, fDat4);
			break;
			default: fString = parent.getText("ST_DATE3", String.valueOf(freq), fDat3, fDat4);
		}
			
        
        // Only statuses 1 and 3 get text; any other value leaves status empty.
        switch (P.status()) {
            case 1: status = parent.getText("ST_PEND");
                break;
            case 3: status = parent.getText("ST_OPEN");
                break;
            default: status = "";
        }
        
        // Severities 1 to 5 get their own text and others get ST_ACSDEF; paint colours only 1 to
        // 4, so 5 falls back to the default background.
        theseverity = P.severity();
		switch (theseverity) {
       		case 1: severity = parent.getText("ST_ACSOK");
                break;
            case 2: severity = parent.getText("ST_ACSDEG");
                break;
            case 3: severity = parent.getText("ST_ACSLOST");
                break;
            case 4: severity = parent.getText("ST_ACSCAT");
                break;
            case 5: severity = parent.getText("ST_ACSSER");
                break;
            default:
                severity = parent.getText("ST_ACSDEF");
        }

		problem_id = ""+P.problemId();
		// The cluster is shown one-based, so a failingCluster of 0 displays as "1".
		cluster = ""+(P.failingCluster()+1);
		description = P.problemDescription();
		prob_cause = P.probableCause();
		user_action = P.userAction();
		additional = P.additionalInfo();		
	}

	public Dimension getPreferredSize () {
		return d;
	}

	public void drawProblem() {
		
		fm1 = getFontMetrics(f1);
		fm2 = getFontMetrics(f2);
		textHeight = fm1.getHeight()+1;
		
		for (int i = 0; i < strHeader.length; i++) {
			int x = getLength(line[i], f1);
			if (x > longest) {
				longest = x;
			}
		}
		// With a widest label of 120 pixels, values wrap once wider than 605 - 120 - 15 = 470
		// pixels.
		max = d.width - longest - 15;	
		// Id, cluster, severity and status always take one row each; every wrappable field adds
		// one row, or two when it reaches max.
		int rows = 4;

		if (fm2.stringWidth(description) < max) {
			rows += 1;
		} else  {
			rows += 2;
		}

		if (fm2.stringWidth(fString) < max) {
			rows += 1;
		} else  {
			rows += 2;
		}

		if (fm2.stringWidth(user_action) < max) {
			rows += 1;
		} else  {
			rows += 2;
		}

		if (fm2.stringWidth(prob_cause) < max) {
			rows += 1;
		} else  {
			rows += 2;
		}

		// The additional row is counted only when the text is non-empty, matching paint.
		if (additional.length() > 0) {
			if (fm2.stringWidth(additional) < max) {
				rows += 1;
			} else  {
				rows += 2;
			}
		}
		// For example, all fields short with no additional text gives 8 rows, so the height is 8 *
		// textHeight + 3.
		d.height = (rows*textHeight)+3; 		

		setSize (d.width, d.height);
	}

	public void paint (Graphics g) {
		int x = 2;
		int y = 0;
		int i = 1;		

		if (selected) {
			g.setColor(Color.lightGray);
			g.fillRect(0, 0, d.width, d.height);	
		} else {
			switch (theseverity) {
        		case 1: 
					g.setColor(rsCPSSvars.COLOR_STATUS_OK);
	                g.fillRect(0, 0, d.width, d.height);	
                	break;
            	case 2: 
                	g.setColor(rsCPSSvars.COLOR_STATUS_DEGRADED);
                	g.fillRect(0, 0, d.width, d.height);	
                	break;
            	case 3: 
                	g.setColor(rsCPSSvars.COLOR_STATUS_LOST);
                	g.fillRect(0, 0, d.width, d.height);	
                	break;
            	case 4: 
                	g.setColor(rsCPSSvars.COLOR_STATUS_DATALOSS);
                	g.fillRect(0, 0, d.width, d.height);	
	                break;
    	        default:
					g.setColor(rsTorrivoApplet.bg_color1);
		            g.fillRect(0, 0, d.width, d.height);
			}
		}

		g.setFont(f2);
		g.setColor(f2_color);
		// Rows start at i = 1, so the first baseline sits one row height below the top.
		g.drawString(line[0], x, y+(i*textHeight));
		g.drawString(problem_id, x+longest+5, y+(i*textHeight));		
		i++;
		
		g.drawString(line[1], x, y+(i*textHeight));
		g.drawString(cluster, x+longest+5, y+(i*textHeight));
		i++;
		
		g.drawString(line[2], x, y+(i*textHeight));
		if (fm2.stringWidth(description) < max) {
			g.drawString(description, x+longest+5, y+(i*textHeight));
			i++;
		} else  {
			drawLData(g, description, i, longest, fm2, x, y, max);
			i +=2;
		}
		
		g.drawString(line[3], x, y+(i*textHeight));
		if (fm2.stringWidth(fString) < max) {
			g.drawString(fString, x+longest+5, y+(i*textHeight));
		} else  {
			// The post-increment passes the current row and then advances; with the i++ below, the
			// date takes two rows like the other wrapped fields.
			drawLData(g, fString, i++, longest, fm2, x, y, max);
		}
		i++;

		g.drawString(line[4], x, y+(i*textHeight));
		g.drawString(severity, x+longest+5, y+(i*textHeight));
		i++;
		
		g.drawString(line[5], x, y+(i*textHeight));
		g.drawString(status, x+longest+5, y+(i*textHeight));
		i++;
		
		
		g.drawString(line[6], x, y+(i*textHeight));
		if (fm2.stringWidth(user_action) < max) {
			g.drawString(user_action, x+longest+5, y+(i*textHeight));
			i++;
		} else  {
			drawLData(g, user_action, i, longest, fm2, x, y, max);
			i +=2;
		}
		
		g.drawString(line[7], x, y+(i*textHeight));
		if (fm2.stringWidth(prob_cause) < max) {
			g.drawString(prob_cause, x+longest+5, y+(i*textHeight));
			i++;
		} else  {
			drawLData(g, prob_cause, i, longest, fm2, x, y, max);
			i +=2;
		}
				
		if (additional.length() > 0) {		
			g.drawString(line[8], x, y+(i*textHeight));
		
			if (fm2.stringWidth(additional) < max) {
				g.drawString(additional, x+longest+5, y+(i*textHeight));
			} else  {
				drawLData(g, additional, i, longest, fm2, x, y, max);
			} 
		} 
	}
	
	// Wraps s over two rows in the value column; a last word that does not fit goes on a third row.
	private void drawLData (Graphics g, String s, int row, int a, FontMetrics fm, int x, int y, int max) {
		String substr;

		int dlength = 2;
		String dptr[] = new String[dlength];
		for (int l = 0; l < dlength; l++) dptr[l] = "";
	
		int dcount = 0;
		String tmp = "";
		int w = 0;
		String remnant = "";
		int sw = 0;
		int cnt = 0;
	
		// Counting spaces sizes entry, since n spaces split the text into n + 1 words.
		for (int j = 0; j < s.length(); j++) {
			if (s.charAt(j) == ' ') cnt++;
		}
	
		String entry[] = new String[cnt+1];
		int k = 0;
		int y1 = 0;
	
		// Each word after the first keeps its leading space because k moves to the space itself;
		// for "ab cd ef" the entries are "ab", " cd", " ef" and dcount ends at 2.
		for (int j = 0; j < s.length(); j++) {
			if (s.charAt(j) == ' ') {
				y1 = j;	
				substr = s.substring(k, y1);
				entry[dcount++] = substr;
				k = y1;
			}
			// Runs on every character, so entry[dcount] ends up holding the text after the last
			// space.
			substr = s.substring(k, s.length());
			entry[dcount] = substr;
		}
	
		int z = 0;
		int z1 = 0;
		// For each of the two rows, words are added until the width reaches max or they run out;
		// the last word added is then cut from the row and z1 steps back, so the next row starts
		// with that word.
		while (z < dlength) {
			tmp = "";
			while (w < max && z1 <= dcount) {
				tmp = tmp.concat(entry[z1]);
				z1++;
				sw = fm.stringWidth(tmp);	
				w = sw;
				remnant = entry[z1-1];
			}
			dptr[z] = tmp.substring(0, tmp.length()-remnant.length());  
			w = 0;
			z++;
			z1--;
		}
	
		// After both rows, entry[z1] is the word cut from the second row; it is appended if it
		// fits and otherwise drawn alone on a third row.
		if (fm.stringWidth(dptr[z-1]) + fm.stringWidth(entry[z1]) < max) {   //  add the last entry, if it fits
			String tmp_string = dptr[z-1];
			dptr[z-1] = tmp_string.concat(entry[z1]);
			remnant = "";
		} else {
			remnant = entry[z1];
		}
		for (int m = 0; m < dlength; m++) {
			g.drawString(dptr[m], x+(a+5), y+((row+m)*(textHeight)));			
		}
		// remnant is set to the literal "" when the word fits, so this identity comparison skips
		// the third row in that case.
		if (remnant != "") {
			g.drawString(remnant, x+(a+5), y+((row+dlength)*(textHeight)));					
		}
	}
}
