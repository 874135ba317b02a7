// Stand-in for Umeng push's UmengMessageHandler: the push channel hands each arriving message to handleMessage,
// which passes a silent ("custom") message to dealWithCustomMessage; no notification is drawn here.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void handleMessage(Context context, UMessage msg) {
        if (UMessage.DISPLAY_TYPE_CUSTOM.equals(msg.display_type)) dealWithCustomMessage(context, msg);
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
