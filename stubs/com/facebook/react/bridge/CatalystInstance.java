// Stand-in for React Native's CatalystInstance: takes JS bundles (a file must exist to load) and keeps their
// source URLs; no JS runtime runs them here.
package com.facebook.react.bridge;

import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CatalystInstance {
    private final List<String> mLoadedScripts = new CopyOnWriteArrayList<>();

    public void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        if (!new File(fileName).isFile()) throw new RuntimeException("Could not open file " + fileName);
        mLoadedScripts.add(sourceURL);
    }

    public void loadScriptFromAssets(AssetManager assetManager, String assetURL, boolean loadSynchronously) {
        String name = assetURL.replaceFirst("^assets://", "");
        try {
            assetManager.open(name).close();
        } catch (IOException e) {
            throw new RuntimeException("Could not open asset " + name, e);
        }
        mLoadedScripts.add(assetURL);
    }

    public List<String> getLoadedScripts() {
        return mLoadedScripts;
    }
}
