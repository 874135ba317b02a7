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

      int LoginState = GlobalHelper.getLogin();
      if (LoginState == 1) {
        Intent iWorkService = new Intent(aContext, WorkService.class);
        aContext.startService(iWorkService);
      }

    } catch (Exception exx) {
      exx.printStackTrace();
    }
  }

  @SuppressWarnings("rawtypes")
  public static void startUseService(Context context, Class c_service) {
    try {
      Intent iCompanyService = new Intent(context, c_service);
      context.startService(iCompanyService);
    } catch (Exception localException) {
      localException.printStackTrace();
    }
  }

}
