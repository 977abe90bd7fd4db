/*
 * Shows one switch as a clickable visual. It keeps the switch's identity strings and the keys of
 * its physical control units. It resolves those keys through the applet's pControlUnits table
 * whenever a caller asks for the units, their volumes or their nested control units. A press
 * without the third button highlights the visual and passes it to the applet's control units
 * panel.
 */
package renroZo;

import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

/***********************************************************************/
/* Java GUI representation of a switch                                 */
/***********************************************************************/
public class rsClientSwitch extends rsClientVisual implements MouseListener,rsClientBaseFuncs {

  /* variables */

  private rsPprcApplet pprcApplet = null;
  private rsSkelSwitch realSwitch;
  /**
   * Keys into pprcApplet.pControlUnits; the order of this array sets the order of every list built
   * below.
   */
  private String[] pcuList;
  private String serialNumber;
  private String manufacturer;
  private String modelNumber;
  private String machineType;

  /* methods */

  public void mousePressed(MouseEvent me) {

    int btn = me.getModifiers();

    // A left press sets only BUTTON1_MASK, so the masked value is 0 and the branch runs; a right
    // press yields nonzero and is ignored here.
    if ((btn & InputEvent.BUTTON3_MASK) == 0) {
      hiLite();
      pprcApplet.getControlUnitsPanel().leftClickControlUnit(this,-1);
    }
  }

  public rsClientSwitch(rsPprcApplet applet,
                        rsSkelSwitch realSwitch,
                        String serialNumber,
                        String manufacturer,
                        String modelNumber,
                        String machineType,
                        String[] pcuList)
  {
    super();

    this.pprcApplet = applet;
    this.realSwitch = realSwitch;
    this.pcuList = pcuList;
    this.serialNumber = serialNumber;
    // The serial number doubles as the label the visual base class displays.
    this.displayId = serialNumber;
    this.displayImage = applet.switchImage;
    this.manufacturer = manufacturer;
    this.modelNumber = modelNumber;
    this.machineType = machineType;
    // Registers itself so its own presses reach mousePressed.
    this.addMouseListener(this);
  }

  public String getSerialNumber() {

    return(serialNumber);
  }

  public String getMachineType() {

    return(machineType);
  }
  public String getModelNumber() {

    return(modelNumber);
  }

  public String getManufacturer() {

    return(manufacturer);
  }


  public Vector getClientPhysicalControlUnits() {

    Vector prevConnectedPhysicalControlUnits = new Vector();
    rsClientPhysicalControlUnit tempClientControlUnit = null;

    for (int i=0;i<pcuList.length;i++) {
      // Entry i of the result matches pcuList[i].
      tempClientControlUnit = (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(pcuList[i]);
      prevConnectedPhysicalControlUnits.addElement(tempClientControlUnit);
    }

    return(prevConnectedPhysicalControlUnits);
  }

  public void getListOfVolumes(Vector volumeList) {

    for (int i=0;i<pcuList.length;i++) {
      rsClientPhysicalControlUnit tempClientControlUnit =
          (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(pcuList[i]);
      // The switch adds no volumes itself; each unit appends its own to the shared vector.
      tempClientControlUnit.getListOfVolumes(volumeList);
    }
  }

  public void getListOfControlUnits(Vector controlUnitList) {

    for (int i=0;i<pcuList.length;i++) {
      rsClientPhysicalControlUnit tempClientControlUnit = (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(pcuList[i]);
      controlUnitList.addElement(tempClientControlUnit);
      // The same vector is passed down, so each unit precedes whatever its call appends.
      tempClientControlUnit.getListOfControlUnits(controlUnitList);
    }
  }

  public String[] getConnectedPhysicalControlUnits() {

    // Returns the stored array itself, so a caller's changes alter later lookups.
    return(pcuList);
  }

  public rsClientPhysicalControlUnit[] getListOfPhysicalControlUnits() {

    rsClientPhysicalControlUnit[] rsClientPhysicalControlUnitArray = new rsClientPhysicalControlUnit[pcuList.length];
    for (int i=0;i<pcuList.length;i++) {
      rsClientPhysicalControlUnitArray[i] = (rsClientPhysicalControlUnit)pprcApplet.pControlUnits.get(pcuList[i]);
    }

    return(rsClientPhysicalControlUnitArray);
  }


}
