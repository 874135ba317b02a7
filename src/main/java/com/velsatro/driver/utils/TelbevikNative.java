/*
 * Lazily creates one shared instance that loads a native library and exposes its native
 * getSalt(int). When App.INSTANCE exists, the library is loaded by full path from the app's
 * nativeLibraryDir. Otherwise it is loaded by name through System.loadLibrary. getSalt can only
 * work after the constructor has loaded the library.
 */
package com.velsatro.driver.utils;

import android.content.Context;

import com.velsatro.driver.common.App;

import java.io.File;

public class TelbevikNative {

    private static String TAG = TelbevikNative.class.getName();
    private static TelbevikNative instance;
    private static final Object lock = new Object();

    private TelbevikNative(String releaseBuild) {
        try {
            Context context = App.INSTANCE;
            if (context != null) {
                // Builds the path as nativeLibraryDir plus "lib", the name and ".so"; for the
                // default name this gives nativeLibraryDir/libmxsrelease.so.
                System.load(context.getApplicationInfo().nativeLibraryDir + File.separator + "lib" + releaseBuild + ".so");
            } else {
                System.loadLibrary(releaseBuild);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The no-argument constructor loads the library named "mxsrelease".
     */
    private TelbevikNative() {
        this("mxsrelease");
    }

    public static TelbevikNative getInstance() {
        // Double-checked locking on lock ensures only one construction, and so only one library
        // load, even if threads race on the first call.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TelbevikNative();
                }
            }
        }
        return instance;
    }

    /**
     * The first call wins: once an instance exists, a different releaseBuild passed later is
     * ignored and no other library is loaded.
     */
    public static TelbevikNative getInstance(String releaseBuild) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new TelbevikNative(releaseBuild);
                }
            }
        }
        return instance;
    }

    public native String getSalt(int flag);
}
