/*
 * Holds a Serializable snapshot of a task's persistent fields so it can be stored and later
 * restored into an rsTaskImpl. The constructor copies the fields out of a live task and normalises
 * its version data. extract writes them back and resets the task's run status to fixed values.
 * Serialization uses the default field-by-field form.
 */
package renroZo;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Wrapper class for implementation entity of an Existing task
 *
 */

class rsTaskWrapper implements java.io.Serializable {

  /**
   * A fixed UID keeps streams written earlier readable after compatible changes to the class.
   */
  static final long serialVersionUID	= -2896465341813464185L;
  private           String    taskName;
  private           String    taskDescription;
  private           int       taskType;
  private           int[]     taskOptionsArray;
  private           int       taskOptions;
  private           int       extendedOptions;
  private           int       groupOptions;
  private           rsTaskElement source;
  private           rsTaskElement target;
  private           rsTaskElement conduitInfo;
  private           int       taskIdentification;
  private           int       superTaskIdentification;
  private           int       superTaskIndex;
  private           int       superSuperTaskIdentification;
  private           String    groupName;
  private           String    superSuperTaskName;
  private           String    superSuperTaskDescription;
  private           String    versionNumber;
  private           String    featureString;

  public rsTaskWrapper( rsTaskImpl rsI ) {

    taskName                 = rsI.taskName;
    taskDescription          = rsI.taskDescription;
    taskType                 = rsI.taskType;
    taskOptionsArray         = rsI.getTaskOptions();
    // getTaskOptions must return a non-empty array, or this line throws; the first word is kept
    // apart for streams that carry no array.
    taskOptions              = taskOptionsArray[0];
    // extendedOptions, and groupOptions below, are always zero here and extract never reads them.
    extendedOptions          = 0;
    source                   = rsI.source;
    target                   = rsI.target;
    conduitInfo              = rsI.conduitInfo;
    taskIdentification       = rsI.taskIdentification;
    groupName                = rsI.groupName;
    groupOptions             = 0;
    superTaskIdentification  = rsI.superTaskIdentification;
    superTaskIndex           = rsI.superTaskIndex;
    superSuperTaskIdentification = rsI.superSuperTaskIdentification;
    superSuperTaskName       = rsI.superSuperTaskName;
    superSuperTaskDescription = rsI.superSuperTaskDescription;
    // Type 1 keeps the task's own version and feature strings. Type 2 keeps the features but
    // stores the placeholder "999.100.100.100.100.100.100.100". Any other type also stores
    // "undefined" as the feature string and logs the task name.
    switch(rsI.taskVersion.getVersionStringType()) {
      case 1:
        versionNumber = rsI.taskVersion.getVersionString();
        featureString = rsI.taskVersion.getFeatureString();
        break;
      case 2:
        versionNumber = Integer.toString(999) +
                        ".100.100.100.100.100.100.100";
        featureString = rsI.taskVersion.getFeatureString();
        break;
      default:
        versionNumber = Integer.toString(999) +
                        ".100.100.100.100.100.100.100";
        featureString = "undefined";
        System.out.println("rsTaskManager: Wrapper task \"" + taskName +
                           "\" version undefined");
        break;
    }
  }

  public void extract(rsTaskImpl rsI) {

    rsI.taskName             = taskName;
    rsI.taskDescription      = taskDescription;
    rsI.taskType             = taskType;
    if(this.source.getWWNN() == 0  ) {
      this.source.setWWNN( 0 );
    }
    // The same source and target objects are handed back, so later changes through the task also
    // change this wrapper.
    rsI.source               = this.source;
    if(this.target.getWWNN() == 0  ) {
      this.target.setWWNN( 0 );
    }
    rsI.target               = this.target;
    rsI.conduitInfo          = this.conduitInfo;
    // These status fields come from no stored data: every restored task starts with "no failure",
    // completion status 1 and no client id.
    rsI.textStatus           = new String[] {"no failure"};
    rsI.completionStatus     = 1;
    rsI.clientId             = null;
    rsI.taskIdentification   = taskIdentification;
    rsI.groupName            = groupName;
    rsI.superTaskIdentification = superTaskIdentification;
    rsI.superTaskIndex       = superTaskIndex;
    rsI.superSuperTaskIdentification = superSuperTaskIdentification;
    rsI.superSuperTaskName   = superSuperTaskName;
    rsI.superSuperTaskDescription = superSuperTaskDescription;
    // older serialized tasks only carry the single option word
    if( taskOptionsArray == null ){
      // The rebuilt array is kept in this wrapper, so a second extract reuses it.
      taskOptionsArray = new int[]{ taskOptions } ;
    }
    // When the task rejects the stored options, its version is cleared by setting it to null.
    if(!rsI.updateTaskOptions( taskOptionsArray) ) {
      rsI.taskVersion.setVersion(null);
    }
  }

  /**
   * Both hooks only run default serialization, so every non-transient field is written and read as
   * declared.
   */
  private void writeObject(ObjectOutputStream s) 
      throws IOException {
    s.defaultWriteObject();
  }
  
  private void readObject(ObjectInputStream s) 
      throws IOException, ClassNotFoundException {
    s.defaultReadObject();
  }

}  // End - class rsTaskWrapper
