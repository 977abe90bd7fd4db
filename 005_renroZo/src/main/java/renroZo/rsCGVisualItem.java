package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

/**
 *  This is the visual entity that represents one consistency group
 *  as a row in the tasks list.
 */

public class 
rsCGVisualItem 
    extends Canvas
    implements MouseListener
{

	/* Constant value definitions */

        public static final int WIDTH =  582;
        /**
         * Rows are 582 by 17 pixels. paint draws the bottom line at y=16 and the column separators
         * at x=120 and x=460, which depend on these sizes.
         */
        public static final int HEIGHT = 17;

	private final Font TABLE_FONT = rsAppletCommon.mono12Font;
	/**
	 * The font height is taken once, at construction. The name is drawn at baseline fontHeight -
	 * 4, so a height of 15 gives a baseline of 11.
	 */
	private int fontHeight = getFontMetrics (TABLE_FONT).getHeight ();
        // Use this constant to define
        // if the two clicks are considered to be same

        public static final int CLICKS_INTERVAL = 220;  //milliseconds

        
        // Local colors used

        private
        final Color hiLiteColor     = rsAppletCommon.hiLiteColor;
        private
        final Color hiLiteTextColor = rsAppletCommon.hiLiteTextColor;
	private
        final Color txtColor        = rsAppletCommon.txtColor;

        // Line is the color of the line separating the columns.
       
        public static final Color lineColor = Color.lightGray;

        private
        Color displayBgColor = rsAppletCommon.displayBgColor;
        
        private rsPprcApplet  pprcApplet      = null;
	private boolean    hiLite           = false;
	private String     groupName         = null;
        private long     whenLastClick    = 0;        // these two are for
        /**
         * Starting 10 pixels above the row, together with a zero last-click time, makes the first
         * plain press always count as a new left click.
         */
        private int     lastClickedY     = -10;      // determining the double click

        private int groupIndex;

        public void mouseClicked(MouseEvent event){}
        public void mouseReleased(MouseEvent event){}
        public void mouseEntered(MouseEvent event){}
        public void mouseExited(MouseEvent event){}

        public void mousePressed(MouseEvent event)
        {
            {
               // Ctrl is tested before Shift, so a Ctrl+Shift press is handled as a Ctrl click.
               // Neither modifier path updates the double-click state.
               if((event.getModifiers() & InputEvent.CTRL_MASK) != 0)
               {
                   pprcApplet.getTasksPanel().handleCtrlClick( groupIndex );
               }
               else if((event.getModifiers() & InputEvent.SHIFT_MASK) != 0)
               {
                  pprcApplet.getTasksPanel().handleShiftClick( groupIndex );
               }
               else
               {
                  // a second click close in time and position is a double click
                  // and is not passed on as a new left click

                  int y = event.getY();

                  // A press is a new left click only when at least 220 ms have passed or y has
                  // moved 5 or more pixels. A press at 1000 ms, y=8, followed by one at 1150 ms,
                  // y=9, gives 150 < 220 and 1 < 5, so the second is not forwarded.
                  if(  (event.getWhen() - whenLastClick) >= CLICKS_INTERVAL ||
                       Math.abs( y - lastClickedY ) >= 5
                    )
                    {
                       pprcApplet.getTasksPanel().handleLeftClick( groupIndex );
                    }
                   // The time and position are recorded even for a suppressed press. A run of
                   // presses each within 220 ms of the previous one therefore keeps being
                   // suppressed.
                   lastClickedY =  event.getY();
                   whenLastClick = event.getWhen();
               }
            }
        }
	//----------------------------------------------------------------
	
	public rsCGVisualItem( rsPprcApplet    pprcApplet,
			                 String     groupName,
                             int        groupIndex
	                       )
	{
		// Set the local parameters.

		this.pprcApplet   = pprcApplet;
                this.groupIndex  = groupIndex;
		this.groupName    = groupName;
       

		addMouseListener(this);

	}
	//---------------------------------------------------------------

	public Dimension getPreferredSize ()
	    {
		return (new Dimension(WIDTH, HEIGHT));
	    }

	//----------------------------------------------------------------
         
        public void setGroupIndex( int groupIndex )
        {
            // Click handlers report whatever index is set here, so it has to follow the row's
            // current position in the tasks list.
            this.groupIndex = groupIndex;
        }
        public int getGroupIndex( )
        {
            return( groupIndex );
        }
        

        
	//---------------------------------------------------------------

	public void paint (Graphics g)
	   {
		g.setFont(TABLE_FONT);


                if( hiLite )
                {
                    // The background is switched together with the text color, so the highlight
                    // fills the whole row and not only the text.
                    setBackground( hiLiteColor );
                    g.setColor( hiLiteTextColor );
                }
                else
                {
                    setBackground( displayBgColor );
                    g.setColor( txtColor );
                }
		g.drawString( groupName,
                                 5,
			         fontHeight - 4);

		// 582x17

		g.setColor(lineColor);
                g.drawLine(0,  16, 581,  16);       // bottom 

                // The following two lines are separators for columns

                g.drawLine(120,  0, 120, 16);
		g.drawLine(460,  0, 460, 16);
                
	} // End method paint
	//----------------------------------------------------------------
	
	public void hiLite()
	    {
		// repaint is needed because the highlight state is applied only inside paint.
		hiLite  = true;
		repaint();
	    }
	//----------------------------------------------------------------
	
	public void deHiLite()
	    {
		hiLite  = false;
                repaint();
	    }
	//----------------------------------------------------------------

        public boolean isHiLited()
        {
            return( hiLite );
        }
        //---------------------------------------------------------------
}
