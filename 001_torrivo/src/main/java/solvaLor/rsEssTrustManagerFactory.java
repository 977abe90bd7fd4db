package solvaLor;

import com.ibm.net.ssl.TrustManager;
import com.ibm.net.ssl.TrustManagerFactorySpi;
import com.ibm.net.ssl.X509TrustManager;

import java.security.AccessController;
import java.security.KeyStore;
import java.security.KeyStoreException;

import sun.security.action.GetPropertyAction;

/**
 * The <code>rsEssTrustManagerFactory</code> provides the implementation
 * of the X509 Trust Manager Factory.
 */

public final class rsEssTrustManagerFactory extends TrustManagerFactorySpi {
    
    //================  data members  ================//

    /** The debug indicator */
    private static boolean DEBUG = false;

    /** The X509TrustManager for the trustmanager factory */
    private X509TrustManager trustManager = null;

    /** initialize static data */
    static {
        
        // The javax.net.debug property is read once at class load; only the exact value "true"
        // (any case) turns on tracing.
        @SuppressWarnings("unchecked")
        String strT = (String) AccessController.doPrivileged(
                new GetPropertyAction("javax.net.debug"));
        if (strT != null) {
            DEBUG = strT.equalsIgnoreCase("true");
        }
        
    } // end static

    //===============  methods  ===================//

    /**
     * Initializes this factory with a source of certificate authorities
     * and related trust material.
     * 
     * @param ks the key store
     * @exception KeyStoreException input ks is incorrect
     */
    protected synchronized void engineInit(KeyStore ks)
            throws KeyStoreException {
        
        if (DEBUG) {
            System.out.println("rsEssTrustManagerFactory: engineInit");
        }

        // Each init replaces the trust manager; getting trust managers before init yields an array
        // holding null.
        trustManager = new rsEssX509TrustManager(ks);
        
    } // end engineInit

    /**
     * Returns one trust manager for each type of trust material.
     * 
     * @return TrustManager[] the trust manager array
     */
    protected TrustManager[] engineGetTrustManagers() {
        
        // The array always has exactly one element.
        TrustManager[] tmo = new TrustManager[1];
        tmo[0] = trustManager;
        return tmo;
        
    } // end engineGetTrustManagers

}
