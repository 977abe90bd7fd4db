/*
 * Bridges Java callers to a native copy-services library through JNI, loading a real library at
 * class initialization and falling back to a simulator library. The static libraryLoaded flag
 * becomes true only for the real library, and most wrappers branch on it. With the real library
 * they forward to private or protected native methods. Otherwise the query wrappers return 0 and
 * leave the caller's output arrays untouched, while task, query, attribute and mail calls go to
 * Java sim methods. A few wrappers skip the check and always call native code. Each instance holds
 * a client, which supplies the client number for the monitor and schedule calls, and an
 * implementation object, which receives asynchronous status messages.
 */
package renroZo;

//!
//! The rsCSinterface class is the java interface to the Shark Copy Services
//! library (and simulator).  This class defines the native methods that
//! are used to communicate with the Shark.
//!
class rsCSinterface {

    /**
     * Client whose getClientNumber() supplies the client number for statusMonitor and both
     * schedule methods; the other wrappers take the client number from their caller instead. Its
     * serialNumber and clusterNumber fields appear in the simulated status trace, and it is handed
     * to every simulated path and pair task.
     */
    private rsRealControlUnitClient rcuClient;
    /**
     * Receiver of asynchronous messages: reportStatus and simReportStatus both forward to its
     * asynchronousMessage, and the simulated task objects are given it too. Neither field is
     * checked for null, so a null here only surfaces as a NullPointerException at its first use.
     */
    private rsRealControlUnitImpl rcuClientImpl;
    /**
     * True only when the real library loaded; it stays false when the simulator library is loaded
     * instead. Nothing in this class sets it after the static block, so it fixes
     * real-versus-simulated behaviour of the guarded wrappers for the life of the process.
     */
    private static boolean libraryLoaded = false;

    /**
     * Public and non-final, so other code can switch tracing at run time; it is read once by the
     * static block and on every call to the two schedule methods.
     */
    public static boolean tracing = true;


    static {

//
//  Load the real library, falling back to the simulator library.
//
        try {
            // System.loadLibrary maps the base name to the platform file name and searches
            // java.library.path; failure raises UnsatisfiedLinkError, which the catch below turns
            // into the simulator fallback.
            System.loadLibrary("copyservices");
            System.out.println
                ("rsCSinterface: libcopyservices.so library loaded successfully");
            // Set only after the load call returns normally, so a failed real load leaves the flag
            // false for the fallback path.
            libraryLoaded = true;
        } catch (UnsatisfiedLinkError e) {
            System.out.println
                ("rsCSinterface: libcopyservices.so library not found");
            try {
                // The simulator library is loaded but libraryLoaded is left false, so guarded
                // wrappers take their Java sim branches, while unguarded ones still call native
                // methods that the JVM resolves against whichever loaded library exports them.
                System.loadLibrary("simcopyservices");
                System.out.println
                    ("rsCSinterface: simcopyservices.dll library loaded successfully");
                System.out.println
                    ("rsCSinterface: Simulator now running");
            } catch(UnsatisfiedLinkError ee) {
                System.out.println
                    ("rsCSinterface: simcopyservices.dll library not found");
                // Throwing from a static initializer aborts class initialization; because this is
                // an Error it propagates as is, and later uses of the class fail with
                // NoClassDefFoundError, so no instance can exist unless one of the two libraries
                // loaded.
                throw new UnsatisfiedLinkError("Unable to load libcopyservices.so or simcopyservices.dll");
            }
        }

        // tracing is already true at this point, because its initializer precedes this block in
        // textual order, so this line prints at class initialization.
        if (tracing) System.out.println("rsCSinterface: Tracing is on");

    }



    /**
     * Stores both collaborators without validation and does no native work; the library was loaded
     * once, by the static block, when the class was first initialized.
     */
    public rsCSinterface(rsRealControlUnitClient rcuClient,
                         rsRealControlUnitImpl rcuClientImpl)
    {
        this.rcuClient = rcuClient;
        this.rcuClientImpl = rcuClientImpl;
    }

    /**
     * Because a total load failure prevents the class from initializing, a false result here means
     * the simulator library was loaded and the guarded wrappers are using their Java sim branches.
     */
    public static boolean isLibraryLoaded()
    {
        return libraryLoaded;
    }
    
    /**
     * Static and unguarded: it needs no instance and does not consult libraryLoaded, so the JVM
     * binds it to whichever loaded library provides it and throws UnsatisfiedLinkError on the call
     * if none does.
     */
    public native static void doStateSave();

    //
    //  Native method prototypes
    //

    //
    //  Methods for keeping the interface between the server and client
    //  alive.
    //
        private native void csiStatusMonitor(int clientNumber);

    //
    //  Methods to provide an interface to CSS for general information
    //  retrieval.
    //
        private native void csiLocalMachineInfo(String[] serialNumber,
                                        long[] wwnn,
                                        String[] nodeSeparator,
                                        String[] modelNumber,
                                        int[] configurationState);

        /**
         * Output arrays are supplied by the caller; the int result is relayed unchanged by the
         * client-number overload of getNodeDescriptors. This _ST variant takes a client number,
         * unlike csiNodeDescriptors further down.
         */
        private native int csiNodeDescriptors_ST(int clientNumber,
                                        String[] clusterSeparator,
                                        int[] clusterNumbers,
                                        String[] precise2105ModelNumber,
                                        long[] nodeWwnn,
                                        long[] clusterWwnn,
                                        int[] clusterState,
                                        String[] serialNumber,
                                        String[] encryptedLicenses,
                                        String[] firmwareLevels,
                                        String[] ibmAssignedSerialNumber,
                                        String[] preferredSvcIpAddress);

        /**
         * Reached only through getInvalidNodeDescriptors, which passes its return code straight
         * back to the caller.
         */
        private native int csiInvalidNodeDescriptors(int clientNumber,
                                        String[] serialNumber);

        private native int csiLogicalPathNumbers(int clientNumber,
                                        String[] said,
                                        int[] logicalPathNumbers);

