// Stand-in for the patched React Native's Constants (where a JS bundle comes from).
package com.facebook.react;

public class Constants {
    public enum ScriptType { ASSET, FILE, NETWORK }
}
