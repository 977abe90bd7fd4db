package renroZo;

/**
 * One volume of a registered host: the host's name for it (vpath), the storage unit, the
 * logical address and the volume number, as the host sent them.
 */
class rsHostVolumeId
{
	String vpathName;
	String pcuName;
	String logicalAddress;
	String volumeNumber;

	/**
	 * Stores the strings as the host sent them, without checks.
	 */
	rsHostVolumeId(String vpathName, String pcuName, String logicalAddress, String volumeNumber)
	{
		this.vpathName = vpathName;
		this.pcuName = pcuName;
		this.logicalAddress = logicalAddress;
		this.volumeNumber = volumeNumber;
	}
}
