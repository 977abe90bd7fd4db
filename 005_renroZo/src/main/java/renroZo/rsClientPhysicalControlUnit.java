/*
 * Shows one physical control unit in the GUI and forwards requests to the server-side skeleton
 * object pcu. Up to 32 logical control units sit in a fixed array indexed by logical address:
 * addLogicalControlUnit fills the slots, and the list and volume methods walk the array in address
 * order and skip empty slots. Most server calls catch any exception, print a message and return
 * null or false, so callers must handle those values. resetStates has no catch, and mouse presses
 * do nothing.
 */
package renroZo;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/*
* PPRC Project
* 
* rsClientPhysicalControlUnit
* 
* Applet
* 
* This class implements a pcu in the GUI
*
*/

public class rsClientPhysicalControlUnit
  extends rsClientVisual
  implements MouseListener, rsClientBaseFuncs
  {

public void mousePressed(MouseEvent e)
  {
  }
  
private rsPprcApplet pprcApplet;

private rsSkelPhysicalControlUnit pcu;

/**
 * Logical addresses must be 0 to 31: a unit with a higher address makes addLogicalControlUnit
 * throw ArrayIndexOutOfBoundsException, while getClientLogicalControlUnit returns null for such
 * addresses.
 */
private rsClientLogicalControlUnit[] lcuList = new rsClientLogicalControlUnit[32];

private String serialNumber;
private String machineType;
private long WWNN = 0;

public rsClientPhysicalControlUnit
(rsPprcApplet pa, rsSkelPhysicalControlUnit aPcu, String aSerialNum, long WWName, String machineType)
  {
  pprcApplet = pa;

  pcu = aPcu;
  
  displayImage = pprcApplet.pcuImage;

  serialNumber = aSerialNum;
  displayId = aSerialNum;
  
  this.machineType = machineType;
  WWNN = WWName;
  for (int i = 0; i < 32; lcuList[i++] = null);

  addMouseListener(this);
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getSerialNumber()
 */
public String getSerialNumber()
  {
  return serialNumber;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getSequenceNumber(java.lang.String)
 */
public String getSequenceNumber(String said)
  {
  String serial = null;
  try
    { 
    serial = pcu.getSequenceNumberFromSAID(said);
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  // Null when the server call fails.
  return serial;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getMachineType()
 */
public String getMachineType()
 {
  return machineType;
 }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#addLogicalControlUnit(renroZo.rsClientLogicalControlUnit)
 */
public void addLogicalControlUnit(rsClientLogicalControlUnit aLCU)
  {
  // A second unit with the same logical address replaces the first.
  lcuList[aLCU.getLogicalAddress()] = aLCU;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getClientLogicalControlUnits()
 */
public Vector getClientLogicalControlUnits()
  {
  int i;

  Vector fillVector = new Vector();

  // Units come out in ascending address order; the Vector is empty when none were added.
  for (i = 0; i < 32; i++)
    {

    if (lcuList[i] != null)
      {
      fillVector.addElement(lcuList[i]);
      }
    }

  return fillVector;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getClientLogicalControlUnit(int)
 */
public rsClientLogicalControlUnit getClientLogicalControlUnit(int lun)
  {
  if (lun < 0 || lun >= 32)
    {
    return null;
    }
  else
    {
    return lcuList[lun];
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getListOfVolumes(java.util.Vector)
 */
public void getListOfVolumes(Vector fillVector)
  {
  int i;

  // Volumes are appended one logical unit at a time in address order, so a unit's volumes stay
  // together in the order that unit holds them.
  for (i = 0; i < 32; i++)
    {
    if (lcuList[i] != null) lcuList[i].getListOfVolumes(fillVector);

    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getListOfControlUnits(java.util.Vector)
 */
public void getListOfControlUnits(Vector cntrlUnits)
  {
  int i;

  for (i = 0; i < 32; i++)
    {
    // Each logical unit adds only itself, so this gathers the logical units in address order.
    if (lcuList[i] != null) lcuList[i].getListOfControlUnits(cntrlUnits);
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#queryPeer(int, int)
 */
public void queryPeer(int lAddr, int idx)
  {
  try
    {
    pcu.queryPeer(lAddr, idx);
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#requestRefresh()
 */
public void requestRefresh()
  {
  try
    {
    pcu.requestRefresh();
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#requestReset()
 */
public boolean requestReset()
  {
  boolean rc = false;
  try
    {
    rc = pcu.requestReset();
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server at requestReset");
    }
  // False both when the server refuses the reset and when the call fails, so the caller cannot
  // tell the two apart.
  return rc;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#queryIIR(int, int)
 */
public void queryIIR(int lAddr, int idx)
  {
  try
    {
    pcu.queryIIR(lAddr, idx);
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#assignAttributes(int, boolean, boolean, int, int, int, int)
 */
public void assignAttributes(int logicalAddress, boolean overWrite, boolean acceptIOSuspend,
 int cgroupNum, int io_timeout, int ds_timeout, int svc_state)
  {
  
  try
    {
    pcu.assignAttributes(logicalAddress, overWrite, acceptIOSuspend,
     cgroupNum, io_timeout, ds_timeout, svc_state);
    }
  catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getSwitchPorts(java.lang.String)
 */
public String[] getSwitchPorts(String switchId)
  {
  String[] rc = null;
  
  try
    {
    rc = pcu.getSwitchPorts(switchId);
    }
  catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  
  // Null when the server call fails.
  return rc;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getFreeSwitchPorts(java.lang.String)
 */
public String[] getFreeSwitchPorts(String switchId)
  {
  // Delegates to getSwitchPorts, so it returns the same array, or null on failure.
  return getSwitchPorts(switchId);
  }


/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getPhysicalControlUnit()
 */
public rsSkelPhysicalControlUnit getPhysicalControlUnit()
  {
  return pcu;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getAllStates(int)
 */
public int[] getAllStates(int logicalAddress)
  {
  int[] rc = null;
  try
    {
    rc = pcu.getAllStates(logicalAddress);
    } catch (Exception e)
    {
    System.out.println("rsClientPhysicalControlUnit: Failure communicating with server");
    }
  // Null on failure; the logical unit's refresh turns that null into ten zero states.
  return rc;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#reloadStates()
 */
public void reloadStates()
  {
  try
    {
    pcu.reloadStates();
    } catch (Exception e)
    {
    System.out.println("rsClientLogicalControlUnit: Communication failure with server");
    }
  }

public rsClientPhysicalControlUnit[] getListOfPhysicalControlUnits()
{
 // Returns this unit in a one-element array so callers can treat physical and logical units the
 // same way through rsClientBaseFuncs.
 rsClientPhysicalControlUnit[] returnobj = new rsClientPhysicalControlUnit[1];
 returnobj[0] = this;
 return returnobj;
}

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#reloadData()
 */
public void reloadData()
  {
  try
    {
    pcu.reloadData();
    } catch (Exception ed)
    {
    System.out.println("rsClientLogicalControlUnit: Communication failure with server");
    }
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#resetStates()
 */
public void resetStates()
  {
  // Not wrapped in a try, so any failure goes to the caller.
  pcu.resetStates();
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getPathTargetInformation(java.lang.String)
 */
public String[] getPathTargetInformation(String pathId)
  {
  String[] rc = null;
  try
    {
    rc = pcu.getPathTargetInformation(pathId);
    }
  catch (Exception e)
    {
    System.out.println("rsClientLogicalControlUnit: Communication failure with server");
    }
  return rc;
  }

/* (non-Javadoc)
 * @see renroZo.rsClientBaseFuncs#getWWNN()
 */
public long getWWNN()
  {
  // Set only by the constructor; 0 unless a value was passed in.
  return WWNN;
  }

}
