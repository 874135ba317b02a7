/*
 * Supplied by the host and read afresh on every event; appId() is not among the fields the event
 * builder reads.
 */
package com.telbevik.android.sdk.analysis;

/**
 * 每个事件必带的字段，由接入方提供
 */
public interface MCAnalysisParamNecessary {
    long uid();

    long passportId();

    int cityId();

    String latitude();

    String longitude();

    String deviceId();

    int appId();

    String appVersion();

    int areaId();

    String openId();
}
