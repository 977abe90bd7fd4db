/*
 * An AWT Choice that reacts to its own selections and forwards them to a container found by a
 * fixed number of getParent steps, with the path and the call both chosen by iChoiceListType and,
 * for bus choices, by iChoiceID. Each list type therefore works only when the choice sits at that
 * exact depth under an rsConfigHost, or under an rsItemPanel for SCSI ids.
 */
package torrivo.panels;

import java.awt.AWTEvent;
import java.awt.Choice;
import java.awt.Panel;
import java.awt.event.ItemEvent;
import java.util.Vector;

import torrivo.tools.rs3dPanel;

class rsCHP_Choice extends Choice
{
  int  iChoiceListType;
  int  iChoiceID = -1;
  String       theStr;
  String stringNone = null;

  /**
   * Because super.processItemEvent is not called, ItemListeners added to this choice are not
   * notified; list types other than 0 to 4 do nothing.
   */
  public void processItemEvent (ItemEvent itemevent)
  {
    Object		pPanelSysConfigurator = null;
    Object		parent = null;
    rsConfigHost	panelConfigurator = null;
    theStr = getSelectedItem();
    int ind = getSelectedIndex();
    switch( iChoiceListType )
    {
	case 0:	  // Port Choice.
		panelConfigurator = (rsConfigHost)(((Panel)getParent()).getParent());
		panelConfigurator.portChoiceSelected(0, theStr);
		break;
	case 1:	  // Port Choice.
		panelConfigurator = (rsConfigHost)(((Panel)getParent()).getParent());
		panelConfigurator.portChoiceSelected(1, theStr);
		break;
	case 2:	  // Bus Choice.
		if( iChoiceID == 0 ) // Host.
		{
		  panelConfigurator = (rsConfigHost)(((Panel)getParent()).getParent());
		  panelConfigurator.selectBusConf(theStr);
		}
		else	if( iChoiceID == 1 ) // System.
		{
		  panelConfigurator = (rsConfigHost)(((Panel)((rs3dPanel)getParent()).getParent()).getParent());
		  panelConfigurator.selectBusConf(theStr);
		}
		break;
	case 3:	  // Scsi Id choice.
		rsItem	pItem = (rsItem)getParent();
		rsItemPanel	pParent = (rsItemPanel)(pItem.getParent());
		// The selected text must be a decimal number, or Integer.parseInt throws
		// NumberFormatException.
		int	iNewScsiId = Integer.parseInt(theStr);
		pParent.ScsiId_clicked(pItem, iNewScsiId);
		break;
	case 4:
		rsConfigHost parentConfigurator;
		parentConfigurator = (rsConfigHost)(((Panel)((rsFCpanel)(((rs3dPanel)getParent()).getParent())).
			getParent()).getParent());
		parentConfigurator.selectProtocol();
		break;
    }
  }

  public void setPortChoiceValues( Vector vector )
  {
    removeAll();
    // For id 1 the none entry goes first, so ports start at index 1.
    if( iChoiceID == 1 )
      add( stringNone );
    for( int i=0; i<vector.size(); i++ )
	  {
	    String port = vector.elementAt( i ).toString();
	    add( port);
	  }
  }

  public rsCHP_Choice (int iChoiceListType, int iChoiceID)
  {
    // Enables item events so processItemEvent runs even with no listener registered.
    enableEvents(AWTEvent.ITEM_EVENT_MASK);
    this.iChoiceID = iChoiceID;
    this.iChoiceListType = iChoiceListType;
  }

  public rsCHP_Choice (int iChoiceListType, int iChoiceID, String stringNone)
  {
    enableEvents(AWTEvent.ITEM_EVENT_MASK);
    this.iChoiceID = iChoiceID;
    this.iChoiceListType = iChoiceListType;
    this.stringNone = stringNone;
    add( stringNone );
  }

  public rsCHP_Choice (int iChoiceListType, int iChoiceID, Vector vector)
  {
    enableEvents(AWTEvent.ITEM_EVENT_MASK);
    this.iChoiceID = iChoiceID;
    this.iChoiceListType = iChoiceListType;
    String valToInsert;
    for( int i=0; i<vector.size(); i++ )
	{
	    valToInsert = vector.elementAt( i ).toString();
	    addItem( valToInsert);
	}
  }
}
