/*
 * Shows one rescue event's delivery detail in two tabbed pages, each a RescueDetailsFragment given
 * its index, the event and the editable flag. The event and flag come from the intent or, after
 * recreation, from the saved state. They must be in place before the title, pager and first load,
 * which all read the event. RescueViewModel loads the detail by event id once in onCreate and
 * again on each pull-to-refresh, and mRescueDetail then rewrites the two tab labels with the list
 * sizes. Toolbar icons open the dialer with the driver's phone and a browser map page at the
 * event's coordinates.
 */
package com.velsatro.driver.ui.rescue.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.databinding.ActivityRescueDetailsBinding;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.fragment.RescueDetailsFragment;
import com.velsatro.driver.ui.rescue.vm.RescueViewModel;

@SuppressWarnings("ALL")
public class RescueDetailsActivity extends BaseActivity implements OnRefreshListener {

    /**
     * Intent and saved-state keys; launchers must use these to pass the event and the editable
     * flag.
     */
    public static final String EXTRA_EVENT = "extra_event";
    public static final String EXTRA_EDITABLE = "extra_editable";

    private ActivityRescueDetailsBinding mBinding;

    private RescueViewModel mVm;

    private String[] titles = new String[]{"未送达(0)", "已送达(0)"};

    private Fragment[] fragments = new Fragment[2];

    private RescueListResult.RescueEvent event;

    private boolean editable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            event = savedInstanceState.getParcelable(EXTRA_EVENT);
            // onSaveInstanceState always writes the flag, so this false default only applies if
            // the key is absent.
            editable = savedInstanceState.getBoolean(EXTRA_EDITABLE);
        } else {
            event = getIntent().getParcelableExtra(EXTRA_EVENT);
            // Unlike the complaint screen, a missing flag here means editable.
            editable = getIntent().getBooleanExtra(EXTRA_EDITABLE, true);
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_rescue_details);
        mVm = obtainViewModel(this, RescueViewModel.class);
        mBinding.setVm(mVm);
        initRefreshLayout();
        initTitle();
        initViewPager();
        observeData();
        loadData();
    }

    private void initRefreshLayout() {
        mBinding.swipeContainer.setOnRefreshListener(this);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(EXTRA_EVENT, event);
        outState.putBoolean(EXTRA_EDITABLE, editable);
    }

    private void initTitle() {
        // The title is the driver name after a fixed prefix, so event must already be non-null.
        mBinding.toolbar.tvTitle.setText(String.format("待救援:%s", event.getDriverName()));
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.ivRight.setImageResource(R.drawable.ic_rescue_dial);
        mBinding.toolbar.ivRight2.setImageResource(R.drawable.ic_location);
        mBinding.toolbar.ivRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight2.setVisibility(View.VISIBLE);
        mBinding.toolbar.ivRight.setOnClickListener(v -> goTel());
        mBinding.toolbar.ivRight2.setOnClickListener(v -> goMap());
    }

    /**
     * 调起浏览器看地图
     *
     * @param context 上下文
     * @param lat     纬度
     * @param lng     经度
     */
    public static void openBrowserNaviMap(Context context, String lat, String lng, String title) {
        // Latitude and longitude are joined as "lat,lng" and the title is appended as given,
        // forming a web map marker page opened with ACTION_VIEW.
        Uri uri = Uri.parse("http://api.map.baidu.com/marker?location=" + lat + "," + lng + "&title=" + title + "&content=&output=html");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * 拨打电话（跳转到拨号界面，用户手动点击拨打）
     */
    private void goTel() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        // ACTION_DIAL only fills the dialer with the number and the user places the call, so no
        // call permission is involved.
        intent.setData(Uri.parse("tel:" + this.event.getDriverPhone()));
        startActivity(intent);
    }

    // 去地图
    private void goMap() {
        openBrowserNaviMap(this, event.getLat(), event.getLng(), event.getDriverName());
    }

    private void initViewPager() {
        // Both pages get the same event and editable flag and differ only by index: 0 is
        // undelivered, 1 is delivered.
        RescueDetailsFragment fragment1 = RescueDetailsFragment.newInstance(0, event, editable);
        RescueDetailsFragment fragment2 = RescueDetailsFragment.newInstance(1, event, editable);
        fragments[0] = fragment1;
        fragments[1] = fragment2;

        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        mBinding.vp.setAdapter(adapter);
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void observeData() {
        mVm.mToastMsg.observe(this, msg -> showToastSafe(msg));
        mVm.mRescueDetail.observe(this, detailResult -> {
            if (detailResult != null) {
                // 未送达
                if (CheckNullUtil.checkNonNull(detailResult.getUnDeliveredList())) {
                    mBinding.tab.getTabAt(0).setText(String.format("未送达(%s)", detailResult.getUnDeliveredList().size()));
                } else {
                    mBinding.tab.getTabAt(0).setText("未送达(0)");
                }
                // 已送达
                if (CheckNullUtil.checkNonNull(detailResult.getDeliveredList())) {
                    mBinding.tab.getTabAt(1).setText(String.format("已送达(%s)", detailResult.getDeliveredList().size()));
                } else {
                    mBinding.tab.getTabAt(1).setText("已送达(0)");
                }
            }
        });
    }

    /**
     * Loaded once here rather than in onResume, so returning to the screen does not refresh the
     * counts until a pull-to-refresh.
     */
    private void loadData() {
        mVm.loadRescueDetail(event.getEventId());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVm != null) {
            mVm.unsubscribe();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Re-requests the detail for the same event id used in loadData.
        mVm.loadRescueDetail(event.getEventId());
    }
}
