package renroZo;

/*******************************************************************************************************/
/* class rsCSvpathi                                                                                    */
/*                                                                                                     */
/* This is the Java interface to the libcsriptide native library, used to reach the underlying vpath  */
/* AIX support code. This class is just a facade providing a leader and a trailer to each API         */
/* function. The real "work" done by this class is actually done in the compiled .so library          */
/* referenced in this class.                                                                           */
/*                                                                                                     */
/*******************************************************************************************************/

class rsCSvpathi
{
	/* Here are the native methods that are linked in from the library libcsriptide.so. Each routine is  */
	/* really a wrapper that takes the parameter list from Java side and makes the actual call to the   */
	/* calls being made by the vpath epi interface support routine (compiled .c outside java).           */

	private native String        csiGetHostName();
	private native int           csiQueryOneDevice(String deviceId, String  pDevAtts[]);        
	private native int           csiQueryOneHdiskDevice(String deviceId,String  pHdiskDevAtts[]);
	private native int           csiQueryAllDevices(int idList[], String nameList[], String  pDevAttList[]);     
	private native int           csiQueryAllHdiskDevices(int hdidlist[], String hdnamelist[], String  pHdiskDevAttList[]);     

	/* Tracing switch of the class.                                                                    */

	public static boolean tracing   = true;	
	/* the main purpose of the following static part of the class is to force the native program to be */
	/* physically loaded from disk the first time any class instance is instantiated.                  */

	public static boolean libloaded = false;

	/**
	 * Static fields and this block run in textual order when the class is first initialized. This
	 * block must stay below the libloaded declaration, or libloaded = false would overwrite a
	 * successful load.
	 */
	static
	{
          try
          {
          System.out.println("rsCSvpathi: Loading libcsriptide.so library");
          // loadLibrary maps "csriptide" to libcsriptide.so and searches java.library.path. A
          // failure is an Error (UnsatisfiedLinkError), which is why Throwable is caught.
          System.loadLibrary("csriptide");
          libloaded = true;
          }
          catch(Throwable e){
          System.out.println("rsCSvpathi: Failed to load libcsriptide.so library");}
          if(tracing)System.out.println("rsCSvpathi: Tracing is on");
        }
	
	public String getHostName()
	{
          // Without the library, the native methods cannot be called. Each wrapper returns a fixed
          // fallback instead of throwing.
          if (!libloaded)
            return "unknown";
		return csiGetHostName();
	}
	
	public int queryOneDevice(String deviceId,String  pDevAtts[])
	{ 
          // -1 is returned when the library is not loaded. The output arrays are then left
          // untouched.
          if (!libloaded)
            return -1;
		return csiQueryOneDevice(deviceId, pDevAtts);
	}

	public int queryOneHdiskDevice(String hdiskId,String  pDevAtts[])
	{
          if (!libloaded)
            return -1;
		return csiQueryOneHdiskDevice(hdiskId,pDevAtts);
	}
	
	public int    queryAllDevices( int idList[], String nameList[], String  pDevAttList[])
	{
          if (!libloaded)
            return -1;
		return csiQueryAllDevices(idList, nameList, pDevAttList);
	}

	public int    queryAllHdiskDevices( int hdidlist[], String hdnamelist[], String  pDevAttList[])
	{                               
          if (!libloaded)
            return -1;
		return csiQueryAllHdiskDevices(hdidlist, hdnamelist,pDevAttList);
	}
	
}
