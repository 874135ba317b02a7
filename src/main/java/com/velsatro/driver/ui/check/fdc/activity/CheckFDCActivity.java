/*
 * Runs the goods check screen for one delivery batch. It reads the request object, title, union
 * key and ship line from saved state or the launching intent, then builds a toolbar menu and a
 * two-tab pager of CheckFDCFragment pages, and asks CheckSiteViewModel for the list. The fragments
 * call back into loadData with the public CHECK_TYPE field, so this activity holds the current
 * display mode for both tabs. Counts published by the view model are written back through the view
 * model under the union key, and the checked and unchecked counts are shown in the tab labels.
 */
package com.velsatro.driver.ui.check.fdc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.FdcActivityCheckBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.check.fdc.fragment.CheckFDCFragment;
import com.velsatro.driver.ui.check.site.viewmodel.CheckSiteViewModel;
import com.velsatro.driver.ui.checkgoods.activity.PackQueryActivity;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_SINCE_COLLAR, url = "https://tms-gateway.example/sinceCollar")
public class CheckFDCActivity extends BaseActivity<FdcActivityCheckBinding, CheckSiteViewModel> {

    /**
     * Display mode sent to the server as showType: 1 for the vessel mode and 2 for the shop mode,
     * as set by the menu entries. It is public because the fragments read it when they reload.
     */
    public int CHECK_TYPE = 1;
    private String mTitle;
    private String mUKey;
    private String shipLineId;
    /**
     * Popup opened from the toolbar's right-hand text. Its three actions are keyed by the
     * TITLE_MENU_ID constants below, which onItemTitleMenuClick switches on.
     */
    private TitleMenuPopup mTitleMenu;
    private static final int TITLE_MENU_ID_PACKAGE_SEARCH = 0;
    private static final int TITLE_MENU_ID_VESSEL_TYPE = 1;
    private static final int TITLE_MENU_ID_SHOP_TYPE = 2;

    /**
     * Request object for the batch. loadData and goToPackageSearch dereference it and read its
     * first site id, so it has to come from the intent or the saved state.
     */
    private CheckingCenterItemVo mExtra;
    /**
     * Tab titles and fragments are kept in parallel: index 0 is the unchecked page and index 1 the
     * checked page. The count observers rely on this order when they address tabs 0 and 1.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fdc_activity_check;
    }
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Extras are read first because the toolbar title and the fragment arguments are built
        // from them.
        getIntentData(savedInstanceState);
        initTitleMenu();
        initToolbar();
        initViewPager();
        showWrappageDialog();
    }

    private void getIntentData(Bundle savedInstanceState) {
        // A saved bundle takes precedence over the intent, and its keys match those written in
        // onSaveInstanceState. Only this branch supplies a default title when none was stored.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mTitle = savedInstanceState.getString("extra_title", "未发运");
            mUKey = savedInstanceState.getString("extra_union_key");
            shipLineId = savedInstanceState.getString("extra_ship_line_id");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mTitle = getIntent().getStringExtra("extra_title");
            mUKey = getIntent().getStringExtra("extra_union_key");
            shipLineId = getIntent().getStringExtra("extra_ship_line_id");
        }
    }

    private void initTitleMenu() {
        mTitleMenu = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_PACKAGE_SEARCH, getResources().getString(R.string.package_query)));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_VESSEL_TYPE, getResources().getString(R.string.check_type_vessel)));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_SHOP_TYPE, getResources().getString(R.string.check_type_shop)));

        mTitleMenu.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                onItemTitleMenuClick(item);
            }
        });
    }

    /**
     * Package search always opens. The two mode items reload only when the mode actually changes;
     * re-selecting the active mode just shows a toast and sends no request.
     */
    private void onItemTitleMenuClick(MenuActionItem item) {
        switch (item.mCode) {
            case TITLE_MENU_ID_PACKAGE_SEARCH:
                goToPackageSearch();
                break;
            case TITLE_MENU_ID_VESSEL_TYPE:
                if(CHECK_TYPE==1){
                    ToastUtils.showShortToast(R.string.check_good_mode_vessel_already);
                }else{
                    CHECK_TYPE = 1;
                    loadData(CHECK_TYPE);
                }
                break;
            case TITLE_MENU_ID_SHOP_TYPE:
                if(CHECK_TYPE==2){
                    ToastUtils.showShortToast(R.string.check_good_mode_shop_already);
                }else{
                    CHECK_TYPE = 2;
                    loadData(CHECK_TYPE);
                }
                break;
        }
    }

