/*
 * A mutable bean of int fields that hold a driver's monthly and daily points and ranks, star
 * level, and the point values of the current and next level. The accessors store and return values
 * as given, with no checks.
 */
package com.velsatro.driver.plugin.mine.entity;

import com.velsatro.driver.ui.entity.BaseEntity;

/**
 * 司机积分信息
 */
public class DriverScoreEntity implements BaseEntity {
    /**
     * 月积分排名
     */
    private int monthRank;

    /**
     * 月积分
     */
    private int monthPoint;

    /**
     * 日积分排名
     */
    private int dailyRank;

    /**
     * 日积分
     */
    private int dailyPoint;

    /**
     * 我的等级
     */
    private int star;

    /**
     * 当前等级积分
     */
    private int currentLevelPoint;

    /**
     * 下一等级积分
     */
    private int nextLevelPoint;

    /**
     * This is 0 until it is set, because int fields default to zero, and the same holds for every
     * field here.
     */
    public int getMonthRank() {
        return monthRank;
    }

    public void setMonthRank(int monthRank) {
        this.monthRank = monthRank;
    }

    public int getMonthPoint() {
        return monthPoint;
    }

    public void setMonthPoint(int monthPoint) {
        this.monthPoint = monthPoint;
    }

    public int getDailyRank() {
        return dailyRank;
    }

    public void setDailyRank(int dailyRank) {
        this.dailyRank = dailyRank;
    }

    public int getDailyPoint() {
        return dailyPoint;
    }

    public void setDailyPoint(int dailyPoint) {
        this.dailyPoint = dailyPoint;
    }

    /**
     * The star level is stored as any int, with no range enforced.
     */
    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    /**
     * No order between currentLevelPoint and nextLevelPoint is enforced. If a caller computes
     * progress as a fraction between them, equal values such as 300 and 300 would divide by zero.
     */
    public int getCurrentLevelPoint() {
        return currentLevelPoint;
    }

    public void setCurrentLevelPoint(int currentLevelPoint) {
        this.currentLevelPoint = currentLevelPoint;
    }

    public int getNextLevelPoint() {
        return nextLevelPoint;
    }

    public void setNextLevelPoint(int nextLevelPoint) {
        this.nextLevelPoint = nextLevelPoint;
    }
}
