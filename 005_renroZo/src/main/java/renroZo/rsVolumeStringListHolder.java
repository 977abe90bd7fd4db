/*
 * Wraps a String array so CORBA can pass it as an out or inout argument, delegating marshalling
 * and the type code to rsVolumeStringListHelper.
 */
package renroZo;

public final class rsVolumeStringListHolder
    implements org.omg.CORBA.portable.Streamable {
    /**
     * Stays null until set by the constructor or by _read.
     */
    public String[] value = null;

    public rsVolumeStringListHolder() {
    }

    public rsVolumeStringListHolder(String[] initialValue) {
        value = initialValue;
    }

    public void _read(org.omg.CORBA.portable.InputStream i) {
        value = rsVolumeStringListHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
        rsVolumeStringListHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
        return rsVolumeStringListHelper.type();
    }

}
