/*
 * Refreshes the owner's rsTorrivoNative data on its own thread by cloning it, calling update on
 * the clone, and swapping the clone in under the owner's lock only when update returns 0. A
 * nonzero code is printed when an error stream is set and logged as a warning, built from strMsg
 * with the flags and code. The static sLock lets only one such thread clone and update at a time.
 */
package torrivo.server;

import torrivo.info.rsTorrivoNative;

class rsUpdateThread extends Thread
{
  private rsInfoServer  isOwner;
  private int           iFlags , iRC , iIntVal;
  private String        strMsg;
  private short         sUpd;
  private boolean       bPending;

  /**
   * Shared by every instance.
   */
  private static final Short sLock = new Short((short)0);

  rsUpdateThread (rsInfoServer isIn , int iFlagsIn , String sMsgIn , int iIntValIn)
  {
    isOwner = isIn;
    iFlags  = iFlagsIn;
    strMsg  = sMsgIn;
    iIntVal = iIntValIn;
    sUpd = 1;
    bPending = true;
    iRC = -1;
  }

  public int     returnCode ()   {return iRC;}
  public int     updateCategories () {return iFlags;}
  public int     integerParm () {return iIntVal;}
  public boolean isPending  ()   {return bPending;}
  /**
   * Changes the mode passed to update from 1 to 0; it only has an effect if called before run
   * reaches that call.
   */
  public void    updateAlways () {sUpd = 0;}

  public void run ()
  {
    rsTorrivoNative rsn;
    if (isOwner.bVerbose) System.out.println("   Updating Info Objects...");
    synchronized (sLock)
     {
      // Cleared as soon as the lock is taken; iRC stays -1 until update returns.
      bPending = false;
      rsn = (rsTorrivoNative)isOwner.snInfo.clone();
      if (isOwner.bVerbose) System.out.println("      (cloning complete)");
      if ((iRC = rsn.update(iFlags , sUpd , false , null , iIntVal)) != 0)
       {
        if (isOwner.psErrOut != null) isOwner.psErrOut.println(rsInfoServer.getText(strMsg , String.valueOf(iFlags) , String.valueOf(iRC)));
        isOwner.logObj.addLogEntry((short)0 , 'W' , rsInfoServer.getText(strMsg , String.valueOf(iFlags) , String.valueOf(iRC)));
       }
      else
       {
        if (isOwner.bVerbose) System.out.println("      (update complete for type " + iFlags + ", mode " + sUpd + ")");
        synchronized (isOwner)
         {
          isOwner.snInfo = rsn;
         }
        // 0x800: statistics category
        if ((iFlags & 0x800) != 0)
         isOwner.dcStats.setParms(rsn.performanceStats());
       }
     }
    if (isOwner.bVerbose) System.out.println("   ...updates completed.");
  }
}
