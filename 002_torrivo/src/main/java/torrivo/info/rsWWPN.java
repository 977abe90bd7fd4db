/*
 * Holds a port name string and a list of logged port names, and orders objects by the port name
 * alone. The accessors create an empty list when the field is null. clone gives the copy its own
 * list filled with the same String elements, so adding or removing entries in one object does not
 * affect the other.
 */
package torrivo.info;

import java.io.Serializable;

import torrivo.tools.rsComparable;

/**
 *
 * Description:
 * This class represents a World Wide Port Name.
 */
public class rsWWPN implements rsDeepCloneable, rsComparable, Serializable
{
  String
    strWWPN;

  rsInfoVector
    ivLoggedPortNames;

  rsWWPN()
  {
    strWWPN = "";
    ivLoggedPortNames = new rsInfoVector(8, 8);
  }

  static final long serialVersionUID = -7818651923866029996L;
  
  public final String wwpn()
  {
    return(strWWPN);
  }

  public final int numberOfLoggedPorts()
  {
    if (ivLoggedPortNames == null)
      ivLoggedPortNames = new rsInfoVector(8, 8);
    return(ivLoggedPortNames.size());
  }

  public final String loggedPort(int iIndex)
  throws ArrayIndexOutOfBoundsException
  {
    if (ivLoggedPortNames == null)
      ivLoggedPortNames = new rsInfoVector(8, 8);
    return((String)ivLoggedPortNames.elementAt(iIndex));
  }

  /**
   * Throws ClassCastException when the argument is not an rsWWPN.
   */
  public int compareTo(Object o)
  {
    return(strWWPN.compareTo(((rsWWPN)o).strWWPN));
  }

  public synchronized Object clone()
  {
    rsWWPN lap = null;
    String str;
    int iSize;
    try
    {
      lap = (rsWWPN)super.clone();
      lap.ivLoggedPortNames = new rsInfoVector(ivLoggedPortNames.size());
      iSize = ivLoggedPortNames.size();
      for(int i = 0;  i < iSize; i++)
      {
        str = (String)ivLoggedPortNames.elementAt(i);
        lap.ivLoggedPortNames.addElement(str);
      }
    } catch (CloneNotSupportedException e)
    {
      e.printStackTrace(System.err);
    }
    return(lap);
  }
}
