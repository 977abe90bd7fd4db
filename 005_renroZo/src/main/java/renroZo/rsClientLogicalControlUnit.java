/*
 * Shows one logical control unit as a clickable visual that belongs to a physical control unit,
 * keeping its volumes and the states last read from the server. refresh asks the parent physical
 * unit for a ten-element state array for this unit's logical address, copies it into the state
 * fields and then picks displayImage from the unit state and copy state. Mouse presses pass this
 * object to the applet's control units panel. Attribute writes go through the parent physical
 * unit, while attribute reads, reloads and resets go straight to the server-side skeleton object
 * lcu.
 */
package renroZo;

import java.awt.Graphics;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Hashtable;
import java.util.Vector;

/*
* PPRC Project
* 
* rsClientLogicalControlUnit
* 
* Applet
* 
* This class implements an LCU in the GUI
*
*/

public class rsClientLogicalControlUnit
  extends rsClientVisual
  implements MouseListener, rsClientBaseFuncs
  {
private rsPprcApplet pprcApplet;

private rsSkelLogicalControlUnit lcu;
private rsClientPhysicalControlUnit parentPcu;

private int logicalAddress;

private Vector volumes;

private int lcuState, lcuTransitionState;
private int lcuInstantImageState;
private int lcuCopyState;
private int lcuSSID;
private int[] peerStatus = new int[3];
private int[] iiStatus = new int[3];
private int clusterNumber;


public void mousePressed(MouseEvent e)
  {
  
  // A press with BUTTON3_MASK set is handled as a right click; a press with any other button is
  // handled as a selection.
  if ((e.getModifiers() & InputEvent.BUTTON3_MASK) != 0)
    {
    pprcApplet.getControlUnitsPanel().rightClickLcu(this);
    }

  else
    {
  // left button on LCU denotes selection as a pprc control unit

    hiLiteSource();
    pprcApplet.getControlUnitsPanel().leftClickControlUnit(this, -1);
    }
  }

public rsClientLogicalControlUnit
(
rsPprcApplet pa,
String machineType,
rsSkelLogicalControlUnit aLCU,
rsClientPhysicalControlUnit aPCU,
int aLogicalAddress,
int LCUSSID
)
  {
  super();

  pprcApplet = pa;

  lcu = aLCU;

  logicalAddress = aLogicalAddress;
  
  // Addresses below 16 get a leading zero so the hex part has two digits for addresses 0 to 255;
  // for example, machine type "M" with address 5 gives "M:05" and address 26 gives "M:1a".
  if(aLogicalAddress < 16)
    {
    displayId = machineType + ":0" + Integer.toHexString(aLogicalAddress);
    }
  else displayId = machineType + ":" + Integer.toHexString(aLogicalAddress);
  

  
  // initial capacity of 50 volumes, growing by 50
  volumes = new Vector(50, 50);

  parentPcu = aPCU;
  // This SSID holds only until the first refresh, which overwrites it with element 4 of the state
  // array.
  lcuSSID = LCUSSID;
  
  addMouseListener(this);
  }

public void paint(Graphics g)
  {
  
  super.paint(g);
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#refresh()
 */
public void refresh()
  {
  // The parent's getAllStates catches its own exceptions and returns null, so a failed fetch
  // reaches the null check below rather than this catch.
  int[] stateInfo = new int[10];
  try
    {
    stateInfo = parentPcu.getAllStates(logicalAddress);
    } catch (Exception e)
    {
    System.out.println("rsClientLogicalControlUnit: Communication failure duing lcu refresh");
    e.printStackTrace();
    }
  // A null result becomes ten zeros, so a failed fetch sets every state field to 0 and selects the
  // normal image through case 0; a non-null array must hold at least ten elements.
  if (stateInfo == null) stateInfo = new int[10];
  lcuState = stateInfo[0];
  lcuTransitionState = stateInfo[1];
  lcuInstantImageState = stateInfo[2];
  lcuCopyState = stateInfo[3];
  lcuSSID = stateInfo[4];
  clusterNumber = stateInfo[5];

  // Only the first two entries of peerStatus and iiStatus are filled, so the third stays 0; the
  // getters return these same arrays, so callers see the values change after each refresh.
  peerStatus[0] = stateInfo[6];
  peerStatus[1] = stateInfo[7];

  iiStatus[0] = stateInfo[8];
  iiStatus[1] = stateInfo[9];
  // States -1, 1 and 2 pick the mixed, source and target image groups; copy state 2 picks the
  // suspended image of that group and copy state 1 the mixed suspended image, and any other
  // lcuState leaves displayImage unchanged.
  switch(lcuState)
    {
    case -1:
      if (lcuCopyState == 2 ||
          lcuCopyState == 1)
       displayImage = pprcApplet.lcuMixedSuspendedImage;
       else displayImage = pprcApplet.lcuMixedImage;
      break;
    case 0:
      displayImage = pprcApplet.lcuNormalImage;
      break;
    case 1:
      if (lcuCopyState == 2)
        displayImage = pprcApplet.lcuSourceSuspendedImage;
      else if (lcuCopyState == 1)
        displayImage = pprcApplet.lcuMixedSuspendedImage;
      else displayImage = pprcApplet.lcuSourceImage;
      break;
    case 2:
      if (lcuCopyState == 2)
        displayImage = pprcApplet.lcuTargetSuspendedImage;
      else if (lcuCopyState == 1)
        displayImage = pprcApplet.lcuMixedSuspendedImage;
      else displayImage = pprcApplet.lcuTargetImage;
      break;
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getLogicalAddress()
 */
public int getLogicalAddress()
  {
  return logicalAddress;
  }

public String getLcuDisplayAddress()
  {
  return displayId;
  }

public String getMachineType()
 {
  return getParentPcu().getMachineType();
 }

public int getLcuType()
  {
  // Addresses 0 to 15 give type 1 and all higher addresses give 0.
  if (logicalAddress < 0x10) return 1;
  else return 0;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getLcuState()
 */
public int getLcuState()
  {
  return lcuState;
  }

public void addVolume(rsClientVolume aVolume)
  {
  volumes.addElement(aVolume);
  }

public Vector getVolumes()
  {
  return volumes;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getVolume(int)
 */
public rsClientVolume getVolume(int requestedVolume)
  {
  int i, k, lu;
  rsClientVolume local;
  k = volumes.size();
  // A negative volume number prints a message and ends the whole process with exit status 12.
  if(requestedVolume < 0)
    {
    System.out.println("rsClientLogicalControlUnitImpl:getVolume invalid volume"
     + requestedVolume);
    // volume cannot be negative
    System.exit(12);
    }
  // The volume numbered n can only be at index n or below, so the search starts at the smaller of
  // n and size minus 1; with 10 volumes, a request for 3 checks indices 3 down to 0, and a request
  // for 40 checks 9 down to 0.
  if(requestedVolume < k) lu = requestedVolume;
  else lu = k - 1; // cannot be bigger than volume count
  
// search down from the highest index the volume can have

  for(i = lu; i >= 0; i--)
    {
    local = (rsClientVolume) volumes.elementAt(i);
    if(local.getVolumeNumber() == requestedVolume) return local;
    }
  // Also reached at once when the list is empty, because the start index is then -1 and the loop
  // does not run.
  return null;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getNumberOfVolumes()
 */
public int getNumberOfVolumes()
  {
  return volumes.size();
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getClusterNumber()
 */
public int getClusterNumber()
  {
  return clusterNumber;
  }

public int getSSID()
  {
  return lcuSSID;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getListOfVolumes(java.util.Vector)
 */
public void getListOfVolumes(Vector fillVector)
  {
  rsClientVolume v;

  for(int i = 0; i < volumes.size(); i++)
    {
    v = (rsClientVolume)volumes.elementAt(i);

    v.useVolser();
    fillVector.addElement((Object) v);
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getListOfControlUnits(java.util.Vector)
 */
public void getListOfControlUnits(Vector fillVector)
  {
  fillVector.addElement(this);
  }

public rsClientPhysicalControlUnit getParentPcu()
  {
  return parentPcu;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getVolumeStateStatus()
 */
public int[] getVolumeStateStatus()
  {
  return peerStatus;
  }

public int[] getVolumeIIStatus()
  {
  return iiStatus;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getAttributes()
 */
public int[] getAttributes()
  {
  int[] rc = null;
  try
    {
    rc = lcu.getAttributes();
    } catch (Exception e)
    {
    System.out.println("rsClientLogicalControlUnit: Failure communicating with server");
    e.printStackTrace();
    }
    
  // Null when the server call fails.
  return rc;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#assignAttributes(boolean, boolean, int, int, int, int)
 */
public void assignAttributes(boolean overWrite, boolean acceptIOSuspend, int cgroupNum,
 int io_timeout, int ds_timeout, int svc_state)
  {
  
  parentPcu.assignAttributes(logicalAddress, overWrite, acceptIOSuspend,
   cgroupNum, io_timeout, ds_timeout, svc_state);

  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#reloadStates()
 */
public void reloadStates()
  {
  try
    {
    lcu.reloadStates();
    } catch (Exception e)
    {
    System.out.println("rsClientLogicalControlUnit: Communication failure with server");
    e.printStackTrace();
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getReloadedVolumeStates()
 */
public Hashtable getReloadedVolumeStates() throws rsServerException
  {
  // Unlike most calls here, rsServerException is not caught and goes to the caller.
  return lcu.getReloadedVolumeStates();
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#resetStates()
 */
public void resetStates()
  {
  // Not wrapped in a try, so any failure goes to the caller.
  lcu.resetStates();
  }


/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getListOfPhysicalControlUnits()
 */
public rsClientPhysicalControlUnit[] getListOfPhysicalControlUnits()
  {
  // A logical unit always answers null here, while a physical unit returns itself in a one-element
  // array.
  return null;
  }
}
