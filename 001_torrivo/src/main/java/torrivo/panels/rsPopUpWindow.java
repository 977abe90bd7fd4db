/*
 * Builds an AWT dialog that shows a wrapped message on an rsPopWinCanvas above a row of
 * caller-supplied buttons, optionally with a three-column volume table or a one-line text entry. A
 * constructor fixes the window type and buttons and calls setupWindow, which creates and adds the
 * components under a null layout. Nothing is positioned until one of the redraw methods sets the
 * message and places each component by absolute bounds. Callers load the table or the entry
 * through setDataInfo, and for the entry they read the edited text back with updateDataInfo, which
 * writes into the caller's own StringBuffer.
 */
package torrivo.panels;

import java.awt.Button;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Panel;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.util.Vector;

import torrivo.tools.rsEntryField;
import torrivo.tools.rsTable2;
import torrivo.tools.rsTable_Display;

public class rsPopUpWindow extends Dialog implements WindowListener
{
	/**
	 * Window type codes kept in windowType; setupWindow uses them to choose which buttons go into
	 * the panel.
	 */
	private final int 		OK			= 0;
	private final int		YES_NO		= 1;
	private final int		YES_NO_DETAIL	= 2;
	private final int		OK_CANCEL	= 3;
	private final int 		STATUSBAR_HT = 20;

	private int				windowType;
	private int 			windowWidth;
	/**
	 * A value of -1 here means redraw sizes the height to the text; newWindowHeight holds the
	 * height actually set, which getWindowHeight returns.
	 */
	private int 			windowHeight;
	private int				newWindowHeight;
	private Button			ok_btn		= null;
	private Button			yes_btn		= null;
	private Button			no_btn		= null;
	private Button			detail_btn	= null;
	private String			ok_str		= null;
	private String			yes_str		= null;
	private String			no_str		= null;
	private String			detail_str	= null;

	private rsPopWinCanvas	popCanvas	= null;
	private static final int BTN_PAN_HT = 40;
	private Panel			button_Pan	= null;

	private static final int TABLE_HEIGHT = 100;
	private Vector			vecTableData;
	private rsTable2		tblVols;
	private rsTable_Display	tdVols;
	/**
	 * Keys looked up through sa.getText for the column headings; hdrRatio gives each column's
	 * relative width in the same order.
	 */
	private static final String[] strHeader	= {"SA_VOL", "SA_SIZE", "SA_HOST" };
	private static final int columns = strHeader.length;
	private static final int[] hdrRatio = { 11, 9, 20 };
	private static final int textWrapAround = 1;
	private rsTorrivoApplet sa;
	private boolean			bTableDat = false;

	private boolean			bShowTextEntry = false;
	private StringBuffer	strVolGrpNick = null;
	private rsEntryField	efVolGrpNick = null;

    public void windowOpened(WindowEvent e) {    }
    /**
     * Closing only hides the dialog and does not dispose it, so its components and state remain
     * for a later show.
     */
    public void windowClosing(WindowEvent e) {  setVisible(false); }
    public void windowClosed(WindowEvent e) {   }
    public void windowIconified(WindowEvent e) {    }
    public void windowDeiconified(WindowEvent e) {  }
    public void windowActivated(WindowEvent e) {    }
    public void windowDeactivated(WindowEvent e) {  }

	/**
	 * A true bTableDat needs a non-null sa, because setupWindow reads the column headings through
	 * it.
	 */
	public rsPopUpWindow(Frame pr, int wid, int ht, Button btn, boolean bModal, boolean bTableDat, 
						rsTorrivoApplet sa)
	{
		super(pr, bModal);
		windowType = OK;
		ok_btn = btn;
		windowWidth = wid;
		windowHeight = ht;
		this.sa = sa;
		this.bTableDat = bTableDat;
		setupWindow();
	}
	public rsPopUpWindow(Frame pr, int wid, int ht, Button btn, boolean bModal)
	{
		this(pr, wid, ht, btn, bModal, false, null);
	}

	/**
	 * Always modal, with two buttons.
	 */
	public rsPopUpWindow(Frame pr, int wid, int ht, Button yes_btn, Button no_btn)
	{
		super(pr, true);
		windowType = YES_NO;
		this.yes_btn = yes_btn;
		this.no_btn = no_btn;
		windowWidth = wid;
		windowHeight = ht;
		setupWindow();
	}

