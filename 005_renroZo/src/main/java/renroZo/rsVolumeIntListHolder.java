/*
 * Wraps an int array so CORBA can pass it as an out or inout argument, with reading, writing and
 * the type code all handled by rsVolumeIntListHelper.
 */
package renroZo;

public final class rsVolumeIntListHolder
    implements org.omg.CORBA.portable.Streamable {
    public int[] value = null;

    public rsVolumeIntListHolder() {
    }

    public rsVolumeIntListHolder(int[] initialValue) {
        value = initialValue;
    }

    /**
     * Replaces value with a new array decoded from the stream.
     */
    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = rsVolumeIntListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        rsVolumeIntListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return rsVolumeIntListHelper.type();
    }

}
