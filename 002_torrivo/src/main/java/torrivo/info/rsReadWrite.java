package torrivo.info;

import java.io.Serializable;

/**
 * Encapsulate a pair of read and write operation counters.
 */
public class rsReadWrite implements rsDeepCloneable, Serializable
{
	long lWriteCount;							/** Write operation counter */
	long lReadCount;								/** Read operation counter */

	static final long serialVersionUID = 4922186600410942631L;


	/**
	 * Create a instance of this class and initialize all values to zero.
	 */
	public rsReadWrite()
	{
		// Constructors take the read count first, though the write field is declared first.
		this.lWriteCount = 0L;
		this.lReadCount = 0L;
	}


	/**
	 * Public constructor.
	 */
	public rsReadWrite(
		long lReadOp, long lWriteOp
	) {
		this.lReadCount = lReadOp;
		this.lWriteCount = lWriteOp;
	}


	/**
	 * Return the device read operation counter.
	 */
	public final long read() { return lReadCount; }

	/**
	 * Return the device write operation counter.
	 */
	public final long write() { return lWriteCount; }


	/** Creates and returns a deep copy of this.
     * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {

		rsReadWrite rsCopy = null;

		try {
			rsCopy = (rsReadWrite) super.clone();
		}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}

		return (Object)rsCopy;
	}


}
