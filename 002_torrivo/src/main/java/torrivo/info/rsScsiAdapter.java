package torrivo.info;

import java.io.Serializable;

/**
 * This is the root class for the Shark Internal Adapters
 * that have disks attached.
 */
public class rsScsiAdapter extends rsAdapterCard implements rsDeepCloneable, Serializable
{

	static final long serialVersionUID = -5571403626082635613L;

	/** Surrogate Constuctor.
	 * Only the creating class can create instances of this class.
	 */
	rsScsiAdapter() {
		super();
		// Port list starts with room for 2 and grows by 2.
		this.ivPorts = new rsInfoVector(2,2);
		this.sStatus = rsHardwareComponent.status_available;
		this.sDomain = rsHardwareComponent.domain_hi;
	}


	/**
	 * Return the number of SCSI ports of this adapter.
	 */
	public int numberOfScsiPorts() {
		return ivPorts.size();
	}


	/**
	 * Return a SCSI port by its index number.
	 * @param iIndex the index relative 0
	 */
	public final rsScsiPort scsiPort(int iIndex)
		throws java.lang.ArrayIndexOutOfBoundsException {
		return (rsScsiPort) ivPorts.elementAt(iIndex);
	}





	/**
	 * Return the cluster affinity if all ports are set to same
	 * value or -1 if no equality exists, i.e it is undefined.
	 */
	public short clusterAffinity() {
		// With no ports the result stays -1.
		short sCluster = -1;
		int cc = numberOfScsiPorts();
		if (cc > 0) {
			sCluster = scsiPort(0).clusterAffinity();
		}
		// Compares the ports from the last one down to index 1 against port 0 and stops at the
		// first mismatch.
		while (--cc > 0) {
			if (sCluster != scsiPort(cc).clusterAffinity()) {
				sCluster = -1;
				break;
			}
		}
		return sCluster;
	}


	/** Creates and returns a deep copy of this.
	 * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {
		// Copying is left entirely to rsAdapterCard.clone().
		return super.clone();
	}

}
