/*
 * Holds one row of the 390 host list: host name, WWNN, volume group name and id, resource id,
 * FICON ports, and the host and volume group objects. FICON ports may be given as an array or as a
 * Vector. Each getter builds the missing form from the other on its first call and keeps it.
 * Instances sort by host name, ignoring case.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsHostData;
import torrivo.info.rsVolumeGroup;
import torrivo.tools.rsComparable;

/**
	The data-structure where
	1. Host Name 
	2. WWNN
	3. Volume group name
	4. Ficonport
  */
class rs390HostInfo implements rsComparable {
	
	String strHostName;
	String SFICONPort[]=null;
	 
	int		iVgId;
	int		iResId;

	String	strWWNN;
	String	strVgName;
	
	rsHostData hdCurr;
	rsVolumeGroup	vgCurr;
	
	Vector		vecFiconP=null;
	
	rs390HostInfo(String strHostName, String strWWNN,String strName,String SFICONPort[],Vector vecFiconP, int resId, rsHostData hdCurr, rsVolumeGroup vgCurr) {
		
		this.strHostName=strHostName;
		this.strWWNN=strWWNN;
		this.strVgName=strName;
		this.SFICONPort=SFICONPort;
		this.vecFiconP=vecFiconP;
		iResId=resId;
		
		// The volume group id is read from vgCurr once, here; a null group stores -1.
		if(vgCurr==null)
			iVgId=-1;
		else
			 iVgId=vgCurr.volumeGroupId();
		
		this.hdCurr=hdCurr;
		this.vgCurr=vgCurr;
		
	}
	
	public final String getHostName() {
		return strHostName;
	}
	
	public final String getWwnn() {
		return strWWNN;
	}
	
	public final void setVgName(String s) {
		 strVgName=s;
	}
	
	public final String getVgName() {
		return strVgName;
	}

	
	public final rsVolumeGroup getVolumeGroup() {
		return vgCurr;
	}
	
	/**
	 * Only the object reference is cleared; iVgId and strVgName keep their values.
	 */
	public final void removeVolumeGroup() {
		vgCurr=null;
	}
	
	public final String [] getFiconPort() {
		// Converts only when the array is absent and the vector has entries, using each element's
		// toString(). For example, a vector of two ports gives a two-element array that later
		// calls return as is.
		if(SFICONPort==null && vecFiconP!=null && vecFiconP.size() >0)
		{
		 SFICONPort = new String[vecFiconP.size()];
		 for(int kk=0 ; kk < vecFiconP.size(); kk++)
			SFICONPort[kk] =  vecFiconP.elementAt(kk).toString();
		}
		return SFICONPort;
	}

	public final Vector getFiconPortVec() {
		// Mirror of getFiconPort: builds and keeps a Vector from a non-empty array. With both
		// forms null, null is returned.
		if(vecFiconP==null && SFICONPort!=null && SFICONPort.length>0)
		{
			vecFiconP = new Vector();
			if(SFICONPort.length>0)
			for(int kk=0; kk < SFICONPort.length; kk++)
				vecFiconP.addElement(SFICONPort[kk]);
		}
		return vecFiconP;
	}	
	
	
	public final int getResId() {
			return iResId;
	}
		
	public void setResId(int id) {
			iResId=id;
	}	

	public final int getVgId() {
			return iVgId;
	}
		
	public void setVgId(int id) {
			iVgId=id;
	}	
	
	public final rsHostData getHostData() {
			return hdCurr;
	}
	
	public int compareTo(Object obj) {
		rs390HostInfo hi1, hi2;
		
		hi1=this;
		hi2=(rs390HostInfo) obj;
		
		// Names are uppercased before comparing, so "hostA" and "HOSTA" compare as equal.
		return hi1.getHostName().toUpperCase().compareTo(hi2.getHostName().toUpperCase());
		
	}
}
