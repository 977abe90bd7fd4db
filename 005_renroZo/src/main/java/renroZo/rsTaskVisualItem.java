/*
 * A fixed-size AWT canvas row that paints one task as a table line, with a truncated name, a
 * truncated description and a running-state label in three columns divided by light gray lines,
 * and a highlight background while selected. Mouse presses go to the applet's tasks panel. Ctrl
 * and shift presses pass the row index. A plain press close in time and height to the previous
 * plain press counts as a double click and passes the task object; any other plain press is a left
 * click with the index. A row either wraps a real task or stands for a super group, built with the
 * shorter constructor, which collects member rows through addMemberVisualTask.
 */
package renroZo;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

public class rsTaskVisualItem extends Canvas implements MouseListener
{
	public void mouseClicked(MouseEvent event) {}
	public void mouseReleased(MouseEvent event) {}
	public void mouseEntered(MouseEvent event) {}
	public void mouseExited(MouseEvent event) {}

	public void mousePressed(MouseEvent event)
	{
		// Ctrl is tested first, so a ctrl+shift press is handled as a ctrl-click, and neither
		// modifier case updates the double-click timestamps.
		if ((event.getModifiers() & InputEvent.CTRL_MASK) != 0)	// ctrl-click
			pprcApplet.getTasksPanel().handleCtrlClick(taskIndex);
		else if ( (event.getModifiers() & InputEvent.SHIFT_MASK) != 0) // shift-click
			pprcApplet.getTasksPanel().handleShiftClick(taskIndex);
		else
		{
			int yPos = event.getY();
			// A press is a double click when it comes less than CLICKS_INTERVAL ms after the
			// previous plain press and less than 5 pixels above or below it. For example, presses
			// at y=8 and y=11 that are 150 ms apart call handleDoubleClick.
			if ( (event.getWhen() - whenLastClick) < CLICKS_INTERVAL && Math.abs(yPos - lastClickedY) < 5 )
				pprcApplet.getTasksPanel().handleDoubleClick(realTask);
			else
				pprcApplet.getTasksPanel().handleLeftClick(taskIndex);

			// The time and height are recorded after both branches, so three quick presses give a
			// left click followed by two double clicks.
			lastClickedY = event.getY();
			whenLastClick = event.getWhen();
		}
	}

	public static final int WIDTH = 580;
	public static final int HEIGHT = 17;

	public static final int TASK_TEXT_SPACE = 5;
	/**
	 * Columns: divider lines sit at x=145 and x=475, and each text starts 5 pixels to the right of
	 * its boundary. The name is drawn at x=5, the description at x=150 and the state at x=480.
	 */
	public static final int TASK_NAME_LINE = 145;
	public static final int TASK_DESC_LINE = 475;
	public static final int TASK_NAME_START = TASK_TEXT_SPACE;
	public static final int TASK_DESC_START = TASK_NAME_LINE + TASK_TEXT_SPACE;
	public static final int TASK_STATE_START = TASK_DESC_LINE + TASK_TEXT_SPACE;

	private final Font TABLE_FONT = rsAppletCommon.mono12Font;
	/**
	 * Measured once at construction, and used in paint as the baseline (fontHeight-2) for all
	 * three strings.
	 */
	private int fontHeight = getFontMetrics(TABLE_FONT).getHeight();

	public static final int CLICKS_INTERVAL = 220;

	private long whenLastClick;
	/**
	 * Starting at -10 means that, for any press at y of 0 or more, the height test fails on the
	 * first press.
	 */
	private int lastClickedY = -10;

	private final Color hiLiteColor = rsAppletCommon.hiLiteColor;
	private final Color hiLiteTextColor = rsAppletCommon.hiLiteTextColor;
	private final Color txtColor = rsAppletCommon.txtColor;
	public static final Color lineColor = Color.lightGray;
	private Color displayBgColor = rsAppletCommon.displayBgColor;

	private rsPprcApplet pprcApplet;
	private String taskName;
	private String taskDescription;
	private int taskIndex;
	private boolean hiLite = false;
	private int runningState;
	private String textStatus[];
	/**
	 * Member rows of a super group; it stays empty for a row that stands for a single task.
	 */
	private Vector superGroupVisualTasks = new Vector(0);

	// Must be set if this is a regular real task
	private rsSkelTask realTask;

	// Used if this a super group real task
	private int superSuperTaskIdentification;
	/**
	 * -1 for super group rows, which the second constructor sets.
	 */
	private int realTaskId;

	/**
	* Display strings, indexed by running state.
	*/
	private String runningStateStrings[] = { "Running", "Not running", "Failed", "Successful", "Canceled" };


	public rsTaskVisualItem(rsPprcApplet pprcApplet, rsSkelTask realTask,
		String taskName, String taskDescription, int runningState,
		int taskIndex, int superSuperTaskIdentification, int realTaskId,
		String textStatus[])
	{
		this.pprcApplet = pprcApplet;
		this.taskIndex = taskIndex;
		this.realTask = realTask;
		this.taskName = taskName;
		this.taskDescription = taskDescription;
		this.runningState = runningState;
		this.textStatus = textStatus;

		this.superSuperTaskIdentification = superSuperTaskIdentification;
		this.realTaskId = realTaskId;

		addMouseListener(this);
	}

