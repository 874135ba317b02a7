/*
 * Callbacks a float fires when it is dragged away or its background button is clicked.
 */
package com.velsatro.driver.ui.voicefloat;

public interface VoiceFloatListener {

    void closeFloat();

    void backgroundPlay();
}
