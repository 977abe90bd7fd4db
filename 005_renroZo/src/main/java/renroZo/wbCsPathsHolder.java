package renroZo;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * A TypeCode and Streamable-enabled class for paths data
 */
public final class wbCsPathsHolder implements Streamable 
{
  /**
   * Null until set by the constructor or filled by _read.
   */
  public String[][] value = null;

  /** Default constructor
   */
  public wbCsPathsHolder() 
  {
  }

  /** Constructor for a pre-set field
   */
  public wbCsPathsHolder(String[][] value) {
    this.value = value;
  } // constructor

  /** Read the data in from the stream
   * @param i the input stream from which to read the paths data
   */
  public void _read(InputStream i) {
    // Replaces the held array with the one the helper decodes; the old reference is dropped.
    value = wbCsPathsHelper.read(i);
  } // _read

  /** Write the paths data to the stream
   * @param o the output stream to which to write the paths data
   */
     public void _write(OutputStream o) {
       wbCsPathsHelper.write(o, value);
     } // _write

  /** A method to get the type
   * @return the type
   */
     public TypeCode _type() {
       // The type comes from the helper, so it matches what _read and _write encode.
       return wbCsPathsHelper.type();
     } // _type
} // class wbCsPathsHolder
