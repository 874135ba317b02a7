/*
 * Shows the detail of one transfer task and lets the driver act on it. It reads the task bill
 * number, transport number, transfer mode and distribute type from the launching Intent, loads the
 * detail through IRejectTransferService and fills the screen in drawView. drawView also decides
 * which buttons show, based on the transfer mode ("1" or "2") and the returned status. Buttons
 * lead to the transfer-out form, a cancel-transfer request, or a receive / reject-receive request.
 * Each request shows a loading indicator while running and returns to the previous screen on
 * success.
 */
package com.velsatro.driver.ui.returngoods.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.returngoods.IRejectTransferService;
import com.velsatro.driver.ui.returngoods.adapter.RejectTransferDetailAdapter;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferDetailReuslt;
import com.velsatro.driver.ui.returngoods.entity.RejectTransferOutDetailParam;
import com.velsatro.driver.ui.returngoods.entity.ReverseTransferInReceiveParam;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class RejectTransferDetailOutActivity extends BaseActivity implements View.OnClickListener {

    private TextView mTvTitle;
    private TextView mTvRoute;
    private TextView mTvSourceDriver;
    private TextView mTvDriver;
    private TextView mTvDriverState;
    private RecyclerView mRecyclerView;
    private LinearLayout mLinearReceive;
    private RelativeLayout mRelativeDriver;
    private Button mBtnNoReceive;
    private Button mBtnReceive;
    /**
     * Task bill number from the "taskBillNo" extra; it is sent with every request and passed on to
     * the transfer-out form.
     */
    private String mBillTaskNo;
    private RejectTransferDetailAdapter mAdapter;
    private Button mBtnState;
    private FrameLayout mFrame;
    /**
     * Transfer mode from the "transferStatus" extra. drawView only handles "1" and "2"; any other
     * value leaves the layout's default visibility in place.
     */
    private String mTransferStatus;
    private IRejectTransferService mService;
    private RelativeLayout mLeft;
    /**
     * Reason options from the last detail load, kept so that "转出" can hand them to
     * RejectTransferOutActivity as a parcelable list.
     */
    private ArrayList<RejectTransferDetailReuslt.TransportReasonListBean> mReasonResults;
    private ImageView mIvFlag;
    /**
     * Defaults to 0 when the "distributeType" extra is absent; it only selects the flag icon in
     * initData.
     */
    private int distributeType;
    /**
     * Read from the "transportId" extra but sent to the server as the transport number.
     */
    private String transportNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reject_transfer_detail_out);
        mTransferStatus = getIntent().getStringExtra("transferStatus");
        mBillTaskNo = getIntent().getStringExtra("taskBillNo");
        transportNo = getIntent().getStringExtra("transportId");
        distributeType = getIntent().getIntExtra("distributeType", 0);
        mService = RetrofitClient.createService(IRejectTransferService.class, "https://tms-gateway.example/");
        // Order matters: initData uses the views bound in initView. getDetailData comes last
        // because its callback writes into those views and into mReasonResults, which initData
        // creates.
        initView();
        initData();
        getDetailData();
    }

    private void initView() {
        mTvTitle = (TextView) findViewById(R.id.tvTitle);
        mTvRoute = (TextView) findViewById(R.id.tv_route);
        mTvSourceDriver = (TextView) findViewById(R.id.tv_source_driver);
        mTvDriver = (TextView) findViewById(R.id.tv_zhuanchu_driver);
        mTvDriverState = (TextView) findViewById(R.id.tv_driver_state);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mLinearReceive = (LinearLayout) findViewById(R.id.linear_receive);
        mRelativeDriver = (RelativeLayout) findViewById(R.id.rl_driver);
        mBtnNoReceive = (Button) findViewById(R.id.btn_no_receive);
        mBtnReceive = (Button) findViewById(R.id.btn_receive);
        mBtnState = (Button) findViewById(R.id.btn_state);
        mFrame = (FrameLayout) findViewById(R.id.frame);
        mLeft = (RelativeLayout) findViewById(R.id.rl_left);
        mIvFlag = (ImageView) findViewById(R.id.iv_flag);
        mBtnState.setOnClickListener(this);
        mBtnReceive.setOnClickListener(this);
        mBtnNoReceive.setOnClickListener(this);
        mLeft.setOnClickListener(this);
    }

    private void initData() {
        mReasonResults = new ArrayList<>();
        mTvTitle.setText("任务详情");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RejectTransferDetailAdapter();
        //添加分割的横线
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setAdapter(mAdapter);
        // Maps the distribute type to a flag icon. Any value that matches none of the three
        // constants, including the default 0 unless a constant equals it, falls back to the
        // delivery icon.
        if (Constants.DELIVERY_TYPE_DIRECT == distributeType) {
            mIvFlag.setImageResource(R.drawable.ic_type_delivery);
        } else if (Constants.DELIVERY_TYPE_END == distributeType) {
            mIvFlag.setImageResource(R.drawable.end);
        } else if (Constants.DELIVERY_TYPE_BRANCH == distributeType) {
            mIvFlag.setImageResource(R.drawable.branch);
        } else {
            mIvFlag.setImageResource(R.drawable.ic_type_delivery);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds the query from the task bill and transport numbers. ResultFunc turns the response
     * into either the result or an error. The call runs on the io scheduler and is delivered on
     * the main thread, so drawView can touch views. It runs from onCreate and again from
     * onActivityResult.
     */
    private void getDetailData() {
        RejectTransferOutDetailParam param = new RejectTransferOutDetailParam();
        param.setTaskbillNo(mBillTaskNo);
        param.setTransportNo(transportNo);
        mService
                .getRejectTransferDetail(param)
                .flatMap(new ResultFunc<RejectTransferDetailReuslt>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<RejectTransferDetailReuslt>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept in mSubscription instead of being passed to the
                        // base subscriber.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(RejectTransferDetailReuslt result) {
                        // Clearing before drawView re-adds the reasons stops a reload from
                        // duplicating entries. The list is cleared even when the result is null,
                        // in which case the screen keeps its previous contents.
                        mReasonResults.clear();
                        if (result != null) {
                            drawView(result);
                        }

                    }
                });
    }

    private void drawView(RejectTransferDetailReuslt result) {
        mTvRoute.setText(result.getRouteName());
        mTvSourceDriver.setText(result.getOriginDriverName() + "-" + result.getOriginDriverPhone());
        // With no destination driver name, a placeholder text is shown instead of "name-phone".
        if (!TextUtils.isEmpty(result.getDestDriverName())) {
            mTvDriver.setText(result.getDestDriverName() + "-" + result.getDestDriverPhone());
        } else {
            mTvDriver.setText("暂无");
        }

        mTvDriverState.setText(result.getStatusName());
        // The adapter rows are only replaced when the list is non-null; a null list leaves the
        // previous rows showing.
        if (result.getCustomerList() != null) {
            mAdapter.setListReuslts(result.getCustomerList());
        }

        if (result.getTransportReasonList() != null) {
            mReasonResults.addAll(result.getTransportReasonList());
        }
        // Button layout depends on mode and status. For example, mode "1" with status 20 shows the
        // frame, hides the receive row and labels mBtnState "取消转出". Mode "2" with status 20 shows
        // the receive/reject row and hides mBtnState. Status 40 hides the whole frame in either
        // mode. A status of 30 in mode "1" is caught by the second branch first.
        if ("1".equals(mTransferStatus)) {
            if ("40".equals(String.valueOf(result.getStatus()))) {
                mFrame.setVisibility(View.GONE);
            } else if ("0".equals(String.valueOf(result.getStatus())) || "30".equals(String.valueOf(result.getStatus()))) {
                mLinearReceive.setVisibility(View.GONE);
                mBtnState.setVisibility(View.VISIBLE);
                mBtnState.setText("转出");
            } else if ("20".equals(String.valueOf(result.getStatus()))) {
                mFrame.setVisibility(View.VISIBLE);
                mLinearReceive.setVisibility(View.GONE);
                mBtnState.setVisibility(View.VISIBLE);
                mBtnState.setText("取消转出");

            } else if ("10".equals(String.valueOf(result.getStatus())) || "30".equals(String.valueOf(result.getStatus()))) {
                mFrame.setVisibility(View.VISIBLE);
                mLinearReceive.setVisibility(View.GONE);
                mBtnState.setVisibility(View.VISIBLE);
                mBtnState.setText("转出");
            }
        } else if ("2".equals(mTransferStatus)) {
            if ("20".equals(String.valueOf(result.getStatus()))) {
                mFrame.setVisibility(View.VISIBLE);
                mLinearReceive.setVisibility(View.VISIBLE);
                mBtnState.setVisibility(View.GONE);
            } else if ("40".equals(String.valueOf(result.getStatus()))) {
                mFrame.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_state:
                // The label that drawView set on mBtnState decides the action, so the label
                // doubles as the button's state.
                transport(mBtnState.getText().toString().trim());
                break;
            case R.id.btn_receive:
                showAlertDialog();
                break;
            case R.id.btn_no_receive:
                rejectReceiveTask();
                break;
            case R.id.rl_left:
                onBackPressed();
                break;
        }

    }


    /**
     * "转出" opens the transfer-out form with the cached reasons and the task bill number under the
     * keys that form reads, then closes this screen. "取消转出" asks for confirmation first. Any other
     * label does nothing.
     */
    private void transport(String buttonText) {
        if ("转出".equals(buttonText)) {
            Intent intent = new Intent(this, RejectTransferOutActivity.class);
            intent.putParcelableArrayListExtra("reasonResults", mReasonResults);
            intent.putExtra("billTaskNo", mBillTaskNo);
            startActivityForResult(intent, 1004);
            finish();

        } else if ("取消转出".equals(buttonText)) {
            cancelDialog();
        }
    }

    /**
     * Confirmation dialog for cancelling a transfer out. Only the OK button sends the cancel
     * request, and it uses the same transport and task bill numbers as the detail load.
     */
    private void cancelDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.transfer_dialog, null);
        TextView title = view.findViewById(R.id.title);
        Button btnOk = view.findViewById(R.id.btn_sure);
        Button btnNo = view.findViewById(R.id.btn_cancel);
        title.setText("确定取消转出");
        Dialog dialog = new Dialog(RejectTransferDetailOutActivity.this, R.style.CustomDialog);
        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes(); //获取对话框当前的参数值
        // The size is a fraction of the display, truncated by the int cast. For example, a
        // 1080×1920 display gives a dialog of 702×1152.
        params.height = (int) (display.getHeight() * 0.6); //高度设置为屏幕的0.6
        params.width = (int) (display.getWidth() * 0.65);  //宽度设置为屏幕的0.65
        window.setAttributes(params);     //设置生效
        window.setContentView(view);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                RejectTransferOutDetailParam param = new RejectTransferOutDetailParam();
                param.setTransportNo(transportNo);
                param.setTaskbillNo(mBillTaskNo);
                cancelTransportOut(param);
            }
        });
        dialog.show();

    }

    /**
     * On success the screen closes through onBackPressed. On failure the error message is toasted
     * and the screen stays.
     */
    private void cancelTransportOut(RejectTransferOutDetailParam param) {
        mService.cancelTransportOut(param)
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
                        onBackPressed();
                    }
                });

    }

    /**
     * Same dialog layout and sizing as cancelDialog. Confirming here calls receiveTask.
     */
    private void showAlertDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.transfer_dialog, null);
        TextView title = view.findViewById(R.id.title);
        Button btnOk = view.findViewById(R.id.btn_sure);
        Button btnNo = view.findViewById(R.id.btn_cancel);
        title.setText("确定接收？");
        Dialog dialog = new Dialog(RejectTransferDetailOutActivity.this, R.style.CustomDialog);
        Window window = dialog.getWindow();
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes(); //获取对话框当前的参数值
        params.height = (int) (display.getHeight() * 0.6); //高度设置为屏幕的0.6
        params.width = (int) (display.getWidth() * 0.65);  //宽度设置为屏幕的0.65
        window.setAttributes(params);     //设置生效
        window.setContentView(view);
        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                receiveTask();
            }
        });
        dialog.show();


    }

    /**
     * Receive uses ReverseTransferInReceiveParam, which carries the task bill number as the origin
     * task bill number. On success the screen closes.
     */
    private void receiveTask() {
        ReverseTransferInReceiveParam param = new ReverseTransferInReceiveParam();
        param.setOriginTaskbillNo(mBillTaskNo);
        param.setTransportNo(transportNo);
        mService.transportInReceive(param)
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
                        onBackPressed();
                    }
                });
    }

    /**
     * Unlike receive, reject is sent straight from the button without a confirmation dialog. On
     * success it closes the screen the same way.
     */
    private void rejectReceiveTask() {
        ReverseTransferInReceiveParam param = new ReverseTransferInReceiveParam();
        param.setOriginTaskbillNo(mBillTaskNo);
        param.setTransportNo(transportNo);
        mService.transportInRejectReceive(param)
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
                        onBackPressed();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the detail only when request 1004 returns with RejectTransferOutActivity's
        // TRANSFER_RESULT_CODE.
        if (requestCode == 1004 && resultCode == RejectTransferOutActivity.TRANSFER_RESULT_CODE) {
            getDetailData();
        }
    }



}
