/*
 * Builds an eight-row editor that pairs a master logical control unit with a subordinate one on
 * each row, and writes the finished pairs back to the task wizard object. The constructor fills
 * the shared master and subordinate choice controls from the wizard object, the parent physical
 * control unit and the applet's control-unit table, then restores earlier picks. itemStateChanged
 * keeps rows filled in order: a row's subordinate opens after its master, the next master opens
 * after a subordinate pick, and resetting a row clears every later row. selectedSubordinates and
 * numOfSelected track the picks so removeSelected can rebuild later subordinate lists without
 * units already chosen. setPathAssociations checks the rows and stores the result.
 */
package renroZo;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.ItemSelectable;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

class wbCsTaskWizardSelectMasterAsyncPPRCSubPanel extends  Panel implements ItemListener
{
    private int selectionType;

    private final int TOP_GAP = 30;
    private final int BOTTOM_GAP = 10;
    private final int X_GAP = 5;
    private final int H_GAP = 2;
    private final int V_GAP = 2;

    private final Color bgColor = rsAppletCommon.windowBgColor;
    private final Color txtColor = rsAppletCommon.txtColor;
    private final Font headerFont = rsAppletCommon.plain14Font;
    private final Font checkboxFont = rsAppletCommon.plain10Font;

    private int panelWidth = 400;

    /**
     * Count of rows with both a real master and a real subordinate; setPathAssociations resets and
     * recomputes it on each call and sizes its output arrays by it.
     */
    private int CURRENT_PATH_ASSOCIATIONS = 0;

    /**
     * Set once in the constructor from checkboxHeight and the platform; getPreferredSize adds the
     * top and bottom gaps to it.
     */
    private int associationsPanelHeight;
    private int checkboxHeight;
    /**
     * Prompt strings sit at index 0 of each choice, so select(0) returns a row to its prompt; both
     * are also put in the LSS tables, mapped to themselves.
     */
    private String selectMaster = "Select Master Association";
    private String selectSubordinate = "Select Subordinate Association";

    private rsEchedBorderedPanel  associationsPanel = null;

    /**
     * The eight row controls come from the wizard object and are shared with it, so items and
     * listeners added here act on the wizard's own controls.
     */
    private rsFocusChoice[] masters = null;
    private rsFocusChoice[] subordinates = null;


    private rsBaseCheckbox taskOptionCBs[];

    private rsTaskWizardObject taskWizardObj = null;
    private rsClientLogicalControlUnit clcu = null;
    private rsPprcApplet pprcApplet = null;

    /**
     * Map each display address to its rsClientLogicalControlUnit so setPathAssociations can read
     * SSIDs and serial numbers; keys of masterLSSList are also kept out of the subordinate lists.
     */
    private Hashtable masterLSSList, subordinateLSSList;
    /**
     * Subordinate picks in row order, with "undefined" in unused slots; only the first
     * numOfSelected entries are used when filtering subordinate lists.
     */
    private String selectedSubordinates[] = new String[8];

    private int numOfSelected = 0;


