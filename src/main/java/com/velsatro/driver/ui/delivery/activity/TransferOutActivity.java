/*
 * Lets a driver transfer selected waybills to another driver. The intent supplies the waybill
 * numbers, the source task bill and the transfer reasons, and each reason becomes a radio button.
 * The target driver is chosen in TransDriverSearchActivity and comes back through
 * onActivityResult. The submit button checks that a driver and a reason are picked, builds a
 * SubmitTaskParam and sends it through the Retrofit service in transportOut. The screen closes
 * once the request succeeds.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.transhipment.activity.TransDriverSearchActivity;
import com.velsatro.driver.newui.transhipment.entity.DriverTransEntity;
import com.velsatro.driver.ui.delivery.ITransferService;
import com.velsatro.driver.ui.delivery.entity.AddTransferListResult;
import com.velsatro.driver.ui.delivery.entity.SubmitTaskParam;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class TransferOutActivity extends BaseActivity {

    private TextView mTvTitle,mTvPhone;
    private RadioGroup mRadioGroup;
    private Button mBtnSubmit;
    private DriverTransEntity mDriver;
    private ITransferService mService;
    private ArrayList<String> mBillTaskNos;
    private RelativeLayout mRl_left;
    private List<AddTransferListResult.TransportReasonListBean> mReasonResults;
    private LinearLayout linear_driver;
    public static final int TRANSFER_OUT_CODE = 0x3EA;
    /**
     * Set by the reason radio button checked most recently; while it is null, submitting stops
     * with a toast.
     */
    private AddTransferListResult.TransportReasonListBean mResultReason;
    private AddTransferListResult.TaskbillWaybillTransportBean mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reverse_transfer_out);
        mService = RetrofitClient.createService(ITransferService.class,"https://tms-gateway.example/");
        mBillTaskNos = getIntent().getStringArrayListExtra("billNos");
        mResult = getIntent().getParcelableExtra("result");
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvPhone = (TextView) findViewById(R.id.tv_phone);
        mRadioGroup = (RadioGroup) findViewById(R.id.radio_group);
        mBtnSubmit = (Button) findViewById(R.id.btn_submit);
        mRl_left = (RelativeLayout) findViewById(R.id.rl_left);
        linear_driver = (LinearLayout) findViewById(R.id.linear_driver);


        mRl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        linear_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mResult is forwarded to the search screen, and the picked driver comes back in
                // onActivityResult under REQUEST_CODE_DRIVER_SEARCH.
                TransDriverSearchActivity.goFrom(TransferOutActivity.this,mResult,TransDriverSearchActivity.REQUEST_CODE_DRIVER_SEARCH);
            }
        });

        initData();
    }

    private void initData() {
        mReasonResults = getIntent().getParcelableArrayListExtra("reasonResults");
        // Clears whatever the layout put in the group, so it holds only the reason buttons added
        // below.
        mRadioGroup.removeAllViews();
        mTvTitle.setText("转运");
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone text is filled only together with mDriver in onActivityResult, so
                // non-empty text stands for a chosen driver.
                if (TextUtils.isEmpty(mTvPhone.getText().toString().trim())) {
                    showToastSafe("请选择转出司机");
                } else {
                    SubmitTaskParam param = new SubmitTaskParam();
                    // The source task bill and the waybill numbers are optional and stay unset
                    // when the intent did not supply them.
                    if(mResult != null){
                        param.setOriginTaskbillNo(mResult.getTaskbillNo());//转出方运单号
                    }
                    if (mBillTaskNos != null && mBillTaskNos.size() > 0) {
                        param.setWaybillNos(mBillTaskNos);
                    }
                    if (mDriver != null) {
                        param.setDestDriverNo(mDriver.getUserNo());//司机编号
                    }
                    param.setDestTaskbillNo(mDriver.getTaskbillNo());//转入方运单号
                    // The reason is checked last, so with no reason chosen the toast appears and
                    // no request is sent.
                    if(mResultReason != null){
                        param.setTransportReasonName(mResultReason.getValue());//转运原因显示文案
                        param.setTransportReasonCode(mResultReason.getCode());//转运原因代码
                        transportOut(param);
                    }else {
                        showToastSafe("请选择转出原因");
                        return ;
                    }
                }
            }
        });


        if (mReasonResults != null && mReasonResults.size() > 0) {
            for (AddTransferListResult.TransportReasonListBean bean : mReasonResults) {
                mRadioGroup.addView(setRadioButton(bean));
            }
        }
    }

    private RadioButton setRadioButton(AddTransferListResult.TransportReasonListBean reason) {
        RadioButton mRadio = new RadioButton(this);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT);
        // Margin and padding values are raw pixels, not density-independent units.
        layoutParams.leftMargin = 10;
        mRadio.setGravity(Gravity.CENTER_VERTICAL);
        // A transparent button drawable hides the default circle; the left compound drawable shows
        // the checked state instead.
        mRadio.setButtonDrawable(android.R.color.transparent);//隐藏掉圆点
        mRadio.setPadding(10, 10, 10, 10);
        mRadio.setChecked(false);
        mRadio.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.check_radio_button_selected), null, null, null);
        mRadio.setCompoundDrawablePadding(10);
        mRadio.setTextSize(17.0F);
        mRadio.setTextColor(Color.parseColor("#757575"));
        mRadio.setText(reason.getValue());
        // The tag carries the reason bean, so the listener can read it back directly. Because the
        // group allows only one checked button, mResultReason holds the current choice.
        mRadio.setTag(reason);
        mRadio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mResultReason = (AddTransferListResult.TransportReasonListBean) buttonView.getTag();
                }
            }
        });
        mRadio.setLayoutParams(layoutParams);
        return mRadio;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful driver search updates the screen; cancelling keeps the earlier driver.
        // The label is "name-phone", for example A-123 for user A with phone 123.
        if(requestCode == TransDriverSearchActivity.REQUEST_CODE_DRIVER_SEARCH){
            if(resultCode == RESULT_OK){
                DriverTransEntity driver = (DriverTransEntity) data.getSerializableExtra("extra_driver_dearch_driver");
                if(driver != null){
                    mTvPhone.setText(driver.getUserName() + "-" + driver.getUserPhone());
                    mDriver = driver;
                }
            }
        }
    }

    private void transportOut(SubmitTaskParam param) {
        // The request runs on an IO thread and results arrive on the main thread; ResultFunc is
        // applied to the response before the subscriber sees it.
        mService.submitTask(param)
                .flatMap(new ResultFunc())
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
                    public void onSubscribe(Disposable disposable) {
                        // The disposable is added to mSubscription together with the screen's
                        // other subscriptions.
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(Object response) {
                        // A successful submit closes this screen the same way as the back button.
                        onBackPressed();
                    }
                });
    }
}
