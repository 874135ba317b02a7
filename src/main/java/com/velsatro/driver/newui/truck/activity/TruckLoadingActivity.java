/*
 * Shows a tabbed screen of truck loading suggestions for one checking line. goFrom packs the line
 * into the intent, and initView reads it back into mCheckLine after the base setup. The base tab
 * activity pairs initFragments with initTabTitles by position. The first two tabs are the same
 * merchant fragment, told apart by a type argument, and the third is the goods fragment.
 */
package com.velsatro.driver.newui.truck.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.newui.truck.fragment.TruckGoodsFragment;
import com.velsatro.driver.newui.truck.fragment.TruckMerchantFragment;
import com.velsatro.driver.newui.truck.viewmodel.TruckLoadingViewModel;
import com.velsatro.driver.ui.base.BaseTabsActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.internal.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Ties this screen to an analytics page id.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_TRUCKADVICE, url = "https://tms-gateway.example/deliver/truckadvice")
public class TruckLoadingActivity extends BaseTabsActivity<TruckLoadingViewModel> {

    /**
     * Null until initView runs, and still null if the screen was started without the extra, for
     * example other than through goFrom.
     */
    public CheckingCenterItemVo mCheckLine;

    public static void goFrom(Context context, CheckingCenterItemVo checkLine) {
        Intent intent = new Intent(context, TruckLoadingActivity.class);
        // The key must match the one read in initView.
        intent.putExtra("check_line_result", checkLine);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_truck_loading;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mCheckLine = getIntent().getParcelableExtra("check_line_result");
    }

    @Override
    public List<Fragment> initFragments() {
        List<Fragment> fragmentList = new ArrayList<>();

        TruckMerchantFragment merchantFragment_1 = new TruckMerchantFragment();
        Bundle merchantData_1 = new Bundle();
        // Type "1" goes to the first tab and type "2" to the second, under a key the merchant
        // fragment has to read; the goods tab gets no arguments.
        merchantData_1.putString("extra_truck_merchant_type", "1");
        merchantFragment_1.setArguments(merchantData_1);

        TruckMerchantFragment merchantFragment_2 = new TruckMerchantFragment();
        Bundle merchantData_2 = new Bundle();
        merchantData_2.putString("extra_truck_merchant_type", "2");
        merchantFragment_2.setArguments(merchantData_2);

        TruckGoodsFragment goodsFragment = new TruckGoodsFragment();

        // The order here must match initTabTitles position for position, or the tabs show the
        // wrong titles.
        fragmentList.add(merchantFragment_1);
        fragmentList.add(merchantFragment_2);
        fragmentList.add(goodsFragment);
        return fragmentList;
    }

    @Override
    public List<String> initTabTitles() {
        List<String> tabList = new ArrayList<>();
        String merchant_1 = getResources().getString(R.string.truck_suggest_customer_package);
        String merchant_2 = getResources().getString(R.string.truck_suggest_customer_brand);
        String goods = getResources().getString(R.string.truck_suggest_goods);
        tabList.add(merchant_1);
        tabList.add(merchant_2);
        tabList.add(goods);
        return tabList;
    }
}
