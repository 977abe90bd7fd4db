package solvaLor;

import javax.net.ssl.ManagerFactoryParameters;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactorySpi;
import javax.net.ssl.X509TrustManager;

import java.security.KeyStore;
import java.security.KeyStoreException;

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
        String strT = System.getProperty("javax.net.debug");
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
        // As with the JDK's factories, a null key store means the default trust store
        // (javax.net.ssl.trustStore, else the JDK's cacerts).
        if (ks == null) {
            String f = System.getProperty("javax.net.ssl.trustStore",
                    System.getProperty("java.home") + "/lib/security/cacerts");
            String p = System.getProperty("javax.net.ssl.trustStorePassword");
            try (java.io.InputStream in = new java.io.FileInputStream(f)) {
                ks = KeyStore.getInstance(System.getProperty("javax.net.ssl.trustStoreType", KeyStore.getDefaultType()));
                ks.load(in, p == null ? null : p.toCharArray());
            } catch (Exception e) {
                throw new KeyStoreException("trust store " + f + ": " + e);
            }
        }
        trustManager = new rsEssX509TrustManager(ks);
        
    } // end engineInit

    /** Parameters other than a key store are not supported. */
    protected void engineInit(ManagerFactoryParameters spec)
            throws java.security.InvalidAlgorithmParameterException {
        throw new java.security.InvalidAlgorithmParameterException("key store only");
    }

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
