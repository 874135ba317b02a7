// Stand-in for the Baidu search SDK's PlanNode (a route point).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

public class PlanNode {
    private LatLng mLocation;

    public static PlanNode withLocation(LatLng location) {
        PlanNode node = new PlanNode();
        node.mLocation = location;
        return node;
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
