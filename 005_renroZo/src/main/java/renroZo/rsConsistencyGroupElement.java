package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * One source-to-target logical address pair, with a 256-slot flag per source volume.
 */
class rsConsistencyGroupElement  implements Serializable {

	static final long serialVersionUID = -3474646764404210997L;	

    private String sourcePCU;
	private String targetPCU;
	private int sourceLogicalAddress;
	private int targetLogicalAddress;
	private int sourceVolumeCount;
	private boolean[] sourceVolumes;

	// initiate with pcu and logical addresses of both source and target
	public rsConsistencyGroupElement(String newSourcePCU,
										int newSourceLogicalAddress,
										String newTargetPCU,
										int newTargetLogicalAddress) {

		sourcePCU = newSourcePCU;
		
		sourceLogicalAddress = newSourceLogicalAddress;
		targetPCU = newTargetPCU;
		targetLogicalAddress = newTargetLogicalAddress;

		// set sourceVolumes to none
		sourceVolumeCount = 0;
		sourceVolumes = new boolean[256];
		for (int i = 0; i < 256;i++)
			sourceVolumes[i] = false;
		
	}
	 

	
	// return source pcu 
	public String getSourcePCU() {
		return sourcePCU;
	}
	
	// return target pcu 
	public String getTargetPCU() {
		return targetPCU;
	}
	
	
	// return source logical address
	public int getSourceLogicalAddress() {
		return sourceLogicalAddress;
	}
	
	
	
	// return target logical address
	public int getTargetLogicalAddress() {
		return targetLogicalAddress;
	}

	
	
	// return source-target signature
	public String getSignature() {
		// Example: source "P1" address 5 and target "P2" address 12 give "P1:05:P2:12".
		return new StringBuffer().append(getSourceSignature()).append(":").append(getTargetSignature()).toString();
	}

	
	// return source signature
	public String getSourceSignature() {
		 
		String ss = new StringBuffer().append(sourcePCU).append(":").append(sourceLogicalAddress).toString(); 
		
		// Addresses below 10 are zero-padded to two digits, for example 5 becomes "05".
		if (sourceLogicalAddress < 10) ss = new StringBuffer().append(sourcePCU).append(":0").append(sourceLogicalAddress).toString();
		
		return ss;
	}


	// return target signature
	public String getTargetSignature() {
		
		String ts = new StringBuffer().append(targetPCU).append(":").append(targetLogicalAddress).toString();
		
		if (targetLogicalAddress < 10) ts = new StringBuffer().append(targetPCU).append(":0").append(targetLogicalAddress).toString();
		
		return ts;
	}
		
	
	// return the sourceVolume array
	public boolean[] getSourceVolumes() {
		// Returns the live array, so changes made by the caller alter this element.
		return sourceVolumes;
	}
	
	
	
	// add volumes from source based on parallel array
	public void addVolumes(boolean[] aVolumeGroup) {
		
		// The input must have at least 256 entries. Flags are OR-ed in, so slots already set stay
		// set.
		for (int i = 0; i < 256;i++) {
			
			if (aVolumeGroup[i]) sourceVolumes[i] = true;
		}
		
	}

	

	// remove volumes from source based on parallel array
	public void removeVolumes(boolean[] aVolumeGroup) {
		
		for (int i = 0; i < 256;i++) {
			if (aVolumeGroup[i]) sourceVolumes[i] = false;
		}
		
	}

	
	// return the sourceVolume array
	public boolean[] getVolumes() {
		return sourceVolumes;
	}


	/********************  OBJECT SERIALIZATION ********************/	

	// custom Object serialization
	private void writeObject(ObjectOutputStream o) throws IOException {
    
       	o.defaultWriteObject();

	    return;
    		
	}
	

	
	// custom Object deserialization
	private void readObject(ObjectInputStream o) throws IOException, ClassNotFoundException {

        o.defaultReadObject();
        
        return;
        		
	}
	
	
	
	
}
