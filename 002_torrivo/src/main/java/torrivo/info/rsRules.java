package torrivo.info;

import java.io.Serializable;

/**
 * Encapsulate rules that apply to the server class.
 */

public class rsRules implements rsDeepCloneable, Serializable
{

	public final static short acc_restricted = 0;
	public final static short acc_any = 1;

	/**
	 * These values are reversed compared to acc_restricted and acc_any: here restricted is 1 and
	 * any is 0.
	 */
	public static final short s390_access_restricted = 1;
	public static final short s390_access_any = 0;

	static final long serialVersionUID = 7860504787156054795L;

	int iMaxLSS,iMaxVolsPerLSS,iMaxVolsPerRank,iMaxCkdLSS,iMaxVolsPerCkdLSS;
	/**
	 * The constructor does not set this field, so it keeps Java's default of 0.
	 */
	int iMaxVolsPerCkdRank;
	rsInfoVector ivBusConfig;
	short sAccessMode;
	short s390AccessMode;
	boolean bAal;
	boolean b64kCylVol;

	/** Surrogate Constuctor.
	 * Only the creating class can create instances of this class.
	 */
	rsRules()
	{
		super();
		iMaxVolsPerCkdLSS	= 0;
		iMaxCkdLSS 			= 0;
		iMaxLSS = 0;
		iMaxVolsPerLSS = 0;
		iMaxVolsPerRank = 0;
		// An empty bus list is created at construction, so numberOfBusConfigs never sees null.
		ivBusConfig = new rsInfoVector();
		sAccessMode = 0x00;
		bAal = false;
		s390AccessMode = (short) 0;
		b64kCylVol = false;
	}


	/**
	 * Get the maximum number of logical subsystems (LSS) allowed.
	 * @return the max number of LSS allowed.
	 */
	public final int maxLSSs() {
		return iMaxLSS;}


	/**
	 * Get the maximum number of logical subsystems (LSS) allowed to be configured for Z.
	 * @return the max number of CKD LSS allowed.
	 */
	public final int maxCkdLSSs() {
		return iMaxCkdLSS;}


	/**
	 * Get the maximum number of volumes allowed for a LSS.
	 * @return the max number of volumes in a LSS
	 */
	public final int maxVolsPerLSS() {
		return iMaxVolsPerLSS;}


	/**
	 * Get the maximum number of volumes allowed for a LSS configured with Z-based volumes.
	 *
	 * @return the max number of CKD volumes in a CKD LSS
	 */
	public final int maxVolsPerCkdLSS() {
		return iMaxVolsPerCkdLSS;}


	/**
	 * Get the maximum number of volumes allowed for a rank.
	 * @return the maximum number of volumes
	 */
	public final int maxVolsPerRank() {
		return iMaxVolsPerRank;}


	/**
	 * Get the maximum number of volumes allowed for a Ckd rank.
	 * @return the maximum number of Ckd volumes
	 */
	public final int maxVolsPerCkdRank() {
		return iMaxVolsPerCkdRank;}


	/**
	 * Return the number of SCSI bus configurations available.
	 * @return the number of available configurations
	 */
	public int numberOfBusConfigs() {return ivBusConfig.size();}


	/**
	 * Return a specific bus configuration by its index number.
	 * @param iIndex the index relative 0
	 * @return the bus configuration at the index
	 */
	public final rsScsiBusConfig busConfig(int iIndex)
		throws java.lang.ArrayIndexOutOfBoundsException {
		// An index outside 0 to size-1 throws ArrayIndexOutOfBoundsException; a
		// non-rsScsiBusConfig element throws ClassCastException.
		return (rsScsiBusConfig)ivBusConfig.elementAt(iIndex);}


	/**
	 * Return the server adapter access mode for open systems. This is a constant
	 * and this constant is valid for fibre channel attachment only.
	 *
	 * acc_restricted = All host port eligible for single-port access.
	 * acc_any = Multiple and single - port access
	 */
	public final short fcAccessMode() { return sAccessMode; }


	/**
	 * Return the whether the HA accessed Logical (LUN) to Physical Volume (VOL)
	 * mapping. True = 1:1 mapping which implies a one LUN per volume pair.
	 * False = aka LUN lane mapping, a LUN is a lane to a collection of volumes
	 */
	public final boolean isAal() { return bAal; }


	/**
	 * Return the IBM Z (S/390) attached hosts mode,
	 * s390_access_restricted or s390_access_any.
	 */
	public final short s390_AccessMode() { return s390AccessMode; }

	/**
	 * Return whether the 390 Mainframe can create 64K cylinder
	 * volumes.
	 */
	public final boolean is64KCylVolEnable() { return b64kCylVol; }


	/**
	 * Creates and returns a deep copy of this.
	 * Uses the clone method of the super class for the this object level.
	 */
	public synchronized Object clone() {

		rsRules rsCopy = null;

		try {
			rsCopy = (rsRules) super.clone();
			// The bus list is cloned so that adding to or removing from the copy's list leaves the
			// original unchanged.
			rsCopy.ivBusConfig = (rsInfoVector) ivBusConfig.clone();
			}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}

		return (Object)rsCopy;
	}
}
