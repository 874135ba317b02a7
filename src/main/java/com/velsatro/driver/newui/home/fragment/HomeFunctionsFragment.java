/*
 * Shows the home function tiles as a three-column grid and routes a tapped tile to its module URL.
 * Pull-to-refresh asks the view model for the module list. The modules observer swaps in the new
 * list, rebuilds the grid and, when the door-to-door pickup tile is present, requests pending
 * counts. The count observer then writes those counts onto matching tiles as badges, and a
 * separate refresh signal stops the spinner. A tap must pass a contract check, and two module
 * codes get a signed query string added before routing.
 */
package com.velsatro.driver.newui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.DigestUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.HomeFragmentFunctionsBinding;
import com.velsatro.driver.newui.home.util.CheckContractUtil;
import com.velsatro.driver.ui.base.BaseFragment;
import com.velsatro.driver.ui.main.adapter.NewRecyclerGridAdapter;
import com.velsatro.driver.ui.main.entity.MainIconName;
import com.velsatro.driver.ui.main.entity.PickUpCountResult;
import com.velsatro.driver.ui.main.viewmodel.MainFragmentViewModel;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterFragmentPath;
import com.velsatro.driver.utils.TelbevikNative;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Route(path = RouterFragmentPath.Home.PAGER_HOME)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_HOME_FUNCTION, url = "https://tms-gateway.example/homePage/ViewMainFunction")
public class HomeFunctionsFragment extends BaseFragment<HomeFragmentFunctionsBinding, MainFragmentViewModel> {
    /**
     * Null until the first module list arrives, which is why the count observer and onResume check
     * it first.
     */
    private NewRecyclerGridAdapter mAdapter;
    /**
     * Replaced wholesale by each list the view model emits; the count observer and the click
     * handler read whichever list is current.
     */
    private List<MainIconName> mainIconNames = new ArrayList<>();

    @Override
    public void initViews() {
        binding.srlHomeFunctionsLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    private void setGridLayoutRecyclerView() {
        // A new layout manager and adapter are built on every module update rather than refreshing
        // the old adapter.
        GridLayoutManager gridManager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        binding.rvHomeFunctionsList.setLayoutManager(gridManager);
        binding.rvHomeFunctionsList.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new NewRecyclerGridAdapter(mainIconNames);
        binding.rvHomeFunctionsList.setHasFixedSize(true);
        binding.rvHomeFunctionsList.setAdapter(mAdapter);
        //设置item点击事件
        mAdapter.setOnItemClickLitener((view, i) -> {
            intentControl(i);
        });
    }

    @Override
    public void initData() {
        viewModel.getModuleList();
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.home_fragment_functions;
    }

    @Override
    public int initVariableId() {
        return 0;
    }


    @Override
    public void initViewObservable() {

        viewModel.pickUpCountData.observe(this, new Observer<PickUpCountResult>() {
            @Override
            public void onChanged(PickUpCountResult result) {
                if (result == null) {
                    return;
                }
                // Badges are matched by module code, not by position: WDBM tiles take the
                // unregistered count and SMQJ tiles the unfinished pickup count, each passed
                // through StringUtil.getNoNull. Tiles with other codes keep their badge.
                for (MainIconName mainIconName : mainIconNames) {
                    if (mainIconName.getModuleCode().equals("WDBM")) {
                        mainIconName.setAngleCount(StringUtil.getNoNull(result.getUnRegistrationNum()));
                    }
                    if (mainIconName.getModuleCode().equals("SMQJ")) {
                        mainIconName.setAngleCount(StringUtil.getNoNull(result.getUnFinPickupNum()));
                    }
                }
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        });

        viewModel.modulesLiveData.observe(this, new Observer<List<MainIconName>>() {
            @Override
            public void onChanged(List<MainIconName> newMainIconNames) {
                mainIconNames = newMainIconNames;
                setGridLayoutRecyclerView();
                // Counts are requested only after the grid exists, so the count observer has an
                // adapter to notify.
                if (getPickUpName(mainIconNames)) {
                    viewModel.getUnPickUpNum();
                }
            }
        });

        // The emitted value is ignored, and any emission ends the pull-to-refresh animation.
        viewModel.onRefreshLiveData.observe(this, isRefreshing -> {
            binding.srlHomeFunctionsLayout.setRefreshing(false);
        });
    }

    /**
     * 判断上门取件是否在首页
     */
    private boolean getPickUpName(List<MainIconName> mainIconNames) {
        // A null list counts as having no pickup tile. Matching uses the exact display name, not
        // the module code.
        if (mainIconNames == null) {
            return false;
        }
        for (int i = 0; i < mainIconNames.size(); i++) {
            if (mainIconNames.get(i).getName().equals("上门取件")) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes badge counts each time the screen returns, but only once a module list has
        // arrived and the grid is built. Unlike the modules observer, it does not check for the
        // pickup tile.
        if (mainIconNames.size() > 0 && mAdapter != null) {
            viewModel.getUnPickUpNum();
        }
    }

    private void intentControl(int i) {
        if (!CheckContractUtil.checkContract(getActivity())) {
            return;
        }
        String path = mainIconNames.get(i).getModuleUrl();
        // Codes are compared ignoring case, and only these two get the signed parameters added to
        // their URL.
        if ("BGJJ".equalsIgnoreCase(mainIconNames.get(i).getModuleCode())
                || "CWJK".equalsIgnoreCase(mainIconNames.get(i).getModuleCode())) {
            path +=buildParams();
        }
        MCRouterUtils.navigation(path);
    }

    private String buildParams() {
        StringBuilder paramsBuilder = new StringBuilder();
        String flag = "&";
        paramsBuilder.append("?");
        paramsBuilder.append("cityId").append("=").append(UserHelper.getCityId())
                .append(flag);
        paramsBuilder.append("clientId").append("=").append(GlobalHelper.getClientId())
                .append(flag);
        paramsBuilder.append("userId").append("=").append(UserHelper.getUserId())
                .append(flag);
        paramsBuilder.append("userNo").append("=").append(UserHelper.getUserNo())
                .append(flag);
        paramsBuilder.append("phone").append("=").append(UserHelper.getPhone());
        Random random = new Random();
        // nextInt() % 100 lies in -99..99, so after abs n is 0..99. For example, -137 % 100 = -37
        // gives n = 37, which picks the salt and is also sent in the sign field.
        int n = Math.abs(random.nextInt() % 100);
        String salt = TelbevikNative.getInstance().getSalt(n);
        // The MD5 covers the whole string built so far, leading '?' included, with the salt
        // appended; the salt itself never enters the URL.
        String sign = DigestUtil.stringMD5(paramsBuilder.toString() + salt);
        // The last field reads sign=<lowercase md5>,<n>,<current millis>, and the timestamp is not
        // part of the hashed text.
        paramsBuilder.append(flag).append("sign").append("=").append(sign.toLowerCase()).append(",")
                .append(n).append(",").append(System.currentTimeMillis());


        return paramsBuilder.toString();
    }

    private void startNormalActivity(Class clazz) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), clazz);
        startActivity(intent);
    }

}