        /**
         * Per-client variant of csiSAIDinfo: said and ssid are passed here as arrays, whereas
         * csiSAIDinfo takes them as single values.
         */
        private native int csiSAIDinfo_ST(int clientNumber,
                                        String[] said,
                                        int[] ssid,
                                        int[] lssid,
                                        String[] fcpPorts,
                                        int[] supportedCopyServices,
                                        int[] fcpVolumeState,
                                        int[] partialLogicalPaths,
                                        int[] configurationState);

        /**
         * Every field has its own array, and the Cpu, Ndis and Nddd groups each carry an
         * available, total and load-percent triple in that order; JNI arguments are positional, so
         * getLssConfig must forward them in exactly this sequence.
         */
        private native int csiLssConfig(int clientNumber,
                                        int[] logicalSubsystemIdentification,
                                        int[] format,
                                        int[] type,
                                        String[] caSoftwareLevelFmtString,
                                        int[] caMajorLevel,
                                        int[] caMinorLevel,
                                        String[] sfMicrocodeDataFmtString,
                                        String[] sfImbedLevelFmtString,
                                        int[] sfMajorLevel,
                                        int[] sfMinorLevel,
                                        int[] sfImbedLevel,
                                        String[] lssLabel,
                                        int[] memorySize,
                                        int[] nvsSize,
                                        int[] startAddress,
                                        int[] endAddress,
                                        int[] computePowerAvailCpu,
                                        int[] totalComputePowerCpu,
                                        int[] computeLoadPercentCpu,
                                        int[] computePowerAvailNdis,
                                        int[] totalComputePowerNdis,
                                        int[] computeLoadPercentNdis,
                                        int[] computePowerAvailNddd,
                                        int[] totalComputePowerNddd,
                                        int[] computeLoadPercentNddd);

        private native int csiInvalidLss(int clientNumber,
                                        int[] logicalSubsystemIdentification);

        /**
         * Arguments are positional and many share the int[] type, so swapping any two in the
         * forwarding call, for example two of the eight maxCopyTasks arrays, would still compile
         * but fill the wrong arrays.
         */
        private native int csiLssState(int clientNumber,
                                        int[] reportOnLssId,
                                        String[] serialNumber,
                                        int[] logicalSubsystemIdentification,
                                        int[] type,
                                        int[] sfImbedLevel,
                                        String[] lssLabel,
                                        int[] copyState,
                                        int[] copyCount,
                                        int[] maxCopyTasks1,
                                        int[] maxCopyTasks2,
                                        int[] maxCopyTasks3,
                                        int[] maxCopyTasks4,
                                        int[] maxCopyTasks5,
                                        int[] maxCopyTasks6,
                                        int[] maxCopyTasks7,
                                        int[] maxCopyTasks8,
                                        int[] activeOverrunCount,
                                        int[] activeSafeCount,
                                        int[] suspendedCount);


        private native int csiLssLabel(int clientNumber,
                                        int[] logicalSubsystemIdentification,
                                        String[] lssLabel);


        private native int csiLssOwner(int clientNumber,
                                        int[] logicalSubsystemIdentification);

        /**
         * outboundFCIP_NN1 is int[] while outboundFCIP_NN2 and fcHostWwpn are long[]; the compiler
         * catches a swap across those types but not among the many int[] arguments.
         */
        private native int csiGetFCPConnect(int clientNumber,
                                        int[] outboundFCIP_NN1,
                                        long[] outboundFCIP_NN2,
                                        int[] logicalSubsystemIdentification,
                                        int[] sharkConnectionType,
                                        long[] fcHostWwpn,
                                        int[] fcPort,
                                        int[] preferredFcPath,
                                        int[] replyFormat,
                                        int[] replyLength);

        /**
         * Takes no client number and is reached through getLocalSequenceNumber, which does not
         * consult libraryLoaded before calling it.
         */
        private native String csiLocalSequenceNumber();

        /**
         * Paired with simLocalMachineType, which getLocalMachineType uses instead when the real
         * library is absent.
         */
        private native String csiLocalMachineType(int[] relModelWmMfr);

        /**
         * This native and the next three take no client number, and their wrappers, like the one
         * for csiVolumeStatus, call them without checking libraryLoaded.
         */
        private native int csiNodeDescriptors(String[] clusterSeparator,
                                        int[] clusterNumbers,
                                        String[] precise2105ModelNumber,
                                        String[] encryptedLicenses,
                                        String[] firmwareLevels,
                                        String[] ibmAssignedSerialNumber,
                                        String[] preferredSvcIpAddress,
                                        int[] clusterState,
                                        int[] hardwareAddressValidity,
                                        String[] ethernetMacAddressSeparator);

        private native int csiSAIDinfo(String said,
                                        int ssid,
                                        String[] fcpPorts,
                                        int[] supportedCopyServices,
                                        int[] fcpVolumeState,
                                        int[] partialLogicalPaths,
                                        int[] configurationState);

        private native int csiSAIDlss(String said,
                                        int[] logicalSubsystemIdentification);

        private native void csiLogicalSubsystemStatus(int[] logicalSubsystemIdentification,
                                        int[] state,
                                        String[] label);

        private native void csiVolumeStatus(int clientNumber,
                                        int[] volumeIdentification2,
                                        String[] label,
                                        String[] serialNumber,
                                        int[] capacityInBlocks1,
                                        int[] capacityInBlocks2,
                                        int[] volumeState,
                                        int[] volumeType,
                                        int[] characteristics,
                                        String[] volumeVerificationString,
                                        int[] logicalConfiguration,
                                        int[] overrunsSkipped,
                                        int[] errorsEncountered,
                                        int[] errorsRecovered,
                                        int[] timesRestored,
                                        int[] fictitiousLba,
                                        int[] unconvertedLba,
                                        String[] subsystemLssLabel);

    //
    //  Methods to provide an interface to CSS for the purpose of
    //  controlling CSS operations.
    //
        protected native int csiSchedulePathTask(int clientNumber,
                                        int userIdentification,
                                        int identification,
                                        int taskAction,
                                        int[] optionsInFourParts,
                                        int saidLssPrimary,
                                        String serialNumberPrimary,
                                        long relWwnnPrimary,
                                        int ssidPrimary,
                                        int saidLssSecondary,
                                        String serialNumberSecondary,
                                        long relWwnnSecondary,
                                        int ssidSecondary,
                                        String[] said,
                                        String[] fcpPort);

