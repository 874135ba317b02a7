/*
 * Turns an ActionEntity's type and content into one UI effect: route navigation, a short toast or
 * an alert dialog.
 */
package com.velsatro.driver.ui.router.action;

import android.content.Context;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.router.MCRouterUtils;

public class ActionUtils {

      public static void jumpTo(Context context, ActionEntity actionEntity) {
            // A null or empty entity returns here before its type or content is read.
            if (actionEntity == null || actionEntity.isEmpty()) {
                  return;
            }

            String actionType = actionEntity.getActionType();
            String actionContent = actionEntity.getActionContent();

            // Lowercasing makes the match case-insensitive, so "PAGE" and "page" both navigate.
            // "page" and "web" share one branch that passes the content to
            // MCRouterUtils.navigation. "nav", "tel" and unknown types have no effect.
            String type = actionType.toLowerCase();
            if ("page".equals(type) || "web".equals(type)) {
                  MCRouterUtils.navigation(actionContent);
            } else if ("toast".equals(type)) {
                  ToastUtils.showShortToast(actionContent);
            } else if ("alert".equals(type)) {
                  DialogUtilsOptimize.showAlertDialog(new DialogBuilder(context).message(actionContent));
            } else if ("nav".equals(type)) {

            } else if ("tel".equals(type)) {

            }

      }
}
