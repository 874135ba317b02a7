/*
 * Shows goods-checking progress for one route and batch. The entry taken from the intent, or from
 * saved state, fills the header. loadData then fetches per-shipping-area progress rows into a
 * RecyclerView. Tapping a row opens a fresh-goods or electric-goods detail screen, and its result
 * writes a new progress value back into the shared results list. The single button first calls the
 * start endpoint, then after a confirm dialog calls the confirm endpoint and offers a warehouse
 * evaluation page. While confirmFlag is "un_confirm", per-area progress is cached through
 * CheckHelper on back press and laid over server values by getProgress on the next load.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.plugin.deliver.dao.bean.LocationBean;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.LackDetailAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.NuclearGoodsAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.UnCheckInfoAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckGoodsDoneEntity;
import com.velsatro.driver.ui.checkgoods.entity.CheckNuclearGoodsParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.GetSortAndNucProgressParam;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.checkgoods.entity.RouteLackDetailParam;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.UnCheckInfo;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.ClickButton;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核货进度页面
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_LIST, url = "https://tms-gateway.example/checkDirectSendList")
public class NuclearCheckGoodsProgressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the detail screens; onActivityResult only reacts to results that carry this
     * code together with RESULT_OK.
     */
    public static final int NUCLEAR_REQUEST_CODE = 1001;

    private RecyclerView recyclerView;

    private RelativeLayout rlBackLayout;

    private TextView tvTitle;
    private ClickButton btnCheckGoods;

    /**
     * One popup shared by the lack-detail list and the unchecked-info list; each response swaps in
     * its own adapter and re-anchors it, so the most recent request decides what is shown.
     */
    ListPopupWindow lackPop;
    UnCheckInfoAdapter mUnCheckInfoAdapter;
    private LackDetailAdapter mLackDetailAdapter;
    private NuclearGoodsAdapter mAdapter;
    /**
     * Route and batch entry that nearly every request builds its parameters from; it must be
     * non-null by the time initView reaches initBtnStatus.
     */
    private CheckingCenterItemVo checkLineResult;
    private TextView tvRouteInfo, tvBatchInfo, tvDeliveryTime, tvCheckGoodsPaperUse;
    //核货是否已开始
    private boolean isCheckGoodsStart = false;

    /**
     * Last progress response; startToOtherActivity reads its isScanCode value when opening a
     * detail screen.
     */
    private SortAndNucProgressResult mResult;

    //保存数据使用
    private String confirmFlag;
    /**
     * Rows shown by mAdapter; the same list is cleared and refilled by loadData, edited in place
     * by onActivityResult and written to the cache by onBackPressed.
     */
    private List<SortAndNucProgressResult.SortAndNucProgress> results = new ArrayList<>();

    //全部核货完成
    private boolean isCheckGoodsDone = false;

    /**
     * Rows are saved only when the list is non-empty, so an empty list restores as the initial
     * empty list; checkLineResult is saved every time.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (results != null && results.size() > 0) {
            outState.putParcelableArrayList("GoodsList", (ArrayList<? extends Parcelable>) results);
        }
        outState.putParcelable("checkLineResult", checkLineResult);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so it swaps in the saved list after loadData has been started; the
        // restored rows reach the adapter only when loadData or onActivityResult next calls
        // setModelList.
        List<SortAndNucProgressResult.SortAndNucProgress> savedList = savedInstanceState.getParcelableArrayList("GoodsList");
        if (savedList != null) {
            results = savedList;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuclear_goods);
        initView(savedInstanceState);
        initData();
        loadData();
    }

    private void initView(Bundle savedInstanceState) {
        if (null != savedInstanceState) {
            // Saved state is preferred over the intent, so a recreated activity keeps the entry it
            // was showing.
            checkLineResult = savedInstanceState.getParcelable("checkLineResult");
        } else {
            checkLineResult = getIntent().getParcelableExtra("checkLineResult");
        }
        tvRouteInfo = findViewById(R.id.tvRouteInfo);
        tvBatchInfo = findViewById(R.id.tvBatchInfo);
        tvDeliveryTime = findViewById(R.id.tvDeliveryTime);

        btnCheckGoods = findViewById(R.id.btn_check_goods);
        tvCheckGoodsPaperUse = findViewById(R.id.tv_check_goods_paper_use);
        btnCheckGoods.setOnClickListener(this);
        tvTitle = findViewById(R.id.tvTitle);
        recyclerView = findViewById(R.id.recyclerView);

        rlBackLayout = findViewById(R.id.rl_left);
        rlBackLayout.setOnClickListener(this);
        if (checkLineResult != null) {
            String title = checkLineResult.getRouteSeq() + "-" + checkLineResult.getTaskName();
            tvRouteInfo.setText(title);
            try {
                // The delivery time string is parsed as a long before formatting; a non-numeric
                // value only prints the stack trace and leaves the date field unset.
                tvDeliveryTime.setText(TimeUtils.getDayTimeAfterFormat(Long.parseLong(checkLineResult.getDeliveryTime())));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            tvBatchInfo.setText(checkLineResult.getBatchName());
        }
        if (checkLineResult != null) {
            int notUsePaperNum = checkLineResult.getNotUsePaperNum();
            int usePaperNum = checkLineResult.getUsePaperNum();
            String paperUseDescription = "";
            // usePaperNum is checked first, so when both counts are zero paper_use_all_use is
            // chosen; otherwise the template gets the not-used count then the used count, e.g.
            // notUse 3 and use 5 give the arguments "3" and "5".
            if (usePaperNum == 0) {
                paperUseDescription = getString(R.string.paper_use_all_use);
            } else if (notUsePaperNum == 0) {
                paperUseDescription = getString(R.string.paper_use_all_not);
            } else {
                paperUseDescription = String.format(getString(R.string.paper_use_some), String.valueOf(notUsePaperNum), String.valueOf(usePaperNum));
            }
            tvCheckGoodsPaperUse.setText(paperUseDescription);
        }
        // Replaces the click listener set on rl_left a few lines above; both end in onBackPressed.
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        lackPop = new ListPopupWindow(NuclearCheckGoodsProgressActivity.this);


        initBtnStatus(checkLineResult.getCheckGoodStatus());


    }

    /**
     * Default and started statuses both mark checking as started, and so does any unknown status;
     * only the done status leaves isCheckGoodsStart false, marks the page done and switches the
     * button off with setStatus(false).
     */
    private void initBtnStatus(int checkGoodsStatus) {
        switch (checkGoodsStatus) {
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_DEFAULT:
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_START:
                isCheckGoodsStart = true;
                btnCheckGoods.setText("核货完成");
                break;
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_DONE:
                isCheckGoodsDone = true;
                btnCheckGoods.setText("已核货完成");
                btnCheckGoods.setStatus(false);
                break;
            default:
                btnCheckGoods.setText("核货完成");
                isCheckGoodsStart = true;
                break;
        }
    }

    private void initData() {
        // The stored flag decides two things: whether loadData overlays cached progress, and
        // whether onBackPressed writes progress to the cache.
        confirmFlag = CheckHelper.getConfirmFlag();
        tvTitle.setText("核货");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        recyclerView.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));

        mAdapter = new NuclearGoodsAdapter();
        recyclerView.setAdapter(mAdapter);
        // Row taps are refused while the entry's signinFlag is 0, and while checking is neither
        // started nor done; otherwise the row's position is used to open its detail screen.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (checkLineResult != null && checkLineResult.getSigninFlag() == 0) {
                showToastSafe("您还未签到，请先到仓签到");
                return;

            }

            if (!(isCheckGoodsStart || isCheckGoodsDone)) {
                showToastSafe("请先点击开始核货");
                return;
            }
            startToOtherActivity(position);

        });


        //lack scan button listener
        mAdapter.setOnLackButtonClickListener(new NuclearGoodsAdapter.OnLackButtonClickListener() {
            @Override
            public void onLackClicked(SortAndNucProgressResult.SortAndNucProgress item, View anchorView) {
                RouteLackDetailParam param = new RouteLackDetailParam();
                // Batch, date, route and sorting-centre ids come from the entry, and the shipping
                // area and ship line come from the tapped row.
                param.setDeliveryBatchId(String.valueOf(checkLineResult.getFBatchDelivery()));
                param.setDeliveryDate(checkLineResult.getDeliveryTime());
                param.setRouteId(String.valueOf(checkLineResult.getCarGroupId()));
                param.setShippingAreaId(item.getShippingAreaId());
                param.setSortingCenterId(String.valueOf(checkLineResult.chooseParam()));
                param.setShipLineId(item.getShipLineId());
                // Runs on the io scheduler and delivers on the main thread; the loading dialog
                // appears on subscribe and is hidden on terminate, which covers both completion
                // and error.
                NuclearGoodsModel.getInstance(checkLineResult.getHost()).getRoureLackDetailInfo(param)
                        .doOnSubscribe(disposable -> {
                            showLoading("正在加载...");
                        }).doOnTerminate(() -> {
                    hideLoading();
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new McSubscriber<List<LackInfo>>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                showMainToastSafe(e.getMessage());
                                LogUtils.d("NuclearCheckGoodsProgressActivity", e.getMessage());
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                // The disposable is collected in the base activity's mSubscription
                                // rather than held here.
                                mSubscription.add(d);
                            }

                            @Override
                            public void onNext(List<LackInfo> lackInfos) {
                                mLackDetailAdapter = new LackDetailAdapter(NuclearCheckGoodsProgressActivity.this, lackInfos);

                                lackPop.setAdapter(mLackDetailAdapter);

                                // Width is three quarters of the screen width using integer
                                // division, e.g. 1080 px gives 810 px; the height wraps the list
                                // content.
                                lackPop.setWidth(DisplayUtil.getScreenWidth(NuclearCheckGoodsProgressActivity.this) * 3 / 4);
                                lackPop.setHeight(ListPopupWindow.WRAP_CONTENT);
                                Drawable drawable = getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_white);
                                lackPop.setBackgroundDrawable(drawable);

                                lackPop.setAnchorView(anchorView);
                                lackPop.show();
                            }
                        });

            }
        });

        //unCheckInfoAnchor button listener
        mAdapter.setOnWaitCheckOnClickListener((shippingAreaId, anchorView) -> {
            Map<String, Object> params = new HashMap<>();
            params.put("deliveryBatchId", checkLineResult.getFBatchDelivery() + "");
            params.put("deliveryDate", checkLineResult.getDeliveryTime());
            params.put("routeId", checkLineResult.getCarGroupId() + "");
            params.put("shippingAreaId", shippingAreaId + "");
            params.put("sortingCenterId", checkLineResult.chooseParam() + "");
            NuclearGoodsModel.getInstance(checkLineResult.getHost()).getRegionUnCheckDetail(params)
                    .doOnSubscribe(disposable -> {
                        showLoading("正在加载...");
                    }).doOnTerminate(() -> {
                hideLoading();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<List<UnCheckInfo>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showMainToastSafe(e.getMessage());
                            LogUtils.d("NuclearCheckGoodsProgressActivity", e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(List<UnCheckInfo> unCheckInfos) {

                            mUnCheckInfoAdapter = new UnCheckInfoAdapter(mContext, unCheckInfos);
                            lackPop.setAdapter(mUnCheckInfoAdapter);

                            lackPop.setWidth(DisplayUtil.getScreenWidth(mContext) * 3 / 4);
                            lackPop.setHeight(ListPopupWindow.WRAP_CONTENT);
                            Drawable drawable = getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_white);
                            lackPop.setBackgroundDrawable(drawable);

                            lackPop.setAnchorView(anchorView);
                            lackPop.show();

                        }
                    });


        });
    }

    /**
     * A blank latitude or longitude sends "0" for both coordinates. A successful check then goes
     * straight on to requestCheckGoodsStart.
     */
    private void judgeNuclearGoods(@NonNull String lat, @NonNull String lng) {
        CheckNuclearGoodsParam param = new CheckNuclearGoodsParam();
        param.setDeliveryBatchId(String.valueOf(checkLineResult.getFBatchDelivery()));
        param.setDeliveryDate(checkLineResult.getDeliveryTime());
        param.setRouteId(String.valueOf(checkLineResult.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(checkLineResult.chooseParam()));
        param.setDriverId(UserHelper.getUserNo());
        param.setDriverPhone(UserHelper.getPhone());
        param.setDriverName(UserHelper.getUserName());
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            param.setPosLat(lat);
            param.setPosLong(lng);
        } else {
            param.setPosLat("0");
            param.setPosLong("0");
        }
        NuclearGoodsModel.getInstance(checkLineResult.getHost())
                .checkNuclearGoods(param)
                .doOnSubscribe(disposable -> {
                    showLoading("正在加载");
                })
                .doOnTerminate(() -> {
                    hideLoading();
                }).subscribe(new McSubscriber<Object>() {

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
            public void onNext(Object o) {

                requestCheckGoodsStart();
            }
        });
    }


    private void startToOtherActivity(int index) {
        Intent intent = new Intent();
        // Type "1" opens the fresh-goods screen and "2" the electric-goods screen. The row,
        // isScanCode, the entry and the position are passed along, and the position returns in the
        // result to address the same row.
        String shippingAreaType = results.get(index).getShippingAreaType();
        if ("1".equals(shippingAreaType))
            intent.setClass(this, NuclearGoodsDetailXianActivity.class);    //跳转到鲜品-------
        else if ("2".equals(shippingAreaType))
            intent.setClass(this, NuclearGoodsDetailDianActivity.class);  //跳转到电品-------
        intent.putExtra("sortAndProgressResult", results.get(index));
        // mResult is assigned in loadData before any rows are handed to the adapter.
        intent.putExtra("isScanCode", mResult.getIsScanCode());
        intent.putExtra("checkLineResult", checkLineResult);
        intent.putExtra("position", index);
        startActivityForResult(intent, NUCLEAR_REQUEST_CODE);
    }

    private void loadData() {
        GetSortAndNucProgressParam param = new GetSortAndNucProgressParam();
        param.setDeliveryBatchId(String.valueOf(checkLineResult.getFBatchDelivery()));
        param.setDeliveryDate(checkLineResult.getDeliveryTime());
        param.setRouteId(String.valueOf(checkLineResult.getCarGroupId()));
        param.setSortingCenterId(String.valueOf(checkLineResult.chooseParam()));
        NuclearGoodsModel.getInstance(checkLineResult.getHost()).getSortAndNucProgress(param)
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())

                .subscribe(new McSubscriber<SortAndNucProgressResult>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(SortAndNucProgressResult result) {
                        // mResult is updated even when confirmList is empty; in that case the
                        // method returns early and the rows already shown stay unchanged.
                        if (result != null) {
                            mResult = result;

                            //如果confirmList为null或者大小为0，则什么都不执行；如果results为null，也不执行
                            if (mResult.getConfirmList() == null || mResult.getConfirmList().isEmpty()) {
                                return;
                            }
                            if(results != null) {
                                results.clear();
                                results.addAll(mResult.getConfirmList());
                                // In un_confirm mode, cached progress overwrites the server values
                                // before the adapter receives the list.
                                if ("un_confirm".equals(confirmFlag)) {
                                    getProgress();
                                }
                                mAdapter.setModelList(results);

                                //如果所有的都为已完成则显示已核货完成
                                if (checkAllGoodsProgress(results)) {
                                    isCheckGoodsDone = true;
                                    btnCheckGoods.setText("已核货完成");
                                    btnCheckGoods.setEnabled(false);
                                }
                            }

                        }
                    }
                });
    }

    /**
     * For each row, the cache key is batch id, delivery time, car group id, warehouse id and
     * shipping area id, concatenated with no separator. Rows whose server progress divided by 10
     * equals 100 keep their value, e.g. "1000" gives 100.0 and is skipped. Any other row takes the
     * cached value, or "0" when the cache has no entry, e.g. "650" with no entry becomes "0". A
     * missing map leaves every row untouched.
     */
    private void getProgress() {
        Map<String, String> map = CheckHelper.getProgressMap();
        if (null == map) {
            return;
        }

        for (SortAndNucProgressResult.SortAndNucProgress progress : results) {
            //根据分类区的核货状况进行判断，如果分类区的核货状况不为100，才会进行换进度的逻辑
            if (!TextUtils.isEmpty(progress.getConfirmProgress())) {
                // A non-numeric progress string throws NumberFormatException out of this method.
                double progressFloat = Double.parseDouble(progress.getConfirmProgress());
                if (progressFloat / 10 == 100.0) {
                    continue;
                }
            }
            StringBuilder keyHolder = new StringBuilder();
            keyHolder.append(checkLineResult.getFBatchDelivery());
            keyHolder.append(checkLineResult.getDeliveryTime());
            keyHolder.append(checkLineResult.getCarGroupId());
            keyHolder.append(checkLineResult.getWarehouseId());
            keyHolder.append(progress.getShippingAreaId());
            if (!TextUtils.isEmpty(map.get(keyHolder.toString()))) {
                progress.setConfirmProgress(map.get(keyHolder.toString()));
            } else {
                progress.setConfirmProgress("0");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_check_goods:
                checkGoodsBtn();
                break;
            case R.id.rl_left:
                onBackPressed();
                break;


        }
    }

    /**
     * Before checking starts, the button calls the start endpoint unless the entry shows the
     * driver has not signed in. Once checking has started it asks for the completion confirmation
     * instead.
     */
    private void checkGoodsBtn() {
        LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，点击了[核货完成]按钮");

        if (!isCheckGoodsStart) {
            if (checkLineResult != null && checkLineResult.getSigninFlag() == 0) {
                LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，未签到");
                showToastSafe("您还未签到，请先到仓签到，在开始核货");
            } else {
                LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，已签到");
                requestCheckGoodsStart();
            }
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // Only the dialog's positive action sends the confirm request; dismissing it changes
        // nothing.
        DialogUtils.showNormalDialog(this, "请确认核货完成", new Runnable() {
            @Override
            public void run() {
                requestCheckGoodsConfirm();
            }
        });
    }

    /**
     * 展示进入评论的对话框
     */
    private void showEvaluateDialog() {
        DialogUtils.showNormalRightDialog(this, "欢迎你对仓库服务进行评价", "", "开始评价", new Runnable() {
            @Override
            public void run() {
                onEvaluateClicked();        //进入评论的页面
            }
        });
    }

    /**
     * 打开司机评论页面
     */
    private void onEvaluateClicked() {
        LoggerUtils.writeLogI("EVENT_CHECK", "打开司机评论界面");

        //跳转到h5页面，所需要传递的参数
        String taskbillNo = checkLineResult.getTaskbillNo();
        String taskName = checkLineResult.getTaskName();
        String batchName = checkLineResult.getBatchName();

        Bundle bundle = new Bundle();
        bundle.putString("taskbillNo", taskbillNo);
        bundle.putString("routeName", taskName);
        bundle.putString("batchName", batchName);

        Intent intent = new Intent();
        intent.putExtra("bundle", bundle);
        intent.setClass(NuclearCheckGoodsProgressActivity.this, FeedBackWebActivity.class);
        NuclearCheckGoodsProgressActivity.this.startActivity(intent);
    }

    private void requestCheckGoodsConfirm() {
        LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，确认核货完成后请求接口requestCheckGoodsConfirm()");
        Map<String, String> params = new HashMap<>();
        params.put("deliveryBatchId", String.valueOf(checkLineResult.getFBatchDelivery()));
        params.put("deliveryDate", checkLineResult.getDeliveryTime());
        params.put("driverName", UserHelper.getUserName());
        params.put("driverPhone", UserHelper.getPhone());
        params.put("driverId", UserHelper.getUserNo());
        params.put("routeId", String.valueOf(checkLineResult.getCarGroupId()));
        params.put("sortingCenterId", String.valueOf(checkLineResult.chooseParam()));
        // The check type is always sent as "1" from this page.
        params.put("checkType", "1");
        NuclearGoodsModel.getInstance(checkLineResult.getHost()).getCheckGoodsConfirm(params)
                .doOnSubscribe(disposable -> showLoading("正在加载"))
                .doOnTerminate(() -> hideLoading())

                .subscribe(new Observer<CheckGoodsDoneEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(CheckGoodsDoneEntity value) {
                        // A ret of 1 means success: the page is marked done, the button is
                        // disabled and the evaluation prompt follows. Any other response shows the
                        // server message.
                        if (value != null && 1 == value.getRet()) {
                            isCheckGoodsDone = true;
                            btnCheckGoods.setText("已核货完成");
                            btnCheckGoods.setEnabled(false);
                            showEvaluateDialog();
                        } else {
                            showToastSafe(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 请求开始核货
     */
    private void requestCheckGoodsStart() {
        Map<String, String> params = new HashMap<>();
        // signinType and originNo are sent as empty strings. The coordinates come from the app's
        // last known location, or "0" and "0" when none is available.
        params.put("deliveryTime", checkLineResult.getDeliveryTime());
        params.put("carGroupId", String.valueOf(checkLineResult.getCarGroupId()));
        params.put("signinType", "");
        params.put("originNo", "");

        LocationBean locationBean = MainApp.getInstance().getLastLocation();
        if (null == locationBean) {
            params.put("lat", "0");
            params.put("lng", "0");
        } else {
            params.put("lat", String.valueOf(locationBean.getLatitude()));
            params.put("lng", String.valueOf(locationBean.getLongitude()));
        }

        params.put("fBatchDelivery", String.valueOf(checkLineResult.getFBatchDelivery()));

        NuclearGoodsModel.getInstance(checkLineResult.getHost())
                .getCheckGoodsStart(params)
                .doOnSubscribe(disposable -> {
                    showLoading("正在加载");
                }).doOnTerminate(() -> {
            hideLoading();
        })
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    // Success only changes the button text and the started flag. Errors are just
                    // printed, so a failed call leaves the page in the not-started state and the
                    // next tap retries.
                    @Override
                    public void onNext(Object result) {
                        btnCheckGoods.setText("核货完成");
                        isCheckGoodsStart = true;
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == NUCLEAR_REQUEST_CODE) {
            // position defaults to 0 when absent. An empty progress leaves the row as it was, but
            // the adapter is still refreshed. confirmFlag takes whatever the detail screen
            // returned, and a missing extra makes it null, which turns off caching on back.
            int index = data.getIntExtra("position", 0);
            String progress = data.getStringExtra("confirmProgress");
            confirmFlag = data.getStringExtra("confirmFlag");
            if (!TextUtils.isEmpty(progress)) {
                results.get(index).setConfirmProgress(progress);
            }
            mAdapter.setModelList(results);
        }
    }

    //判断所有为1000
    private boolean checkAllGoodsProgress(List<SortAndNucProgressResult.SortAndNucProgress> data) {
        // 1000 counts as finished. The first empty or different value marks the list unfinished
        // and stops the loop, while "1000.0" still parses to 1000 and passes. An empty list
        // returns true, but loadData only calls this with a non-empty list.
        int unfinished = 0;
        for (SortAndNucProgressResult.SortAndNucProgress result : data) {
            String confirmProgress = result.getConfirmProgress();
            if (TextUtils.isEmpty(confirmProgress) || Double.parseDouble(confirmProgress) != 1000) {
                unfinished = 1;
                break;
            }
        }
        if (unfinished == 0)
            return true;
        return false;
    }

    @Override
    public void onBackPressed() {
        //未确认时缓存各分类区的核货进度
        if ("un_confirm".equals(confirmFlag)) {
            // Uses the same key layout as getProgress so the next load finds each area's value.
            // Every row is stored, including finished ones, and then the flag is saved. Any
            // exception is logged and back handling carries on.
            try {
                HashMap<String, String> map = new HashMap<>();
                for (SortAndNucProgressResult.SortAndNucProgress progress : results) {
                    StringBuilder keyHolder = new StringBuilder();
                    keyHolder.append(checkLineResult.getFBatchDelivery());
                    keyHolder.append(checkLineResult.getDeliveryTime());
                    keyHolder.append(checkLineResult.getCarGroupId());
                    keyHolder.append(checkLineResult.getWarehouseId());
                    keyHolder.append(progress.getShippingAreaId());
                    map.put(keyHolder.toString(), progress.getConfirmProgress());
                }
                CheckHelper.setProgressMap(map);
                CheckHelper.setConfirmFlag(confirmFlag);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("NuclearCheckGoodsProgressActivity", "error while onBackPressed() is call:" + e.getMessage());
            }
        }
        //未全部核货完成时提示继续核货
        if (!isCheckGoodsDone) {
            // Until the page is done, back shows a dialog instead of leaving. Only its return
            // action calls finish.
            showContinueCheckConfirmDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showContinueCheckConfirmDialog() {
        // The continue-checking button is given a null action, so choosing it keeps the user on
        // this page.
        DialogUtils.showNormalCustomerDialog(this, "还有未核货完成的商品，请继续核货！", "", "返回", new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, "继续核货", null);
    }
}
