/*
 * Represents one disk within a disk group, found by sDiskNumber in the owning group's module list,
 * with a rebuild percent and an optional logical rank. clone clears both the owner link and the
 * rank link.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskJbodItem extends rsHardwareComponent
                         implements rsDeepCloneable, Serializable {
   rsDiskJbodGroup djgOwner = null ;

   short sDiskNumber ;
   int iPercent ;
   rsLogicalRank lrRank = null ;

   public String strRankName = "" ;

   static final long serialVersionUID = -5335135501740246397L ;

   rsDiskJbodItem ( ) {
      super ( ) ;
      sDiskNumber = -1 ;
      iPercent = 0 ;
   }

   public final rsDiskJbodGroup owner ( ) { return djgOwner ; }
   public final short diskNumber ( ) { return sDiskNumber ; }
   public final short status ( ) { return sStatus ; }
   public final int rebuildPercent ( ) { return iPercent ; }
   /**
    * Unlike ddm(), this does not catch exceptions. With no owner, or with sDiskNumber still at its
    * default of -1, the lookup throws; ddm() instead swallows any exception and returns null.
    */
   public final double capacity ( ) {
      return djgOwner.ddm ( sDiskNumber ) . capacity ( ) ; }
   public final rsLogicalRank logicalRank ( ) { return lrRank ; }

   public final rsDiskDriveModule ddm ( ) { 
      rsDiskDriveModule ddm = null ;
      try { ddm = djgOwner.ddm ( sDiskNumber ) ; }
      catch ( Exception x ) { }
      return ddm ;
   }

   public synchronized Object clone ( ) {
      rsDiskJbodItem jt = ( rsDiskJbodItem ) super . clone ( ) ;    
      jt . djgOwner = null ;
      jt . lrRank = null ;
      return jt ;
   }
}