	/**
	 * Dummy constructor for super groups
	 */
	public rsTaskVisualItem(rsPprcApplet pprcApplet,
		String taskName, String taskDescription, int runningState,
		int taskIndex, int superSuperTaskIdentification)
	{
		this.pprcApplet = pprcApplet;
		this.taskIndex = taskIndex;
		// A null realTask marks a super group row. getOptions and getTaskType dereference
		// realTask, so they must only be called on rows built with the first constructor.
		this.realTask = null;
		this.taskName = taskName;
		this.taskDescription = taskDescription;
		this.runningState = runningState;

		this.superSuperTaskIdentification = superSuperTaskIdentification;
		// dummy
		this.realTaskId = -1;
		// textstatus is not available
		this.textStatus = null;

		addMouseListener(this);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(WIDTH, HEIGHT);
	}

	public void setTaskIndex(int taskIndex)
	{
		this.taskIndex = taskIndex;
	}

	public int getTaskIndex()
	{
		return taskIndex;
	}

	public String getTaskName()
	{
		// SuperSupTasks are without real task representation
		if (realTask == null) return taskName;

		// paint still draws the taskName field, so the name drawn and the name returned here can
		// differ for a real task.
		return realTask.getName();
	}

	public int getSuperSuperTaskIdentification()
	{
		return this.superSuperTaskIdentification;
	}

	public int getRealTaskId()
	{
		return realTaskId;
	}


	public rsSkelTask getTask()
	{
		return realTask;
	}

	public void paint(Graphics g)
	{
		int width = getSize().width;
		int height = getSize().height;

		g.setFont(TABLE_FONT);

		if (hiLite)		// SELECTED
		{
			g.setColor(hiLiteColor);
			g.fillRect(0, 0, width, height);
			g.setColor(hiLiteTextColor);
		}
		else		// NOT SELECTED
		{
			g.setColor(displayBgColor);
			g.fillRect(0, 0, width, height);
			g.setColor(txtColor);
		}

		String tmpName;
		int nameLen = 19;
		String tmpDesc;
		int descLen = 47;

		// Truncates the name to 19 characters and the description to 47 to keep each inside its
		// column. A 25-character name, for example, draws only its first 19. Both strings must be
		// non-null.
		if (taskName.length() > nameLen)
			tmpName = taskName.substring(0, nameLen);
		else tmpName = taskName;

		if (taskDescription.length() > descLen)
			tmpDesc = taskDescription.substring(0, descLen);
		else tmpDesc = taskDescription;

		// draw strings
		g.drawString(tmpName,TASK_NAME_START, fontHeight-2);
		g.drawString(tmpDesc, TASK_DESC_START, fontHeight-2);
		// runningState indexes runningStateStrings directly, so it must be 0 to 4.
		g.drawString(runningStateStrings[runningState],
			TASK_STATE_START, fontHeight-2);

		// draw the separation lines
		g.setColor(lineColor);
		// Draws the bottom border across the full width, then the two column dividers from top to
		// bottom.
		g.drawLine(0, height-1, width-1, height-1);
		g.drawLine(TASK_NAME_LINE, 0, TASK_NAME_LINE, height-1);
		g.drawLine(TASK_DESC_LINE, 0, TASK_DESC_LINE, height-1);
	}

	/**
	* Hilite the visual item and repaint it.
	*/
	public void hiLite()
	{
		this.hiLite = true;

		repaint();
	}

	public void deHiLite()
	{
		this.hiLite = false;

		repaint();
	}

	public boolean isHiLited()
	{
		return this.hiLite;
	}

	public void setRunningState(int runningState)
	{
		// Does not repaint; the caller must repaint to show the new state.
		this.runningState = runningState;
	}

	public int getRunningState()
	{
		return runningState;
	}

	/**
	 * Fails for super group rows, where realTask is null.
	 */
	public wbCsTaskOptions getOptions()
	{
		return this.realTask.getOptions();
	}

	// get the string array with the tasks text status
	public String[] getTextStatus()
	{
		return this.textStatus;
	}

	public int getTaskType()
	{
		return this.realTask.getTaskType();
	}

	/**
	* Add a task which belongs to this super group item.
	*/
	public void addMemberVisualTask(rsTaskVisualItem vTask)
	{
		this.superGroupVisualTasks.addElement(vTask);
	}

	/**
	* Returns the number of tasks this visual item represents.
	* If the vector ['superGroupVisualTasks'] is empty, the
	* item stands for a single task and 1 is returned.
	*/
	public int getNumberOfTasks()
	{
		// A single-task row counts as 1; a group with 3 members returns 3.
		if (superGroupVisualTasks.size() == 0) return 1;

		return superGroupVisualTasks.size();
	}


	public rsTaskVisualItem[] getGroupTasks()
	{
		// Copies the member rows into a new array in insertion order; replacing entries in the
		// array leaves the vector unchanged.
		rsTaskVisualItem vis[] = new rsTaskVisualItem[superGroupVisualTasks.size()];

		for (int i = 0; i < vis.length; i++)
			vis[i] = (rsTaskVisualItem)
				(this.superGroupVisualTasks.elementAt(i));

		return vis;
	}


}
