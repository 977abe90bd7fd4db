package solvaLor;

import java.security.Provider;
import java.security.Security;

/**
 * The <code>rsEssProvider</code> class is a security provider that
 * registers the ESS trust manager factory.  It is installed at the
 * most preferred position in the list of available providers.
 **/

public final class rsEssProvider extends Provider {
    
    // =====  data members  =====//
    
    /** True if the provider is already installed */
    private static boolean bInstalled = false;
    
    /** The most preferred slot number */
    private static final int MOST_PREFERRED = 1;
    
    /** The version of this protocol provider */
    private static final float PROVIDER_VERSION = (float) 1.0;
    
    /** The protocol provider's name */
    private static final String PROVIDER_NAME = "rsEssProvider";
    
    /** The protocol provider's description */
    private static final String PROVIDER_DESCRIPTION = "ESS Provider";
    
    /** The local implementation's key */
    private static final String SERVICE_KEY = "TrustManagerFactory.ESSX509";
    
    /** The local implementation's value */
    private static final String SERVICE_VALUE =
            "solvaLor.rsEssTrustManagerFactory";
    
    // =====  methods  =====//
    
    /**
     * Constructor
     */
    private rsEssProvider() {
        // Name, version 1.0 and description identify this provider in the Security provider list.
        super(PROVIDER_NAME, PROVIDER_VERSION, PROVIDER_DESCRIPTION);
        
        //
        // we use our implementation of the trustmanagerfactory
        // for the essx509 provider
        //
        put(SERVICE_KEY, SERVICE_VALUE);
        
    } // end constructor
    
    
    
    /** install
     *  
     * install the provider
     * 
     */
    public static synchronized void install() {
        
        // The static flag plus synchronized stops a second instance from being inserted when
        // install is called again.
        if (isInstalled() != true) {
            // Position 1 puts this provider ahead of all others, so its ESSX509 trust manager
            // factory is found first.
            Security.insertProviderAt(new rsEssProvider(), MOST_PREFERRED);
            setInstalled(true);
        }
        
    } // end install
    
    
    
    /** isInstalled
     * 
     * Check to see if the provider is
     * already installed.
     * 
     * @return boolean true if the provider in installed
     */
    private static boolean isInstalled() {
        
        return bInstalled;
        
    } // end isInstalled
    
    
    
    /** setInstalled
     * 
     *  Sets the flag to show if the provider has been installed
     * 
     *  @param bInstalled true if the provider is installed
     */
    private static void setInstalled(boolean bInstalled) {
        
        rsEssProvider.bInstalled = bInstalled;
        
    } // end setInstalled
    
}
