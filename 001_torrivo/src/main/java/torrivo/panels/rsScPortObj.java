package torrivo.panels;

import java.awt.Panel;
import java.util.Vector;

import torrivo.info.rsScsiPort;

/**
 * This class represents the save state of a SCSI port in the Host Attachment configuration wizard.
 *
 */
class rsScPortObj extends Panel
{
	public int iPort2Num;
	public Vector saveItemVec = null; // saved actions to perform
	public rsScsiPort thisScsiPort = null;
	public String origBConfName = null;
	public String curBConfName = null;
	public boolean portConfigChanged = false;
	public boolean bSCSIdef, bLUN_attached;
	public boolean bMaster;

	private rsPortPanel parent;
	/**
	 * CONSTRUCTOR saves data to rsScPortObj
	 * @param oBcName       Original BUS configuration Name
	 * @param OScsiPortObj  SCSI Port object information
	 * @param SCSIspan      Was the volume group added to a SCSI span
	 * @param LUNattched    Is a LUN attached to this SCSI port
	 * @param par           The rsPortPanel that created this
	 */
	public rsScPortObj(String oBcName, rsScsiPort OScsiPortObj, boolean SCSIspan,
							 boolean LUNattched, rsPortPanel par)
	{
		parent = par;
		thisScsiPort = OScsiPortObj;
		origBConfName = oBcName;
		curBConfName = oBcName;
		// -1 means no second port is paired.
		iPort2Num = -1;
		bSCSIdef = SCSIspan;
		bLUN_attached = LUNattched;
		bMaster = true;
		saveItemVec = new Vector();
	}

	/**
	 * Get the SCSI Id of a SCSI port that was changed from the saved savedItems vector
	 * @param savedItems a vector of SCSI objects
	 * @param saveStr    a character string contains a character indication to add or remove
	 * @return the SCSI Id of the SCSI object that needs to be added or removed to the volume
	 */
	public int getScsiId(Vector savedItems, String saveStr)
	{
		// Returns the ID of the first item whose saveStr equals saveStr, or -1 if there is none.
		// An item with a null saveStr throws NullPointerException.
		int retId = -1;
		rsSAVEitem theObj = null;
		for (int i = 0; i < savedItems.size()&&retId ==-1; i++)
		{
			theObj = (rsSAVEitem) savedItems.elementAt(i);
			if (theObj.saveStr.compareTo(saveStr) == 0)
			{
				retId = theObj.saveScsiId;
			}
		}
		return retId;
	 }

	/**
	 * Print this object
	 */
	public void printPortObj()
	{
		System.out.println("----------------------------------------");
		System.out.print("SCSI port object - ");
		if (portConfigChanged)
			System.out.println("modified");
		else
			System.out.println("original");
		System.out.println("original Bus Config Name : " +  origBConfName);
		System.out.println("New Bus Config Name      : " + curBConfName) ;
      System.out.println("port2           : " + iPort2Num);
		System.out.println("saved Vector    :");
		// The parent must be non-null, and thisScsiPort must have a bus config.
		parent.printList(saveItemVec);
		System.out.println("ScsiPort object information");
		System.out.println("Bus Config Name : "+thisScsiPort.busConfig().name());
		System.out.println("Bus Host Type   : "+thisScsiPort.busConfig().hostType());
		System.out.println("number of ScsiIDs :"+thisScsiPort.numberOfScsiIds());
	}
}
