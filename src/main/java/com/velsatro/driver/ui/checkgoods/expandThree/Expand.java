/*
 * Defines three int level constants numbered 0 through 2, root first.
 */
package com.velsatro.driver.ui.checkgoods.expandThree;

public class Expand {
    public static final int TYPE_LEVEL_0 = 0; // root
    public static final int TYPE_LEVEL_1 = 1; // level 1
    public static final int TYPE_LEVEL_2 = 2; // level 2
}
