/*
 * A CORBA IDL data structure that carries a session id with the flcPeerGroup, pprcPeerGroup and
 * states string arrays. The no-argument constructor leaves the arrays null and sessionId zero.
 */
package renroZo;

final public class wbCsBulkCSInfo implements org.omg.CORBA.portable.IDLEntity
{        
  public String[] flcPeerGroup = null;
  public String[] pprcPeerGroup = null;
  public int sessionId = (int)0;
  public String[] states = null;

  public wbCsBulkCSInfo ()
  {
  } // ctor

  public wbCsBulkCSInfo (String[] _flcPeerGroup, String[] _pprcPeerGroup, int _sessionId, String[] _states)
  {
    flcPeerGroup = _flcPeerGroup;
    pprcPeerGroup = _pprcPeerGroup;
    sessionId = _sessionId;
    states = _states;
  } // ctor

} // class wbCsBulkCSInfo
