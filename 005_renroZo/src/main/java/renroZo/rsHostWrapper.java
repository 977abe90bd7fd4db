package renroZo;

/**
 * Wrapper of one registered host for the host repository file: the host's name and its volume
 * list, four strings per volume as rsHostObjectImpl.getVolumeList gives them.
 */
class rsHostWrapper implements java.io.Serializable {
  private String   hostName;
  private String[] volumeList;

  /**
   * Stored as given, not copied; the wrapper is serialized into the host repository file, so field
   * changes affect reading older files.
   */
  public rsHostWrapper(String hostName, String[] volumeList) {
    this.hostName = hostName;
    this.volumeList = volumeList;
  }

  public String extractHostName() {
    return hostName;
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  public String[] extractData() {
    return volumeList;
  }
}
