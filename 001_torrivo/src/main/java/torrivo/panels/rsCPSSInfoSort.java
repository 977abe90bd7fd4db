package torrivo.panels;

import java.util.Vector;

/*************************************************************
 *
 * rsCPSSInfoSort.java
 *
 * CPSS: Configuration Panel System Structure
 * Sorts a vector of CPSS info objects by a key taken from
 *  their names.
 * 
 *************************************************************/

public class rsCPSSInfoSort
{
  int count, keyStart, keyEnd;
  String blanks = "                 ";	// 17

  /**
   * Bubble-sorts the vector in place by a key cut from each name; a key length of 0 means the key
   * runs to the end of the name.
   */
  rsCPSSInfoSort( Vector infoCopy, int saveStart, int iKeyLen )
  {
    if( infoCopy == null )
		return;
    count = infoCopy.size();
    if( count <= 1 )
		return;
    if( saveStart < 0 || iKeyLen < 0 )
		return;
    keyStart = saveStart;
    keyEnd = keyStart + iKeyLen;
    boolean newPass = true;

    do
    {
      // Passes repeat until one makes no swap.
      newPass = sort(infoCopy);
    }
    while( newPass );
  }
    
  boolean sort( Vector infoCopy )
  {
    String key1, key2;
    rsCPSSInfo rscInfo1, rscInfo2;
    boolean newPass = false;

    for( int j=0; j<count-1; j++ )
    {
      rscInfo1 = (rsCPSSInfo)infoCopy.elementAt(j);
      rscInfo2 = (rsCPSSInfo)infoCopy.elementAt(j+1);
      if( keyEnd == keyStart ) // variable length
      {
		key1 = rscInfo1.name.substring( keyStart );
		key2 = rscInfo2.name.substring( keyStart );

		// With a non-zero keyStart the shorter key is padded
		//	with leading blanks before the keys are compared.
		//
		if( keyStart != 0 )
		{
		  int len1 = key1.length();
		  int len2 = key2.length();
		  if(len1 != len2)
		  {
		  	if(len1 > len2)
		  	{
		  		// Pads with one blank more than the length difference, so with keys "9" and "10"
		  		// both compare as "  9" and " 10" and numbers sort by value; the difference must
		  		// stay below 17.
		  		key2 = blanks.substring(0,len1-len2+1) + key2;
		  	}
		  	else
		  	{
		  		key1 = blanks.substring(0,len2-len1+1) + key1;
		  	}
		  }		
		}
      }
      else // fixed length
      {
		// Every name must reach keyEnd or substring throws.
		key1 = rscInfo1.name.substring( keyStart, keyEnd );
		key2 = rscInfo2.name.substring( keyStart, keyEnd );
      }
      if((key1.compareTo(key2)) > 0)
      {
	  	newPass = true;
	  	infoCopy.setElementAt(rscInfo2, j);
	  	infoCopy.setElementAt(rscInfo1, j+1);
      }
    }
    // Two elements are in order after one pass.
    if( count == 2 )
		newPass = false;
    return( newPass );
  }
}
