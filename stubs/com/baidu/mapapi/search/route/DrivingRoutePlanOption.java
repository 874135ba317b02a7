// Stand-in for the Baidu search SDK's DrivingRoutePlanOption.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRoutePlanOption {
    public PlanNode mFrom;
    public PlanNode mTo;
    public List<PlanNode> mWayPoints;

    public DrivingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public DrivingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }
}
