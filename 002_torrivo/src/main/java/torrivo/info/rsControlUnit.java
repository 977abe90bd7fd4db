/*
 * Describes a controller image and its device address space of 256 entries. Its base volumes come
 * from the inherited logical ranks, and its PAV aliases from two parallel arrays, asAliasPavs and
 * asBasePavs. processPavs combines these lazily into the asRealPavs table. getNumberOfPavs, getPav
 * and unusedDevices all trigger that build on first use and then answer from the table. clone
 * drops the table, so a copy rebuilds it from its own data.
 */
package torrivo.info;

import java.io.Serializable;

/**
 *An instance of this class represents an ESS controller. The ESCON ports on the controller
 *are represented by inheritance from the rsLogicalSubSystem class.
 */
public class rsControlUnit extends rsLogicalSubSystem implements rsDeepCloneable, Serializable {

    /**
     * sUnused is -1 until unusedDevices has computed and cached the count. asAliasPavs[i] is an
     * alias device and asBasePavs[i] is the base it serves.
     */
    short sEmulation = 0,
          sPavStart = 2,
          sUnused = -1,
          asAliasPavs[],
          asBasePavs[] = null;
    volatile short asRealPavs[][];
    String strSsid = "";
    boolean bPavEnabled = false;

    /**
     * The cu3990 values are the codes returned by emulationType; the default sEmulation of 0
     * equals cu3990_6.
     */
    public static final short cu3990_6 = 0,
                              cu3990_3 = 1,
                              cu3990_3tpf = 2,
                              cu3990_bs2000 = 3,
                              pav_0 = 3,
                              pav_64 = 0,
                              pav_128 = 1,
                              pav_256 = 2;



    public rsControlUnit () {
        asAliasPavs = null;
        asRealPavs = null;
    }

    public final int imageNumber () {
        return iAddrLSS;
    }
    public final short emulationType () {
        return sEmulation;
    }
    public final String ssid () {
        return strSsid;
    }
    public final short unusedDevices () {
        // Checked twice, once before and once inside the lock, so that the count is computed only
        // once. The result is assigned to the field only after it is complete.
        if (sUnused == -1) {
            synchronized (this) {
                if (sUnused == -1) {
                    processPavs ();
                    short sUnused;
                    // Without a table, every device not used by a volume counts; for example, 3
                    // ranks of 40 volumes give 256 - 120 = 136.
                    if (asRealPavs == null) {        //if there are no alias volumes defined
                        sUnused = 256;
                        for (int i=ivLogicalRanks.size () - 1; i >= 0; i--)
                            sUnused -= logicalRank (i).numberOfVolumes ();
                    }
                    else {
                        sUnused = 0;
                        for (int i=asRealPavs.length - 1; i >= 0; i--)
                            if (asRealPavs[i][0] == -1)
                                sUnused++;
                    }
                    this.sUnused = sUnused;
                }
            }
        }
        return sUnused;
    }
    public final boolean isPavEnabled () {
        return bPavEnabled;
    }
    public final short pavStart () {
        return sPavStart;
    }
    public int getNumberOfPavs (int volNum) {
        // The table is built on first use. It stays null when either alias array is missing or
        // empty, and in that case 0 is returned.
        if (asRealPavs == null)
            processPavs ();
        if (asRealPavs == null)
            return 0;
        else
            return asRealPavs[volNum][1];
    }
    public short getPav (int volNum, int pavNum) throws IllegalArgumentException {
        // Walks the alias chain, taking pavNum + 1 steps from the base. Example: if aliases 200
        // and 201 both serve base 10, pavNum 0 gives 200 and pavNum 1 gives 201. The count check
        // stops the walk before the end marker is reached.
        if (pavNum >= 0 && pavNum < getNumberOfPavs (volNum))
        {
            int answer = volNum;
            for (int i = 0; i <= pavNum; i++)
                answer = asRealPavs[answer][2];
            return (short)answer;
        }
        else
            throw (new IllegalArgumentException ("Invalid PAV index: " + pavNum + ", number of PAVs: " + getNumberOfPavs (volNum)));
    }
    public int numberOfPorts () {
        return (ivTargets == null) ? 0 : ivTargets.size ();
    }
    public final rsEsconPort port (int index) throws ArrayIndexOutOfBoundsException {
        return (ivTargets == null) ? null : (rsEsconPort)ivTargets.elementAt (index);
    }

    /**
     *Builds the asRealPavs table: per device number, [0] is the state (-1 unused, 0 base, 1 alias),
     *[1] the base of an alias or the alias count of a base, and [2] the next alias in the chain.
     */
    private synchronized void processPavs () {
        int i = 0,
            j = 0,
            pavIndex = 0,
            baseIndex = 0,
            temp = 0;
        rsLogicalRank lr = null;
        rsLogicalVolume lv = null;

        // The table is built only once, and only when both alias arrays have entries.
        if (asRealPavs == null && (asBasePavs != null && asBasePavs.length > 0) &&
                (asAliasPavs != null && asAliasPavs.length > 0))
        {
            // Filled in a local array and published to the field only at the end, so other readers
            // never see a half-built table.
            short asRealPavs[][] = new short [256][3];
            for (i=255; i >= 0; i--) {
                asRealPavs[i][0] = asRealPavs[i][1] = asRealPavs[i][2] = -1;
            }
            // Every device that holds a volume is marked as a base with a count of 0 and an empty
            // chain.
            for (i=ivLogicalRanks.size () - 1; i >= 0; i--) {
                lr = logicalRank (i);
                for (j=lr.ivVolumes.size() - 1; j >= 0; j--) {
                    lv = lr.volume(j);
                    asRealPavs[lv.iVolNumber][0] = asRealPavs[lv.iVolNumber][1] = asRealPavs[lv.iVolNumber][2] = 0;
                }
            }
            // Aliases are processed from last to first, and each one is pushed onto the head of
            // its base's chain, so the chain ends up in the original array order.
            for (i=asAliasPavs.length - 1; i >= 0; i--) {
                pavIndex = asAliasPavs[i];
                baseIndex = asBasePavs[i];
                temp = asRealPavs[baseIndex][2];
                asRealPavs[pavIndex][0] = 1;        //the PAV has been populated
                asRealPavs[pavIndex][1] = (short)baseIndex;
                asRealPavs[pavIndex][2] = (short)temp;
                asRealPavs[baseIndex][1]++;                //increment the PAV count for the base
                asRealPavs[baseIndex][2] = (short)pavIndex;
            }
            this.asRealPavs = asRealPavs;
        }
    }

    /**
     * The table is cleared so that the copy rebuilds it from its own rank and alias data.
     */
    public synchronized Object clone () {
        rsControlUnit cuNew = (rsControlUnit)super.clone ();
        cuNew.asRealPavs = null;
        return (Object)cuNew;
    }

    static final long serialVersionUID = 8814610496147414266L;

}
