package com.velsatro.driver.plugin.deliver.dao.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地缓存的定位点
 */
@DatabaseTable(tableName = "t_location_bean")
public class LocationBean {

    public static final String FIELD_ID = "_id";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_IS_UPLOAD = "isUpload";

    @DatabaseField(generatedId = true, columnName = FIELD_ID)
    private Long id;
    @DatabaseField
    private double latitude;
    @DatabaseField
    private double longitude;
    @DatabaseField
    private double altitude;
    @DatabaseField
    private String source;
    //定位时间（秒）
    @DatabaseField(columnName = COLUMN_TIME)
    private long time;
    @DatabaseField
    private String isCache;
    @DatabaseField
    private String speed;
    @DatabaseField
    private String direction;
    @DatabaseField
    private String radius;
    @DatabaseField
    private int probability;
    @DatabaseField
    private int strategy;
    @DatabaseField
    private String realLat;
    @DatabaseField
    private String realLng;
    @DatabaseField
    private String realLocCoorType;
    @DatabaseField
    private String realMockDis;
    @DatabaseField
    private String realLocTime;
    @DatabaseField
    private String realLocType;
    @DatabaseField
    private String stepCount;
    //是否已上传
    @DatabaseField(columnName = COLUMN_IS_UPLOAD)
    private boolean isUpload;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setIsCache(String isCache) {
        this.isCache = isCache;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }

    public void setProbability(int probability) {
        this.probability = probability;
    }

    public void setStrategy(int strategy) {
        this.strategy = strategy;
    }

    public void setRealLat(String realLat) {
        this.realLat = realLat;
    }

    public void setRealLng(String realLng) {
        this.realLng = realLng;
    }

    public void setRealLocCoorType(String realLocCoorType) {
        this.realLocCoorType = realLocCoorType;
    }

    public void setRealMockDis(String realMockDis) {
        this.realMockDis = realMockDis;
    }

    public void setRealLocTime(String realLocTime) {
        this.realLocTime = realLocTime;
    }

    public void setRealLocType(String realLocType) {
        this.realLocType = realLocType;
    }

    public void setStepCount(String stepCount) {
        this.stepCount = stepCount;
    }

    public void setUpload(boolean upload) {
        isUpload = upload;
    }

    /**
     * 上传用的点位串，逗号分隔：
     * 经度,纬度,海拔,时间(秒),速度,方向,精度半径,来源,是否缓存,可信度,策略,真实纬度,真实经度,真实坐标系,模拟距离,真实定位时间,真实定位类型,步数
     */
    @Override
    public String toString() {
        return longitude + "," + latitude + "," + altitude + "," + time + "," + speed + "," + direction + "," + radius
                + "," + source + "," + isCache + "," + probability + "," + strategy + "," + realLat + "," + realLng
                + "," + realLocCoorType + "," + realMockDis + "," + realLocTime + "," + realLocType + "," + stepCount;
    }
}
