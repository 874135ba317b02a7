/*
 * Holds one string constant used as the key for intent extras.
 */
package com.velsatro.driver.common.utils;

public class IntentContants {
    public static final String INTENT_EXTRAS = "intent_extrs";
}
