/*
 * Carries a volume event, meaning old and new peer information plus the volume or session it
 * concerns, and flattens it into one String array and back. makeStringArray writes a five-slot
 * header of section lengths, then the event id, the old peer strings, the new peer strings and the
 * volume section. reconstructData reads the same header to cut those sections out and parses them
 * into this object and its peer objects. The volume section comes from toStringArray, a fixed
 * nine-string record, unless the session constructor supplied its own strings. Writer and reader
 * share one header layout, so a change to it must be made in both.
 */
package renroZo;

public class wbCsEventTransporter {

    // general variables...
    private wbCsVolumePeerInfo oldPeerInfo;
    private wbCsVolumePeerInfo newPeerInfo;
    private rsLogicalControlUnitImpl lcu;
    private rsPhysicalControlUnitImpl pcu;

    // data for the physical volume structure
    private String ESS = "\0";
    private int LSS;
    private int volNumber;
    private int SSID;
    private String machType = "\0";
    private String model = "\0";
    private String mfgPlant = "\0";
    private long wwnn;

    /**
     * Section arrays cached by makeStringArray so its copy step reuses the arrays it just
     * measured.
     */
    private String[] oldPeerSArray;
    private String[] newPeerSArray;
    private String[] volumeSArray;

    // Marks the format of the data stored
    private static final int SAVED_FORMAT_0    = 0x100;
    /**
     * fromStringArray accepts only SAVED_FORMAT_0 in the first slot of a volume record.
     */
    private static final int SAVED_FORMAT    = SAVED_FORMAT_0;
    private static final int EVENT_ID_ARRAY_SIZE     = 1;
    private static final int EVENT_ID_LOCATION     = 0;

    /**
     * Slot positions 0 through 8 of the volume record. makeStringArray reuses slots 0 to 4 for its
     * header: 0 holds the event id count, 1 the old peer length, 2 the new peer length, 3 the
     * volume length and 4 the total length.
     */
    private static final int IDX_FORMAT = 0;
    private static final int IDX_ESS = IDX_FORMAT + 1;
    private static final int IDX_LSS = IDX_ESS + 1;
    private static final int IDX_VOLUME = IDX_LSS + 1;
    private static final int IDX_SSID = IDX_VOLUME + 1;
    private static final int IDX_TYPE = IDX_SSID + 1;
    private static final int IDX_MODEL = IDX_TYPE + 1;
    private static final int IDX_PLANT = IDX_MODEL + 1;
    private static final int IDX_WWNN = IDX_PLANT + 1;

    /**
     * Nine, the length of a volume record.
     */
    private static final int SAVED_COUNT = IDX_WWNN + 1;

    public wbCsEventTransporter() {
    }


    /**
     * LSS and SSID come from the logical unit, and ESS and machine type from the physical unit,
     * only when those are non-null; otherwise they keep their defaults. Model, plant and wwnn are
     * fixed values.
     */
    public wbCsEventTransporter(wbCsVolumePeerInfo oldPeer,
                          wbCsVolumePeerInfo newPeer,
                          rsLogicalControlUnitImpl lcu,
                          rsPhysicalControlUnitImpl pcu,
                          int volNumber) {

        this.oldPeerInfo = oldPeer;
        this.newPeerInfo = newPeer;
        this.lcu = lcu;
        if (lcu != null) {
            this.LSS = lcu.getLogicalAddress();
            this.SSID = lcu.getSSID();
        }
        this.pcu = pcu;
        if (pcu != null) {
            this.ESS = pcu.getSequenceNumber();
            this.machType = pcu.getMachineType();
        }
        this.volNumber = volNumber;
        this.model = "2105-800";
        this.mfgPlant = "Tucson,Az.";
        this.wwnn = 12345;
    }


    /**
     * A session event: sessionInfo holds the unit's serial number, the logical address, the volume
     * number, the session id and the SSID at the rsCommon.SESSION_EVENT_* indices, and is sent as
     * the volume section.
     */
    public wbCsEventTransporter(wbCsVolumePeerInfo oldPeer,
                          wbCsVolumePeerInfo newPeer,
                          java.util.Vector sessionInfo) {
        this.oldPeerInfo = oldPeer;
        this.newPeerInfo = newPeer;
        // Throws ClassCastException unless the entry at the volume index is an Integer; a value of
        // -1 leaves the volume section out of makeStringArray.
        this.volNumber = ((Integer) sessionInfo.elementAt(rsCommon.SESSION_EVENT_VOL_NUM_IDX)).intValue();
        sessionSArray = new String[sessionInfo.size()];
        for (int i = 0; i < sessionSArray.length; i++) {
            // String.valueOf turns a null entry into the text null rather than failing.
            sessionSArray[i] = String.valueOf(sessionInfo.elementAt(i));
        }
    }

    /**
     * When non-null, makeStringArray sends these strings as the volume section in place of
     * toStringArray.
     */
    private String[] sessionSArray;

    public wbCsVolumePeerInfo getOldPeerInfo() {
        return this.oldPeerInfo;
    }


