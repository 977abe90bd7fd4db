package torrivo.info;

import java.io.Serializable;

/**
 * Represents a rack if the box can have more than
 * one rack.  This also an ESS specific concept.
 */

public class rsRack implements rsDeepCloneable, Serializable
{
	/**
	 * Rack numbers greater than 1 count as expansion racks, so both 0 and 1 count as base racks.
	 */
	short sRackNum;		/** Only the first one can contain a server */
	String strModel;	/** IE, model 16 */
	String strSerial;	/** Not all models have a serial per rack */

	static final long serialVersionUID = -3211116380288791218L;



	/** Surrogate Constructor.
	 * Only the creating class can create instances of this class.
	 */
	rsRack()
	{
		super();
		sRackNum = 0;
		strModel = "";
		strSerial = "";
	}



	/**
	 * Return the number of this rack.
	 * @return the number of this rack
	 */
	public final short rackNumber() {
		return sRackNum;
	}



	/**
	 * Return the machine type.
	 * This describes the model of this rack.
	 * @return the machine type as a string such as, "16"
	 */
	public final String machineType() {
		return strModel;
	}



	/**
	 * Return the serial number of this rack.
	 * @return the rack serial
	 */
	public final String serialNumber() {
		return strSerial;
	}

	/**
	 * Return whether this rack is an expansion rack of a box.
	 * @return true if the rack number is greater than 1.
	 */
	public final boolean isExpansionRack() {
		return (sRackNum > 1);
	}


	/** Creates and returns a deep copy of this.
	 * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {

		rsRack rsCopy = null;

		try {
			// All fields are immutable strings or primitives, so the shallow copy is enough.
			rsCopy = (rsRack) super.clone();
		}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		return (Object)rsCopy;
	}

}
