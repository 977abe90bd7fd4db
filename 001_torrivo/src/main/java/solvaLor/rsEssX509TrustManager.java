package solvaLor;

import javax.net.ssl.X509TrustManager;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.HashMap;

/**
 * The <code>rsEssX509TrustManager</code> provides the implementation
 * of the X509 Trust Manager.
 */

public final class rsEssX509TrustManager implements X509TrustManager {
    
    //================  data members  ================//
    
    private KeyStore ks = null;
    
    /** The debug indicator */
    private static boolean DEBUG = false;
    
    /** initialize static data */
    static {
        
        // Tracing follows javax.net.debug, read once at class load.
        String strT = System.getProperty("javax.net.debug");
        if (strT != null) {
            DEBUG = strT.equalsIgnoreCase("true");
        }
        
    } // end static
    
    //===============  methods  ===================//
    
    /**
     * Constructor
     * 
     * @param ks the key store
     * @exception KeyStoreException bad ks parameter
     */
    rsEssX509TrustManager(KeyStore ks) throws KeyStoreException {
        if (DEBUG) {
            System.out.println("rsEssX509TrustManager constructor inputKS: "
                    + ks);
        }
        // The key store is kept by reference and read again on each trust check, so later entries
        // added to it count.
        setKeyStore(ks);
    } // end constructor
    
    /**
     * Reports whether the certificate chain provided by the peer
     * is trusted for client SSL authentication.
     * 
     * @param chain the certificate chain
     * @return boolean true if the user is to be trusted
     */
    public boolean isClientTrusted(X509Certificate[] chain) {
        if (DEBUG) {
            System.out.println("rsEssX509TrustManager: isClientTrusted");
            // chain is not null-checked here, so a null chain with tracing on throws before
            // isChainAnchored runs.
            for (int i = 0; i < chain.length; i++) {
                System.out.println("rsEssX509TrustManager: Certificate "
                        + chain[i].toString());
            }
        }
        
        //
        // the chain must lead to a certificate in the key store
        //
        return isChainAnchored(chain);
        
    } // end isClientTrusted
    
    /**
     * Reports whether the certificate chain provided by the peer
     * is trusted for server SSL authentication.
     * 
     * @param chain the certificate chain
     * @return boolean true if the user is to be trusted
     */
    public boolean isServerTrusted(X509Certificate[] chain) {
        if (DEBUG) {
            System.out.println("rsEssX509TrustManager: isServerTrusted");
            for (int i = 0; i < chain.length; i++) {
                System.out.println("rsEssX509TrustManager: Certificate "
                        + chain[i].toString());
            }
        }
        
        //
        // the chain must lead to a certificate in the key store
        //
        return isChainAnchored(chain);
        
    } // end isServerTrusted

    /** javax.net.ssl form of isClientTrusted: an untrusted chain is refused. */
    public void checkClientTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (!isClientTrusted(chain))
            throw new CertificateException("certificate chain not trusted");
    }

    /** javax.net.ssl form of isServerTrusted: an untrusted chain is refused. */
    public void checkServerTrusted(X509Certificate[] chain, String authType)
            throws CertificateException {
        if (!isServerTrusted(chain))
            throw new CertificateException("certificate chain not trusted");
    }
    
    /**
     * Return an array of certificate authority certificates which are
     * trusted for authenticating peers.
     * 
     * @return the array of HTTPS certificates
     */
    public X509Certificate[] getAcceptedIssuers() {
        
        KeyStore trustedKS;
        HashMap map = new HashMap();
        
        X509Certificate[] rslt = null;
        if (DEBUG) {
            System.out.println("rsEssX509TrustManager.getAcceptedIssuers: ");
        }
        //
        // get the keystore and pack its certificates into a map
        //
        trustedKS = getKeyStore();

        // Without a key store the result is null, which isChainAnchored treats as no trust.
        if (trustedKS != null) {

            try {

                // extract all certs from the keystore
                for (Enumeration e = trustedKS.aliases(); e.hasMoreElements();) {
                    String alias = (String) e.nextElement();

                    // caution, we ignore key entries
                    if (trustedKS.isCertificateEntry(alias)) {
                        Certificate cert = trustedKS.getCertificate(alias);
                        // Using the certificate as map key drops duplicates stored under several
                        // aliases.
                        if (cert instanceof X509Certificate)
                            map.put(cert, cert); // remove redundancies here
                    }
                }

                // If an exception occurs before this line, the method still returns null.
                rslt = new X509Certificate[map.size()];

                map.values().toArray(rslt);

            } catch (Exception e) {
                // ignore, return what was gathered
            } // end try catch    
        }
        return rslt;
    } // end getAcceptedIssuers

    //==============  private helper methods  =================//
    
    /**
     * Checks that each certificate in the chain is signed by the next
     * one and that the chain contains, or is issued by, a certificate
     * of the key store.
     * 
     * @param chain the certificate chain
     * @return boolean true if the chain leads to a key store certificate
     */
    private boolean isChainAnchored(X509Certificate[] chain) {
        
        // An empty or null chain is never trusted.
        if (chain == null || chain.length == 0) {
            return false;
        }
        X509Certificate[] issuers = getAcceptedIssuers();
        if (issuers == null || issuers.length == 0) {
            return false;
        }
        try {
            for (int i = 0; i < chain.length; i++) {
                chain[i].checkValidity();
            }
            // Each certificate must be signed by the key of the one after it; any break fails the
            // whole chain.
            for (int i = 0; i + 1 < chain.length; i++) {
                if (chain[i + 1].getBasicConstraints() < 0) {
                    return false;
                }
                chain[i].verify(chain[i + 1].getPublicKey());
            }
        } catch (GeneralSecurityException e) {
            return false;
        }
        for (int i = 0; i < chain.length; i++) {
            for (int j = 0; j < issuers.length; j++) {
                // A chain member that is itself in the key store anchors the chain.
                if (chain[i].equals(issuers[j])) {
                    return true;
                }
                // Otherwise a member whose issuer name matches a stored subject must also verify
                // under that stored key.
                if (chain[i].getIssuerX500Principal().equals(
                        issuers[j].getSubjectX500Principal())) {
                    try {
                        chain[i].verify(issuers[j].getPublicKey());
                        return true;
                    } catch (GeneralSecurityException e) {
                        // try the next certificate
                    }
                }
            }
        }
        return false;
        
    } // end isChainAnchored
    
    /**
     * Returns the key store
     * 
     * @return KeyStore the key store
     */
    private KeyStore getKeyStore() {
        
        return this.ks;
        
    } // end getKeyStore
    
    /**
     * Sets the key store
     * 
     * @param keystore the key store
     */
    private void setKeyStore(KeyStore keystore) {
        
        this.ks = keystore;
        
    } // end setKeyStore
    
}