        /**
         * Receives the relLss arrays after schedulePairTask may have replaced one side with zeros,
         * plus baseLss, which only this native path is given.
         */
        protected native int csiSchedulePairTask(int clientNumber,
                                        int userIdentification,
                                        int identification,
                                        int taskAction,
                                        int[] optionsInFourParts,
                                        int saidLssPrimary,
                                        String serialNumberPrimary,
                                        int ssidPrimary,
                                        int saidLssSecondary,
                                        String serialNumberSecondary,
                                        int ssidSecondary,
                                        int[] relLssPrimary,
                                        int[] relLssSecondary,
                                        int baseLss);


    //
    //  Methods to retrieve task sense data from CSS.
    //
        private native void csiTaskSense(int clientNumber,
                                        int identification,
                                        int[][] senseDataAvailable);


    //
    //  Miscellaneous Methods
    //
        private native void csiQueryPeer(int clientNumber,
                                        int logicalSubsystemIdentification);

        private native void csiQueryIIR(int clientNumber,
                                        int logicalSubsystemIdentification);

        private native void csiClearSuspend(int clientNumber,
                                        int relLinkId);

        private native void csiAssignAttributes(int clientNumber,
                                                int[] attributes);

        private native void csiGetAttributes(int clientNumber,
                                                int[] attributes);

        private native void csiEmailFile(String message, String fileName);

        private native void csiEmailMessage(String subject, String body);

        private native void csiRequestRefresh();

        private native void csiRequestReset();


//!
//!     Report an asynchronous message by calling the implementation layer.
//!
    public void reportStatus(int nid, int parameter1,
                             int parameter2, int parameter3)
    {
        // Not synchronized, so a status report can be delivered while another thread holds this
        // object's lock inside one of the synchronized native calls.
        rcuClientImpl.asynchronousMessage(nid,parameter1,parameter2,parameter3);
    }


//!
//!     Keeps the connection to CSS active.
//!
    public void statusMonitor()
    {
        // With only the simulator library present the monitor does nothing; there is no Java sim
        // counterpart for it.
        if (libraryLoaded) {
            try {
                // The client number is read from the stored client on every call rather than
                // passed in, unlike the query wrappers below.
                csiStatusMonitor(rcuClient.getClientNumber());
            } catch (Exception e) {
                // Exceptions from the native call are swallowed and the method simply returns;
                // Errors such as UnsatisfiedLinkError are not Exceptions and still propagate.
                return;
            }
        }
    }

//!
//!     Retrieves details on the local machine.
//!
    public void getLocalMachineInfo(String serialNumber[],
                                    long wwnn[],
                                    String nodeSeparator[],
                                    String modelNumber[],
                                    int configurationState[]) {
                                        
       // Takes no lock, and without the real library the caller's arrays come back untouched, so
       // whatever defaults the caller put in them are what it sees.
       if (libraryLoaded) {
			csiLocalMachineInfo(serialNumber,
								wwnn,
								nodeSeparator,
								modelNumber,
								configurationState);

       }
    }

    /**
     * Synchronized on this instance, as are most wrappers below, so threads sharing one
     * rsCSinterface enter these native calls one at a time; separate instances do not exclude each
     * other. nodeDescriptor, nodeLssWwnn and nodeLssState are passed in the native's
     * clusterNumbers, clusterWwnn and clusterState positions.
     */
    public synchronized int getNodeDescriptors(int  clientNumber,
                                                        String[] nodeSeparator,
                                                        int[] nodeDescriptor,
                                                        String[] precise2105ModelNumber,
                                                        long[] nodeWwnn,
                                                        long[] nodeLssWwnn,
                                                        int[] nodeLssState,
                                                        String[] serialNumber,
                                                        String[] encryptedLicenses,
                                                        String[] firmwareLevels,
                                                        String[] ibmAssignedSerialNumber,
                                                        String[] preferredSvcIpAddress) {
    	// Default returned when the real library is absent, so a 0 alone cannot tell a successful
    	// native call from a skipped one; isLibraryLoaded tells them apart.
    	int returnCode = 0;
		if (libraryLoaded) {
		returnCode = csiNodeDescriptors_ST(clientNumber,
											nodeSeparator,
											nodeDescriptor,
											precise2105ModelNumber,
											nodeWwnn,
											nodeLssWwnn,
											nodeLssState,
											serialNumber,
											encryptedLicenses,
											firmwareLevels,
											ibmAssignedSerialNumber,
											preferredSvcIpAddress);
		}
    	return returnCode;
    }

    public synchronized int getInvalidNodeDescriptors(int  clientNumber,
		    										       String[] serialNumber) {
    	// Same shape as the wrapper above: the native's return code, or 0 with serialNumber left
    	// as supplied when only the simulator library is loaded.
    	int returnCode = 0;
		if (libraryLoaded) {
		returnCode = csiInvalidNodeDescriptors(clientNumber, serialNumber);
		}
		return returnCode;
    }

    public synchronized int getLogicalPathNumbers(int clientNumber,
                      String[] serialNumber,
                      int[] logicalPathNumbers) {
    	int returnCode = 0;
		if (libraryLoaded) {
		// The caller's serialNumber array is passed in the native's said position.
		returnCode = csiLogicalPathNumbers(clientNumber, serialNumber,
				logicalPathNumbers);
		}
		return returnCode;
    }

    /**
     * Java chooses between this overload and the one taking a single String said and int ssid by
     * the argument types; this one carries the client number and goes through the libraryLoaded
     * check.
     */
    public synchronized int getSAIDinfo(int clientNumber,
                      String[] said,
                      int[] ssid,
                      int[] lssidHex1,
                      String[] fcpPorts,
                      int[] supportedCopyServices,
                      int[] fcpVolumeState,
                      int[] partialLogicalPaths,
                      int[] configurationState) {
    	int returnCode = 0;
		if (libraryLoaded) {
		// lssidHex1 is forwarded in the lssid position of csiSAIDinfo_ST.
		returnCode = csiSAIDinfo_ST(clientNumber, said, ssid, lssidHex1,
	    fcpPorts, supportedCopyServices, fcpVolumeState,
	    partialLogicalPaths, configurationState);
		}
        return returnCode;
    }

