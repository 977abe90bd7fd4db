package renroZo;

/**
  *  This class is used to report exceptions returned by the server to the client.
  *
  */

public class rsServerException extends java.lang.Exception {

    //  exception codes from rsAppletServerConnection
    public     int         exceptionCode;
    public     int         userExceptionCode;
    public     String      failureReason;




	public rsServerException(int exceptionCode, int userExceptionCode, String failureReason) {

        this.exceptionCode = exceptionCode;
        this.userExceptionCode = userExceptionCode;
        this.failureReason = failureReason;
    }

    /**
     * The code-only form leaves userExceptionCode at 0 and failureReason null. The three-argument
     * form is used when the code is 4.
     */
    public rsServerException(int exceptionCode) {

        this.exceptionCode = exceptionCode;

    }
}
