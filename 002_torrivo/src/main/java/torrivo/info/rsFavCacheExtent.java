/*
 * Describes one extent by volume id, start and length, all zero on construction, and links to an
 * rsLogicalVolume owner set through owner(lv). clone copies the three values and keeps the same
 * owner reference. It returns null after printing the trace if super.clone throws
 * CloneNotSupportedException.
 */
package torrivo.info;

import java.io.Serializable;

public class rsFavCacheExtent implements rsDeepCloneable, Serializable { 
   rsLogicalVolume owner ;
   short sVolId    = 0 ;
   long lStart     = 0 ;
   long lLength    = 0 ;

   static final long serialVersionUID = 5803491713037836338L ;

   rsFavCacheExtent ( ) {
   }

   public final short volumeId ( ) { return sVolId ; }

   public final long start ( ) { return lStart ; }

   public final long length ( ) { return lLength ; }

   public final void owner ( rsLogicalVolume lv ) { owner = lv ; }

   public final rsLogicalVolume owner ( ) { return owner ; }

   public synchronized Object clone ( ) {
      rsFavCacheExtent T = null ;
      try { 
         T = ( rsFavCacheExtent ) super . clone ( ) ;
         T . sVolId = sVolId ;
         T . lStart = lStart ;
         T . lLength = lLength ;
      } catch ( CloneNotSupportedException x ) { x . printStackTrace ( System . err ) ; 
      }
      return T ;
   }
}
