/*
 * Empty class with only a no-argument constructor, so any meaning it has comes from its type
 * alone.
 */
package com.velsatro.driver.ui.event;

public class StopDownloadServer {
    public StopDownloadServer() {
    }
}
