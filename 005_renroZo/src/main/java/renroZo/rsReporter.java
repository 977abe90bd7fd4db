/*
 * Emails a report file on a separate thread, through the first agent whose host address equals
 * hostName. It checks slots 0 and 1 of each physical control unit in the table.
 */
package renroZo;

import java.util.Enumeration;
import java.util.Hashtable;

class rsReporter extends Thread {
  private String hostName;
  private String report;
  private String destination;
  private Hashtable pControlUnits;
  
  public rsReporter(String destination, String report, String hostName, Hashtable pControlUnits) {
    this.destination = destination;
    this.hostName = hostName;
    this.pControlUnits = pControlUnits;
    // Paths not starting with '/' or '.' are made relative to the current directory: "daily.txt"
    // becomes "./daily.txt". An empty report string throws here.
    if ((report.charAt(0) == '/') || (report.charAt(0) == '.')) {
      this.report = report;
    } else {
      this.report = "./" + report;
    }
  }
  
  public void run() {
    // email the report through the RCU whose host matches hostName
    Enumeration keys = pControlUnits.keys();
    while (keys.hasMoreElements()) {
      String serialNumber = (String)keys.nextElement();
      rsPhysicalControlUnitOperations pcu = (rsPhysicalControlUnitImpl)pControlUnits.get(serialNumber);
      
      if (pcu == null) continue ;
      
      try {
	for (int i=0 ; i<2 ; i++) {
	  String rcuHost = pcu.getRcuHaddr(i);
	  if (rcuHost != null) {
	    if (hostName.equals(rcuHost)) {
	      pcu.emailFile(i, destination, report);
	      // Stops at the first matching agent. An exception from any lookup or email call abandons
	      // the rest of that unit's slots and moves on to the next unit.
	      return;
	    }
	  }
	}
      }catch(Exception e) {
      }
    }
    // Reached only when no agent in the table matched hostName, or when every match threw.
    System.out.println("rsVSServer: Failed to email file (" + report + ") to "+ destination);
    return;
  }
}