    public wbCsTaskWizardSelectMasterAsyncPPRCSubPanel(int hgt, rsTaskWizardObject obj, rsClientLogicalControlUnit dsObj, rsPprcApplet app)
    {
        super();

        checkboxHeight = hgt;
        taskWizardObj = obj;
        clcu = dsObj;
        pprcApplet = app;

        taskOptionCBs = taskWizardObj.taskOptionCBs;

        // Restores earlier subordinate picks and counts those that are not "undefined"; with
        // stored picks A, B, undefined the count becomes 2 and slots 2 to 7 are reset to
        // "undefined".
        String[] subLcuArray = taskWizardObj.getSubordinateLcu();
        for(int i=0; i<subLcuArray.length; i++)
        {
            selectedSubordinates[i] = subLcuArray[i];
            if(!selectedSubordinates[i].equals("undefined"))
                numOfSelected++;
        }

        for(int i=numOfSelected; i<8; i++)
            selectedSubordinates[i] = "undefined";

        associationsPanel = new rsEchedBorderedPanel("Master/Subordinate Path Associations", checkboxFont,txtColor, bgColor);

        masterLSSList = taskWizardObj.getMasterLSSList();
        subordinateLSSList = taskWizardObj.getSubordinateLSSList();

        associationsPanel.setLayout(new GridLayout(9,1, H_GAP, V_GAP));

        int i;

        Panel pTitles = new Panel(new GridLayout(1,2, 3, V_GAP));
        pTitles.add(new Label("Master"));
        pTitles.add(new Label("Subordinate"));

        Panel panel2[] = new Panel[8];  // one panel per association row, holding master and subordinate choices

        masters = taskWizardObj.getMasterFocus();
        subordinates = taskWizardObj.getSubordinateFocus();

        // Subordinate rows below numOfSelected keep their items, while every master row and each
        // later subordinate row is emptied before refilling.
        removeAllFromSubordinates(numOfSelected);
        removeAllFromMaster();

        for(i=0; i<8; i++)
        {
            panel2[i] = new Panel(new GridLayout(1,2));

            masters[i].addItemListener(this);
            subordinates[i].addItemListener(this);
        }

        // The prompt is added first so it sits at index 0 in every refilled row.
        addMasterItem(selectMaster);
        addSubordinateItem(selectSubordinate, numOfSelected);

        masterLSSList.put(selectMaster, selectMaster);
        subordinateLSSList.put(selectSubordinate, selectSubordinate);

        addItemsToMaster(clcu.getParentPcu());
        // Subordinate candidates leave out master addresses and any control unit that shares its
        // first colon-separated token with a recorded pick.
        addItemsToSubordinate(app.lControlUnits, numOfSelected, true);

        String[] masterLcuArray = taskWizardObj.getMasterLcu();
        // When earlier master picks exist, each stored row gets its master and subordinate
        // reselected and enabled, and the master of the row after the last stored subordinate is
        // opened; with three stored subordinates, masters[3] is enabled.
        if(masterLcuArray.length >0)
        {
            for(i=0; i<masterLcuArray.length; i++)
            {
                masters[i].select(masterLcuArray[i]);
                masters[i].setEnabled(true);
            }

            for(i=0; i<subLcuArray.length; i++)
                subordinates[i].select(subLcuArray[i]);

            for(i=0; i<subLcuArray.length; i++)
                subordinates[i].setEnabled(true);
            if( i < 7 )
                masters[i].setEnabled(true);
        }

        // On MS Windows the controls are added as rsChoice, elsewhere as rsList, so each platform
        // gets its own component form.
        for(i=0; i<8; i++)
        {
            if( pprcApplet.onMSWindows() ) {
                panel2[i].add((rsChoice)masters[i]);
                panel2[i].add((rsChoice)subordinates[i]);
            } else {
                panel2[i].add((rsList)masters[i]);
                panel2[i].add((rsList)subordinates[i]);
            }
        }

        associationsPanel.add(pTitles);

        for (i=0; i<8; i++)
            associationsPanel.add(panel2[i]);

        // List controls need about twice the row height, so the non-Windows layout doubles the
        // grid height and widens the panel; with checkboxHeight 20, Windows gives (20+2)*9+20+10 =
        // 228 high and 390 wide, otherwise 426 high and 660 wide.
        if( pprcApplet.onMSWindows() ) {
            associationsPanelHeight = (checkboxHeight + V_GAP) * 9 + 20 + BOTTOM_GAP;
            panelWidth -= BOTTOM_GAP;
        } else {
            associationsPanelHeight = (checkboxHeight + V_GAP) * 9 * 2 + 20 + BOTTOM_GAP;
            panelWidth += 270;
            panelWidth -= BOTTOM_GAP;
        }
        associationsPanel.setSize(panelWidth, associationsPanelHeight);

        setBackground(bgColor);

        setLayout(new BorderLayout());
          add(associationsPanel, "Center");
    }

