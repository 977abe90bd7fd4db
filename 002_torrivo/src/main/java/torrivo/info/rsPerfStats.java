package torrivo.info;

import java.io.Serializable;
import java.util.Date;
import java.util.Vector;

/**
 * Encapsulate performance data. Optional data, i.e. entire
 * classes, is initalized to null and only explicitly obtained.
 */

public class rsPerfStats implements rsDeepCloneable, Serializable
{

	String strHostname;					/** The machine's hostname */
	String strSerial;						/** The machine's serial number */
	String strVersion = null;		/** The version of the protocol interface */

	short sCluster;						/** The cluster to which this data applies */
	rsStatsConfig scConfig;		/** Configuration changes that cause resets */

	rsInfoVector ivConfig;
	rsInfoVector ivRankStats;		/** Array of rank statistics rsRankStats */
	rsInfoVector ivVolStats;		/** Array of volume statistics rsCacheStats */
	rsInfoVector ivPPRCStats;		/** Array of PPRC statistics rsPPRCStats */

	static final long serialVersionUID = -5107498200894554834L;

	/**
	 * Initialize the library storage.
	 */
	public rsPerfStats() {
		super();
		strSerial = null;
		strHostname = null;
		sCluster = 0;
		scConfig = null;
		ivConfig = null;
		ivRankStats = null;
		ivVolStats = null;
		ivPPRCStats = null;
	}


	/**
	 * Return the machine's hostname.
	 * @return the machine's hostname
	 */
	public final String hostname() { return strHostname; }


	/**
	 * Return the machine's serial number.
	 * @return the machine's serial number
	 */
	public final String machineSerial() { return strSerial; }


	/**
	 * Contiguous identifying number for each cluster.
	 * This allows clients to index each cluster from array.
	 * @return the cluster number for which this data was requested.
	 */
	public final short clusterNumber() { return sCluster; }


	/**
	 * Return the version of the protocol interface.
	 * @return the version
	 */
	public final String interfaceVersion()
	{
		return strVersion;
	}


	/**
	 * Return the element of the configuration changes
	 * that applies to this interval (usually the last).
	 * @return the configuration changes that define the
	 * statistics recording interval
	 */
	public final rsStatsConfig getConfigChanges() { return scConfig; }


	/**
	 * Return a vector of configuration changes.
	 */
	public final rsInfoVector getStatsConfig() {
		// The list is created on first call and reports the current configuration as its first
		// element when empty, so callers never see an empty list.
		if (ivConfig == null) {
			ivConfig = new rsInfoVector(8);
		}
		// Only an empty list is seeded; once it has elements, setConfig keeps element 0 in step
		// with scConfig.
		if (ivConfig.size() == 0) {
			ivConfig.addElement(scConfig);
		}
		return ivConfig;
	}


	/**
	 * Get rank statistics.
	 * @return the array of rank statistics
	 */
	public final rsInfoVector getRankStats() {
		// Created lazily, so this never returns null and callers may add to the returned list
		// directly.
		if (ivRankStats == null) {
			ivRankStats = new rsInfoVector(16, 16);
		}
		return ivRankStats;
	}


	/**
	 * Get volume statistics.
	 * @return the array of volume statistics
	 */
	public final rsInfoVector getVolStats() {
		if (ivVolStats == null) {
			ivVolStats = new rsInfoVector(64, 64);
		}
		return ivVolStats;
	}


	/**
	 * Get Peer-to-Peer Remote Copy (PPRC) statistics.
	 * @return the array of PPRC statistics
	 */
	public final rsInfoVector getPPRCStats() {
		if (ivPPRCStats == null) {
			ivPPRCStats = new rsInfoVector(64, 64);
		}
		return ivPPRCStats;
	}


	/**
	 * Set the configuration element.
	 */
	public final synchronized void setConfig(rsStatsConfig scLast) {
		this.scConfig = scLast;
		// Only replaces element 0 if the list already exists and is non-empty; otherwise
		// getStatsConfig seeds it later from scConfig.
		if (ivConfig != null && ivConfig.size() > 0) {
			ivConfig.setElementAt(this.scConfig, 0);
		}
	}


	/**
	 * Set the vector of rank statistics.
	 */
	public final synchronized void setRankStats(rsInfoVector ivRankStats) {
		this.ivRankStats = ivRankStats;
	}


	/**
	 * Set the vector of volume statistics.
	 */
	public final synchronized void setVolStats(rsInfoVector ivVolStats) {
		this.ivVolStats = ivVolStats;
	}


	/**
	 * Set the vector of PPRC statistics.
	 */
	public final synchronized void setPPRCStats(rsInfoVector ivPPRCStats) {
		this.ivPPRCStats = ivPPRCStats;
	}


	/**
	 * Set the given time stamp on all rank, volume and
	 * PPRC statistics objects.
	 */
	public synchronized void syncTimeStamp(Date datStamp) {

		// One shared rsSimpleDate is assigned to every entry, so all rank, volume and PPRC
		// statistics hold the same stamp object.
		rsSimpleDate datSimpleTimeStamp = null;
		Vector vecStats = null;

		datSimpleTimeStamp = new rsSimpleDate(datStamp);

		// The getters create empty lists on demand, so after this call all three lists are
		// non-null; the null checks never fail.
		vecStats = getRankStats();
		if (vecStats != null) {
			for (int i = vecStats.size()-1; i >= 0; i--) {
				// Each list must hold only the named element type; any other element throws
				// ClassCastException here partway through the update.
				rsRankStats rsStats = (rsRankStats) vecStats.elementAt(i);
				rsStats.datTimeStamp = datSimpleTimeStamp;
			}
		}

		vecStats = getVolStats();
		if (vecStats != null) {
			for (int i = vecStats.size()-1; i >= 0; i--) {
				rsCacheStats rsStats = (rsCacheStats) vecStats.elementAt(i);
				rsStats.datTimeStamp = datSimpleTimeStamp;
			}
		}

		vecStats = getPPRCStats();
		if (vecStats != null) {
			for (int i = vecStats.size()-1; i >= 0; i--) {
				rsPPRCStats rsStats = (rsPPRCStats) vecStats.elementAt(i);
				rsStats.datTimeStamp = datSimpleTimeStamp;
			}
		}

		vecStats = null;
	}


	/**
	 * Copies the configuration and each statistics list that is non-null; a null list stays null
	 * in the copy.
	 */
	public synchronized Object clone() {

		rsPerfStats rsCopy = null;

		try {
			rsCopy = (rsPerfStats) super.clone();

			if (scConfig != null)
				rsCopy.scConfig = (rsStatsConfig) scConfig.clone();
			if (ivConfig != null)
				rsCopy.ivConfig = (rsInfoVector) ivConfig.clone();
			if (ivRankStats != null)
				rsCopy.ivRankStats = (rsInfoVector) ivRankStats.clone();
			if (ivVolStats != null)
				rsCopy.ivVolStats = (rsInfoVector) ivVolStats.clone();
			if (ivPPRCStats != null)
				rsCopy.ivPPRCStats = (rsInfoVector) ivPPRCStats.clone();
		}
		catch (CloneNotSupportedException e) {
			e.printStackTrace(System.err);
		}
		return (Object) rsCopy;
	}

}
