// Stand-in for Umeng's UMConfigure: the served common 9.4.4 does not load on this JVM (its classes fail
// verification), and push is not sent anywhere here.
package com.umeng.commonsdk;

public class UMConfigure {
    public static void setLogEnabled(boolean enabled) {
    }
}
