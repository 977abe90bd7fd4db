/*
 * A panel that holds the two given text fields in a centred FlowLayout and paints each label 4
 * pixels above its field's current position. For every window type except the group definition, it
 * also paints a blue note below the description field. The note is wrapped to 250 pixels by
 * rsAppletCommon.getLines and centred on the panel's actual width.
 */
package renroZo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.util.Vector;

class rsTaskWizardDefineTaskTextFieldsPanel extends Panel
{
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private final Color txtColor = rsAppletCommon.txtColor;
	private final Font txtFont = rsAppletCommon.plain12Font;

	private int windowType;
	private String nameString;
	private String desString;
	private rsTextField taskNameTF;
	private rsTextField taskDesTF;

	public rsTaskWizardDefineTaskTextFieldsPanel(int type, String nameString, String desString,
						     rsTextField taskNameTF,
						     rsTextField taskDesTF)
	{
		this.windowType = type;
		this.nameString = nameString;
		this.desString = desString;
		this.taskNameTF = taskNameTF;
		this.taskDesTF = taskDesTF;

		setBackground(bgColor);
		// The 25-pixel vertical gap leaves room above each field for its label.
		setLayout(new FlowLayout(FlowLayout.CENTER, 0, 25));
		add(taskNameTF);
		add(taskDesTF);
	}

	public Dimension getPreferredSize()
	{
		return new Dimension(200, 180);
	}

	public void paint(Graphics g)
	{
		g.setColor(txtColor);
		g.setFont(txtFont);

		// Field positions are read at paint time, so the labels follow wherever the layout places
		// the fields.
		int nameXPos = taskNameTF.getLocation().x;
		int nameYPos = taskNameTF.getLocation().y - 4;
		g.drawString(nameString, nameXPos, nameYPos);

		int desXPos = taskDesTF.getLocation().x;
		int desYPos = taskDesTF.getLocation().y - 4;
		g.drawString(desString, desXPos, desYPos);

		// if not group task panel, print the info text
		if (windowType != rsTaskWizardDefineTaskWindow.DEFINE_GROUP)
		{
			// The first line's baseline is the description field's top plus 40 plus one line
			// height; each further line is one line height lower.
			g.setColor(Color.blue);
			int textYPos = taskDesTF.getLocation().y + 40;
			int textWidth = 250;
			FontMetrics txtFM = getFontMetrics(txtFont);
			String infoText = "You must specify a task name to save a task. " +
			"The description is optional. Only saved tasks can be modified, " +
			"renamed, copied or run at a later time. Note that certain saved tasks should be modified and " +
			"saved for later use in disaster recovery procedures.";
			Vector lines = new Vector();
			rsAppletCommon.getLines(infoText, txtFM, textWidth, lines);
			textYPos += txtFM.getHeight();
			// Uses the real panel width here, while the header in the enclosing panel is centred
			// on a fixed width.
			int textXPos = (getSize().width - textWidth) / 2;

			for (int i = 0; i < lines.size(); i++)
			{
				g.drawString((String) lines.elementAt(i), textXPos, textYPos);
				textYPos += txtFM.getHeight();
			}
		}
	}

}
