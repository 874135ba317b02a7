// Stand-in for React Native's RedBoxHandler (developer error screen; none here).
package com.facebook.react.devsupport;

public interface RedBoxHandler {
}