    public synchronized int getLssConfig(int clientNumber,
                      int[] logicalSubsystemIdentification,
                      int[] format,
                      int[] type,
                      String[] caSoftwareLevelFmtString,
                      int[] caMajorLevel,
                      int[] caMinorLevel,
                      String[] sfMicrocodeDataFmtString,
                      String[] sfImbedLevelFmtString,
                      int[] sfMajorLevel,
                      int[] sfMinorLevel,
                      int[] sfImbedLevel,
                      String[] lssLabel,
                      int[] memorySize,
                      int[] nvsSize,
                      int[] startAddress,
                      int[] endAddress,
                      int[] computePowerAvailCpu,
                      int[] totalComputePowerCpu,
                      int[] computeLoadPercentCpu,
                      int[] computePowerAvailNdis,
                      int[] totalComputePowerNdis,
                      int[] computeLoadPercentNdis,
                      int[] computePowerAvailNddd,
                      int[] totalComputePowerNddd,
                      int[] computeLoadPercentNddd)

    {
    	int returnCode = 0;
		if (libraryLoaded) {
		// All 25 output arrays are forwarded positionally in declaration order; without the real
		// library the caller gets 0 with none of them filled.
		returnCode = csiLssConfig(clientNumber, logicalSubsystemIdentification, format,
	    type, caSoftwareLevelFmtString, caMajorLevel, caMinorLevel,
	    sfMicrocodeDataFmtString, sfImbedLevelFmtString,
	    sfMajorLevel, sfMinorLevel, sfImbedLevel, lssLabel, memorySize,
	    nvsSize, startAddress, endAddress, computePowerAvailCpu,
	    totalComputePowerCpu, computeLoadPercentCpu,
	    computePowerAvailNdis, totalComputePowerNdis,
	    computeLoadPercentNdis, computePowerAvailNddd,
	    totalComputePowerNddd, computeLoadPercentNddd);
		}
		return returnCode;
    }

    public synchronized int getInvalidLss(int clientNumber,
                            int[] logicalSubsystemIdentification)
    {
    	int returnCode = 0;
		if (libraryLoaded) {
		// The native's code is returned as is; without the real library
		// logicalSubsystemIdentification keeps the caller's contents.
		returnCode = csiInvalidLss(clientNumber, logicalSubsystemIdentification);
		}
        return returnCode;
    }

//!
//!  Get Lss State.
//!
    public synchronized int getLssState(int clientNumber,
                      int[] reportOnLssId,
                      String[] serialNumber,
                      int[] logicalSubsystemIdentification,
                      int[] type,
                      int[] sfImbedLevel,
                      String[] lssLabel,
                      int[] copyState,
                      int[] copyCount,
                      int[] maxCopyTasks1,
                      int[] maxCopyTasks2,
                      int[] maxCopyTasks3,
                      int[] maxCopyTasks4,
                      int[] maxCopyTasks5,
                      int[] maxCopyTasks6,
                      int[] maxCopyTasks7,
                      int[] maxCopyTasks8,
                      int[] activeOverrunCount,
                      int[] activeSafeCount,
                      int[] suspendedCount)
    {
    	int returnCode = 0;
		if (libraryLoaded) {
		// Nineteen output arrays after the client number, forwarded in declaration order; without
		// the real library the caller gets 0 and all of them unchanged.
		returnCode = csiLssState(clientNumber, reportOnLssId, serialNumber,
	    logicalSubsystemIdentification, type, sfImbedLevel, lssLabel,
	    copyState, copyCount, maxCopyTasks1, maxCopyTasks2,
	    maxCopyTasks3, maxCopyTasks4, maxCopyTasks5, maxCopyTasks6,
	    maxCopyTasks7, maxCopyTasks8, activeOverrunCount,
	    activeSafeCount, suspendedCount);
		}
		return returnCode;
    }

//!
//!  Get Lss Label.
//!
    public synchronized int getLssLabel(int clientNumber,
                    	int[] logicalSubsystemIdentification,
                    	String[] lssLabel) 
    {

    	int returnCode = 0;
		if (libraryLoaded) {
		// Forwards the LSS identification and label arrays unchanged and relays the native's
		// return code.
		returnCode = csiLssLabel(clientNumber, logicalSubsystemIdentification, lssLabel);
		}
		return returnCode;
    }
    
    /**
     * ownerList is handed to csiLssOwner in its logicalSubsystemIdentification position; with only
     * the simulator library loaded the call is skipped and 0 comes back.
     */
    public synchronized int getLssOwner(int clientNumber,
        int[] ownerList)
    {
    	int returnCode = 0;
    	if (libraryLoaded) {
    		returnCode = csiLssOwner(clientNumber,ownerList);
    	}
    	return returnCode;
    }

    public synchronized int getFCPConnect(int clientNumber,
                        int[] outboundFCIP_NN1,
                        long[] outboundFCIP_NN2,
                        int[] logicalSubsystemIdentification,
                        int[] sharkConnectionType,
                        long[] fcHostWwpn,
                        int[] fcPort,
                        int[] preferredFcPath,
                        int[] replyFormat,
                        int[] replyLength)
    {
    	int returnCode = 0;
		if (libraryLoaded) {
		// Without the real library every array, including replyFormat and replyLength, stays as
		// the caller supplied it and 0 is returned.
		returnCode = csiGetFCPConnect(clientNumber, outboundFCIP_NN1,
		    outboundFCIP_NN2, logicalSubsystemIdentification,
		    sharkConnectionType, fcHostWwpn, fcPort, preferredFcPath,
		    replyFormat, replyLength);
		}
		return returnCode;
    }

    public String getLocalSequenceNumber()
    {
        // Neither guarded nor synchronized: the call always goes to the native method, so with
        // only the simulator library loaded the result comes from that library if it provides
        // csiLocalSequenceNumber, and otherwise the JVM throws UnsatisfiedLinkError here.
        return csiLocalSequenceNumber();
    }

    public String getLocalMachineType(int[] relModelWmMfr)
    {
        // Unlike getLocalSequenceNumber this one has a Java fallback, so without the real library
        // the simulated machine type is returned.
        if (libraryLoaded) {
            return csiLocalMachineType(relModelWmMfr);
        } else {
            return simLocalMachineType(relModelWmMfr);
        }
    }

