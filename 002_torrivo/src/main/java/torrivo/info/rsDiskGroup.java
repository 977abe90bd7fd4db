/*
 * Models a group of drive modules within a loop, with a group number that is -1 until set, an
 * affinity, status constants, and flags for unavailable or formatting drives. Its module list
 * holds either module objects or Integer keys, which ddm resolves through the owning loop.
 * capacity and isDoubleWide both walk that list through ddm.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskGroup extends rsHardwareComponent implements rsDeepCloneable, Serializable { 
   rsSsaLoop sslOwner = null ;

   short sGroupNumber ;
   short sAffinity = -1 ;
   double dCapacity ;
   rsInfoVector ivDdms ;
   boolean bUnavailableDDMs ;
   boolean bFormatting ;

   public final static short status_unknown = 0 ;
   public final static short status_offline = 1 ;
   public final static short status_good = 2 ;
   public final static short status_degraded = 3 ;
   public final static short status_exposed = 4 ;
   public final static short status_rebuild = 5 ;

   static final long serialVersionUID = 3570513977091570304L ;

   rsDiskGroup ( ) {
      super ( ) ;
      
      sGroupNumber = -1 ;
      dCapacity = 0.0 ;
      ivDdms = new rsInfoVector ( 8 , 8 ) ;
   }

   public final rsSsaLoop owner ( ) { return sslOwner ; }
   public final short groupNumber ( ) { return sGroupNumber ; }
   public final short affinity ( ) { return sAffinity ; }

   /**
    * Sums member capacities lazily and caches the total, using 0.0 to mean not yet computed. So an
    * empty group, or one whose members sum to zero, is rescanned on every call. Members of 36.4
    * and 18.2 give 54.6, and that value is kept even if the members change later.
    */
   public final synchronized double capacity ( ) {
      if ( dCapacity == 0.0 )
         for ( int i = ivDdms.size ( ) - 1 ; i >= 0 ; i -- )
            dCapacity += ddm ( i ) . capacity ( ) ;
      return dCapacity ;
   }

   public int numberOfDdms ( ) { return ivDdms . size ( ) ; }
   public final rsDiskDriveModule ddm ( int i )
                   throws ArrayIndexOutOfBoundsException {
      Object o = ivDdms . elementAt ( i ) ;
      if ( o instanceof Integer ) return sslOwner . diskDriveModule ( (Integer)o ) ;
      return ( rsDiskDriveModule ) o ;
   }
 
   public boolean unavailableDiskExists ( ) { return bUnavailableDDMs ; }
   /**
    * True only when every member reports at least 36.0. The loop stops at the first smaller one,
    * and an empty group returns true.
    */
   public boolean isDoubleWide ( ) {
      int j = 1 ;
      for ( int i = numberOfDdms ( ) - 1 ; j != 0 && i >= 0 ; i -- )
         if ( ddm ( i ) . capacity ( ) < 36.0 ) j = 0 ; 
      return j != 0 ;
   }
   public boolean isFormatting ( ) { return bFormatting ; }

   public synchronized Object clone ( ) {
      rsDiskGroup dg = ( rsDiskGroup ) super . clone ( ) ;    
      dg . sslOwner = null ;
      dg . ivDdms = new rsInfoVector ( ivDdms . size ( ) ) ;
      for ( int i = 0 ; i < ivDdms . size ( ) ; i ++ )
         dg . ivDdms . addElement ( ivDdms . elementAt ( i ) ) ; 
      return dg ;
   }
}
