/*
 * Checks packages for a delivery route by package code, read either by the camera scanner view or
 * typed into a bottom-sheet keyboard field that also takes scanner-gun input ending in a newline,
 * tab or "@". Each code goes to handleScanCode, which reads the local PackStatusDao record, and
 * then to query, which asks the server for the package and sets the three result labels, the
 * success or failure sound, the local check status and the tips dialog. The camera, the keyboard
 * sheet and the tips dialog take turns: showing the sheet or dialog stops the camera. Dismissing
 * them restarts it only if the phone-scanner toggle is selected, camera permission was granted and
 * the last input was not from a gun. The callbacks share hasCamera, isGun, isLight and the
 * Disposable of the request in flight.
 */
package com.velsatro.driver.ui.scan;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.base.zxing.QRCodeView;
import com.velsatro.driver.base.zxing.ZXingView;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.PackDataV3;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.view.KeyboardUtil;
import com.velsatro.driver.ui.view.SelectedTextView;
import com.velsatro.driver.ui.view.SpruceEditText;
import com.velsatro.driver.ui.view.SpruceKeyboardView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_SCAN_QR, url = "https://tms-gateway.example/checkDirectSendDetailsScan")
public class QRCodeScanActivity extends BaseActivity implements View.OnClickListener, QRCodeView.Delegate, CompoundButton.OnCheckedChangeListener {

