/*
 * An abstract base for hardware items, giving each one a description, location, status, domain and
 * data-access severity code, plus an opaque user object set through synchronized setUserData. The
 * constructor defaults to unknown status, no domain, normal access and empty strings. Subclasses
 * such as rsEsconAdapter reset status and domain in their own constructors, and their clone
 * methods start from this class's shallow copy.
 */
package torrivo.info;

import java.io.Serializable;

public abstract class rsHardwareComponent implements rsDeepCloneable, Serializable {
   /**
    * Only strLoc has an initializer; strDesc gets its empty value in the constructor.
    */
   String strDesc, strLoc = "" ;
   short sStatus, sDomain, sSeverity ;
   Object objUser ;

   public static final short status_available   =  1 ;
   public static final short status_fenced      =  2 ;
   public static final short status_servicemode =  4 ;
   /**
    * status_servfenced is the sum of status_fenced and status_servicemode (2 + 4 = 6).
    */
   public static final short status_servfenced  =  6 ;
   public static final short status_unknown     =  0 ;

   public static final short domain_none   = 0 ;
   public static final short domain_hi     = 1 ;
   public static final short domain_cc     = 2 ;
   public static final short domain_da     = 4 ;
   public static final short domain_storage= 8 ;

   public static final short access_normal   = 0 ;
   public static final short access_marginal = 1 ;
   public static final short access_degraded = 2 ;
   public static final short access_none     = 3 ;
   public static final short access_dataloss = 4 ;
   
   static final long serialVersionUID = -8695066878214112718L;

   rsHardwareComponent() {
      strDesc    = "" ;
      sStatus    = status_unknown ;
      sDomain    = domain_none ;
      sSeverity  = access_normal ;
      objUser    = null ;
   }

   public String description() { return strDesc; }

   public String location() { return strLoc; }

   public short status() { return sStatus; }

   public short domain() { return sDomain; }

   public short dataAccessStatus() { return sSeverity; }

   public Object getUserData() { return objUser; }

   public synchronized void setUserData(Object o) { objUser = o; }

   public synchronized Object clone() {
      rsHardwareComponent hc = null;
      try { 
         hc = (rsHardwareComponent ) super.clone();
      } catch (CloneNotSupportedException x) {
         x.printStackTrace(System.err);
      }
      return hc;
   }
}
