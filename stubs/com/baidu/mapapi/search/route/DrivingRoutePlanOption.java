// Stand-in for the Baidu search SDK's DrivingRoutePlanOption.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {
    public List<PlanNode> mWayPoints;

    public DrivingRoutePlanOption from(PlanNode from) {
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        return this;
    }
}
