/*
 * Holds welcome-screen settings: a duration, a jump flag and a picture URL, all plain fields with
 * no logic.
 */
package com.velsatro.driver.ui.main.entity;

public class WelcomeConfigResult {
    /**
     * Values for isJump. Because an unset int is 0, a missing flag reads the same as CANNOT_JUMP.
     */
    public static final int CAN_JUMP = 1;
    public static final int CANNOT_JUMP = 0;
    /**
     * duration : 5
     * isJump : 0
     */

    private int duration;
    private int isJump;
    private String picUrl;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getIsJump() {
        return isJump;
    }

    public void setIsJump(int isJump) {
        this.isJump = isJump;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
