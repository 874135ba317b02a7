/*
 * Shows a route's per-customer goods-check progress and lets the driver open a customer or view
 * the route's lacking goods. The CheckingCenterItemVo from the "checkLineResult" extra is handed
 * to the view model, then the view model's mConfirmList LiveData fills the RecyclerView through
 * mDatas. Tapping a row opens CheckCustomerGoodsActivity for a result, and the matching result
 * reloads progress. The lack-goods button queries NuclearGoodsModel for one shipping area's lack
 * details and shows them in a popup under that button.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.utils.DisplayUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckCustomerProgressBinding;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.CheckCustomerProgressAdapter;
import com.velsatro.driver.ui.checkgoods.adapter.LackDetailAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.LackInfo;
import com.velsatro.driver.ui.checkgoods.entity.RouteLackDetailParam;
import com.velsatro.driver.ui.checkgoods.vm.CheckCustomerProgressViewModel;
import com.velsatro.driver.ui.view.DividerItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CheckCustomerProgressActivity extends BaseActivity {
    /**
     * Request code for the customer-goods launch. onActivityResult reloads only when this and
     * CHECK_GOODS_FINISHED_RESULT_CODE arrive together.
     */
    public static final int CHECK_GOODS_FINISHED_REQUEST_CODE = 0x0064;
    public static final int CHECK_GOODS_FINISHED_RESULT_CODE = 0x0065;
    private ActivityCheckCustomerProgressBinding mDataBinding;
    private CheckCustomerProgressViewModel mVM;
    private CheckCustomerProgressAdapter mAdapter;
    /**
     * List shared with mAdapter. observeData clears and refills it in place, so the adapter keeps
     * pointing at the same list.
     */
    private List<CheckCustomerProgressResult.ConfirmListBean> mDatas = new ArrayList<>();
    private CheckingCenterItemVo mExtra;
    /**
     * Replaced on every successful lack-detail response and set on the shared popup.
     */
    LackDetailAdapter mLackDetailAdapter;
    /**
     * Created once in initView and reused for every lack-goods click; each response re-anchors it
     * to the clicked view.
     */
    ListPopupWindow lackPop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Can be null if the extra is absent; only the header text below checks for that.
        mExtra = getIntent().getParcelableExtra("checkLineResult");
        mDataBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_check_customer_progress);
        mVM = obtainViewModel(this, CheckCustomerProgressViewModel.class);
        // The view model gets the extra before initData runs the first load.
        mVM.init(mExtra);
        initView();
        initData();
    }

    private void initData() {
        observeData();
        loadData();
    }

    private void initView() {
        lackPop = new ListPopupWindow(this);
        mAdapter = new CheckCustomerProgressAdapter(mDatas);
        mDataBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mDataBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mDataBinding.recyclerView.setAdapter(mAdapter);
        // Passes both the tapped row and the route extra, and launches with the request code that
        // onActivityResult checks.
        mAdapter.setOnItemClickListener((position, item) -> {
            Intent intent = new Intent(mContext, CheckCustomerGoodsActivity.class);
            intent.putExtra("confirmListBean", item);
            intent.putExtra("checkLineResult", mExtra);
            startActivityForResult(intent, CHECK_GOODS_FINISHED_REQUEST_CODE);
        });

        mAdapter.setLackGoodsListener(v -> {
            // The clicked view's tag is unboxed to an int and used as the shipping area id.
            int shippingId = (int) v.getTag();
            RouteLackDetailParam param = new RouteLackDetailParam();
            // The param setters take strings, so numeric values are joined with "" (for example a
            // car group id of 12 becomes "12").
            param.setDeliveryBatchId(mExtra.getFBatchDelivery() + "");
            param.setDeliveryDate(mExtra.getDeliveryTime());
            param.setRouteId(mExtra.getCarGroupId() + "");
            param.setShippingAreaId(shippingId + "");
            param.setSortingCenterId(mExtra.chooseParam() + "");

            // Loading shows on subscribe, and doOnTerminate hides it on both success and error.
            // The request runs on the IO scheduler and results arrive on the main thread.
            NuclearGoodsModel.getInstance(mExtra.getHost())
                    .getRoureLackDetailInfo(param)
                    .doOnSubscribe(disposable -> showLoading("正在加载..."))
                    .doOnTerminate(() -> hideLoading())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new McSubscriber<List<LackInfo>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            showMainToastSafe(e.getMessage());
                        }

                        @Override
                        public void onSubscribe(Disposable d) {
                            // Kept in the activity's mSubscription container instead of the
                            // superclass default.
                            mSubscription.add(d);
                        }

                        @Override
                        public void onNext(List<LackInfo> lackInfos) {
                            mLackDetailAdapter = new LackDetailAdapter(mContext, lackInfos);
                            lackPop.setAdapter(mLackDetailAdapter);
                            // The popup is three quarters of the screen width; with 1080 px the
                            // integer math gives 1080 * 3 / 4 = 810.
                            lackPop.setWidth(DisplayUtil.getScreenWidth(mContext) * 3 / 4);
                            lackPop.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
                            Drawable drawable = getResources().getDrawable(
                                    R.drawable.ui_common_bg_radius4_solid_white);
                            lackPop.setBackgroundDrawable(drawable);
                            lackPop.setAnchorView(v);
                            lackPop.show();
                        }
                    });


        });

        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());

        // Route sequence and task name are joined with no separator; missing parts become empty
        // strings.
        if (mExtra != null) {
            mDataBinding.tvRoadName.setText(StringUtil.ifNullReturnEmptyString(mExtra.getRouteSeq()) +
                    StringUtil.ifNullReturnEmptyString(mExtra.getTaskName()));
            mDataBinding.tvTypeAndTime.setText(StringUtil.ifNullReturnEmptyString(mExtra.getBatchName()) + " " +
                    StringUtil.ifNullReturnEmptyString(mExtra.getFormatTime()));
        }
    }

    private void observeData() {
        // Null emissions are ignored; any non-null list replaces all current rows.
        mVM.mConfirmList.observe(this, confirmListBeans -> {
            if (confirmListBeans != null) {
                mDatas.clear();
                mDatas.addAll(confirmListBeans);
                mAdapter.setDatas(mDatas);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void loadData() {
        mVM.getSortoutAndCheckGoodProgress();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled launch, or any other code pair, leaves the list unchanged.
        if (requestCode == CHECK_GOODS_FINISHED_REQUEST_CODE && resultCode == CHECK_GOODS_FINISHED_RESULT_CODE) {
            loadData();
        }
    }
}
