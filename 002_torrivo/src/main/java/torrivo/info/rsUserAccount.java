package torrivo.info;

import java.io.Serializable;

/**
 * Holds one user account; all fields are Strings or a short, so a shallow clone gives an
 * independent copy.
 */
public class rsUserAccount implements rsDeepCloneable, Serializable {
  // User information
  String strUserName;
  String strPassword;
  String strIPrange;
  String strComment;
  short  sUserType;
  // Constants
  public static final short none = 0;
  /**
   * The access levels are distinct bits, 1, 2, 4 and 8, so they can be combined in sUserType.
   */
  public static final short conf_read = 1;
  public static final short conf_write = 2;
  public static final short conf_admin = 4;
  public static final short conf_ops = 8;
  /**
   * Creates an empty instance.
   */
  rsUserAccount() {
    strComment = "";
    strIPrange = "";
    strPassword = "";
    strUserName = "";
    sUserType = none;
  }
  /**
   * Creates an instance, populated by the parameters.
   *
   * @param strUserNameCopy the user name
   * @param strPasswordCopy the user password
   * @param strIPrangeCopy the user TCPIP range
   * @param strCommentCopy the account comment
   * @param sUserTypeCopy the user access level
   */
  public rsUserAccount(String strUserNameCopy, String strPasswordCopy,
    String strIPrangeCopy, String strCommentCopy, short sUserTypeCopy)
  {
    // The values are stored as given, without validation.
    strUserName = strUserNameCopy;
    strPassword = strPasswordCopy;
    strIPrange = strIPrangeCopy;
    strComment = strCommentCopy;
    sUserType = sUserTypeCopy;
  }
  /**
   * Returns the account name
   *
   * @return the account name
   */
  public String userName() { return(strUserName); }
  /**
   * Return the account password
   *
   * @return the account password
   */
  public String userPass() { return(strPassword); }
  /**
   * Returns the TCPIP range
   *
   * @return the TCPIP range
   */
  public String TCPIPrange() { return(strIPrange); }
  /**
   * Returns the account description
   *
   * @return the account description
   */
  public String description() { return(strComment); }
  /**
   * Returns the user account type
   *
   * @return the user account type
   */
  public short userType() { return(sUserType); }
  /**
   * Creates a duplicate instance
   */
  public synchronized Object clone() {
    rsUserAccount uaCopy = null;

    try {
      // A shallow copy suffices
      uaCopy = (rsUserAccount)super.clone();
    } catch (CloneNotSupportedException eNot) { eNot.printStackTrace(System.err); }
    return(uaCopy);
  }
  static final long serialVersionUID = -8839949751751753225L;
}