	public rsPopUpWindow(Frame pr, int wid, int ht, Button yes_btn, Button no_btn, Button detail_btn)
	{
		super(pr, true);
		windowType = YES_NO_DETAIL;
		this.yes_btn = yes_btn;
		this.no_btn = no_btn;
		this.detail_btn = detail_btn;
		windowWidth = wid;
		windowHeight = ht;
		setupWindow();
	}

	/**
	 * OK_CANCEL reuses yes_btn and no_btn as its two buttons. The entry field is created here even
	 * when bShowTextEntry is false, but it is added to the dialog only when that flag is true.
	 */
	public rsPopUpWindow(Frame pr, int wid, int ht, Button yes_btn, Button no_btn, boolean bShowTextEntry)
	{
		super(pr, true);
		windowType = OK_CANCEL;
		this.yes_btn = yes_btn;
		this.no_btn = no_btn;
		windowWidth = wid;
		windowHeight = ht;
		this.bShowTextEntry = bShowTextEntry;
		efVolGrpNick = new rsEntryField(37);
		setupWindow();
	}

	private void setupWindow()
	{
		setBackground(Color.white);
		popCanvas = new rsPopWinCanvas(windowWidth);

		if (bTableDat)
		{
			tblVols = new rsTable2(sa, 5, columns, (short) 2);
			for (int i = 0; i < columns; i++)
				tblVols.addColumn(i+1, sa.getText(strHeader[i]), hdrRatio[i], false, textWrapAround);

			tblVols.mytitle.start_x = 1;
			tblVols.mytitle.drawHeading();
			tdVols = new rsTable_Display(tblVols);
			// Kept hidden until redraw has given it bounds.
			tdVols.setVisible(false);
		}

		button_Pan = new Panel();
		button_Pan.setLayout(new FlowLayout(FlowLayout.CENTER));
		button_Pan.setSize(windowWidth, BTN_PAN_HT);
		button_Pan.setBackground(Color.white);

		// With a null layout, every component is placed by explicit setBounds calls in redraw.
		setLayout(null);
		switch (windowType)
		{
			case OK:	button_Pan.add(ok_btn); break;
			// Falls through to YES_NO, so OK_CANCEL shows the same two buttons.
			case OK_CANCEL:
			case YES_NO: 	button_Pan.add(yes_btn); button_Pan.add(no_btn); break;
			case YES_NO_DETAIL: 	button_Pan.add(yes_btn); button_Pan.add(no_btn); 
								button_Pan.add(detail_btn); break;
		}
		// A fixed height is applied here; with -1 the size is left for redraw to compute.
		if (windowHeight > -1)
		{
			setSize(windowWidth, windowHeight);
			newWindowHeight = windowHeight;
		}
		add(popCanvas);
		if (bTableDat)
		{
			add(tblVols.mytitle);
			add(tdVols);
		}

		if (windowType == OK_CANCEL && bShowTextEntry)
			add(efVolGrpNick);

		add(button_Pan);
		addWindowListener(this);
	}

