/*
 * Records one disk drive module: its drawer slot, serial, capacity, speed and data rate, and a
 * format percent. It keeps a local state code in sState, which the is... predicates interpret, and
 * a separate status code in sDDMstatus. It links back to an owning drawer and disk group and
 * carries an opaque user object. clone returns a copy with both owner links cleared.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskDriveModule implements rsDeepCloneable, Serializable {
   rsDiskDrawer dwOwner = null ;
   rsDiskGroup dgOwner = null ;
 
   short sDrawerSlot = 0 ;
   String strSerial = "" ;
   short sState = 0 ;
   short sDDMstatus ;
   int iCapacity ;
   int iRpm ;
   int iDataRate ;
   int iRankSite = 0 ;
   int  iPercent ;

   public String strDdmName ;

   Object objUser ;

   static final long serialVersionUID = 6108490715507530186L ;

   // Codes for drive state maintained within local register (sState) 
   private static final short DDM_empty        =  0 ;
   private static final short DDM_new          =  1 ;
   private static final short DDM_formatted    =  3 ;
   /**
    * These codes do not rise with the drive's progress: configured is 2 and formatted is 3. So the
    * state tests compare codes for equality only, never by range.
    */
   private static final short DDM_configured   =  2 ;
   private static final short DDM_assigned     =  4 ;
   private static final short DDM_spare        =  5 ;
   private static final short DDM_failed       =  6 ;
   /**
    * isFormatting treats all three of these codes as one formatting state.
    */
   private static final short DDM_formatting_started=30;
   private static final short DDM_formatting_init=31;
   private static final short DDM_formatting_certify=32;
	
   // Drive status codes received in status register (sDDMstatus) 
   public static final short DDM_serviced       = 0 ;
   public static final short DDM_available      = 1 ;
   public static final short DDM_not_available  = 2 ;
 
   rsDiskDriveModule ( ) {
      super ( ) ;

      // Default proprty values
      iDataRate             = 0 ;
      iRpm                  = 0 ;
      iCapacity             = 0 ;
      sDDMstatus            = DDM_serviced ;
      objUser               = null ;
   }

   public final rsDiskDrawer owningDrawer ( ) { return dwOwner ; }  
   public final rsDiskGroup owningGroup ( ) { return dgOwner ; }
   public final short drawerSlot ( ) { return sDrawerSlot ; }
   public final String serialNumber ( ) { return strSerial ; } 
   /**
    * iCapacity is stored in tenths, so a raw value of 364 returns 36.4.
    */
   public final double capacity ( ) { return iCapacity / 10.00 ; }
   public final int rpm ( ) { return iRpm ; }  
   public final int dataRate ( ) { return iDataRate ; }   
   public final int rankSite ( ) { return iRankSite ; } 
   /**
    * Later stages count too: a configured or assigned drive is also reported as formatted, and
    * isConfigured likewise includes assigned.
    */
   public boolean isFormatted ( ) { 
      return sState == DDM_formatted || sState == DDM_configured
             || sState == DDM_assigned ; 
   }
   public boolean isConfigured ( ) {
      return sState == DDM_configured || sState == DDM_assigned ;
   }
   public boolean isAssigned ( ) { return sState == DDM_assigned ; }
   public boolean isSpareDrive ( ) { return sState == DDM_spare ; }
   public boolean hasFailed ( ) { return sState == DDM_failed ; }
   public boolean isFormatting ( ) { 
	   return (sState == DDM_formatting_init 
		  || sState ==  DDM_formatting_certify
                   || sState == DDM_formatting_started ) ; 
   }

   public final short status ( ) { return sDDMstatus ; }   
   public final int formatPercent ( ) { return iPercent ; }

   public Object getUserData ( ) { return objUser ; }   
 
   public short getState ( ) { return sState ; }   
   public synchronized void setUserData ( Object o ) { objUser = o ; }
 
   /**
    * The copy shares the serial string and the user object but has no owning drawer or group. If
    * super.clone throws CloneNotSupportedException, the trace goes to standard error and null is
    * returned.
    */
   public synchronized Object clone ( ) {
      rsDiskDriveModule ddm = null ;
      try {
         ddm = ( rsDiskDriveModule ) super . clone ( ) ;
         ddm . dwOwner = null ;
         ddm . dgOwner = null ;
      } catch ( CloneNotSupportedException x ) {
         x . printStackTrace ( System . err ) ;
      }
      return ddm ;
   }
}