    public synchronized int getNodeDescriptors(String[] clusterSeparator,
                                int[] clusterNumbers,
                                String[] precise2105ModelNumber,
                                String[] encryptedLicenses,
                                String[] firmwareLevels,
                                String[] ibmAssignedSerialNumber,
                                String[] preferredSvcIpAddress,
                                int[] clusterState,
                                int[] hardwareAddress,
                                String[] ethernetMacAddress)
    {
        // Unguarded, and returns the native's code directly; hardwareAddress and
        // ethernetMacAddress fill the native's hardwareAddressValidity and
        // ethernetMacAddressSeparator positions.
        return csiNodeDescriptors(clusterSeparator,
                                  clusterNumbers,
                                  precise2105ModelNumber,
                                  encryptedLicenses,
                                  firmwareLevels,
                                  ibmAssignedSerialNumber,
                                  preferredSvcIpAddress,
                                  clusterState,
                                  hardwareAddress,
                                  ethernetMacAddress);
    }

    public synchronized int getSAIDinfo(String  said,
                      int     ssid,
                      String[] fcpPorts,
                      int[]    supportedCopyServices,
                      int[]    fcpVolumeState,
                      int[]    partialLogicalPaths,
                      int[]    configurationState)
    {
        // said and ssid go in as single values, unlike the per-client overload, and there is no
        // libraryLoaded check or zero default.
        return csiSAIDinfo(said,
                           ssid,
                           fcpPorts,
                           supportedCopyServices,
                           fcpVolumeState,
                           partialLogicalPaths,
                           configurationState);
    }

    public synchronized int getSAIDlss(String said,
                                       int[] logicalSubsystemIdentification)
    {
        // Called without a libraryLoaded check; the return code comes straight from the native
        // method.
        return csiSAIDlss(said,
                          logicalSubsystemIdentification);
    }

    public  synchronized void getLogicalSubsystemStatus(int[] logicalSubsystemIdentification,
                      int[] state,
                      String[] label)
    {
        // Void and unguarded, so the caller learns nothing beyond what the native side writes into
        // the three arrays.
        csiLogicalSubsystemStatus(logicalSubsystemIdentification,
                  state,
                  label);
    }

    public synchronized void getVolumeStatus(int clientNumber,
                   int[] volumeIdentification2,
                   String[] label,
                   String[] serialNumber,
                   int[] capacityInBlocks1,
                   int[] capacityInBlocks2,
                   int[] volumeState,
                   int[] volumeType,
                   int[] characteristics,
                   String[] volumeVerificationString,
                   int[] logicalConfiguration,
                   int[] overrunsSkipped,
                   int[] errorsEncountered,
                   int[] errorsRecovered,
                   int[] timesRestored,
                   int[] fictitiousLba,
                   int[] unconvertedLba,
                   String[] subsystemLssLabel)
    {
        // Unguarded even though it takes a client number; results are delivered only through the
        // seventeen output arrays, since the native method returns nothing.
        csiVolumeStatus(clientNumber,
               volumeIdentification2,
               label,
               serialNumber,
               capacityInBlocks1,
               capacityInBlocks2,
               volumeState,
               volumeType,
               characteristics,
               volumeVerificationString,
               logicalConfiguration,
               overrunsSkipped,
               errorsEncountered,
               errorsRecovered,
               timesRestored,
               fictitiousLba,
               unconvertedLba,
               subsystemLssLabel);
    }

    /**
     * Validates the options, optionally traces the request, then hands it to the native scheduler
     * or to a simulated path task. The result is the native return code, 0 from the simulator, or
     * 16 when the options are rejected.
     */
    public synchronized int schedulePathTask(int userIdentification,
            int identification,
            int taskAction,
            int[] optionsInFourParts,
            int saidLssPrimary,
            String serialNumberPrimary,
            long relWwnnPrimary,
            int ssidPrimary,
            int saidLssSecondary,
            String serialNumberSecondary,
            long relWwnnSecondary,
            int ssidSecondary,
            String[] said,
            String[] fcpPort)
    {
                
        int rc;
                
        // The trace is assembled here and written by one System.out.print call, so its lines come
        // out together; 100 is only the initial capacity and the buffer grows as needed.
        StringBuffer sb = new StringBuffer(100);        
            
        // The decoded options serve only validation and the trace text; the raw optionsInFourParts
        // array is what reaches either scheduler.
        wbCsTaskOptions taskOptions = new wbCsTaskOptions();
        
        if(taskOptions.updateOptions(optionsInFourParts) != true) {
            System.out.println("rsCSinterface: Failed to schedule Task(" + userIdentification + "). It contains unsupported task options.");
            // 16 comes back without calling either scheduler, so a rejected request never reaches
            // the native layer or starts a simulated task.
            return 16;
        }        
            
        // Built whether or not tracing is on, though only the trace reads it.
        String optionString = wbCsTaskOptionsString.getTaskOptionsStringFormatTrimmed(taskOptions,taskAction);
    
        if(optionString.equals("")) {
            // An empty options description is shown as None in the trace.
            optionString = "None";
        }
            
        if (tracing) {
            // The heading goes through rsCommon.timeStamp, and the buffered fields below follow it
            // as one block.
            rsCommon.timeStamp("rsCSinterface: New path task scheduled");
            sb.append(" + taskIdentification = ");
            sb.append(userIdentification);
            sb.append(", runNumber = ");
            sb.append(identification);
            sb.append("\n");
            sb.append(" + taskType = ");
            sb.append(wbCsUtil.getTaskTypeString(taskAction));
            sb.append("\n");
            sb.append(" + taskOptions = ");
            sb.append(optionString.toString());
            sb.append("\n");
            sb.append(" + primary lss = ");
            sb.append(saidLssPrimary);
            sb.append(", seq = ");
            sb.append(serialNumberPrimary);
            sb.append(", WWNN = ");
            // Long.toHexString prints the unsigned hex form without leading zeros, so 31 shows as
            // 1f; the ssid values below get a 0x prefix but the WWNNs do not.
            sb.append(Long.toHexString(relWwnnPrimary));
            sb.append(", ssid = 0x");
            sb.append(Integer.toHexString(ssidPrimary));
            sb.append("\n");
            sb.append(" + secondary lss = ");
            sb.append(saidLssSecondary);
            sb.append(", seq = ");
            sb.append(serialNumberSecondary);
            sb.append(", WWNN = ");
            sb.append(Long.toHexString(relWwnnSecondary));
            sb.append(", ssid = 0x");
            sb.append(Integer.toHexString(ssidSecondary));
            sb.append("\n");
            // One line per SAID. fcpPort is indexed with the same i, so it needs at least as many
            // entries as said; otherwise the trace throws ArrayIndexOutOfBoundsException before
            // anything is scheduled.
            for (int i=0; i<said.length; i++) {
                sb.append("   + "); 
                sb.append(i);
                sb.append(" SAID = ");
                sb.append(said[i]);
                sb.append(", port = ");
                sb.append(fcpPort[i]);
                sb.append("\n");
            }
                System.out.print(sb.toString());
           }
        
        if (libraryLoaded) {
            // Only the native path receives the client number and both relative WWNNs; the
            // simulated call below does not get them.
            rc = csiSchedulePathTask(rcuClient.getClientNumber(),
                                     userIdentification,
                                     identification,
                                     taskAction,
                                     optionsInFourParts,
                                     saidLssPrimary,
                                     serialNumberPrimary,
                                     relWwnnPrimary,
                                     ssidPrimary,
                                     saidLssSecondary,
                                     serialNumberSecondary,
                                     relWwnnSecondary,
                                     ssidSecondary,
                                     said,
                                     fcpPort);
            if (tracing) System.out.println(" + csiSchedulePathTask returnCode = " + rc);
        } else {
            // Simulator path: the request becomes a rsCSsimPathTask, and rc is the 0 that
            // simSchedulePathTask returns at once, not the task's outcome.
            rc = simSchedulePathTask(userIdentification,
                                     identification,
                                     taskAction,
                                     optionsInFourParts,
                                     saidLssPrimary,
                                     serialNumberPrimary,
                                     ssidPrimary,
                                     saidLssSecondary,
                                     serialNumberSecondary,
                                     ssidSecondary,
                                     said,
                                     fcpPort);
            if (tracing) System.out.println("rsCSinterface: + simSchedulePathTask returnCode=" + rc);
        }
        return rc;
    }

