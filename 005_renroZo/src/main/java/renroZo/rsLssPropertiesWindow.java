/*
 * Shows a popup for editing five attributes of a logical subsystem, held in the caller's int
 * array. Indices 0 and 1 are on/off flags shown as checkboxes, and indices 2 to 4 are time-out
 * values shown as text fields. The constructor fills the controls from the array and hands them to
 * rsLssPropertiesSubPanel for layout, and all three buttons route through actionPerformed. OK
 * writes checked values back into that same array and reports to the main panel, while Cancel or
 * closing the window only notifies it. showWindow disables the applet while the popup is open, and
 * setVisible(false) re-enables it.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Panel;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

/**
 * Frame to show the Logical Subsystem Properties window panel.
 */
class rsLssPropertiesWindow extends rsPopupWindow implements ActionListener {

  private static final Color bgColor = rsAppletCommon.windowBgColor;
  private Color buttonColor = bgColor;
  private Color txtColor = rsAppletCommon.txtColor;
  private Font mono12Font = rsAppletCommon.mono12Font;
  private Font checkboxFont = rsAppletCommon.plain10Font;

  private rsPprcApplet pprcApplet;
  private rsControlUnitsMainPanel mainPanel;

  /**
   * This is the caller's array itself, so values written on OK are seen through the main panel's
   * own reference. It must have at least five entries.
   */
  private int csAttributes[];
  private rsBaseButton defaultsBtn;
  private String defaultsBtnAC = "defaultsBtnAC";
  private rsBaseButton cancelBtn;
  private String cancelBtnAC = "cancelBtnAC";
  private rsBaseButton okBtn;
  private String okBtnAC = "okBtnAC";

  private rsLssPropertiesSubPanel subPanel;
  private Panel buttonPanel = new Panel();

  private TextField XRCsessionTimeOutTF, concopySessionTimeOutTF;
  private rsTextField consistencyGroupTimeOutTF;
  private rsBaseCheckbox propertiesCBs[];
  /**
   * checkboxHeight is set in the constructor from the checkbox font before the checkboxes and the
   * sub panel are built, since both size themselves from it.
   */
  private int checkboxWidth = 220, checkboxHeight;
  private boolean ckd = false;

  // checkbox indices
  public static final int CBIDX_CRITICAL_HEAVY_MODE = 0;
  public static final int CBIDX_CONSISTENCY_GROUP   = 1;

  // checkbox labels
  private String propertiesCBLabels[] = {
    /* CBIDX_CRITICAL_HEAVY_MODE */ "PPRC Critical Heavy mode",
    /* CBIDX_CONSISTENCY_GROUP   */ "PPRC Consistency Group"
  };

  /**
   * Closing from the title bar is treated as Cancel, so the main panel is told before the
   * superclass handles the event.
   */
  public void windowClosing(WindowEvent e) {
    mainPanel.handleLssPropertiesWindowCancel();
    super.windowClosing(e);
  }