    public wbCsVolumePeerInfo getNewPeerInfo() {
        return this.newPeerInfo;
    }


    /**
     * Example: with 3 old peer strings, 3 new peer strings and a 9-string volume record, the total
     * is 5 + 1 + 3 + 3 + 9 = 21. The header is 1, 3, 3, 9, 21, the event id sits at 5, old peers
     * at 6 to 8, new peers at 9 to 11 and the volume record at 12 to 20. A null peer or a volume
     * number of -1 gives that section length 0 and no strings.
     */
    public String[] makeStringArray(int eventID) {
        int oldLength = 0;
        int newLength = 0;
        int volLength = 0;
        int eventIDLength = 0;
        int headerLength = 0;
        int totalLength = 0;
        String sA [] = new String[5];
        int elementC = sA.length;
        headerLength = elementC;
        //Add the current eventID to the stringArray
        String eventIDsA [] = new String[EVENT_ID_ARRAY_SIZE];
        eventIDLength = eventIDsA.length;
        eventIDsA[EVENT_ID_LOCATION] = Integer.toString(eventID);

        //Add the first part of the parameters to the stringArray
        //length of the event id array
        sA[IDX_FORMAT] = Integer.toString(eventIDLength);

        //old peer info array
        if (oldPeerInfo != null) {
          oldPeerSArray = oldPeerInfo.toStringArray();
          oldLength = oldPeerSArray.length;
          sA[IDX_ESS] = Integer.toString(oldLength);
        } else {
          sA[IDX_ESS] = Integer.toString(0);
        }

        // new peer info array
        if (newPeerInfo != null) {
          newPeerSArray = newPeerInfo.toStringArray();
          newLength = newPeerSArray.length;
          sA[IDX_LSS] = Integer.toString(newLength);
        } else {
          sA[IDX_LSS] = Integer.toString(0);
        }

        // event transporter object data
        if (volNumber != -1) {
          volumeSArray = (sessionSArray != null) ? sessionSArray : this.toStringArray();
          volLength = volumeSArray.length;
          sA[IDX_VOLUME] = Integer.toString(volLength);
        } else {
          sA[IDX_VOLUME] = Integer.toString(0);
        }

        //Final array to return
        totalLength = elementC+eventIDLength+oldLength+newLength+volLength;
        // Sized before the copies, so each section's offset is the sum of the lengths placed
        // before it.
        String retArray [] = new String [totalLength];

        // record the total length of the array
        sA[IDX_SSID] = Integer.toString(totalLength);

        //-------------------------------------------------
        //Now go through and copy the pieces in the proper order
        // now copy the invariant fields
        try {
          System.arraycopy(sA, 0, retArray, 0, elementC);


          // append the id string to the returned array
          System.arraycopy(eventIDsA, 0, retArray, elementC, eventIDLength);

          // copy the old peer data into the returned array
          if (oldPeerInfo != null) {
            System.arraycopy(oldPeerSArray, 0, retArray,
                             elementC+eventIDLength, oldLength);
          }

          // copy the new peer data into the returned array
          if (newPeerInfo != null) {
            System.arraycopy(newPeerSArray, 0, retArray,
                             elementC+eventIDLength+oldLength, newLength);
          }

          // copy the event transporter object data to the returned array
          if (volNumber != -1) {
            System.arraycopy(volumeSArray, 0, retArray,
                             elementC+eventIDLength+oldLength+newLength,
                             volLength);
          }
        } catch (ArrayIndexOutOfBoundsException e) {
          // A null result means a section did not fit at the offset its length implied.
          retArray = null;
          e.printStackTrace();
        }

        return retArray;
    }


    /**
     * Cuts the volume, old and new sections out with extractSArray and parses them in that order.
     * rsp starts false and each later parse runs only while it is true, so an empty or unparsable
     * volume section skips the peers and returns false. A section extractSArray could not cut out,
     * or a null input, also gives false.
     */
    public boolean reconstructData(String[] sA){
      boolean rsp = false;
      String[] volSA = null;
      String[] oldSA = null;
      String[] newSA = null;
      if (sA != null) {
        volSA = extractSArray(sA, 2);
        oldSA = extractSArray(sA, 0);
        newSA = extractSArray(sA, 1);

        if (volSA == null || oldSA == null || newSA == null) {
          volSA = null;
          oldSA = null;
          newSA = null;
        } else {
          if (volSA.length != 0) {
            rsp = this.fromStringArray(volSA);
          }
          if (oldSA.length != 0 && rsp) {
            // Parses into the existing peer objects, so oldPeerInfo, and below newPeerInfo, must
            // be non-null when their section has strings.
            rsp = oldPeerInfo.fromStringArray(oldSA);
          }
          if (newSA.length != 0 && rsp) {
            rsp = newPeerInfo.fromStringArray(newSA);
          }
        }
      }
      return rsp;
    }


    public String getEssID() {
      return this.ESS;
    }


    public int getLssNumber() {
      return LSS;
    }


    public int getVolNumber() {
      return this.volNumber;
    }


    public int getSSID() {
      return this.SSID;
    }


