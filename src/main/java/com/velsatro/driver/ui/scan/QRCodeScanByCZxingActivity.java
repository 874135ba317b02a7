/*
 * Checks parcels off against a delivery line passed in the launch intent, taking codes from the
 * camera, a handheld scanner gun or a custom on-screen keyboard. Every code goes through
 * handleScanCode, which reads the local PackStatusDao record, and then query, which asks the
 * server for the parcel. The result updates the three-line panel, plays a voice cue and marks the
 * parcel checked locally. Continuous camera scanning pauses while a code is resolved or a dialog
 * is open, and resumes afterwards in phone-scan mode. A camera result also arms a 5-second timeout
 * that cancels a stalled request.
 */
package com.velsatro.driver.ui.scan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.newui.check.activity.BaseQRCodeScanActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.view.SelectedTextView;
import com.velsatro.driver.ui.view.SpruceEditText;
import com.velsatro.driver.ui.view.SpruceKeyboardView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

/**
 * Activity: 扫码核货界面
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, url = "https://tms-gateway.example/checkDirectSendDetailsScan")
public class QRCodeScanByCZxingActivity extends BaseQRCodeScanActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final long DELAY_TIME = 800;
    protected CompositeDisposable mSubscription = new CompositeDisposable();
    private LinearLayout llTipsContainer;
    private TextView tvActionType;
    private TextView tvActionContent;
    private TextView tvActionDesc;
    private FrameLayout scanContainerLayout;

    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private SpruceEditText etInput;
    private BottomSheetDialog mKeyboardDialog;
    private SpruceKeyboardView keyboardView;
    private TextView tvInputManual;
    /**
     * Created in initView; carries the scan timeout so it can be removed when the request finishes
     * or the activity is destroyed.
     */
    private Handler handler;
    /**
     * One shared timeout task; the same instance must be posted and removed so that
     * removeCallbacks can find it.
     */
    private Runnable mTimeOutRunnable;
    /**
     * Cleared when a query starts and set once the server answers or fails; the timeout only acts
     * while this is still false.
     */
    private boolean scanCompleted = false; //扫码是否被结束
    /**
     * Subscription of the running pack query, kept so the timeout and onDestroy can cancel it; set
     * to null once a result or error arrives.
     */
    private Disposable mDisposable_;
    private BaseDialog tipsDialog;
    private ImageView ivBackLeft;
    private CheckingCenterItemVo mCheckLineResult;
    private SelectedTextView tvPhoneScannerCode;
    /**
     * True when the last confirmed input ended with a scanner-gun terminator (newline, tab or @),
     * false for input typed on the keyboard.
     */
    private boolean isGun;
    private TextView tvTipsClose;
    private TextView tvTipsTitle;
    /**
     * Flashlight state as toggled from this screen; it starts false, so the first tap shows the
     * green icon.
     */
    private boolean isLight;
    private ImageView ivFlashlight;

    public QRCodeScanByCZxingActivity() {
        this.mTimeOutRunnable = new TimeOutRunnable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qrcode_scan_by_czxing_layout;
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Bound to the looper of the thread running initView; later postDelayed calls run there.
        handler = new Handler();
        initView();
        // The scan view is added only after initScanView has run, and it fills the whole scan
        // container.
        initScanView(savedInstanceState);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        scanContainerLayout.addView(scanView, lp);
    }

    @Override
    protected void initData() {
        //获取跳转数据
        Intent intent = getIntent();
        // query needs this extra, because it reads the host, sorting centre, delivery date, batch
        // and route group from it on every lookup.
        mCheckLineResult = intent.getParcelableExtra("checkLineResult");
        // initDialog must run before initListener, which attaches click listeners to the keyboard
        // dialog's buttons looked up here.
        initDialog();
        initListener();

    }

    protected void initView() {
        llTipsContainer = findViewById(R.id.ll_tips_container);
        tvActionType = findViewById(R.id.tv_action_type);
        tvActionContent = findViewById(R.id.tv_action_content);
        tvActionDesc = findViewById(R.id.tv_action_desc);
        ivBackLeft = findViewById(R.id.iv_back_left);
        scanContainerLayout = findViewById(R.id.scanview);
        tvPhoneScannerCode = findViewById(R.id.tvPhoneScannerCode);
        tvInputManual = findViewById(R.id.tvInputManual);
        ivFlashlight = findViewById(R.id.ivFlashlight);
        //设置按钮选中状态
        tvPhoneScannerCode.setSelectedColor(Color.parseColor("#6DD400"));
        tvPhoneScannerCode.setSelectedDrawable(R.drawable.phone_scanner_code);
        tvPhoneScannerCode.setNormalColor(Color.parseColor("#ffffff"));
        tvPhoneScannerCode.setNormalDrawable(R.drawable.phone_scanner_code_white);
        //设置默认的选中
        tvPhoneScannerCode.setSelected(true);
        // Selected means phone camera mode. Selecting resumes continuous scanning, and deselecting
        // pauses it, so that only the keyboard or a scanner gun feeds codes.
        tvPhoneScannerCode.setOnSelectedListener(selected -> {
            if (selected) {
                resumeContinuouslyScan();
            } else {
                pauseContinuouslyScan();
            }
        });
    }

    private void initDialog() {
        // Tip dialog for wrong-route, unknown-parcel and server-error results; query fills in its
        // title view before showing it.
        tipsDialog = new BaseDialog(this) {
            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_layout, null);
                tvTipsClose = view.findViewById(R.id.tvClose);
                tvTipsTitle = view.findViewById(R.id.tvTitle);
                tvTipsClose.setOnClickListener((v) -> {
                    dismiss();
                });
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        };
        // After a tip is closed, the input regains focus 200 ms later so a scanner gun can type
        // into it again, and camera scanning restarts in phone mode.
        tipsDialog.setdismissListeren(dialog -> {
            //延时后获取焦点并弹出键盘
            etInput.postDelayed(() -> {
                etInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, 0);
            }, 200);
            //只有手机模式开始扫码
            if (tvPhoneScannerCode.isSelected()){
                resumeContinuouslyScan();
            }

        });
        mKeyboardDialog = new BottomSheetDialog(this);
        mKeyboardDialog.setContentView(R.layout.dialog_keyboard_layout);
        // The keyboard sheet closes only through its cancel button, a confirmation or Back, not by
        // a touch outside it.
        mKeyboardDialog.setCanceledOnTouchOutside(false);
        mKeyboardDialog.setCancelable(false);
        mKeyboardDialog.getWindow().setDimAmount(0.1f);

        /**
         *  设置消失之后的回调
         */
        mKeyboardDialog.setOnDismissListener((dialog) -> {
            if (tvPhoneScannerCode.isSelected()){
                pauseContinuouslyScan();
                if (!isGun){
                    resumeContinuouslyScan();
                }
            }

        });

        mKeyboardDialog.setOnShowListener(dialogInterface -> {
            pauseContinuouslyScan();
        });

        tvDialogCancel = mKeyboardDialog.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = mKeyboardDialog.findViewById(R.id.tv_dialog_confirm);
        etInput = mKeyboardDialog.findViewById(R.id.et_dialog_input);
        keyboardView = mKeyboardDialog.findViewById(R.id.kv_dialog_keyboardview);
        // Resets the input type to TYPE_NULL and restores it on each touch, then returns false so
        // the EditText still handles the touch normally.
        etInput.setOnTouchListener((view, motionEvent) -> {
            int currentInputType = etInput.getInputType();  // backup the input type
            etInput.setInputType(InputType.TYPE_NULL);      // disable soft input
            etInput.setInputType(currentInputType);         // restore input type
            return false;
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the cursor at the end so characters typed by a scanner gun append in
                // order.
                etInput.setSelection(etInput.length());
                String gunCode = s.toString();
                // A scanner gun ends each code with a terminator, so seeing a newline, @ or tab
                // submits at once without pressing confirm. Clearing the field also triggers this
                // watcher, but an empty string holds no terminator, so nothing is submitted.
                if (gunCode.contains("\n") || gunCode.contains("@") || gunCode.contains("\t")) {
                    onDialogConfirmClicked();
                }
            }
        });
        // On API 10 and below the field takes no soft input at all. On newer versions the window
        // keeps the system keyboard hidden, and setShowSoftInputOnFocus(false), called by
        // reflection, stops focus from opening it, so input comes from the custom keyboard view or
        // a gun. If the reflective call fails, the exception is only printed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etInput.setInputType(InputType.TYPE_NULL);
        } else {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method setSoftInputShownOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                setSoftInputShownOnFocus.setAccessible(true);
                setSoftInputShownOnFocus.invoke(etInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        //点击右侧图标删除一个字符
        etInput.setDrawableRightListener(view -> {
            // Simulates a full Delete key press, down then up, so the EditText removes the
            // character before the cursor as a hardware key would.
            KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            etInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
            etInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
        });

    }

    private void initListener() {
        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);
        ivBackLeft.setOnClickListener(this);
        tvInputManual.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);
        keyboardView.setSpruceKeyboradListener(new SpruceKeyboardView.SpruceKeyboardListener() {
            @Override
            public void onPress(int key) {
                // Key code -3 removes the character left of the cursor. At position 0 there is
                // nothing to delete, so it is skipped, and other keys are not handled here.
                if (key == -3) {
                    int cursorPos = etInput.getSelectionStart();
                    if (cursorPos > 0) {
                        etInput.getText().delete(cursorPos - 1, cursorPos);
                    }
                }
            }

            @Override
            public void onRelease(int key) {

            }

            @Override
            public void onKey(int key, int[] keyCodes) {
            }

        });

        // Opening the keyboard stops camera scanning so that camera results do not compete with
        // typed input.
        mKeyboardDialog.setOnShowListener(dialogInterface -> {
            pauseContinuouslyScan();
        });

        // Camera scanning resumes on close only while phone-scan mode is selected.
        mKeyboardDialog.setOnDismissListener((dialog) -> {
            if (tvPhoneScannerCode.isSelected()){
                resumeContinuouslyScan();
            }

        });
    }

    /**
     * Posted 5 s after each camera result. If the query has not answered by then, it cancels the
     * request (whose doOnDispose hides the loading view), shows a timeout toast and restarts
     * scanning 500 ms later. If scanCompleted is already true, it does nothing.
     */
    private class TimeOutRunnable implements Runnable {
        @Override
        public void run() {
            if (!scanCompleted) {
                //关闭网络请求
                if (mDisposable_ != null) {
                    mDisposable_.dispose();
                }
                ToastUtils.showShortToastSafe(R.string.scan_code_timeout);
                startScanWithDela();
            }
        }
    }


    /**
     * Looks up packCode on the server for the current delivery line and shows the outcome.
     * alreadyJudge is true when the local store already knew the parcel: the panel then shows it
     * as already checked, with no route check and no local save. Otherwise a route mismatch raises
     * the tip dialog and stops there, and a matching parcel is saved locally as checked whatever
     * its server status.
     */
    private void query(String packCode, boolean alreadyJudge) {
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        // Cleared here so that a timeout posted after this call treats the request as pending
        // until onNext or onError sets it.
        scanCompleted = false;
        // Model built for the line's host, with a trailing slash appended.
        NuclearGoodsModel model = NuclearGoodsModel.getInstance(mCheckLineResult.getHost() + "/");
        // Shared base parameters from the app, extended with this line's sorting centre, delivery
        // date and batch plus the scanned code.
        Map<String, Object> baseParam = MainApp.getInstance().getBaseParam();
        baseParam.put("sortingCenterId", mCheckLineResult.chooseParam());
        baseParam.put("packCode", packCode);
        baseParam.put("deliveryDate", mCheckLineResult.getDeliveryTime());
        baseParam.put("deliveryBatchId", mCheckLineResult.getFBatchDelivery());

        model.driverPackQueryV3(baseParam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading indicator covers the request; it is hidden on completion, on
                    // error or when the timeout cancels the request.
                    startLoading("扫码识别中...");
                })
                .doOnTerminate(() -> {
                    dismissLoading();
                })
                .doOnDispose(() -> {
                    dismissLoading();
                })
                .subscribe(new McSubscriber<List<PackDataV3>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Stored so that TimeOutRunnable and onDestroy can cancel the request.
                        mDisposable_ = disposable;
                    }

                    @Override
                    public void onNext(List<PackDataV3> driverPackQueryResponse) {
                        // Marked complete before the disposal check, so a late timeout never shows
                        // its toast for this request.
                        scanCompleted = true;
                        // A result that arrives after the request was cancelled is ignored.
                        if (mDisposable_ != null) {
                            if (mDisposable_.isDisposed()) {
                                return;
                            }
                        }
                        mDisposable_ = null;
                        //取消延时任务
                        handler.removeCallbacks(mTimeOutRunnable);
                        if (driverPackQueryResponse != null && !driverPackQueryResponse.isEmpty()) {
                            // Only the first parcel in the list is shown, and its delivery
                            // sequence number is read aloud.
                            PackDataV3 packDataV3 = driverPackQueryResponse.get(0);
                            String seq = packDataV3.deliverySeq + "";
                            TTUtils.getInstance().speak(seq);
                            if (alreadyJudge) {
                                tvActionType.setText("包裹\n已核");
                                tvActionType.setTextColor(Color.parseColor("#F65124"));
                                tvActionContent.setText(packDataV3.deliverySeq + "#" + packDataV3.companyName);
                                tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                tvActionDesc.setText(packDataV3.ssuName);
                                tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                            } else {
                                //判断是否是本路线的包裹
                                if (packDataV3.routeId != mCheckLineResult.getCarGroupId()) {
                                    //弹框
                                    if (tipsDialog != null) {
                                        // The parcel belongs to another route: a fail sound plays,
                                        // the dialog is titled with that route's name, the input
                                        // is cleared and the method returns, skipping the
                                        // animation and the local save.
                                        playFailedVoice();
                                        tvTipsTitle.setText("此包裹属于" + packDataV3.routeName);
                                        pauseContinuouslyScan();
                                        tipsDialog.show();
                                    }
                                    etInput.setText("");
                                    resumeContinuouslyScan();
                                    return;
                                }
                                //如果是未核状态
                                if (packDataV3.status == 0) {
                                    // Server status 0 is shown as a fresh check and any other
                                    // status as already checked. Both save status 1 locally, so
                                    // the next scan of this code takes the alreadyJudge path.
                                    playSuccessVoice();
                                    saveCheckStatus(packDataV3.packCode + "", 1);
                                    tvActionType.setText("核货\n成功");
                                    tvActionType.setTextColor(Color.parseColor("#7ED321"));
                                    tvActionContent.setText(packDataV3.deliverySeq + "#" + packDataV3.companyName);
                                    tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                    tvActionDesc.setText(packDataV3.ssuName);
                                    tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                                } else {//包裹已核
                                    playSuccessVoice();
                                    saveCheckStatus(packDataV3.packCode + "", 1);
                                    tvActionType.setText("包裹\n已核");
                                    tvActionType.setTextColor(Color.parseColor("#F65124"));
                                    tvActionContent.setText(packDataV3.deliverySeq + "#" + packDataV3.companyName);
                                    tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                    tvActionDesc.setText(packDataV3.ssuName);
                                    tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                            }
                            //UI提示的动画
                            TranslateAnimation translateAnimation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                                    Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
                            // The result panel slides up from one own height below into place over
                            // 400 ms; when it lands, the input is cleared for the next code.
                            translateAnimation.setDuration(400);
                            translateAnimation.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    etInput.setText("");
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            llTipsContainer.startAnimation(translateAnimation);

                            //延时后获取焦点并弹出键盘
                            etInput.postDelayed(() -> {
                                etInput.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(etInput, 0);
                            }, 200);
                            // Camera scanning restarts once the result is on screen.
                            resumeContinuouslyScan();
                        } else {
                            // For a null or empty list, the panel is reset to white dashes and the
                            // tip dialog reports that there is no parcel information.
                            tvActionType.setText("-");
                            tvActionContent.setText("-");
                            tvActionDesc.setText("-");
                            tvActionType.setTextColor(Color.parseColor("#FFFFFF"));
                            tvActionContent.setTextColor(Color.parseColor("#FFFFFF"));
                            tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                            if (tipsDialog != null) {
                                playFailedVoice();
                                tvTipsTitle.setText("无包裹信息");
                                pauseContinuouslyScan();
                                tipsDialog.show();
                            }
                            etInput.setText("");
                            resumeContinuouslyScan();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        //取消延时任务
                        scanCompleted = true;
                        // An error also counts as completion, so the pending timeout, removed
                        // next, cannot fire.
                        mDisposable_ = null;
                        handler.removeCallbacks(mTimeOutRunnable);
                        etInput.setText("");
                        playFailedVoice();
                        if (tipsDialog != null) {
                            tvActionType.setText("-");
                            tvActionContent.setText("-");
                            tvActionDesc.setText("-");
                            tvTipsTitle.setText("服务器异常，请重试");
                            pauseContinuouslyScan();
                            tipsDialog.show();
                        }
                        resumeContinuouslyScan();
                    }


                });
    }

    /**
     * Records the parcel in the local store under its code with the given status; handleScanCode
     * treats 0 as not checked and 1 as checked.
     */
    private void saveCheckStatus(String packCode, int status) {
        PackStatusBean packStatusBean = new PackStatusBean();
        packStatusBean.setId(packCode);
        packStatusBean.setStatus(status);
        PackStatusDao.addItem(packStatusBean);
    }

    @Override
    public void onScanResult(String result) {
        // The work touches views, so it runs on the UI thread. An empty result is dropped without
        // pausing the camera.
        runOnUiThread(() -> {
            if (TextUtils.isEmpty(result)) {
                return;
            }
            //停止扫码
            pauseContinuouslyScan();
            handleScanCode(result);
            //扫码延时任务
            handler.postDelayed(mTimeOutRunnable, 5000);
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_cancel:
                //关闭键盘
                hideKeyBoard();
                break;
            case R.id.tv_dialog_confirm:
                onDialogConfirmClicked();
                break;
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tvInputManual:
                showKeyBoard();
                break;
            case R.id.ivFlashlight:
                // switchLight toggles the light either way. The icon follows the state before the
                // tap, so turning the light on shows green and turning it off shows white; isLight
                // is flipped afterwards.
                if (isLight) {
                    switchLight();
                    ivFlashlight.setBackgroundResource(R.drawable.flashlight_white);
                } else {
                    switchLight();
                    ivFlashlight.setBackgroundResource(R.drawable.flashlight_green);
                }
                isLight = !isLight;
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }

    private void onDialogConfirmClicked() {
        String packageCode = etInput.getText().toString();
        LogUtils.e("abc123", "接收后的数据为：" + packageCode);
        if (TextUtils.isEmpty(packageCode)) {
            ToastUtils.showShortToast("请输入包裹号");
        } else {
            // Gun input keeps its terminator as the last character, and that character is cut off:
            // "12345\n" becomes "12345".
            if (packageCode.contains("\n") || packageCode.contains("\t") || packageCode.contains("@")) {
                isGun = true;
                packageCode = packageCode.substring(0, packageCode.length() - 1);
            } else {
                isGun = false;
            }
            // Unlike camera results, confirmed input goes to handleScanCode without arming the
            // 5-second timeout.
            handleScanCode(packageCode);
        }
    }

    protected void showKeyBoard() {
        if (mKeyboardDialog != null) {
            mKeyboardDialog.show();
        }
    }

    protected void hideKeyBoard() {
        // Dismisses only a showing sheet; the sheet's dismiss listener then decides whether to
        // resume scanning.
        if (mKeyboardDialog != null && mKeyboardDialog.isShowing()) {
            mKeyboardDialog.dismiss();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open keyboard sheet and consumes the event; only a second
                // Back reaches the activity.
                if (mKeyboardDialog != null && (mKeyboardDialog.isShowing())) {
                    mKeyboardDialog.dismiss();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        //取消延时任务并关闭网络请求
        handler.removeCallbacks(mTimeOutRunnable);
        // Cancelling the request stops its results from reaching the views after destroy, and its
        // doOnDispose also hides the loading view.
        if (mDisposable_ != null) {
            mDisposable_.dispose();
        }
        super.onDestroy();
    }

    /**
     * Handles the local side of a check. A stored status 0 is upgraded to 1 and shown as success,
     * and a stored 1 is shown as already checked; both then call query with alreadyJudge true. An
     * unknown code calls query with false, so the server result decides. Example: a code saved as
     * 0 earlier is stored as 1 here before the server answers.
     */
    private void handleScanCode(String packageCode) {
        //如果包裹不存在返回null
        PackStatusBean item = PackStatusDao.getItem(packageCode);
        if (item != null && item.getStatus() == 0) {  //等于零代表之前为核货
            playSuccessVoice();
            //更改包裹的为已核
            saveCheckStatus(packageCode, 1);
            tvActionType.setText("核货\n成功");
            tvActionType.setTextColor(Color.parseColor("#7ED321"));
            query(packageCode, true);
        } else if (item != null && item.getStatus() == 1) {
            tvActionType.setText("包裹\n已核");
            tvActionType.setTextColor(Color.parseColor("#F65124"));
            playSuccessVoice();
            query(packageCode, true);
        } else {//不存在就需要核货
            query(packageCode, false);
        }
    }

    /*
     * 功能: 隔半秒开始扫码解码;
     */
    private void startScanWithDela() {
        // Posted on the scan container so that it runs on the UI thread; only TimeOutRunnable
        // calls it.
        scanContainerLayout.postDelayed(() -> resumeContinuouslyScan(), 500);
    }

}
