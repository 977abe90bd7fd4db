/*
 * Holds one volume group being edited: its name, an optional rsVolumeGroup, a list of host
 * strings, an id that defaults to -1, and remove and modified flags that callers set directly.
 * setName keeps the wrapped group's name in step.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsVolumeGroup;

class rsVgObj
   {
      public String strName = null;
      public rsVolumeGroup vGroup = null;
      public Vector vecHost = null;
      public boolean bRemove = false;
	
      public int iGroupId = -1;
	
      public boolean bModified = false;
	
      public rsVgObj(String strValue, rsVolumeGroup vg, int id)
      {
	     this.strName = strValue ;
         this.vecHost = new Vector(); 	
		 this.vGroup = vg;
		 this.iGroupId = id;
      }
	
	  public void addHost(String host)
	  {
		vecHost.addElement(host);
	  }
	
	
	  public void changeHost(String old, String host)
	  {
		// Removes the first matching old host and appends the new one at the end. If old is
		// absent, the new host is simply added.
		vecHost.removeElement(old);
		vecHost.addElement(host);
	  }
	  
	  public int getGroupId()
	  {
		return this.iGroupId;
	  }
	
	  public void setGroupId(int id)
	  {
		this.iGroupId = id;
	  }
	
	  public void setName(String name)
	  {
		this.strName = name;
		if(vGroup != null)
		   this.vGroup.setName(name);
	  }
   }
