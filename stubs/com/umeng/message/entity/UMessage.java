// Stand-in for Umeng push's UMessage: a message the push channel delivers (its display type and, for a silent
// "custom" message, the app's own payload).
package com.umeng.message.entity;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";

    public String display_type;
    public String custom;
}
