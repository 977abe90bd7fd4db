/*
 * An adapter card whose port list, created here with room for two, holds rsEsconPort entries.
 * Construction marks it available in the domain_hi domain, and clone returns the parent class's
 * copy unchanged.
 */
package torrivo.info;

import java.io.Serializable;

public class rsEsconAdapter extends rsAdapterCard
                 implements rsDeepCloneable, Serializable {
   static final long serialVersionUID = -104616897661927124L ;

   rsEsconAdapter ( ) {
      super ( ) ;
      ivPorts = new rsInfoVector ( 2 , 2 ) ;
      sStatus = rsHardwareComponent.status_available ;
      sDomain = rsHardwareComponent.domain_hi ;
   }

   public int numberOfEsconPorts ( ) { return ivPorts . size ( ) ; }

   public final rsEsconPort esconPort ( int i )
                    throws ArrayIndexOutOfBoundsException {
       // Any element of another type in ivPorts makes this cast throw ClassCastException.
       return ( rsEsconPort ) ivPorts . elementAt ( i ) ;
   }

   public synchronized Object clone ( ) {
      rsEsconAdapter ea = ( rsEsconAdapter ) super . clone ( ) ;    
      return ea ;
   }
}
