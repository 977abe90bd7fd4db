package torrivo.info;

import java.io.Serializable;

/**
 * Root class of all server and disk Port classes.
 */
public class rsPort extends rsHardwareComponent
	implements rsDeepCloneable, Serializable {

	/**
	 * Defaults to the empty string, unlike the other fields, which get their defaults in the
	 * constructor.
	 */
	public String strPortName = "";		/** Symbolic name if available */
	int iPortNumber;				/** Contiguous number at parent */
	char cPortId;						/** symbolic path letter */
	rsAdapterCard acOwner;	/** Parent adapter */
	long lSetCount;					/** Number of cache line */

	static final long serialVersionUID = 8686823647656060561L;


	/**
	 * Create a new port instance with default values.
	 */
	rsPort() {
		super();
		cPortId = 'A';
		// -1 marks a port not yet numbered at an adapter.
		iPortNumber = -1;
		acOwner = null;
		lSetCount = 0L;
	}


	/**
	 * Return the symbolic path alppha id if one.
	 * @return the id character
	 */
	public char portId() { return cPortId; }


	/**
	 * Return the contiguous number of this port at the adapter.
	 * @return the port number at the adapter
	 */
	public int portNumber() { return iPortNumber; }


	/**
	 * Return this ports adapter or parent.
	 * @return the adapter instance
	 */
	public rsAdapterCard adapter() { return acOwner; }


	/**
	 * Return the number of cache lines.
	 */
	public long getSetCount() { return lSetCount; }


	/**
	 * Creates and returns a deep copy of this instance.
	 * Uses the clone method of the parent class.
	 * @return the clone of this instance without cloning the parents instance
	 */
	public synchronized Object clone() {
		// The copy drops its adapter link, so a cloned port is detached and adapter() returns null
		// until it is reattached.
		rsPort rsCopy = (rsPort) super.clone();
		rsCopy.acOwner = null;
		return rsCopy;
	}

}
