/*
 * A port on an rsFCAdapter that records topology and protocol codes, a wwpn string that is null
 * until set, a capability flag, and a host list that starts null. The protocol code drives
 * isFcpEnabled and isFiconEnabled. clone resets the host list to null, so a copy reports no hosts.
 */
package torrivo.info;

import java.io.Serializable;

public class rsFCPort extends rsPort implements rsDeepCloneable, Serializable {
   rsInfoVector ivHosts = null ;

   short sTopology = 0 ; // Undefined
   short sProtocol = 0 ; // Undefined
   String strWwpn = null ;
   boolean bFicon = false ;

   public static final short top_undef = 0 ;
   public static final short top_fcp = 1 ;
   public static final short top_fcal = 2 ;
   public static final short top_p2pficon = 3 ;

   public static final short prot_undef = 0 ;
   public static final short prot_fcp = 1 ;
   public static final short prot_ficon = 2 ;
   /**
    * With prot_all, both isFcpEnabled() and isFiconEnabled() return true.
    */
   public static final short prot_all = 3 ;

   static final long serialVersionUID = 9118994527445785403L ;

   rsFCPort ( ) { super ( ) ; }
   public final rsFCAdapter owner ( ) { return
         ( rsFCAdapter ) acOwner ; }
   public final int numberOfHosts ( ) {
      return ivHosts == null ? 0 : ivHosts . size ( ) ;
   }
   public final rsHostData host ( int i )
              throws ArrayIndexOutOfBoundsException {
      return ivHosts == null ? null :
         ( rsHostData ) ivHosts . elementAt ( i ) ;
   }
   public final short topology ( ) { return sTopology ; }
   public final short protocol ( ) { return sProtocol ; }
   public final String wwpn ( ) { return strWwpn ; }
   /**
    * Capability is a separate flag, so a port can be capable while its protocol code still leaves
    * isFiconEnabled false.
    */
   public final boolean isFiconCapable ( ) { return bFicon ; }
   /**
    * prot_fcp enables only this test, prot_ficon only isFiconEnabled, prot_all both, and
    * prot_undef neither.
    */
   public final boolean isFcpEnabled ( ) { return sProtocol == prot_fcp || sProtocol == prot_all ; }
   public final boolean isFiconEnabled ( ) { return sProtocol == prot_ficon || sProtocol == prot_all ; }

   public synchronized Object clone ( ) {
      rsFCPort fp = ( rsFCPort ) super . clone ( ) ;    
      fp . ivHosts = null ;
      return fp ;
   }
}