    private LinearLayout llTipsContainer;
    private TextView tvActionType;
    private TextView tvActionContent;
    private TextView tvActionDesc;
    private ImageView ivBackLeft;
    private ZXingView zvXingView;
    private SelectedTextView tvPhoneScannerCode;
    private TextView tvInputManual;
    private ImageView ivFlashlight;
    /**
     * Tracks whether the flashlight is on, so each tap on ivFlashlight switches it and its icon to
     * the other state.
     */
    private boolean isLight;
    private BaseDialog tipsDialog;
    private TextView tvTipsClose;
    private TextView tvTipsTitle;
    private BottomSheetDialog mKeyboardDialog;
    private SpruceEditText etInput;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;
    private SpruceKeyboardView keyboardView;
    private KeyboardUtil keyboardUtil;
    /**
     * Route context read from the "checkLineResult" intent extra; query takes the server host,
     * sorting center, delivery date, batch and the expected car group id from it.
     */
    private CheckingCenterItemVo mCheckLineResult;
    /**
     * The start values use a fixed package name; initData replaces both URIs with ones built from
     * the running app's package name and the same numeric resource paths.
     */
    private Uri uriSuccess = Uri.parse("android.resource://com.velsatro.driver.rap/2131820556");
    private Uri uriFailed = Uri.parse("android.resource://com.velsatro.driver.rap/2131820555");
    /**
     * Set only by the camera permission result; onStart and the dismiss listeners restart the
     * camera only while it is true.
     */
    private boolean hasCamera;
    private MediaPlayer mediaPlayer = null;
    /**
     * True when the last confirmed input ended with a scanner-gun terminator; while true, the
     * camera is not restarted after the dialogs close.
     */
    private boolean isGun;
    /**
     * Holds the current server request, so a new scan or onDestroy can dispose it and a stale
     * response cannot update the labels.
     */
    private Disposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the views and dialogs must exist before the permission callback can start
        // the camera or show the tips dialog.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode_scan_layout);
        init();
        requestCameraPermission();
    }

    private void init() {
        // initDialog must run before initListener, because initListener uses the dialog's buttons,
        // field and keyboard view and replaces the sheet's show and dismiss listeners set in
        // initDialog.
        initData();
        initView();
        initDialog();
        initListener();
    }

    private void initData() {
        mCheckLineResult = getIntent().getParcelableExtra("checkLineResult");
        // Builds android.resource URIs for the two feedback sounds from the app's package name;
        // the sound methods reuse one MediaPlayer created here.
        String strUriSuccess = "android.resource://" + AppUtils.getAppPackageName(this) + "/2131820556";
        String strUriFailed = "android.resource://" + AppUtils.getAppPackageName(this) + "/2131820555";
        uriSuccess = Uri.parse(strUriSuccess);//成功读取resources中音频资源
        uriFailed = Uri.parse(strUriFailed);//成功读取resources中音频资源
        mediaPlayer = new MediaPlayer();
    }


    private void initView() {
        llTipsContainer = (LinearLayout) findViewById(R.id.ll_tips_container);
        tvActionType = (TextView) findViewById(R.id.tv_action_type);
        tvActionContent = (TextView) findViewById(R.id.tv_action_content);
        tvActionDesc = (TextView) findViewById(R.id.tv_action_desc);
        ivBackLeft = (ImageView) findViewById(R.id.iv_back_left);
        zvXingView = (ZXingView) findViewById(R.id.zxing_view);
        tvPhoneScannerCode = (SelectedTextView) findViewById(R.id.tvPhoneScannerCode);
        tvInputManual = (TextView) findViewById(R.id.tvInputManual);
        ivFlashlight = (ImageView) findViewById(R.id.ivFlashlight);
        // The toggle starts selected, so the camera is the default input; the colors and drawables
        // give its selected and normal looks.
        tvPhoneScannerCode.setSelectedColor(Color.parseColor("#6DD400"));
        tvPhoneScannerCode.setSelectedDrawable(R.drawable.phone_scanner_code);
        tvPhoneScannerCode.setNormalColor(Color.parseColor("#ffffff"));
        tvPhoneScannerCode.setNormalDrawable(R.drawable.phone_scanner_code_white);
        tvPhoneScannerCode.setSelected(true);
        tvPhoneScannerCode.setOnSelectedListener((selected) -> {
            // Selecting closes the keyboard sheet and starts the camera; deselecting only stops
            // the camera, leaving the sheet as the way to enter codes.
            if (selected) {
                closeScannerCode();
                openPhoneCode();
            } else {
                closePhoneCode();
            }
        });
    }

    private void initDialog() {
        // Tips dialog for failures, such as no package found, a package on another route, a server
        // error or a denied camera permission; its close text only dismisses it.
        tipsDialog = new BaseDialog(this) {
            @Override
            protected View getView(Context context) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_tips_layout, null);
                tvTipsClose = (TextView) view.findViewById(R.id.tvClose);
                tvTipsTitle = (TextView) view.findViewById(R.id.tvTitle);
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
        // After the tips dialog closes, focus returns to the input field 200 ms later, and if the
        // camera toggle is selected the keyboard sheet is closed and the camera restarts when
        // permission is held and gun mode is off.
        tipsDialog.setdismissListeren((dialog) -> {
            etInput.postDelayed(() -> {
                etInput.requestFocus();
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etInput, 0);
            }, 200);
            if(tvPhoneScannerCode.isSelected()){
                closeScannerCode();
                if(zvXingView != null && hasCamera && !isGun){
                    openPhoneCode();
                }
            }
        });
        // The keyboard sheet cannot be dismissed by touching outside or by cancel, so it closes
        // only through the cancel button, the back key handled in onKeyDown, or the toggle; its
        // dim is kept light at 0.1.
        mKeyboardDialog = new BottomSheetDialog(this);
        mKeyboardDialog.setContentView(R.layout.dialog_keyboard_layout);
        mKeyboardDialog.setCanceledOnTouchOutside(false);
        mKeyboardDialog.setCancelable(false);
        mKeyboardDialog.getWindow().setDimAmount(0.1f);
        // These two listeners are replaced by the ones set later in initListener, so they take
        // effect only until init finishes.
        mKeyboardDialog.setOnDismissListener((dialogInterface)->{
            if(tvPhoneScannerCode.isSelected()){
                closeScannerCode();
                if(zvXingView != null && hasCamera && !isGun){
                    openPhoneCode();
                }
            }
        });
        mKeyboardDialog.setOnShowListener((dialogInterface)->{
            closePhoneCode();
        });

        tvDialogCancel = (TextView) mKeyboardDialog.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = (TextView) mKeyboardDialog.findViewById(R.id.tv_dialog_confirm);
        etInput = (SpruceEditText) mKeyboardDialog.findViewById(R.id.et_dialog_input);
        keyboardView = (SpruceKeyboardView) mKeyboardDialog.findViewById(R.id.kv_dialog_keyboardview);
        keyboardUtil = new KeyboardUtil(this, keyboardView, etInput);

        etInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Sets the input type to TYPE_NULL and back to its old value on each touch;
                // returning false still lets the field handle the touch itself, for example to
                // place the cursor.
                int inputType = etInput.getInputType();
                etInput.setInputType(InputType.TYPE_NULL);
                etInput.setInputType(inputType);
                return false;
            }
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
                //光标始终移到末尾；扫码枪输入以换行、@或制表符结尾时自动确认
                etInput.setSelection(etInput.length());
                String input = s.toString();
                if (input.contains("\n") || input.contains("@") || input.contains("\t")) {
                    onDialogConfirmClicked();
                }
            }
        });

        // The system soft keyboard is kept off the field so only the custom keyboard view edits
        // it: on API 10 and below by TYPE_NULL, on later versions by calling
        // setShowSoftInputOnFocus(false) through reflection, with any failure only printed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            etInput.setInputType(InputType.TYPE_NULL);
        } else {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tapping the right drawable sends a DEL key down and up to the field, removing one
        // character before the cursor like a hardware backspace.
        etInput.setDrawableRightListener((view)-> {
            KeyEvent key1 = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
            KeyEvent key2 = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
            etInput.onKeyDown(KeyEvent.KEYCODE_DEL,key1);
            etInput.onKeyUp(KeyEvent.KEYCODE_DEL,key2);
        });
    }

    private void initListener() {
        tvDialogCancel.setOnClickListener(this);
        tvDialogConfirm.setOnClickListener(this);
        ivBackLeft.setOnClickListener(this);
        zvXingView.setDelegate(this);
        tvInputManual.setOnClickListener(this);
        ivFlashlight.setOnClickListener(this);
        keyboardView.setSpruceKeyboradListener(new SpruceKeyboardView.SpruceKeyboardListener() {

            @Override
            public void onKey(int keyType, int[] keyPos) {
            }

            @Override
            public void onPress(int keyType) {
                // For key type -3, removes the one character before the cursor; at index 0 nothing
                // is deleted, so an empty field stays empty.
                if (keyType == -3) {
                    int index = etInput.getSelectionStart();
                    if (index > 0) {
                        etInput.getText().delete(index - 1, index);
                    }
                }
            }

            @Override
            public void onRelease(int keyType) {
            }
        });
        // These replace the sheet listeners from initDialog: showing the sheet stops the camera,
        // and dismissing it restarts the camera under the same toggle, permission and gun-mode
        // checks, without calling closeScannerCode.
        mKeyboardDialog.setOnShowListener((dialogInterface)->{
            closePhoneCode();
        });
        mKeyboardDialog.setOnDismissListener((dialogInterface)->{
            if(tvPhoneScannerCode.isSelected()){
                if(zvXingView != null && hasCamera && !isGun){
                    openPhoneCode();
                }
            }
        });
    }

    private void query(String data, boolean isPrint) {
        // Disposing the previous request first means only the latest scanned code can write the
        // result labels.
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        // The model is got for the route's host with a trailing slash, and the request adds
        // packCode, sorting center, delivery date and batch id to the app's base parameters; it
        // runs on the io scheduler and reports back on the main thread.
        NuclearGoodsModel model = NuclearGoodsModel.getInstance(mCheckLineResult.getHost() + "/");
        Map<String, Object> param = MainApp.getInstance().getBaseParam();
        param.put("sortingCenterId", mCheckLineResult.chooseParam());
        param.put("packCode", data);
        param.put("deliveryDate", mCheckLineResult.getDeliveryTime());
        param.put("deliveryBatchId", mCheckLineResult.getFBatchDelivery());
        model.driverPackQueryV3(param).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new McSubscriber<List<PackDataV3>>() {
                    @Override
                    public void onNext(List<PackDataV3> datas) {
                        // No match: the labels reset to white dashes, the failure sound plays, the
                        // camera stops and the tips dialog shows "no package info"; the field is
                        // cleared so the next scan starts empty.
                        if (datas == null || datas.isEmpty()) {
                            tvActionType.setText("-");
                            tvActionContent.setText("-");
                            tvActionDesc.setText("-");
                            tvActionType.setTextColor(Color.parseColor("#FFFFFF"));
                            tvActionContent.setTextColor(Color.parseColor("#FFFFFF"));
                            tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                            if (tipsDialog != null) {
                                playFailedVoice();
                                tvTipsTitle.setText("无包裹信息");
                                closePhoneCode();
                                tipsDialog.show();
                            }
                            etInput.setText("");
                        } else {
                            // Only the first returned package is used, and its delivery sequence
                            // number is passed to TTUtils.speak.
                            PackDataV3 packData = datas.get(0);
                            TTUtils.getInstance().speak(packData.deliverySeq + "");
                            if (!isPrint) {
                                // On a normal lookup (isPrint false), a package whose routeId
                                // differs from the route's car group id is rejected with the
                                // failure sound and a dialog naming its route; returning here
                                // skips the slide-in animation.
                                if (packData.routeId != mCheckLineResult.getCarGroupId()) {
                                    if (tipsDialog != null) {
                                        playFailedVoice();
                                        tvTipsTitle.setText("此包裹属于" + packData.routeName);
                                        closePhoneCode();
                                        tipsDialog.show();
                                    }
                                    etInput.setText("");
                                    return;
                                }
                                // Status 0 shows "check success" in green and any other status
                                // shows "already checked" in orange; both play the success sound
                                // and store status 1 locally for the package code.
                                if (packData.status == 0) {
                                    playSuccessVoice();
                                    saveCheckStatus(packData.packCode + "", 1);
                                    tvActionType.setText("核货\n成功");
                                    tvActionType.setTextColor(Color.parseColor("#7ED321"));
                                    tvActionContent.setText(packData.deliverySeq + "#" + packData.companyName);
                                    tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                    tvActionDesc.setText(packData.ssuName);
                                    tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                                } else {
                                    playSuccessVoice();
                                    saveCheckStatus(packData.packCode + "", 1);
                                    tvActionType.setText("包裹\n已核");
                                    tvActionType.setTextColor(Color.parseColor("#F65124"));
                                    tvActionContent.setText(packData.deliverySeq + "#" + packData.companyName);
                                    tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                    tvActionDesc.setText(packData.ssuName);
                                    tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                                }
                            } else {
                                // When handleScanCode already found a local record (isPrint true),
                                // the server data only fills the labels, and the type label is
                                // always set to the orange "already checked" style.
                                tvActionType.setText("包裹\n已核");
                                tvActionType.setTextColor(Color.parseColor("#F65124"));
                                tvActionContent.setText(packData.deliverySeq + "#" + packData.companyName);
                                tvActionContent.setTextColor(Color.parseColor("#F8E71C"));
                                tvActionDesc.setText(packData.ssuName);
                                tvActionDesc.setTextColor(Color.parseColor("#FFFFFF"));
                            }
                            // Slides the result container from one own height below its place up
                            // to its place over 400 ms; spotting is stopped at both ends of the
                            // animation and the field is cleared when it ends.
                            TranslateAnimation mHiddenAction = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
                            mHiddenAction.setDuration(400);
                            mHiddenAction.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    zvXingView.stopSpot();
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    etInput.setText("");
                                    zvXingView.stopSpot();
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                            llTipsContainer.startAnimation(mHiddenAction);
                            // After 200 ms the input field takes focus again so the next gun scan
                            // lands in it.
                            etInput.postDelayed(() -> {
                                etInput.requestFocus();
                                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.showSoftInput(etInput, 0);
                            }, 200);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On a request error the field is cleared, the failure sound plays, the
                        // labels reset to dashes and the tips dialog asks to retry, with the
                        // camera stopped.
                        etInput.setText("");
                        playFailedVoice();
                        if (tipsDialog != null) {
                            tvActionType.setText("-");
                            tvActionContent.setText("-");
                            tvActionDesc.setText("-");
                            tvTipsTitle.setText("服务器异常，请重试");
                            closePhoneCode();
                            tipsDialog.show();
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Stores the disposable as soon as the request subscribes, so a following
                        // query or onDestroy can cancel it.
                        mSubscription = d;
                    }
                });
    }

    /**
     * Opening or closing scanner input only shows or hides the keyboard sheet, whose listeners
     * handle the camera.
     */
    private void openScannerCode() {
        showKeyBoard();
    }

    private void closeScannerCode() {
        hideKeyBoard();
    }

    private void openPhoneCode() {
        if(zvXingView != null){
            zvXingView.startCamera();
            zvXingView.startSpotAndShowRect();
        }
    }

    private void closePhoneCode() {
        if(zvXingView != null){
            zvXingView.stopSpot();
            zvXingView.stopCamera();
        }
    }

    /**
     * Writes or updates the local check record keyed by package code; handleScanCode reads it back
     * on later scans of the same code.
     */
    private void saveCheckStatus(String packCode, int status) {
        PackStatusBean bean = new PackStatusBean();
        bean.setId(packCode);
        bean.setStatus(status);
        PackStatusDao.addItem(bean);
    }

    /**
     * Stops any sound still playing, resets the player and prepares the new URI synchronously, so
     * a quick second scan replaces the first sound; errors are only printed.
     */
    private void setDataSource(MediaPlayer mediaPlayer, Uri uri) {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void playSuccessVoice() {
        setDataSource(mediaPlayer, uriSuccess);
        mediaPlayer.start();
    }

    private void playFailedVoice() {
        setDataSource(mediaPlayer, uriFailed);
        mediaPlayer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera comes back after the activity restarts only if all hold: the scanner view
        // exists, permission was granted, gun mode is off, the phone-scanner toggle is selected,
        // and neither the keyboard sheet nor the tips dialog is showing.
        if (zvXingView != null && hasCamera && !isGun && tvPhoneScannerCode.isSelected()
                && mKeyboardDialog != null && !mKeyboardDialog.isShowing() && !tipsDialog.isShowing()) {
            openPhoneCode();
        }
    }

    @Override
    protected void onStop() {
        // Releasing the camera whenever the activity is no longer visible; onStart decides whether
        // to reopen it.
        if (zvXingView != null) {
            zvXingView.stopCamera();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cancels the request in flight and frees the media player, the scanner view and any
        // pending handler messages before the activity is destroyed.
        if (mSubscription != null) {
            mSubscription.dispose();
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (zvXingView != null) {
            zvXingView.onDestroy();
        }
        if(handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_left:
                finish();
                break;
            case R.id.tvInputManual:
                showKeyBoard();
                break;
            case R.id.tv_dialog_confirm:
                onDialogConfirmClicked();
                break;
            case R.id.tv_dialog_cancel:
                hideKeyBoard();
                break;
            case R.id.ivFlashlight:
                // Switches the flashlight and its icon between green (on) and white (off), then
                // flips isLight to match.
                if (isLight) {
                    zvXingView.closeFlashlight();
                    ivFlashlight.setBackgroundResource(R.drawable.flashlight_white);
                } else {
                    zvXingView.openFlashlight();
                    ivFlashlight.setBackgroundResource(R.drawable.flashlight_green);
                }
                isLight = !isLight;
                break;
            default:
                break;
        }
    }

    private void onDialogConfirmClicked() {
        // Empty input only shows a toast. Input holding a newline, tab or "@" counts as a gun scan
        // and loses its last character, taken as the terminator, for example "ABC123\n" becomes
        // "ABC123"; other input clears isGun.
        String packageCode = etInput.getText().toString();
        LogUtils.e("abc123", "接收后的数据为：" + packageCode);
        if (TextUtils.isEmpty(packageCode)) {
            ToastUtils.showShortToast("请输入包裹号");
            return;
        } else if (packageCode.contains("\n") || packageCode.contains("\t") || packageCode.contains("@")) {
            isGun = true;
            packageCode = packageCode.substring(0,packageCode.length()-1);
        } else {
            isGun = false;
        }
        handleScanCode(packageCode);
    }

    protected void showKeyBoard() {
        // The camera is stopped before the sheet shows, so camera and keyboard input are never
        // active together.
        if (zvXingView != null) {
            zvXingView.stopSpot();
            zvXingView.stopCamera();
        }
        if (mKeyboardDialog != null) {
            mKeyboardDialog.show();
        }
    }

    /**
     * 关闭键盘Dialog
     */
    protected void hideKeyBoard() {
        if(mKeyboardDialog != null && mKeyboardDialog.isShowing()){
            mKeyboardDialog.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes the keyboard sheet if it is showing and consumes the key; only a
        // second back reaches the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if(mKeyboardDialog != null && mKeyboardDialog.isShowing()){
                mKeyboardDialog.dismiss();
                return true;
            }
        }
        return super.onKeyDown(keyCode,event);
    }

    private void handleScanCode(String data) {
        // Local status 0 is marked checked at once with the green label, and status 1 shows the
        // orange label, both with the success sound; both then query with isPrint true only to
        // fill the details. A code with no local record goes to the server with isPrint false,
        // which also checks the route.
        PackStatusBean item = PackStatusDao.getItem(data);
        if (item != null && item.getStatus() == 0) {
            playSuccessVoice();
            saveCheckStatus(data, 1);
            tvActionType.setText("核货\n成功");
            tvActionType.setTextColor(Color.parseColor("#7ED321"));
            query(data, true);
        } else if (item != null && item.getStatus() == 1) {
            tvActionType.setText("包裹\n已核");
            tvActionType.setTextColor(Color.parseColor("#F65124"));
            playSuccessVoice();
            query(data, true);
        } else {
            query(data, false);
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The camera and spotting are restarted after every decode so scanning goes on; an empty
        // result only resumes spotting, anything else is handled as a package code.
        zvXingView.startCamera();
        zvXingView.startSpotAndShowRect();
        if (TextUtils.isEmpty(result)) {
            zvXingView.startSpot();
        } else {
            handleScanCode(result);
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Toast.makeText(this, "相机出错", Toast.LENGTH_LONG).show();
    }


    void requestCameraPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits true only when all four permissions are granted; camera permission
        // alone is still enough to set hasCamera and start scanning.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE).subscribe((granted) -> {
            if (granted || rxPermissions.isGranted(Manifest.permission.CAMERA)) {
                if (zvXingView != null) {
                    hasCamera = true;
                    zvXingView.startCamera();
                    zvXingView.startSpotAndShowRect();
                    return;
                }
            }
            // Reached when camera permission is denied or the scanner view is missing; hasCamera
            // stays false, so later dialog dismissals and onStart never reopen the camera.
            hasCamera = false;
            if (tipsDialog != null) {
                tvTipsTitle.setText("请打开相机权限");
                zvXingView.stopSpot();
                tipsDialog.show();
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

    }
}
