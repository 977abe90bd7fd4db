/*
 * Stores one pager's settings: a type code (numeric or alphanumeric), phone, password, PIN, name
 * and an enabled flag. All of these are fixed at construction and exposed only through getters.
 * The no-argument form yields a disabled numeric pager with empty strings.
 */
package torrivo.info;

import java.io.Serializable;

public class rsErrorPager implements rsDeepCloneable, Serializable {
   short sPagerType ;
   String strPagerPhone, strPagerPwd, strPin, strName ;
   boolean bEnabled ;

   public static final short pager_numeric = 0 ;
   public static final short pager_alphanum = 1 ;

   static final long serialVersionUID = -2259324830256958443L ;

   public rsErrorPager ( ) {
      strName = "" ;
      strPin = "" ;
      strPagerPwd = "" ;
      strPagerPhone = "" ;
      sPagerType = pager_numeric ;
      bEnabled = false ;
   }

   public rsErrorPager ( short type , String phone , String pwd , String pin ,
                                   String name , boolean enabled ) {
      sPagerType = type ;
      strPagerPhone = phone ;
      strPagerPwd = pwd ;
      strPin = pin ;
      strName = name ;
      bEnabled = enabled ;
   }

   public String phoneNumber ( ) { return strPagerPhone ; }
   public final short type ( ) { return sPagerType ; }
   public String password ( ) { return strPagerPwd ; }
   public String idNumber ( ) { return strPin ; }
   public String name ( ) { return strName ; }
   public boolean isEnabled ( ) { return bEnabled ; }

   /**
    * The copy shares the same String references, which are immutable. If super.clone throws
    * CloneNotSupportedException, the trace is printed and null is returned.
    */
   public synchronized Object clone ( ) {
      rsErrorPager T = null ;
      try { T = ( rsErrorPager ) super . clone ( ) ; }
      catch ( CloneNotSupportedException x ) { x . printStackTrace ( System . err ) ; }
      return T ;
   }
}
