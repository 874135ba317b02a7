/* Stand-in for libmxsrelease.so (TelbevikNative.getSalt): the salt comes from DRIVER_SALT. */
#include "salt.h"

JNIEXPORT jstring JNICALL Java_com_velsatro_driver_utils_TelbevikNative_getSalt(JNIEnv *env, jobject self, jint flag) {
    return driver_salt(env, flag);
}
