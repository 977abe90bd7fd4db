/*
 * Reports a failure in relaying a request between the web server and the info server, keyed by a
 * small numeric code. One constructor takes its message from the code, the other uses caller text,
 * and either way the code is kept. The toString method joins class name, message, code and a short
 * label.
 */
package solvaLor;

public class rsServerResponseException extends Exception {

  private int iErrorCode;

  /**
   * Codes 0 to 6; code 0 has no label in toString and prints "invalid)".
   */
  public final static short no_error = 0;
  public final static short error_connect = 1;
  public final static short error_read_from_ws = 2;
  public final static short error_write_to_is = 3;
  public final static short error_read_from_is = 4;
  public final static short error_write_to_ws = 5;
  public final static short error_unknown = 6;

  public rsServerResponseException( int iNewCode ) {

    // The message helper is static because it runs before the object exists.
    super( mapMsg( iNewCode ) );

    iErrorCode = iNewCode;

  }

  public rsServerResponseException( int iNewCode, String strNewMsg ) {

    super( strNewMsg );

    iErrorCode = iNewCode;

  }

  public int getErrorCode() {

    return iErrorCode;

  }

  public String toString() {

    String strResult;

    strResult = getClass().getName() + ": ";
    strResult += getMessage();
    strResult += " (code: " + getErrorCode() + " - ";

    // Code 2 with its mapped message ends in "(code: 2 - readWS error)"; any unlisted code ends in
    // "invalid)".
    switch( getErrorCode() ) {

      case error_connect:

        strResult += "connect error)";
        break;

      case error_read_from_ws:

        strResult += "readWS error)";
        break;

      case error_write_to_is:

        strResult += "writeIS error)";
        break;

      case error_read_from_is:

        strResult += "readIS error)";
        break;

      case error_write_to_ws:

        strResult += "writeWS error)";
        break;

      case error_unknown:

        strResult += "unknown error)";
        break;

      default:

        strResult += "invalid)";
        break;

    }

    return strResult;

  }

  private final static String mapMsg( int iErrCode ) {

    switch( iErrCode ) {

      case error_connect:

        return "The WebServer was unable to contact the InfoServer, to relay the request.";

      case error_read_from_ws:

        return "An error occurred while the WebServer was receiving the request, preparatory to relaying the request to the InfoServer.";

      case error_write_to_is:

        return "An error occurred while the WebServer was relaying the request to the InfoServer.";

      case error_read_from_is:

        return "The WebServer was unable to complete the connection to receive the response back from the InfoServer.";

      case error_write_to_ws:

        return "An error occurred while the WebServer was receiving the response back from the InfoServer.";

      case error_unknown:

        return "An unrecognized server error occurred.";
    
    }

    // Codes 0 and any unlisted value fall through here, with the number kept in the text.
    return "An unknown server error code was encountered: " + iErrCode;

  }

}
