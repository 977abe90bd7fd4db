package torrivo.panels;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import torrivo.tools.rsVertLayout;

/**
 *-----------------------------------------------------------------------------
 * The rsItemPanel class is a customized panel that contains an arbitrary 
 * number of rsItem lines vertically.  Each line contains a text string 
 * describing a member of a group (such as an Extent).  Some of these groups
 * have an additional optional popup menu sub-component (such as the SCSI-ID 
 * popup menu for Volumes).  If so, then the popup is inserted after the Item.
 * This arrangement helps achieve alignment for the associated pulldown menus
 * and keep them aligned with their associated lines quickly.
 *
 * Implements MouseListener for selecting or deselecting items.
 *-----------------------------------------------------------------------------
 */

      class rsItemPanel extends rsPanelExt implements MouseListener
      {
        /**
         * Holds no reference in this class; every list operation goes through itemVec.
         */
        private Vector  tempItemVec = null;
private int      iEntryCnt     = 0;
        public  int  iEntryWidth;
        public  int  iEntryHeight;
private int      oldEntry = 0;
private int      iPanelWidth;
private int      iPanelHeight;

private int      itemListType  = -1;
private int      newItem       =  0;
/**
 * Index of the last pressed item, or -1 before any press. It is not reset by clearAll, removeItem
 * or initSetup, so it can point past the end of itemVec.
 */
private int      curSelect     = -1;
private rsItem   curItem;
private int      distFromScrollTop = 0;
private int      spaceFront    = 0;     // blank space kept in front of the list after a move
private int      spaceBack     = 0;     // blank space kept behind the list after a move
public  int      iChoiceHeight;
public  int      iChoiceWidth;
private int      newHeight     = 0;

/**
 * Mirrors the child components in display order. Every add or remove of children must keep this
 * Vector in the same order, because mousePressed and ScsiId_clicked map between the two by index.
 */
private Vector    itemVec      = new Vector();
private rsItem    whiteSpace   = null;
private rsConfigHost grandParent;

public  boolean  bAS400;
public  Vector   idVec         = null;
public  Vector   idVecUnrel    = null;
public  Vector   idVecHost     = null;
public  Vector   idVecVol      = null;

/**
 *-----------------------------------------------------------------------------
 * The constructor for the rsItemPanel
 *-----------------------------------------------------------------------------
 */

public  rsItemPanel(final rsConfigHost _grandParent, final int _itemListType,
                                           final int _iPanelHeight)
{
  super();
  grandParent  = _grandParent;
  itemListType = _itemListType;        // group type being managed by this object
  iEntryHeight = grandParent.iEntryHeight;  // line height
  iEntryWidth  = grandParent.iEntryWidth;

  iChoiceHeight = grandParent.iChoiceHeight; // for ScsiId choice
  iChoiceWidth  = grandParent.iChoiceWidth;

  iPanelWidth   = iEntryWidth;
  iPanelHeight  = _iPanelHeight;

  idVec       = grandParent.idVec;        // id manager's Vector
  idVecUnrel  = grandParent.idVecUnrel;   // Ranks  w/o relationship
  idVecHost   = grandParent.idVecHost;    // HostsInfo obj
  idVecVol    = grandParent.idVecVol;     // Volumes w/o relationship

  setSize(iPanelWidth, iPanelHeight);

  setLayout(new rsVertLayout());

  setBackground(rsConfigHost.list_bg_color);
}

/**
 *--------------------------------------------------------------------------
 * Mouse listener for the rsItemPanel
 *--------------------------------------------------------------------------
 */

           synchronized public void
mouseExited(MouseEvent e)
{
}


           synchronized public void
mouseEntered(MouseEvent e)
{
}


           synchronized public void
mouseReleased(MouseEvent e)
{
}


           synchronized public void
mouseClicked(MouseEvent e)
{
}


           synchronized public void
mousePressed(MouseEvent e)
{
  int  i;
  // Only rsItem children register this panel as their listener, so the event source is always an
  // rsItem.
  curItem = (rsItem) e.getComponent();

  i = itemVec.indexOf(curItem);

  // Clears the highlight of the previous selection unless it is the same item again. The size
  // check guards against an index left stale by removals.
  if ( (i != curSelect) && (curSelect != -1)
      && (curSelect < itemVec.size() ) )
  {
    Component  oldItem = (rsItem) itemVec.elementAt(curSelect);
    oldItem.setBackground(rsConfigHost.list_bg_color);
    oldItem.setForeground(rsConfigHost.txt_color);
    oldItem.repaint();
  }

  // The background colour is the selection flag. A press on an unhighlighted item selects it, and
  // a second press on the same item deselects it.
  if (curItem.getBackground() == rsConfigHost.list_bg_color)
  {
    curItem.setBackground(SystemColor.textHighlight);
    curItem.setForeground(SystemColor.textHighlightText);
    curItem.repaint();
    grandParent.setAddRmButtons(this, true);
  }

  else
  {
    curItem.setBackground(rsConfigHost.list_bg_color);
    curItem.setForeground(rsConfigHost.txt_color);
    curItem.repaint();
    grandParent.setAddRmButtons(this, false);
  }

  // Recorded even when the press deselected the item, so getSelectedIndex still reports it
  // afterwards.
  curSelect = i;
}

/**
 *-----------------------------------------------------------------------------
 * Get size of the panel
 *-----------------------------------------------------------------------------
 */

           public Dimension
getPreferredSize()
{
  int  dynHeight    = 0;

  if ( (itemVec != null) && !(itemVec.isEmpty()) )
  {
    // The height grows with the item count but never drops below the fixed panel height. For
    // example, 12 items of 20 pixels give 240 pixels, which exceeds a 200 pixel panel.
    dynHeight = Math.max(iPanelHeight, (iEntryHeight * itemVec.size()) );

    if (itemListType == 2)
    {
      // Only type 2 lists use spaceFront and spaceBack. They reserve the gap that ScsiId_clicked
      // leaves so the moved item keeps its on-screen position.
      dynHeight += spaceFront + spaceBack;
    }
  }

  return new Dimension(iPanelWidth, Math.max(iPanelHeight, dynHeight) );
}

/**
 *-----------------------------------------------------------------------------
 * Paint the panel's background
 *-----------------------------------------------------------------------------
 */

          public void
paint(Graphics g)
{
  g.setColor(getBackground());
  // Fills the full preferred height, which can exceed the visible area, so the entire scrollable
  // area gets the list background.
  g.fillRect(0, 0, iPanelWidth, getPreferredSize().height );
}


/**
 *-----------------------------------------------------------------------------
 * Update the panel's visual fields
 *-----------------------------------------------------------------------------
 */

          public void
update(Graphics g)
{
  paint(g);
}

/**
 *-----------------------------------------------------------------------------
 * How many items are in the active list?
 *-----------------------------------------------------------------------------
 */

          public int
iCount()
{
  return itemVec.size();
}

/**
 *-----------------------------------------------------------------------------
 * Perform some initialization.
 *-----------------------------------------------------------------------------
 */

          public void
initSetup(final boolean _bAS400)
{
  // Children and itemVec are cleared together so their indexes stay aligned. The padding from an
  // earlier move is dropped as well.
  removeAll();
  itemVec.removeAllElements();
  bAS400     = _bAS400;
  spaceFront = 0;
  spaceBack  = 0;

  grandParent.reset_sliders();
}

/**
 *-----------------------------------------------------------------------------
 * Remove all items from the list
 *-----------------------------------------------------------------------------
 */

          public void
clearAll()
{
  removeAll();
  itemVec.removeAllElements();
  grandParent.reset_sliders();
}

/**
 *-----------------------------------------------------------------------------
 * Get the index of the currently selected item.
 *-----------------------------------------------------------------------------
 */

          public int
getSelectedIndex()
{
  return curSelect;
}

/**
 *-----------------------------------------------------------------------------
 * Remove an item from the list.
 *-----------------------------------------------------------------------------
 */

       synchronized public void
removeItem(final int _idx)
{
  rsItem  moveItem;

  // AWT has no remove-at-index that keeps the order, so the item and every child after it are
  // removed. The children after it are then added back below.
  if (_idx != 0)
  {
    rsItem  itemToRem = (rsItem) itemVec.elementAt(_idx);
    // Empties the removed line's own sub-components, such as its choice popup, before the line is
    // dropped.
    itemToRem.removeAll();

    for (int i = _idx; i < itemVec.size(); i++)
    {
      moveItem = (rsItem) itemVec.elementAt(i);
      remove(moveItem);
    }
  }

  else
  {
    removeAll();
  }

  // Re-adds only the items after _idx, which appends them in their original order and leaves the
  // removed item out.
  for (int i = _idx+1; i < itemVec.size(); i++)
  {
    moveItem = (rsItem) itemVec.elementAt(i);
    moveItem.repaint();
    add(moveItem);
  }

  // itemVec is updated last because the loops above still read the old indexes.
  itemVec.removeElementAt(_idx);
}

/**
 *-----------------------------------------------------------------------------
 * Retrieve the currently selected item.
 *-----------------------------------------------------------------------------
 */

          public rsItem
getSelectedItem()
{
  rsItem  ret   = null;
  int     selct = getSelectedIndex();

  // Throws when nothing has been selected (-1) or the index is out of range. Calling this also
  // clears the item's highlight colours.
  ret = (rsItem) itemVec.elementAt(selct);

  ret.setBackground(rsConfigHost.list_bg_color);
  ret.setForeground(rsConfigHost.txt_color);

  return ret;
}

/**
 *-----------------------------------------------------------------------------
 * Retrieve the item at the designated index.
 *-----------------------------------------------------------------------------
 */

          public rsItem
elementAt(final int index)
{
  rsItem  ret = null;

  ret = (rsItem) itemVec.elementAt(index);
  return ret;
}

/**
 *-----------------------------------------------------------------------------
 * Find the index to the item whose string matches the supplied _str.
 *-----------------------------------------------------------------------------
 */

          public int
idxOfStr(String _str)
{
  int     ret   = -1;
  rsItem  item = null;

  for (int i = 0; ( (i < itemVec.size()) && (ret == -1) ); i++)
  {
    item = (rsItem) itemVec.elementAt(i);

    // Throws NullPointerException when _str is null. The first match wins, so duplicate strings
    // always resolve to the lowest index.
    if ( _str.compareTo(item.sItmString) == 0)
    {
      ret = i;
    }
  }

  return ret;
}

/**
 *-----------------------------------------------------------------------------
 * Load the panel with the supplied Vector of items.  The items are built
 * from the supplied source list (_vec) of rsSAVEitem entries, each holding
 * the item's type, string and SCSI id, and are appended in the source order.
 * Entries without a string are skipped.  Returns the number of volume items.
 *-----------------------------------------------------------------------------
 */

          public int
loadUsedList(Vector _vec)
{
  int      ret         = 0;
  rsItem   tempVolItem = null;
  rsSAVEitem  tempSave = null;

  removeAll();
  itemVec.removeAllElements();

  for (int i= 0; i < _vec.size(); i++)
  {
    tempSave  = (rsSAVEitem) _vec.elementAt(i);

    // A null string is skipped, so the returned count and the positions in itemVec can be lower
    // than _vec.size().
    if (tempSave.saveStr != null)
    {
      tempVolItem  =  new rsItem(this, tempSave.saveType, tempSave.saveStr,
                                tempSave.saveScsiId);

      // Only entries of save type 2 are counted in the return value.
      if (tempSave.saveType == 2)
      {
        ret++;
      }

      tempVolItem.addMouseListener(this);

      // Unlike insertElementInOrder, every loaded item receives a choice list whatever the list
      // type.
      tempVolItem.addChoiceList(bAS400, tempSave.saveScsiId);

      itemVec.addElement(tempVolItem);
      tempVolItem.repaint();
      add(tempVolItem);
    }
  }

  // The items were added with the panel already showing, so a layout pass is needed to position
  // them.
  validate();
  return ret;
}

/**
 *-----------------------------------------------------------------------------
 * Insert an item into the list in correct order.  This occurs if the _doReal
 * flag is set.  Otherwise it finds where the item would be inserted, and 
 * passes back that index.  The _obj can be an item already fully formed,
 * otherwise its string is used to build a new item of the given _type.
 * For a host related list an already present string only gets its SCSI id
 * updated, and -1 is returned.
 *-----------------------------------------------------------------------------
 */

          public int
insertElementInOrder(Object _obj, boolean _doReal, int _type, final int _iSCSIid)
{
  int     idx   = 0;
  int     strDiff;
  int     ret   = 0;
  String  insStr  = null;
  rsItem  tempItem = null;
  rsItem  cmpItem  = null;
  rsItem  moveItem;

  if (_obj instanceof rsItem)
  {
    tempItem   = (rsItem)_obj;
    insStr     = tempItem.sItmString;
  }

  else
  {
    insStr = _obj.toString();
  }

  int  itmToIns = idxOfStr(insStr);

  // Host lists (type 1) keep a string only once. A repeated string only updates the SCSI id and
  // adds nothing.
  if ( (itemListType == 1) && (itmToIns != -1) )
  {
    rsItem tempObj = (rsItem) itemVec.elementAt(itmToIns);
    tempObj.iScsiId = _iSCSIid;
    return -1;
  }

  // The loop stops at the first entry greater than the new one, so equal keys are inserted after
  // the existing ones. Type 1 orders by string and all other types order by SCSI id.
  while ( (idx < itemVec.size() ) && (ret == 0) )
  {
    cmpItem = (rsItem) itemVec.elementAt(idx);

    if (itemListType == 1)
    {
      // Sort host related items by host string
      //

      strDiff = insStr.compareTo(cmpItem.sItmString);

      if ( strDiff < 0 )
      {
        ret     = 1;
      }
  
      else
      {
        idx++;
      }
    }

    else
    {
      if ( _iSCSIid < cmpItem.getItemSCSIID() )
      {
        ret  = 1;
      }
  
      else
      {
        idx++;
      }
    }
  }

  if (!_doReal)
  {
    // In dry-run mode ret is replaced by the index, but the method still returns idx below.
    ret = idx;     // just return the index at which the insert would occur
  }

  else             // actually do the insert
  {
    // A fully formed rsItem passed in is reused as it is. Any other non-String object would leave
    // tempItem null at this point.
    if (_obj instanceof String)
    {
      tempItem  =  new rsItem(this, _type, insStr, _iSCSIid);
    }

    tempItem.iScsiId = _iSCSIid;

    tempItem.addMouseListener(this);

    if (itemListType == 2)
    {
      tempItem.addChoiceList(bAS400, _iSCSIid);
    }

    // The later children are removed and then re-added after the new item, because add always
    // appends to the end.
    for (int i = idx; i < itemVec.size(); i++)
    {
      moveItem = (rsItem) itemVec.elementAt(i);
      remove(moveItem);
    }

    add(tempItem);

    for (int i = idx; i < itemVec.size(); i++)
    {
      moveItem = (rsItem) itemVec.elementAt(i);
      add(moveItem);
    }

    // itemVec is updated after the children so the loops above see the old positions.
    itemVec.insertElementAt(tempItem, idx);
  }

  return idx;
}

/**
 *-----------------------------------------------------------------------------
 * When the SCSI-ID popup menu associated with a Volume item is used to 
 * capture a selection, set the new choice in that item, reposition 
 * the item in the volume list, and if the item's displayed position was moved
 * then adjust the scrolling to keep that item in view.
 *-----------------------------------------------------------------------------
 */

          public void
ScsiId_clicked(rsItem _pressedChoice, int _iChoice)
{
  int       yPosOffset;
  // This is read before the isEmpty check. An item missing from the list gives -1, and elementAt
  // then throws.
  int       oldItmIdx = itemVec.indexOf(_pressedChoice);
  rsItem    oldItm = (rsItem) itemVec.elementAt(oldItmIdx);

  if ( !itemVec.isEmpty() )
  {
    if (oldItm.iScsiId != _iChoice)
    {
      oldItm.iScsiId = _iChoice;
  
      // The dry-run index is counted with the moved item still in the list.
      int  newItmIdx = insertElementInOrder(oldItm, false,
                                oldItm.itemType, _iChoice);
  
      // The item's own slot is counted when the target lies after it, so one is subtracted. For
      // example, moving from index 2 when the dry run gives 5 means the final index is 4.
      if (newItmIdx >= oldItmIdx)
        newItmIdx--;
  
      if (oldItmIdx != newItmIdx)
      {
        removeAll();
        // yPosOffset is the item's current position relative to the top of the scrolled viewport.
        yPosOffset = spaceFront + (oldItmIdx * iEntryHeight) -
                                      grandParent.get_slider_value(2);
  
        // The item moves up, so blank space is padded in front of it to keep the item at the same
        // screen height.
        if ( (newItmIdx * iEntryHeight) < yPosOffset )
        {
          spaceFront = yPosOffset - (newItmIdx * iEntryHeight);
          spaceBack  = 0;
          whiteSpace = new rsItem( this, spaceFront );
          add(whiteSpace);
        }
  
        else
        {
          spaceFront = 0;
          // The item moves down, so the space is reserved at the back instead. getPreferredSize
          // includes this space so the slider can move far enough.
          spaceBack  = (newItmIdx * iEntryHeight) - yPosOffset;
        }
        itemVec.removeElement(oldItm);
        itemVec.insertElementAt(oldItm, newItmIdx);
  
        for (int j = 0; j < itemVec.size(); j++)
            add( (rsItem) itemVec.elementAt(j));
  
        repaint();
        validate();
        // The parent is validated as well, because the preferred height may have changed the
        // scroll range.
        getParent().validate();
        // This gives the new slider value that puts the item back at its previous viewport offset.
        yPosOffset = (newItmIdx * iEntryHeight) + spaceFront - yPosOffset;
        grandParent.move_slider(2, yPosOffset);
  
      } // Old Index != newIndex
    } // iChoice != item scsi ID
  } // !itemVec.isEmpty()
}
}  // class rsItemPanel
