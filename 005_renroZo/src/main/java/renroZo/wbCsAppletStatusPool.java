/*
 * Keeps a pool of rsAppletStatusImpl objects split into an available list and an in-use list.
 * getAppletStatusObject takes the oldest object from the front of the available list, or builds a
 * new one through getNewAppletStatusObject, then records it as in use. releaseAppletStatusObject
 * clears an object and moves it back to the available list. Both lists are changed only inside the
 * synchronized methods, which lock the pool instance itself.
 */
package renroZo;

public class wbCsAppletStatusPool 
{
   final static public int INVALID_CLIENT_TYPE = -1;
   private java.util.Vector availableASO;
   private java.util.Vector inUseASO;

   public wbCsAppletStatusPool()
   {
      availableASO = new java.util.Vector();
      inUseASO = new java.util.Vector();
   }

   public rsAppletStatusImpl getNewAppletStatusObject(rsAppletStatusQueue newqueue,
                                                      int newclientType, String newclientString)
   {
      // The queue-only constructor runs only when the type is the -1 sentinel and the string is
      // null. A sentinel type with a non-null string still goes to the three-argument constructor.
      if (newclientType == INVALID_CLIENT_TYPE &&
            newclientString == null)
         return (new rsAppletStatusImpl(newqueue));
      else
         return (new rsAppletStatusImpl(newqueue, newclientType, newclientString));
   }

   //
   // get an AppletStatusObject from the available pool of objects if possible,
   //       otherwise make a new one
   //
   synchronized public rsAppletStatusImpl getAppletStatusObject(rsAppletStatusQueue newqueue,
                                                                int newclientType, String newclientString)
   {
      rsAppletStatusImpl aso = null;

      if (availableASO.isEmpty()) 
      {
         // The count adds one because the new object is not yet in inUseASO; with two objects in
         // use, this logs ASO count 3.
         rsCommon.timeStamp("New rsAppletStatus Object needed in pool, " +
                         "ASO count " + (inUseASO.size() + 1));
         aso = getNewAppletStatusObject(newqueue, newclientType, newclientString);
      } 
      else 
      {
         aso = (rsAppletStatusImpl)availableASO.firstElement();
         availableASO.removeElementAt(0);
         if (newclientType == INVALID_CLIENT_TYPE &&
               newclientString == null)
         {
            aso.setAppletStatusImpl(newqueue, 4, null);
         }
         else
         {
            aso.setAppletStatusImpl(newqueue, newclientType, newclientString);
         }
      }

      inUseASO.addElement(aso);
      rsCommon.timeStamp("In use ASO size is " + inUseASO.size());
      return (aso);
   }

   // release the objects that were previously handed out
   synchronized public void releaseAppletStatusObject(rsAppletStatusImpl aso)
   {
      if (aso != null) {
         inUseASO.removeElement(aso);
         if (!availableASO.contains(aso)) {
            // add it to the available pool list
            aso.clear();
            availableASO.addElement(aso);
            rsCommon.timeStamp("Clearing ASO, availableASO = " + availableASO.size());
         } else {
            rsCommon.timeStamp("trying to release an ASO that has already been released");
         }
      }
   }
}
