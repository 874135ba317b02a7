/*
 * Lists the goods that have not yet arrived at the cross station and keeps the view model's
 * unreachedCount label in step with that list. Each onResume asks CheckCrossViewModel to reload
 * using the activity's param and host, and the notArrived observer copies the result into mData
 * and refreshes the adapter.
 */
package com.velsatro.driver.ui.checkgoods.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velsatro.driver.base.BaseFragment;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.FragmentCheckStationCrossNotArrivedBinding;
import com.velsatro.driver.ui.checkgoods.activity.CheckCrossActivity;
import com.velsatro.driver.ui.checkgoods.adapter.CheckMeatNotArrivedAdapter;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListNotArrivedResult;
import com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 中转站未到货界面
 */
public class CheckCrossNotArrivedFragment extends BaseFragment {
    private FragmentCheckStationCrossNotArrivedBinding mBinding;
    private CheckCrossActivity mContext;
    private CheckCrossViewModel mVm;
    private List<CheckStationMeatListNotArrivedResult.GoodsListBean> mData = new ArrayList<>();
    private CheckMeatNotArrivedAdapter mAdapter;

    public static CheckCrossNotArrivedFragment newInstance() {
        return new CheckCrossNotArrivedFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentCheckStationCrossNotArrivedBinding.inflate(inflater,container,false);
        // mActivity is cast to CheckCrossActivity, so this fragment needs that activity as its
        // host.
        mContext = (CheckCrossActivity) mActivity;
        // Passes this fragment, not the activity, to obtainViewModel, unlike CheckCrossFragment.
        mVm = obtainViewModel(this,CheckCrossViewModel.class);
        mBinding.setHost(mContext.getExtra().getHost());
        mBinding.setParam(mContext.getParam());
        mBinding.setVm(mVm);
        mBinding.setType(-1);
        initRv();
        observeData();
        return mBinding.getRoot();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to the screen refreshes the list.
        mVm.loadNotArrivedData(mContext.getParam(),mContext.getExtra().getHost());
    }

    private void observeData() {
        // Observes with the fragment itself as lifecycle owner rather than its view lifecycle
        // owner.
        mVm.notArrived.observe(this,list->{
            if (CheckNullUtil.checkNonNull(list)){
                // The label embeds the item count; for example, 3 goods give 未到货(3), and a
                // rejected list gives 未到货(0) below.
                String text = "未到货("+list.size()+")";
                mVm.unreachedCount.setValue(text);
                mData.clear();
                mData.addAll(list);
            }else{
                mVm.unreachedCount.setValue("未到货(0)");
                mData.clear();
            }
            // Both branches end with a full refresh of the adapter, which shares mData by
            // reference.
            mAdapter.notifyDataSetChanged();
        });
    }

    private void initRv() {
        if (mAdapter == null) {
            mAdapter = new CheckMeatNotArrivedAdapter(mData);
        }
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        mBinding.rv.setLayoutManager(manager);
        mBinding.rv.setItemAnimator(new DefaultItemAnimator());
        mBinding.rv.setAdapter(mAdapter);
    }
}
