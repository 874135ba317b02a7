// Stand-in for the Baidu location SDK's BDLocation (a fix as LocationClient reports it).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkException = 63;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;
    public static final int TypeServerError = 167;

    private final double mLatitude, mLongitude;
    private final int mLocType;
    private final String mTime, mCoorType;

    BDLocation(double latitude, double longitude, int locType, String time, String coorType) {
        mLatitude = latitude;
        mLongitude = longitude;
        mLocType = locType;
        mTime = time;
        mCoorType = coorType;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public int getLocType() {
        return mLocType;
    }

    public double getAltitude() {
        return 0;
    }

    public float getRadius() {
        return 0;
    }

    public float getDirection() {
        return 0;
    }

    public float getSpeed() {
        return 0;
    }

    public String getTime() {
        return mTime;
    }

    /** No reverse geocoding service here, so no address. */
    public String getAddrStr() {
        return null;
    }

    public String getCoorType() {
        return mCoorType;
    }

    /** The fix is the one the setting gives, not a mocked one: no mock strategy, no real location behind it. */
    public int getMockGpsStrategy() {
        return 0;
    }

    public int getMockGpsProbability() {
        return 0;
    }

    public BDLocation getReallLocation() {
        return null;
    }

    public double getDisToRealLocation() {
        return 0;
    }
}