    private void addMasterItem(String item)
    {
        for(int i=0; i<8; i++)
            masters[i].addItem(item);
    }

    private void addSubordinateItem(String item, int startNum)
    {
        for(int i=startNum; i<8; i++)
            subordinates[i].addItem(item);
    }


    public Insets getInsets()
    {
        return new Insets(TOP_GAP, X_GAP, BOTTOM_GAP, X_GAP);
    }

    public Dimension getPreferredSize()
    {
        // With the Windows example above this is 30+228+10 = 268 high.
        return new Dimension(panelWidth, TOP_GAP + associationsPanelHeight + BOTTOM_GAP);
    }

    public void paint(Graphics g)
    {
        g.setColor(txtColor);
        g.setFont(headerFont);
        FontMetrics fontMetrics = getFontMetrics(headerFont);

        String str = "Select Path Associations";
        // Centers the title over panelWidth and puts its baseline inside the top gap; with a font
        // height of 16 the baseline is (30-16)/2+16 = 23.
        g.drawString(str, (panelWidth - fontMetrics.stringWidth(str))/2, (TOP_GAP - fontMetrics.getHeight())/2+fontMetrics.getHeight());
    }

    /**
     * Finds the row of the changed control by comparing identity against both arrays, then applies
     * the master or subordinate rules for that row.
     */
    public void itemStateChanged(ItemEvent event)
    {
        ItemSelectable selectedItem = event.getItemSelectable();

        rsFocusChoice item =  (rsFocusChoice)selectedItem;

        String tmpStr = item.getSelectedItem();

        for(int i=0; i<8; i++)
        {
            if(selectedItem == masters[i])
            {
                // Returning a master to its prompt resets and disables this row's subordinate and
                // every later row, so no pair can follow an empty row.
                if(tmpStr.equals(selectMaster))
                {
                    for(int j=i; j<8; j++)
                    {
                        subordinates[j].setEnabled(false);
                        subordinates[j].select(0);

                        if(j != i)
                        {
                            masters[j].setEnabled(false);
                            masters[j].select(0);
                        }
                    }
                    return;
                }
                else
                    subordinates[i].setEnabled(true);
            }
            else if (selectedItem == subordinates[i])
            {
                // Returning a subordinate to its prompt drops recorded picks from this row on
                // (numOfSelected 5 and i 2 leaves entries 0 and 1), then rebuilds the later
                // subordinate lists so freed control units appear again.
                if(tmpStr.equals(selectSubordinate))
                {
                    int selected = i;

                    while(selected < numOfSelected)
                    {
                        selectedSubordinates[numOfSelected-1] = "undefined";
                        numOfSelected--;
                    }

                    i = selected;
                    removeSelected(i+1);

                    for(int j=i; j<8; j++)
                    {
                        subordinates[j].select(0);
                        if(j != i)
                        {
                            masters[j].setEnabled(false);
                            masters[j].select(0);
                            subordinates[j].setEnabled(false);
                        }
                    }

                    return;
                }


                // A real pick in rows 0 to 6 is recorded, later lists are rebuilt without it, and
                // the next row's master is opened.
                if (i < 7 && !tmpStr.equals(selectSubordinate))
                {
                    // if a selection from the middle gets changed, then all the rest get put to default

                    if(!selectedSubordinates[i].equals("undefined"))
                    {
                        // Changing an already recorded pick truncates the list to this row with
                        // the new value. With numOfSelected 4 and i 1, the loop keeps entries 0
                        // and 1, marks 2 and 3 "undefined" and ends at 1; the increment makes it 2.
                        // Only indices below numOfSelected are written.
                        int selected = i;
                        
                        while(selected < numOfSelected)
                        {
                            selectedSubordinates[numOfSelected-1] = "undefined";
                            selectedSubordinates[selected] = tmpStr;

                            numOfSelected--;
                        }

                        numOfSelected++;

                        for(int j=i+1; j<8; j++)
                        {
                            subordinates[j].select(0);
                            if(j != i)
                            {
                                masters[j].setEnabled(false);
                                masters[j].select(0);
                                subordinates[j].setEnabled(false);
                            }
                        }

                        removeSelected(i+1);
                    }
                    else
                    {
                        // A first pick for this row is appended at position numOfSelected.
                        selectedSubordinates[numOfSelected++] = tmpStr;

                        removeSelected(i+1);
                    }

                    masters[i+1].setEnabled(true);
                }
            }
        }
    }

