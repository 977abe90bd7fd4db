/*
 * STAND-IN for the storage unit's intranode library iit: the natives of
 * torrivo.server.rsOutputStreamIntranode_J. A stream's native object remembers its
 * intranode link, transaction and session; write and close hand the reply bytes on to
 * the Java stand-in of the link (stubs/iit/torrivo/server/rsIntranodeComm_J).
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct { jobject comm; jint trans; jint session; } iit_stream;

static jfieldID natField(JNIEnv *env, jobject self)
{
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, self), "pNatobj", "J");
}

static iit_stream *stream(JNIEnv *env, jobject self)
{
    iit_stream *s = (iit_stream *)(intptr_t)(*env)->GetLongField(env, self, natField(env, self));
    if (s == NULL)
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/io/IOException"), "intranode stream not open");
    return s;
}

JNIEXPORT jint JNICALL Java_torrivo_server_rsOutputStreamIntranode_1J_createNative(
    JNIEnv *env, jobject self, jint trans, jint session, jobject comm, jlong pIntranodeNat)
{
    iit_stream *s;
    if (comm == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/Exception"), "no intranode link");
        return -1;
    }
    s = malloc(sizeof *s);
    s->comm = (*env)->NewGlobalRef(env, comm);
    s->trans = trans;
    s->session = session;
    (*env)->SetLongField(env, self, natField(env, self), (jlong)(intptr_t)s);
    return 0;
}

JNIEXPORT void JNICALL Java_torrivo_server_rsOutputStreamIntranode_1J_write(
    JNIEnv *env, jobject self, jbyteArray buff, jint off, jint len)
{
    iit_stream *s = stream(env, self);
    jmethodID m;
    if (s == NULL) return;
    m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, s->comm), "messageWrite", "(II[BII)V");
    if (m != NULL)
        (*env)->CallVoidMethod(env, s->comm, m, s->trans, s->session, buff, off, len);
}

JNIEXPORT void JNICALL Java_torrivo_server_rsOutputStreamIntranode_1J_close(
    JNIEnv *env, jobject self, jint c)
{
    iit_stream *s = stream(env, self);
    jmethodID m;
    if (s == NULL) return;
    m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, s->comm), "messageClose", "(III)V");
    if (m != NULL)
        (*env)->CallVoidMethod(env, s->comm, m, s->trans, s->session, c);
}

JNIEXPORT jint JNICALL Java_torrivo_server_rsOutputStreamIntranode_1J_destroyNative(
    JNIEnv *env, jobject self)
{
    jfieldID f = natField(env, self);
    iit_stream *s = (iit_stream *)(intptr_t)(*env)->GetLongField(env, self, f);
    if (s != NULL) {
        (*env)->DeleteGlobalRef(env, s->comm);
        free(s);
        (*env)->SetLongField(env, self, f, 0);
    }
    return 0;
}