	public void redraw(String warning_msg, String msg, Image warning)
	{
		popCanvas.redraw(warning_msg, msg, warning);
		popCanvas.setBounds(0, 0, windowWidth, popCanvas.getPreferredSize().height);
		button_Pan.setBounds(0, popCanvas.getPreferredSize().height, windowWidth, 100);

		if (windowHeight == -1)	// adjust height to fit the text displayed
		{
			// Leaves room for the text plus two button-panel heights; for example, a 120-pixel
			// canvas gives 120 + 40 + 40 = 200.
			newWindowHeight = popCanvas.getPreferredSize().height + BTN_PAN_HT + BTN_PAN_HT;
			setSize(windowWidth, newWindowHeight);
		}

		if (bTableDat)
		{
			int x = 10, y = 0, win_y = 0, ht;
			// Widens the dialog to the table heading plus a 30-pixel margin. This replaces
			// windowWidth for any later redraw, while the canvas keeps wrapping text at its
			// original width.
			windowWidth = tblVols.mytitle.getPreferredSize().width + 30;
			ht = win_y + popCanvas.getPreferredSize().height;

			popCanvas.setBounds(0, y, windowWidth, ht);
			y += popCanvas.getPreferredSize().height;

			ht = tblVols.mytitle.getPreferredSize().height;
			tblVols.mytitle.setBounds(x, y, windowWidth, ht);
			y += ht;
			tdVols.setBounds(x, y, windowWidth - 20, TABLE_HEIGHT);	// without scrollbars
			tblVols.mydata.setBounds(x, y, windowWidth - 20, TABLE_HEIGHT);				// with scrollbars
			y += TABLE_HEIGHT;
			button_Pan.setBounds(0, y, windowWidth, 60);
			y += 60;

			// Components are stacked from the top: canvas, heading, 100-pixel table, then 60-pixel
			// buttons. A 100-pixel canvas with a 20-pixel heading gives a dialog 280 pixels high.
			setSize(windowWidth, y);
			tdVols.setVisible(true);
			validate();

			// Runs only after the table has bounds, is visible, and the dialog has been validated.
			tdVols.layoutDisplay();
			tdVols.resetDisplay();
			tdVols.setupDisplay();
			tblVols.mydata.repaint();
		}
		else if (windowType == OK_CANCEL && bShowTextEntry)
		{
			int x = 10, y = 0, win_y = 0, ht;
			// Takes the width the canvas was given at the top of this method rather than
			// recomputing it.
			windowWidth = popCanvas.size().width;

			efVolGrpNick.setVisible(true);
			ht = win_y + popCanvas.size().height;
			popCanvas.setBounds(0, y, windowWidth, ht);
			y += popCanvas.getPreferredSize().height;

			getFontMetrics(efVolGrpNick.getFont());
			ht = 20;
			// The entry is a fixed 20 pixels high and inset 10 pixels on each side.
			efVolGrpNick.setBounds(x, y, windowWidth - 20, ht);
			y += ht;

			button_Pan.setBounds(0, y, windowWidth, 60);
			y += 60;
			efVolGrpNick.requestFocus();

			setSize(windowWidth, y);
			validate();
		}
	}

	/**
	 * Plain-message variant with no header or icon. It places only the canvas and the buttons, and
	 * never the table or the entry field.
	 */
	public void redraw(String msg)
	{
		popCanvas.redraw(msg);
		popCanvas.setBounds(0, 0, windowWidth, popCanvas.getPreferredSize().height);
		button_Pan.setBounds(0, popCanvas.getPreferredSize().height, windowWidth, 100);

		if (windowHeight == -1)	// adjust height to fit the text displayed
		{
			newWindowHeight = popCanvas.getPreferredSize().height + BTN_PAN_HT + BTN_PAN_HT;
			setSize(windowWidth, newWindowHeight);
		}
	}

	/**
	 * Either the fixed height from the constructor or the height last computed by redraw.
	 */
	public int getWindowHeight()	{	return newWindowHeight;	}

	public void setDataInfo(Vector v)
	{
		vecTableData = v;	// used for processing.

		// Each element must be a String[] in heading order. Clearing row_count first makes the
		// rows replace any earlier data instead of adding to it.
		if (bTableDat)
		{
			tblVols.row_count = 0;	// clear the existing table.
			tblVols.total_rows = v.size();
			for (int i = 0; i < v.size(); i++)
				tblVols.addData((String[]) v.elementAt(i));
		}
	}

	/**
	 * Keeps a reference to the caller's buffer so updateDataInfo can write back into it. The entry
	 * is capped at 32 characters, the listed characters go to setExcludeChars, and the starting
	 * text is fully selected.
	 */
	public void setDataInfo(StringBuffer s)
	{
		strVolGrpNick = s;
		// Needed when the dialog was not built by the text-entry constructor.
		if (efVolGrpNick == null)
			efVolGrpNick = new rsEntryField(37);
		efVolGrpNick.setMaxLength(32);
		efVolGrpNick.setExcludeChars("\"\t/'`$\\|:<>");
		efVolGrpNick.setText(strVolGrpNick.toString());
		efVolGrpNick.selectAll();
	}

	/**
	 * Requires setDataInfo(StringBuffer) to have run first. It replaces the buffer's contents with
	 * the entry text, so the caller sees the result through its own reference.
	 */
	public void updateDataInfo()
	{
		strVolGrpNick.setLength(0);
		strVolGrpNick.append(efVolGrpNick.getText());
	}

	public void resetDataInfo()
	{
		// Drops only the stored vector; rows already added to the table remain.
		vecTableData = null;
	}
}
