/*
 * Pairs one int code from rsCliConsts with a message that rsCliUtility.getMsg looks up by the
 * code's decimal string, filling in zero, one or two values; getErrCode returns the code
 * unchanged.
 */
package solvaLor;

public class rsCliException extends Exception
{
   private int errCode;

    public rsCliException(int errCode)
    {
        super(rsCliUtility.getMsg(errCode+""));
        this.errCode=errCode;
    }
    
    public rsCliException(int errCode, String value)
    {
        super(rsCliUtility.getMsg(errCode+"", new String[] { value }));
        this.errCode=errCode;
    }
    
    public rsCliException(int errCode, String value, String value2)
    {
        super(rsCliUtility.getMsg(errCode+"", new String[] { value, value2 }));
        this.errCode=errCode;
    }

    public int getErrCode()
    {
        return errCode;
    }
}
