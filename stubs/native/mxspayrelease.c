/* Stand-in for libmxspayrelease.so (TelbevikPayNative.getSalt): the salt comes from DRIVER_SALT. */
#include "salt.h"

JNIEXPORT jstring JNICALL Java_com_velsatro_driver_utils_TelbevikPayNative_getSalt(JNIEnv *env, jobject self, jint flag) {
    return driver_salt(env, flag);
}
