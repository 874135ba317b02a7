/*
 * Route strings for fragments, each a private group prefix plus a page segment, e.g. "/home/Home"
 * and "/user/Me".
 */
package com.velsatro.driver.ui.router;

public class RouterFragmentPath {
      /**
       * 工具模块
       */
      public static class Home {
            private static final String HOME = "/home";

            public static final String PAGER_HOME = HOME + "/Home";
      }

      /**
       * 身份认证模块
       */
      public static class Mine {
            private static final String USER = "/user";

            public static final String PAGER_ME = USER + "/Me";
      }
}
