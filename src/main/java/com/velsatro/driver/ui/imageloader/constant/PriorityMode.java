/*
 * GlideLoader maps each code to the Glide Priority of the same name, and it maps any other value
 * to IMMEDIATE.
 */
package com.velsatro.driver.ui.imageloader.constant;

public interface PriorityMode {

    int PRIORITY_LOW = 1;
    int PRIORITY_NORMAL = 2;
    int PRIORITY_HIGH = 3;
    int PRIORITY_IMMEDIATE = 4;
}
