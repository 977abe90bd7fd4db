package torrivo.info;

import java.io.Serializable;

/**
 * Holds the settings for sending statistics to a receiver; every field is a primitive or a String,
 * so a shallow clone gives an independent copy.
 */
public class rsStatsConfig implements rsDeepCloneable, Serializable {
  private boolean bActive;
  private boolean bSendVolStats;
  private String  strReceiver;
  private int     iReceiverPort;
  private int     iFrequency;

  /**
   * Starts inactive, with an empty receiver, port 0 and frequency 0.
   */
  public rsStatsConfig() {
    bSendVolStats = false;
    bActive = false;
    strReceiver = "";
    iFrequency = 0;
    iReceiverPort = 0;
  }

  /**
   * The values are stored as given, without any range or null check.
   */
  public rsStatsConfig(boolean bActiveCopy, boolean bSendVolStatsCopy,
    String strReceiverCopy, int iReceiverPortCopy, int iFrequencyCopy)
  {
    bActive = bActiveCopy;
    bSendVolStats = bSendVolStatsCopy;
    strReceiver = strReceiverCopy;
    iReceiverPort = iReceiverPortCopy;
    iFrequency = iFrequencyCopy;
  }

  /**
   * Returns whether stats are to be sent.
   *
   * @return <code>true</code> if stats are to be sent
   */
  public final boolean isActive() { return(bActive); }
  /**
   * Returns whether Volume stats are to be sent.
   *
   * @return <code>true</code> if Volume stats are to be sent
   */
  public final boolean isSendVolStatsEnabled() { return(bSendVolStats); }
  /**
   * Returns the stats receiver's address.
   *
   * @return the address
   */
  public final String receiver() { return(strReceiver); }
  /**
   * Returns the stats receiver's port address.
   *
   * @return the address
   */
  public final int portNumber() { return(iReceiverPort); }
  /**
   * Returns the frequency stats are to be sent.
   *
   * @return the update frequency
   */
  public final int frequency() { return(iFrequency); }
  /**
   * Sets whether to send stats to the receiver or not, depending
   * if the parameter is <code>true</code> or <code>false</code>.
   *
   * @param bActiveCopy <code>true</code> asks for stats to be sent
   */
  public final synchronized void setActive(boolean bActiveCopy)
    { bActive = bActiveCopy; }
  /**
   * Sets the address where stats are to be sent.
   *
   * @param strReceiverCopy the address
   */
  public final synchronized void setReceiver(String strReceiverCopy)
    { strReceiver = strReceiverCopy; }
  /**
   * Sets the port address where stats are to be sent.
   *
   * @param iReceiverPortCopy the port address
   */
  public final synchronized void setPortNumber(int iReceiverPortCopy)
    { iReceiverPort = iReceiverPortCopy; }
  /**
   * Sets the frequency stats are to be sent.
   *
   * @param iFrequencyCopy the frequency
   */
  public final synchronized void setFrequency(int iFrequencyCopy)
    { iFrequency = iFrequencyCopy; }
  /**
   * Creates a duplicate object using the definition held by this object
   */
  public synchronized Object clone() {
    rsStatsConfig sdcCopy = null;

    try {
      // A shallow copy suffices
      sdcCopy = (rsStatsConfig)super.clone();
    } catch (CloneNotSupportedException eNot) { eNot.printStackTrace(System.err); }
    return sdcCopy;
  }
  static final long serialVersionUID = -9121492733497854214L;
}
