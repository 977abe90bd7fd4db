/*
 * Asks one physical control unit's agents to refresh paths on a separate thread, trying cluster 0
 * first and using cluster 1 as a fallback.
 */
package renroZo;

class rsRefreshRequest extends Thread {
  
  private rsRealControlUnit rcu[];
  private String serialNumber;
  
  public rsRefreshRequest(String serialNumber, rsRealControlUnit[] rcu) {
    this.serialNumber = serialNumber;
    this.rcu = rcu;
  }
  
  public void run() {
    // rcu must have at least two elements; a null element means that cluster has no agent.
    if (rcu[0] != null) {
      try {
	rcu[0].requestRefresh();
	System.out.println("rsRefreshRequest: Path refresh request successful on " +
			   serialNumber +
			   ", cluster 0");
	// Cluster 1 is asked only when cluster 0 has no agent or its call threw.
	return;
      }catch(Exception e) {
	System.out.println("rsRefreshRequest: Failed to refresh path on " + serialNumber + ", cluster 0");
	e.printStackTrace();
      }
    }
    if (rcu[1] != null) {
      try {
	rcu[1].requestRefresh();
	System.out.println("rsRefreshRequest: Path refresh request successful on " +
			   serialNumber +
			   ", cluster 1");
      }catch(Exception e) {
	System.out.println("rsRefreshRequest: Failed to refresh path on " + serialNumber + ", cluster 1");
	e.printStackTrace();
      }
    }
  }
}
