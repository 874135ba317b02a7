// Stand-in for the Baidu map SDK's BaiduMapOptions.
package com.baidu.mapapi.map;

public class BaiduMapOptions {
    public BaiduMapOptions scaleControlEnabled(boolean enabled) {
        return this;
    }
}
