package torrivo.tools;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 *  Title: rsObjectCompressor
 *  Description: This class is used to compress objects held in memory by
 *    DynaWorlds without limiting the actual class of the object being used
 *    to one type; the classes read back are those that classFilter allows.
 */
public class rsObjectCompressor implements Serializable
{
  /**
   * Gzipped serialized form of the object; null until setObject is given a non-null value.
   */
  private byte[]  baObject = null;

  /**
   * The classes that requests and responses are built of: the product's own, boxed values,
   * strings and collections (arrays of them and of primitives too). A stream read with this
   * filter refuses any other class.
   */
  public static final ObjectInputFilter classFilter =
    ObjectInputFilter.Config.createFilter("torrivo.**;java.lang.*;java.util.*;!*");

  ////////////////////////////////////////////////////////////////////
  // access functions
  ////////////////////////////////////////////////////////////////////

  /**
   *  Returns the Object that was set by setObject().
   */
  public Object getObject() throws Exception
  {
    ByteArrayInputStream bais = null;
    GZIPInputStream      gzin = null;
    ObjectInputStream    ois  = null;
    Object               inObj = null;

    // With nothing stored, null is returned rather than an empty stream being read.
    if (baObject != null)
    {
      bais = new ByteArrayInputStream(baObject);
      gzin = new GZIPInputStream(bais);
      ois  = new ObjectInputStream(gzin);
      ois.setObjectInputFilter(classFilter);

      // Each call deserializes a fresh copy, and the stored classes must be on the classpath and
      // pass classFilter.
      inObj = ois.readObject();
      ois.close();
      return inObj;
    }
    return null;
  }

  /**
   *  Sets the reference to an generic object (any type) in the delegator
   *  to store.
   */
  public void setObject( Object obj ) throws Exception
  {
    ByteArrayOutputStream baos = null;
    GZIPOutputStream      gzos = null;
    ObjectOutputStream    oos  = null;

    // A null argument leaves any earlier stored object unchanged.
    if (obj != null)
    {
      baos = new ByteArrayOutputStream();
      gzos = new GZIPOutputStream(baos);
      oos  = new ObjectOutputStream(gzos);

      // The object and everything it references must be Serializable, or this throws before
      // baObject changes.
      oos.writeObject(obj);

      oos.flush();   gzos.flush();    baos.flush();
      // Closing the gzip stream writes its trailer; the bytes are taken only after that, so
      // getObject can read them back.
      oos.close();  gzos.close();
      baObject = baos.toByteArray();
    }
  }


  ////////////////////////////////////////////////////////////////////
  // serialization
  ////////////////////////////////////////////////////////////////////

  static final long serialVersionUID = -8575772871089698233L;
}
