/*
 * Builds the label strings, localized when an applet is given, and fills four public vectors of
 * label text in fixed order. Blank four-space entries take the leading slots of each vector.
 */
package torrivo.panels;

import java.util.Vector;

public class rsTarponGSVS {
	String
		S_CLSTR1 = " Cluster 1 ",
		S_CLSTR2 = " Cluster 2 ",
		S_BAY = " Bay ",
		S_HOST = " Host ",
		S_PORTS = " Ports ",
		S_AND = " and ",
		S_CTLR = " Controller ",
		S_STRG = " Storage ";

	public Vector
		HAP0 = new Vector(),
		CTL0 = new Vector(),
		CTL1 = new Vector(),
		DSK1 = new Vector();

	/**
	 * If sa is null the English defaults stay, including for the last DSK1 entry.
	 */
	rsTarponGSVS(rsTorrivoApplet sa) {

		// Each localized label is two spaces plus the translated text; both cluster labels use one
		// key, passed 1 or 2.
		if (sa != null) {
			S_HOST = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_HOST")).toString();
			S_PORTS = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_PORTS")).toString();
			S_BAY = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_BAY")).toString();
			S_AND = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_AND")).toString();
			S_CLSTR1 = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_CLSTR", String.valueOf(1))).toString();
			S_CLSTR2 = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_CLSTR", String.valueOf(2))).toString();
			S_STRG = (new StringBuffer()).append("  ").append(sa.getText("SV_STR_STRG")).toString();
		}

		// Filled after localization, so the vectors hold the translated strings; HAP0 holds S_HOST
		// twice.
		HAP0.addElement("    ");
		HAP0.addElement(S_HOST);
		HAP0.addElement(S_BAY);
		HAP0.addElement(S_AND);
		HAP0.addElement(S_HOST);
		HAP0.addElement(S_PORTS);
		CTL0.addElement("    ");
		CTL0.addElement("    ");
		CTL0.addElement(S_CLSTR1);
		CTL1.addElement("    ");
		CTL1.addElement("    ");
		CTL1.addElement(S_CLSTR2);
		DSK1.addElement("    ");
		DSK1.addElement("    ");
		DSK1.addElement(S_STRG);
        DSK1.addElement(sa != null ? (new StringBuffer()).append("  ").append(sa.getText("SV_STR_ARRY")).toString() : " Array ");
	}
}
