/*
 * A Vector of wbCsFlattenable elements that can turn itself into one String array and rebuild
 * itself from one. toStringArray writes a two-entry header holding a format code and the element
 * count. After the header, each element gets a block of its class name, the length of its own
 * flattened array, and that array. fromStringArray walks the same layout, creating each element by
 * reflection and letting it parse its own slice. clone and the enumerator both hand out element
 * clones rather than the stored objects.
 */
package renroZo;

import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

public class wbCsFlattenableVector extends Vector
    implements wbCsFlattenable {

    private static final long serialVersionUID = 1L;

    /**
     * Format code written as entry 0; Integer.toString writes it in decimal, so it appears as
     * "256".
     */
    private static final int SAVED_FORMAT_0 = 0x100;

    private static final int SAVED_FORMAT = SAVED_FORMAT_0;

    /**
     * Number of header entries that come before the first element block.
     */
    private static final int SAVED_COUNT_0 = 2;

    private static final int SAVED_COUNT = SAVED_COUNT_0;

    private static final int IDX_FORMAT = 0;
    /**
     * Works out to 0 + 2 - 1 = 1, so the count sits directly after the format code.
     */
    private static final int IDX_COUNT  = IDX_FORMAT + SAVED_COUNT_0 - 1;

    /**
     * Offsets inside one element block, counted from the block's start: class name at 0, length at
     * 1, data from 2 on.
     */
    private static final int IDX_OFFSET_CLASS_TYPE = 0;

    private static final int IDX_OFFSET_LENGTH = IDX_OFFSET_CLASS_TYPE + 1;

    private static final int IDX_OFFSET_DATA = IDX_OFFSET_LENGTH + 1;

    /**
     * Example: two elements that flatten to 3 and 1 strings give 2 + (2 + 3) + (2 + 1) = 10
     * entries.
     */
    public String[] toStringArray() {
        Vector vector = new Vector();
        wbCsFlattenable flattenableObject = null;
        String[] flattenedObject = null;
        int count = 0;

        count = size();
        // Inserting at 0 and then 1 into the empty vector lays down the header, so the later add
        // calls append element blocks after it.
        vector.insertElementAt(Integer.toString(SAVED_FORMAT), IDX_FORMAT);
        vector.insertElementAt(Integer.toString(count), IDX_COUNT);
        for (int i = 0; i < count; i++) {
            flattenableObject = (wbCsFlattenable) elementAt(i);
            flattenedObject = flattenableObject.toStringArray();
            // The class name is stored so fromStringArray can recreate the element with
            // Class.forName.
            vector.add( flattenableObject.getClass().getName()
                        );
            vector.add( Integer.toString(flattenedObject.length) );
            for (int j = 0; j < flattenedObject.length; j++) {
                vector.add(flattenedObject[j]);
            }
        }
        String[] stringArray = new String[vector.size()];
        vector.copyInto(stringArray);
        return stringArray;
    }

    /**
     * Returns true when every block parsed; on any caught exception it prints a message and a
     * stack trace and returns false.
     */
    public boolean fromStringArray(String[] stringArray) {
        int index = 0;
        int expectedLength = 0;
        boolean result = true;
        int savedFormat = 0;
        int count = 0;
        int offsetExisting = -1;
        Object object = null;
        wbCsFlattenable flattenableObject = null;
        int length = 0;
        String[] flattenedObject = null;

        try {
            savedFormat = Integer.parseInt(stringArray[IDX_FORMAT]);
            switch (savedFormat) {
            case SAVED_FORMAT:
                break;
            default:
                if (stringArray.length < SAVED_COUNT) {
                    System.out.println("wbCsFlattenableVector: Unknown "
                                       + "format 0x" + Integer.toHexString(savedFormat));
                    return false;
                }
                break;
            }

            count = Integer.parseInt(stringArray[IDX_COUNT]);
            // Element blocks start right after the two header entries.
            offsetExisting = SAVED_COUNT;
            object = flattenableObject = null;

            for (int i = 0; i < count; i++) {
                // The class must be loadable and instantiable without arguments; otherwise the
                // exception ends up in the generic catch below.
                object = Class.forName(stringArray[offsetExisting +
                                                   IDX_OFFSET_CLASS_TYPE]).newInstance();
                flattenableObject = (wbCsFlattenable) object;
                length = Integer.parseInt(stringArray[offsetExisting +
                                                      IDX_OFFSET_LENGTH]);
                flattenedObject = new String[length];
                // Copies this element's length data entries, starting just after its class name
                // and length entries.
                wbCsUtil.copySubArray(flattenedObject, 0, length,
                                      stringArray, offsetExisting + IDX_OFFSET_DATA, 
                                      length, "");
                // Stops at the first element that rejects its slice; elements inserted before it
                // stay in the vector.
                if (!flattenableObject.fromStringArray(flattenedObject)) {
                    return false;
                }
                // Inserting at i puts the decoded elements at the front in saved order, ahead of
                // anything the vector already held.
                insertElementAt(flattenableObject, i);
                // Moves to the next block, for example from 2 to 7 when length is 3.
                offsetExisting += IDX_OFFSET_DATA + length;
            }
        } catch(ArrayIndexOutOfBoundsException e){
            System.out.println("wbCsFlattenableVector: Specified array"
                               + " length too short (" + stringArray.length + "), should be "
                               + expectedLength);
            e.printStackTrace();
            result = false;
        } catch(NumberFormatException e){
            System.out.println("wbCsFlattenableVector: Specified parameter at"
                               + " array index " + index + " could not be converted appropriately");
            e.printStackTrace();
            result = false;
        } catch(NullPointerException e){
            System.out.println("wbCsFlattenableVector: Specified string" +
                               " array is null");
            e.printStackTrace();
            result = false;
        } catch(Exception e){
            System.out.println("wbCsFlattenableVector: Unexpected "
                               + "exception: " + e.toString());
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    /**
     * Deep copy: each element is cloned through wbCsFlattenable rather than shared.
     */
    public Object clone() {
        int size = size();
        wbCsFlattenableVector copiedObject = new wbCsFlattenableVector();
        // setSize comes first because setElementAt only accepts indexes below the current size.
        copiedObject.setSize(size);
        for (int i = 0; i < size(); i++) {
            copiedObject.setElementAt(((wbCsFlattenable) elementAt(i)).clone(), i);
        }
        return copiedObject;
    }

    public Enumeration getEnumerator() {
        return new wbCsFlattenableVectorEnumerator();
    }

    /**
     * Inner class that reads the outer vector live, so size changes made during enumeration are
     * seen.
     */
    class wbCsFlattenableVectorEnumerator implements Enumeration {
        private int currentElement = 0;
        public wbCsFlattenableVectorEnumerator() {
            super();
        }

        public boolean hasMoreElements() {
            return currentElement < size();
        }

        public Object nextElement() {
            if (hasMoreElements()) {
                if (elementAt(currentElement) == null) {
                    currentElement++;
                    return null;
                }
                else {
                    // Hands out a clone, so callers cannot change the stored element; null entries
                    // are passed through as null.
                    return((wbCsFlattenable) elementAt(currentElement++)).clone();
                }
            }
            else {
                throw new NoSuchElementException();
            }
        }
    }
}
