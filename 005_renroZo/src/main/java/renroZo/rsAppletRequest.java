/*
 * Carries one applet call to the server in serialized form: an identifier for the server-side
 * method, the object it applies to, a pool index, fields for reporting an exception, and generic
 * typed parameter slots whose meaning depends on the method called. initRequest resets every field
 * to its default so the same instance can carry a new call without values left from the last one.
 * Serialization uses the default mechanism with a fixed serialVersionUID, which both ends of the
 * connection must share.
 */
package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

class rsAppletRequest implements Serializable {

/**
 * Fixed so that serialized requests stay readable as long as both sides use this same value.
 */
static final long serialVersionUID = 981110355449884353L;

public boolean disconnect = false;
public int methodIdentifier;       //Identify desired server-side method

public int objectIdentifier;       //Identify object to which method applies
/**
 * The constructor sets this from its argument, but initRequest resets it to -1, so it must be set
 * again after each reset.
 */
public int poolIndex;              //Identify the place in the server pool

//Exception handling
public boolean exceptionRequired = false;
public int exceptionCode;
public int userExceptionCode;
public String failureReason;

//Input parameters
public int     volSearchKeyType;
public int     int_parm1;
public int     int_parm2;
public int     int_parm3;
public int     int_parm4;
public int     int_parm5;
public int     int_parm6;
public int     int_parm7;
public int     int_parm8;
public int     int_parm9;
public int[]   int_array_parm1;
public int[]   int_array_parm2;
public int[]   int_array_parm3;
public int[]   int_array_parm4;
public boolean boolean_parm1;
public boolean boolean_parm2;
public boolean boolean_parm3;
public String  string_parm1;
public String  string_parm2;
public String  string_parm3;
public String  string_parm4;
public String  string_parm5;
public String  string_parm6;
public String[]   string_array_parm1;
public String[]   string_array_parm2;
public String[]   string_array_parm3;
public String[]   string_array_parm4;
public String[]   string_array_parm5;
public String[][] string_darray_parm1;
public double[]   double_array_parm1;
public Object       object_parm1;
public Object[]     object_array_parm1;
public long[]       long_array_parm1;
public long[]       long_array_parm2;

/**
 * Only poolIndex is set; every other field starts at its Java default, which matches what
 * initRequest assigns except poolIndex.
 */
public rsAppletRequest(int index) {
  poolIndex      = index;
}
/////////////////////////////////////////////////////////////////////////////////////
public void initRequest() {
  // Each field is listed explicitly, so a field added to this class must also be reset here or it
  // will carry a value over from the previous request.
  disconnect       = false;
  methodIdentifier = 0;
  objectIdentifier = 0;
  poolIndex        = -1;
  exceptionRequired = false;
  userExceptionCode = 0;
  exceptionCode     = 0;
  failureReason     = null;
  int_parm9         = 0;
  int_parm8         = 0;
  int_parm7         = 0;
  int_parm6         = 0;
  int_parm5         = 0;
  int_parm4         = 0;
  int_parm3         = 0;
  int_parm2         = 0;
  int_parm1         = 0;
  int_array_parm1   = null;
  int_array_parm2   = null;
  int_array_parm3   =  null;
  int_array_parm4   = null;
  boolean_parm1     = false;
  boolean_parm2     = false;
  boolean_parm3     = false;
  string_parm1      = null;
  string_parm2      = null;
  string_parm3      = null;
  string_parm4      = null;
  string_parm5      = null;
  string_parm6      = null;
  string_array_parm1 = null;
  string_array_parm2 = null;
  string_array_parm3 =  null;
  string_array_parm4 = null;
  string_array_parm5 = null;
  string_darray_parm1 = null;
  double_array_parm1 = null;
  object_parm1 = null;
  object_array_parm1 = null;
  long_array_parm2 = null;
  long_array_parm1 = null;
  volSearchKeyType = 0;
}
/////////////////////////////////////////////////////////////////////////////////////
private void writeObject(ObjectOutputStream out) throws IOException {
  // Both hooks only call the default mechanism, so all non-transient fields, including parameter
  // arrays and object_parm1, are written and read as they are.
  out.defaultWriteObject();
}
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
  in.defaultReadObject();
}
}
