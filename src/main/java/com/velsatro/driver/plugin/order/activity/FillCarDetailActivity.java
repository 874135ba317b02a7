/*
 * Shows one task in two tabs inside a two-page ViewPager, a list by bill number and a list by
 * goods, with a sliding indicator bar under the tab headers. The bill number comes from the intent
 * and is exposed through getBillNo. Tapping a header moves the pager, and swiping the pager
 * updates the header selection and slides the indicator. initView's order matters: the indicator
 * width is set before the scroll listener uses it, and the adapter is attached before the first
 * tab is chosen.
 */
package com.velsatro.driver.plugin.order.activity;

import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.plugin.order.R;
import com.velsatro.driver.plugin.order.databinding.OrderActivityFillcarDetailBinding;
import com.velsatro.driver.plugin.order.fragment.FillCarByBillNoFragment;
import com.velsatro.driver.plugin.order.fragment.FillCarByGoodsFragment;
import com.velsatro.driver.plugin.order.viewmodel.FillCarOrderDetailViewmodel;
import com.velsatro.driver.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity：补货详情
 * 包含两个子Fragment
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_FILLCAR_TASK_DETAIL, url = "https://tms-gateway.example/fillcar/taskdetail")
public class FillCarDetailActivity extends BaseActivity<OrderActivityFillcarDetailBinding, FillCarOrderDetailViewmodel>
        implements View.OnClickListener {

    /**
     * Extra key callers use to pass the task bill number into this screen.
     */
    public static final String EXTRA_ORDER_BILLNO = "extra_order_billno";
    /**
     * Half the screen width, set in initIndecater; the scroll listener multiplies it by the page
     * position to place the indicator.
     */
    private int lineWidth;           //指示灯宽度
    private String mBillNo;
    /**
     * Page indices for the two tabs, also used as the keys of the fragments map.
     */
    private static final int TAB_CITYLIST = 0;
    private static final int TAB_DOWNLOAD = 1;
    private FragmentPagerAdapter vpAdapter;

    /**
     * Caches one fragment per page position, so createFragment returns the same instance on repeat
     * calls.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.order_activity_fillcar_detail;
    }

    @Override
    protected void initViewObservable() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Null when the extra is missing; getBillNo returns it as is.
        mBillNo = getIntent().getStringExtra(EXTRA_ORDER_BILLNO);
        binding.flFillcarDetailTitleLayout.initTitle("任务详情");
        binding.llCityList.setOnClickListener(this);
        binding.llDownload.setOnClickListener(this);

        initIndecater();
        setupViewPager();
        initEvents();
        // Chooses the first tab and moves the pager to it; this needs the adapter set in
        // setupViewPager.
        setTab(TAB_CITYLIST, false);
    }

    /**
     * 运单号
     */
    public String getBillNo() {
        // Public so that code holding this activity can read the bill number taken from the
        // intent.
        return mBillNo;
    }

    /**
     * 指示灯初始化，宽度设为屏幕宽度的1/2
     */
    private void initIndecater() {
        Display display = this.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();

        ViewGroup.LayoutParams paramsDownload = binding.indicater.getLayoutParams();
        // With two tabs, each indicator step is half the screen, e.g. a 1080-pixel-wide display
        // gives 540.
        lineWidth = width / 2;
        paramsDownload.width = lineWidth;
        binding.indicater.setLayoutParams(paramsDownload);
    }

    /**
     * ViewPager初始化
     */
    private void setupViewPager() {
        vpAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createFragment(position);
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching the two cases in createFragment.
                return 2;
            }
        };
        binding.vp.setAdapter(vpAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild the other
        // fragment's view.
        binding.vp.setOffscreenPageLimit(2);
    }

    private void initEvents() {
        binding.vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.indicater.getLayoutParams();
                // Moves the indicator continuously with the swipe, e.g. with lineWidth 540,
                // halfway from page 0 to 1 gives 0*540 + 0.5*540 = 270.
                params.leftMargin = (int) (position * lineWidth + positionOffset * lineWidth);
                binding.indicater.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Passing true only updates the header selection, because the pager is already on
                // this page.
                int currentItem = binding.vp.getCurrentItem();
                setTab(currentItem, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Marks the header for the given page as selected; when changeWidth is false it also moves the
     * pager with a smooth scroll, which then fires onPageSelected and calls back here with true.
     */
    private void setTab(int position, boolean changeWidth) {
        switch (position) {
            case TAB_CITYLIST:
                binding.tvPickuping.setSelected(true);
                binding.tvPickupDone.setSelected(false);
                break;
            case TAB_DOWNLOAD:
                binding.tvPickuping.setSelected(false);
                binding.tvPickupDone.setSelected(true);
                break;
        }
        if (!changeWidth) {
            binding.vp.setCurrentItem(position, true);                //true有平滑过渡效果
        }
    }

    /**
     * Creates a page's fragment on first request and stores it, so each position gets a single
     * instance.
     */
    private Fragment createFragment(int position) {
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            switch (position) {
                case TAB_CITYLIST:
                    fragment = new FillCarByBillNoFragment();
                    break;
                case TAB_DOWNLOAD:
                    fragment = new FillCarByGoodsFragment();
                    break;
            }
            fragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Header taps pass false so the pager itself moves, not only the highlight.
        if (id == R.id.llCityList) {//城配单
            setTab(TAB_CITYLIST, false);
        } else if (id == R.id.llDownload) {//下载单
            setTab(TAB_DOWNLOAD, false);
        }
    }
}
