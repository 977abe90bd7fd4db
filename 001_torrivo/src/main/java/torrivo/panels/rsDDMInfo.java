/*
 * Bundles three strings and an int, set once by the package-private constructor and read directly
 * as package-visible fields.
 */
package torrivo.panels;

//***************************************************************
//**** rsDDMInfo
//***************************************************************

class rsDDMInfo
{
       
    String Sadpair;       
    String Sloop;       
    String Sgroup;       
    int ipercent;       
    rsDDMInfo(String as, String sl, String sg, int ip)
    {
            Sadpair=as;
			Sloop=sl;
			Sgroup=sg;
			ipercent = ip;
    }
              
 }
