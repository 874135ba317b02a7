// Stand-in for the Baidu search SDK's DrivingRouteLine (a planned route; its steps are kept as JSON by the app).
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteLine {
    private List<DrivingStep> steps;
    private int congestionDistance;
    private int lightNum;

    public List<DrivingStep> getAllStep() {
        return steps;
    }

    public int getCongestionDistance() {
        return congestionDistance;
    }

    public int getLightNum() {
        return lightNum;
    }

    public static class DrivingStep {
        private int direction;
        private String entranceInstructions, exitInstructions, instructions;
        private int numTurns;
        private int[] trafficList;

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
    }
}
