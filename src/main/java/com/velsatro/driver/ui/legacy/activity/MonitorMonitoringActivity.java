/*
 * Loads a web management page inside the WebActivity container by POST, so the page shows under
 * its own title bar. buildParams builds a form-encoded body from the user's city id, client id and
 * user number. It hashes that text joined with a salt chosen by a random index, then appends a
 * sign field holding the lowercase MD5, the index and the current time in milliseconds, separated
 * by commas.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Random;

/**
 * 站长管理页面
 */
@Route(path = RouterActivityPath.ZZGL.MAIN)
public class MonitorMonitoringActivity extends WebActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("站长管理");
        String url = "https://driver-h5.example" + "//squadMonitor/index";
        getH5ByPost(url, buildParams());
    }

    /**
     * The hash covers only the three fields, before "&sign=" is appended, so the server must
     * rebuild the same string in the same order to check it.
     */
    private String buildParams() {
        StringBuilder builder = new StringBuilder();
        builder.append("cityId").append("=").append(UserHelper.getCityId()).append("&");
        builder.append("clientId").append("=").append(GlobalHelper.getClientId()).append("&");
        builder.append("userNo").append("=").append(UserHelper.getUserNo());
        Random random = new Random();
        int num = random.nextInt();
        // num % 100 lies in -99..99 and abs folds it to 0..99, e.g. -1234 gives -34 and then 34;
        // the same index is sent in the sign so the matching salt can be found.
        num = Math.abs(num % 100);
        String mn = TelbevikNative.getInstance("mxsrelease").getSalt(num);
        String stringMD5 = DigestUtil.stringMD5(builder.toString() + mn);
        String sign = builder.append("&").append("sign").append("=").append(stringMD5.toLowerCase()).append(",").append(num).append(",").append(System.currentTimeMillis()).toString();
        return sign;
    }
}
