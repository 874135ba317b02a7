/*
 * Holds a driver's ranking data: overall current and previous rank, period text, rank type, user
 * total and a bad score. It also holds three nested beans with per-category rank figures for
 * bills, lateness and complaints. Every class here is a mutable bean with plain accessors and no
 * checks. The nested beans share field names but not types: ViewLateBean keeps totalUser as a
 * String and ratio as an int, while the other two keep totalUser as an int and ratio as a String.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

public class DriverRankItemEntity implements BaseEntity {

    /**
     * Returns 0 when never set, because int fields default to zero, and the same holds for every
     * int field in this file.
     */
    public int getCurrentTotalRank() {
        return currentTotalRank;
    }

    public void setCurrentTotalRank(int currentTotalRank) {
        this.currentTotalRank = currentTotalRank;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * These fields are declared below the accessors that use them, and Java field order does not
     * change access.
     */
    private int currentTotalRank;
    private int previousTotalRank;
    /**
     * time is stored as given, with no date parsing or validation here.
     */
    private String time;

    private int rankType;
    private int totalUser;

    /**
     * viewLate, viewBill and viewComplaint are null until set, so readers must check them before
     * reaching the nested figures.
     */
    private ViewLateBean viewLate;

    private int badScore;


    public int getPreviousTotalRank() {
        return previousTotalRank;
    }

    public void setPreviousTotalRank(int previousTotalRank) {
        this.previousTotalRank = previousTotalRank;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }


    public int getBadScore() {
        return badScore;
    }

    public void setBadScore(int badScore) {
        this.badScore = badScore;
    }

    public int getTotalUser() {
        return totalUser;
    }

    public void setTotalUser(int totalUser) {
        this.totalUser = totalUser;
    }


    /**
     * This is null until setViewBill is called, so callers must check it before reading bill
     * rankings.
     */
    private ViewBillBean viewBill;

    public ViewBillBean getViewBill() {
        return viewBill;
    }

    public void setViewBill(ViewBillBean viewBill) {
        this.viewBill = viewBill;
    }

    public ViewLateBean getViewLate() {
        return viewLate;
    }

    public void setViewLate(ViewLateBean viewLate) {
        this.viewLate = viewLate;
    }

    public ViewComplaintBean getViewComplaint() {
        return viewComplaint;
    }

    public void setViewComplaint(ViewComplaintBean viewComplaint) {
        this.viewComplaint = viewComplaint;
    }

    /**
     * This is declared after its accessors and is null until setViewComplaint is called.
     */
    private ViewComplaintBean viewComplaint;

    /**
     * These are the bill ranking figures, with totalUser held as an int and ratio as a String.
     */
    public static class ViewBillBean implements BaseEntity {
        private int rankType;
        private String ratio;
        private int totalUser;
        private int currentRank;
        private int previousRank;
        private int billCount;
        /**
         * userNo is kept as text and is not checked against anything.
         */
        private String userNo;

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public int getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(int totalUser) {
            this.totalUser = totalUser;
        }

        public int getCurrentRank() {
            return currentRank;
        }

        public void setCurrentRank(int currentRank) {
            this.currentRank = currentRank;
        }

        public int getPreviousRank() {
            return previousRank;
        }

        public void setPreviousRank(int previousRank) {
            this.previousRank = previousRank;
        }

        public int getBillCount() {
            return billCount;
        }

        public void setBillCount(int billCount) {
            this.billCount = billCount;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }


    /**
     * These are the lateness ranking figures. totalUser is a String and ratio an int, the reverse
     * of the other two beans, so code that compares the same figure across categories must convert
     * types.
     */
    public static class ViewLateBean implements BaseEntity {
        private int currentRank;
        private int billCount;
        private int rankType;
        /**
         * This is stored as text, and turning it into a number can fail on non-numeric input.
         */
        private String totalUser;
        private int previousRank;
        /**
         * The ratio is a whole number here, so any fractional part is not kept.
         */
        private int ratio;
        private String userNo;

        public int getCurrentRank() {
            return currentRank;
        }

        public void setCurrentRank(int currentRank) {
            this.currentRank = currentRank;
        }

        public int getBillCount() {
            return billCount;
        }

        public void setBillCount(int billCount) {
            this.billCount = billCount;
        }

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        /**
         * Returns the user total as text, and the caller must convert it before doing arithmetic
         * with it.
         */
        public String getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(String totalUser) {
            this.totalUser = totalUser;
        }

        public int getPreviousRank() {
            return previousRank;
        }

        public void setPreviousRank(int previousRank) {
            this.previousRank = previousRank;
        }

        /**
         * Returns 0 when the ratio was never set, which cannot be told apart from a real zero
         * ratio.
         */
        public int getRatio() {
            return ratio;
        }

        public void setRatio(int ratio) {
            this.ratio = ratio;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }

    /**
     * These are the complaint ranking figures, with the same fields and types as ViewBillBean.
     */
    public static class ViewComplaintBean implements BaseEntity {
        private int rankType;
        private int totalUser;
        private int billCount;
        private int currentRank;
        private int previousRank;
        private String ratio;
        private String userNo;

        public int getRankType() {
            return rankType;
        }

        public void setRankType(int rankType) {
            this.rankType = rankType;
        }

        public int getTotalUser() {
            return totalUser;
        }

        public void setTotalUser(int totalUser) {
            this.totalUser = totalUser;
        }

        public int getBillCount() {
            return billCount;
        }

        public void setBillCount(int billCount) {
            this.billCount = billCount;
        }

        public int getCurrentRank() {
            return currentRank;
        }

        public void setCurrentRank(int currentRank) {
            this.currentRank = currentRank;
        }

        public int getPreviousRank() {
            return previousRank;
        }

        public void setPreviousRank(int previousRank) {
            this.previousRank = previousRank;
        }

        /**
         * The ratio stays text, and no parsing or range check is done here.
         */
        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }
    }
}
