/*
 * Shows the driver settings page and sends each row tap to its own action. Taps go through onClick
 * to navigation, confirmation dialogs, a date picker for log upload, a version check, or a
 * voice-prompt switch dialog. initData registers an UploadReceiver that must stay registered until
 * onDestroy unregisters it. When a broadcast with the upload action arrives, the receiver shows
 * the uploaded log's URL and copies it to the clipboard. Choosing an option in the voice dialog
 * saves the setting in GlobalHelper and reports it through mcAnalysisSwicth.
 */
package com.velsatro.driver.newui.home.activity;

import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.UpdateHelper;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.analysis.McAnalysisParams;
import com.velsatro.driver.common.interf.OnUpdateCompleteListener;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.plugin.mine.Navigator;
import com.velsatro.driver.plugin.mine.activity.HelpNetworkActivity;
import com.velsatro.driver.plugin.mine.activity.MineTestActivity;
import com.velsatro.driver.plugin.mine.databinding.MineActivitySettingBinding;
import com.velsatro.driver.plugin.mine.viewmodel.MyViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.logger.util.LoggerFileUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;

import java.io.File;
import java.util.Calendar;
import java.util.Map;

/**
 * 设置
 */
@Route(path = RouterActivityPath.Mine.PAGER_MINE_SETTING)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_SETTING, url = "https://tms-gateway.example/Setting")
public class MineSettingActivity extends BaseActivity<MineActivitySettingBinding, MyViewModel>
        implements View.OnClickListener {

    /**
     * Values sent as the on/off parameter of the voice-switch analytics event: 1 when the user
     * turns voice prompts on, 2 when they turn them off.
     */
    private static final int SWITCH_ON = 1;//开启设置
    private static final int SWITCH_OFF = 2;//关闭设置

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The test row is hidden here, so its click branch below can only run if something else
        // makes the row visible again.
        binding.flMineSettingTest.setVisibility(View.GONE);
        binding.mineSettingPageTitle.initTitle(getString(R.string.mine_setting_title));

        // Builds the version label by joining the app version name and three RN bundle versions
        // from UserHelper with underscores, giving four parts such as versionName_driver_crm_base.
        String appVersion = AppUtils.getAppInfo(this).getVersionName() + "_"
                + UserHelper.getDriverRnVersion()
                + "_" + UserHelper.getCrmRnVersion()
                + "_" + UserHelper.getBaseRnVersion();
        binding.flMineSettingVersion.setRightContent("当前版本：" + appVersion);
        binding.flMineSettingVersion.setRightContentColor(getResources().getColor(R.color.important_color));

        // Every clickable row uses this activity as its listener, so onClick tells the rows apart
        // by view id.
        binding.flMineSettingChangePassword.setOnClickListener(this);
        binding.flMineSettingChangeCity.setOnClickListener(this);
        binding.flMineSettingChangePhone.setOnClickListener(this);
        binding.flMineSettingContactService.setOnClickListener(this);
        binding.tvMineSettingLogout.setOnClickListener(this);
        binding.flMineSettingVersion.setOnClickListener(this);
        binding.flMineSettingDotGuide.setOnClickListener(this);
        binding.flMineSettingLoggerUpload.setOnClickListener(this);
        binding.flMineSettingTest.setOnClickListener(this);
        binding.flVoiceSetting.setOnClickListener(this);
        binding.flMineSettingSecret.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The receiver is kept in a field so that onDestroy can unregister the same instance. Only
        // broadcasts carrying INTENT_SERVICE_UPLOAD_ACTION reach it.
        mBroadcastReceiver = new UploadReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(INTENT_SERVICE_UPLOAD_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    public void onClick(View view) {
        // Compares the id against each row id in turn. An id with no matching branch does nothing.
        final int id = view.getId();
        if (id == R.id.fl_mine_setting_change_password) { //修改密码
            // A missing client id returns quietly, so the user-info page never opens without an
            // id.
            String clientId = GlobalHelper.getClientId();
            if (TextUtils.isEmpty(clientId)) {
                return;
            }
            Navigator.setting2ChangeUserInfo(this, clientId);
        } else if (id == R.id.fl_mine_setting_change_phone) {
            //修改手机号
            String clientId = GlobalHelper.getClientId();
            if (TextUtils.isEmpty(clientId)) {
                return;
            }
            Navigator.setting2ChangeUserInfo(this, clientId);
        } else if (id == R.id.fl_mine_setting_change_city) {//修改城市
            Navigator.setting2ChangeCity(this);
        } else if (id == R.id.fl_mine_setting_contact_service) {//联系客服
            showContactServiceDialog();
        } else if (id == R.id.tv_mine_setting_logout) {//退出登录
            showLogoutDialog();
        } else if (id == R.id.fl_mine_setting_version) {//检查更新
            checkUpdateVersion();
        } else if (id == R.id.fl_mine_setting_logger_upload) {//日志上传
            uploadLoggerFiles();
        } else if (id == R.id.fl_mine_setting_tools_newwork) {//网络诊断
            Navigator.setting2BridgeTest(this);
        } else if (id == R.id.fl_mine_setting_dot_guide) {//点位指引
            Navigator.goToDotGuide(this);
        } else if (id == R.id.fl_mine_setting_test) {//测试页面
            startActivity(new Intent(this, MineTestActivity.class));
        } else if (id == R.id.fl_voice_setting) {//语音播报开关设置
            showVoiceSwitchDialog();
        } else if (id == R.id.fl_mine_setting_secret) {//隐私管理
            startActivity(new Intent(this,SecretManagerActivity.class));
        }
    }

    private void networkTest() {
        Intent intent = new Intent(this, HelpNetworkActivity.class);
        startActivity(intent);
    }

    private void uploadLoggerFiles() {
        // Calendar gives today's date, which becomes the date the picker starts on.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext
                , DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months start at 0, so one is added. Single-digit month and day values
                // get a leading zero to make the yyyy-MM-dd key, so month 4 gives "05" and day 3
                // gives "03".
                String monthStr = String.valueOf(month + 1);
                String dayStr = String.valueOf(dayOfMonth);
                String targetDate = year + "-" + (monthStr.length() == 1 ? "0" + monthStr : monthStr) + "-" + (dayStr.length() == 1 ? "0" + dayStr : dayStr);
                // The log folder path comes from the formatted date. If nothing exists there, a
                // toast names the date and no upload starts.
                String filePath = LoggerFileUtils.getFileFolderPath(targetDate);
                File file = new File(filePath);

                if (!file.exists()) {
                    showToast(targetDate + "的日志不存在");
                    return;
                }

                // The upload is only started here. Its result comes back as a broadcast handled by
                // UploadReceiver, which shows the URL.
                LoggerUtils.uploadFile(targetDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get((Calendar.DAY_OF_MONTH)));
        datePickerDialog.show();
    }

    private void showContactServiceDialog() {
        // The dialer opens only if the user confirms in the dialog.
        DialogUtils.showNormalDialog(this, "是否拨打热线:\n4000-000-000", new Runnable() {
            @Override
            public void run() {
                call();
            }
        });
    }

    private void call() {
        // ACTION_DIAL fills in the number in the dialer without placing the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    private void showLogoutDialog() {
        // Logout runs only after the user confirms.
        DialogUtils.showNormalDialog(this, "确定要退出吗?", new Runnable() {
            @Override
            public void run() {
                logout();
            }
        });
    }

    private void logout() {
        MCLoginUtil.logout();
    }

    private void checkUpdateVersion() {
        checkAmpUpdate();
    }

    private UploadReceiver mBroadcastReceiver;
    private static final String INTENT_SERVICE_UPLOAD_ACTION = "intentservice_upload_action";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver that initData registered. This keeps the activity from leaking
        // it after it is destroyed.
        unregisterReceiver(mBroadcastReceiver);
    }


    /**
     * Receives the broadcast sent when a log upload finishes. The url extra is used both for the
     * dialog text and for the clipboard content.
     */
    private class UploadReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            final String url = intent.getStringExtra("url");
            // The url is declared final so the confirm Runnable can capture it.
            DialogUtils.showNormalDialog(mContext, "日志上传成功", "日志地址：" + url + "，已复制到您的粘贴板，请将其粘贴给管理员", new Runnable() {
                @Override
                public void run() {
                    // The clipboard is written only when the dialog's confirm action runs, not
                    // when the dialog first appears.
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText(null, url);
                    clipboard.setPrimaryClip(clipData);
                }
            });
        }
    }

    private void showVoiceSwitchDialog() {
        // Each button saves the chosen state and then reports it. Turning voice on records
        // SWITCH_ON, and turning it off records SWITCH_OFF.
        DialogUtilsOptimize.showAlertDialog(
                new DialogBuilder(this).title("是否开启语音提示")
                        .message("如开启，扫码成功后会语音播报商户序号，便于按商户分垛装车。开启或关闭也可在设置页面变更。")
                        .rightButtonText("开启")
                        .rightButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                GlobalHelper.setScanVoiceSwitch(true);
                                mcAnalysisSwicth(SWITCH_ON);
                            }
                        }).leftButtonText("不开启")
                        .leftButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                GlobalHelper.setScanVoiceSwitch(false);
                                mcAnalysisSwicth(SWITCH_OFF);
                            }
                        })
        );

    }

    //开关 1=开启 2关闭
    public void mcAnalysisSwicth(int onOff) {
        // The required event fields are built from the settings page id and the voice-switch
        // module id. The on/off value is then added as an extra parameter before the click event
        // is sent.
        Map<String, Object> eventMap = McAnalysisEventUtils.createMustParams(McAnalysisIds.PAGE_ID_SETTING, "https://tms-gateway.example/Setting", McAnalysisIds.MODULE_ID_VOICE_SWITCH);
        McAnalysisParams.ParamsBuilder builder = new McAnalysisParams.ParamsBuilder();
        builder.setOnOff(onOff);
        McAnalysisEventUtils.mcEventClick(eventMap, builder.creatParams());
    }





    /**
     * 检查更新信息
     */
    private void checkAmpUpdate() {
        // UpdateHelper does the check using this activity as its context. Both callbacks are
        // empty, so this page does nothing after the check finishes.
        UpdateHelper.getInstance().checkAmpUpdate(this, new OnUpdateCompleteListener() {
            @Override
            public void onGetUpdateInfoCompleted() {

            }

            @Override
            public void onUpdateCompleted(boolean hasUpdate, String updateInfo) {

            }
        });
    }
}
