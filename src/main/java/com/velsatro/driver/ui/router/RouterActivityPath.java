/*
 * String constants that name navigation destinations, grouped into nested static classes by
 * feature area. Most route values join a group prefix and a page segment, e.g. "/main" +
 * "/mainActivity" gives "/main/mainActivity". The feature-code groups repeat their prefix instead,
 * so TH.MAIN is "/TH/TH". DriverRnPageName and two HHZX fields hold bare view names with no
 * leading slash. Every field is a compile-time constant, so its value is inlined into callers, and
 * they must be rebuilt when a value here changes.
 */
package com.velsatro.driver.ui.router;

/**
 * Has no members of its own; values are read as RouterActivityPath.Group.FIELD.
 */
public class RouterActivityPath {
      /**
       * ====================================================================================================================
       * 主模块
       * ====================================================================================================================
       */
      public static class Main {
            /**
             * Private, so callers only see the full paths; a new page in this group should
             * concatenate onto this prefix to stay under "/main".
             */
            private static final String MAIN = "/main";
            public static final String PAGER_MAIN_MAIN = MAIN + "/mainActivity";
            public static final String PAGER_MAIN_ROUTE_NAVIGATION = MAIN + "/mapNavigationActivity";
            public static final String PAGER_MAIN_DEPARTURE_MAP = MAIN + "/departureMapActivity";
            /**
             * Resolves to "/main/reactNativeActivity", a route path, unlike the slash-less screen
             * names in DriverRnPageName.
             */
            public static final String PAGER_MAIN_REACT_ACTIVITY = MAIN + "/reactNativeActivity";
      }

      /**
       * 登录模块
       */
      public static class Login {
            private static final String LOGIN = "/login";
            public static final String PAGER_LOGIN_LOGIN = LOGIN + "/loginActivity";
      }

      /**
       * WebView模块
       */
      public static class WebView {
            private static final String WEBVIEW = "/webview";
            public static final String PAGER_WEB_DEFAULT = WEBVIEW + "/webDefault";
            public static final String PAGER_WEB_MCBRIDGE = WEBVIEW + "/webMcbridge";
            /**
             * Does not use the WEBVIEW prefix: it evaluates to "/CWJK/CWJK", the same string as
             * CWJK.MAIN.
             */
            public static final String PAGER_WEB_MCBRIDGE_CWJK = "/CWJK" + "/CWJK";
      }


      /**
       * RN跳转地址
       */
      public static class DriverRnPageName {
          //主页
          public static final String Function = "ViewMainFunction";
          //待取货列表页面
          public static final String PickUp = "ViewPickUpList";
          //工作内容页面
          public static final String DriverWorkContent = "ViewWorkContent";
          //供应商取货列表页面
          public static final String SupplierList = "ViewSupplierList";
          //供应商查看取货商品页面
          public static final String SupplierCheckGoods = "ViewSupplierCheckGoods";
          // 知识库
          public static final String KnowledgeHome = "ViewKnowledgeHome";
          /**
           * A bare view name with no leading slash, like the rest of this group, not the
           * "/group/page" form of the route classes.
           */
          public static final String ChangeCityPage = "ViewChangeCityPage";
          // 工人财务打款明细
          public static final String FinancePayment = "ViewFinancePayment";
          //新建首页
          public static final String MainManager = "ViewLeaderManager";

          //个人中心
          public static final String MainMine = "ViewMainMine";
          // 我的钱包
          public static final String MyWallet = "ViewMyWallet";

          // RN 测试页面
          public static final String RNTestPage = "TestRoute";
      }

      /**
       * RN模块
       */
      public static class RN {
            /**
             * Public, unlike most group prefixes, so it can be used alone; MAIN doubles it into
             * "/baseReact/baseReact".
             */
            public static final String RN_BASE = "/baseReact";
            public static final String MAIN = RN_BASE + "/baseReact";
      }

      /**
       * 导航模块
       */
      public static class DotGuide {
            private static final String GUIDE = "/guide";
            public static final String PAGER_GUIDE_SETTING = GUIDE + "/setting";
      }

      /**
       * 个人中心模块
       */
      public static class Mine {
            /**
             * Only PAGER_MINE_COMPLAINT is built on this prefix; the other three Mine paths have
             * their own first segments, e.g. PAGER_MINE_SETTING is "/GRZX/SetUp".
             */
            private static final String MINE = "/mine";
            /**
             * 客户投诉
             */
            public static final String PAGER_MINE_COMPLAINT = MINE + "/startComplaint";
            /**
             * 个人中心 - 系统设置
             */
            public static final String PAGER_MINE_SETTING = "/GRZX" + "/SetUp";
            /**
             *  司机排名
             */
            public static final String PAGER_MINE_SJPM = "/SJPM" + "/SJPM";
            /**
             * 差评投标
             */
            public static final String PAGER_MINE_CZTB = "/CZTB" + "/CZTB";
      }

      /**
       * 地图路线模块
       */
      public static class LINE {
            /**
             * The page paths below are literals, not concatenations of LINE, so changing this
             * prefix does not move them.
             */
            public static final String LINE = "/line";
            public static final String PAGE_LINE_MAP = "/line/lineMap"; //配送地图

