/*
 * Form for transferring a task out to another driver. The reason options arrive as a parcelable
 * list in the Intent and become one radio button each. The target driver is picked in
 * DriverSearchActivity and returned through onActivityResult. Submitting needs both a picked
 * driver and a checked reason. It then sends RejectTransferTaskOutParam, and on success opens
 * RejectGoodsTransferActivity and leaves this screen.
 */
package com.velsatro.driver.ui.returngoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.returngoods.IRejectTransferService;
import com.velsatro.driver.ui.returngoods.entity.DriverSearchResult;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferDetailReuslt;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferTaskOutParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RejectTransferOutActivity extends BaseActivity {
    private TextView mTvTitle;
    private IRejectTransferService mService;
    private String mBillTaskNo;
    /**
     * Driver returned by the search screen. It stays null until a search result arrives.
     */
    private DriverSearchResult mDriver;
    /**
     * Request code used to start DriverSearchActivity.
     */
    public static final int TRANSFER_OUT_CODE = 1002;
    /**
     * Result code that RejectTransferDetailOutActivity checks before it reloads its detail.
     */
    public static final int TRANSFER_RESULT_CODE = 1003;
    private RadioGroup mRadioGroup;
    private RelativeLayout mRl_left;
    private TextView mTvPhone;
    private Button mBtnSubmit;
    /**
     * Reason whose radio button was checked last. It stays null until the user picks one.
     */
    private RejectTransferDetailReuslt.TransportReasonListBean mResultReason;
    private List<RejectTransferDetailReuslt.TransportReasonListBean> mReasonResults;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse_transfer_out);
        mService = RetrofitClient.createService(IRejectTransferService.class, "https://tms-gateway.example/");
        mBillTaskNo = getIntent().getStringExtra("billTaskNo");

        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mRl_left = (RelativeLayout) findViewById(R.id.rl_left);
        mRl_left.setOnClickListener(view -> onBackPressed());
        initData();


    }

    private void initData() {
        mReasonResults = getIntent().getParcelableArrayListExtra("reasonResults");
        // Empties the group before the reason buttons are added, so they are its only children.
        mRadioGroup.removeAllViews();
        mTvTitle.setText("转运");
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is only filled in by onActivityResult, so an empty text means no
                // driver has been picked yet. This check runs before the reason check.
                if (TextUtils.isEmpty(mTvPhone.getText().toString().trim())) {
                    showToastSafe("请选择待接收司机");
                    return;
                }
                RejectTransferTaskOutParam param = new RejectTransferTaskOutParam();
                // The destination driver is only set when a search result is held. Otherwise the
                // parameter goes without it.
                if (mDriver != null) {
                    param.setDestDriverNo(mDriver.getUserNo());
                }
                param.setOriginTaskbillNo(mBillTaskNo);
                // The request is only sent once a reason is checked. The reason's code and value
                // are both copied into the parameter.
                if (mResultReason != null) {
                    param.setTransportReasonCode(mResultReason.getCode());
                    param.setTransportReasonName(mResultReason.getValue());
                    transportOut(param);
                } else {
                    showToastSafe("请选择转出原因");
                    return;
                }

            }
        });
        // A null or empty reason list adds no buttons, so submit can never pass the reason check.
        if (mReasonResults != null && mReasonResults.size() > 0) {
            for (RejectTransferDetailReuslt.TransportReasonListBean bean : mReasonResults) {
                RadioButton button = setRadioButton(bean);
                mRadioGroup.addView(button);
            }
        }

    }


    /**
     * 设置单选框
     */
    private RadioButton setRadioButton(RejectTransferDetailReuslt.TransportReasonListBean bean) {
        // Builds one reason button. The bean is stored as the tag so the check listener can
        // recover it without an index lookup.
        RadioButton radioButton = new RadioButton(this);
        RadioGroup.LayoutParams psLayout = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
        psLayout.leftMargin = 10;
        radioButton.setGravity(Gravity.CENTER_VERTICAL);
        // The default radio indicator is hidden, and the left compound drawable takes its place as
        // the check image.
        radioButton.setButtonDrawable(android.R.color.transparent);
        radioButton.setPadding(10, 10, 10, 10);
        radioButton.setChecked(false);
        Drawable drawableLeft = getResources().getDrawable(R.drawable.check_radio_button_selected);
        radioButton.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);//设置单选按键图片
        radioButton.setCompoundDrawablePadding(10);
        radioButton.setTextSize(17);
        radioButton.setTextColor(Color.parseColor("#757575"));
        radioButton.setText(bean.getValue());
        radioButton.setTag(bean);
        // Only the checked transition updates mResultReason. The RadioGroup keeps one button
        // checked at a time, so it always holds the latest choice.
        radioButton.setOnCheckedChangeListener((CompoundButton b, boolean isChecked) -> {
            if (isChecked) {
                mResultReason = (RejectTransferDetailReuslt.TransportReasonListBean) b.getTag();
            }
        });
        radioButton.setLayoutParams(psLayout);

        return radioButton;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked driver comes back under the "phone" extra. A null result leaves the previous
        // choice and text unchanged.
        if (requestCode == TRANSFER_OUT_CODE && resultCode == DriverSearchActivity.DRIVER_SEARCH_CODE) {
            DriverSearchResult result = data.getParcelableExtra("phone");
            if (result != null) {
                mTvPhone.setText(result.getUserName() + "-" + result.getUserPhone());
                mDriver = result;
            }
        }
    }


    /**
     * Opens the driver search with TRANSFER_OUT_CODE so the result is routed to the branch in
     * onActivityResult.
     */
    public void searchDriver(View view) {
        startActivityForResult(new Intent(this, DriverSearchActivity.class), TRANSFER_OUT_CODE);
    }


    /**
     * 转出
     */
    private void transportOut(RejectTransferTaskOutParam param) {
        // Same request pattern as the detail screen: io scheduler, main-thread delivery, and a
        // loading indicator while it runs. On success it opens RejectGoodsTransferActivity and
        // then closes this form. On failure it toasts the message and stays.
        mService.transportOut(param)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Object result) {
                        Intent intent = new Intent(RejectTransferOutActivity.this, RejectGoodsTransferActivity.class);
                        startActivity(intent);
                        onBackPressed();
                    }
                });
    }


}
