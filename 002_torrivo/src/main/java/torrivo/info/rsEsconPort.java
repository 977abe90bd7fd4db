/*
 * A port on an rsEsconAdapter that may list hosts and control-unit images, and acts as a target
 * (the default) or an initiator. Both lists start null; while null, the counts report 0 and the
 * accessors return null instead of indexing. clone resets both lists to null, so a copy starts
 * with none.
 */
package torrivo.info;

import java.io.Serializable;

public class rsEsconPort extends rsPort implements rsDeepCloneable, Serializable {
   rsInfoVector ivHosts = null ;
   rsInfoVector ivCUs = null ;
   boolean bTarget = true ;
 
   static final long serialVersionUID = -9002995796645094484L ;
 
   rsEsconPort ( ) { super ( ) ; }
 
   public final rsEsconAdapter owner ( ) { return
         ( rsEsconAdapter ) acOwner ; }
   public final boolean isTarget ( ) { return bTarget ; }
   /**
    * Target and initiator share one flag, so exactly one of the two is true.
    */
   public final boolean isInitiator ( ) { return ! bTarget ; }
 
   public int numberOfHosts ( ) { return
         ivHosts == null ? 0 : ivHosts . size ( ) ; }
   public final rsHostData host ( int i )
              throws ArrayIndexOutOfBoundsException {
      return ivHosts == null ? null :
         ( rsHostData ) ivHosts . elementAt ( i ) ;
   }
 
   public int numberOfCuImages ( ) { return
         ivCUs == null ? 0 : ivCUs . size ( ) ; }
   public final rsControlUnit cuImage ( int i )
                    throws ArrayIndexOutOfBoundsException {
       return ivCUs == null ? null :
          ( rsControlUnit ) ivCUs . elementAt ( i ) ;
   }
 
   public synchronized Object clone ( ) {
      rsEsconPort ep = ( rsEsconPort ) super . clone ( ) ;
      ep . ivCUs = null ;
      ep . ivHosts = null ;
      return ep ;
   }
}
