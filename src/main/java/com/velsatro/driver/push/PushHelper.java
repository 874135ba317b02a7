package com.velsatro.driver.push;

import android.content.Context;

import com.velsatro.driver.common.sp.base.KeyConst;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.LogUtils;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * 友盟推送初始化
 */
public class PushHelper {
    private static final String TAG = "PushHelper";
    private static final String APP_KEY = "YOUR_UMENG_APP_KEY";
    private static final String MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String CHANNEL = "online";

    public static void preInit(Context context) {
        UMConfigure.preInit(context, APP_KEY, CHANNEL);
    }

    public static void init(Context context) {
        UMConfigure.init(context, APP_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, MESSAGE_SECRET);
        PushAgent.getInstance(context).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // 首页登录后绑定到账号
                SharedPreferenceTool.getInstance().setShareString(KeyConst.GlobalKey.KEY_UMENG_TOKEN, deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtils.e(TAG, "register failed: " + errCode + " " + errDesc);
            }
        });
    }
}
