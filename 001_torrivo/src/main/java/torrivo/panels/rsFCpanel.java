/*
 * Builds a fixed layout of the caller's FC access and topology controls inside two 3D sub-panels,
 * placing each control with rsRCLayout by row, column, height and width. All positions come from
 * the panel size, header height and text field height passed in. Nothing is changed after
 * construction.
 */
package torrivo.panels;

import java.awt.Choice;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;

import torrivo.tools.rs3dPanel;
import torrivo.tools.rsRCLayout;

/*
**
**	Panel of the host configuration dialog holding the 3d sub-panels
**  for the FC access and topology components.
**
*/


class rsFCpanel extends Panel {

	private rs3dPanel FCACCpanel;			// rs3dPanel - container for configuration component
	private rs3dPanel FCTOPpanel;			// rs3dPanel - container for configuration component
	private rsRCLayout fcLayout, FCACCrcl, FCTOPrcl;
	private int iChHeight, iChWidth, iPnlHeight, iHdrHeight;
	private int iPnlWidth, iTxtHt, iGap, iBeg1, iBeg2, iBeg3, iDispWidth, iFCpanelWidth;

	public rsFCpanel (rsConfigHost parent, int iPHeight, int iPWidth, int iHdr,
						TextField accField, TextField topField, Choice protocol,
						Choice topology, Label accLab1, Label accLab2, Label topLab1,
						Label topLab2, Label topLab3, Label topLab4, int h, int w) {
		iChHeight = h; iChWidth = w;
		iPnlWidth = iPWidth; iPnlHeight = iPHeight;
		iHdrHeight = iHdr; iTxtHt = parent.iTextFieldHeight;
		setSize (iPWidth, iPHeight);

		// general initialization

		iGap = 6; iDispWidth = iPWidth/3; iFCpanelWidth = iPWidth-2*iGap;
		// With iPWidth 300, iDispWidth is 100, iFCpanelWidth 288, iBeg2 60 and iBeg3 166, so the
		// right-hand labels start one gap past the end of the field column.
		iBeg1 = 6; iBeg2 = iPWidth/5; iBeg3 = iBeg2+iDispWidth+iGap;

		// add components panel

		fcLayout = new rsRCLayout (iPHeight, iPWidth);			// main layout
		setLayout (fcLayout);

		FCACCpanel = new rs3dPanel ();
		// The access panel is one text row plus two header heights tall; the topology panel below
		// it starts at iTxtHt+3*iHdr, leaving iHdr-iGap between the two.
		fcLayout.setRCInfo (FCACCpanel, iGap, iGap, iTxtHt+(2*iHdr), iFCpanelWidth);
		this.add (FCACCpanel);
		FCACCpanel.setBackground (rsConfigHost.subArea_color);
		FCACCrcl = new rsRCLayout (iTxtHt+(2*iHdr), iFCpanelWidth);
		FCACCpanel.setLayout (FCACCrcl);
		FCACCrcl.setRCInfo (accLab1, iGap, iBeg1, iHdr, iDispWidth);			    // int inRow, int inCol, int inHeight, int inWidth
		FCACCpanel.add (accLab1);
		FCACCrcl.setRCInfo (accField, iHdr+iGap, iBeg2, iTxtHt, iDispWidth);
		FCACCpanel.add (accField);
		// A side label is placed iGap below the top of the field in the same row, in the
		// right-hand column at iBeg3.
		FCACCrcl.setRCInfo (accLab2, iHdr+(2*iGap), iBeg3, iHdr, iDispWidth);
		FCACCpanel.add (accLab2);

		FCTOPpanel = new rs3dPanel ();
		// The topology panel holds its header label and three control rows, at iHdr+iGap,
		// iTxtHt+2*iHdr and 2*iTxtHt+3*iHdr, sized to end one header height below the last row.
		fcLayout.setRCInfo (FCTOPpanel, iTxtHt+(3*iHdr), iGap, (3*iTxtHt)+(4*iHdr), iFCpanelWidth);
		this.add (FCTOPpanel);
		FCTOPpanel.setBackground (rsConfigHost.subArea_color);
		FCTOPrcl = new rsRCLayout ((3*iTxtHt)+(4*iHdr), iFCpanelWidth);
		FCTOPpanel.setLayout (FCTOPrcl);
		FCTOPrcl.setRCInfo (topLab1, iGap, iBeg1, iHdr, iDispWidth);
		FCTOPpanel.add (topLab1);
		FCTOPrcl.setRCInfo (topField, iHdr+iGap, iBeg2, iTxtHt, iDispWidth);
		FCTOPpanel.add (topField);
		FCTOPrcl.setRCInfo (topLab3, iHdr+(2*iGap), iBeg3, iHdr, iDispWidth);
		FCTOPpanel.add (topLab3);
		FCTOPrcl.setRCInfo (topology, (iTxtHt+(2*iHdr)), iBeg2, iTxtHt, iDispWidth);
		FCTOPpanel.add (topology);
		FCTOPrcl.setRCInfo (topLab2, (iTxtHt+(2*iHdr))+iGap, iBeg3, iHdr, iDispWidth);
		FCTOPpanel.add (topLab2);
		FCTOPrcl.setRCInfo (protocol, (2*iTxtHt)+(3*iHdr), iBeg2, iTxtHt, iDispWidth);
		FCTOPpanel.add (protocol);
		FCTOPrcl.setRCInfo (topLab4, ((2*iTxtHt)+(3*iHdr))+iGap, iBeg3, iHdr, iDispWidth);
		FCTOPpanel.add (topLab4);

	}

}
