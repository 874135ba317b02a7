// Stand-in for React Native's ViewManager: makes the native view for a JS component and sets its props.
package com.facebook.react.uimanager;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public abstract class ViewManager<T extends View> {
    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);

    public T createView(ThemedReactContext reactContext) {
        return createViewInstance(reactContext);
    }

    /** Called when the view is dropped from the JS tree; the host here drops none. */
    public void onDropViewInstance(T view) {
    }

    /** The JS component's props, each handed to the manager's @ReactProp setter of that name. */
    public void updateProperties(T viewToUpdate, ReadableMap props) {
        HashMap<String, Object> values = props.toHashMap();
        for (Method m : getClass().getMethods()) {
            ReactProp prop = m.getAnnotation(ReactProp.class);
            if (prop == null || !values.containsKey(prop.name())) continue;
            try {
                m.invoke(this, viewToUpdate, values.get(prop.name()));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }
}
