/*
 * Stand-in for the storage unit's library sswnm (the NM interface behind torrivo.info.rsTorrivoNative).
 * Not the unit's own library: each native method is handed on to the Java stand-in
 * torrivo.info.rsUnitStandIn (stubs/unit), which keeps the unit's state read from stubs/unit/unit.txt.
 */
#include <jni.h>

#define UNIT "torrivo/info/rsUnitStandIn"

static jclass unit(JNIEnv *env, jmethodID *mid, const char *name, const char *sig)
{
    jclass c = (*env)->FindClass(env, UNIT);
    *mid = c ? (*env)->GetStaticMethodID(env, c, name, sig) : 0;
    return *mid ? c : 0;
}

JNIEXPORT jboolean JNICALL Java_torrivo_info_rsTorrivoNative_isUpdateNeeded(JNIEnv *env, jobject self, jint type)
{
    jmethodID m;
    jclass c = unit(env, &m, "isUpdateNeeded", "(Ltorrivo/info/rsTorrivo;I)Z");
    return c ? (*env)->CallStaticBooleanMethod(env, c, m, self, type) : JNI_FALSE;
}

JNIEXPORT jint JNICALL Java_torrivo_info_rsTorrivoNative_setInfoState(JNIEnv *env, jclass cls, jint state)
{
    jmethodID m;
    jclass c = unit(env, &m, "setInfoState", "(I)I");
    return c ? (*env)->CallStaticIntMethod(env, c, m, state) : 7;
}

JNIEXPORT jint JNICALL Java_torrivo_info_rsTorrivoNative_getConfiguration(JNIEnv *env, jobject self, jint type,
    jshort method, jboolean custXML, jobject histories, jint openFiles)
{
    jmethodID m;
    jclass c = unit(env, &m, "getConfiguration", "(Ltorrivo/info/rsTorrivo;ISZLjava/lang/Object;I)I");
    return c ? (*env)->CallStaticIntMethod(env, c, m, self, type, method, custXML, histories, openFiles) : 7;
}

JNIEXPORT jint JNICALL Java_torrivo_info_rsTorrivoNative_changeConfiguration(JNIEnv *env, jobject self,
    jobject actions, jboolean autoApply, jboolean custXML, jboolean expert, jobject sample, jstring session)
{
    jmethodID m;
    jclass c = unit(env, &m, "changeConfiguration",
        "(Ltorrivo/info/rsTorrivo;Ltorrivo/info/rsInfoVector;ZZZLjava/lang/Object;Ljava/lang/String;)I");
    return c ? (*env)->CallStaticIntMethod(env, c, m, self, actions, autoApply, custXML, expert, sample, session) : 7;
}
