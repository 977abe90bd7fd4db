/*
 * Runs forever, waking every six minutes to fetch the current physical control units and start one
 * rsChkPhyControlUnit thread per unit. It then waits for those threads before the next cycle. Any
 * exception while fetching units or starting checkers ends this monitor thread for good.
 */
package renroZo;

/**
  * Thread class that periodically checks all the Physical Control Units
  */
class rsMonitorPhyControlUnit extends Thread
{
    private rsVSServer vs;
    private rsServer sm;
    private rsTaskManager tm;
    private rsPhysicalControlUnit[] pcuPool;
    private rsChkPhyControlUnit[] cpcuPool;

    public rsMonitorPhyControlUnit(rsVSServer vs, rsTaskManager tm, rsServer sm)
    {
        this.vs = vs;
        this.tm = tm;
        this.sm = sm;
        this.pcuPool = new rsPhysicalControlUnit[0];
        // The array starts with room for 16 checkers and grows when more units are configured.
        this.cpcuPool = new rsChkPhyControlUnit[16];
    }

    public void run()
    {
    	System.out.println("rsServer: rsMonitorPhyControlUnit Thread started successfully");
        while (true)
        {

            try
            {
                // The sleep comes first, so the first check happens six minutes after start; an
                // interrupt only ends the sleep early.
                Thread.currentThread().sleep(6 * 60 * 1000);
            } catch (Exception e) { }

            try
            {
                this.pcuPool = vs.getAllPhysicalControlUnits();
                // The array only grows; each cycle clears the slots it used, so no checker is kept
                // past a cycle.
                if (cpcuPool.length < pcuPool.length)
                    cpcuPool = new rsChkPhyControlUnit[pcuPool.length];
                for (int i = 0; i < pcuPool.length; i++)
                {
                    String key_pcu = pcuPool[i].getSerialNumber();
                   cpcuPool[i] = new rsChkPhyControlUnit(key_pcu, vs, tm, sm, pcuPool[i]);
                   cpcuPool[i].start();
                }
            } catch (Exception e)
            {
                rsCommon.timeStamp("rsServer: rsMonitorPhyControlUnit Thread terminated with exception");
                e.printStackTrace();
                return;
            }


            for(int i = 0; i < pcuPool.length; i++)
            {
                if(cpcuPool[i] != null){
                    try{
                        // Joins run one after another, each waiting at most two minutes, so a
                        // cycle can wait up to two minutes per unit. The slot is cleared whether
                        // or not its checker finished.
                        cpcuPool[i].join(2 * 60 * 1000);
                        cpcuPool[i] = null;
                    } catch(Exception e){ }
                }
            }
        }
    }
}
