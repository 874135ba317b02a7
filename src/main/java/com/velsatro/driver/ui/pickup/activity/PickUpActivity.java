/*
 * Runs a two-tab door-pickup screen where a ViewPager shows an in-progress fragment and a done
 * fragment, and the tab labels and a sliding indicator follow the pager. onCreate binds the views
 * first, then init creates the service, the title popup, the indicator width, the adapter and the
 * page listener, and finally selects tab 0; these steps need the views and the adapter to exist.
 * The popup menu opens the map-mode screen or the scanner. A scan result comes back through
 * onActivityResult to pickUpScan, which sends the code with the user, city and client ids, shows
 * loading during the request, and posts PickUpScanSuccessEvent on success.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.zalrelin.driver.scankit.McScanHelper;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.PickUpDriverScanParam;
import com.velsatro.driver.ui.pickup.event.PickUpScanSuccessEvent;
import com.velsatro.driver.ui.pickup.fragment.PickingUpDoneFragment;
import com.velsatro.driver.ui.pickup.fragment.PickingUpFragment;
import com.velsatro.driver.ui.view.MenuActionItem;
import com.velsatro.driver.ui.view.TitleMenuPopup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

@Route(path = RouterActivityPath.SMQJ.MAIN)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DOOR_TAKE_LIST, url = "https://tms-gateway.example/pickUpList")
public class PickUpActivity extends BaseActivity implements View.OnClickListener,TitleMenuPopup.OnItemOnClickListener{
    /**
     * Tab indices are also the ViewPager page positions and the keys of the fragments map: 0 is
     * the in-progress page and 1 is the done page.
     */
    private static final int TAB_CITYLIST = 0;
    private static final int TAB_DOWNLOAD = 1;
    /**
     * The selected state of tvPickuping and tvPickupDone marks the current tab, and the public
     * setters below can replace their text.
     */
    private TextView tvPickuping, tvPickupDone, tvTitle;
    /**
     * 指示器
     */
    private ImageView indicator;

    // 布局相关
    /**
     * 指示器宽度
     */
    private int lineWidth;
    private ViewPager viewPager;
    /**
     * 弹出菜单
     */
    private TitleMenuPopup titleMenuPopup;
    private ImageView ivCommit;
    private RelativeLayout rlCommitBtn;
    /**
     * Caches page fragments by position, so createFragment hands the adapter the same instance
     * each time it asks for that position.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();
    private PickUpService pickUpService;

    /**
     * These codes are stored in each MenuActionItem and matched against item.mCode in the popup
     * listener.
     */
    private static final int TITLE_MENU_ID_MAP = 1001;
    private static final int TITLE_MENU_ID_SCAN = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up);

        // initView has to run before init, because init and the listeners it installs use the
        // views found here.
        initView();
        // 初始化参数
        init();
    }

    private void initView() {
        tvPickuping = findViewById(R.id.tvPickuping);
        tvPickupDone = findViewById(R.id.tvPickupDone);
        tvTitle = findViewById(R.id.tvTitle);
        ivCommit = findViewById(R.id.iv_commit);
        rlCommitBtn = findViewById(R.id.rl_commit_btn);
        viewPager = findViewById(R.id.vp);
        indicator = findViewById(R.id.indicater);

        findViewById(R.id.rl_left).setOnClickListener(this);
        findViewById(R.id.llCityList).setOnClickListener(this);
        findViewById(R.id.llDownload).setOnClickListener(this);
        rlCommitBtn.setOnClickListener(this);
    }

    void init() {
        // The service is created here, before any scan can finish, because pickUpScan calls it.
        pickUpService = RetrofitClient.createService(PickUpService.class, "https://tms-gateway.example/");
        tvTitle.setText("上门取件");
        rlCommitBtn.setVisibility(View.VISIBLE);
        initPopup();
        initIndecater();
        setupViewPager();
        initEvents();
        // Passing false also moves the pager to page 0 and marks the in-progress label as
        // selected.
        setTab(TAB_CITYLIST, false);
    }

    private void initPopup() {
        getWindow().setBackgroundDrawable(null);
        ivCommit.setBackgroundResource(R.drawable.choice);
        titleMenuPopup = new TitleMenuPopup(this, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        titleMenuPopup.addAction(new MenuActionItem(TITLE_MENU_ID_MAP, "地图模式"));
        titleMenuPopup.addAction(new MenuActionItem(TITLE_MENU_ID_SCAN, "扫一扫"));
        // The listener switches on the item code rather than the position, so reordering the menu
        // entries does not change which action runs.
        titleMenuPopup.setItemOnClickListener(new TitleMenuPopup.OnItemOnClickListener() {
            @Override
            public void onItemClick(MenuActionItem item, int position) {
                switch (item.mCode) {
                    case TITLE_MENU_ID_MAP:
                        Intent intent = new Intent(PickUpActivity.this, PickUpMapModelActivity.class);
                        startActivity(intent);
                        break;
                    case TITLE_MENU_ID_SCAN:
                        goScan();
                        break;
                }
            }
        });
    }

    private void initIndecater() {
        // 计算indicater 的宽度
        Display display = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        ViewGroup.LayoutParams operationLineLayoutParams = indicator.getLayoutParams();
        // Half the screen width because there are two tabs; for example, a display 1080 px wide
        // gives a 540 px indicator.
        lineWidth = display.getWidth() / 2;
        operationLineLayoutParams.width = lineWidth;
        indicator.setLayoutParams(operationLineLayoutParams);
    }

    private void setupViewPager() {
        // The adapter's getItem delegates to createFragment, which returns a cached fragment or a
        // new one.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createFragment(position);
            }

            @Override
            public int getCount() {
                // Fixed at two pages, matching TAB_CITYLIST and TAB_DOWNLOAD.
                return 2;
            }
        };
        viewPager.setAdapter(adapter);
        // A limit of 2 keeps both pages alive off screen while the user switches between them.
        viewPager.setOffscreenPageLimit(2);
    }

    private void initEvents() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // The cast requires the indicator's parent to be a LinearLayout.
                LinearLayout.LayoutParams indicatorLayoutParams = (LinearLayout.LayoutParams) indicator.getLayoutParams();
                // The margin follows the swipe: at position 0 with offset 0.5 and lineWidth 540,
                // the margin is 270 px, halfway to the second tab.
                indicatorLayoutParams.leftMargin = (int) (position * lineWidth + positionOffset * lineWidth);
                indicator.setLayoutParams(indicatorLayoutParams);
            }

            @Override
            public void onPageSelected(int position) {
                int index = viewPager.getCurrentItem();
                // Passing true makes setTab update only the labels and not call setCurrentItem
                // again, so the selection does not feed back into the pager.
                setTab(index, true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 按位置创建或复用页面 fragment
     *
     * @param index 页面位置
     */
    private Fragment createFragment(int index) {

        // The fragment is created only on the first request for a position.
        Fragment fragment = fragments.get(index);
        if (fragment == null) {

            switch (index) {
                case TAB_CITYLIST:
                    fragment = new PickingUpFragment();
                    break;
                case TAB_DOWNLOAD:
                    fragment = new PickingUpDoneFragment();
                    break;
                default:
                    break;
            }

            // Stores the result so later calls for this position return the same fragment.
            fragments.put(index, fragment);
        }

        return fragment;
    }

    /**
     * 切换 tab
     *
     * @param index           tab 位置
     * @param isFromViewPager 是否由 ViewPager 翻页触发
     */
    private void setTab(int index, boolean isFromViewPager) {
        // An index other than 0 or 1 leaves the label selection unchanged.
        switch (index) {
            case TAB_CITYLIST:
                tvPickuping.setSelected(true);
                tvPickupDone.setSelected(false);
                break;
            case TAB_DOWNLOAD:
                tvPickuping.setSelected(false);
                tvPickupDone.setSelected(true);
                break;

        }
        // Only label taps move the pager, with a smooth scroll; when the pager triggers the call,
        // it is already on the index.
        if (!isFromViewPager) {
            viewPager.setCurrentItem(index, true);
        }
    }

    public void setTvPickupingText(String text) {
        tvPickuping.setText(text);
    }

    public void setTvPickupDone(String text) {
        tvPickupDone.setText(text);
    }

    @Override
    public void updateUI(Object o, int op) {
        super.updateUI(o, op);
    }

    @Override
    public void onItemClick(MenuActionItem item, int position) {
        switch (position) {
            case TITLE_MENU_ID_MAP:
                startActivity(new Intent(this, PickUpMapModelActivity.class));
                break;
            case TITLE_MENU_ID_SCAN:
                goScan();
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCityList:
                setTab(TAB_CITYLIST, false);
                break;

            case R.id.llDownload:
                setTab(TAB_DOWNLOAD, false);
                break;
            case R.id.rl_commit_btn:
                // The popup is anchored to the tapped commit button.
                if (titleMenuPopup != null) {
                    titleMenuPopup.show(view);
                }
                break;
            case R.id.rl_left:
                // Closes the screen when the back area is tapped.
                finish();
            default:
                break;
        }
    }

    private void goScan() {
        // The scanner's result returns through onActivityResult with
        // McScanHelper.REQUEST_CODE_SCAN.
        McScanHelper.openDefaultScanActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an intent are dropped before the request code is
        // checked.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == McScanHelper.REQUEST_CODE_SCAN) {
            String code = McScanHelper.onActivityResult(data);
            // An empty or null code sends no request.
            if (!TextUtils.isEmpty(code)) {
                pickUpScan(code);
            }
        }
    }

    private void pickUpScan(String code) {
        PickUpDriverScanParam driverScanParam = new PickUpDriverScanParam();
        // The request carries the user number, the city id converted to a string, the client id,
        // and the scanned code as RoIdStr.
        driverScanParam.setUserNo(UserHelper.getUserNo());
        driverScanParam.setCityId(UserHelper.getCityId() + "");
        driverScanParam.setClientId(GlobalHelper.getClientId());
        driverScanParam.setRoIdStr(code);
        // The response passes through ResultFunc; the call runs on the io scheduler and its
        // results are handled on the main thread.
        pickUpService.pickUpScan(driverScanParam)
                .flatMap(new ResultFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The loading indicator appears when the request is subscribed.
                    showLoading("正在加载...");
                })
                .doOnTerminate(() -> {
                    // doOnTerminate hides the loading indicator on both completion and error.
                    hideLoading();
                }).subscribe(new McSubscriber() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // Shows the error message together with a prompt to scan again as a long toast.
                ToastUtils.showLongToast(e.getMessage() + "，请重新扫描！");
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Adds this request's disposable to mSubscription.
                mSubscription.add(d);
            }

            @Override
            public void onNext(Object o) {
                showToastSafe("扫码成功！");
                // Posts a PickUpScanSuccessEvent for any event bus subscribers once the scan
                // request succeeds.
                EventBusUtils.getEventBus().post(new PickUpScanSuccessEvent());
            }
        });

    }
}
