/*
 * Screen for checking goods at a site, shown as two tabs (unchecked and checked) that each hold a
 * CheckSiteFragment. Parameters come from the intent, or from saved state after a restore, and
 * must be read before the toolbar, pager and requests use them. The more menu opens package search
 * or switches between item and shop mode. A mode switch stores the choice in CHECK_TYPE and
 * reloads through the view model. View model counts rename the tabs and are saved under mUKey.
 */
package com.velsatro.driver.ui.check.site.activity;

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
import com.velsatro.driver.databinding.ActivitySiteCheckBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.check.site.fragment.CheckSiteFragment;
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
public class CheckSiteActivity extends BaseActivity<ActivitySiteCheckBinding, CheckSiteViewModel> {//站点核货

    /**
     * Menu codes passed to MenuActionItem and matched in onItemTitleMenuClick.
     */
    private static final int TITLE_MENU_ID_PACKAGE_SEARCH = 0;   //包裹查询
    private static final int TITLE_MENU_ID_VESSEL_TYPE = 1;   //按品核货
    private static final int TITLE_MENU_ID_SHOP_TYPE = 2;   //店铺
    /**
     * Sent as showType in loadData: 1 checks by item, 2 by shop. Starts at 1, so the first load is
     * by item.
     */
    public int CHECK_TYPE = 1;   //1 品项核货 2 店铺核货
    private TitleMenuPopup mTitleMenu;
    /**
     * Titles and fragments are paired by index and filled together in initViewPager; the pager
     * count comes from titles, so both must stay the same length.
     */
    private List<String> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Read by loadData and goToPackageSearch with no null check, so the launching intent must
     * supply it.
     */
    private CheckingCenterItemVo mExtra;
    private String mUKey;
    private String mTitle;
    private String shipLineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_site_check;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must run first: the toolbar title, the fragments and every request use the fields it
        // fills.
        getIntentData(savedInstanceState);
        initTitleMenu();
        initToolbar();
        initViewPager();
        showWrappageDialog();
    }

    /**
     * 获取意图数据
     */
    private void getIntentData(Bundle savedInstanceState) {
        // Restored state wins over the intent. The "未发运" default for the title applies only on
        // this path; the intent path can leave mTitle null.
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

    /**
     * 初始化标题的菜单选项
     */
    private void initTitleMenu() {
        mTitleMenu = new TitleMenuPopup(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        MenuActionItem searchItem = new MenuActionItem(TITLE_MENU_ID_PACKAGE_SEARCH, getResources().getString(R.string.package_query));

        MenuActionItem vesselTypeItem = new MenuActionItem(TITLE_MENU_ID_VESSEL_TYPE, getResources().getString(R.string.check_type_vessel));

        MenuActionItem shopTypeItem = new MenuActionItem(TITLE_MENU_ID_SHOP_TYPE, getResources().getString(R.string.check_type_shop));

        mTitleMenu.addAction(searchItem);
        mTitleMenu.addAction(vesselTypeItem);
        mTitleMenu.addAction(shopTypeItem);
        mTitleMenu.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                onItemTitleMenuClick(item);
            }
        });
    }

    /**
     * 点击标题状态的菜单选项
     *
     * @param item 数据
     */
    private void onItemTitleMenuClick(MenuActionItem item) {
        // Picking the mode already in use only shows a toast and does not reload.
        switch (item.mCode) {
            case TITLE_MENU_ID_VESSEL_TYPE:   //按品核货
                if (CHECK_TYPE == 1) {
                    ToastUtils.showShortToast(R.string.check_good_mode_vessel_already);
                } else {
                    CHECK_TYPE = 1;
                    loadData(CHECK_TYPE);
                }
                break;
            case TITLE_MENU_ID_PACKAGE_SEARCH:   //包裹查询
                goToPackageSearch();
                break;
            case TITLE_MENU_ID_SHOP_TYPE:  //按店铺核货
                if (CHECK_TYPE == 2) {
                    ToastUtils.showShortToast(R.string.check_good_mode_shop_already);
                } else {
                    CHECK_TYPE = 2;
                    loadData(CHECK_TYPE);
                }
                break;
        }
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        binding.toolbar.ivLeft.setOnClickListener(view -> finish());
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText(getResources().getString(R.string.more));
        binding.toolbar.tvTitle.setText(mTitle);
        // The popup is anchored to the tapped right-hand text view.
        binding.toolbar.tvRight.setOnClickListener(v -> mTitleMenu.show(v));
    }

    /**
     * 初始化Vp及tab
     */
    private void initViewPager() {
        // The two titles are added only when CheckNullUtil.checkNonNull does not accept the list
        // as it is.
        if (!CheckNullUtil.checkNonNull(titles)) {
            titles.add(getResources().getString(R.string.check_good_not));
            titles.add(getResources().getString(R.string.check_good_over));
        }

        if (!CheckNullUtil.checkNonNull(fragments)) {
            // Index 0 serves the unchecked tab and index 1 the checked tab, matching the title
            // order and the tab indexes the count observers update.
            CheckSiteFragment nowFragment = CheckSiteFragment.newInstance(0, mExtra, mUKey);
            CheckSiteFragment finishFragment = CheckSiteFragment.newInstance(1, mExtra, mUKey);
            fragments.add(nowFragment);
            fragments.add(finishFragment);
        }
        // getItem returns the held instances rather than creating new ones, so each tab keeps the
        // fragment built above.
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }


        };
        binding.vp.setAdapter(pagerAdapter);
        // Creates the tabs from the adapter's page titles; the count observers later replace the
        // tab text.
        binding.tab.setupWithViewPager(binding.vp);
    }

    @Override
    protected void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The keys match those read in getIntentData, so a restored activity gets the same
        // parameters.
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_union_key", mUKey);
        outState.putString("extra_ship_line_id", shipLineId);
    }

    @Override
    protected void initData() {
        // The first load uses CHECK_TYPE, which is 1 unless the menu has changed it.
        loadData(CHECK_TYPE);
    }

    @Override
    protected void initViewObservable() {
        viewModel.toast.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                ToastUtils.showShortToast(s);
            }
        });
        // A non-null checked count is saved under mUKey, then the checked tab at index 1 is
        // renamed, for example 7 gives "已核货(7)".
        viewModel.checkedCount.observe(this, count -> {
            if (count != null) {
                viewModel.updateCount(mUKey, count);
            }
            TabLayout.Tab tabAt = binding.tab.getTabAt(1);
            if (CheckNullUtil.checkNonNull(tabAt)) {
                tabAt.setText(String.format("已核货(%s)", count));
            }
        });

        viewModel.uncheckedCount.observe(this, count -> {
            // The unchecked tab at index 0 is renamed with the count, but this count is not saved.
            TabLayout.Tab tabAt = binding.tab.getTabAt(0);
            if (CheckNullUtil.checkNonNull(tabAt)) {
                tabAt.setText(String.format("未核货(%s)", count));
            }
        });
        // Package and standard counts are only saved under mUKey; they do not change any view
        // here.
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
     * 获取数据
     *
     * @param showType 1 按品核货 2 按店铺核货
     */
    public void loadData(int showType) {
        // Builds the request body from mExtra. getSiteId() must hold at least one entry, since
        // only the first site is sent.
        Map<String, Object> map = new HashMap<>();
        map.put("batchId", String.valueOf(mExtra.getFBatchDelivery()));
        map.put("deliveryDate", mExtra.getDeliveryTime());
        map.put("routeId", String.valueOf(mExtra.getCarGroupId()));
        map.put("siteId", String.valueOf(mExtra.getSiteId().get(0)));
        map.put("areaName", mTitle);
        map.put("shipLineId", shipLineId);
        // Sent as a number, while the id fields above are sent as strings.
        map.put("showType", showType);
        viewModel.loadOwnObtainListNew(map, mExtra);
    }

    /**
     * 跳转到包裹查询
     */
    public void goToPackageSearch() {
        // Passes the same delivery date and first site id, plus the host from mExtra, to the
        // package search screen.
        Intent intent = new Intent(this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", "" + mExtra.getSiteId().get(0));
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);
    }

    private void showWrappageDialog() {
        // Shown on each entry until the user taps the dialog's button; that tap stores the hide
        // flag, so the dialog is never shown again.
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
