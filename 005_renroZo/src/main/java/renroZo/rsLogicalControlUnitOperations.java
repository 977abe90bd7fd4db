/*
 * Declares the operations of a logical control unit: adding volumes with or without a UDID,
 * updating their label, UDID and state, reading per-volume and unit-wide states and identifiers,
 * identifying a client version, assigning attributes, and bulk queries of volume names, numbers,
 * peers and states. getVolume returns the base CORBA reference type, org.omg.CORBA.Object.
 */
package renroZo;

public interface rsLogicalControlUnitOperations {
public void addVolume(int volumeNumber, String versionNumber, String logicalSubsystemSerialNumber,
			int capacity, int numberOfTracks, int trackSize, int scsi, int volumeType,
			String volumeSerialNumber, int cluster, int state, int copyState,
			int iiState, int reserved, int colorIndex, int channel);

/**
 * Takes the same parameters as addVolume plus a trailing UDID string.
 */
public void addVolumeUDID(int volumeNumber, String versionNumber, String logicalSubsystemSerialNumber,
			int capacity, int numberOfTracks, int trackSize, int scsi, int volumeType,
			String volumeSerialNumber, int cluster, int state, int copyState,
			int iiState, int reserved, int colorIndex, int channel, String UDID);

public int getVolumeState(int volumeNumber);

public int getIIState(int volumeNumber);

public int[] getVolumeStates();

public int[] getVolumeStateStatus();

public int[] getVolumeIIStatus();

public void updateVolumeLabel(int volumeNumber, String volTitle);
	 
public void updateVolumeUDID(int volumeNumber, String udid);

/**
 * Updates one volume's state, copy state and II state together with a script, SCSI id, type, LSS,
 * cluster, XRC data and a start and end value.
 */
public void updateVolumeState(int volumeNumber, int state, int copyState, int iiState, String script,
										int scsi, int volumeType,int lss,int cluster,
										int xrcData, int start, int end);
	  	
public int getLogicalAddress();

public int getNumberOfVolumes();

public org.omg.CORBA.Object getVolume(int volumeIndex);

public int getLogicalControlUnitType();

public int getLogicalControlUnitState();

public int getLogicalControlUnitCopyState();

public int getLogicalControlUnitIIState();

public int getClusterNumber();

public String getRankSerialNumber();

public int getSSID();

public int identify(String clientVersionNumber);

public void assignInitialAttributes(int[] volumeNumbers);

/**
 * Returns a boolean. The two leading flags carry the too-many-pairs and too-many-volumes
 * conditions.
 */
public boolean assignAttributes(boolean tooManyPairs, boolean tooManyVolumes,
						 int scsiID,
		  				 int volumeNumber,
						 int volumeType,
						 int lssNumber);
		  			
public int[] getAttributes();
		  				
public String[] getVolumeNames();

public int[] getVolumeNumbers();

public String[] getInitialVolumeLabels();

public int[] getInitialVolumeInformation();

public rsVolume[] getVolumeRefs();

public int[] getIITracks();

public int[] getXrcState();

public String[] getUDIDList();

public int monitorGroup(int[] groupVolumeNumberList);

/**
 * Unlike monitorGroup, takes two date-time strings besides the number vector and returns doubles,
 * not an int.
 */
public double[] monitorGroup2(int[] vector, String oldDateTime, String newDateTime);

public String[] getVolumePeers();
/**
 * Each bulk query returns a two-dimensional String array, one inner array per entry.
 */
public String[][] getBulkFLCPeerInfo();
public String[][] getBulkPPRCPeerInfo();
public String[][] getBulkVolumeStates();
} // end interface rsLogicalControlUnitOperations
