package torrivo.panels;

import java.awt.Button;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

/**
 * The abstract base class for torrivo panels that help the user modify
 * lists of parameters.  These panels are shown with the Remove or Add
 * button.
 */

public abstract class rsModifyPanel extends rsTorrivoPanel implements
        ActionListener {

    public final int X_GAP = 10,  Y_GAP = 5;
    Button btnAdd = null,  btnRemove = null,  btnPerform = null,  btnCancel =
            null;
    Panel pnlUpper = null,  pnlLower = null,  pnlEntry = null,  pnlList = null;
    boolean yesPressed;
    /**
     * Stack of saved button states. Each entry is a boolean[4] in the order perform, cancel, add,
     * remove, pushed by setPanelEnabled level 1 and popped by level 2.
     */
    private Vector vecSave;

    public rsModifyPanel(rsWorkManager wman, String help_id) {
        super(wman, help_id);
    }

// Configuration methods.
    public void initialize() {
        super.initialize();
// Paint the background according to our look.
        setBackground(rsTorrivoApplet.bg_color1);
        validate();
        // Builds the layout, which calls the subclass hooks. Those hooks must therefore be ready
        // to run by the time initialize() is called.
        layoutComponents();
    }

    public void suspend() {
        // Drops any saved button states, so a later pop with no matching push does nothing.
        vecSave = null;
    }
// The interface.  Subclasses need to provide methods for these.
    abstract String titleText();

    abstract Panel entryPanel();

    abstract Panel listPanel();

    abstract void addElement();

    abstract void removeElement();

    abstract void doCancel();

    abstract void doPerform();

    // Component events.
    public void actionPerformed(ActionEvent evt) {
        // The superclass sees every event first. A source that matches none of the branches below
        // is left to it alone.
        super.actionPerformed(evt);
        Object obj = evt.getSource();
        if (obj == btnCancel) {
            doCancel();
        } else if (obj == btnPerform) {
            doPerform();
        } else if (obj == btnAdd) {
            addElement();
        } else if (obj == btnRemove) {
            removeElement();
        } else if (evt.getID() == ActionEvent.ACTION_PERFORMED && evt.getActionCommand().equals("ProgressButton")) {
            stopProgressMonitor();
            suspend();
            goHome();
        }
    }

    // Widget creators.
    Label titleLabel() {
        Label L = new Label(titleText());
        L.setFont(rsTorrivoApplet.hdr_font4);
        L.setForeground(rsTorrivoApplet.hdr_color2);
        return L;
    }

    /**
     * Hook for an optional row above the center panel. Returning null leaves row 1 empty.
     */
    Panel upperPanel() {
        return null;
    }

    Panel centerPanel() {
        Panel P = new Panel(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridheight = 2;
// Weightx of zero makes the panel tight to its content.
        gc.weightx = 0;
// But give it weight so it takes up vertical extra space.
        gc.weighty = 100;
        gc.insets = new Insets(5, 0, 5, 10);
        gc.fill = GridBagConstraints.BOTH;
        gc.anchor = GridBagConstraints.CENTER;
        P.add(entryPanel(), gc);
// Fiddle to padd out the button labels to have the same width.
        FontMetrics fm = getFontMetrics(rsTorrivoApplet.hdr_font1);
        // Equal widths come from ipadx. For example, with labels 30 and 50 pixels wide, Add gets
        // 20 pixels of padding and Remove gets 0.
        int widthAdd = fm.stringWidth(addButton().getLabel());
        int widthRemove = fm.stringWidth(removeButton().getLabel());
        int width = Math.max(widthAdd, widthRemove);

        gc.gridx = 1;
        gc.gridheight = 1;
        // The two buttons share the vertical space. Add is anchored to the south and Remove to the
        // north, so they meet around the middle.
        gc.weighty = 50;
        gc.fill = GridBagConstraints.NONE;
        gc.ipadx = width - widthAdd;
        gc.anchor = GridBagConstraints.SOUTH;
        gc.insets = new Insets(5, 10, 5, 10);
        P.add(addButton(), gc);


        gc.gridy = 1;
        gc.ipadx = width - widthRemove;
        gc.anchor = GridBagConstraints.NORTH;
        P.add(removeButton(), gc);

        // gc is reused from the button cells, so ipadx and gridheight must be reset here before
        // the list panel is added.
        gc.gridx = 2;
        gc.gridy = 0;
        gc.ipadx = 0;
        gc.gridheight = 2;
        gc.weighty = 100;
        gc.weightx = 100;
        gc.fill = GridBagConstraints.BOTH;
        gc.insets = new Insets(5, 10, 5, 0);
        P.add(listPanel(), gc);
        return P;
    }

    /**
     * Hook for an optional row below the center panel. Returning null leaves row 3 empty.
     */
    Panel lowerPanel() {
        return null;
    }

    /**
     * The perform button
     */
    Button performButton() {
        // Created lazily and only once, so the layout code can call this more than once and the
        // listener is attached only once.
        if (btnPerform == null) {
            btnPerform = new Button(getText("MA_PERFORM"));
            setupButton(btnPerform, this);
        }
        return btnPerform;
    }

    /**
     * The cancel button
     */
    Button cancelButton() {
        if (btnCancel == null) {
            btnCancel = new Button(getText("MA_CANCEL"));
            setupButton(btnCancel, this);
        }
        return btnCancel;
    }

    /**
     * The "add" button
     */
    Button addButton() {
        if (btnAdd == null) {
            btnAdd = new Button(getText("MA_ADD"));
            setupButton(btnAdd, this);
        }
        return btnAdd;
    }

    /**
     * The removebutton
     */
    Button removeButton() {
        if (btnRemove == null) {
            btnRemove = new Button(getText("MA_REMOVE"));
            setupButton(btnRemove, this);
        }
        return btnRemove;
    }

    // The layout function.
    void layoutComponents() {
// Use GridBagLayout with five rows and two columns.
        setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
// Title text.
        gc.gridx = 0;
        gc.gridy = 0;
        gc.gridwidth = 2;
        gc.gridheight = 1;
        gc.weightx = 100;
        gc.weighty = 0;
        gc.insets = new Insets(5, 10, 0, 10);
        gc.fill = GridBagConstraints.NONE;
        gc.anchor = GridBagConstraints.NORTHWEST;
        add(titleLabel(), gc);
// Note: all subclasses that have upper or lower panels should have
// insets with top and bottom of zero.
        gc.gridy = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.insets.top = 0;
        if (upperPanel() != null) {
            add(upperPanel(), gc);
        }
        gc.gridy = 2;
        gc.weighty = 100;
        gc.fill = GridBagConstraints.BOTH;
        add(centerPanel(), gc);

        gc.gridy = 3;
        gc.weightx = 0;
        gc.weighty = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        if (lowerPanel() != null) {
            add(lowerPanel(), gc);
        }

// Button size fiddle.  The optimal width is just over the width of the labels.
        FontMetrics fm = getFontMetrics(rsTorrivoApplet.hdr_font1);
        int width1 = fm.stringWidth(performButton().getLabel());
        int width2 = fm.stringWidth(cancelButton().getLabel());
        // Both buttons are padded to the wider label plus 40 pixels. For example, labels 50 and 60
        // pixels wide give ipadx 50 and 40, so each button ends up 100 pixels plus its own
        // margins.
        int width = Math.max(width1, width2);
        width += 40;
// Add the buttons on the bottom.
        gc.gridy = 4;
        gc.weightx = 50;
        gc.weighty = 0;
        gc.gridwidth = 1;
        gc.fill = GridBagConstraints.NONE;
        gc.anchor = GridBagConstraints.EAST;
        gc.ipadx = width - width1;
        gc.insets = new Insets(5, 0, 2, 20);
        add(performButton(), gc);

        gc.gridx = 1;
        gc.ipadx = width - width2;
        gc.anchor = GridBagConstraints.WEST;
        // Edits the Insets instance already handed to the perform button's constraints.
        // GridBagLayout clones constraints in add(), so the perform button keeps its own values.
        gc.insets.left = 20;
        gc.insets.right = 0;
        add(cancelButton(), gc);
    }

    private void setupButton(Button btn, ActionListener list) {
        btn.setBackground(rsTorrivoApplet.btn_color);
        btn.setForeground(rsTorrivoApplet.btn_txt_color);
        btn.setFont(rsTorrivoApplet.hdr_font1);
        btn.setCursor(butnCursor);
        btn.addActionListener(list);
    }

    void goHome() {
        showWorkPanel(4, true);
    }

    // Execution management.

    /**
     * Enable and disable the panel's buttons.
     */
    public void setPanelEnabled(boolean enable, short level) {
        super.setPanelEnabled(enable, level);
// Push mode: save the current button states.
        if (level == 1) {
// Make room.
            if (vecSave == null) // it's null before the first push or after suspend.
            {
                vecSave = new Vector(2, 2); // initial capacity 2.
            }
            boolean[] x = new boolean[4];
            x[0] = btnPerform.isEnabled();
            x[1] = btnCancel.isEnabled();
            x[2] = btnAdd.isEnabled();
            x[3] = btnRemove.isEnabled();
            vecSave.addElement(x);
            x = null;
        }
// Pop mode.  Restore previously saved values if there are any.
        if (level == 2) {
            // A pop with nothing saved is ignored and leaves the buttons unchanged.
            if (vecSave != null && vecSave.size() > 0) {
                boolean[] x =
                        (boolean[]) vecSave.elementAt(vecSave.size() - 1);
                btnPerform.setEnabled(x[0]);
                btnCancel.setEnabled(x[1]);
                btnAdd.setEnabled(x[2]);
                btnRemove.setEnabled(x[3]);
                vecSave.removeElementAt(vecSave.size() - 1);
                x = null;
            }
// Every mode except POP: every button in this class has the same
// enablement as the panel itself.
        } else {
            btnPerform.setEnabled(enable);
            btnCancel.setEnabled(enable);
            btnAdd.setEnabled(enable);
            btnRemove.setEnabled(enable);
        }
    }
}
