// Stand-in for Umeng push's PushAgent: the served push 6.0.1 does not load on this JVM (its classes fail
// verification), and no push service is reachable here: what the channel would deliver goes to the message handler.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;
    private UmengMessageHandler mMessageHandler = new UmengMessageHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    /** The handler the push channel hands arriving messages to. */
    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    /** No push service is reachable here: registration always fails. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "push service unavailable");
    }
}
