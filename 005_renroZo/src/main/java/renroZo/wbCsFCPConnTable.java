/*
 * Keeps a list of FCP connection objects that carry client IDs, with insert, delete and per-client
 * queries. Every walk over the list goes through EnumConnObjs, which copies the Vector into an
 * array while holding its lock, so callers can delete from the live Vector while iterating the
 * copy. insertFCPConnect replaces any entries that compare equal to the new one.
 */
package renroZo;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class wbCsFCPConnTable {

    // A class that enumerates an array of objects...
    private class EnumConnObjs implements Enumeration {
        /**
         * Private copy of the Vector's elements; length counts the usable entries and cursorPos is
         * the next one to return.
         */
        private Object[] snapShot;
        private int length;
        private int cursorPos;

        EnumConnObjs(Vector v) {

            // Holding the Vector's lock keeps the size and the copied contents consistent with
            // each other.
            synchronized(v) {
                length = v.size();
                snapShot = new Object[length];
                v.copyInto(snapShot);
            }

        }

        // Keeps only the connections of the specified client...
        EnumConnObjs(Vector v, int clientID) {
            // Compacts matching entries to the front of the copy, using cursorPos as the write
            // position, then trims length and rewinds the cursor. Example: clients 4, 9, 4 leave
            // 4, 4 in slots 0 and 1 with length 2. Every element must be a wbCsFCPConnect or the
            // cast throws.
            this(v);

            for (int i = 0; i < length; i++) {
                if (((wbCsFCPConnect)snapShot[i]).getClientID() == clientID) {
                    snapShot[cursorPos++] = snapShot[i];
                }
            }

            length = cursorPos; cursorPos = 0;
        }

        public boolean hasMoreElements() {
            if (cursorPos >= length)
                return false;
            else
                return true;
        }

        public Object nextElement() {
            if (!hasMoreElements())
                throw new NoSuchElementException();
            return snapShot[cursorPos++];
        }

        public int size() {
            return length;
        }
    }

    // A table containing the FCP connections that is synchronized...
    private Vector connTable = new Vector(0);


    // The name of this class that is used when giving diagnostics...
    private static final String CLASSNAME = "wbCsFCPConnTable: ";


    //------------------------------------------------------------------
    // Delete the specified connection from the table...
    public wbCsFCPConnect deleteFCPConnect(wbCsFCPConnect rc) {

        // removeElement drops the first entry equal by equals(); the argument is returned on
        // success and null when it was not present.
        if (connTable.removeElement(rc))
            return rc;
        else
            return null;

    }


    //------------------------------------------------------------------
    // Delete all connects belonging to the specified client...
    public boolean deleteFCPConnectAll(int clientID) {
        boolean success = false;

        try {
            // Iterates a snapshot, so removing from connTable inside the loop does not disturb the
            // walk; success means no exception was thrown, even if nothing matched.
            EnumConnObjs e = new EnumConnObjs(connTable);
            while (e.hasMoreElements()) {
                wbCsFCPConnect rc = (wbCsFCPConnect) e.nextElement();
                if (rc.getClientID() == clientID)
                    deleteFCPConnect(rc);
            }
            success = true;

        } catch (Exception e) {
            System.out.println(CLASSNAME +
                               "Failed to delete all objects with client ID " +
                               clientID);
            e.printStackTrace();
        }

        return success;
    }

    //------------------------------------------------------------------
    public int[] getClientIDs() {
        // Collects distinct client IDs in first-seen order into an array sized for the worst case,
        // using a linear scan of the IDs found so far, then trims it. Example: IDs 7, 3, 7 give
        // bArray 7, 3, 0 with nClients 2, and 7, 3 is returned. Null is returned only when an
        // exception is caught.
        int nClients = 0;
        EnumConnObjs e = new EnumConnObjs(connTable);
        int[] bArray = new int[e.size()];

        try {
            while (e.hasMoreElements()) {
                wbCsFCPConnect rc = (wbCsFCPConnect) e.nextElement();
                int clientID = rc.getClientID();
                int i;
                for (i = 0; i < nClients; i++) {
                    if (clientID == bArray[i])
                        break;
                }
                if (i == nClients) // Did not find it...
                    bArray[nClients++] = clientID;
            }

            if (nClients == bArray.length)
                return bArray;
            else {

                int[] rA = new int[nClients];

                System.arraycopy(bArray, 0, rA, 0, nClients);

                return rA;
            }

        } catch (Exception ex) {
            System.out.println(CLASSNAME +
                                 "Failed to get all client IDs");
                ex.printStackTrace();
        }

        return null;
    }



    //------------------------------------------------------------------
    // Get an enumeration of connections for the specified client...
    public Enumeration getFCPConnects(int clientID) {

        // The enumeration holds only this client's connections as they were at call time; later
        // inserts and deletes do not show in it.
        return new EnumConnObjs(connTable, clientID);

    }

    //------------------------------------------------------------------
    // Insert an connection in the table...
    public synchronized boolean insertFCPConnect(wbCsFCPConnect rc) {

        // Invalid objects are refused; a null argument fails at isValid and is caught below, so
        // the method returns false.
        boolean success = false;

        try {
            if (rc.isValid()) {
                // Remove all objects that compare equal to the new one...
                EnumConnObjs e = new EnumConnObjs(connTable);
                while (e.hasMoreElements()) {
                    wbCsFCPConnect existing = (wbCsFCPConnect) e.nextElement();
                    // Each existing entry that compareTo ranks equal to the new one is removed, so
                    // the new connection replaces it.
                    if (rc.compareTo(existing) == 0)
                        deleteFCPConnect(existing);
                }

                // The new entry goes at the end of the Vector.
                connTable.addElement(rc);
                success = true;

            } else {
                System.err.println(CLASSNAME +
                                   "May not insert invalid object");
            }

        } catch (NullPointerException e) {
                System.err.println(CLASSNAME +
                                   "wbCsFCPConnect argument is null");
                e.printStackTrace();
        } catch (Exception e) {
                System.err.println(CLASSNAME +
                                   "Unexpected exception: " +
                                   e.toString());
                e.printStackTrace();
        }

        return success;
    }
}
