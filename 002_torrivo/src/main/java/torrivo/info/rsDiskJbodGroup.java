/*
 * Extends a disk group with a separate list of per-disk items, read by index with a cast to
 * rsDiskJbodItem. clone builds on the disk group copy and then replaces the item list with a clone
 * of it.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskJbodGroup extends rsDiskGroup
                  implements rsDeepCloneable, Serializable {
   rsInfoVector ivItems ;

   static final long serialVersionUID = 4709719726752217314L ;

   rsDiskJbodGroup ( ) {
      super ( ) ;
      ivItems = new rsInfoVector ( 8 , 8 ) ;
   }

   public int numberOfItems ( ) { return ivItems . size ( ) ; }

   public final rsDiskJbodItem item ( int i )
                   throws ArrayIndexOutOfBoundsException {
      return ( rsDiskJbodItem ) ivItems . elementAt ( i ) ;
   }

   public synchronized Object clone ( ) {
      rsDiskJbodGroup dg = ( rsDiskJbodGroup ) super . clone ( ) ;    
      dg . ivItems = ( rsInfoVector ) ivItems . clone ( ) ;
      return dg ;
   }
}
