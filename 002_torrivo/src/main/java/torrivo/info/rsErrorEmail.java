/*
 * Holds a pair of an address and an error-type code, and the no-argument constructor gives an
 * empty address and type 0. clone returns a shallow copy, or null after printing the trace if
 * super.clone throws CloneNotSupportedException.
 */
package torrivo.info;

import java.io.Serializable;

public class rsErrorEmail implements rsDeepCloneable, Serializable {
   String strEmailAddr ;
   short sErrorType ;

   static final long serialVersionUID = 1977090957000928437L ;

   public rsErrorEmail ( ) { strEmailAddr = "" ; sErrorType = 0 ; }

   public rsErrorEmail ( String st , short i ) { strEmailAddr = st ; sErrorType = i ; }

   public String emailAddr ( ) { return strEmailAddr ; }
   public short errorType ( ) { return sErrorType ; }

   public synchronized Object clone ( ) {
      rsErrorEmail em = null ;
      try { em = ( rsErrorEmail ) super . clone ( ) ; }
      catch ( CloneNotSupportedException x ) { x . printStackTrace ( System . err ) ; }
      return em ;
   }
}
