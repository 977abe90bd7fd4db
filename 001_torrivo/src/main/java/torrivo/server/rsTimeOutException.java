/*
 * Exception that records which phase timed out, as one of the three type constants. toString adds
 * a matching label and uses a default message when none was given.
 */
package torrivo.server;

public class rsTimeOutException extends Exception
{
  private short sType;

  public static final short type_connect  = 1;
  public static final short type_request  = 2;
  public static final short type_response = 3;

  public rsTimeOutException (short sTypeIn)
  {
    sType = sTypeIn;
  }

  public rsTimeOutException (short sTypeIn , String sMsg)
  {
    super(sMsg);
    sType = sTypeIn;
  }

  public short getTimeOutType () {
  return sType;
  }

  public String toString ()
  {
    StringBuffer sb;
    String strMsg = this.getMessage();
    if ((strMsg == null) || (strMsg.length() == 0)) strMsg = "The current action timed out.";
    sb = new StringBuffer().append(this.getClass().getName()).append(": ").append(strMsg);
    switch (this.getTimeOutType())
    {
      case type_connect:  sb.append(" (type: connect time-out)") ;break;
      case type_request:  sb.append(" (type: request time-out)") ;break;
      case type_response: sb.append(" (type: response time-out)");break;
      // Unknown types add no label.
      default:            break;
    }
    return sb.toString();
  } 
}
