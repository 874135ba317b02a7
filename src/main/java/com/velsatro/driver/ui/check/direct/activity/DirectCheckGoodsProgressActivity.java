/*
 * Shows the check-goods progress of one route task received as a parcelable, lists each shipping
 * area's progress, and drives a start-then-confirm flow through DirectProgressViewModel. initView
 * reads the task and fills the header and button, initData sets up the list and requests progress,
 * and the LiveData observers in initViewObservable apply each reply. Two flags, isCheckGoodsStart
 * and isCheckGoodsDone, are set from the task status and from view-model events, and they decide
 * what the button and item taps do. When the confirm flag is "un_confirm", per-area progress is
 * written to CheckHelper on back and laid over the next server reply, keyed by task fields plus
 * area id. Item screens return updated progress through onActivityResult.
 */
package com.velsatro.driver.ui.check.direct.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityDirectCheckgoodsProgressBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.check.direct.viewmodel.DirectProgressViewModel;
import com.velsatro.driver.ui.checkgoods.activity.FeedBackWebActivity;
import com.velsatro.driver.ui.checkgoods.activity.NuclearGoodsDetailDianActivity;
import com.velsatro.driver.ui.checkgoods.adapter.LackDetailAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.NuclearGoodsAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.logger.util.LoggerUtils;
import com.velsatro.driver.ui.view.DividerItemDecoration;
import com.velsatro.driver.update.view.IosDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIRECT_LIST, url = "https://tms-gateway.example/checkDirectSendList")
public class DirectCheckGoodsProgressActivity extends BaseActivity<ActivityDirectCheckgoodsProgressBinding, DirectProgressViewModel>
        implements View.OnClickListener {
    /**
     * Request code used when opening an item screen; onActivityResult only handles results that
     * carry this code.
     */
    public static final int NUCLEAR_REQUEST_CODE = 1001;

    private NuclearGoodsAdapter mAdapter;
    private LackDetailAdapter mLackDetailAdapter;
    /**
     * Created once in initView and reused for every lack tap, so the adapter, size and anchor are
     * reset on each lackInfoList emission.
     */
    private ListPopupWindow lackPop;
    /**
     * Set in the lack-button callback just before the view-model request, so the popup opens under
     * the button that was tapped.
     */
    private View lackView;

    /**
     * Read once in getIntentData. It feeds every view-model request, the header text, the sign-in
     * checks and the progress-map key.
     */
    private CheckingCenterItemVo checkLineResult;

    //核货进度页面接口数据返回结果
    private SortAndNucProgressResult mResult;
    //核货进度页面数据的结果集,列表需要的数据集
    private List<SortAndNucProgressResult.SortAndNucProgress> results=new ArrayList<>();
    /**
     * Loaded from CheckHelper in initData and overwritten by each item screen's result. Only the
     * value "un_confirm" turns on saving and restoring local progress.
     */
    private String confirmFlag;
    private IosDialog dialog;
    /** true:已核货完成    false:未完成 */
    private boolean isCheckGoodsDone = false;
    /**
     * true: 已开始核货   false:未核货
     */
    private boolean isCheckGoodsStart = false;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first, because every later step in initView reads checkLineResult.
        getIntentData(savedInstanceState);
        initToolbar();
        binding.btnCheckGoods.setOnClickListener(this);

        if (checkLineResult != null) {

            // For example, route sequence 3 and task name "A" give "3-A".
            String routeTaskInfo = this.checkLineResult.getRouteSeq() + "-" + this.checkLineResult.getTaskName();
            binding.tvRouteInfo.setText(routeTaskInfo);

            try {
                // The delivery time is held as a string holding a long number. A parse or format
                // failure is caught, and the text view keeps its layout value.
                String deliveryTimeStr = TimeUtils.getDayTimeAfterFormat(Long.parseLong(this.checkLineResult.getDeliveryTime()));
                binding.tvDeliveryTime.setText(deliveryTimeStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
            binding.tvBatchInfo.setText(this.checkLineResult.getBatchName());
        }

        if (checkLineResult != null) {
            //纸张使用
            int notCount = checkLineResult.getNotUsePaperNum();
            int usedCount = checkLineResult.getUsePaperNum();

            String useConditionStr = "";

            // Chooses one of three texts. A zero used count is tested first, then a zero not-used
            // count; otherwise both counts are filled in, not-used first. For example, 3 not used
            // and 5 used pass "3" and "5" in that order.
            if (usedCount == 0) {
                useConditionStr = getString(R.string.paper_use_all_use);
            } else if (notCount == 0) {
                useConditionStr = getString(R.string.paper_use_all_not);
            } else {
                useConditionStr = String.format(getString(R.string.paper_use_some),
                        String.valueOf(notCount),
                        String.valueOf(usedCount));
            }
            binding.tvCheckGoodsPaperUse.setText(useConditionStr);
        }

        // The popup must exist before lackInfoList can emit, because that observer only configures
        // and shows it.
        lackPop = new ListPopupWindow(this);

        if (checkLineResult != null) {
            initBtnStatus(checkLineResult.getCheckGoodStatus());
        }

    }

    /**
     * A saved bundle takes priority over the intent, so a recreated activity reads the copy
     * written in onSaveInstanceState.
     */
    private void getIntentData(Bundle savedInstanceState) {
        //为了避免对象回收时，传递的对象为null
        if (savedInstanceState != null){
            checkLineResult = savedInstanceState.getParcelable("checkLineResult");
        }else{
            checkLineResult = getIntent().getParcelableExtra("checkLineResult");
        }
    }

    private void initToolbar() {
        binding.toolbar.ivLeft.setOnClickListener(v -> onBackPressed());
        binding.toolbar.tvTitle.setText("核货");
    }

    /**
     * Maps the task status to button text and flags. An unknown status is treated like the default
     * one. The done status also disables the button, so checkGoodsBtn can no longer be reached.
     */
    private void initBtnStatus(int status){
        switch (status){
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_DEFAULT://未开始核货
                binding.btnCheckGoods.setText("开始核货");
                break;
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_START://已开始核货
                isCheckGoodsStart = true;
                binding.btnCheckGoods.setText("核货完成");
                break;
            case CheckingCenterItemVo.CHECK_GOODS_STATUS_DONE:
                //不可操作（已核货完成）
                isCheckGoodsDone = true;
                binding.btnCheckGoods.setText("已核货完成");
                binding.btnCheckGoods.setEnabled(false);
                break;
            default:
                //默认开始核货
                binding.btnCheckGoods.setText("开始核货");
                break;
        }
    }

    @Override
    protected void initData() {
        // Must be read before loadData, because the progressResult observer checks it to decide
        // whether to overlay stored progress.
        confirmFlag = CheckHelper.getConfirmFlag();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this,
                DividerItemDecoration.VERTICAL));

        mAdapter = new NuclearGoodsAdapter();

        binding.recyclerView.setAdapter(mAdapter);

        // An item opens only when the driver has signed in (sign-in flag not 0) and checking has
        // started or is done. Otherwise a toast explains why.
        mAdapter.setOnItemClickListener((view, position) -> {
            if (checkLineResult != null) {
                if (checkLineResult.getSigninFlag() == 0) {
                    ToastUtils.showShortToast("您还未签到，请先到仓签到");
                    return;
                }
            }

            if (!isCheckGoodsStart && !isCheckGoodsDone) {
                ToastUtils.showShortToast("请先点击开始核货");

            } else {
                startToOtherActivity(position);
            }

        });


        // Fetches the lack details for the tapped row; the reply arrives in the lackInfoList
        // observer.
        mAdapter.setOnLackButtonClickListener(new NuclearGoodsAdapter.OnLackButtonClickListener() {
            @Override
            public void onLackClicked(SortAndNucProgressResult.SortAndNucProgress progress, View view) {
                lackView = view;
                viewModel.getRoureLackDetailInfo(progress, checkLineResult);
            }
        });

        loadData();

    }

    /**
     * 加载数据的方法
     */
    private void loadData() {
        // The reply arrives in the progressResult observer, not here.
        viewModel.getSortAndNucProgress(checkLineResult);
    }

    private void startToOtherActivity(int position) {
        Intent intent = new Intent();
        // Shipping area type "1" opens DirectCheckGoodsLineActivity and "2" opens
        // NuclearGoodsDetailDianActivity. The row and its position are passed along so the result
        // can be written back to the same row.
        String shippingAreaType = results.get(position).getShippingAreaType();
        if ("1".equals(shippingAreaType)){
            intent.setClass(this, DirectCheckGoodsLineActivity.class);
        }else if ("2".equals(shippingAreaType)){
            intent.setClass(this, NuclearGoodsDetailDianActivity.class);
        }
        intent.putExtra("sortAndProgressResult",results.get(position));
        // isScanCode is only sent once a progress reply has been stored in mResult.
        if (mResult != null) {
            intent.putExtra("isScanCode",mResult.getIsScanCode());
        }
        intent.putExtra("checkLineResult", checkLineResult);
        intent.putExtra("position", position);
        startActivityForResult(intent, NUCLEAR_REQUEST_CODE);
    }


    @Override
    protected void initViewObservable() {
        // Each emission builds a new adapter for the popup and shows it anchored to the lack
        // button stored in lackView.
        viewModel.lackInfoList.observe(this,lackInfoList ->{

            mLackDetailAdapter = new LackDetailAdapter(this, lackInfoList);

            lackPop.setAdapter(mLackDetailAdapter);
            // Three quarters of the screen width; for example 1080 px gives 810 px, using integer
            // arithmetic.
            lackPop.setWidth((DisplayUtil.getScreenWidth(this) *3 / 4 ));
            lackPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

            Drawable drawable = getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_white);

            lackPop.setBackgroundDrawable(drawable);
            lackPop.setAnchorView(lackView);
            lackPop.show();

        });

        viewModel.progressResult.observe(this,progressResult->{
            if (progressResult != null){
                mResult = progressResult;
                // A null or empty confirm list leaves the current rows and the adapter unchanged.
                if (mResult.getConfirmList() != null && !mResult.getConfirmList().isEmpty()){
                    if (results != null) {
                        results.clear();
                        results.addAll(mResult.getConfirmList());

                        // Stored local progress is merged in before the adapter receives the list,
                        // so the rows show the merged values.
                        if ("un_confirm".equals(confirmFlag)) {
                            getProgress();
                        }

                        mAdapter.setModelList(results);

                        // When every row is complete, the button is locked even if the task status
                        // said otherwise.
                        if (checkAllGoodsProgress(results)) {
                            isCheckGoodsDone = true;
                            binding.btnCheckGoods.setText("已核货完成");
                            binding.btnCheckGoods.setEnabled(false);
                        }
                    }
                }

            }
        });


        // Only a true emission changes state. After that, the next button tap opens the confirm
        // dialog instead of requesting a start.
        viewModel.checkStart.observe(this,isStart ->{
            if (isStart){
                binding.btnCheckGoods.setText("核货完成");
                isCheckGoodsStart = true;
            }
        });

        // Fires after a successful confirm request. The button is locked and the evaluation prompt
        // is shown.
        viewModel.checkDone.observe(this,checkGoodsDoneEntity->{
            isCheckGoodsDone = true;

            binding.btnCheckGoods.setText("已核货完成");
            binding.btnCheckGoods.setEnabled(false);
            showEvaluateDialog();

        });


    }

    /**
     * Overwrites the progress of each unfinished row with the value stored under that row's key in
     * CheckHelper.
     */
    private void getProgress() {
        Map<String, String> progressMap = CheckHelper.getProgressMap();

        if (progressMap != null) {
            HashMap<String, String> hashMap = (HashMap<String, String>) progressMap;

            SortAndNucProgressResult.SortAndNucProgress progress;

            for (int i = 0; i < results.size(); i++) {
                progress = results.get(i);
                // Rows at 1000 are kept as they are: for "1000", 1000 / 10 == 100.0, so the row is
                // skipped. A row at "500" is replaced by its stored value.
                if (!TextUtils.isEmpty(progress.getConfirmProgress())) {
                    if (Double.parseDouble(progress.getConfirmProgress()) / 10 == 100.0){
                        continue;
                    }
                }

                // The key is the plain concatenation of four task fields and the area id. It must
                // match the key built in onBackPressed, or stored values will not be found.
                String key = checkLineResult.getFBatchDelivery() +
                        checkLineResult.getDeliveryTime() +
                        checkLineResult.getCarGroupId() +
                        checkLineResult.getWarehouseId() + progress.getShippingAreaId();

                String confirmProgress = hashMap.get(key);

                if (!TextUtils.isEmpty(confirmProgress)) {
                    progress.setConfirmProgress(confirmProgress);
                } else {
                    // Without a stored value the row is reset to "0", even when the server sent a
                    // non-zero progress.
                    progress.setConfirmProgress("0");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_check_goods) {
            //按钮点击
            checkGoodsBtn();

        } else if (id == R.id.ivLeft) {
            onBackPressed();
        }
    }

    /**
     * Before checking has started, a tap checks sign-in and then requests a start. After that, a
     * tap asks for confirmation of completion.
     */
    private void checkGoodsBtn() {

        LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，点击了[核货完成]按钮");

        if (!isCheckGoodsStart) {

            if (checkLineResult != null){
                if (checkLineResult.getSigninFlag() == 0) {
                    LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，未签到");
                    showToast("您还未签到，请先到仓签到，在开始核货");
                    return;
                }
            }

            LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，已签到");

            requestCheckGoodsStart();
        } else {
            showDialog();
        }
    }

    /**
     * Confirming closes the dialog and sends the confirm request. The outcome comes back through
     * the checkDone observer.
     */
    private void showDialog() {
        IosDialog.Builder builder = new IosDialog.Builder(this);
        builder.setTitle("提示:").setMsg("请确认核货完成").setmNegativeButtonText("取消")
                .setmPositiveButtonText("确认")
                .setmPositiveButtonListener(dialog -> {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //请求网络接口
                    requestCheckGoodsConfirm();
                })
                .setmNegativeButtonListener(dialog -> {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Shown once checking is done. The "开始评价" button opens the feedback page and then closes the
     * dialog.
     */
    private void showEvaluateDialog() {
        IosDialog.Builder builder = new IosDialog.Builder(this);
        builder.setTitle("司机师傅您幸苦了")
                .setMsg("欢迎你对仓库服务进行评价")
                .setmNegativeButtonText("开始评价")
                .setmPositiveButtonText("取消")
                .setmPositiveButtonListener(dialog -> {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    //请求网络接口
                    requestCheckGoodsConfirm();
                })
                .setmPositiveButtonListener(new IosDialog.OnClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                })
                .setmNegativeButtonListener(dialog -> {
                    onEvaluateClicked();
                    dialog.dismiss();
                });
        dialog = builder.build();
        dialog.show();
    }

    /**
     * Passes the task bill number, route name and batch name in a Bundle stored under the "bundle"
     * extra.
     */
    private void onEvaluateClicked() {
        LoggerUtils.writeLogI("EVENT_CHECK", "打开司机评论界面");
        String taskbillNo = checkLineResult.getTaskbillNo();
        String routeName = checkLineResult.getTaskName();
        String batchName = checkLineResult.getBatchName();
        Bundle bundle = new Bundle();
        bundle.putString("taskbillNo",taskbillNo);
        bundle.putString("routeName",routeName);
        bundle.putString("batchName",batchName);

        Intent intent = new Intent();

        intent.putExtra("bundle",bundle);
        intent.setClass(this,FeedBackWebActivity.class);
        startActivity(intent);

    }

    private void requestCheckGoodsStart() {
        viewModel.getCheckGoodsStart(checkLineResult);

    }

    private void requestCheckGoodsConfirm() {
        LoggerUtils.writeLogI("EVENT_CHECK", "在核货进度页面，确认核货完成后请求接口requestCheckGoodsConfirm()");
        viewModel.getCheckGoodsConfirm(checkLineResult);
    }

    /**
     * Returns true only when every row's progress parses to exactly 1000. An empty value returns
     * false at once, and a non-numeric value throws. The caller passes only non-empty lists.
     */
    private boolean checkAllGoodsProgress(List<SortAndNucProgressResult.SortAndNucProgress> results) {
        for (SortAndNucProgressResult.SortAndNucProgress progress : results) {
            String confirmProgress = progress.getConfirmProgress();
            if (TextUtils.isEmpty(confirmProgress) || Double.parseDouble(confirmProgress) != 1000) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Saves the current progress of every row, so reopening this page under "un_confirm"
        // restores it through getProgress.
        if ("un_confirm".equals(confirmFlag)) {
            try {
                HashMap<String, String> map = new HashMap<>();

                for (SortAndNucProgressResult.SortAndNucProgress progress : results) {
                    String key = checkLineResult.getFBatchDelivery() +
                            checkLineResult.getDeliveryTime() +
                            checkLineResult.getCarGroupId() +
                            checkLineResult.getWarehouseId()
                            + progress.getShippingAreaId();
                    map.put(key, progress.getConfirmProgress());
                }

                CheckHelper.setProgressMap(map);
                CheckHelper.setConfirmFlag(confirmFlag);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.d("NuclearCheckGoodsProgressActivity","error while onBackPressed() is call:" + e.getMessage());
            }
        }

        // Leaving before checking is done goes through a dialog; only its "返回" action finishes the
        // activity.
        if (!isCheckGoodsDone) {
            showContinueCheckConfirmDialog();
        } else {
            super.onBackPressed();
        }

    }

    private void showContinueCheckConfirmDialog() {
        // "继续核货" has no action, so it just closes the dialog and the user stays on the page.
        DialogUtils.showNormalCustomerDialog(this, "还有未核货完成的商品，请继续核货！", "返回", new Runnable() {
            @Override
            public void run() {
                DirectCheckGoodsProgressActivity.this.finish();
            }
        }, "继续核货", null);
    }


    /**
     * The list is saved only when it is non-empty. The task is always saved so that getIntentData
     * can read it on recreation.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (results != null && results.size() > 0) {
            outState.putParcelableArrayList("GoodsList", (ArrayList<? extends Parcelable>) results);
        }
        outState.putParcelable("checkLineResult",checkLineResult);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // The restored list replaces the results reference but is not passed to the adapter here.
        // Later clicks, saves and child results use it.
        ArrayList<SortAndNucProgressResult.SortAndNucProgress> savedResults = savedInstanceState.getParcelableArrayList("GoodsList");
        //列表为空时未保存，保留当前的空列表
        if (savedResults != null) {
            results = savedResults;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The position defaults to 0 when missing. An empty progress value leaves the row as it
        // is. confirmFlag takes whatever the child screen returned, and any value other than
        // "un_confirm" stops the local save on back.
        if (requestCode == NUCLEAR_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                //取出传递过来的数据
                int position = data.getIntExtra("position", 0);
                String progress = data.getStringExtra("confirmProgress");
                confirmFlag = data.getStringExtra("confirmFlag");

                if (!TextUtils.isEmpty(progress)) {
                    results.get(position).setConfirmProgress(progress);
                }

                mAdapter.setModelList(results);

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_checkgoods_progress;
    }
}
