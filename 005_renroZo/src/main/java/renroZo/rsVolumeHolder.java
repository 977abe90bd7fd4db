/*
 * Holds one rsVolume for CORBA marshalling, handing stream reads, writes and the TypeCode lookup
 * to rsVolumeHelper.
 */
package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class rsVolumeHolder implements Streamable {
    /**
     * Stays null after the no-argument constructor until assigned or read.
     */
    public rsVolume value = null;

    public rsVolumeHolder() {
    }

    public rsVolumeHolder(final rsVolume initialValue) {
        value = initialValue;
    }

    public void _read(final InputStream input) {
        // Replaces whatever value was held with the one decoded from the stream.
        value = rsVolumeHelper.read(input);
    }

    public void _write(final OutputStream output) {
        rsVolumeHelper.write(output, value);
    }

    public TypeCode _type() {
        return rsVolumeHelper.type();
    }

}
