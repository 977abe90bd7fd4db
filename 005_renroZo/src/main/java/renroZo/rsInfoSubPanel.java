/*
 * Panel with a read-only text area in the center and, optionally, one wbCsVolumePeerPanel for an
 * rsClientVolume in the south region. Its preferred size is the width and height set at
 * construction or by reSizeWindow, not measured from its contents. addPeers always builds a new
 * peer panel, while updatePeers reuses the existing one. A null volume removes the peer panel in
 * both. Each change that adds or removes the peer panel calls validate so the BorderLayout is
 * recomputed.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Panel;
import java.awt.TextArea;

class rsInfoSubPanel extends Panel 
{
	private final Font mono12Font = rsAppletCommon.mono12Font;  
	private final Color txtColor = rsAppletCommon.txtColor;
	private final Color bgColor = rsAppletCommon.windowBgColor;
    private TextArea infoTextArea;
	private wbCsVolumePeerPanel peersPanel;
	private int panelWidth,panelHeight;

	public rsInfoSubPanel(int width,int height) {
		panelWidth = width;
	    panelHeight = height;
		setBackground(bgColor);
		setLayout(new BorderLayout());
		infoTextArea = new TextArea(5, 20);
		infoTextArea.setFont(mono12Font);
		infoTextArea.setForeground(txtColor);
		infoTextArea.setBackground(Color.white);
		infoTextArea.setEditable(false);
		add(infoTextArea,BorderLayout.CENTER);

	}
	public Dimension getPreferredSize() 
	{
		return new Dimension(panelWidth,panelHeight);
	}
	   /**
	    * Leaves 10 pixels at the top, left and right and none at the bottom.
	    */
	   public Insets getInsets() {											
	        return new Insets(10,10,0,10);
	    }
	public void setInfoText(String infoText) 
	{
		infoTextArea.setText(infoText);
	}
   	public String getInfoText() 
	{
		return infoTextArea.getText();
	}
  	/**
  	 * Stores the new preferred size and text area dimensions without validating. They take effect
  	 * at the next layout or pack.
  	 */
  	public void reSizeWindow(int w,int h,int rows,int columns) 
	{
		panelWidth = w;
		panelHeight = h;
		infoTextArea.setRows(rows);
		infoTextArea.setColumns(columns);
	}
	public synchronized void addPeers(rsClientVolume volume) {
		if (volume == null) {
			removeExistingPeerPanel();
			return;
		}
		// Removes the old peer panel first, because BorderLayout.SOUTH holds only one component.
		if (peersPanel != null) remove(peersPanel);
		peersPanel = new wbCsVolumePeerPanel(volume);
		add(peersPanel,BorderLayout.SOUTH);
		validate();
	}
	public synchronized void updatePeers(rsClientVolume volume) {
		if (volume == null) {
			removeExistingPeerPanel();
			return;
		}
		if (peersPanel == null) {
			peersPanel = new wbCsVolumePeerPanel(volume);
			add(peersPanel,BorderLayout.SOUTH);
		}
		else peersPanel.updatePeerPanel(volume);
		validate();
	}
	/**
	 * Does nothing when no peer panel is shown, so repeated null volumes are harmless.
	 */
	private void removeExistingPeerPanel() {
		if (peersPanel != null) {
			remove(peersPanel);
			validate();
			peersPanel = null;
		}
	}
}
