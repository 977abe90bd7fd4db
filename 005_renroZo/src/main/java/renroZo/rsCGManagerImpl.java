/*
 * Implements the consistency group manager operations, holding the server, its task manager, a
 * repository name and a generated group identification. Each operation only prints a warning, and
 * getConsistencyGroup returns null.
 */
package renroZo;

import java.util.Date;
import java.util.Hashtable;

class rsCGManagerImpl extends _rsCGManagerImplBase implements rsCGManager {
  public rsVSServerImpl server;
  public rsTaskManagerImpl taskManager;
  private Hashtable consistencyGroups; // Collection of consistency groups 
  private Hashtable newConsistencyGroups;
  private String consistencyGroupRepository; 
  private int groupIdentification;

  public rsCGManagerImpl(rsVSServerImpl in_server, 
			 String        in_consistencyGroupRepository) {
    server = in_server;
    // The cast throws ClassCastException if the server's task manager is another implementation.
    taskManager = (rsTaskManagerImpl) server.taskManager;
    consistencyGroupRepository = in_consistencyGroupRepository;
    // A negative quotient is flipped and shifted, so -20 becomes 21 and the value is never
    // negative.
    groupIdentification = (new Date().hashCode() / 7);
    if (groupIdentification < 0) groupIdentification = 1 - groupIdentification;

    newConsistencyGroups = new Hashtable();
  }

  public synchronized void deviceSuspended (String  groupName,
			      boolean critical,
			      int     status, 
			      int     neededSubordinateStatus) {
    System.out.println("rsCGManagerImpl: Warning, we shouldn't use rsCGManagerImpl");
  }
  private void snapShot(rsConsistencyGroup cg) {
  }
  public synchronized void groupComplete(rsConsistencyGroup cg) {
    System.out.println("rsCGManagerImpl: Warning, we shouldn't use rsCGManagerImpl");
  }
  public rsConsistencyGroup getConsistencyGroup(String name) {
    System.out.println("rsCGManagerImpl: Warning, we shouldn't use rsCGManagerImpl");
    return (null);
  }
}
