/*
 * A Vector kept in ascending order by addItem: vectorType 0 orders rsScsiBusConfig objects by
 * name, vectorType 1 orders rsSAVEitem objects by saveScsiId, and other types simply append. The
 * lookup methods search bus configs by name or by host type.
 */
package torrivo.panels;

import java.util.Vector;

import torrivo.info.rsScsiBusConfig;

//
//  To keep the elements of a vector sorted by bus name or by SCSI id.
//
class rsCHP_SortedVector extends Vector
{
  private Vector  	thisVec;
  private int		vectorType;

  public rsCHP_SortedVector(int vt)
  {
	vectorType = vt;
  }

  /**
   * Inserts before the first element with a greater key, so equal keys stay in arrival order; null
   * is ignored, and inherited adds such as addElement skip the ordering.
   */
  public void addItem(Object o)
  {
    int indexToInsert = -1;
    Vector v = null;
    rsScsiBusConfig bc = null;

    if( o == null )
		return;
    if( !super.isEmpty() )
    {
	  for( int i=0; i < super.size() && indexToInsert == -1; i++ )
	  {
	    if( vectorType == 0 )
		{
	      bc = (rsScsiBusConfig)o;
		  if( bc.name().compareTo(((rsScsiBusConfig)super.elementAt(i)).name()) < 0 )
	        indexToInsert = i;
		}
		else if( vectorType == 1 )	// Scsi ID number choice.
		{
		  // For this case the object is a rsSAVEitem extension.
		  if( ((rsSAVEitem)o).saveScsiId < ((rsSAVEitem)super.elementAt(i)).saveScsiId )
	        indexToInsert = i;
		}
      }
    }
    if( indexToInsert != -1 )
    {
      // Grows by one, then shifts the tail right from the end; with ids 2, 5, 7 and a new 4, index
      // 1 is found and the result is 2, 4, 5, 7.
      super.addElement(null);
      for(int j = super.size()-2; j >= indexToInsert; j--)
        super.setElementAt(super.elementAt(j), j+1);
        super.setElementAt(o, indexToInsert);
    }
    else
      super.addElement(o);
  }

  public rsScsiBusConfig elementOf_BNAME( String busName )
  {
    int	iPos = -1;
	    for( int i=0; i < super.size() && iPos == -1; i++ )
	    {
	      if( busName.compareTo(((rsScsiBusConfig)super.elementAt(i)).name()) == 0 )
	        iPos = i;
	    }
	    if( iPos == -1 )
		{
			return null;
		}
	    else
	    {
			return(rsScsiBusConfig)super.elementAt(iPos);
	    }
  }

  public int indexOf_BusConfName( String busName )
  {
    int	iVal = -1;
	    for( int i=0; i < super.size() && iVal == -1; i++ )
	    {
	      if( busName.compareTo(((rsScsiBusConfig)super.elementAt(i)).name()) == 0 )
	        iVal = i;
	    }
    return iVal;
  }

  /**
   * Checks only the first size elements, so size must not exceed size().
   */
  public int indexOf_HostType( int size, short type )
  {
    int	iVal = -1;
	    for( int i=0; i < size && iVal == -1; i++ )
	    {
	      if( type == ((rsScsiBusConfig)super.elementAt(i)).hostType() )
	        iVal = i;
	    }
    return iVal;
  }
}
