/*
 * Keeps one static Application reference, set by init and read anywhere.
 */
package com.velsatro.driver.common;

import android.app.Application;

public class App {

    public static Application INSTANCE;

    public static void init(Application application) {
        INSTANCE = application;
    }

}