    /**
     * Same validate, trace and dispatch sequence as schedulePathTask, with an extra step that may
     * zero one side of the LSS mapping before either scheduler sees it.
     */
    public synchronized int schedulePairTask(int userIdentification,
            int identification,
            int taskAction,
            int[] optionsInFourParts,
            int saidLssPrimary,
            String serialNumberPrimary,
            int ssidPrimary,
            int saidLssSecondary,
            String serialNumberSecondary,
            int ssidSecondary,
            int[] relLssPrimary,
            int[] relLssSecondary,
            int baseLss)
    {
    
        wbCsTaskOptions taskOptions = new wbCsTaskOptions();
        // Rejected options return 16 before either relLss array is examined or replaced and before
        // any scheduler is called.
        if(taskOptions.updateOptions(optionsInFourParts) != true) {
            System.out.println("rsCSinterface: Failed to schedule Task(" + userIdentification + "). It contains unsupported task options.");
            return 16;
        }        
    
        String optionString = wbCsTaskOptionsString.getTaskOptionsStringFormatTrimmed(taskOptions,taskAction);
    
        if(optionString.equals("")) {
            optionString = " None";
        }
        
        // Depending on the task options, one side of the LSS mapping is
        // replaced by a zero-filled array.
        if (tracing) {
            // Each trace field goes out through its own println, unlike the buffered block in
            // schedulePathTask, so output from other threads can appear between these lines.
            rsCommon.timeStamp("rsCSinterface: New pair task scheduled");
            System.out.println("rsCSinterface: + taskIdentification=" + userIdentification +
                                             ", runNumber=" + identification);
            System.out.println("rsCSinterface: + taskType = " + wbCsUtil.getTaskTypeString(taskAction));
            System.out.println("rsCSinterface: + taskOptions = " + optionString);
            System.out.println("rsCSinterface: + primary lss=" + saidLssPrimary +
                                             ", seq=" + serialNumberPrimary +
                                             ", ssid=0x" + Integer.toHexString(ssidPrimary));
            System.out.println("rsCSinterface: + secondary lss=" + saidLssSecondary +
                                             ", seq=" + serialNumberSecondary +
                                             ", ssid=0x" + Integer.toHexString(ssidSecondary));
            // baseLss appears only here and in the native call; simSchedulePairTask does not
            // receive it.
            System.out.println("rsCSinterface: + conduit LSS=" + baseLss);
            
            // Option 29 is tested first, so it takes precedence over 32, 15 and 7 when several are
            // set; the primary side becomes zeros sized like the secondary, e.g. secondary {4,6}
            // gives primary {0,0}.
            if(taskOptions.hasOption(29) == true) {
                System.out.println(" rsCSinterface: option is FlashCopy withdraw to target ");
                // Reassigning the parameter only changes the local reference: the caller's
                // relLssPrimary array keeps its values, and only the schedulers below see the
                // zeros.
                relLssPrimary = new int[relLssSecondary.length];
                
                for(int i=0;i<relLssSecondary.length;i++) {
                    relLssPrimary[i]=0;
                    System.out.println("rsCSinterface: +" + i + "" + relLssSecondary[i]);
                }
                
                
            } else if(taskOptions.hasOption(32) == true) {
    
                System.out.println(" rsCSinterface: option is FlashCopy Start Background Copy ");
                
                
                // Option 32 without 29 mirrors that case: the secondary side becomes zeros with
                // the primary's length.
                relLssSecondary = new int[relLssPrimary.length];  
                for(int i=0;i<relLssPrimary.length;i++) {
                    relLssSecondary[i]=0;
                    System.out.println("rsCSinterface: +" +i + "" + relLssPrimary[i]);
                }
                    
            } else if(taskOptions.hasOption(15) != true) {
                 // None of 29, 32 or 15 is set, so both arrays pass through unchanged and only the
                 // mapping is printed; relLssSecondary is indexed up to the primary's length, so
                 // it must be at least as long.
                 for(int i=0; i < relLssPrimary.length; i++) {
                    System.out.println("rsCSinterface: + " + i + " " + relLssPrimary[i] + " -> " + relLssSecondary[i]);
                 }
            } else if(taskOptions.hasOption(7) != true) {
            
                    // Option 15 without 7 zeroes the secondary side; e.g. primary {3,5} is sent
                    // with secondary {0,0}.
                    relLssSecondary = new int[relLssPrimary.length];  
                    for(int i=0;i<relLssPrimary.length;i++) {
                        relLssSecondary[i]=0;
                        System.out.println("rsCSinterface: + " + i + " " + relLssPrimary[i] );
                    }
            } else {
                // Option 15 together with 7 zeroes the primary side instead, sized like the
                // secondary.
                relLssPrimary = new int[relLssSecondary.length];  
                for(int i=0;i<relLssSecondary.length;i++) {
                    relLssPrimary[i]=0;
                    System.out.println("rsCSinterface: + " + i + " " + relLssSecondary[i] );
                }
            }
        
        } else {
            
            // With tracing off, the same options are examined in the same order, without output.
            if(taskOptions.hasOption(29) == true) {
                // Java zero-fills new int arrays, so these bare allocations produce the same
                // arrays the tracing branch builds with its loops.
                relLssPrimary = new int[relLssSecondary.length];
            } else if(taskOptions.hasOption(32) == true) {
                relLssSecondary = new int[relLssPrimary.length];
            } else if(taskOptions.hasOption(15) == true) {
                // The nested test reproduces the tracing branch's last cases: 15 without 7 zeroes
                // the secondary, 15 with 7 the primary, and without 15 both arrays pass through
                // unchanged.
                if(taskOptions.hasOption(7) != true) {
            
                    relLssSecondary = new int[relLssPrimary.length];  
                    for(int i=0;i<relLssPrimary.length;i++) {
                        relLssSecondary[i]=0;
                    }
                
                } else {
                    relLssPrimary = new int[relLssSecondary.length];  
                    for(int i=0;i<relLssSecondary.length;i++) {
                        relLssPrimary[i]=0;
                    }
                }                    
          }
        
        }

        int rc;
        if (libraryLoaded) {
            // As in schedulePathTask, the client number comes from the stored client, and the
            // possibly replaced arrays are what the native scheduler receives.
            rc = csiSchedulePairTask(rcuClient.getClientNumber(),
                                     userIdentification,
                                     identification,
                                     taskAction,
                                     optionsInFourParts,
                                     saidLssPrimary,
                                     serialNumberPrimary,
                                     ssidPrimary,
                                     saidLssSecondary,
                                     serialNumberSecondary,
                                     ssidSecondary,
                                     relLssPrimary,
                                     relLssSecondary,
                                     baseLss);
            if (tracing) System.out.println("rsCSinterface: + csiSchedulePairTask returnCode=" + rc);
        } else {
            // The simulated pair task gets the same replaced arrays the native scheduler would,
            // and rc is the 0 returned once the task object is started.
            rc = simSchedulePairTask(userIdentification,
                                     identification,
                                     taskAction,
                                     optionsInFourParts,
                                     saidLssPrimary,
                                     serialNumberPrimary,
                                     ssidPrimary,
                                     saidLssSecondary,
                                     serialNumberSecondary,
                                     ssidSecondary,
                                     relLssPrimary,
                                     relLssSecondary);
            if (tracing) System.out.println("rsCSinterface: + simSchedulePairTask returnCode=" + rc);
        }
        return rc;
    }

