/*
 * Immutable pair of an action type and its content, both set once in the constructor; isEmpty
 * looks only at the type.
 */
package com.velsatro.driver.ui.router.action;

/**
 * 点击事件：类型（page/web/toast/alert/nav/tel）与内容
 */
public class ActionEntity {

      private String actionType;
      private String actionContent;

      public ActionEntity(String actionType, String actionContent) {
            this.actionType = actionType;
            this.actionContent = actionContent;
      }

      public String getActionType() {
            return actionType;
      }

      public String getActionContent() {
            return actionContent;
      }

      /**
       * A null or zero-length type counts as empty even when content is present, e.g. ("", "x") is
       * empty.
       */
      public boolean isEmpty() {
            return actionType == null || actionType.length() == 0;
      }
}
