/*
 * Picks a map zoom level from the distance between two points and the map width. The MCLocation
 * and coordinate overloads reduce the points to a distance in metres through getDistanceFromXtoY.
 * The distance overload then compares that distance with per-level span thresholds scaled by the
 * width.
 */
package com.velsatro.driver.plugin.location.utils;

import com.velsatro.driver.plugin.location.entity.MCLocation;

import java.util.HashMap;

public class MyDistanceUtil {

    private static int[] zoomLevel = new int[] { 2000000, 1000000, 500000, 200000, 100000, 50000, 25000, 20000, 10000,
            5000, 2000, 1000, 500, 100, 50, 20, 0 };

    /**
     * The private constructor leaves only the static members in use.
     */
    private MyDistanceUtil() {
    }

    /**
     * 获取两点之间的距离
     *
     * @param lat1
     * @param lon1
     * @param lat2
     * @param lon2
     * @return 米
     */
    private static double getDistanceFromXtoY(double lat1, double lon1, double lat2, double lon2) {
        // 将角度转换为弧度
        double radLat1 = Math.toRadians(lat1);
        // Degrees are converted to radians because Math.cos and Math.sin take radians.
        double radLon1 = Math.toRadians(lon1);
        double radLat2 = Math.toRadians(lat2);
        double radLon2 = Math.toRadians(lon2);

        // The sum simplifies to cos(lat1)cos(lat2)cos(lon1-lon2)+sin(lat1)sin(lat2), the cosine of
        // the central angle (spherical law of cosines), which is scaled by a radius of 6,366,000
        // m. For example, (0,0) to (0,1) gives 0.0174533 rad, about 111,108 m.
        double distance = Math.acos(Math.cos(radLat1) * Math.cos(radLon1) * Math.cos(radLat2) * Math.cos(radLon2)
                + Math.cos(radLat1) * Math.sin(radLon1) * Math.cos(radLat2) * Math.sin(radLon2) + Math.sin(radLat1)
                * Math.sin(radLat2)) * (6366000);
        return distance;
    }

    /**
     * 获取适合地图地图绘制的放大比例
     *
     * @param screenWidth
     *            地图控件宽度
     * @param screenHeight
     *            地图控件高度
     * @param mLatOne
     *            第一个点的纬度
     * @param mLonOne
     *            第一个点的经度
     * @param mLatTwo
     *            第二个点的纬度
     * @param mLonTwo
     *            第二个点的经度
     * @return 缩放级别
     */
    private static int getZoomByDistance(int screenWidth, int screenHeight, double mLatOne, double mLonOne,
                                        double mLatTwo, double mLonTwo) {
        // This overload only computes the metre distance before delegating to the distance-based
        // overload.
        double distance = getDistanceFromXtoY(mLatOne, mLonOne, mLatTwo, mLonTwo);
        return getZoomByDistance(screenWidth, screenHeight, distance);
    }

    /**
     * 获取适合地图地图绘制的放大比例
     *
     * @param screenWidth
     *            地图控件宽度
     * @param screenHeight
     *            地图控件高度
     * @param from
     *            第一个点位
     * @param to
     *            第二个点位
     * @return 缩放级别
     */
    private static int getZoomByDistance(int screenWidth, int screenHeight, MCLocation from, MCLocation to) {
        return getZoomByDistance(screenWidth, screenHeight, from.getLat(), from.getLng(), to.getLat(), to.getLng());
    }

    /**
     * 根据距离使用地图适合放大观察
     *
     * @param screenWidth
     * @param screenHeight
     * @param distance
     * @return
     */
    private static int getZoomByDistance(int screenWidth, int screenHeight, double distance) {
        // The thresholds are in metres for zoom levels 5 to 17. Each level down doubles the
        // threshold, from 600 at level 17 to 2,457,600 at level 5. The map is rebuilt on every
        // call.
        final HashMap<Integer, Double> zoomLev = new HashMap<Integer, Double>() {
            {
                put(5, 2457600d);
                put(6, 1228800d);
                put(7, 614400d);
                put(8, 307200d);
                put(9, 153600d);
                put(10, 76800d);
                put(11, 38400d);
                put(12, 19200d);
                put(13, 9600d);
                put(14, 4800d);
                put(15, 2400d);
                put(16, 1200d);
                put(17, 600d);
            }
        };
        // The thresholds scale linearly with screenWidth relative to 400 px. For example, a width
        // of 1080 gives a factor of 2.7, so level 17 covers distances under 1,620 m.
        double iPlusScore = screenWidth / 400d;
        // Each branch covers the half-open range from the next level's threshold up to its own.
        // With width 800 (factor 2) and 3,000 m, the distance falls in [2,400, 4,800) and returns
        // 15. Negative distances return 17.
        if (distance < zoomLev.get(17) * iPlusScore) {
            return 17;
        }
        else if (zoomLev.get(17) * iPlusScore <= distance && distance < zoomLev.get(16) * iPlusScore) {
            return 16;
        }
        else if (zoomLev.get(16) * iPlusScore <= distance && distance < zoomLev.get(15) * iPlusScore) {
            return 15;
        }
        else if (zoomLev.get(15) * iPlusScore <= distance && distance < zoomLev.get(14) * iPlusScore) {
            return 14;
        }
        else if (zoomLev.get(14) * iPlusScore <= distance && distance < zoomLev.get(13) * iPlusScore) {
            return 13;
        }
        else if (zoomLev.get(13) * iPlusScore <= distance && distance < zoomLev.get(12) * iPlusScore) {
            return 12;
        }
        else if (zoomLev.get(12) * iPlusScore <= distance && distance < zoomLev.get(11) * iPlusScore) {
            return 11;
        }
        else if (zoomLev.get(11) * iPlusScore <= distance && distance < zoomLev.get(10) * iPlusScore) {
            return 10;
        }
        else if (zoomLev.get(10) * iPlusScore <= distance && distance < zoomLev.get(9) * iPlusScore) {
            return 9;
        }
        else if (zoomLev.get(9) * iPlusScore <= distance && distance < zoomLev.get(8) * iPlusScore) {
            return 8;
        }
        else if (zoomLev.get(8) * iPlusScore <= distance && distance < zoomLev.get(7) * iPlusScore) {
            return 7;
        }
        else if (zoomLev.get(7) * iPlusScore <= distance && distance < zoomLev.get(6) * iPlusScore) {
            return 6;
        }
        else if (zoomLev.get(6) * iPlusScore <= distance && distance < zoomLev.get(5) * iPlusScore) {
            // Any distance at or beyond zoomLev.get(5) times the factor falls through to level 4.
            return 5;
        }
        else
            return 4;
    }
}
