/* Stand-in for the app's native salt libraries: the salt comes from the environment variable DRIVER_SALT. */
#include <jni.h>
#include <stdlib.h>

static jstring driver_salt(JNIEnv *env, jint flag) {
    const char *salt = getenv("DRIVER_SALT");
    (void) flag;
    return salt == NULL ? NULL : (*env)->NewStringUTF(env, salt);
}
