/*
 * Canvas that lists either the configured e-mail addresses or the non-empty SNMP trap destinations
 * of an rsTorrivo, one line per entry. draw_subpanel must be called first: it stores the
 * rsTorrivo, grows the canvas to fit the widest label and the row count, and requests a repaint.
 * Until then paint returns at once. paint restarts the baseline Y at zero and writes each row one
 * font height lower, or writes a single none message when the list is empty.
 */
package torrivo.panels;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

import torrivo.info.rsTorrivo;
import torrivo.info.rsSnmpConfig;

public class rsPNsubpanel extends Canvas {

public static final int EMAIL = 0;
public static final int SNMP = 1;
/**
 * NOSNMP matches no case in paint or draw_subpanel, so such a panel keeps its initial size and
 * draws nothing.
 */
public static final int NOSNMP = 2;

private final int X_GAP = 10;
private final int BUTTOM_INSET = 20;

private int panel_type;
private rsTorrivo cur_torrivo;
private int panelWidth, panelHeight;

private rsTorrivoApplet torrivo_applet;
private rsSnmpConfig cur_snmp;

private Font Plaintext_font = rsTorrivoApplet.txt_font1;
/**
 * Computed once at construction from the fixed font; it sets both the row pitch and the height
 * estimate.
 */
private int txt_font_ht = getFontMetrics(Plaintext_font).getHeight();
private Color Plaintext_color = rsTorrivoApplet.txt_color1;
private Color scrollpane_color = rsTorrivoApplet.bg_color1;

private int Y = 0;

//=========================================
//		constructor
//=========================================
public rsPNsubpanel(int panel_type, rsTorrivoApplet torrivo_applet, int panelWidth, int panelHeight){

	this.panel_type = panel_type;
	this.torrivo_applet = torrivo_applet;
	this.panelWidth = panelWidth;
	this.panelHeight = panelHeight;

} // end constructor


public Dimension getPreferredSize()
{
	return new Dimension(panelWidth, panelHeight);
} // end getPreferredSize()

//=========================================
//		paint()
//=========================================
public void paint(Graphics g){

	if (cur_torrivo == null) return;

	Y = 0;
	setBackground(scrollpane_color);
	g.setColor(Plaintext_color);
	g.setFont(Plaintext_font);

	switch (panel_type){
	case EMAIL:
		drawEmail(g);
		break;
	case SNMP:
		drawSNMP(g);
		break;
	} //end switch

} // end paint()


public void draw_subpanel(rsTorrivo cur_torrivo){

	this.cur_torrivo = cur_torrivo;

	cur_snmp = this.cur_torrivo.pnConfig().snmpConfig();

	FontMetrics FONT = getFontMetrics(Plaintext_font);

	String cur_label = null;

	// Sizes start from the current panel size and only grow. With 3 e-mails and a 15-pixel font
	// the height becomes 3*15 + 20 = 65, but a later, shorter list never shrinks the canvas.
	int temp_w = panelWidth, temp_h = panelHeight;
	int cnt = 0;

	switch (panel_type){
	case EMAIL:
		for (int i=0; i<this.cur_torrivo.pnConfig().numberOfEmails(); i++){
			cur_label = torrivo_applet.getText("PN_EMAIL") + "   " + this.cur_torrivo.pnConfig().email(i).emailAddr();
			if (FONT.stringWidth(cur_label)+X_GAP*2 > temp_w)
				temp_w = FONT.stringWidth(cur_label)+X_GAP*2;
		} // end for

		temp_h = txt_font_ht * this.cur_torrivo.pnConfig().numberOfEmails() + BUTTOM_INSET;
		break;

	case SNMP:
		for (int i=0; i<cur_snmp.numberOfTrapDestinations(); i++){
			// Empty destinations are skipped here and in drawSNMP alike, so cnt counts only the
			// rows that get drawn.
			if ( !cur_snmp.trapDestination(i).equals("") ){
				cur_label = torrivo_applet.getText("PN_SNMPTRAP") + "   " + cur_snmp.trapDestination(i);
				if (FONT.stringWidth(cur_label)+X_GAP*2 > temp_w)
					temp_w = FONT.stringWidth(cur_label)+X_GAP*2;

				cnt ++;
			}
		} // end for

		temp_h = txt_font_ht * cnt + BUTTOM_INSET;
		break;

	} // end switch

	if (panelHeight < temp_h) panelHeight = temp_h;
	if (panelWidth < temp_w) panelWidth = temp_w;

	setSize(panelWidth, panelHeight);

	repaint();

} // end draw_subpanel()

private void drawEmail(Graphics g){

	if (cur_torrivo.pnConfig().numberOfEmails() == 0){
		Y = Y + txt_font_ht;
		g.drawString(torrivo_applet.getText("PN_NOEMAIL"), X_GAP, Y);
		return;
	} // end if

	for (int i=0; i<cur_torrivo.pnConfig().numberOfEmails(); i++){
		Y = Y + txt_font_ht;
				g.drawString(torrivo_applet.getText("PN_EMAIL") + "   " + cur_torrivo.pnConfig().email(i).emailAddr(), X_GAP, Y );
	} // end for
} // end drawEmail()

private void drawSNMP(Graphics g){

	int count = 0;
	// Counting first decides between drawing the list and drawing the single none message.
	for (int i=0; i<cur_snmp.numberOfTrapDestinations(); i++)
		if ( !cur_snmp.trapDestination(i).equals("") ) count ++;

	if (count == 0){
		Y = Y + txt_font_ht;
		g.drawString(torrivo_applet.getText("PN_NOSNMPTRAP"), X_GAP, Y);
		return;
	} // end if

	for (int i=0; i<cur_snmp.numberOfTrapDestinations(); i++){
		if ( !cur_snmp.trapDestination(i).equals("") ){
		Y = Y + txt_font_ht;
			g.drawString(torrivo_applet.getText("PN_SNMPTRAP") + "   " + cur_snmp.trapDestination(i), X_GAP, Y );
		}
	} // end for

} // end drawSNMP()

} // end rsPNsubpanel Class
