package renroZo;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.util.Vector;

/**
 * rsMiscDisplayPanel is used for
 * View Messages
 * View Adapters
 * View LSS
 *
 */
class rsMiscDisplayPanel extends rsBasePanel {
    /** Keeps track of the type of panel */
    private int typeOfPanel;
    private Font txtFont;
    private Vector txtLines = null;
	private int numberRows = 4;

    /** Indicates panel has not been intialized */
    public final static int INVALID_TYPE = 0;
    /** Indicates View Messages panel */
    public final static int VIEW_MESSAGE_TYPE = 1;
    /** Indicates View Adapters panel */
    public final static int VIEW_ADAPTERS_TYPE = 2;
    /** Indicates View LSS panel */
    public final static int VIEW_LSS_TYPE = 3;

 	/** Width of the panel */
    private final static int PANEL_WIDTH = 80;
 	/** Height of the panel */
    private final static int PANEL_HEIGHT = 250;
	/** Width of all text displays */
    private final static int TEXT_WIDTH = PANEL_WIDTH;

    /** Number of columns for viewing LSS */
    public final static int NUMBER_COLUMNS = 2;

    /** Constructor */
    public rsMiscDisplayPanel() {
        super();

        // Until one of the updateTo methods runs, getPreferredSize returns a 0 x 0 Dimension and
        // paint draws nothing.
        typeOfPanel = INVALID_TYPE;
        txtLines = new Vector();
    }

    /** Provide preferred size of panel based on type */
    public Dimension getPreferredSize() {
		Dimension dim = new Dimension();
		
		switch (typeOfPanel) {
		  case VIEW_MESSAGE_TYPE:
			dim = new Dimension (PANEL_WIDTH, PANEL_HEIGHT);
			break;
		  case VIEW_ADAPTERS_TYPE:
			// Height grows with the row count from setNumRows; with the default 4 rows this is 198
			// x 264.
			dim = new Dimension(198, 66 * numberRows);
			break;
		  case VIEW_LSS_TYPE:
			// With the default 4 rows this is 170 x 328.
			dim = new Dimension(170, numberRows * 82);
			break;
		}

		return (dim);
	}

    /**
     * Overridden to provide custom paint for the message view
     * Adapter and LSS views use the super paint
     * @param g Graphics for drawing
     */
    public void paint (Graphics g) {
		int index;
		
        switch (typeOfPanel) {
          case VIEW_MESSAGE_TYPE:
            // txtFont is set only by updateToViewMessages, which is also the only place this type
            // is set, so it is set here.
            FontMetrics fontMetrics = getFontMetrics(txtFont);

            g.setColor(rsAppletCommon.txtColor);
            g.setFont(txtFont);

            //  Center text in panel
            int locX = (getSize().width - TEXT_WIDTH) / 2;
            // The text block is centred vertically, and each baseline moves down one line before
            // drawing. Height 250, line height 12, 3 lines: start 107, baselines 119, 131, 143. A
            // panel narrower than TEXT_WIDTH gives a negative x.
            int locY = (getSize().height - (fontMetrics.getHeight() * txtLines.size())) / 2;
            for (index = 0; index < txtLines.size (); index++) {
					locY += fontMetrics.getHeight();
					g.drawString((String)txtLines.elementAt(index), locX, locY);
            }
            break;
          case VIEW_ADAPTERS_TYPE:
          case VIEW_LSS_TYPE:
            super.paint(g);
            break;
          default:
            break;
        }
    }

    /**
     * Update panel for displaying message views
     *
     * @param txt Text to display
     * @param font Font to use
     */
    public void updateToViewMessages (String txt, Font font) {
        // The panel stays hidden while its contents and background change, then is shown again.
        setVisible(false);

        typeOfPanel = VIEW_MESSAGE_TYPE;
        txtFont = font;

        // Children from an adapter or LSS view are removed because this view paints its text
        // directly. The old lines are cleared before getLines fills the vector.
        removeAll();
        txtLines.removeAllElements();
        setBackground(rsAppletCommon.selectFocusBgColor);
        rsAppletCommon.getLines(txt, getFontMetrics(font), TEXT_WIDTH, txtLines);
        setVisible(true);
    }

     /* Update panel for displaying adapter views */
    public void updateToViewAdapters() {
        setVisible(false);

        typeOfPanel = VIEW_ADAPTERS_TYPE;
        // Zero rows lets GridLayout add one single-column row per component.
        setLayout(new GridLayout(0, 1, 0, 0));
        setBackground(rsAppletCommon.displayBgColor);
        setVisible(true);
    }

	/* Update panel for displaying LSS views */
	public void updateToViewLss() {
		setVisible(false);

		typeOfPanel = VIEW_LSS_TYPE;
		// Rows grow to fit, so 5 components fill 3 rows of NUMBER_COLUMNS.
		setLayout(new GridLayout(0, NUMBER_COLUMNS, 0, 0));
		setBackground(rsAppletCommon.displayBgColor);
		setVisible(true);
	}
	
	/**
	* Determine whether panel is initialized for viewing messages
	*
	* @return boolean Type
	*/
	public boolean isViewMessagesType() {
		return (typeOfPanel == VIEW_MESSAGE_TYPE);
	}
	
	/**
	* Determine whether panel is initialized for viewing adapters
	*
	* @return boolean Type
	*/
	public boolean isViewAdaptersType () {
		return (typeOfPanel == VIEW_ADAPTERS_TYPE);
	}

	/**
	* Determine whether panel is initialized for viewing lss
	*
	* @return boolean Type
	*/
	public boolean isViewLssType() {
		return (typeOfPanel == VIEW_LSS_TYPE);
	}
	
/**
 * This only changes the preferred size of the adapter and LSS views; no relayout is done here.
 */
public void setNumRows(int num) {
	numberRows = num;
}
	
}
