package renroZo;

/**
 * Operations of one host object: the host's volumes, as registered by the host, one at a time,
 * and read back as a flat list of four strings per volume.
 */
public interface rsHostObjectOperations
{
  /**
   * One call per volume; each adds four entries to getVolumeList.
   */
  void addVolume (String vpathName, String pcuName, String logicalAddress, String volumeNumber);
  String[] getVolumeList ();
} // interface rsHostObjectOperations
