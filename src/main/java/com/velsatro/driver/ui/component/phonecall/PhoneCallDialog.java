/*
 * Dialog that lets a driver call a merchant through a number returned by the binding endpoint.
 * setData shows the driver's stored phone split into 3-4-4 groups and keeps the merchant number.
 * The change link swaps in an input box whose text is regrouped with spaces while typing, and the
 * call button is enabled only while the unspaced input passes the mobile check. On call,
 * getSecretPhone posts both numbers plus requestId and type, then dials the returned number, or
 * the merchant number when none comes back or the request fails. dismiss also disposes any pending
 * request.
 */
package com.velsatro.driver.ui.component.phonecall;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.IntentUtils;
import com.velsatro.driver.common.utils.RegexUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.lib.ui.common.R;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.component.PhoneCallService;
import com.velsatro.driver.ui.dialog.optimize.BaseDialogOptimize;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PhoneCallDialog extends BaseDialogOptimize implements View.OnClickListener, TextWatcher {

    private ImageView ivColse;
    private LinearLayout llPhoneCur;
    private LinearLayout llPhoneInput;

    private TextView tvPhone;
    private EditText etPhoneInput;

    private TextView tvPhoneChange;

    private TextView btnCall;
    /**
     * Sent with each binding request; this and type stay 0 when the one-argument setData is used.
     */
    private long requestId = 0L;
    private int type;

    /**
     * Group separator that setData and onTextChanged insert and getPhone strips again.
     */
    private final char CUT = ' ';

    private String mDriverPhone;
    private String mMerchantPhone;
    /**
     * Set when the change link is tapped and never cleared, so later calls use the typed number
     * instead of mDriverPhone.
     */
    private boolean useInputPhone;
    /**
     * Held so that dismiss can cancel a binding request that is still running.
     */
    private Disposable disposable;

    public PhoneCallDialog(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.ui_common_dialog_phone_call, null);
        ivColse = (ImageView) v.findViewById(R.id.ivPhoneCallClose);
        llPhoneCur = (LinearLayout) v.findViewById(R.id.llPhoneCallCur);
        tvPhone = (TextView) v.findViewById(R.id.tvPhoneCallCur);
        tvPhoneChange = (TextView) v.findViewById(R.id.tvPhoneCallChange);
        llPhoneInput = (LinearLayout) v.findViewById(R.id.llPhoneCallMine);
        etPhoneInput = (EditText) v.findViewById(R.id.etPhoneCallInput);
        btnCall = (TextView) v.findViewById(R.id.btnPhoneCall);
        ivColse.setOnClickListener(this);
        tvPhoneChange.setOnClickListener(this);
        btnCall.setOnClickListener(this);
        etPhoneInput.addTextChangedListener(this);
        return v;
    }

    public void setData(String merchantPhoneNumber) {
        //设置电话号码
        mDriverPhone = UserHelper.getPhone();
        mMerchantPhone = merchantPhoneNumber;
        if (!TextUtils.isEmpty(mDriverPhone)) {
            // Inserting at 3 and then at 8 (the 8 counts the first space) turns 13812345678 into
            // 138 1234 5678; only the shown text changes, and mDriverPhone stays unspaced.
            StringBuilder sb=new StringBuilder(mDriverPhone);
            sb.insert(3," ");
            sb.insert(8," ");
            tvPhone.setText(sb.toString());
        }
    }

    public void setData(String merchantPhoneNumber, long requestId, int type) {
        this.requestId = requestId;
        this.type = type;
        setData(merchantPhoneNumber);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivPhoneCallClose) {
            //关闭按钮
            dismiss();
        } else if (id == R.id.tvPhoneCallChange) {
            //使用其它号码
            llPhoneCur.setVisibility(View.GONE);
            llPhoneInput.setVisibility(View.VISIBLE);
            // The input box starts empty, so the button stays disabled until afterTextChanged sees
            // a valid typed number.
            btnCall.setEnabled(false);
            useInputPhone=true;
        } else if (id == R.id.btnPhoneCall) {
            //一键呼叫
            String phone = useInputPhone ? getPhone() : mDriverPhone;
            // An invalid number only shows a toast; no request is sent.
            if (RegexUtils.isMobileSimple(phone)) {
                //获取加密电话号码
                getSecretPhone(phone,mMerchantPhone);
            }else {
                ToastUtils.showShortToast("请检查您的手机号！");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Empty text needs no regrouping; afterTextChanged still runs and disables the button.
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        // Rebuilds the text: characters at index 3 and 8 are kept even when they are spaces, other
        // spaces are dropped, and whenever the result reaches length 4 or 9 ending in a digit, a
        // space is put before that digit, so typing 1381 yields 138 1.
        for (int i = 0; i < s.length(); i++) {
            if (i == 3 || i == 8 || s.charAt(i) != CUT) {
                sb.append(s.charAt(i));
                if ((sb.length() == 4 || sb.length() == 9)) {
                    char c = sb.charAt(sb.length() - 1);
                    if (c == CUT) continue;
                    sb.insert(sb.length() - 1, CUT);
                }
            }
        }
        // setText below fires onTextChanged again; on that pass the text is already grouped, so sb
        // equals s and the recursion stops.
        if (!sb.toString().equals(s.toString())) {
            // Typing 1 at start 3 gives 138 1 with a space at 3 and before 0, so index becomes 5,
            // just after the 1. Deleting the space in 138 1234 (start 3, before 1) rebuilds the
            // same text, and index drops to 3, so the space comes back and the cursor only moves
            // left of it.
            int index = start + 1;
            if (sb.charAt(start) == CUT) {
                if (before == 0) index++;
                else index--;
            } else if (before == 1) index--;
            etPhoneInput.setText(sb.toString());

            etPhoneInput.setSelection(index);
        }else {
            //末尾输入的是空格时将其删除
            String s1=s.subSequence(s.length()-1,s.length()).toString();
            if(s1.equals(String.valueOf(CUT))) {
                String s2=s.subSequence(0,s.length()-1).toString();
                //把'cursor'左边的空格删除
                sb.deleteCharAt(s2.length());
                etPhoneInput.setText(sb.toString());
                etPhoneInput.setSelection(sb.length());
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        //手机号码输入合法，则可以点击一键呼叫
        if(RegexUtils.isMobileSimple(getPhone())){
            btnCall.setEnabled(true);
        }else {
            btnCall.setEnabled(false);
        }
    }

    /**
     * 获取手输入号码
     */
    public String getPhone() {
        String phone = etPhoneInput.getText().toString();
        if (phone == null || phone.isEmpty()) return "";
        return phone.replace(String.valueOf(CUT), "");
    }

    private void getSecretPhone(String driverPhone, String merchantPhone) {
        // Without a merchant number, no request is sent and nothing is dialed.
        if(TextUtils.isEmpty(merchantPhone)){
            ToastUtils.showShortToast("获取呼出电话异常！");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("APhone", driverPhone);
        map.put("BPhone", merchantPhone);
        map.put("requestId", requestId);
        map.put("type", type);
        // The response passes through the global error handler and the scheduler transformer, and
        // ResultFunc then turns each BaseResult into SecretPhoneEntity emissions for the observer
        // below.
        RetrofitClient.createService(PhoneCallService.class, "https://gateway.example/")
                .getSecretPhone(map)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<SecretPhoneEntity>())
                .subscribe(new Observer<SecretPhoneEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        // The button text is never restored, because the dialog is dismissed on
                        // completion and on error.
                        btnCall.setText("获取加密号码中,请等待...");
                    }

                    @Override
                    public void onNext(SecretPhoneEntity value) {
                        // A null entity or an empty xPhone falls back to dialing the merchant
                        // number directly.
                        if (value != null) {
                            String phone = value.getXPhone();
                            if (!TextUtils.isEmpty(phone)) {
                                callPhone(phone);
                            } else {
                                callPhone(merchantPhone);
                            }
                        } else {
                            callPhone(merchantPhone);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // A failed request still places a call, to the merchant number, before the
                        // dialog closes.
                        callPhone(merchantPhone);
                        dismiss();
                    }

                    @Override
                    public void onComplete() {
                        dismiss();
                    }
                });
    }

    private void callPhone(String phone) {
        // The dial intent is launched from mContext, which the base dialog holds.
        Intent intent = IntentUtils.getDialIntent(phone);
        mContext.startActivity(intent);
    }

    @Override
    protected int getDialogStyleId() {
        return 0;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Disposing stops callbacks from a request that is still running, so closing the dialog by
        // hand also stops a later dial.
        if(disposable!=null&&!disposable.isDisposed()){
            disposable.dispose();
        }
    }

}
