/*
 * Shows a customer's goods that were not sorted out, as an expandable list whose groups all start
 * expanded. The confirm-list entry and the checking-center item come from the intent and are
 * handed to UnsortOutCustomerCheckViewModel before anything loads. The observer on unavailableList
 * is registered first, and then the route's unsorted list is requested. Each emitted list replaces
 * the shared goods list and redraws the adapter.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.databinding.ActivityUnsortOutBinding;
import com.velsatro.driver.ui.checkgoods.adapter.UnsortingCustomerCheckAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckCustomerProgressResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.UnsortCustomerCheckTaskBean;
import com.velsatro.driver.ui.checkgoods.vm.UnsortOutCustomerCheckViewModel;

import java.util.ArrayList;
import java.util.List;

public class UnSortOutActivity extends BaseActivity {

    private UnsortOutCustomerCheckViewModel mVM;
    private ActivityUnsortOutBinding mDataBinding;
    private UnsortingCustomerCheckAdapter mAdapter;
    /**
     * The same list object is given to the adapter and is refilled in place on every emission.
     */
    private List<UnsortCustomerCheckTaskBean.GoodsListBean> mGoodsList = new ArrayList<>();
    private CheckCustomerProgressResult.ConfirmListBean mConfirmListBean;
    private CheckingCenterItemVo mCheckingCenterItemVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the extras under the keys "confirmListBean" (Serializable) and "checkLineResult"
        // (Parcelable).
        mConfirmListBean = (CheckCustomerProgressResult.ConfirmListBean) getIntent().getSerializableExtra("confirmListBean");
        mCheckingCenterItemVo = getIntent().getParcelableExtra("checkLineResult");
        mDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_unsort_out);
        mVM = obtainViewModel(this, UnsortOutCustomerCheckViewModel.class);
        // The view model is given both intent values before loadData runs, since the request it
        // starts depends on this setup.
        mVM.init(mCheckingCenterItemVo,mConfirmListBean);
        initView();
        initData();
    }

    private void initView() {
        mAdapter = new UnsortingCustomerCheckAdapter(mContext, R.layout.item_unsort_customer_list_item_parent, R.layout.item_expandable_unsort_customer_task_child);
        mAdapter.setGoodsList(mGoodsList);
        mDataBinding.expandableListView.setGroupIndicator(null);//去掉箭头
        mDataBinding.expandableListView.setAdapter(mAdapter);
        //返回按钮
        mDataBinding.toolbar.setNavigationOnClickListener(v -> finish());
    }


    private void initData() {
        // The observer is registered before the request starts, so the first result reaches this
        // screen.
        observeData();
        loadData();
    }

    private void loadData() {
        mVM.getRouteNoSortedList();
    }

    private void observeData() {
        mVM.unavailableList.observe(this, new Observer<List<UnsortCustomerCheckTaskBean.GoodsListBean>>() {
            @Override
            public void onChanged(List<UnsortCustomerCheckTaskBean.GoodsListBean> list) {
                mGoodsList.clear();
                // Any list passed in must be non-null, because addAll throws on null.
                mGoodsList.addAll(list);
                mAdapter.setGoodsList(mGoodsList);
                // Re-attaching the adapter rebuilds the list after the data changes. Every group
                // is then expanded so the children show without a tap. For example, 3 groups
                // expand indexes 0, 1 and 2.
                mDataBinding.expandableListView.setAdapter(mAdapter);
                for (int i = 0; i < mAdapter.getGroupCounts(); i++) {
                    mDataBinding.expandableListView.expandGroup(i);
                }
            }
        });
    }
}
