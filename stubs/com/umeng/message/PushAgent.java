// Stand-in for Umeng push's PushAgent: the served push 6.0.1 does not load on this JVM (its classes fail
// verification), and no push service is reachable here.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent sInstance;

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) sInstance = new PushAgent();
        return sInstance;
    }

    public void onAppStart() {
    }

    /** No push service is reachable here: registration always fails. */
    public void register(IUmengRegisterCallback callback) {
        callback.onFailure("-1", "push service unavailable");
    }
}
