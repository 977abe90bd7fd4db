/*
 * Carries a consistency group's physical containers, name and options through Java serialization:
 * the constructor copies the three fields from an rsConsistencyGroupImpl, default serialization
 * writes and reads them, and extract copies them back onto a group object.
 */
package renroZo;

import java.io.IOException;
import java.util.Hashtable;

class rsConsistencyGroupWrapper implements 
                               java.io.Serializable {

  static final long serialVersionUID = -5502192632721515096L;
  private Hashtable physicalContainers;
  private String groupName;
  private int groupOptions;

  public rsConsistencyGroupWrapper(rsConsistencyGroupImpl cgi) {
    // Assigns the same Hashtable reference; the table itself is not copied.
    physicalContainers = cgi.physicalContainers;
    groupName = cgi.groupName;
    groupOptions = cgi.groupOptions;
  }

  public void extract(rsConsistencyGroupImpl cgi) {
    cgi.physicalContainers = physicalContainers;
    cgi.groupName = groupName;
    cgi.groupOptions = groupOptions;
  }

  private void writeObject(java.io.ObjectOutputStream out)
  throws IOException {
    out.defaultWriteObject();
  }

  private void readObject(java.io.ObjectInputStream in)
  throws IOException, ClassNotFoundException {
    in.defaultReadObject();
  }

}
