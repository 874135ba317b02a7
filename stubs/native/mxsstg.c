/* Stand-in for libmxsstg.so, the staging build of libmxsrelease.so (TelbevikNative.getSalt): the salt comes from DRIVER_SALT. */
#include "mxsrelease.c"
