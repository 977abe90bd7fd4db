/*
 * Holds one network configuration as strings (hostname, domain, address, mask and router) plus a
 * list of DNS entries.
 */
package torrivo.info;

import java.util.Vector;

public class rsIPConfig implements rsDeepCloneable, java.io.Serializable
{

rsIPConfig() 
{
    strNetMask = "";
    strIPaddress = "";
    strDomain = "";
    strHostname = "";
    strRouter = "";
    ivDNS = new rsInfoVector(2, 2);
}

public final String hostname()
{ return(strHostname); }

public final String domainName()
{ return(strDomain); }

public final String ipAddress()
{ return(strIPaddress); }

public final String networkMask()
{ return(strNetMask); }

public final String router()
{ return(strRouter); }

/**
 * Returns the live list, so changes a caller makes to it change this configuration.
 */
public final Vector dns()
{ return(ivDNS); }

/**
 * A clone with its own copy of the DNS list. Returns null if cloning fails.
 */
public synchronized Object clone() 
{
    rsIPConfig config = null;
    try {
        config = (rsIPConfig) super.clone();
        // A fresh vector keeps the two lists independent; the entries themselves are added as they
        // are, not cloned.
        config.ivDNS = new rsInfoVector(2, 2);
        config.ivDNS.addAll(ivDNS);
        }
    catch (CloneNotSupportedException e) 
        {
        e.printStackTrace(System.err);
        }
    return(config);
}

String strHostname;
String strDomain;
String strIPaddress;
String strNetMask;
String strRouter;
rsInfoVector ivDNS;
static final long serialVersionUID = -9222069614328122016L;

}
