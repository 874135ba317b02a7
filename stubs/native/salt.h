/* Stand-in for the app's native salt libraries: the salt is the setting DRIVER_SALT, read as the Java system
   property of that name (set in-process by a run or a test), else as the environment variable. */
#include <jni.h>
#include <stdlib.h>

static jstring driver_salt(JNIEnv *env, jint flag) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring salt = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, "DRIVER_SALT"));
    const char *var = getenv("DRIVER_SALT");
    (void) flag;
    if (salt != NULL) return salt;
    return var == NULL ? NULL : (*env)->NewStringUTF(env, var);
}
