/*
 * Stand-in for the storage unit's copy services library (libcopyservices) behind
 * renroZo.rsCSinterface: each native hands its arguments on to the static method of the same name
 * in the Java stand-in copyservices.StorageUnit (stubs/copyservices), which keeps the unit's state.
 * csiStatusMonitor blocks, taking the unit's status messages one at a time and calling
 * rsCSinterface.reportStatus with each, as the unit's library does. Only the natives of the
 * dual-active (LSS-based) model that the agents use are here.
 */
#include <jni.h>

#define UNIT "copyservices/StorageUnit"

/* The cluster of the agent that asks (its rsRealControlUnitClient's clusterNumber): each cluster's
 * library reports the paths of the LSSes that cluster owns. */
static jint cluster(JNIEnv *env, jobject self)
{
    jobject client = (*env)->GetObjectField(env, self, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "rcuClient", "LrenroZo/rsRealControlUnitClient;"));
    return (*env)->GetIntField(env, client, (*env)->GetFieldID(env, (*env)->GetObjectClass(env, client), "clusterNumber", "I"));
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiStatusMonitor(JNIEnv *env, jobject self, jint clientNumber)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID next = unit ? (*env)->GetStaticMethodID(env, unit, "nextStatus", "(I)[I") : 0;
    jclass cls = (*env)->GetObjectClass(env, self);
    jmethodID report = (*env)->GetMethodID(env, cls, "reportStatus", "(IIII)V");
    if (!next || !report) return;
    for (;;) {
        jintArray message = (jintArray) (*env)->CallStaticObjectMethod(env, unit, next, clientNumber);
        jint m[4];
        if ((*env)->ExceptionCheck(env) || message == 0) return;
        (*env)->GetIntArrayRegion(env, message, 0, 4, m);
        (*env)->DeleteLocalRef(env, message);
        (*env)->CallVoidMethod(env, self, report, m[0], m[1], m[2], m[3]);
        if ((*env)->ExceptionCheck(env)) return;
    }
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiLocalMachineInfo(JNIEnv *env, jobject self, jobjectArray serialNumber, jlongArray wwnn, jobjectArray nodeSeparator, jobjectArray modelNumber, jintArray configurationState)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLocalMachineInfo", "([Ljava/lang/String;[J[Ljava/lang/String;[Ljava/lang/String;[I)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, serialNumber, wwnn, nodeSeparator, modelNumber, configurationState);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiNodeDescriptors_1ST(JNIEnv *env, jobject self, jint clientNumber, jobjectArray clusterSeparator, jintArray clusterNumbers, jobjectArray precise2105ModelNumber, jlongArray nodeWwnn, jlongArray clusterWwnn, jintArray clusterState, jobjectArray serialNumber, jobjectArray encryptedLicenses, jobjectArray firmwareLevels, jobjectArray ibmAssignedSerialNumber, jobjectArray preferredSvcIpAddress)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiNodeDescriptors_ST", "(I[Ljava/lang/String;[I[Ljava/lang/String;[J[J[I[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;[Ljava/lang/String;)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, clusterSeparator, clusterNumbers, precise2105ModelNumber, nodeWwnn, clusterWwnn, clusterState, serialNumber, encryptedLicenses, firmwareLevels, ibmAssignedSerialNumber, preferredSvcIpAddress);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiInvalidNodeDescriptors(JNIEnv *env, jobject self, jint clientNumber, jobjectArray serialNumber)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiInvalidNodeDescriptors", "(I[Ljava/lang/String;)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, serialNumber);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiLogicalPathNumbers(JNIEnv *env, jobject self, jint clientNumber, jobjectArray said, jintArray logicalPathNumbers)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLogicalPathNumbers", "(II[Ljava/lang/String;[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, cluster(env, self), clientNumber, said, logicalPathNumbers);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiSAIDinfo_1ST(JNIEnv *env, jobject self, jint clientNumber, jobjectArray said, jintArray ssid, jintArray lssid, jobjectArray fcpPorts, jintArray supportedCopyServices, jintArray fcpVolumeState, jintArray partialLogicalPaths, jintArray configurationState)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiSAIDinfo_ST", "(II[Ljava/lang/String;[I[I[Ljava/lang/String;[I[I[I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, cluster(env, self), clientNumber, said, ssid, lssid, fcpPorts, supportedCopyServices, fcpVolumeState, partialLogicalPaths, configurationState);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiLssConfig(JNIEnv *env, jobject self, jint clientNumber, jintArray logicalSubsystemIdentification, jintArray format, jintArray type, jobjectArray caSoftwareLevelFmtString, jintArray caMajorLevel, jintArray caMinorLevel, jobjectArray sfMicrocodeDataFmtString, jobjectArray sfImbedLevelFmtString, jintArray sfMajorLevel, jintArray sfMinorLevel, jintArray sfImbedLevel, jobjectArray lssLabel, jintArray memorySize, jintArray nvsSize, jintArray startAddress, jintArray endAddress, jintArray computePowerAvailCpu, jintArray totalComputePowerCpu, jintArray computeLoadPercentCpu, jintArray computePowerAvailNdis, jintArray totalComputePowerNdis, jintArray computeLoadPercentNdis, jintArray computePowerAvailNddd, jintArray totalComputePowerNddd, jintArray computeLoadPercentNddd)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLssConfig", "(I[I[I[I[Ljava/lang/String;[I[I[Ljava/lang/String;[Ljava/lang/String;[I[I[I[Ljava/lang/String;[I[I[I[I[I[I[I[I[I[I[I[I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, logicalSubsystemIdentification, format, type, caSoftwareLevelFmtString, caMajorLevel, caMinorLevel, sfMicrocodeDataFmtString, sfImbedLevelFmtString, sfMajorLevel, sfMinorLevel, sfImbedLevel, lssLabel, memorySize, nvsSize, startAddress, endAddress, computePowerAvailCpu, totalComputePowerCpu, computeLoadPercentCpu, computePowerAvailNdis, totalComputePowerNdis, computeLoadPercentNdis, computePowerAvailNddd, totalComputePowerNddd, computeLoadPercentNddd);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiInvalidLss(JNIEnv *env, jobject self, jint clientNumber, jintArray logicalSubsystemIdentification)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiInvalidLss", "(I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, logicalSubsystemIdentification);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiLssState(JNIEnv *env, jobject self, jint clientNumber, jintArray reportOnLssId, jobjectArray serialNumber, jintArray logicalSubsystemIdentification, jintArray type, jintArray sfImbedLevel, jobjectArray lssLabel, jintArray copyState, jintArray copyCount, jintArray maxCopyTasks1, jintArray maxCopyTasks2, jintArray maxCopyTasks3, jintArray maxCopyTasks4, jintArray maxCopyTasks5, jintArray maxCopyTasks6, jintArray maxCopyTasks7, jintArray maxCopyTasks8, jintArray activeOverrunCount, jintArray activeSafeCount, jintArray suspendedCount)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLssState", "(I[I[Ljava/lang/String;[I[I[I[Ljava/lang/String;[I[I[I[I[I[I[I[I[I[I[I[I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, reportOnLssId, serialNumber, logicalSubsystemIdentification, type, sfImbedLevel, lssLabel, copyState, copyCount, maxCopyTasks1, maxCopyTasks2, maxCopyTasks3, maxCopyTasks4, maxCopyTasks5, maxCopyTasks6, maxCopyTasks7, maxCopyTasks8, activeOverrunCount, activeSafeCount, suspendedCount);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiLssLabel(JNIEnv *env, jobject self, jint clientNumber, jintArray logicalSubsystemIdentification, jobjectArray lssLabel)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLssLabel", "(I[I[Ljava/lang/String;)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, logicalSubsystemIdentification, lssLabel);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiLssOwner(JNIEnv *env, jobject self, jint clientNumber, jintArray logicalSubsystemIdentification)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiLssOwner", "(I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, logicalSubsystemIdentification);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiGetFCPConnect(JNIEnv *env, jobject self, jint clientNumber, jintArray outboundFCIP_NN1, jlongArray outboundFCIP_NN2, jintArray logicalSubsystemIdentification, jintArray sharkConnectionType, jlongArray fcHostWwpn, jintArray fcPort, jintArray preferredFcPath, jintArray replyFormat, jintArray replyLength)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiGetFCPConnect", "(I[I[J[I[I[J[I[I[I[I)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, outboundFCIP_NN1, outboundFCIP_NN2, logicalSubsystemIdentification, sharkConnectionType, fcHostWwpn, fcPort, preferredFcPath, replyFormat, replyLength);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiSchedulePathTask(JNIEnv *env, jobject self, jint clientNumber, jint userIdentification, jint identification, jint taskAction, jintArray optionsInFourParts, jint saidLssPrimary, jstring serialNumberPrimary, jlong relWwnnPrimary, jint ssidPrimary, jint saidLssSecondary, jstring serialNumberSecondary, jlong relWwnnSecondary, jint ssidSecondary, jobjectArray said, jobjectArray fcpPort)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiSchedulePathTask", "(IIII[IILjava/lang/String;JIILjava/lang/String;JI[Ljava/lang/String;[Ljava/lang/String;)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, userIdentification, identification, taskAction, optionsInFourParts, saidLssPrimary, serialNumberPrimary, relWwnnPrimary, ssidPrimary, saidLssSecondary, serialNumberSecondary, relWwnnSecondary, ssidSecondary, said, fcpPort);
}

JNIEXPORT jint JNICALL Java_renroZo_rsCSinterface_csiSchedulePairTask(JNIEnv *env, jobject self, jint clientNumber, jint userIdentification, jint identification, jint taskAction, jintArray optionsInFourParts, jint saidLssPrimary, jstring serialNumberPrimary, jint ssidPrimary, jint saidLssSecondary, jstring serialNumberSecondary, jint ssidSecondary, jintArray relLssPrimary, jintArray relLssSecondary, jint baseLss)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiSchedulePairTask", "(IIII[IILjava/lang/String;IILjava/lang/String;I[I[II)I") : 0;
    if (!m) return 0;
    return (*env)->CallStaticIntMethod(env, unit, m, clientNumber, userIdentification, identification, taskAction, optionsInFourParts, saidLssPrimary, serialNumberPrimary, ssidPrimary, saidLssSecondary, serialNumberSecondary, ssidSecondary, relLssPrimary, relLssSecondary, baseLss);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiTaskSense(JNIEnv *env, jobject self, jint clientNumber, jint identification, jobjectArray senseDataAvailable)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiTaskSense", "(II[[I)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, identification, senseDataAvailable);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiQueryPeer(JNIEnv *env, jobject self, jint clientNumber, jint logicalSubsystemIdentification)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiQueryPeer", "(II)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, logicalSubsystemIdentification);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiQueryIIR(JNIEnv *env, jobject self, jint clientNumber, jint logicalSubsystemIdentification)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiQueryIIR", "(II)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, logicalSubsystemIdentification);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiClearSuspend(JNIEnv *env, jobject self, jint clientNumber, jint relLinkId)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiClearSuspend", "(II)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, relLinkId);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiAssignAttributes(JNIEnv *env, jobject self, jint clientNumber, jintArray attributes)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiAssignAttributes", "(I[I)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, attributes);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiGetAttributes(JNIEnv *env, jobject self, jint clientNumber, jintArray attributes)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiGetAttributes", "(I[I)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, clientNumber, attributes);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiEmailFile(JNIEnv *env, jobject self, jstring message, jstring fileName)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiEmailFile", "(Ljava/lang/String;Ljava/lang/String;)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, message, fileName);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiEmailMessage(JNIEnv *env, jobject self, jstring subject, jstring body)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiEmailMessage", "(Ljava/lang/String;Ljava/lang/String;)V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m, subject, body);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiRequestRefresh(JNIEnv *env, jobject self)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiRequestRefresh", "()V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m);
}

JNIEXPORT void JNICALL Java_renroZo_rsCSinterface_csiRequestReset(JNIEnv *env, jobject self)
{
    jclass unit = (*env)->FindClass(env, UNIT);
    jmethodID m = unit ? (*env)->GetStaticMethodID(env, unit, "csiRequestReset", "()V") : 0;
    if (!m) return;
    (*env)->CallStaticVoidMethod(env, unit, m);
}
