// Stand-in for com.facebook.soloader.SoLoader: the served 0.10.1 fails here (its nativeloader is not served, and
// init needs the app's nativeLibraryDir, which a JVM run has not); React Native's native code is not loaded here.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
