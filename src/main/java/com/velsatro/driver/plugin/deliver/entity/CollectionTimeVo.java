/*
 * Serializable wrapper that bundles a collection schedule, a geofence and the road-detection
 * switch into one object. Both references stay null until they are set.
 */
package com.velsatro.driver.plugin.deliver.entity;

import java.io.Serializable;

public class CollectionTimeVo implements Serializable {

    private CollectionTime collectionTime;

    private Geofence geofence;

    /**
     * Starts at 1, so road detection stays enabled unless something sets it to 0.
     */
    private int roadCollect = 1;  // 是否启动行车检测 1:是 0:否

    public CollectionTimeVo() {
    }

    public void setCollectionTime(CollectionTime collectionTime) {
        this.collectionTime = collectionTime;
    }

    public CollectionTime getCollectionTime() {
        return collectionTime;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence = geofence;
    }

    public Geofence getGeofence() {
        return geofence;
    }

    public int getRoadCollect() {
        return roadCollect;
    }

    public void setRoadCollect(int roadCollect) {
        this.roadCollect = roadCollect;
    }
}
