// Stand-in for the Shanyan one-click login SDK's OneKeyLoginManager: one-click login needs the carrier's network
// and the vendor's service, neither of which is here, so every step answers that it is unavailable and the code
// takes its other login path. Answers come on the main thread, as the SDK's do.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.AuthenticationExecuteListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

public class OneKeyLoginManager {
    private static final int UNAVAILABLE = 1023;
    private static final String UNAVAILABLE_MSG = "one-click login is unavailable";
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
    }

    public void init(Context context, String appId, InitListener listener) {
        mHandler.post(() -> listener.getInitStatus(UNAVAILABLE, UNAVAILABLE_MSG));
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean isFinish, OpenLoginAuthListener openLoginAuthListener, OneKeyLoginListener oneKeyLoginListener) {
        mHandler.post(() -> openLoginAuthListener.getOpenLoginAuthStatus(UNAVAILABLE, UNAVAILABLE_MSG));
    }

    public void startAuthentication(AuthenticationExecuteListener listener) {
        mHandler.post(() -> listener.authenticationRespond(UNAVAILABLE, UNAVAILABLE_MSG));
    }

    /** Its page is never opened, so there is nothing to close. */
    public void finishAuthActivity() {
    }
}
