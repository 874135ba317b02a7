// Stand-in for the Shanyan one-click login SDK's ShanYanCustomInterface (a click on a custom view of its page).
package com.chuanglan.shanyan_sdk.listener;

import android.content.Context;
import android.view.View;

public interface ShanYanCustomInterface {
    void onClick(Context context, View view);
}
