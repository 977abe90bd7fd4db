package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A TypeCode and Streamable-enabled class for retrieving peer status data
 */
public final class wbCsPeerStatusHolder implements Streamable 
{
  /**
   * Null until set by the constructor or filled by _read.
   */
  public int[] value = null;

  /** Default constructor
   */
  public wbCsPeerStatusHolder() 
  {
  }

  /** Constructor for a pre-set field
   */
  public wbCsPeerStatusHolder(int[] value) {
    this.value = value;
  } // constructor

  /** Read the peer status from the stream
   * @param i the input stream from which to read the peer status data
   */
  public void _read(InputStream i) {
    // Replaces the held array with the one the helper decodes; the old reference is dropped.
    value = wbCsPeerStatusHelper.read(i);
  } // _read

  /** Write the peer status to the stream
   * @param o the output stream to which to write the peer status
   */
     public void _write(OutputStream o) {
       wbCsPeerStatusHelper.write(o, value);
     } // _write

  /** A method to get the type
   * @return the type
   */
     public TypeCode _type() {
       // The type comes from the helper, so it matches what _read and _write encode.
       return wbCsPeerStatusHelper.type();
     } // _type
} // class wbCsPeerStatusHolder
