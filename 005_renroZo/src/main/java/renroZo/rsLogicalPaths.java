/*
 * Holds a logical path value and a PPRC path value for each of two slots, indexed by priOrSec 0 or
 * 1. Any other index throws ArrayIndexOutOfBoundsException.
 */
package renroZo;

class rsLogicalPaths
{
    private int[] logicalPaths;
    private int[] pprcPaths;

    public rsLogicalPaths(){
        logicalPaths = new int[2];
        pprcPaths = new int[2];
        logicalPaths[1] = 0;
        logicalPaths[0] = 0;
        pprcPaths[1] = 0;
        pprcPaths[0] = 0;

    }

    /**
     * Puts the new values in slot priOrSec and the old values in the other slot. For priOrSec 1,
     * (1+1)%2 = 0, so the old values go to slot 0.
     */
    public rsLogicalPaths(int priOrSec, int newLogPath, int newPprcPath, int oldLogPath, int oldPprcPath) {
        logicalPaths = new int[2];
        pprcPaths = new int[2];
        logicalPaths[1] = 0;
        logicalPaths[0] = 0;
        logicalPaths[priOrSec] = newLogPath;
        pprcPaths[priOrSec] = newPprcPath;

        logicalPaths[(priOrSec+1)%2] = oldLogPath;
        pprcPaths[(priOrSec+1)%2] = oldPprcPath;

    }

    /**
     * True only when both the logical path and the PPRC path in that slot match.
     */
    public boolean sameDevice(int priOrSec, int logPath, int pprcPath){
        if ((logicalPaths[priOrSec] == logPath) && (pprcPaths[priOrSec] == pprcPath)){
            return true;
        } else{
            return false;
        }
    }

    public void setLogicalPaths(int priOrSec, int logicalPath){
        logicalPaths[priOrSec] = logicalPath;
    }

    public void setPprcPaths(int priOrSec, int pprcPath){
        pprcPaths[priOrSec] = pprcPath;
    }

    public int getLogicalPaths(int priOrSec){
        return logicalPaths[priOrSec];
    }

    public int getPprcPaths(int priOrSec){
        return pprcPaths[priOrSec];
    }

    /**
     * Sets both values of one slot at once. The other slot is left unchanged.
     */
    public void updatePaths(int priOrSec, int logicalPath, int pprcPath){
                logicalPaths[priOrSec] = logicalPath;
                pprcPaths[priOrSec] = pprcPath;
    }

}
