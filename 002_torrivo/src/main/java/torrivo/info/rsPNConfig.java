package torrivo.info;

import java.io.Serializable;

/** 
 * Provides notification data and configuration as it pertains to an entire 
 * storage facility.  The notification data provides information for call
 * home, simple network management protocol (SNMP) traps, e-mail and pager
 * configuration.
 */
public class rsPNConfig implements rsDeepCloneable, Serializable {

	// ---[ Data declarations ]-----------------------------------------------

	rsCallHomeConfig      chcSettings = null;
	rsSnmpConfig          snmpSettings = null;
	rsInfoVector	      ivEmails;
	rsInfoVector	      ivPagers;
	int                   iMaxEmails = 0;
	int                   iMaxPages = 0;

	// ---[ Notification Type constants ]-------------------------------------

	/** No notification. */
	public static final short none = 0;

	/** Informational notification. */
	public static final short informational = 1;

	/** Error notification. */
	public static final short error = 2;

	/** All notifications. */
	public static final short all = 3;

	static final long serialVersionUID = -8099024216220347249L;

	// ---[ Constructor ]-----------------------------------------------------

	/** Constructor can only be seen from other library classes */
	rsPNConfig() {
		iMaxEmails = 0;
		// The settings objects are created up front, so the accessors never return null on a new
		// instance.
		chcSettings = new rsCallHomeConfig();
		snmpSettings = new rsSnmpConfig();
		ivEmails = new rsInfoVector(8,16);
		ivPagers = new rsInfoVector(8,16);
	}

	// ---[ Public properties ]-----------------------------------------------

	/** Return the call home configuration */
	public final rsCallHomeConfig callHomeConfig() {
		return chcSettings;
	}

	/**  Return the SNMP configuration */
	public final rsSnmpConfig snmpConfig() {
		return snmpSettings;
	}

	/**  Return the maximum SNMP traps set at the storage server */
	public final int maxTrapsPerProblem() {
		// The value is read from the SNMP settings, so it reflects whichever object is current.
		return snmpConfig().iMaxTraps;
	}

	/**  Returns total number of configured e-mails for error notifications */
	public final int numberOfEmails() {
		return ivEmails.size();
	}

	/**  Returns an e-mail configuration for error notifications */
	public final rsErrorEmail email(int iEmailIdx) throws
		java.lang.ArrayIndexOutOfBoundsException
	{
		return (rsErrorEmail)ivEmails.elementAt(iEmailIdx);
	}

	/**  Returns maximum number of e-mails set at the storage server */
	public final int maxEmailsPerProblem() {
		return iMaxEmails;
	}

	/** Returns total number of configured pagers for error notifications */
	public final int numberOfPagers() {
		return ivPagers.size();
	}

	/** Returns a pager configuration for error notifications */
	public final rsErrorPager pager(int iPagerIdx) throws
		java.lang.ArrayIndexOutOfBoundsException
	{
		return (rsErrorPager)ivPagers.elementAt(iPagerIdx);
	}

	/**  Returns maximum number of pages set at the storage server */
	public final int maxPagesPerProblem() {
		return iMaxPages;
	}

	// ---[ Methods promised in rsDeepCloneable interface ]-------------------

	/**
	 *  Return a deep clone of this object.  java.lang.Object clone() will
	 *  be cloned for all the primitive members.  The settings objects and
	 *  data vectors are cloned.
	 */
	public synchronized Object clone() {
		rsPNConfig ppc = null;
		try {
			// Clone base class
			ppc = (rsPNConfig)super.clone();

			// Deep clone all reference objects
			ppc.chcSettings = (rsCallHomeConfig)chcSettings.clone();
			ppc.snmpSettings = (rsSnmpConfig)snmpSettings.clone();

			// Deep clone data vectors
			ppc.ivEmails = (rsInfoVector)ivEmails.clone();
			ppc.ivPagers = (rsInfoVector)ivPagers.clone();
		} catch (CloneNotSupportedException cne) { cne.printStackTrace(System.err); }
		return ppc;
	}

}