  public void actionPerformed(ActionEvent evt) {
    if(evt.getSource() instanceof Button) {
      String command = ((Button)evt.getSource()).getActionCommand();
      // Defaults only change the controls; nothing is written to csAttributes until OK is pressed.
      if(command == defaultsBtnAC) { // handle defaults
        propertiesCBs[0].setState(false);
        propertiesCBs[1].setState(false);
        XRCsessionTimeOutTF.setText("300");
        concopySessionTimeOutTF.setText("300");
        consistencyGroupTimeOutTF.setText("120");
      }
      else if(command == cancelBtnAC) { // handle cancel
        // Hiding first runs the overridden setVisible, which re-enables the applet before the
        // window is disposed and the main panel is notified.
        setVisible(false);
        dispose();
        mainPanel.handleLssPropertiesWindowCancel();
      }
      else if(command == okBtnAC) { // handle ok
        // changesMade picks which main-panel callback runs: the one taking the array when any
        // attribute was rewritten, the no-argument one otherwise.
        boolean changesMade = false;
        int checkedValue;

        // handle Critical Heavy Mode
        checkedValue = 0;
        // A checked box maps to 1 and an unchecked one to 0, and the stored value is replaced only
        // when it differs. The Critical Heavy box is read even when disabled, so its initial state
        // passes through unchanged.
        if(propertiesCBs[0].getState()) {
          checkedValue = 1;
        }
        if(checkedValue != csAttributes[0]) {
          changesMade = true;
          csAttributes[0] = checkedValue;
        }

        // handle Consistency Group
        checkedValue = 0;
        if(propertiesCBs[1].getState()) {
          checkedValue = 1;
        }
        if(checkedValue != csAttributes[1]) {
          changesMade = true;
          csAttributes[1] = checkedValue;
        }

        // handle XRC Session Time Out
        try {
          checkedValue = Integer.parseInt(XRCsessionTimeOutTF.getText().trim());
          if(checkedValue != csAttributes[2]) {
            changesMade = true;
            // The range is checked only when the entered value differs from the stored one. For
            // example, "70000" against a stored 300 stores 300, while "45" stores 45.
            if(checkedValue < 1 || checkedValue > 64800) {
              csAttributes[2] = 300; // default
            }
            else {
              csAttributes[2] = checkedValue;
            }
          }
        } catch(NumberFormatException e) {
          // Text that is not an integer, including empty text, always counts as a change and
          // stores the default 300, even if 300 was already stored.
          changesMade = true;
          csAttributes[2] = 300; // default
        }

        // handle Concurrent Copy Session Time Out
        try {
          checkedValue = Integer.parseInt(concopySessionTimeOutTF.getText().trim());
          if(checkedValue != csAttributes[3]) {
            changesMade = true;
            if(checkedValue < 1 || checkedValue > 64800) {
              csAttributes[3] = 300; // default
            }
            else {
              csAttributes[3] = checkedValue;
            }
          }
        } catch(NumberFormatException e) {
          changesMade = true;
          csAttributes[3] = 300; // default
        }

        // handle Consistency Group Time Out
        try {
          checkedValue = Integer.parseInt(consistencyGroupTimeOutTF.getText().trim());
          if(checkedValue != csAttributes[4]) {
            changesMade = true;
            // Unlike the session time-outs, a too-large value is clamped rather than reset:
            // "700000" stores 600000, while "0" or a negative number stores the default 120.
            if(checkedValue > 600000) {
              csAttributes[4] = 600000; // max
            }
            else if(checkedValue < 1) {
              csAttributes[4] = 120; // default
            }
            else {
              csAttributes[4] = checkedValue;
            }
          }
        } catch(NumberFormatException e) {
          changesMade = true;
          csAttributes[4] = 120; // default
        }

        // hide the popup window
        setVisible(false);
        dispose();

        // The window is already disposed when the callback runs, so the main panel sees the popup
        // gone.
        if(changesMade) {
          mainPanel.handleLssPropertiesWindowOk(csAttributes);
        }
        else {
          mainPanel.handleLssPropertiesWindowOk();
        }
      }
    } // end if(evt.getSource() instanceof Button)
  } // end actionPerformed()

  public rsLssPropertiesWindow(rsPprcApplet pprcApplet, rsControlUnitsMainPanel mainPanel, int[] csAttributes, boolean ckd) {
    super(pprcApplet.parentFrame, false);
    this.pprcApplet = pprcApplet;
    this.mainPanel = mainPanel;
    this.csAttributes = csAttributes;
    this.ckd = ckd;
    checkboxHeight = pprcApplet.getFontMetrics(checkboxFont).getHeight() + 4;
    setTitle("Logical Subsystem Properties");

    // setup buttons
    defaultsBtn = new rsBaseButton("Defaults", defaultsBtnAC, buttonColor);
    defaultsBtn.addActionListener(this);
    cancelBtn = new rsBaseButton("Cancel", cancelBtnAC, buttonColor);
    cancelBtn.addActionListener(this);
    okBtn = new rsBaseButton("OK", okBtnAC, buttonColor);
    okBtn.addActionListener(this);

    // setup buttonPanel
    buttonPanel.setBackground(bgColor);
    buttonPanel.add(defaultsBtn);
    buttonPanel.add(cancelBtn);
    buttonPanel.add(okBtn);

    // setup this window
    setLayout(new BorderLayout());
    setBackground(bgColor);

    // create text fields and checkboxes, then pass them to subPanel
    initTextFieldsAndCBs();

    // create & add sub panel
    subPanel = new rsLssPropertiesSubPanel(pprcApplet, XRCsessionTimeOutTF, concopySessionTimeOutTF,
                                           consistencyGroupTimeOutTF, propertiesCBs, checkboxHeight);
    // The sub panel is built only after initTextFieldsAndCBs, because its constructor receives the
    // fields and checkboxes created there.
    add(subPanel, BorderLayout.CENTER);
    add(buttonPanel, BorderLayout.SOUTH);
  }

