/*
 * An exception that records which add or remove operation failed (err_ codes), why it failed (rsn_
 * codes), the index of the failing element, how many elements were processed, and a related
 * element index. Every value can be read and changed after construction, so a handler can adjust
 * the report before passing it on.
 */
package torrivo.panels;

public class rsAddVolException extends Exception
{
  short
    sErrorCode,
    sReasonCode;

  int
    iFailed
  , iProcessed
  , iRelated;

  public static final short err_add_interface	= 1;
  public static final short err_remove_interface	= 2;
  public static final short err_add_rank  	= 3;
  public static final short err_remove_rank  	= 4;
  public static final short err_add_volume	= 5;
  public static final short err_remove_volume	= 6;

  public static final short rsn_unknown_type	= 1;
  public static final short rsn_invalid_type	= 2;
  public static final short rsn_lun_resources 	= 3;
  public static final short rsn_invalid_format	= 4;
  public static final short rsn_no_space	= 5;
  public static final short rsn_no_addresses 	= 6;
  public static final short rsn_no_connection	= 7;
  public static final short rsn_invalid_size	= 8;

  /**
   * The short form sets the processed count to 0 and the related index to -1.
   */
  public rsAddVolException(short sErr, short sRsn, String str, int iFail)
  {
    super(str);
    sErrorCode = sErr;
    sReasonCode = sRsn;
    iFailed = iFail;
    iProcessed = 0;
    iRelated = -1;
  }

  public rsAddVolException(short sErr, short sRsn, String str, int iFail, int iProc, int iRel)
  {
    super(str);
    sErrorCode = sErr;
    sReasonCode = sRsn;
    iFailed = iFail;
    iProcessed = iProc;
    iRelated = iRel;
  }

  public final short getErrorCode()
  {
    return(sErrorCode);
  }

  public final short getReasonCode()
  {
    return(sReasonCode);
  }

  public final int getFailedElementIndex()
  {
    return(iFailed);
  }

  public final int getRelatedElementIndex()
  {
    return(iRelated);
  }

  public final int getProcessedElements()
  {
    return(iProcessed);
  }

  public final void setErrorCode(short sCode)
  {
    sErrorCode = sCode;
    return;
  }

  public final void setReasonCode(short sCode)
  {
    sReasonCode = sCode;
    return;
  }

  public final void setFailedElementIndex(int i)
  {
    iFailed = i;
    return;
  }

  public final void setRelatedElementIndex(int i)
  {
    iRelated = i;
    return;
  }

  public final void setProcessedElements(int i)
  {
    iProcessed = i;
    return;
  }
}
