/*
 * Of these codes, GlideLoader acts only on OVAL, which it applies as a circle crop.
 */
package com.velsatro.driver.ui.imageloader.constant;

public interface ShapeMode {

    int RECT = 0;

    int RECT_ROUND = 1;

    int OVAL = 2;

    int SQUARE = 3;
}