    /**
     * relLss is passed in the native's logicalSubsystemIdentification position; the simulated
     * version ignores both arguments.
     */
    public synchronized void queryPeer(int clientNumber, int relLss)
    {
        if (libraryLoaded) {
            csiQueryPeer(clientNumber, relLss);
        } else {
            simQueryPeer(clientNumber, relLss);
        }
    }

    /**
     * Takes no arguments; without the real library the reset does nothing.
     */
    public synchronized void requestReset()
    {
        if (libraryLoaded) {
            csiRequestReset();
        } else {
            simRequestReset();
        }
    }

    /**
     * Same dispatch as queryPeer; the simulated query does nothing and reports nothing back.
     */
    public synchronized void queryIIR(int clientNumber, int relLss)
    {
        if (libraryLoaded) {
            csiQueryIIR(clientNumber, relLss);
        } else {
            simQueryIIR(clientNumber, relLss);
        }
    }

    /**
     * relLss lands in csiTaskSense's identification parameter. senseBuffer is filled in place; in
     * the simulated case every row needs room for at least four ints.
     */
    public synchronized void getTaskSense(int clientNumber, int relLss, int[][] senseBuffer)
    {
        if (libraryLoaded) {
            csiTaskSense(clientNumber, relLss, senseBuffer);
        } else {
            simTaskSense(clientNumber, relLss, senseBuffer);
        }
    }

    /**
     * Without the real library the request has no effect at all.
     */
    public synchronized void clearSuspend(int clientNumber, int relLss)
    {
        if (libraryLoaded) {
            csiClearSuspend(clientNumber, relLss);
        } else {
            simClearSuspend(clientNumber, relLss);
        }
    }

    /**
     * The simulated branch ignores the attributes entirely, so getAttributes afterwards still
     * returns its fixed values.
     */
    public synchronized void assignAttributes(int clientNumber, int[] attributeArray)
    {
        if (libraryLoaded) {
            csiAssignAttributes(clientNumber, attributeArray);
        } else {
            simAssignAttributes(clientNumber, attributeArray);
        }
    }

    /**
     * Without the real library the first six slots receive fixed simulated values, so the array
     * must hold at least six ints.
     */
    public synchronized void getAttributes(int clientNumber, int[] attributeArray)
    {
        if (libraryLoaded) {
            csiGetAttributes(clientNumber, attributeArray);
        } else {
            simGetAttributes(clientNumber, attributeArray);
        }
    }

