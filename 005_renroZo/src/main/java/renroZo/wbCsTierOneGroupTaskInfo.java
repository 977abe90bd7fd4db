/*
 * A serializable record holding the ID, name, description and status of a task. It has no setters,
 * so values are fixed once constructed. The no-argument constructor keeps the defaults: ID -1,
 * name and description "undefined", status 1.
 */
package renroZo;

import java.io.Serializable;

public class wbCsTierOneGroupTaskInfo implements Serializable {
	
    
    private int ID                      = -1; 
    private String name                 = "undefined";
    private String description          = "undefined";
    private int status                  = 1;

    public wbCsTierOneGroupTaskInfo() {
        super();
    }
    
    public wbCsTierOneGroupTaskInfo(int ID, String name, String description, int status) {
        this.ID          = ID;
        this.name        = name;
        this.description = description;
        this.status      = status;
    }
    	
    public int getID() { return ID; }
    public String getName() { return name; }
    public String getDescription() { return description; }
    public int getStatus() { return status; }

     /**
      * Returns the four fields on one line, for example "ID = 3, Name = x, Desc = y, status = 1".
      */
     public String toString() {
        return "ID = "+ID+", "+
            "Name = "+name+", "+
            "Desc = "+description+", status = "+status;
    } 
    
}
