/*
 * ARouter path string for the update route service.
 */
package com.velsatro.driver.common.route.service;

public class RouteServiceContants {
    public static final String UPDATE_ROUTER_SERVICE = "/main/updaterouteservice";
}