  private void initTextFieldsAndCBs() {
    XRCsessionTimeOutTF = new TextField(4);
    XRCsessionTimeOutTF.setFont(mono12Font);
    XRCsessionTimeOutTF.setForeground(txtColor);
    XRCsessionTimeOutTF.setBackground(Color.white);
    // Text fields start from the stored values, so pressing OK with no edits finds them equal and
    // records no change.
    XRCsessionTimeOutTF.setText(String.valueOf(csAttributes[2]));

    concopySessionTimeOutTF = new TextField(4);
    concopySessionTimeOutTF.setFont(mono12Font);
    concopySessionTimeOutTF.setForeground(txtColor);
    concopySessionTimeOutTF.setBackground(Color.white);
    concopySessionTimeOutTF.setText(String.valueOf(csAttributes[3]));

    consistencyGroupTimeOutTF = new rsTextField(4);
    consistencyGroupTimeOutTF.setFont(mono12Font);
    consistencyGroupTimeOutTF.setForeground(txtColor);
    consistencyGroupTimeOutTF.setBackground(Color.white);
    consistencyGroupTimeOutTF.setText(String.valueOf(csAttributes[4]));
    // Six characters is enough for the largest accepted value, 600000.
    consistencyGroupTimeOutTF.setMaxLength(6);

    // create new checkboxes
    propertiesCBs = new rsBaseCheckbox[propertiesCBLabels.length];
    for(int i = 0; i < propertiesCBLabels.length; i++) {
      propertiesCBs[i] = new rsBaseCheckbox(propertiesCBLabels[i], false, checkboxFont, checkboxWidth, checkboxHeight);
    }

    // setup Critical Heavy CB according to CKD or FBA data
    if(ckd) {
      // For non-CKD data the Critical Heavy box is disabled, but it is still set from
      // csAttributes[0] below and still read on OK.
      propertiesCBs[CBIDX_CRITICAL_HEAVY_MODE].setEnabled(true);
    }
    else {
      propertiesCBs[CBIDX_CRITICAL_HEAVY_MODE].setEnabled(false);
    }

    // set Critical Heavy and Consistency Group CBs according to the current attributes
    if(csAttributes[0] == 1) {
      // Only a stored value of exactly 1 checks a box; any other value leaves it unchecked, so OK
      // would then store 0 and count a change.
      propertiesCBs[CBIDX_CRITICAL_HEAVY_MODE].setState(true);
    }
    if(csAttributes[1] == 1) {
      propertiesCBs[CBIDX_CONSISTENCY_GROUP].setState(true);
    }
  } // end initTextFieldsAndCBs()

  public void showWindow() {
    // disable parent window while popup is visible
    pprcApplet.setEnabled(false);

    // The applet stays disabled until setVisible(false) runs; both the Cancel and OK handlers call
    // it before dispose.
    pack();
    show();
  }

  /**
   * Hiding is overridden only to re-enable the applet; showing passes straight through.
   */
  public void setVisible(boolean b) {
    if(!b) { // if we are about to hide this popup...
      // re-enable the parent frame
      pprcApplet.setEnabled(true);
    }

    super.setVisible(b);
  }
} // end rsLssPropertiesWindow class