    public String getMachType() {
      return this.machType;
    }


    public String getModel() {
      return this.model;
    }


    public String getMfgPlant() {
      return this.mfgPlant;
    }


    public long getWwnn() {
      return this.wwnn;
    }


    /**
     * elementC picks the section: 0 for old peers, 1 for new peers, 2 for the volume; any other
     * value prints a message and returns null. Each section starts after the five header slots,
     * the event id strings counted in slot 0 and the sections before it. With header 1, 3, 3, 9,
     * 21 the new peer section starts at 4 + 1 + 1 + 3 = 9.
     */
    private String[] extractSArray(String[] sA, int elementC){
      String[] eA = null;
      int vLength = 0;
      int oldLength = 0;
      int newLength = 0;
      int headerLength = 0;

      //get the start locations for each of the sections of the string array
      oldLength = Integer.parseInt(sA[IDX_ESS]);
      newLength = Integer.parseInt(sA[IDX_LSS]);
      vLength = Integer.parseInt(sA[IDX_VOLUME]);
      headerLength = Integer.parseInt(sA[IDX_FORMAT]);

      try {
        //pull out the requested sub string array
        if ( elementC == IDX_FORMAT){
          eA = new String[oldLength];
          System.arraycopy(sA, IDX_SSID+1+headerLength, eA, 0, oldLength);
        } else if (elementC == IDX_ESS) {
          eA = new String[newLength];
          System.arraycopy(sA, IDX_SSID+1+headerLength+oldLength, eA, 0, newLength);
        } else if (elementC == IDX_LSS) {
          eA = new String[vLength];
          System.arraycopy(sA, IDX_SSID+1+headerLength+oldLength+newLength, eA, 0, vLength);
        } else {
          System.out.println("wbCsEventTransporter: invalid whichArray = " + elementC);
        }
      } catch (ArrayIndexOutOfBoundsException e) {
        eA = null;
        e.printStackTrace();
      }
      return eA;
    }


    /**
     * Builds the nine-string volume record; ESS, machType, model and mfgPlant go in as stored, so
     * a null one is sent as null.
     */
    private String[] toStringArray() {
        String sA [] = new String[SAVED_COUNT];

        sA[IDX_FORMAT] = Integer.toString(SAVED_FORMAT);
        sA[IDX_ESS] = ESS;
        sA[IDX_LSS] = Integer.toString(LSS);
        sA[IDX_VOLUME] = Integer.toString(volNumber);
        sA[IDX_SSID] = Integer.toString(SSID);
        sA[IDX_TYPE] = machType;
        sA[IDX_MODEL] = model;
        sA[IDX_PLANT] = mfgPlant;
        sA[IDX_WWNN] = Long.toString(wwnn);

        return sA;
    }


    /**
     * Parses a volume record back into the fields and returns false, with a printed message, on an
     * unknown format, a short array, a bad number or a null array. saveParam tracks the slot being
     * read so the number error can name it. Fields assigned before a failure keep their new
     * values.
     */
    private boolean fromStringArray(String[] sA) {
          boolean success = false;
          int savedFormat;
          int saveParam = 0;

          try {
            saveParam = 0;
            savedFormat = Integer.parseInt(sA[0]);

            if (savedFormat != SAVED_FORMAT_0) {
              System.out.println(
                      "wbCsEventTransporter: Unknown format 0x" +
                      Integer.toHexString(savedFormat));
              } else {
                  saveParam = IDX_ESS;
                  ESS = sA[IDX_ESS];
                  saveParam = IDX_LSS;
                  LSS = Integer.parseInt(sA[IDX_LSS]);
                  saveParam = IDX_VOLUME;
                  volNumber = Integer.parseInt(sA[IDX_VOLUME]);
                  saveParam = IDX_SSID;
                  SSID = Integer.parseInt(sA[IDX_SSID]);
                  saveParam = IDX_TYPE;
                  machType = sA[IDX_TYPE];
                  saveParam = IDX_MODEL;
                  model = sA[IDX_MODEL];
                  saveParam = IDX_PLANT;
                  mfgPlant = sA[IDX_PLANT];
                  saveParam = IDX_WWNN;
                  wwnn = Long.parseLong(sA[IDX_WWNN]);

                  success = true;
                }
            }

          catch (ArrayIndexOutOfBoundsException e) {
                System.out.println(
                    "wbCsEventTransporter: Specified array length too short (" +
                    sA.length + "), should be " + SAVED_COUNT);
                e.printStackTrace();
            }

          catch (NumberFormatException e) {
                System.out.println(
                        "wbCsEventTransporter: Specified parameter at array " +
                        "index " + saveParam + " could not be converted " +
                        "appropriately");
                e.printStackTrace();
            }

          catch (NullPointerException e) {
                System.out.println(
                        "wbCsEventTransporter: Specified string array is null");
                e.printStackTrace();
            }

          catch (Exception e) {
                System.out.println(
                        "wbCsEventTransporter: Unexpected exception: " +
                        e.toString());
                e.printStackTrace();
            }
          return success;
    }

}