    /**
     * Rebuilds subordinate rows from startNum on: empties them, puts the prompt back at index 0,
     * then adds candidates filtered against the current picks.
     */
    private void removeSelected(int startNum)
    {
        removeAllFromSubordinates(startNum);

        subordinateLSSList.remove(selectSubordinate);
        addSubordinateItem(selectSubordinate, startNum);
        subordinateLSSList.put(selectSubordinate, selectSubordinate);

        addItemsToSubordinate(pprcApplet.lControlUnits, startNum, true);
    }

    private void removeAllFromSubordinates(int startNum)
    {
        for(int j=startNum; j<8; j++)
            subordinates[j].removeAll();
    }

    private void removeAllFromMaster()
    {
        for(int j=0; j<8; j++)
            masters[j].removeAll();
    }

    /**
     * Collects candidate addresses from lcuTypeList in sorted order, records each in
     * subordinateLSSList, and appends them to rows startNum through 7. With searchList false every
     * non-master entry is taken and startNum becomes 0, so all eight rows receive them.
     */
    private void addItemsToSubordinate(Hashtable lcuTypeList, int startNum, boolean searchList )
    {
        Enumeration keys;

        keys = lcuTypeList.keys();
        Vector v= new Vector();
        String element;

        boolean add = true;

        while(keys.hasMoreElements())
        {
            element =(String) keys.nextElement();
            if(!masterLSSList.containsKey(element))
            {
                if(searchList)  // skip LCUs whose first address token matches an already selected subordinate
                {
                    add = true;

                    // Example: with a recorded pick "A:1", the candidate "A:2" shares the first
                    // token "A" and is skipped.
                    String str = element;
                    StringTokenizer st = new StringTokenizer(str, ":" );

                    String st1 = st.nextToken();
                    String st2;

                    for(int i=0; i<numOfSelected; i++)
                    {
                        str = selectedSubordinates[i];
                        st = new StringTokenizer(str, ":" );

                        st2 = st.nextToken();

                        if(st1.equals(st2))
                            add = false;
                    }
                    if(add)
                    {
                        addToVector (v, element);
                        subordinateLSSList.put(element, (rsClientLogicalControlUnit)lcuTypeList.get(element));
                    }
                }
                else
                {
                    startNum = 0;
                    addToVector (v, element);
                    subordinateLSSList.put(element, (rsClientLogicalControlUnit)lcuTypeList.get(element));
                }
            }
        }

        addAllSubElements(v, startNum);
    }

    /**
     * Keeps v in ascending String.compareTo order by inserting before the first larger element;
     * adding "c" to [b, d] stops at d and gives [b, c, d], and a value equal to existing ones goes
     * after them.
     */
    private void addToVector(Vector v, String newElement)
    {
        boolean added=false;
        int i, len = v.size();
        String tmp;

        for (i=0; i<len; i++)
        {
            tmp = (String) v.elementAt(i);
            if (tmp.compareTo(newElement) > 0)
            {
                v.insertElementAt(newElement, i);
                added = true;
                break;
            }
        }

        if (!added)
           v.addElement(newElement);
    }

    private void addAllSubElements(Vector v, int startNum)
    {
        for (int i=0; i<v.size(); i++)
            addSubordinateItem((String)v.elementAt(i), startNum);
    }

