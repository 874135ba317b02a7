/*
 * Media type constants; ofImage() gives the value that makes MCPictureSelector open a picker
 * limited to images.
 */
package com.telbevik.picture.lib.config;

public final class MCPictureMimeType {

    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
