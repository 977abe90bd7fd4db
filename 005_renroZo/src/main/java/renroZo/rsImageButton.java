package renroZo;

import java.awt.AWTEventMulticaster;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

//##############################################################################
//##############################################################################
// class definition: rsImageButton
//----------------------------------------------------------------------------
// A canvas that draws an image and acts as a button: pressing the mouse on
// it fires an ActionEvent, and it can show a separate image while in the
// pressed state.
//############################################################################
class rsImageButton extends Canvas
					implements MouseListener
{

	// Instance members
	private final Color appletBgColor = rsAppletCommon.appletBgColor;
	private int buttonWidth = 0;
	private int buttonHeight = 0;
	private Image buttonImage = null;
	private Image buttonPressedImage = null;
	private boolean buttonPressed = false;
	/**
	 * Null while no listener is registered; AWTEventMulticaster chains several listeners into one.
	 * transient keeps it out of serialization.
	 */
	protected transient ActionListener actionListener;
	protected String actionCommand;

	// Constructors
	public rsImageButton(Image buttonImage, Image buttonPressedImage)
	{
		this.buttonImage = buttonImage;
		this.buttonPressedImage = buttonPressedImage;
		// Image.getWidth and getHeight return -1 while the size is unknown, so pass a non-null,
		// fully loaded image or the preferred size is -1.
		buttonWidth = buttonImage.getWidth(null);
		buttonHeight = buttonImage.getHeight(null);
		setBackground(appletBgColor);
		addMouseListener(this);
	}

	// Instance Methods
	//--------------------------------------------------------------------------
	// overloaded to get proper peer width
	public Dimension getPreferredSize()
	{
		return (new Dimension(buttonWidth, buttonHeight));
	}

	//--------------------------------------------------------------------------
	// set up paint to support image drawing
	public void paint(Graphics g)
	{
		// A null pressed image falls back to the normal image.
		if ( (buttonPressed) && (buttonPressedImage != null) )
		{
			g.drawImage(buttonPressedImage, 0, 0, this);
		}
		else
		{
			g.drawImage(buttonImage, 0, 0, this);
		}
	}

	//--------------------------------------------------------------------------
	// Eliminates flicker
	public void update(Graphics g)
	{
		// Draws without the background clear that Component.update does before painting.
		paint(g);
	}

	//--------------------------------------------------------------------------
	// mouse event handlers
	public void mouseClicked(MouseEvent evt) {}

	/**
	 * Only a press fires an action; release, click, enter and exit are ignored. No mouse event
	 * changes the drawn pressed state.
	 */
	public void mouseReleased(MouseEvent evt) {}

	public void mouseEntered(MouseEvent evt) {}

	public void mouseExited(MouseEvent evt) {}

	//--------------------------------------------------------------------------
	// This method needs to support the ActionListener interface
	public void mousePressed(MouseEvent evt)
	{
		// Create the ActionEvent object and have it processed
		processActionEvent(new ActionEvent(this,0,getActionCommand()));
	}

	//--------------------------------------------------------------------------
	// Notify all listeners that an action has been performed.
	public void processActionEvent(ActionEvent e)
	{
		if (actionListener != null)
			actionListener.actionPerformed(e);
	}

	//--------------------------------------------------------------------------
	// add and remove listeners to support ActionListener implementation
	public void addActionListener(ActionListener l)
	{
			actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	//--------------------------------------------------------------------------
	public void removeActionListener(ActionListener l)
	{
			actionListener = AWTEventMulticaster.remove(actionListener, l);
	}

	//--------------------------------------------------------------------------
	// set and get action commands for the ActionEvent operations
	public void setActionCommand(String action_command)
	{
		actionCommand = action_command;
	}

	//--------------------------------------------------------------------------
	public String getActionCommand()
	{
		// Null until setActionCommand is called; mousePressed puts this value into each
		// ActionEvent, with id 0.
		return actionCommand;
	}

	//--------------------------------------------------------------------------
	// allow button raise/lower
	public void raiseButton()
	{
		// The pressed image is shown only between pressButton and raiseButton; callers must raise
		// the button themselves.
		buttonPressed = false;
		repaint();
	}

	//--------------------------------------------------------------------------
	public void pressButton()
	{
		buttonPressed = true;
		repaint();
	}
}