    /**
     * Every non-null LCU of the parent physical control unit becomes an item in all eight master
     * rows and is keyed by its display address.
     */
    private void addItemsToMaster(rsClientPhysicalControlUnit pcu)
    {
        Vector v = pcu.getClientLogicalControlUnits();

        for(int i=0; i<v.size(); i++)
        {
            if( v.elementAt(i) != null )
            {
                String lcuDisplayAddress = ((rsClientLogicalControlUnit)v.elementAt(i)).getLcuDisplayAddress();
                addMasterItem(lcuDisplayAddress);

                masterLSSList.put(lcuDisplayAddress, (rsClientLogicalControlUnit)v.elementAt(i));
            }
        }
    }

    /**
     * Returns false if any row has exactly one side left at its prompt, where a null selection
     * counts as the prompt. Rows with both sides real are counted, and the first count rows are
     * read into SSID, serial-number and address arrays that are stored on the wizard object.
     * Example: rows 0 and 1 complete and the rest at their prompts give a count of 2 and arrays of
     * length 2.
     */
    public boolean setPathAssociations()
    {
        int i;

        CURRENT_PATH_ASSOCIATIONS = 0;

        for(i=0; i<8; i++)
        {
            if(masters[i].getSelectedItem() == null && subordinates[i].getSelectedItem() != null)
            {
                if (!subordinates[i].getSelectedItem().equals(selectSubordinate))
                    return false;
            }
            else if (masters[i].getSelectedItem() != null && subordinates[i].getSelectedItem() == null)
            {
                if (!masters[i].getSelectedItem().equals(selectMaster))
                    return false;
            }
            else if(!(masters[i].getSelectedItem() == null && subordinates[i].getSelectedItem() == null))
            {

                if( masters[i].getSelectedItem().equals(selectMaster) &&
                 !subordinates[i].getSelectedItem().equals(selectSubordinate))
                    return false;

                else if( !masters[i].getSelectedItem().equals(selectMaster) &&
                 subordinates[i].getSelectedItem().equals(selectSubordinate))
                    return false;

                else if ( !masters[i].getSelectedItem().equals(selectMaster) &&
                 !subordinates[i].getSelectedItem().equals(selectSubordinate))
                    CURRENT_PATH_ASSOCIATIONS ++;
            }
        }

        rsClientLogicalControlUnit p;


        // The master serial number comes from the parent of the LCU passed to the constructor, not
        // from each chosen master.
        String masterCU = clcu.getParentPcu().getSerialNumber();

        int masterSsid[] = new int[CURRENT_PATH_ASSOCIATIONS];
        int subordinateSsid[] = new int[CURRENT_PATH_ASSOCIATIONS];

        String subordinateCUSeqNums[] = new String[CURRENT_PATH_ASSOCIATIONS];

        String masterLcuArray[] = new String[CURRENT_PATH_ASSOCIATIONS];
        String subordinateLcuArray[] = new String[CURRENT_PATH_ASSOCIATIONS];

        String m, s;

        for(i=0; i<CURRENT_PATH_ASSOCIATIONS; i++)
        {
            m = masters[i].getSelectedItem();
            p = (rsClientLogicalControlUnit)(masterLSSList.get(m));
            masterSsid[i] = p.getSSID();
            masterLcuArray[i] = m;

            s = subordinates[i].getSelectedItem();
            subordinateLcuArray[i] = s;

            p = (rsClientLogicalControlUnit)(subordinateLSSList.get(s));
            subordinateSsid[i] = p.getSSID();
            // Each subordinate's serial number comes from its own parent physical control unit, so
            // pairs may span control units.
            subordinateCUSeqNums[i] = ((rsClientLogicalControlUnit)(subordinateLSSList.get(s))).getParentPcu().getSerialNumber();
        }

        taskWizardObj.setMasterCUSequenceNumber(masterCU);
        taskWizardObj.setSubordinateCount(CURRENT_PATH_ASSOCIATIONS);
        taskWizardObj.setMasterSSID(masterSsid);
        taskWizardObj.setSubordinateSSID(subordinateSsid);
        taskWizardObj.setSubordinateCUSequenceNumber(subordinateCUSeqNums);
        taskWizardObj.setMasterLcu(masterLcuArray);
        taskWizardObj.setSubordinateLcu(subordinateLcuArray);

        return true;
    }
}
