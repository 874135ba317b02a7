/*
 * Sets up push messaging. preInit registers the app key and channel, and init completes SDK setup,
 * installs a handler for silent custom messages and registers the device. A custom message whose
 * JSON carries a message ID starts VoiceMsgService with that ID. The device token returned by
 * registration is stored in shared preferences so it can be bound later.
 */
package com.velsatro.driver.push;

import android.content.Context;
import android.text.TextUtils;

import com.velsatro.driver.common.sp.base.KeyConst;
import com.velsatro.driver.common.sp.base.SharedPreferenceTool;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.ui.voicefloat.bean.VoicePushBean;
import com.velsatro.driver.ui.voicefloat.service.VoiceMsgService;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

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
        PushAgent pushAgent = PushAgent.getInstance(context);
        // 静默消息：语音播报，按消息ID拉取详情后播报
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                try {
                    // An empty payload yields null and is ignored. Malformed JSON is caught below
                    // and only logged, so a bad message does not break handling.
                    VoicePushBean bean = TextUtils.isEmpty(msg.custom) ? null : JsonUtil.parseObject(msg.custom, VoicePushBean.class);
                    if (bean != null && !TextUtils.isEmpty(bean.getSlientMessageId())) {
                        VoiceMsgService.startService(context, bean.getSlientMessageId());
                    }
                } catch (Exception e) {
                    // Logs the raw payload rather than the exception details.
                    LogUtils.e(TAG, "custom message: " + msg.custom);
                }
            }
        });
        // The token is written only on success; on failure this code leaves any earlier stored
        // token untouched.
        pushAgent.register(new IUmengRegisterCallback() {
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
