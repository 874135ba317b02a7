/*
 * Opens the screens of the driver's personal section. Most methods put a page address, sometimes
 * with a title string resource, into a Bundle and hand it to an ARouter route under /webview/. A
 * few start local activities directly or go through MCRouterUtils instead. Addresses that need the
 * driver's identity get a query string from one of the private addParams helpers, which read
 * client, user, city and phone values from GlobalHelper and UserHelper at call time. Three of
 * those helpers also sign the query with a randomly chosen salt from TelbevikNative and a
 * DigestUtil hash, and the class holds no fields of its own.
 */
package com.velsatro.driver.plugin.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.plugin.mine.activity.DriverRankActivity;
import com.velsatro.driver.plugin.mine.activity.RechargeReportActivity;
import com.velsatro.driver.plugin.mine.activity.UserInfoActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.Random;

/**
 * 页面跳转
 *
 */
public class Navigator {

    /**
     * Uses the webDefault route with a title and a query signed by addParamsDriverRank. The query
     * is rebuilt on each call, so every opening carries a new random salt index and timestamp.
     */
    public static void mine2WebRankList(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_rank_list));
        bundle.putString("extra_url", "https://tms-track.fresh-supply.example/app/rankinglist.html"+addParamsDriverRank());
        ARouter.getInstance().build("/webview/webDefault").with(bundle).navigation(context);
    }

    /**
     * Ignores context and navigates through MCRouterUtils, with a route built from the module name
     * "DRIVER", the page name "ViewMyWallet" and no extra parameters.
     */
    public static void mine2WebDriverIncome(Context context) {
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewMyWallet", null));
    }

    /**
     * Sets no title, so the target route receives only extra_url; the same holds for every other
     * method here that sets no extra_title.
     */
    public static void mine2WebDriverStarInfo(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/driver_level/stardetail");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    /**
     * One of the two methods that use the webDefault route rather than webMcbridge; the page
     * address is fixed, with no user parameters added.
     */
    public static void mine2OnlineServer(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_online_service));
        bundle.putString("extra_url", "https://www.sobot.com/chat/h5/index.html?sysNum=YOUR_SOBOT_SYS_NUM&source=2");
        ARouter.getInstance().build("/webview/webDefault").with(bundle).navigation(context);
    }

    public static void mine2WebLearnCenter(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_learn_center));
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/diverTrain/learnRoot");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);

    }

    /**
     * This method and the next two all share addParamsFeedback, so each opening computes its own
     * signature over clientId, userNo and cityId.
     */
    public static void mineFeedbackComplaint(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/driver_feedback/list"+addParamsFeedback());
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebFeedback(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/customerLabel/customer/opinionfeedback"+addParamsFeedback());
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebFeedbackPersonal(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/driver_feedback/driver_evaluate_menu"+addParamsFeedback());
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebPersonCarinfo(Context context) {
        Bundle bundle = new Bundle();
        // addParamsPersonCarInfo adds clientId, userNo, mobile, cityId and origin=login without a
        // sign parameter.
        bundle.putString("extra_url", "https://tms-basic.fresh-supply.example/auditUserInfo/index"+ addParamsPersonCarInfo());
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebFuliJiayou(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_fuli_jiayou));
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/xiaoju_oil/stationList");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebWeicheJiayou(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_weiche_jiayou));
        // String.format puts UserHelper.getPhone() into the phone parameter unchanged; a null
        // phone becomes the text "null", because that is how %s formats null.
        bundle.putString("extra_url", String.format("https://wx.wcar.net.cn/oil-qrcode-new.php?city_id=0&partner_id=2&channel_id=3&phone=%s", UserHelper.getPhone()));
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebWeicheBuyCar(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_financial_buy_car));
        bundle.putString("extra_url", "https://www.wjx.cn/jq/83904821.aspx");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }


    public static void mine2WebDriverContract(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_title", context.getResources().getString(R.string.mine_user_contract));
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/contract/SignedList");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2Setting(Context context) {

    }

    /**
     * The activity is started from the given context with no extra intent flags, so the context
     * should be one that can start activities normally, such as an Activity.
     */
    public static void mine2Recharge(Context context) {
        context.startActivity(new Intent(context, RechargeReportActivity.class));
    }

    public static void mine2MyRank(Context context) {
        context.startActivity(new Intent(context, DriverRankActivity.class));
    }

    public static void mine2WebDriverScore(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/driver_level/pointdetail");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebDriverScoreRule(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/integral/integral_explain");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebComplain(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/complaint/list");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebSupplies(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/material/materialList");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }
    public static void mine2WebCaptain(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/transitCompany/management");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void goToDriverWallet(Context context) {
        // Builds the address inline from the passport id, client id, user id, a fixed user type
        // and device type, and the version name reported by AppUtils for this context; each value
        // is concatenated exactly as its getter returns it.
        String url = "https://cashier.fresh-supply.example/asset/index?passport_id=" + UserHelper.getPassportId() + "&client_id=" + GlobalHelper.getClientId() + "&user_type=DRI&user_id=" + UserHelper.getUserId() + "&device_type=driver_android&app_version=" + AppUtils.getAppInfo(context).getVersionName();
        LogUtils.e("Navigator",url);
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", url);
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void mine2WebStatusChange(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/driverstage/root");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    public static void setting2Logout(Context context) {

    }

    public static void mine2UserInfo(Context context) {
        context.startActivity(new Intent(context, UserInfoActivity.class));
    }


    /**
     * The caller's ticket is appended directly after pticket=. This is the only method that also
     * sets extra_ua, here to "tms".
     */
    public static void setting2ChangeUserInfo(Context context, String ticket) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://passport.fresh-supply.example/?pticket=" + ticket);
        bundle.putString("extra_ua", "tms");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    /**
     * Like mine2WebDriverIncome, this ignores context and navigates through MCRouterUtils, here to
     * the page "ViewChangeCityPage" in the "DRIVER" module.
     */
    public static void setting2ChangeCity(Context context) {
        MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER", "ViewChangeCityPage", null));
    }

    public static void setting2BridgeTest(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/contract/testBridge");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    /**
     * Navigates to the /guide/setting route with no bundle attached.
     */
    public static void goToDotGuide(Context context) {
        ARouter.getInstance().build("/guide/setting").navigation(context);
    }

    public static void mine2WebInvateQrcode(Context context) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_url", "https://driver-h5.fresh-supply.example/h5#/my/code/component");
        ARouter.getInstance().build("/webview/webMcbridge").with(bundle).navigation(context);
    }

    /**
     * 添加司机收入入参
     */
    private static String addParamsDriverIncome() {
        // Step shared by the three signing helpers: the text from "?" through the last plain
        // parameter is exactly what gets hashed. Adding, removing or reordering a parameter before
        // the hash therefore changes the resulting signature.
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("clientId");
        sb.append("=");
        sb.append(GlobalHelper.getClientId());
        sb.append("&");
        sb.append("userNo");
        sb.append("=");
        sb.append(UserHelper.getUserNo());
        sb.append("&");
        sb.append("cityId");
        sb.append("=");
        sb.append(UserHelper.getCityId());
        // The remainder of nextInt() by 100 lies in -99..99, and Math.abs maps it to 0..99. For
        // example, nextInt() = -1234 gives -34, then 34. Because the remainder is already small,
        // Math.abs never sees Integer.MIN_VALUE here.
        int saltIndex = Math.abs(new Random().nextInt() % 100);
        // The index selects which salt TelbevikNative returns, and the same index is also written
        // into the URL after the signature.
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        // The hash input is the query string, including its leading "?", followed directly by the
        // salt; the salt itself is never placed in the URL.
        String sign = DigestUtil.stringMD5(sb.toString() + salt);
        // The lowercased digest, the salt index and the current time in milliseconds are joined by
        // commas inside the single sign parameter, giving a value like sign=<digest>,34,<millis>.
        // The timestamp is added after hashing, so it is not covered by the signature.
        sb.append("&");
        sb.append("sign");
        sb.append("=");
        sb.append(sign.toLowerCase());
        sb.append(",");
        sb.append(saltIndex);
        sb.append(",");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * 添加司机排名入参
     */
    private static String addParamsDriverRank() {
        // Same signing steps as addParamsDriverIncome but without cityId, so the signed text is
        // only "?clientId=..&userNo=..".
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("clientId");
        sb.append("=");
        sb.append(GlobalHelper.getClientId());
        sb.append("&");
        sb.append("userNo");
        sb.append("=");
        sb.append(UserHelper.getUserNo());
        int saltIndex = Math.abs(new Random().nextInt() % 100);
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        String sign = DigestUtil.stringMD5(sb.toString() + salt);
        sb.append("&");
        sb.append("sign");
        sb.append("=");
        sb.append(sign.toLowerCase());
        sb.append(",");
        sb.append(saltIndex);
        sb.append(",");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    private static String addParamsFeedback() {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("clientId");
        sb.append("=");
        sb.append(GlobalHelper.getClientId());
        sb.append("&");
        sb.append("userNo");
        sb.append("=");
        sb.append(UserHelper.getUserNo());
        sb.append("&");
        sb.append("cityId");
        sb.append("=");
        sb.append(UserHelper.getCityId());
        // Same salt index range and signing order as addParamsDriverIncome; the output differs
        // between calls only in the random index, the digest that follows from it, and the
        // timestamp.
        int saltIndex = Math.abs(new Random().nextInt() % 100);
        String salt = TelbevikNative.getInstance().getSalt(saltIndex);
        String sign = DigestUtil.stringMD5(sb.toString() + salt);
        sb.append("&");
        sb.append("sign");
        sb.append("=");
        sb.append(sign.toLowerCase());
        sb.append(",");
        sb.append(saltIndex);
        sb.append(",");
        sb.append(System.currentTimeMillis());
        return sb.toString();
    }

    /**
     * Builds an unsigned query in which origin is always the literal login and the phone number is
     * sent as mobile.
     */
    private static String addParamsPersonCarInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("clientId");
        sb.append("=");
        sb.append(GlobalHelper.getClientId());
        sb.append("&");
        sb.append("userNo");
        sb.append("=");
        sb.append(UserHelper.getUserNo());
        sb.append("&");
        sb.append("mobile");
        sb.append("=");
        sb.append(UserHelper.getPhone());
        sb.append("&");
        sb.append("cityId");
        sb.append("=");
        sb.append(UserHelper.getCityId());
        sb.append("&");
        sb.append("origin");
        sb.append("=");
        sb.append("login");
        return sb.toString();
    }

    /**
     * Builds an unsigned query with cityId first, followed by clientId, userNo, userName and
     * userPhone, each value appended exactly as UserHelper or GlobalHelper returns it.
     */
    private static String addParamsChangeCity() {
        StringBuilder sb = new StringBuilder();
        sb.append("?");
        sb.append("cityId");
        sb.append("=");
        sb.append(UserHelper.getCityId());
        sb.append("&");
        sb.append("clientId");
        sb.append("=");
        sb.append(GlobalHelper.getClientId());
        sb.append("&");
        sb.append("userNo");
        sb.append("=");
        sb.append(UserHelper.getUserNo());
        sb.append("&");
        sb.append("userName");
        sb.append("=");
        sb.append(UserHelper.getUserName());
        sb.append("&");
        sb.append("userPhone");
        sb.append("=");
        sb.append(UserHelper.getPhone());
        return sb.toString();
    }
}
