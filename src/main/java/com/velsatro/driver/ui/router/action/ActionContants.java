/*
 * Lower-case action type names; ActionUtils.jumpTo compares against literals of the same spelling,
 * not against these fields.
 */
package com.velsatro.driver.ui.router.action;

public class ActionContants {
//      动作类型：NAV 原生导航 WEB 跳转网页
      public static final String PAGE = "page";
      public static final String WEB = "web";
      public static final String TEL = "tel";
      public static final String NAV = "nav";
      public static final String TOAST = "toast";
      public static final String ALERT = "alert";
}
