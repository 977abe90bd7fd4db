/*
 * Reports a server status problem as a code plus a data string, and maps each code to a fixed
 * message unless the caller supplies one. A null data value is stored as "none", so getters and
 * toString never yield null data.
 */
package solvaLor;

public class rsServerStatusException extends Exception {

  private int iStatusCode;
  private String strStatusData;

  public final static short no_error = 0;
  public final static short error_disabled = 1;
  public final static short error_failed = 2;
  public final static short error_starting = 3;
  public final static short error_busy = 4;
  public final static short error_token = 5;
  public final static short error_sfoi = 6;
  public final static short error_404 = 7;


  public rsServerStatusException( int iNewCode, String strNewData ) {

    super( mapMsg( iNewCode ) );

    iStatusCode = iNewCode;
    if( strNewData == null )
      strStatusData = "none";
    else
      strStatusData = strNewData;

  }


  public rsServerStatusException( int iNewCode, String strNewData, String strNewMsg ) {

    super( strNewMsg );

    iStatusCode = iNewCode;
    if( strNewData == null )
      strStatusData = "none";
    else
      strStatusData = strNewData;

  }


  public int getStatusCode() {

    return iStatusCode;

  }


  public String getStatusData() {

    return strStatusData;

  }


  public String toString() {

    String strResult;

    strResult = getClass().getName() + ": ";
    strResult += getMessage();
    // With code 4 and data "x" this appends "(code: 4, data: "x")".
    strResult += " (code: " + getStatusCode() + ", ";
    strResult += "data: \"" + getStatusData() + "\")";

    return strResult;

  }

  private final static String mapMsg( int iErrCode ) {

    switch( iErrCode ) {

      case error_disabled:

        return "The ESS Specialist server has been disabled on the target cluster.";

      case error_failed:

        return "The ESS Specialist server was unable to initialize on the target cluster.";

      case error_starting:

        return "The ESS Specialist server is currently initializing on the target cluster.";

      case error_busy:

        return "The ESS Specialist server is currently busy processing other requests on the target cluster.";

      case error_token:

        return "The ESS Specialist server detected an error on the target cluster.  Possible server malfunction.";

      case error_sfoi:

        return "The ESS Specialist server detected an error on the target cluster.  Possible invalid configuration.";

      case error_404:

        return "The ESS Specialist server functions are not installed on the target cluster.";

      // Code 0 and any other unlisted value get this message with the number.
      default:

        return "An unknown server status code was encountered: " + iErrCode;

    }

  }

}
