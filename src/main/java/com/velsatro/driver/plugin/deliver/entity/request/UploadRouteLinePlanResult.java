/*
 * Carries route-planning results for a task as public fields with no accessors. The top level
 * names the city, user, task and a delivery time, and holds a list of RouteInfo. Each RouteInfo
 * gives a waybill number, a start and an end point as latitude, longitude and altitude strings,
 * the receiving customer and a list of RouteLine. Each RouteLine holds a congestion distance, a
 * light count and a list of RouteStep with turn, direction and traffic-light details. Only the
 * outer class declares Serializable.
 */
package com.velsatro.driver.plugin.deliver.entity.request;

import java.io.Serializable;
import java.util.List;

public class UploadRouteLinePlanResult implements Serializable{

    /**
     * 配送城市
     */
    public String cityId;

    /**
     * 用户编号
     */
    public String userNo;

    /**
     * 任务单编号
     */
    public String taskbillNo;

    /**
     * 配送时间
     */
    public long deliveryTime;

    /**
     * The list of per-waybill route results; it stays null until assigned, since no field here is
     * initialised.
     */
    public List<RouteInfo> routeInfos;

    /**
     *  线路规划结果
     */
    public static class RouteInfo{

        /**
         * 运单编号
         */
        public String waybillNo;

        /**
         * 起始点纬度
         */
        public String startLat;

        /**
         * 起始点经度
         */
        public String startLng;

        /**
         * 起始点海拔高度
         */
        public String startAlt;

        /**
         * 结束点纬度
         */
        public String endLat;

        /**
         * 结束点经度
         */
        public String endLng;

        /**
         * 结束点海拔
         */
        public String endAlt;

        /**
         * 收货人id
         */
        public String receiveCustomerId;

        /**
         * 收货人姓名
         */
        public String receiveCustomerName;

        /**
         * 配送时间
         */
        public long deliveredTime;

        /**
         * The route lines belonging to this RouteInfo, each carrying its own congestion distance
         * and light count.
         */
        public List<RouteLine> routeLines;
    }

    public static class RouteLine{

        /**
         * 拥堵距离
         */
        public int congestionDistance;

        /**
         * 红绿灯总数
         */
        public int lightNum;

        /**
         * The segments making up this line, each a RouteStep.
         */
        public List<RouteStep> steps;

    }

    /**
     * 路段信息
     */
    public static class RouteStep{

        /**
         * 出口导航
         */
        public String exitInstruction;

        /**
         * 入口导航
         */
        public String entraceInstruction;

        /**
         * 需要几次转向
         */
        public String numTurns;

        /**
         * 方向
         */
        public String direction;

        /**
         * 路段说明
         */
        public String instruction;

        /**
         * 是否有红绿灯
         */
        public boolean hasTrafficsInfo;

        /**
         * 红绿灯
         */
        public int[] traffics;

    }

}
