/*
 * Starts Android services from a given Context, printing and swallowing any exception, so callers
 * never see a failure.
 */
package com.velsatro.driver.ui.checkgoods.utils;

import android.content.Context;
import android.content.Intent;

import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.service.WorkService;

public class WorkServiceUtils {
  /**
   * 已登录时启动 WorkService
   */
  public static void startWorkService(Context aContext) {
    String TAG = "WorkService";

    try {
      LogUtils.d(TAG, "WorkServiceUtils.reStartWorkService");

      int loginState = GlobalHelper.getLogin();
      // The service starts only when GlobalHelper.getLogin returns 1; any other value does
      // nothing.
      if (loginState == 1) {
        Intent iWorkService = new Intent(aContext, WorkService.class);
        aContext.startService(iWorkService);
      }

    } catch (Exception exx) {
      exx.printStackTrace();
    }
  }

  /**
   * Starts the given class with no login check; exceptions are printed and dropped as in
   * startWorkService.
   */
  @SuppressWarnings("rawtypes")
  public static void startUseService(Context context, Class serviceClass) {
    try {
      Intent intent = new Intent(context, serviceClass);
      context.startService(intent);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

}
