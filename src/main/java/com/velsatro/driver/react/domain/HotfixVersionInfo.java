/*
 * Serializable holder for one platform string, public and also exposed through accessors.
 */
package com.velsatro.driver.react.domain;

import java.io.Serializable;

public class HotfixVersionInfo implements Serializable {

    public String platform;
    public String getPlatform() {
        return platform;
    }
    public void setPlatform(String platform) {
        this.platform = platform;
    }

}
