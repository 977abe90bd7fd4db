package torrivo.info;

import java.io.Serializable;

/**
 * Root of server processor hardware.
 */
public class rsProcessorCard extends rsHardwareComponent
	implements rsDeepCloneable, Serializable {

	String strL2CacheDesc;	/** Size and appearance of second level cache */
	String strL2CacheLoc;		/** Location of second level cache */

	static final long serialVersionUID = 3184815359689565515L;


	rsProcessorCard() {
		super();
		strL2CacheDesc = null;
		strL2CacheLoc = null;
	}


	/**
	 * Return the cache description. This is a text description of the cache.
	 * @return the cache description
	 */
	public final String CacheDescription() { return strL2CacheDesc; }


	/**
	 * Return the cache location description.
	 * @return the cache location description
	 */
	public final String CacheLocation() { return strL2CacheLoc; }


	/**
	 * Creates and returns a deep copy of this instance.
	 * Uses the clone method of the parent class.
	 * @return the clone of this instance without cloning the parents instance
	 */
	public synchronized Object clone() {
		// Adds no copying of its own; the two cache strings are shared with the copy.
		return (rsProcessorCard) super.clone();
	}

}
