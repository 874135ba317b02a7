// Stand-in for React Native's autolinking PackageList: no npm package is autolinked here, so the list starts empty
// (mutable: the host adds its own packages to it).
package com.facebook.react;

import java.util.ArrayList;
import java.util.List;

public class PackageList {
    public PackageList(ReactNativeHost reactNativeHost) {
    }

    public List<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
