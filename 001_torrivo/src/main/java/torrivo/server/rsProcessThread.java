package torrivo.server;

/**
 * The <CODE>rsProcessThread</CODE> class runs one request through the
 * information provider of its server link and holds the response.
 */
class rsProcessThread
extends    Thread
{
  private rsServerLink slParent;
  private Object       obRequest;
  private Object       obResponse;

  rsProcessThread (rsServerLink slParentIn , Object obRequestIn , ThreadGroup grpIn , int iNmIn)
  {
    // rsProgressManager keys progress by thread name, so the running number keeps the names apart
    // within a group.
    super(grpIn , grpIn.getName() + "-rsProcessThread-" + iNmIn);
    slParent = slParentIn;
    obRequest = obRequestIn;
    obResponse = null;
  }

  /**
   * Null until run has finished; read it after join.
   */
  public final Object getResponse ()
  { return obResponse; }

  public void run ()
  {
    obResponse = slParent.infoProvider().processRequest(obRequest);
  }
}
