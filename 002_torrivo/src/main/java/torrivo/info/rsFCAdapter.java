/*
 * An adapter card whose port list, created here with room for one, holds rsFCPort entries, and
 * construction marks it available. fcPort casts each entry, so an entry of another type throws
 * ClassCastException. clone returns the parent class's copy unchanged.
 */
package torrivo.info;

import java.io.Serializable;

public class rsFCAdapter extends rsAdapterCard
                 implements rsDeepCloneable, Serializable {
   static final long serialVersionUID = -4367758325760999222L ;

   rsFCAdapter ( ) {
      super ( ) ;
      ivPorts = new rsInfoVector ( 1 , 1 ) ;
      sStatus = rsHardwareComponent.status_available ;
   }

   public final int numberOfFCPorts ( ) { return ivPorts . size ( ) ; }
   public final rsFCPort fcPort ( int i )
                    throws ArrayIndexOutOfBoundsException {
       return ( rsFCPort ) ivPorts . elementAt ( i ) ;
   }

   public synchronized Object clone ( ) {
      rsFCAdapter FCAframe = ( rsFCAdapter ) super . clone ( ) ;    
      return FCAframe ;
   }
}
