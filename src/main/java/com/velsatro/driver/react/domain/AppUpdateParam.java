/*
 * Builds the request parameters for a driver bundle update check from a token, environment, build
 * ids and device id. The constructor fixes the upgrade type to the driver bundle and records the
 * device SDK level.
 */
package com.velsatro.driver.react.domain;

import android.os.Build;
import android.text.TextUtils;

import com.velsatro.driver.react.constants.ReactConstant;

public class AppUpdateParam{

    private String token;
    private int sdk_int;
    private String app_id;

    /**
     * This constructor leaves every field at its default, so the strings stay null and the ints
     * stay 0.
     */
    public AppUpdateParam(){
    }

    public AppUpdateParam(String token, String buildEnv, int buildId, int hotfixBuildId, String deviceId){
        // Only the exact value product is rewritten, to production; staging, an empty string or
        // null pass through unchanged.
        if(!TextUtils.isEmpty(buildEnv) && "product".equals(buildEnv)){
            this.build_env="production";
        }else{
            this.build_env=buildEnv;
        }
        this.build_id=buildId;
        this.token=token;
        this.device_id=deviceId;
        this.upgrade_type=ReactConstant.APP_UPDATE_TYPE_BUSINESS_DRIVER;
        this.hotfix_build_id=hotfixBuildId;
        // Read from the running device when the object is built.
        this.sdk_int = Build.VERSION.SDK_INT;
    }
    private String build_env;    // development, production,testing, staging, stable
    private int build_id;
    private String device_id;
    private int upgrade_type;    //1: 中台打底包，2: crm差分包， 3: 配送差分包
    private int hotfix_build_id;    //当update_type=2或者3的时候，这个字段必须要传
    /**
     * The constructor does not set city_id, so it stays 0 until setCity_id is called.
     */
    private int city_id;

    private int user_id;
    private int role_code;
    private String version_name;

    public int getCity_id() {
        return city_id;
    }

    public void setCity_id(int city_id) {
        this.city_id = city_id;
    }

}
