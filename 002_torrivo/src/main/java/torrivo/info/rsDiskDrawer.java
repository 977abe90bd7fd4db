/*
 * Describes a disk drawer reached through an owning loop, with model and serial strings, an
 * available status set at construction, and a list of drive modules. Each entry in that list is
 * either a module object or an Integer key that is resolved through the owner. The model prefix
 * classifies the drawer, and clone detaches the copy from its owner.
 */
package torrivo.info;

import java.io.Serializable;

public class rsDiskDrawer extends rsHardwareComponent implements rsDeepCloneable, Serializable { 
   rsSsaLoop ssalOwner = null ;
   String strSerial, strModel ;
   long lSetCount ;
   rsInfoVector ivDiskDriveModules ;

   public String strDrawerName = "" ;

   static final long serialVersionUID = -2028981075926024714L ;

   rsDiskDrawer ( ) {
      super ( ) ;

      strSerial    = "" ;
      strModel     = "" ;
      sStatus      = rsHardwareComponent.status_available ;
      ivDiskDriveModules  = new rsInfoVector ( 2 , 2 ) ;
   }

   public final rsSsaLoop owner ( ) { return ssalOwner ; }
   public final String modelNumber ( ) { return strModel ; }
   public final String serialNumber ( ) { return strSerial ; }

   /**
    * Compares the first four characters of the model, and is8Pack does the same. A model shorter
    * than four characters, such as the empty default, makes substring throw
    * StringIndexOutOfBoundsException.
    */
   public final boolean isDrawer ( ) {
      return ( strModel . substring ( 0 , 4 ) . compareTo ( "7133" ) == 0 ) ;
   }

   public final boolean is8Pack ( ) {
      return ( strModel . substring ( 0 , 4 ) . compareTo ( "2105" ) == 0 ) ;
   }

   public int numberOfDDMs ( ) { return ivDiskDriveModules . size ( ) ; }
   public final rsDiskDriveModule diskDriveModule ( int i )
                   throws ArrayIndexOutOfBoundsException {
      Object o = ivDiskDriveModules . elementAt ( i ) ;
      // Integer entries are keys into the owning loop's modules, so this path needs ssalOwner set.
      if ( o instanceof Integer ) return ssalOwner . diskDriveModule ( (Integer)o ) ;
      return ( rsDiskDriveModule ) o ;
   }

   public synchronized Object clone ( ) {
      rsDiskDrawer dd = ( rsDiskDrawer ) super . clone ( ) ;    
      dd . ssalOwner = null ;
      dd . ivDiskDriveModules = new rsInfoVector ( ivDiskDriveModules . size ( ) ) ;
      for ( int i = 0 ; i < ivDiskDriveModules . size ( ) ; i ++ )
         dd . ivDiskDriveModules . addElement ( ivDiskDriveModules . elementAt ( i ) ) ; 
      return dd ;
   }
}
