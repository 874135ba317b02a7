/*
 * Shows the privacy management page, with four rows that route taps through onClick. Personal info
 * is fetched over Retrofit and RxJava, and a non-empty URL in the response opens in an external
 * viewer. Account deletion goes to a router page. The privacy row opens a bottom wheel list whose
 * choices open agreement pages in an in-app web view, or send one page to an external viewer.
 */
package com.velsatro.driver.newui.home.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.telbevik.base.dialog.ToastUtil;
import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.databinding.ActivitySecretMainagerBinding;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.home.HomeTaskApiService;
import com.velsatro.driver.newui.home.dialog.LogoutAccountDialog;
import com.velsatro.driver.newui.home.entity.DownSelfInfoEntity;
import com.velsatro.driver.plugin.mine.MineResultObserver;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.router.MCRouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SecretManagerActivity extends BaseActivity<ActivitySecretMainagerBinding, BaseViewModel>
        implements View.OnClickListener {
    /**
     * Holds the current deletion dialog so that a new one can dismiss the previous one before it
     * is shown.
     */
    private LogoutAccountDialog logoutAccountDialog;//注销账号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_secret_mainager;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.title.initTitle("隐私管理");
        binding.personageInformation.setOnClickListener(this);
        binding.settingLogout.setOnClickListener(this);
        binding.settingSecretManager.setOnClickListener(this);
        binding.settingSecret.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    public void onClick(View v) {
        // Each row is matched by view id. Ids with no branch are ignored.
        final int id = v.getId();
        if (id == R.id.personage_information) {//人车信息链接
            downSelfInfo();
        } else if (id == R.id.setting_secret_manager) {//隐私管理
            Intent intent = new Intent(this, SecretPermissionManagerActivity.class);
            startActivity(intent);


        } else if (id == R.id.setting_logout) {//注销账号
            // Account deletion is handled by a router page reached through an mcrn scheme path
            // instead of a local dialog.
            MCRouterUtils.navigation("mcrn://driver/DeleteAccountPage");


        } else if (id == R.id.setting_secret) {//隐私协议
            showSecretWheelDialog();
        }
    }

    /**
     * 注销账号弹窗
     */
    private void showLogoutAccountDialog() {
        // Dismisses any earlier instance first, so that only one deletion dialog is on screen at a
        // time.
        if (logoutAccountDialog != null) logoutAccountDialog.dismissDialog();
        logoutAccountDialog = new LogoutAccountDialog(this).builder()
                .setLeftListener(v -> {//左取消

                })
                .setRightListener(v -> {//右侧确认
                    // Confirming clears the stored flag for this dialog and then opens the hotline
                    // prompt.
                    GlobalHelper.setSecretDialogShowLogout(false);
                    showLogoutCallDialog();
                });
        logoutAccountDialog.show();
    }

    /**
     * 提醒联系人客服，拨打电话
     */
    private void showLogoutCallDialog() {
        DialogUtilsOptimize.showAlertDialogSingleRightBtn(new DialogBuilder(this)
                .title("注销账号")
                .message("可联系客服注销账号，点击确认可拨打客服热线4000-000-000")
                .leftButtonText("取消")
                .rightButtonText("确定")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        call();
                    }
                }));

    }

    private void call() {
        // Opens the dialer with the hotline number filled in. The user still has to place the
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    private void showSecretWheelDialog() {
        // The order of entries matters, because onWheelSelected maps each position index to a
        // fixed target.
        ArrayList<String> operations = new ArrayList<>();
        operations.add("查看隐私协议");
        operations.add("人车信息服务个人信息使用授权书");
        operations.add("司机钱包服务个人信息使用授权书");
        operations.add("示例配送司机注销规则");
        operations.add("我的收入相关服务个人信息使用授权书");
        operations.add("下载隐私协议");
        DialogUtils.showBottomWheelDialog(this, "请选择操作", operations, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int position, String value) {
                // Positions 0 to 4 each put their page address under extra_url and navigate to the
                // in-app web view route through ARouter.
                if (position == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://material-page.example/richText/1000895");
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation();
                } else if (1 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://material-page.example/richText/1000857");
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation();
                } else if (2 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://material-page.example/richText/1000856");
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation();
                } else if (3 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://material-page.example/richText/1000854");
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation();
                } else if (4 == position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("extra_url", "https://material-page.example/richText/1000853");
                    ARouter.getInstance().build("/webview/webMcbridge")
                            .with(bundle)
                            .navigation();
                } else if (5 == position) {
                    // Position 5 sends the same address as position 0 to an external viewer
                    // through ACTION_VIEW instead of the in-app web view. Any other position does
                    // nothing.
                    Intent action = new Intent();
                    action.setAction(Intent.ACTION_VIEW);
                    action.setData(Uri.parse("https://material-page.example/richText/1000895"));
                    startActivity(action);
                }
            }
        });

    }

    private void downSelfInfo() {
        // Posts an empty parameter map. Global error handling, lifecycle binding and thread
        // scheduling are applied before ResultFunc unwraps the response into a DownSelfInfoEntity.
        RetrofitClient.createService(HomeTaskApiService.class, "https://tms-gateway.example/").dowmLoadSelfInfo(new
                        HashMap<>())
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.bindToLifecycle(viewModel.getLifecycleProvider()))
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<DownSelfInfoEntity>())
                .subscribe(new MineResultObserver<DownSelfInfoEntity>(viewModel) {
                    @Override
                    public void onNext(DownSelfInfoEntity downSelfInfoEntity) {
                        // A null entity or an empty URL shows a toast instead of starting an
                        // intent, so Uri.parse never gets an empty address.
                        if (downSelfInfoEntity == null || TextUtils.isEmpty(downSelfInfoEntity.getUrl())) {
                            ToastUtil.showToast(SecretManagerActivity.this, "未获取到个人信息");
                            return;
                        }
                        Intent action = new Intent();
                        action.setAction(Intent.ACTION_VIEW);
                        action.setData(Uri.parse(downSelfInfoEntity.getUrl()));
                        startActivity(action);
                    }
                });
    }
}