            public static final String PAGE_LINE_CHANGE_SITE = "/line/changeSite";
            public static final String PAGE_LINE_CHANGE_LINE = "/line/changeLine";
            public static final String PAGE_LINE_CHANGE_DRIVER = "/line/changeDriver";
            public static final String PAGE_LINE_ALL_CUSTOMER = "/line/allWaybill";
            public static final String PAGE_LINE_ALL_LINE = "/line/allLine";
            public static final String PAGE_LINE_SEARCH_CUSTOMER = "/line/searchCustomer";
      }

      /**
       * 404
       */
      public static class NotFound {
            public static final String PAGE_404 = "/notFound/notFound";
      }


      /**
       * 巴枪领取模块
       */
      public static class LYDY {
            public static final String LYDY = "/LYDY";
            /**
             * LYDY + LYDY yields "/LYDY/LYDY"; each group below builds its entry page with the
             * same doubled prefix.
             */
            public static final String PAGER_BLUETOOTHPRINT = LYDY + LYDY;
      }

      /**
       * 配送任务页面
       */
      public static class PSRW {
            /**
             * Sub-pages add a separate "/" to stay inside the group, e.g. PAGER_TRANSFERTASK is
             * "/PSRW/TransferTask".
             */
            public static final String PSRW ="/PSRW";
            public static final String MAIN = PSRW+PSRW;
            public static final String PAGER_REPLENISHMENR = PSRW + "/" + "ReplenishmentList";//商品上报列表
            public static final String PAGER_MERCHANT_MAP = PSRW + "/" + "MerchantMapList";
            public static final String PAGER_TRANSFERTASK = PSRW + "/" + "TransferTask";//调拨任务
            /**
             * A separate route from the one above: "/PSRW/DeliverTransferTask".
             */
            public static final String PAGER_TRANSFERTASK_DELIVER = PSRW + "/" + "DeliverTransferTask";//调拨任务
            public static final String PAGER_SUPPLIERLIST = PSRW + "/" + "BranchCheckList";//商品核对任务
            public static final String PAGER_PICTURE_TASK = PSRW + "/" + "TakePictureTask";//拍照任务
            public static final String PAGER_EXTERNAL_SEND = PSRW + "/" + "ExternalSendList";
            public static final String PAGER_EXTERNAL_RECEIVE = PSRW + "/" + "ExternalReceiveList";
      }

      /**
       * 缺货退货页面
       */
      public static class TH {
            public static final String TH ="/TH";
            public static final String MAIN = TH+TH;
      }

      /**
       * 缺货售后-补充配送路线页面
       */
      public static class SMQJ {
            public static final String SMQJ ="/SMQJ";
            public static final String MAIN = SMQJ+SMQJ;
            public static final String PICKUP_STOP = SMQJ + "/" + "PickupStop";//取货暂停页面路由
            public static final String PICKUP_OTHER = SMQJ + "/" + "PickupAnotherDay";//取货改期页面路由
      }

      /**
       * 金融钱袋模块
       */
      public static class JRQD {
            public static final String JRQD ="/JRQD";
            public static final String MAIN = JRQD+JRQD;
      }

      /**
       * 钱袋管理模块
       */
      public static class WDBM {
            public static final String WDBM ="/WDBM";
            public static final String MAIN = WDBM+WDBM;
      }

      /**
       * 合单质检
       */
      public static class HHZX {
            public static final String HHZX ="/HHZX";
            public static final String MAIN = HHZX+HHZX;
            /**
             * These two carry no "/HHZX" prefix; they use the bare view-name form of
             * DriverRnPageName.
             */
            public static final String ViewMainCheckQuality="ViewMainCheckQuality";
            public static final String ViewGreenChannelSubmitList="ViewGreenChannelSubmitList";
            public static final String HHZX_CHECK_DIFF_LIST=HHZX+"/"+"CheckDifferenceList";
      }

      /**
       * 订单改签
       */
      public static class GDGN {
            public static final String GDGN ="/GDGN";
            public static final String MAIN = GDGN+GDGN;
      }

      /**
       * 车务监控
       */
      public static class CWJK {
            public static final String CWJK ="/CWJK";
            public static final String MAIN = CWJK+CWJK;
      }

      /**
       * 返仓单
       */
      public static class FCD {
            public static final String FCD ="/FCD";
            public static final String MAIN = FCD+FCD;
      }

      /**
       * 积货任务 / 积货处理
       */
      public static class JHRW {
            public static final String JHRW ="/JHRW";
            /**
             * Named PAGE_HOME_TASK rather than MAIN; its value is "/JHRW/JHRW".
             */
            public static final String PAGE_HOME_TASK = JHRW+JHRW;
      }

      /**
       * 投诉/评论
       */
      public static class ZC {
            public static final String ZC ="/ZC";
            public static final String MAIN = ZC+ZC;
      }

      /**
       * 周转管理
       */
      public static class ZZGL {
            public static final String ZZGL ="/ZZGL";
            public static final String MAIN = ZZGL+ZZGL;
      }


      /**
       * 缺口管理
       */
      public static class QZGL {
            public static final String QZGL ="/QZGL";
            public static final String MAIN = QZGL+QZGL;
      }


      /**
       * 保供查询
       */
      public static class BGCX {
            public static final String BGCX ="/BGCX";
            public static final String MAIN = BGCX+BGCX;
      }


      /**
       * 试机处理
       */
      public static class SJCL {
            public static final String SJCL ="/SJCL";
            public static final String MAIN = SJCL+SJCL;
      }

}
