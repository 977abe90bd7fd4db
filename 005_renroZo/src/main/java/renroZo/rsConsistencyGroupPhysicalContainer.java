package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/* ENCAPSULATES ALL PAIRS RELATIVE TO A SOURCE PHYSICAL CONTROL UNIT
 *	USES SOURCE-TARGET LOGICAL ADDRESS PAIRS AS A SIGNATURE FOR PAIRS
 */
class rsConsistencyGroupPhysicalContainer implements Serializable {


	/**
	 * Holds all pairs for one source control unit, keyed by each pair's signature.
	 */
	static final long serialVersionUID = 1525885432704795917L;	


	private String sourcePCU;							// signature of source pcu
														
	
    private Hashtable pairs;							// contains all pairs for source

    /**
     * Both completion flags and run numbers have exactly two entries, so index arguments must be 0
     * or 1.
     */
    private boolean[] complete = new boolean[2];				// completion flag per entry
	
	private int[] runNumber = new int[2];						// run number per entry
					
	// construct require string signatures of source pcu serial number
	public rsConsistencyGroupPhysicalContainer(String newSourcePCU) {

		sourcePCU = newSourcePCU;
		pairs = new Hashtable();
		resetComplete();
		
	}

	
	// obtain number of pairs within group
	public int getNumberOfPairs() {
		return(pairs.size());
	}
	

	// return source pcu
	public	String getSourcePCU() {
		
		return sourcePCU;
	}
	

	// checks if component has a signature matching component
	public boolean memberContainer(String signature) {

		if(pairs.containsKey(signature)){
			return true;
		}else {
			return false;
		}
		
	}
	
	
	// add construct a pair and add to container, target arrives within subcomponent
	public void addPair(int sourceLogicalAddress,
						String targetPCU,
						int targetLogicalAddress) {
		
		// construct a source pair using the source pcu in construct
		rsConsistencyGroupElement aPair= new rsConsistencyGroupElement(	sourcePCU,
														sourceLogicalAddress,
														targetPCU,
														targetLogicalAddress);
		
		
		// get signature and verify presence of it in pairs hashtable
		String pairSignature = aPair.getSignature();
		// Adding a pair with an existing signature replaces the old pair, and its volume flags are
		// lost.
		if ( pairs.containsKey(pairSignature)) pairs.remove(pairSignature);

		pairs.put(pairSignature, aPair);

	}
	
	
	// add volumes to a pair, if present
	public void addVolumes(String newSignature, boolean[] newVolumes) {
		
		rsConsistencyGroupElement aPair = (rsConsistencyGroupElement)pairs.get(newSignature);
		// Unknown signatures are ignored.
		if (aPair != null) aPair.addVolumes(newVolumes);
		
	}
	
	
	
	// checks if any volume of the list belongs to a pair within collection
	public boolean memberVolumeGroup(boolean[] newVolumes) {
		
		String[] signatures = getSignatures();
		for (int i = 0; i < signatures.length; i++) {
			
			boolean[] aVolumes = getVolumes(signatures[i]);
			for (int j = 0; j < 256; j++) {
				
				// True on the first volume that is set in both arrays.
				if (newVolumes[j] && aVolumes[j]) return true;
				
			}
			
		}
		
		
		// check failed
		return false;
		
		
	}
	
	// remove volumes from a pair, if present
	public void removeVolumes(String newSignature, boolean[] newVolumes) {
		
		rsConsistencyGroupElement aPair = (rsConsistencyGroupElement)pairs.get(newSignature);
		if (aPair != null) aPair.removeVolumes(newVolumes);
		
	}
	
	
	
	// returns the array of volumes relative to a signature
	public boolean[] getVolumes(String newSignature) {
		
		rsConsistencyGroupElement aPair = (rsConsistencyGroupElement)pairs.get(newSignature);
		// Throws NullPointerException if the signature is not present.
		return aPair.getVolumes();
		
		
	}
	
	
	
	// remove pair, when present
	public void removePair(String pairSignature) {
		if ( pairs.containsKey(pairSignature)) pairs.remove(pairSignature);
	}
	
	
	// return all signatures contained within hashtable
	public String[] getSignatures() {
		
		String[] signatures = new String[pairs.size()];
		Enumeration enumPairs = pairs.keys();
		int i = 0;
		
		while (enumPairs.hasMoreElements()) {
			
			rsConsistencyGroupElement aPair = (rsConsistencyGroupElement)pairs.get(enumPairs.nextElement());
			// Keys are the pair signatures, so the returned list matches the key set in table
			// order.
			signatures[i++] = aPair.getSignature();
			
		}
		
		return signatures;
		
	}
	
	// tests if all entries are marked complete
	public boolean checkComplete() {
		
		for (int i = 0; i < 2; i++) {
			// Complete only when both entries have been marked.
			if (!complete[i]) return false;
		}

		return true;
	}

	
	// mark entry as complete
	public void markComplete(int logicalAddress) {
		complete[logicalAddress] = true;
	}
	
	
	// clear all complete flags
	public void resetComplete() {
		for (int i = 0; i < 2; i++) {
			complete[i] = false;
		}
	}

		
	// return componentRunNumber
	public int getRunNumber(int logicalAddress) {
		return(runNumber[logicalAddress]);
	}
	
	
	// set component run number
	public void assignRunNumber(int logicalAddress, int newRunNumber) {
		runNumber[logicalAddress] = newRunNumber;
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
