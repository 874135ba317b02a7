// Stand-in for the Baidu search SDK's DrivingRouteLine (a planned route; its steps are kept as JSON by the app).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.List;

public class DrivingRouteLine {
    List<DrivingStep> steps;
    /**
     * Nothing in this stub sets this field or lightNum, so both read 0; in the Baidu SDK the route
     * search fills them.
     */
    private int congestionDistance;
    private int lightNum;
    RouteNode starting, terminal;

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public int getCongestionDistance() {
        return congestionDistance;
    }

    public int getLightNum() {
        return lightNum;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    public static class DrivingStep {
        int direction;
        String entranceInstructions, exitInstructions, instructions;
        /**
         * The stub never sets numTurns or trafficList, so they stay 0 and null, unlike in the
         * Baidu SDK's results.
         */
        private int numTurns;
        private int[] trafficList;
        List<LatLng> wayPoints;

        public int getDirection() {
            return direction;
        }

        public String getEntranceInstructions() {
            return entranceInstructions;
        }

        public String getExitInstructions() {
            return exitInstructions;
        }

        public String getInstructions() {
            return instructions;
        }

        public int getNumTurns() {
            return numTurns;
        }

        public int[] getTrafficList() {
            return trafficList;
        }

        public List<LatLng> getWayPoints() {
            return wayPoints;
        }
    }
}
