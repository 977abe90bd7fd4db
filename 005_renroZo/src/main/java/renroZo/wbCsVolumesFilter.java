/*
 * Implements one shared popup that lets the user pick which volumes the volume view shows, by PPRC
 * state, FlashCopy role and session number. The constructor builds one checkbox per index constant
 * into filterCBs and lays them out in three bands. itemStateChanged keeps the enabled state of the
 * controls in step with the master Filter On box, and asks the main panel to refresh. OK copies
 * the checkbox states into backUpCBDataForCancelButton and hands that array to the main panel;
 * Cancel rolls the boxes back to it and hides the window. filterVolumeInDisplay reads the current
 * checkbox states, not the saved array, to decide per volume whether it passes.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class wbCsVolumesFilter extends rsPopupWindow implements ActionListener, ItemListener {
 	/**
 	 * Placeholder entry that always sits at index 0 of sessionMenu; getSessionID treats that index
 	 * as "no session chosen" and returns 0.
 	 */
 	private static final String SELECT_ID = "Select Session Number";

	/**
	 * Single shared window created on the first call to getwbCsVolumesFilterInstance and reused
	 * after that.
	 */
	private static wbCsVolumesFilter instance = null; 

	public final static int FILTER_WINDOW_WIDTH 	= 370;
	public final static int FILTER_WINDOW_HEIGHT 	= 485;
	public final static int FILTER_WINDOW_XPOS 		= 50;
	public final static int FILTER_WINDOW_YPOS 		= 50;

	// Filter CheckBox indexes and constants
	public static final int FILTER_ON	= 0;
	/**
	 * Index constants shared by filterCBs, filterLabels and backUpCBDataForCancelButton: 0 is the
	 * master switch, 1 and 2 are the Any/All radio pair, and 3 is the PPRC "none" box.
	 */
	public static final int ANY	= 1;
	public static final int ALL	= 2;
	public static final int PPRC_NONE	= 3;
	/**
	 * The eight PPRC state boxes take indexes 4 to 11: four source states, then four target states
	 * in the same column order. That order is the order they fill the grid in createCenterPanel.
	 */
	public static final int PPRC_SOURCE_FULL_DUPLEX = 4;
	public static final int PPRC_SOURCE_SUSPEND	= PPRC_SOURCE_FULL_DUPLEX + 1;
	public static final int PPRC_SOUCRCE_EXTENDED_DISTANCE = PPRC_SOURCE_FULL_DUPLEX + 2;
	public static final int PPRC_SOURCE_COPY_PENDING = PPRC_SOURCE_FULL_DUPLEX + 3;
	public static final int PPRC_TARGET_FULL_DUPLEX = PPRC_SOURCE_FULL_DUPLEX + 4;
	public static final int PPRC_TARGET_SUSPEND = PPRC_SOURCE_FULL_DUPLEX + 5;
	public static final int PPRC_TAGRET_EXTENDED_DISTANCE = PPRC_SOURCE_FULL_DUPLEX + 6;
	public static final int PPRC_TARGET_COPY_PENDING = PPRC_SOURCE_FULL_DUPLEX + 7;
	/**
	 * FC_NONE is fixed at 12 and is not derived from the PPRC run, which ends at 4 + 7 = 11.
	 * Adding a PPRC index without moving this value would make two constants share a slot.
	 */
	public static final int FC_NONE = 12;
	public static final int FC_SOURCE = FC_NONE + 1;
	public static final int FC_TARGET = FC_SOURCE + 1;
	public static final int SESSION_IDS = FC_TARGET + 1;
	/**
	 * Gives 16, since SESSION_IDS is 15; every loop over the boxes runs from 0 to this bound, so
	 * every index below it needs a checkbox.
	 */
	public static final int NUM_FILTER_STATES = SESSION_IDS + 1;
	
	private static final Color bgColor = rsAppletCommon.windowBgColor;
	private static final Color txtColor = rsAppletCommon.txtColor;
	private static final Font largeCheckboxFont = rsAppletCommon.plain12Font;
	private static final Font smallCheckboxFont = rsAppletCommon.plain10Font;
	private static final Color buttonColor = bgColor;
	
	/**
	 * Last committed checkbox states, indexed like filterCBs. The constructor fills it, OK
	 * overwrites it, and Cancel restores the boxes from it.
	 */
	private boolean[] backUpCBDataForCancelButton;
	/**
	 * Every slot from 0 to NUM_FILTER_STATES - 1 is filled in the constructor. ANY and ALL share
	 * filterSelectCBGroup, so at most one of them is checked at a time.
	 */
	private Checkbox[] filterCBs;
	/**
	 * The eight PPRC state entries stay empty because the row and column labels of the PPRC grid
	 * name those boxes.
	 */
	private String[] filterLabels ;
	
	private rsVolumesMainPanel myMainPanel;
	private rsPprcApplet myPprcApplet;
	
	private rsBaseButton cancelButton;
	private String cancelButtonAC;

	private rsBaseButton okButton;
	private String okButtonAC;

	/**
	 * Font height plus 4 pixels, computed in the constructor and used as checkbox heights.
	 */
	private int largeCheckboxHeight;
	private int smallCheckboxHeight;
	/**
	 * Base width. Each checkbox subtracts from it: 60 for Any/All, 150 for Filter On, 50 for PPRC
	 * cells and 100 for the session box. The FC boxes use it unchanged.
	 */
	private int checkboxWidth = 200;

	private CheckboxGroup filterSelectCBGroup;

	private rsBaseLabel helpLabel;

	/**
	 * Holds either an rsChoice or an rsList(3), depending on onMSWindows; createLowerPanel casts
	 * it back to the same concrete type.
	 */
	private rsFocusChoice sessionMenu = null;
	
	private rsBaseButton defaultButton;
	private String defaultButtonAC;
	
	private Panel upperPanel;
	private Panel lowerPanel;
	private Panel topOfUpperPanel;
	private Panel bottomOfUpperPanel;
	private Panel bottomOfLowerPanel;
	private Panel topOfLowerPanel;
	private Panel topOfTopOfLowerPanel;
	private Panel topOfBottomOfUpperPanel;
	private Panel bottomOfBottomOfUpperPanel;
	private Panel topOfPPRCPanel;
	private Panel centerOfPPRCPanel;
	private Panel bottomOfbottomOfLowerPanel;
	private Panel topOfbottomOfLowerPanel;

	private rsEchedBorderedPanel bottomOfTopOfLowerPanel;
	private rsEchedBorderedPanel pprcPanel;
	private rsEchedBorderedPanel fcPanel;
	
	/**
	 * Builds every component and panel before the three create methods run, because those methods
	 * only add already-built components into panels.
	 */
	private wbCsVolumesFilter(rsVolumesMainPanel mainPanel, rsPprcApplet applet) {
		super(applet.parentFrame, false);
		
		// Labels are filled before any checkbox is built, since each checkbox constructor reads
		// its label from this array.
		filterLabels = new String[NUM_FILTER_STATES];
		filterLabels[FILTER_ON] = applet.getResourceText("FILTER_ON");
		filterLabels[ANY]		= applet.getResourceText("ANY");
		filterLabels[ALL] 		= applet.getResourceText("ALL");
		
		filterLabels[PPRC_NONE]		= applet.getResourceText("NONE");
		filterLabels[PPRC_SOURCE_FULL_DUPLEX] 		= "";
		filterLabels[PPRC_SOURCE_SUSPEND] 		= "";
		filterLabels[PPRC_SOUCRCE_EXTENDED_DISTANCE] 		= "";
		filterLabels[PPRC_SOURCE_COPY_PENDING] 		= "";
		
		filterLabels[PPRC_TARGET_FULL_DUPLEX] 		= "";
		filterLabels[PPRC_TARGET_SUSPEND] 		= "";
		filterLabels[PPRC_TAGRET_EXTENDED_DISTANCE] 		= "";
		filterLabels[PPRC_TARGET_COPY_PENDING] 		= "";
		
		filterLabels[FC_NONE]					= applet.getResourceText("NONE");
		filterLabels[FC_SOURCE]					= applet.getResourceText("FILTER_SOURCE");
		filterLabels[FC_TARGET]					= applet.getResourceText("FILTER_TARGET");
		filterLabels[SESSION_IDS]					= applet.getResourceText("SESSION_ID");

		myMainPanel = mainPanel;
		myPprcApplet = applet;
		setTitle(applet.getResourceText("FILTER_TITLE"));
		setSize(FILTER_WINDOW_WIDTH, FILTER_WINDOW_HEIGHT);
		setBackground(bgColor);

		cancelButtonAC = "cancelBtnAC";
		cancelButton = new rsBaseButton(applet.getResourceText("FILTER_CANCEL"),
										cancelButtonAC,
										buttonColor);
		cancelButton.addActionListener(this);

		okButtonAC = "okBtnAC";
		okButton = new rsBaseButton(applet.getResourceText("FILTER_OK"),
										okButtonAC,
										buttonColor);
		okButton.addActionListener(this);
		
		defaultButtonAC = "defaultBtnAC";
		defaultButton = new rsBaseButton( applet.getResourceText("FILTER_DEFAULT"),
		                                defaultButtonAC,
		                                buttonColor,
		                                108,23
										);
		defaultButton.addActionListener(this);
		// Starts disabled to match the initial unchecked Filter On box; itemStateChanged turns it
		// on and off with that box.
		defaultButton.setEnabled(false);

		// Windows gets a drop-down choice and other platforms a three-row list. Only the
		// assignment is inside the if/else.
		if (applet.onMSWindows()) { 
			sessionMenu = new rsChoice();
		}
	else
			sessionMenu = new rsList(3);
			// These three calls run on both platforms. They seed the placeholder, select it, and
			// disable the control until the session box is checked under an active filter.
			sessionMenu.addItem(SELECT_ID);
			sessionMenu.select(SELECT_ID);
			sessionMenu.setEnabled(false);
		helpLabel = new rsBaseLabel( applet.getResourceText("FILTER_ANY_ALL"),
		                            	 Label.LEFT,
		                            	 largeCheckboxFont,
		                            	 txtColor);
		// Example: a 12-point font whose metrics height is 15 gives 19-pixel checkboxes.
		largeCheckboxHeight = applet.getFontMetrics(largeCheckboxFont).getHeight()+4;//Font height + checkbox height
		smallCheckboxHeight = applet.getFontMetrics(smallCheckboxFont).getHeight()+4;
		filterCBs = new Checkbox[NUM_FILTER_STATES];
		filterSelectCBGroup = new CheckboxGroup();
		backUpCBDataForCancelButton = new boolean[NUM_FILTER_STATES];
		upperPanel = new Panel();
		upperPanel.setBackground(bgColor);
		upperPanel.setLayout(new BorderLayout());
		lowerPanel = new Panel();
		lowerPanel.setBackground(bgColor);
		lowerPanel.setLayout(new BorderLayout());
		bottomOfUpperPanel = new Panel();
		bottomOfUpperPanel.setBackground(bgColor);
		bottomOfUpperPanel.setLayout(new BorderLayout());
		bottomOfLowerPanel = new Panel();
		bottomOfLowerPanel.setBackground(bgColor);
		bottomOfLowerPanel.setLayout(new BorderLayout());
		bottomOfbottomOfLowerPanel = new Panel();
		bottomOfbottomOfLowerPanel.setBackground(bgColor);
		bottomOfbottomOfLowerPanel.setLayout(new FlowLayout(FlowLayout.CENTER,5,2));
		topOfbottomOfLowerPanel = new Panel();
		topOfbottomOfLowerPanel.setBackground(bgColor);
		topOfbottomOfLowerPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		topOfLowerPanel = new Panel();
		topOfLowerPanel.setBackground(bgColor);
		topOfLowerPanel.setLayout(new BorderLayout());
		topOfTopOfLowerPanel = new Panel();
		topOfTopOfLowerPanel.setBackground(bgColor);

		topOfTopOfLowerPanel.setLayout(new BorderLayout());
		bottomOfTopOfLowerPanel = new rsEchedBorderedPanel(applet.getResourceText("FILTER_SESSION"),
							smallCheckboxFont, txtColor, bgColor);

		bottomOfTopOfLowerPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		
		topOfUpperPanel = new Panel();
		topOfUpperPanel.setBackground(bgColor);
		topOfUpperPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		topOfBottomOfUpperPanel = new Panel();
		topOfBottomOfUpperPanel.setBackground(bgColor);
		topOfBottomOfUpperPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		bottomOfBottomOfUpperPanel = new Panel();
		bottomOfBottomOfUpperPanel.setBackground(bgColor);
		bottomOfBottomOfUpperPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		topOfPPRCPanel = new Panel();
		topOfPPRCPanel.setBackground(bgColor);
		topOfPPRCPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));

		centerOfPPRCPanel = new Panel();
		centerOfPPRCPanel.setBackground(bgColor);

		centerOfPPRCPanel.setLayout( new GridLayout(4, 5));

		pprcPanel = new rsEchedBorderedPanel(applet.getResourceText("FILTER_PPRC"),
							smallCheckboxFont, txtColor, bgColor);
		fcPanel = new rsEchedBorderedPanel(applet.getResourceText("FILTER_FC"),
							smallCheckboxFont, txtColor, bgColor);
	
		// Any starts checked, so a fresh filter uses OR matching. Its backup entry is set to true
		// to match, so a Cancel before any OK restores this default.
		filterCBs[ANY]	= new rsBaseCheckbox(filterLabels[ANY], 
		                            	 true,
		                            	 filterSelectCBGroup,
		                            	 largeCheckboxFont,
		                            	 checkboxWidth-140,
		                            	 largeCheckboxHeight);
		backUpCBDataForCancelButton[ANY] = true;
		filterCBs[ALL]	= new rsBaseCheckbox(filterLabels[ALL], 
		                            	 false,
		                            	 filterSelectCBGroup,
		                            	 largeCheckboxFont,
		                            	 checkboxWidth-140,
		                            	 largeCheckboxHeight);
		backUpCBDataForCancelButton[ALL] = false;		                            	 		                            	 
		// Filter On is not in the radio group. Its listener lets itemStateChanged switch the other
		// boxes on and off.
		filterCBs[FILTER_ON]	= new rsBaseCheckbox(filterLabels[FILTER_ON],
								false,
								largeCheckboxFont,
								checkboxWidth-50,
								largeCheckboxHeight);
		filterCBs[FILTER_ON].addItemListener(this);	 
		backUpCBDataForCancelButton[FILTER_ON] = false;	 
		filterCBs[FC_NONE] = new rsBaseCheckbox(filterLabels[FC_NONE],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[FC_NONE] = false;	 								                   
		filterCBs[FC_SOURCE] = new rsBaseCheckbox(filterLabels[FC_SOURCE],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[FC_SOURCE] = false;	 								                
		filterCBs[FC_TARGET] = new rsBaseCheckbox(filterLabels[FC_TARGET],
											  	false,
							                   smallCheckboxFont,
							                   checkboxWidth,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[FC_TARGET] = false;	 								                 
		filterCBs[PPRC_NONE] = new rsBaseCheckbox(filterLabels[PPRC_NONE],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth- 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_NONE] = false;	 								                   
		filterCBs[PPRC_SOURCE_FULL_DUPLEX] = new rsBaseCheckbox(filterLabels[PPRC_SOURCE_FULL_DUPLEX],
											   false,
							                   smallCheckboxFont,
							                   checkboxWidth - 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_SOURCE_FULL_DUPLEX] = false;	 								                   
		filterCBs[PPRC_SOURCE_SUSPEND] 	= new rsBaseCheckbox(filterLabels[PPRC_SOURCE_SUSPEND],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth- 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_SOURCE_SUSPEND] = false;
		filterCBs[PPRC_SOUCRCE_EXTENDED_DISTANCE]  = new rsBaseCheckbox(filterLabels[PPRC_SOUCRCE_EXTENDED_DISTANCE],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth - 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_SOUCRCE_EXTENDED_DISTANCE] = false;				                  
		filterCBs[PPRC_SOURCE_COPY_PENDING] 	= new rsBaseCheckbox(filterLabels[PPRC_SOURCE_COPY_PENDING],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth- 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_SOURCE_COPY_PENDING] = false;					                   
		filterCBs[PPRC_TARGET_FULL_DUPLEX] = new rsBaseCheckbox(filterLabels[PPRC_TARGET_FULL_DUPLEX],
											   false,
							                   smallCheckboxFont,
							                   checkboxWidth - 150,
							                   smallCheckboxHeight
							                   );   
		backUpCBDataForCancelButton[PPRC_TARGET_FULL_DUPLEX] = false;	 								                                  
		filterCBs[PPRC_TARGET_SUSPEND] 	= new rsBaseCheckbox(filterLabels[PPRC_TARGET_SUSPEND],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth- 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_TARGET_SUSPEND] = false;
		filterCBs[PPRC_TAGRET_EXTENDED_DISTANCE]  = new rsBaseCheckbox(filterLabels[PPRC_TAGRET_EXTENDED_DISTANCE],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth - 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_TAGRET_EXTENDED_DISTANCE] = false;				                  
		filterCBs[PPRC_TARGET_COPY_PENDING] 	= new rsBaseCheckbox(filterLabels[PPRC_TARGET_COPY_PENDING],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth - 150,
							                   smallCheckboxHeight
							                   );
		backUpCBDataForCancelButton[PPRC_TARGET_COPY_PENDING] = false;					                      									                 

		// The session box also registers the listener, because checking it must enable
		// sessionMenu.
		filterCBs[SESSION_IDS]= new rsBaseCheckbox(filterLabels[SESSION_IDS],
												false,
							                   smallCheckboxFont,
							                   checkboxWidth-100,
							                   smallCheckboxHeight
							                   );
		filterCBs[SESSION_IDS].addItemListener(this);	 
		backUpCBDataForCancelButton[SESSION_IDS] = false;														                   
		//default state with all checkboxes except FILTER_ON disabled
		disableAllCheckBoxes();

		// Upper band goes to NORTH, the PPRC grid to CENTER and the FC, session and button band to
		// SOUTH, so the PPRC grid takes any spare height.
		setLayout(new BorderLayout());
		createUpperPanel();
		createLowerPanel();
		createCenterPanel();
		add(upperPanel, BorderLayout.NORTH);
		add(pprcPanel, BorderLayout.CENTER);
		add(lowerPanel, BorderLayout.SOUTH);
	} // end constructor

	/**
	 * Later calls return the existing window and ignore their arguments, so the main panel and
	 * applet given on the first call stay in use.
	 */
	public static wbCsVolumesFilter getwbCsVolumesFilterInstance(rsVolumesMainPanel mainPanel, rsPprcApplet applet) {
		if (instance == null)
			instance = new wbCsVolumesFilter(mainPanel, applet);
		return instance;
	}

	/**
	 * Rebuilds the session list from the main panel: the placeholder first, then at most one
	 * session entry. Nothing is selected afterwards, so getSessionID falls back to 0 until the
	 * user picks an entry.
	 */
	public void loadFilterMenu() {
		sessionMenu.removeAll();
		sessionMenu.addItem(SELECT_ID);
		try {
			int lssIds = myMainPanel.getLSSSessionIDs();
			if (lssIds != 0) {
				// Keeps only the low byte. Example: 0x1A2 becomes 0xA2, listed as "162".
				// filterVolumeInDisplay masks the volume's IDs the same way, so the two compare in
				// the same range.
				sessionMenu.addItem(((lssIds)&0x000000FF) + "");
			}
		} catch (Exception e) {
			// Any failure leaves only the placeholder in the list; the exception itself is not
			// rethrown.
			System.out.println("Server Exception in wbCsVolumesFilter");
		}
	}

	//returns boolean if filter is enable or not
	//overall status of filter checkbox default = false
	public boolean isFilterOn()	{
		// Reports the box state whether or not the user has pressed OK.
		return filterCBs[FILTER_ON].getState();
	}

	/**
	 * Stacks the Filter On row above a block that holds the help label over the Any/All pair.
	 */
	private void createUpperPanel() {
		topOfUpperPanel.add(filterCBs[FILTER_ON]);
		
		bottomOfBottomOfUpperPanel.add(filterCBs[ANY]);
		bottomOfBottomOfUpperPanel.add(filterCBs[ALL]);
		
		topOfBottomOfUpperPanel.add(helpLabel);
		
		// Adding with no constraint puts the Any/All row in CENTER of the BorderLayout.
		bottomOfUpperPanel.add(topOfBottomOfUpperPanel, BorderLayout.NORTH);
		bottomOfUpperPanel.add(bottomOfBottomOfUpperPanel);				       

		upperPanel.add(topOfUpperPanel, BorderLayout.NORTH);			       
		upperPanel.add(bottomOfUpperPanel);				       
		upperPanel.validate();
	}

	/**
	 * Builds the bottom band: the FC box, then the session row, then Default above OK and Cancel.
	 */
	private void createLowerPanel() {
		bottomOfbottomOfLowerPanel.add(okButton);
		bottomOfbottomOfLowerPanel.add(cancelButton);
		topOfbottomOfLowerPanel.add(defaultButton);
		
		bottomOfLowerPanel.add(bottomOfbottomOfLowerPanel, BorderLayout.SOUTH);
		bottomOfLowerPanel.add(topOfbottomOfLowerPanel, BorderLayout.NORTH);				       

		//Set the FC panel to get the desired wider box
		fcPanel.setLayout(new FlowLayout(FlowLayout.LEFT,5,2));
		
		fcPanel.add(filterCBs[FC_NONE]);
		fcPanel.add(filterCBs[FC_SOURCE]);
		fcPanel.add(filterCBs[FC_TARGET]);
		// Fixed size for the bordered FC box, so the three checkboxes lay out in a wider area than
		// their own widths.
		fcPanel.setNewSize(300,100);
		fcPanel.validate();
		//Continue construction
		
		topOfTopOfLowerPanel.add(fcPanel);
		
		bottomOfTopOfLowerPanel.add(filterCBs[SESSION_IDS]);
		
		// The cast must match the type chosen in the constructor; both branches test onMSWindows,
		// so they rely on it giving the same answer each time.
		if (myPprcApplet.onMSWindows())
    		bottomOfTopOfLowerPanel.add((rsChoice)sessionMenu);
		else
    		bottomOfTopOfLowerPanel.add((rsList)sessionMenu);

		topOfLowerPanel.add(bottomOfTopOfLowerPanel, BorderLayout.SOUTH);
		topOfLowerPanel.add(topOfTopOfLowerPanel, BorderLayout.NORTH);

		lowerPanel.add(topOfLowerPanel, BorderLayout.NORTH);			       
		lowerPanel.add(bottomOfLowerPanel, BorderLayout.SOUTH);			       
		
		lowerPanel.validate();
	}

	/**
	 * Fills a 4 x 5 grid row by row, 20 cells in all. Two header rows give each column a two-line
	 * title (FULL/DUPLEX, SUSPENDED/blank, EXTENDED/DISTANCE, COPY/PENDING). Then comes a Source
	 * row and a Target row, each a label plus four checkboxes in that column order.
	 */
	private void createCenterPanel() {
		pprcPanel.setLayout(new BorderLayout());
		
		topOfPPRCPanel.add(filterCBs[PPRC_NONE]);

		// Blank corner cell above the row labels; removing it would shift every later cell one
		// column left.
		centerOfPPRCPanel.add( new rsBaseLabel(""));
		centerOfPPRCPanel.add( new rsBaseLabel(myPprcApplet.getResourceText("FULL"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		centerOfPPRCPanel.add( new rsBaseLabel(myPprcApplet.getResourceText("SUSPENDED"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		centerOfPPRCPanel.add( new rsBaseLabel(myPprcApplet.getResourceText("EXTENDED"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		centerOfPPRCPanel.add( new rsBaseLabel(myPprcApplet.getResourceText("COPY"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		
		// Second header row; its blank cells keep the Suspended column and the row-label column
		// single-line.
		centerOfPPRCPanel.add(new rsBaseLabel(""));
		centerOfPPRCPanel.add(new rsBaseLabel(myPprcApplet.getResourceText("DUPLEX"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		centerOfPPRCPanel.add(new rsBaseLabel(""));
		centerOfPPRCPanel.add(new rsBaseLabel(myPprcApplet.getResourceText("DISTANCE"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		
		centerOfPPRCPanel.add(new rsBaseLabel(myPprcApplet.getResourceText("PENDING"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));

		centerOfPPRCPanel.add(new rsBaseLabel(myPprcApplet.getResourceText("FILTER_SOURCE"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
			                            
		// The four source boxes must be added in the header order, since GridLayout places cells
		// purely by insertion order.
		centerOfPPRCPanel.add(filterCBs[PPRC_SOURCE_FULL_DUPLEX]);

		centerOfPPRCPanel.add(filterCBs[PPRC_SOURCE_SUSPEND]);
		centerOfPPRCPanel.add(filterCBs[PPRC_SOUCRCE_EXTENDED_DISTANCE]);
		centerOfPPRCPanel.add(filterCBs[PPRC_SOURCE_COPY_PENDING]);
	
		centerOfPPRCPanel.add(new rsBaseLabel(myPprcApplet.getResourceText("FILTER_TARGET"),
			                            Label.LEFT,
			                            smallCheckboxFont,
			                            txtColor));
		
		centerOfPPRCPanel.add(filterCBs[PPRC_TARGET_FULL_DUPLEX]);

		centerOfPPRCPanel.add(filterCBs[PPRC_TARGET_SUSPEND]);
		centerOfPPRCPanel.add(filterCBs[PPRC_TAGRET_EXTENDED_DISTANCE]);
		centerOfPPRCPanel.add(filterCBs[PPRC_TARGET_COPY_PENDING]);
		
		pprcPanel.add(topOfPPRCPanel, BorderLayout.NORTH);			       
		pprcPanel.add(centerOfPPRCPanel, BorderLayout.CENTER);			       
		pprcPanel.validate();
	}


	/**
	 * Returns true without consulting the checkboxes when hiliteFlag is set and the volume is
	 * highlighted either way. Otherwise Any passes a volume if any checked box's condition holds,
	 * and All applies the rule in the comment below. With neither checked the result is false.
	 * Filter On is not consulted here. State argument 0 selects the source side and 1 the target
	 * side.
	 */
	public boolean filterVolumeInDisplay(rsClientVolume volume,
										 boolean hiliteFlag) {
		boolean inDisplay = false;
		if (!(	(volume.hiLite || volume.bothHiLite) && hiliteFlag)) {

			wbCsTierOneVolumeStates states = volume.getAllStates();
			if (filterCBs[ANY].getState()) {
				// Copy Pending counts only when Extended Distance is not also set. Example: a
				// source volume that is both copy pending and extended distance matches the source
				// Extended box but not the source Copy Pending box.
				if ((filterCBs[PPRC_SOURCE_FULL_DUPLEX ].getState() && states.isPPRCFullDuplex(0)) || 
					(filterCBs[PPRC_SOURCE_SUSPEND ].getState() && states.isPPRCSuspended(0)) ||
					(filterCBs[PPRC_SOUCRCE_EXTENDED_DISTANCE ].getState() && states.isPPRCExtendedDistance(0)) ||
					(filterCBs[PPRC_SOURCE_COPY_PENDING ].getState() && states.isPPRCCopyPending(0) && !states.isPPRCExtendedDistance(0)) ||
					(filterCBs[PPRC_TARGET_FULL_DUPLEX ].getState() && states.isPPRCFullDuplex(1)) || 
					(filterCBs[PPRC_TARGET_SUSPEND ].getState() && states.isPPRCSuspended(1)) ||
					(filterCBs[PPRC_TAGRET_EXTENDED_DISTANCE ].getState() && states.isPPRCExtendedDistance(1)) ||
					(filterCBs[PPRC_TARGET_COPY_PENDING ].getState() && states.isPPRCCopyPending(1) && !states.isPPRCExtendedDistance(1)) ||
					(filterCBs[FC_SOURCE].getState() && states.isFlashCopySource()) ||
					(filterCBs[FC_TARGET].getState() && states.isFlashCopyTarget()) ||
					(filterCBs[PPRC_NONE].getState() && !states.isPPRC()) ||
					(filterCBs[FC_NONE].getState() && !states.isFlashCopy()) || 
					(filterCBs[SESSION_IDS].getState() && getSessionID() == (states.getVolSessionIds()&0x000000FF))
					) {
					inDisplay= true;
				}

			} else if (filterCBs[ALL].getState()) {
				// Each term compares a checkbox state with a volume state using ==, so unchecked
				// boxes also constrain the result. Example: with only FC_SOURCE checked, a volume
				// that is also a FlashCopy target fails the FC_TARGET term. The session box is the
				// exception: unchecked, it lets every session ID through.
				if (		(filterCBs[PPRC_SOURCE_FULL_DUPLEX ].getState() == states.isPPRCFullDuplex(0)) && 
							(filterCBs[PPRC_SOURCE_SUSPEND ].getState() == states.isPPRCSuspended(0)) &&
							(filterCBs[PPRC_SOUCRCE_EXTENDED_DISTANCE ].getState() == states.isPPRCExtendedDistance(0)) &&
							(filterCBs[PPRC_SOURCE_COPY_PENDING ].getState() == (states.isPPRCCopyPending(0) && ! states.isPPRCExtendedDistance(0))) &&
							(filterCBs[PPRC_TARGET_FULL_DUPLEX ].getState() == states.isPPRCFullDuplex(1)) && 
							(filterCBs[PPRC_TARGET_SUSPEND ].getState() == states.isPPRCSuspended(1)) &&
							(filterCBs[PPRC_TAGRET_EXTENDED_DISTANCE ].getState() == states.isPPRCExtendedDistance(1)) &&
							(filterCBs[PPRC_TARGET_COPY_PENDING ].getState() == (states.isPPRCCopyPending(1) && ! states.isPPRCExtendedDistance(1))) &&
							(filterCBs[FC_SOURCE].getState() == states.isFlashCopySource()) &&
							(filterCBs[FC_TARGET].getState() == states.isFlashCopyTarget()) &&						
							(filterCBs[PPRC_NONE].getState() == ( ! states.isPPRC())) && 
							(filterCBs[FC_NONE].getState() == ( ! states.isFlashCopy())) &&
							(!filterCBs[SESSION_IDS].getState() || getSessionID() == (states.getVolSessionIds()&0x000000FF))
							) {
					inDisplay= true;
				}
				
			}//else inDisplay is false since both ANY and ALL are false
		} else
				inDisplay = true;
		return inDisplay;
		
	}

	/**
	 * Index 0 is the placeholder and -1 means no selection; both give 0. Any other entry is parsed
	 * as the decimal text that loadFilterMenu wrote.
	 */
	private int getSessionID() {
		int item = sessionMenu.getSelectedIndex();
		if (item <= 0) return 0;
		return Integer.parseInt(sessionMenu.getItem(item));
	}

	/**
	 * Only Filter On and the session box register this listener, so toggling Any or All does not
	 * reach it. After either handled box changes, the main panel's refreshFilterWindow is called.
	 */
	public void itemStateChanged(ItemEvent e)
	{
		ItemSelectable cb = e.getItemSelectable();
		if (cb.equals(filterCBs[FILTER_ON])) {
			if (filterCBs[FILTER_ON].getState()) {
				enableAllCheckBoxes();
				defaultButton.setEnabled(true);
				// When the filter is turned back on, the session menu is enabled only if the
				// session box was left checked.
				if (filterCBs[SESSION_IDS].getState())
					sessionMenu.setEnabled(true);
			} else {
				disableAllCheckBoxes();
				defaultButton.setEnabled(false);
				sessionMenu.setEnabled(false);
			}

		} else if (cb.equals(filterCBs[SESSION_IDS])) {
			if (filterCBs[SESSION_IDS].getState()) {
				sessionMenu.setEnabled(true);
			} else {
				sessionMenu.setEnabled(false);
			}

		} 
		myMainPanel.refreshFilterWindow();
	}


	/**
	 * Action commands are matched against the strings stored in the AC fields; events from sources
	 * that are not AWT Buttons are ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		String actionCommand;
		int b;
		if (e.getSource() instanceof Button) {
			actionCommand = ((Button)e.getSource()).getActionCommand();
			if (actionCommand == cancelButtonAC) {
				// Restores every box to the last committed state, then reapplies the enabled state
				// that matches the restored Filter On box.
				for (b=0; b<NUM_FILTER_STATES; b++)
					filterCBs[b].setState(backUpCBDataForCancelButton[b]);
				if (filterCBs[FILTER_ON].getState()) 
					enableAllCheckBoxes();
				else
					disableAllCheckBoxes();
				// The overridden setVisible re-enables the applet before the window is hidden and
				// disposed.
				setVisible(false);
				dispose();
			} else if (actionCommand == okButtonAC) {
				// The boxes are saved before the main panel is told, so a later Cancel returns to
				// what was just applied. The saved array itself is passed, not a new one.
				for (b=0; b<NUM_FILTER_STATES; b++) {
					backUpCBDataForCancelButton[b] = filterCBs[b].getState();
				}
				// The wait cursor covers only the main panel's handling and is reset once that
				// call returns; the window stays open.
				setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				myMainPanel.handleFilterWindowOk(backUpCBDataForCancelButton);
				setCursor(Cursor.getDefaultCursor());
			}
			else if (actionCommand == defaultButtonAC) {
			// Resets to Any matching with every criterion cleared, and leaves Filter On as it is.
			// Programmatic setState raises no ItemEvent, so this reset does not go through
			// itemStateChanged and does not trigger a refresh.
			for (b=0; b<NUM_FILTER_STATES; b++) 
				if (b==ANY)	filterCBs[b].setState(true);
				else if (b == FILTER_ON) continue;//Do nothing
					 else filterCBs[b].setState(false);
			}
		}
	}

	/**
	 * Includes index 0, Filter On, which is already enabled; sessionMenu's enabled state is
	 * handled by the callers, not here.
	 */
	private void enableAllCheckBoxes() {
		for (int b=0; b < NUM_FILTER_STATES; b++) 
		    	filterCBs[b].setEnabled(true);
		
	}

	/**
	 * Filter On is skipped so the user can still turn the filter back on.
	 */
	private void disableAllCheckBoxes() {
		for (int b=0; b < NUM_FILTER_STATES; b++) 
			if (b!=FILTER_ON)
		    	filterCBs[b].setEnabled(false);	
	}

	/////////////////////////////////////////////////////
	//                  POPUP METHODS                  //
	/////////////////////////////////////////////////////
	public void showWindow()
	{
   		// Disables the applet while the popup is up; setVisible(false) enables it again.
   		myPprcApplet.setEnabled(false);
   		setLocation(FILTER_WINDOW_XPOS, FILTER_WINDOW_YPOS);
		show();
	}
	public void setVisible(boolean visFlag)
	{
   		// Any hide, including the one in the Cancel path, enables the applet again before the
   		// superclass hides the window.
   		if (!visFlag) myPprcApplet.setEnabled(true);
		super.setVisible(visFlag);
	}
}
