/*
 * Opens the departure map screen through ARouter, passing a list of departure details and a
 * selected position.
 */
package com.velsatro.driver.plugin.order;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.utils.JsonUtil;
import com.velsatro.driver.plugin.order.entity.DepartureDetailsListInfo;

import java.util.List;

public class OrderIntentHelper {
    public static void departure2Map(Context context, int position, List<DepartureDetailsListInfo> list) {
        // The list travels as one JSON string under the key json and the index under the key
        // position; the target screen must read the same keys.
        Bundle bundle = new Bundle();
        String json = JsonUtil.toJson(list);
        bundle.putString("json", json);
        bundle.putInt("position", position);
        ARouter.getInstance().build("/main/departureMapActivity").with(bundle).navigation(context);
    }

}
