/*
 * Hosts the customer goods-checking screen, with a route-area page and a merchant page for one
 * confirm entry and one batch. onCreate reads both from the intent and hands them to
 * CheckCustomerGoodsViewModel before building the views. It then attaches observers and requests
 * the road-area task list. The view model reports completion, refresh requests, a title code and
 * failure messages, and on completion both fragments update their status. Leaving through the
 * toolbar or the back button sets CHECK_GOODS_FINISHED_RESULT_CODE as the result.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityCheckCustomerGoodsBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CustomerMerchantFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CustomerRoadAreaFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckCustomerGoodsViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class CheckCustomerGoodsActivity extends BaseActivity {
    private ActivityCheckCustomerGoodsBinding mDataBinding;
    /**
     * Tab titles in the same order as mFragments.
     */
    private String[] mTitles = new String[]{"线路", "商户"};
    private FragmentStatePagerAdapter mAdapter;
    /**
     * Index 0 must be CustomerRoadAreaFragment and index 1 CustomerMerchantFragment, because the
     * completion observer casts by these positions.
     */
    private List<Fragment> mFragments;

    private CheckCustomerGoodsViewModel mVM;
    private CheckingCenterItemVo mCheckingCenterItemVo;
    private CheckCustomerProgressResult.ConfirmListBean mConfirmListBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mConfirmListBean = (CheckCustomerProgressResult.ConfirmListBean)getIntent().getSerializableExtra("confirmListBean");
        mCheckingCenterItemVo = getIntent().getParcelableExtra("checkLineResult");
        mDataBinding = DataBindingUtil.setContentView(this,R.layout.activity_check_customer_goods);
        mVM = obtainViewModel(this,CheckCustomerGoodsViewModel.class);
        // The view model gets the intent data before any observer or load call uses it.
        mVM.init(mConfirmListBean,mCheckingCenterItemVo);
        initView();
        initData();
    }

    private void initData() {
        observeData();
        loadData();
    }

    private void observeData() {
        mVM.mCheckGoodFinished.observe(this , (isFinished) -> {
            // On completion both pages switch their status together.
            if (isFinished) {
                CustomerRoadAreaFragment customerRoadAreaFragment = ((CustomerRoadAreaFragment) mFragments.get(0));
                customerRoadAreaFragment.updateCheckStatusToTwo();
                CustomerMerchantFragment customerMerchantFragment = ((CustomerMerchantFragment) mFragments.get(1));
                customerMerchantFragment.updateCheckStatusToTwo();
            }
        });
        // Any emitted value triggers a reload, whatever its content.
        mVM.mStartRefresh.observe(this,(isRefresh)->{
            loadData();
        });
        mVM.mShipLocCode.observe(this,(shipLocCode)->{
            mDataBinding.tvTitle.setText(shipLocCode);
        });
        mVM.mCheckGoodsFailedReson.observe(this,(failedReson)->{
            ToastUtils.showShortToast(failedReson);
        });
    }

    private void loadData() {
        mVM.getRoadAreaTaskList();
    }

    private void initView() {
        mFragments = new ArrayList<>();
        mFragments.add(new CustomerRoadAreaFragment());
        mFragments.add(new CustomerMerchantFragment());
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return mFragments.get(i);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                // Puts the instance the fragment manager actually returns, possibly a restored
                // one, back into the list, so the later casts reach the attached fragment.
                mFragments.set(position, fragment);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        };
        mDataBinding.viewPager.setAdapter(mAdapter);
        // A limit of 2 with two pages keeps both pages attached.
        mDataBinding.viewPager.setOffscreenPageLimit(2);
        mDataBinding.toolbar.setNavigationOnClickListener((View v) -> {
            handleOnBackPressed();
        });

        mDataBinding.unSortOut.setOnClickListener((View v)->{
            goUnsortActivity();
        });

        mDataBinding.btnFinishCheckGoods.setOnClickListener((View v)->{
            sortingVerifyConfirm();
        });
    }

    /**
     * 跳转到不出库物品的清单
     */
    private void goUnsortActivity() {
        Intent intent = new Intent(mContext,UnSortOutActivity.class);
        // Forwards the same two extras under the keys this activity reads.
        intent.putExtra("confirmListBean",mConfirmListBean);
        intent.putExtra("checkLineResult",mCheckingCenterItemVo);
        startActivity(intent);
    }

    private void sortingVerifyConfirm() {
        //点击完成按钮的时候 需要二次确认一下
        showConfirmDialog();
    }

    private void showConfirmDialog() {
        // The view model call runs only after the user confirms in the dialog.
        DialogUtils.showNormalDialog(mContext, "确认核货已完成", new Runnable() {
            @Override
            public void run() {
                //确认核货完成
                mVM.sortingVerifyConfirm();
            }
        });
    }

    @Override
    public void onBackPressed() {
        handleOnBackPressed();
    }

    private void handleOnBackPressed() {
        // Toolbar navigation and the system back button both end here, so the caller gets this
        // result code from either exit.
        setResult(CheckCustomerProgressActivity.CHECK_GOODS_FINISHED_RESULT_CODE);
        finish();
    }
}
