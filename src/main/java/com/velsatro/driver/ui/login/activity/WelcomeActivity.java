/*
 * Runs the driver app's launch screen. On start it takes the user through consent dialogs whose
 * pending state is read from and cleared in GlobalHelper, then shows a welcome image and sends the
 * user to login or the main screen. judgeSecretShow and judgeSecretUpdateShow pick the next
 * dialog, and each dialog's accept button clears its flag and calls a judge method again, so the
 * chain ends in setWelcome once no flag remains. setWelcome and MyRunnable share duration, isJump
 * and mHandler for a countdown that ends in judgeJumpPage. requestPermission and
 * requestAlertWindowPerm form a separate path that also ends in setWelcome.
 */
package com.velsatro.driver.ui.login.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.velsatro.driver.R;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.DriverAppManager;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.databinding.ActivityWelcomBinding;
import com.velsatro.driver.react.ui.BaseReactActivity;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.optimize.DialogBuilder;
import com.velsatro.driver.ui.dialog.optimize.DialogUtilsOptimize;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.login.dialog.AppSecretArithmeticDialog;
import com.velsatro.driver.ui.login.dialog.AppSecretDialog;
import com.velsatro.driver.ui.login.dialog.AppSecretUpdateDialog;
import com.velsatro.driver.ui.login.util.MCLoginUtil;
import com.velsatro.driver.ui.login.viewmodel.WelcomeViewModel;
import com.velsatro.driver.ui.main.activity.MainActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class WelcomeActivity extends BaseActivity<ActivityWelcomBinding, WelcomeViewModel> {

    private static final String TAG = "WelcomeActivity";
    /**
     * Read from GlobalHelper in setWelcomeImage. Only the value 1 makes the label tappable and
     * switches it to the formatted welcome_jump text; any other value shows the bare number.
     */
    private int isJump;
    /**
     * Seconds left in the countdown. Zero means navigation should run at once or already ran, and
     * judgeJumpPage resets it to zero.
     */
    private int duration;
    /**
     * Kept so that a repeat call of the matching show method dismisses the old dialog before
     * building a new one; the next two fields do the same for their dialogs.
     */
    private AppSecretDialog appSecretDialog = null;
    private AppSecretUpdateDialog appSecretUpdateDialog = null;
    private AppSecretArithmeticDialog appSecretArithmeticDialog = null;
    /**
     * Created with no looper argument during construction, so it posts to the main thread; it
     * carries the countdown ticks and is cleared in judgeJumpPage and onDestroy.
     */
    private Handler mHandler = new Handler();

    /**
     * Set before the overlay dialog is shown, so any later requestAlertWindowPerm call skips the
     * check and goes to setWelcome even if the permission is still missing.
     */
    private boolean openAlertPerm = false;
    /**
     * Request code for the overlay settings screen, matched in onActivityResult.
     */
    public static final int CODE_WINDOW = 201;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcom;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        int mWith = ScreenUtil.getScreenWidthPixels(mContext);
        //修改图片宽高比例一致
        ViewGroup.LayoutParams layoutParams = binding.ivWelcom.getLayoutParams();
        // Height is four thirds of the screen width; for example, a 1080 px wide screen gives a
        // 1440 px tall image.
        layoutParams.height = (int) (4F / 3F * mWith);
        layoutParams.width = mWith;
        binding.ivWelcom.setLayoutParams(layoutParams);
        consumeMsg();
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initData() {
        // The consent chain runs first; the welcome image and navigation only start once it
        // reaches setWelcome.
        judgeSecretShow();
    }

    /**
     * Same order as judgeSecretShow but led by the updated-policy flag; it runs after the update
     * dialog is accepted, so the algorithm-service dialog or the welcome screen follows.
     */
    private void judgeSecretUpdateShow() {
        if (GlobalHelper.getSecretUpdateDialogShow()) {
            showSecretUpdateDialog();
        } else if (GlobalHelper.getSecretArithmeticDialogShowMain()) {
            showSecretArithmeticDialog();
        } else {
            setWelcome();
        }
    }

    /**
     * The privacy dialog is checked first, then the algorithm-service dialog, and setWelcome runs
     * only when neither flag is set. Because each accept button clears its flag before calling
     * back here, every call moves one step down the chain.
     */
    private void judgeSecretShow() {
        if (GlobalHelper.getSecretDialogShow()) {
            showSecretDialog();
        } else if (GlobalHelper.getSecretArithmeticDialogShowMain()) {
            showSecretArithmeticDialog();
        } else {
            setWelcome();
        }
    }

    /**
     * 隐私政策
     */
    private void showSecretUpdateDialog() {
        if (appSecretUpdateDialog != null) {
            appSecretUpdateDialog.dismissDialog();
        }
        appSecretUpdateDialog = new AppSecretUpdateDialog(WelcomeActivity.this).builder()
                .setLeftListener(view -> {
                    showSecretUpdateTipsDialog();
                }).setRightListener(view -> {
                    // The flag is cleared before re-judging; otherwise judgeSecretUpdateShow would
                    // pick this dialog again.
                    GlobalHelper.setSecretUpdateDialogShow(false);
                    judgeSecretUpdateShow();
                });
        appSecretUpdateDialog.show();
    }

    /**
     * 隐私政策
     */
    private void showSecretDialog() {
        if (appSecretDialog != null) {
            appSecretDialog.dismissDialog();
        }
        appSecretDialog = new AppSecretDialog(WelcomeActivity.this).builder()
                .setLeftListener(view -> {
                    showSecretTipsDialog();
                }).setRightListener(view -> {
                    // Cleared first for the same reason, so judgeSecretShow moves on to the
                    // algorithm-service flag or the welcome screen.
                    GlobalHelper.setSecretDialogShow(false);
                    judgeSecretShow();
                });
        appSecretDialog.show();
    }

    /**
     * 隐私不同意的提示
     */
    private void showSecretTipsDialog() {
        DialogBuilder builder = new DialogBuilder(WelcomeActivity.this)
                .title("温馨提醒")
                .message("您需要同意《优途达隐私政策》，才能继续使用我们的服务哦～")
                .rightButtonText("去同意")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        showSecretDialog();
                    }
                })
                .leftButtonText("退出应用")
                .leftButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        // Closes every activity that DriverAppManager holds, not only this one.
                        DriverAppManager.getAppManager().finishAllActivity();
                    }
                });
        DialogUtilsOptimize.showAlertDialog(builder);
    }

    /**
     * 隐私不同意的提示
     */
    private void showSecretUpdateTipsDialog() {
        DialogBuilder builder = new DialogBuilder(WelcomeActivity.this)
                .title("温馨提醒")
                .message("您需要同意最新的《优途达隐私政策》，才能继续使用我们的服务哦～")
                .rightButtonText("去同意")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        showSecretUpdateDialog();
                    }
                })
                .leftButtonText("退出应用")
                .leftButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        DriverAppManager.getAppManager().finishAllActivity();
                    }
                });
        DialogUtilsOptimize.showAlertDialog(builder);
    }


    /**
     * 隐私政策
     */
    private void showSecretArithmeticDialog() {
        if (appSecretArithmeticDialog != null) {
            appSecretArithmeticDialog.dismissDialog();
        }
        appSecretArithmeticDialog = new AppSecretArithmeticDialog(WelcomeActivity.this).builder()
                .setLeftListener(view -> {
                    showSecretArithmeticTipsDialog();
                }).setRightListener(view -> {
                    // Returns to judgeSecretShow rather than the update chain. When reached from
                    // judgeSecretShow the privacy flag is already false, so this ends in
                    // setWelcome.
                    GlobalHelper.setSecretArithmeticDialogShow(false);
                    judgeSecretShow();
                });
        appSecretArithmeticDialog.show();
    }

    /**
     * 隐私不同意的提示
     */
    private void showSecretArithmeticTipsDialog() {
        DialogBuilder builder = new DialogBuilder(WelcomeActivity.this)
                .title("温馨提醒")
                .message("您需要同意《优途达司机算法推荐服务说明》，才能继续使用我们的服务哦～")
                .rightButtonText("去同意")
                .rightButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        showSecretArithmeticDialog();
                    }
                })
                .leftButtonText("退出应用")
                .leftButtonAction(new Runnable() {
                    @Override
                    public void run() {
                        DriverAppManager.getAppManager().finishAllActivity();
                    }
                });
        DialogUtilsOptimize.showAlertDialog(builder);
    }

    private void setWelcome() {
        String welcomeURL = GlobalHelper.getWelcomeURL();
        // A stored URL starts the timed path in setWelcomeImage. With no URL, only the placeholder
        // drawable is shown and navigation happens immediately, with no countdown.
        if (!TextUtils.isEmpty(welcomeURL)) {
            setWelcomeImage(welcomeURL);
        } else {
            ImageLoader.with(mContext).loadUrl("")
                    .placeHolder(R.drawable.image_welcome)
                    .into(binding.ivWelcom);
            binding.tvWelcomeJump.setVisibility(View.VISIBLE);
            binding.tvWelcomeJump.setText("跳过");
            judgeJumpPage();
        }
        // The listener is set on both paths, but a tap only navigates when isJump is 1.
        // judgeJumpPage cancels the pending tick, so a later tick cannot navigate a second time.
        binding.tvWelcomeJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isJump == 1) {
                    judgeJumpPage();
                }
            }
        });
    }

    private void setWelcomeImage(String imageURL) {
        //设置图片
        ImageLoader.with(mContext).loadUrl(imageURL)
                .placeHolder(R.drawable.image_welcome)
                .into(binding.ivWelcom);
        isJump = GlobalHelper.getWelcomeISJump();
        duration = GlobalHelper.getWelcomeDuration();
        // A stored duration of zero means no countdown, so the page moves on at once.
        if (duration == 0) {
            judgeJumpPage();
        } else {
            binding.tvWelcomeJump.setVisibility(View.VISIBLE);
            if (isJump == 1) {
                binding.tvWelcomeJump.setText(String.format(mContext.getResources().getString(R.string.welcome_jump), String.valueOf(duration)));
            } else {
                binding.tvWelcomeJump.setText(String.valueOf(duration));
            }
            // The first tick comes after 1200 ms and later ones every 1000 ms. For duration 3, the
            // label reads 3, then 2 at 1.2 s and 1 at 2.2 s, and navigation runs at 3.2 s.
            mHandler.postDelayed(new MyRunnable(), 1200);
        }
    }

    private void judgeJumpPage() {
        // Zeroing the field makes any tick that is already running treat the countdown as over.
        duration = 0;
        // stop the pending countdown so the page is not opened a second time
        mHandler.removeCallbacksAndMessages(null);
        String clientId = GlobalHelper.getClientId();
        String userNo = GlobalHelper.getUserNo();
        // Both the client id and the user number must be non-empty to open the main screen; if
        // either is missing, the login flow starts.
        if (TextUtils.isEmpty(clientId)) {
            jumpToLogin();
        } else if (TextUtils.isEmpty(userNo)) {
            jumpToLogin();
        } else {
            jumpToMain();
        }
    }

    class MyRunnable implements Runnable {
        @Override
        public void run() {
            // Clamped so the value never goes below zero.
            duration = duration == 0 ? 0 : duration - 1;
            if (duration <= 0) {
                judgeJumpPage();
            } else {
                if (isJump == 1) {
                    binding.tvWelcomeJump.setText(String.format(mContext.getResources().getString(R.string.welcome_jump), String.valueOf(duration)));
                } else {
                    binding.tvWelcomeJump.setText(String.valueOf(duration));
                }
                // Reposts the same instance, so only one tick chain exists until judgeJumpPage or
                // onDestroy clears the handler.
                mHandler.postDelayed(this, 1000);
            }
        }
    }

    private void jumpToMain() {
        // finish only schedules this activity's removal, so it is still a valid context for
        // starting MainActivity.
        this.finish();
        MainActivity.startActivity(this);
    }

    private void jumpToReact() {
        Intent startIntent = new Intent(this, BaseReactActivity.class);
        startIntent.putExtra("modleName", "B-CRM");
        startIntent.putExtra("pageName", "");
        // Starts the React container activity with fixed extras, then closes this screen.
        startActivity(startIntent);
        this.finish();
    }


    private void jumpToLogin() {
        // Routing is handed to MCLoginUtil; this activity is not finished here.
        MCLoginUtil.login(this);
    }


    final void requestPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // The library's request emits one boolean, which is true only when every listed permission
        // is granted.
        rxPermissions.request(ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
                READ_PHONE_STATE,
                WRITE_EXTERNAL_STORAGE,
                READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA)//多个权限一起申请
                .subscribe(isGranted -> {
                    // Once all permissions are granted, the overlay check comes next. A denial
                    // shows a dialog that either asks for the whole set again or closes this
                    // screen.
                    if (isGranted) {
                        requestAlertWindowPerm();
                    } else {
                        DialogBuilder builder = new DialogBuilder(mContext)
                                .title("权限申请")
                                .message("请允许所有权限再使用司机app")
                                .leftButtonText("取消")
                                .rightButtonText("申请权限")
                                .rightButtonAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Asks for the full set again, so the user can go round
                                        // this loop until every permission is granted or they
                                        // cancel.
                                        requestPermission();
                                    }
                                })
                                .leftButtonAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        WelcomeActivity.this.finish();
                                    }
                                });
                        DialogUtilsOptimize.showAlertDialog(builder);
                    }
                });
    }

    private void requestAlertWindowPerm() {
        // The overlay permission is only checked on Android O and later; older versions go
        // straight to the welcome screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Settings.canDrawOverlays(this) || openAlertPerm) {
                setWelcome();
            } else {
                Toast.makeText(this, "请打开此应用悬浮窗权限", Toast.LENGTH_SHORT).show();
                // Set before the dialog appears, so this dialog is shown at most once per activity
                // instance.
                openAlertPerm = true;
                DialogBuilder builder = new DialogBuilder(mContext)
                        .title("权限申请")
                        .message("请允许司机app使用悬浮窗权限")
                        .leftButtonText("取消")
                        .rightButtonText("申请权限")
                        .rightButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                // Opens the system overlay settings page for this package; the
                                // result returns through onActivityResult with CODE_WINDOW.
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, CODE_WINDOW);
                            }
                        })
                        .leftButtonAction(new Runnable() {
                            @Override
                            public void run() {
                                WelcomeActivity.this.finish();
                            }
                        });
                DialogUtilsOptimize.showAlertDialog(builder);
            }
        } else {
            setWelcome();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CODE_WINDOW) {
            // Any other result calls requestAlertWindowPerm again. Because openAlertPerm is
            // already true, that call also ends in setWelcome.
            if (resultCode == RESULT_OK) {
                setWelcome();
            } else {
                requestAlertWindowPerm();
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Drops pending ticks so that MyRunnable cannot update the binding or navigate after the
        // activity is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void consumeMsg() {

    }

}
