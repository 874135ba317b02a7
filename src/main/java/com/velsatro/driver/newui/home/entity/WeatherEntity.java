/*
 * Plain data holder for the home-screen header: weather readings and their display text plus two
 * counters, each behind a getter and setter with no validation or derived values.
 */
package com.velsatro.driver.newui.home.entity;

import com.velsatro.driver.common.entity.BaseEntity;

public class WeatherEntity implements BaseEntity {
    private String driverSolicitude; // 备注
    /**
     * Kept apart from temperatureStr, and setting one never updates the other, so a caller that
     * shows both must fill both.
     */
    private int temperature;	 //	当前温度
    private String temperatureStr;	 //	当前温度格式化
    private String weather;	 //	当前天气
    /**
     * The icon is carried both as a code and as a URL, and nothing here keeps the two in step.
     */
    private String weatherIconCode;	 //	图标编码
    private String weatherIconUrl;	 //	图标url
    private String weatherSolicitude;	 //	天气环境备注
    /**
     * Both counters are primitive ints, so an instance where they were never set reports 0; the
     * String fields instead stay null until set.
     */
    private int unReadCount;   //未读服务通知
    private int noComplaintDays; //无投诉天数

    public String getDriverSolicitude() {
        return driverSolicitude;
    }

    public void setDriverSolicitude(String driverSolicitude) {
        this.driverSolicitude = driverSolicitude;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public String getTemperatureStr() {
        return temperatureStr;
    }

    public void setTemperatureStr(String temperatureStr) {
        this.temperatureStr = temperatureStr;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public String getWeatherIconCode() {
        return weatherIconCode;
    }

    public void setWeatherIconCode(String weatherIconCode) {
        this.weatherIconCode = weatherIconCode;
    }

    public String getWeatherIconUrl() {
        return weatherIconUrl;
    }

    public void setWeatherIconUrl(String weatherIconUrl) {
        this.weatherIconUrl = weatherIconUrl;
    }

    public String getWeatherSolicitude() {
        return weatherSolicitude;
    }

    public void setWeatherSolicitude(String weatherSolicitude) {
        this.weatherSolicitude = weatherSolicitude;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getNoComplaintDays() {
        return noComplaintDays;
    }

    public void setNoComplaintDays(int noComplaintDays) {
        this.noComplaintDays = noComplaintDays;
    }
}
