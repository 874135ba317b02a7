/*
 * Shows a route or area's goods in two pager tabs, unchecked and checked, each a
 * CheckOwnTakeFragment given the same batch item and key. The activity loads the list through the
 * shared view model with a query mode (1 = container, 2 = shop) that the title menu switches, and
 * it reloads whenever the mode changes or the view model signals a refresh. Counts the view model
 * publishes rename the tabs, and non-null ones are stored back through the view model under mUKey.
 * The mode, title, key and line id survive recreation through saved state. A notice dialog is
 * shown on every start until the user confirms it once.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.CheckHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityCheckOwnObtainBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckOwnTakeFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckRoadAreaViewModel;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 核货-->线路或区域  已提货部分(核货或非核货)
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_SINCE_COLLAR,url = "https://tms-gateway.example/sinceCollar")
public class CheckOwnObtainActivity extends BaseActivity {
    private static final String EXTRA_PARAM = "extra_req_param";
    private static final String EXTRA_TITLE = "extra_title";
    /**
     * Key under which the counts are stored through the view model's update methods, and which is
     * passed to both tab fragments.
     */
    private static final String EXTRA_UNION_KEY = "extra_union_key";
    private static final String EXTRA_SHIP_LINE_ID = "extra_ship_line_id";
    private static final String EXTRA_CHECK_TYPE = "extra_check_type";

    private ActivityCheckOwnObtainBinding mBinding;
    private CheckRoadAreaViewModel mVm;
    private CheckingCenterItemVo mExtra;
    private String mTitle;
    // 标题菜单项 id
    private static final int TITLE_MENU_ID_PACKAGE_SEARCH = 0;
    private static final int TITLE_MENU_ID_VESSEL_TYPE = 1;
    private static final int TITLE_MENU_ID_SHOP_TYPE = 2;
    private TitleMenuPopup mTitleMenu;
    /**
     * Query mode sent as showType; it is restored from saved state, but it is not read from the
     * intent, so a fresh start always uses container mode (1).
     */
    private int CHECK_TYPE = 1;
    private String mUKey;
    private String shipLineId;


    // 核货页面标题
    private List<String> titles = new ArrayList<>();
    // 核货模块所需的嵌套fragment
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable(EXTRA_PARAM);
            mTitle = savedInstanceState.getString(EXTRA_TITLE, "未发运");
            mUKey = savedInstanceState.getString(EXTRA_UNION_KEY);
            shipLineId = savedInstanceState.getString(EXTRA_SHIP_LINE_ID);
            CHECK_TYPE = savedInstanceState.getInt(EXTRA_CHECK_TYPE, 1);
        } else {
            mExtra = getIntent().getParcelableExtra(EXTRA_PARAM);
            mTitle = getIntent().getStringExtra(EXTRA_TITLE);
            mUKey = getIntent().getStringExtra(EXTRA_UNION_KEY);
            shipLineId = getIntent().getStringExtra(EXTRA_SHIP_LINE_ID);
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_own_obtain);
        mVm = obtainViewModel(this, CheckRoadAreaViewModel.class);

        initTitleMenu();
        initToolbar();
        initViewPager();
        // Loading starts before the observers are attached; LiveData still hands each new observer
        // its latest value once the activity is active, so results are not lost.
        loadData(CHECK_TYPE);
        observeData();
        showWrappageDialog();

    }

    private void initTitleMenu() {
        mTitleMenu = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_PACKAGE_SEARCH, "包裹查询"));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_VESSEL_TYPE, "按容器查询"));
        mTitleMenu.addAction(new MenuActionItem(TITLE_MENU_ID_SHOP_TYPE, "按门店核货"));

        mTitleMenu.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                onItemTitleMenuClick(item);
            }
        });
    }

    private void onItemTitleMenuClick(MenuActionItem item) {
        // Menu items are matched by the code given at construction in initTitleMenu.
        switch (item.mCode) {
            case TITLE_MENU_ID_PACKAGE_SEARCH:
                goToPackageSearch();
                break;
            case TITLE_MENU_ID_VESSEL_TYPE:
                // Choosing the mode already in use only shows a toast and does not reload.
                if (CHECK_TYPE == 1) {
                    ToastUtils.showShortToast(R.string.check_good_mode_vessel_already);
                } else {
                    CHECK_TYPE = 1;
                    loadData(CHECK_TYPE);
                }
                break;
            case TITLE_MENU_ID_SHOP_TYPE:
                if (CHECK_TYPE == 2) {
                    ToastUtils.showShortToast(R.string.check_good_mode_shop_already);
                } else {
                    CHECK_TYPE = 2;
                    loadData(CHECK_TYPE);
                }
                break;
        }
    }

    private void observeData() {
        mVm.toast.observe(this, s -> {
            showMainToastSafe(s);
        });
        // 已核货个数
        mVm.checkedCount.observe(this, count -> {
            // The count is stored under mUKey only when it is non-null, but the tab label is
            // updated in either case.
            if (count != null) {
                mVm.updateCount(mUKey, count);
            }
            // Index 1 is the checked tab because of the order titles and fragments are added in
            // initViewPager.
            TabLayout.Tab tab = mBinding.tab.getTabAt(1);
            if (CheckNullUtil.checkNonNull(tab)) {
                tab.setText(String.format("已核货(%s)", count));
            }
        });
        // 未核货个数
        mVm.uncheckedCount.observe(this, count -> {
            TabLayout.Tab tab = mBinding.tab.getTabAt(0);
            if (CheckNullUtil.checkNonNull(tab)) {
                tab.setText(String.format("未核货(%s)", count));
            }
        });
        // 需要刷新时重新加载数据
        mVm.refresh.observe(this, aBoolean -> {
            // A true value triggers a reload in the current mode; false is ignored.
            if (aBoolean) {
                loadData(CHECK_TYPE);
            }
        });

        // 已核货包裹数
        mVm.checkedPackageCount.observe(this, count -> {
            if (count != null) {
                mVm.updatePackageCount(mUKey, count);
            }
        });
        // 已核货规格数
        mVm.checkedStandardCount.observe(this, count -> {
            if (count != null) {
                mVm.updateStandardCount(mUKey, count);
            }
        });
    }


    private void loadData(int type) {
        Map<String, Object> param = new HashMap<>();
        // Ids are sent as strings, while showType stays an int.
        param.put("batchId", String.valueOf(mExtra.getFBatchDelivery()));
        param.put("deliveryDate", mExtra.getDeliveryTime());
        param.put("routeId", String.valueOf(mExtra.getCarGroupId()));
        param.put("siteId", String.valueOf(mExtra.getSiteId().get(0)));
        // The page title doubles as the area name the server filters by.
        param.put("areaName", mTitle);
        param.put("shipLineId", shipLineId);
        param.put("showType", type);
        mVm.loadOwnObtainListNew(param, mExtra);
    }

    private void initViewPager() {
        // The lists are filled only when empty, so calling this again does not add duplicate tabs.
        if (!CheckNullUtil.checkNonNull(titles)) {
            titles.add("未核货");
            titles.add("已核货");
        }

        if (!CheckNullUtil.checkNonNull(fragments)) {
            // The first argument selects the tab: 0 for unchecked and 1 for checked, matching the
            // order of titles.
            CheckOwnTakeFragment f1 = CheckOwnTakeFragment.newInstance(0, mExtra, mUKey);
            CheckOwnTakeFragment f2 = CheckOwnTakeFragment.newInstance(1, mExtra, mUKey);
            fragments.add(f1);
            fragments.add(f2);
        }

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count comes from titles while the pages come from fragments, so both
                // lists must keep the same size.
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        mBinding.vp.setAdapter(adapter);
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void initToolbar() {
        mBinding.toolbar.ivLeft.setOnClickListener((v) -> {
            finish();
        });

        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvRight.setText("更多");
        mBinding.toolbar.tvTitle.setText(mTitle);

        mBinding.toolbar.tvRight.setOnClickListener(v -> {
            // The popup is anchored to the tapped "更多" text.
            mTitleMenu.show(v);
        });
    }



    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_PARAM, mExtra);
        outState.putString(EXTRA_TITLE, mTitle);
        outState.putString(EXTRA_UNION_KEY, mUKey);
        outState.putString(EXTRA_SHIP_LINE_ID, shipLineId);
        // Saves the current query mode, so recreation reloads in that mode rather than the
        // default.
        outState.putInt(EXTRA_CHECK_TYPE, CHECK_TYPE);
    }

    private void showWrappageDialog() {
        // The flag is set only when the user clicks in the dialog, so dismissing it another way
        // lets it appear again on the next start.
        boolean isConfirmWrappage = CheckHelper.getHideWrappageDialog();
        if (!isConfirmWrappage) {
            DialogUtils.showWrappageDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckHelper.setHideWrappageDialog(true);
                }
            });
        }
    }

    public void goToPackageSearch() {
        Intent i = new Intent(this, PackQueryActivity.class);
        i.putExtra("deliveryDate", mExtra.getDeliveryTime());
        // The site id is turned into a string by concatenation, and only the first site in the
        // list is used.
        i.putExtra("siteId", "" + mExtra.getSiteId().get(0));
        i.putExtra("host", mExtra.getHost());
        startActivity(i);
    }

}
