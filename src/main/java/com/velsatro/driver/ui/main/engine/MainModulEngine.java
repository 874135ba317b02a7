/*
 * Builds the fixed default set of home-screen module entries from five parallel arrays, where
 * position i in names, icons, codes, URLs and activity classes describes one module. The static
 * block runs once, when the class is first initialized and after every array field above it has
 * been assigned. It wraps each position into a MainIconName and appends it to defaultModules.
 * MainIconName.setModuleCode reads moduleCodes and moduleClazz back from this class to map a code
 * to its activity, so those two arrays must stay index-aligned.
 */
package com.velsatro.driver.ui.main.engine;

import com.velsatro.driver.R;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.plugin.order.activity.DepartureListActivity;
import com.velsatro.driver.plugin.order.activity.FillCarActivity;
import com.velsatro.driver.ui.checkgoods.activity.CheckCenterActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsLineActivity;
import com.velsatro.driver.ui.legacy.activity.FinancialPaymentActivity;
import com.velsatro.driver.ui.legacy.activity.MonitorMonitoringActivity;
import com.velsatro.driver.ui.legacy.activity.PackageQueryActivity;
import com.velsatro.driver.ui.legacy.activity.PlatoonMonitoringActivity;
import com.velsatro.driver.ui.main.activity.MoreOptionsActivity;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.rescue.activity.RescueActivity;
import com.velsatro.driver.ui.returngoods.activity.ReturnGoodsListActivity;
import com.velsatro.driver.ui.signing.activity.SignInActivity;
import com.velsatro.driver.ui.signup.activity.SignUpListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能: 主页面模块引擎
 */
public class MainModulEngine {
    /**
     * A prefix of both http and https addresses, so the single web entry in moduleUrl (index 5)
     * starts with it, while every other entry starts with NATIVE followed by ://.
     */
    public static final String H5 = "http";
    public static final String NATIVE = "native";
    /**
     * Display names in the same order as moduleCodes; there are 15 entries, and each of the other
     * four arrays also has 15.
     */
    public static final String[] moduleNames = {"今日签到", "核货中心", "配送任务", "上门取件", "退货",
            "财务交款", "核货3.0", "发车单", "装车", "包裹查询", "站长管理","区长管理","更多功能","我的报名","事件处理"};
    /**
     * Every module uses the same placeholder drawable. This array's length is the loop bound in
     * the static block, so any parallel array shorter than it would throw during class
     * initialization.
     */
    public static final int[] moduleIcons = {R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image, R.drawable.ui_common_icon_default_image,
            R.drawable.ui_common_icon_default_image,R.drawable.ui_common_icon_default_image};
    /**
     * MainIconName.setModuleCode matches these codes case-insensitively; for example, a code of
     * cwjk matches index 5 and picks FinancialPaymentActivity.
     */
    public static final String[] moduleCodes = {"JRQD", "HHZX", "PSRW", "SMQJ", "TH",
            "CWJK", "HH3", "FCD", "ZC", "BGCX", "ZZGL","QZGL","GDGN","WDBM","SJCL"};
    public static final String[] moduleUrl = {NATIVE + "://JRQD",
            NATIVE + "://HHZX", NATIVE + "://PSRW", NATIVE + "://SMQJ", NATIVE + "://TH",
            "https://driver-h5.example//driverReceiveMoney/index", NATIVE + "://HH3", NATIVE
            + "://FCD", NATIVE + "://ZC", NATIVE + "://BGCX", NATIVE + "://ZZGL",NATIVE + "://QZGL", NATIVE + "://GDGN", NATIVE + "://WDBM"
            , NATIVE + "://SJCL"};
    /**
     * final fixes only the reference; the list contents stay mutable and are shared by every
     * caller that reads them.
     */
    public static final List<MainIconName> defaultModules = new ArrayList<>();
    /**
     * The activity for each position; index 5 is FinancialPaymentActivity even though its URL is a
     * web address.
     */
    public static final Class[] moduleClazz = new Class[]{SignInActivity.class, CheckCenterActivity.class,
            DeliverTaskListActivity.class, PickUpActivity.class, ReturnGoodsListActivity.class,
            FinancialPaymentActivity.class, NuclearGoodsLineActivity.class, DepartureListActivity.class,
            FillCarActivity.class, PackageQueryActivity.class, MonitorMonitoringActivity.class
            ,PlatoonMonitoringActivity.class,MoreOptionsActivity.class,SignUpListActivity.class,RescueActivity.class};

    static {
        if (defaultModules.size() == 0) {
            // Each iteration builds one entry. setModuleCode already assigns a class by code
            // lookup, and the setClazz call after it sets the class at the same index, so both
            // agree while the arrays stay aligned.
            for (int i = 0; i < moduleIcons.length; i++) {
                MainIconName model = new MainIconName();
                model.setName(moduleNames[i]);
                // Calling back into MainModulEngine here does not restart initialization, because
                // this thread is already initializing the class and the arrays it reads were
                // assigned before this block.
                model.setModuleCode(moduleCodes[i]);
                model.setIcon(moduleIcons[i]);
                model.setClazz(moduleClazz[i]);
                model.setModuleUrl(moduleUrl[i]);
                defaultModules.add(model);
            }
        }
    }
}