    private void initToolbar() {
        binding.toolbar.ivLeft.setOnClickListener(view -> finish());
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getResources().getString(R.string.more));
        binding.toolbar.tvTitle.setText(mTitle);
        binding.toolbar.tvRight.setOnClickListener(view -> mTitleMenu.show(view));
    }

    private void initViewPager() {
        // 这里初始化ViewPager和Tab
        if (!CheckNullUtil.checkNonNull(titles)) {
            titles.add(getResources().getString(R.string.check_good_not));
            titles.add(getResources().getString(R.string.check_good_over));
        }

        if (!CheckNullUtil.checkNonNull(fragments)) {
            // Both pages share the same request and key and differ only in the status argument, 0
            // for unchecked and 1 for checked. The fragment uses that argument to pick which list
            // it shows.
            CheckFDCFragment noCheckFragment = CheckFDCFragment.newInstance(0, mExtra, mUKey);
            CheckFDCFragment checkedFragment = CheckFDCFragment.newInstance(1, mExtra, mUKey);
            fragments.add(noCheckFragment);
            fragments.add(checkedFragment);
        }

        // The page count follows the titles list while pages come from the fragments list, so the
        // two lists must stay the same length.
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };

        binding.vp.setAdapter(mAdapter);
        // 将Tab和ViewPager关联起来
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same keys that getIntentData reads back, so a recreated activity reloads
        // with the same batch, title and key.
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_union_key", mUKey);
        outState.putString("extra_ship_line_id", shipLineId);
    }

    @Override
    protected void initData() {
        // The first load uses the starting mode held in CHECK_TYPE, which is 1 unless the menu has
        // changed it.
        loadData(CHECK_TYPE);
    }

    @Override
    protected void initViewObservable() {
        viewModel.toast.observe(this, msg -> {
            if (!TextUtils.isEmpty(msg)) {
                ToastUtils.showShortToast(msg);
            }
        });

        // Each non-null checked count is stored through updateCount under the union key and also
        // shown on tab 1; for example, a count of 5 becomes the label ending in (5).
        viewModel.checkedCount.observe(this, count -> {
            if (count != null) {
                viewModel.updateCount(mUKey, count);
            }

            // 更新已核货数量
            TabLayout.Tab tab = binding.tab.getTabAt(1);
            if (CheckNullUtil.checkNonNull(tab)) {
                tab.setText(String.format("已核货(%s)", count));
            }
        });

        viewModel.uncheckedCount.observe(this, count -> {
            // 更新未核货数量
            TabLayout.Tab tab = binding.tab.getTabAt(0);
            if (CheckNullUtil.checkNonNull(tab)) {
                tab.setText(String.format("未核货(%s)", count));
            }
        });

        // Package and standard counts are only persisted under the union key; neither is shown on
        // a tab.
        viewModel.checkedPackageCount.observe(this, count -> {
            if (count != null) {
                viewModel.updatePackageCount(mUKey, count);
            }
        });

        viewModel.checkedStandardCount.observe(this, count -> {
            if (count != null) {
                viewModel.updateStandardCount(mUKey, count);
            }
        });
    }

    /**
     * Builds the query from the request object: numeric ids become strings, only the first entry
     * of the site id list is sent, and the area name is the screen title. Nothing is returned
     * here; the result arrives through the view model's LiveData, which the fragments observe.
     */
    public void loadData(int checkType) {
        Map<String, Object> params = new HashMap<>();
        params.put("batchId", String.valueOf(mExtra.getFBatchDelivery()));
        params.put("deliveryDate", mExtra.getDeliveryTime());
        params.put("routeId", String.valueOf(mExtra.getCarGroupId()));
        params.put("siteId", String.valueOf(mExtra.getSiteId().get(0)));
        params.put("areaName", mTitle);
        params.put("shipLineId", shipLineId);
        params.put("showType", checkType);
        viewModel.getFDCList(params, mExtra);
    }

    public void goToPackageSearch() {
        // Opens package search for the same delivery date, first site and host. The site id is
        // concatenated into a string before it goes into the intent.
        Intent intent = new Intent(CheckFDCActivity.this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", "" + mExtra.getSiteId().get(0));
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);
    }

    private void showWrappageDialog() {
        // The dialog shows on every visit until its button is clicked. The click stores a flag in
        // CheckHelper, so later visits skip the dialog.
        if (!CheckHelper.getHideWrappageDialog()) {
            DialogUtils.showWrappageDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CheckHelper.setHideWrappageDialog(true);
                }
            });
        }
    }
}
