package renroZo;

/**
 * Operations of the web application server that a copy services server registers with.
 */
public interface rsWebSphereOperations
{
  /**
   * The result is an untyped reference; rsVSServerHelper.narrow can turn it into an rsVSServer.
   */
  org.omg.CORBA.Object getVSServer ();
  void registerVSServer (rsVSServer server);
} // interface rsWebSphereOperations