    /**
     * Arguments pass through in order: to fills the native's subject parameter and message its
     * body.
     */
    public synchronized void emailMessage(String to, String message)
    {
        if (libraryLoaded) {
            csiEmailMessage(to, message);
        } else {
            simEmailMessage(to, message);
        }
    }

    /**
     * to fills the native's message parameter and fileName its fileName parameter.
     */
    public synchronized void emailFile(String to, String fileName)
    {
        if (libraryLoaded) {
            csiEmailFile(to, fileName);
        } else {
            simEmailFile(to, fileName);
        }
    }

    public synchronized void requestRefresh()
    {
        if (libraryLoaded) {
            csiRequestRefresh();
            // Printed whenever csiRequestRefresh returns normally; the native method is void, so
            // there is no result to check.
            System.out.println("rsCSinterface: Request refresh successful");
        } else {
            simRequestRefresh();
        }
    }

    //
    //  Simulator methods
    //
     public void simReportStatus(int messageNumber)
     {
        // Simulate reception of an asynchronous status message
        rcuClientImpl.asynchronousMessage(messageNumber, 0, 0, 0);
        // Reads serialNumber and clusterNumber straight from the client's fields for the trace
        // line; the message has already been delivered with its other three parameters set to 0.
        System.out.println("rsCSinterface: Simulated message " + messageNumber + " delivered to " + rcuClient.serialNumber + ", cluster " + rcuClient.clusterNumber);
     }

     private String simLocalMachineType(int[] relModelWmMfr)
     {
        // Writes exactly four slots, so the caller's array needs length four or more; the returned
        // type is the fixed string 2105.
        for (int i=0; i<4; i++) relModelWmMfr[i]=0;
        return "2105";
     }

     private int simSchedulePathTask(int userIdentification,
                                     int identification,
                                     int taskAction,
                                     int[] optionsInFourParts,
                                     int saidLssPrimary,
                                     String serialNumberPrimary,
                                     int ssidPrimary,
                                     int saidLssSecondary,
                                     String serialNumberSecondary,
                                     int ssidSecondary,
                                     String[] said,
                                     String[] fcpPort)
     {
        // The task object receives both collaborators and every request field, but not the
        // relative WWNNs or client number that the native path receives.
        rsCSsimPathTask pathTask = new rsCSsimPathTask(rcuClient,
                                                       rcuClientImpl,
                                                       userIdentification,
                                                       identification,
                                                       taskAction,
                                                       optionsInFourParts,
                                                       saidLssPrimary,
                                                       serialNumberPrimary,
                                                       ssidPrimary,
                                                       saidLssSecondary,
                                                       serialNumberSecondary,
                                                       ssidSecondary,
                                                       said,
                                                       fcpPort);
        // The return of 0 follows start() immediately and does not depend on what the task later
        // does.
        pathTask.start();
        return 0;
     }

     private int simSchedulePairTask(int userIdentification,
            int identification,
            int taskAction,
            int[] optionsInFourParts,
            int saidLssPrimary,
            String serialNumberPrimary,
            int ssidPrimary,
            int saidLssSecondary,
            String serialNumberSecondary,
            int ssidSecondary,
            int[] relLssPrimary,
            int[] relLssSecondary)
     {
        // Receives the relLss arrays after schedulePairTask's option-dependent replacement, so a
        // zeroed side reaches the simulated task as well.
        rsCSsimPairTask pairTask = new rsCSsimPairTask(rcuClient,
                                                       rcuClientImpl,
                                                       userIdentification,
                                                       identification,
                                                       taskAction,
                                                       optionsInFourParts,
                                                       saidLssPrimary,
                                                       serialNumberPrimary,
                                                       ssidPrimary,
                                                       saidLssSecondary,
                                                       serialNumberSecondary,
                                                       ssidSecondary,
                                                       relLssPrimary,
                                                       relLssSecondary);
        // As with path tasks, 0 is returned right after start() regardless of the task's later
        // progress.
        pairTask.start();
        return 0;
     }

    /**
     * Does nothing and sends no asynchronous message, so a simulated peer query produces no
     * response.
     */
    private void simQueryPeer(int clientNumber, int relLss)
    {
    }

    /**
     * Does nothing; no message is delivered to rcuClientImpl.
     */
    private void simQueryIIR(int clientNumber, int relLss)
    {
    }

    /**
     * Does nothing; no simulated state is reset.
     */
    private void simRequestReset()
    {
    }
    private void simTaskSense(int clientNumber, int relLss, int[][] senseBuffer)
    {
        // Prints the row count, then writes 11, 12, 13 and 14 into the first four columns of every
        // row; later columns are left alone, and a row shorter than four ints throws
        // ArrayIndexOutOfBoundsException.
        System.out.println(" rsCSinterface with simulator sense build , number of sense :"+senseBuffer.length);
        for (int ii = 0; ii < senseBuffer.length; ii++) {
            senseBuffer[ii][0]=11;
            senseBuffer[ii][1]=12;
            senseBuffer[ii][2]=13;
            senseBuffer[ii][3]=14;
        }
    }

    /**
     * Does nothing; nothing in the simulator tracks suspended state.
     */
    private void simClearSuspend(int clientNumber, int relLss)
    {
    }

    /**
     * Discards the attributes, so nothing assigned here affects simGetAttributes.
     */
    private void simAssignAttributes(int clientNumber, int[] attributeArray)
    {
    }

    private void simGetAttributes(int clientNumber, int[] attributeArray)
    {
        // Slots 0 to 5 receive 0, 0, 300, 300, 120 and 1; a shorter array throws
        // ArrayIndexOutOfBoundsException, and slots beyond 5 keep their values.
        attributeArray[0] = 0;
        attributeArray[1] = 0;
        attributeArray[2] = 300;
        attributeArray[3] = 300;
        attributeArray[4] = 120;
        attributeArray[5] = 1;
    }

    /**
     * No message is sent in simulator mode.
     */
    private void simEmailMessage(String to, String message)
    {
    }

    /**
     * No file is sent or read in simulator mode.
     */
    private void simEmailFile(String to, String fileName)
    {
    }

    private void simRequestRefresh()
    {
        // Only this line is printed; the success message from the real path does not appear.
        System.out.println("rsCSinterface: Request Refresh");
    }

}
