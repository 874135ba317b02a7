/*
 * Shows a three-page goods-checking screen for one delivery batch and car group, and draws QR
 * codes for single items on demand. onCreate restores the batch data, union key, counts and title
 * from saved state or from the launching intent. It then builds the toolbar and pager, binds
 * CheckCrossViewModel, attaches observers and starts loading. The view model drives the tab
 * labels, toasts and cached checked count, and the activity writes each new checked count back
 * under the union key. EventBus delivers a package or standard item on the main thread; the
 * activity encodes it into a QR string, draws the bitmap on an IO thread and shows it in a dialog.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckCrossBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckCrossFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckCrossNotArrivedFragment;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckCrossViewModel;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.utils.QrEncodingHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_LIBRARY, url = "https://tms-gateway.example/checkLibrary")
public class CheckCrossActivity extends BaseActivity {

    private int mTotalCount;

    /**
     * Number shown on the third tab label; it comes from the launch extra or saved state and is
     * not recomputed here.
     */
    private int mUnreachedCount;

    /**
     * Key given to both checking fragments and stored in every checked-count record, so they all
     * refer to the same cached batch.
     */
    private String mUnionKey;

    private ActivityCheckCrossBinding mBinding;

    private CheckCrossViewModel mVm;

    /**
     * Batch descriptor that feeds the request map, the package search and both QR payloads; the
     * code here dereferences it without a null check, so the launching intent must supply it.
     */
    private CheckingCenterItemVo mExtra;

    /**
     * Built once and reused; the order 0, 1, 2 must match titles and the tab indices that the
     * label observers update.
     */
    private List<Fragment> fragments;

    /**
     * Initial tab labels by position; the view model's label values later replace them with text
     * that carries counts.
     */
    private String[] titles = new String[]{"未核货", "已核货", "未到货"};

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else so both QR handlers can receive events, and unregistered
        // in onDestroy.
        EventBusUtils.register(this);
        // Saved state wins over the intent, so a recreated activity keeps the same batch; only
        // this branch supplies a default title when none was saved.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTotalCount = savedInstanceState.getInt("extra_total_count");
            mUnreachedCount = savedInstanceState.getInt("extra_lack_count");
            mTitle = savedInstanceState.getString("extra_title", "肉禽冻货");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTotalCount = getIntent().getIntExtra("extra_total_count", 0);
            mUnreachedCount = getIntent().getIntExtra("extra_lack_count", 0);
            mTitle = getIntent().getStringExtra("extra_title");
        }

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_cross);
        initToolbar();
        initViewPager();
        // The binding, toolbar and pager must exist before this, and observers are attached before
        // loadData so the first posted values reach the tabs.
        mVm = obtainViewModel(this, CheckCrossViewModel.class);
        observeData();
        loadData();
    }

    private void loadData() {
        // Requests the list for the batch described by getParam() from the host carried in the
        // extra.
        mVm.loadData(getParam(), mExtra.getHost());
        // Builds the third tab label from the launch count, e.g. a count of 4 gives the
        // not-arrived title followed by (4).
        mVm.unreachedCount.postValue(String.format("未到货(%s)", mUnreachedCount));
    }

    private void observeData() {
        mVm.toast.observe(this, s -> {
            if (!TextUtils.isEmpty(s)) {
                showMainToastSafe(s);
            }
        });
        // Only a true result reloads the cached data; null and false are ignored.
        mVm.isUpdateSuccess.observe(this, aBoolean -> {
            if (CheckNullUtil.checkNonNull(aBoolean)) {
                if (aBoolean) {
                    mVm.reloadCachedData();
                }
            }
        });
        mVm.checkedCount.observe(this, title -> {
            // Tabs exist only after setupWithViewPager, so each label observer checks the tab
            // first; index 1 gets the checked label, 2 the not-arrived label and 0 the unchecked
            // label.
            if (!TextUtils.isEmpty(title) && mBinding.tab.getTabAt(1) != null) {
                mBinding.tab.getTabAt(1).setText(title);
            }
        });
        mVm.unreachedCount.observe(this, title -> {
            if (!TextUtils.isEmpty(title) && mBinding.tab.getTabAt(2) != null) {
                mBinding.tab.getTabAt(2).setText(title);
            }
        });
        mVm.uncheckedCount.observe(this, title -> {
            if (!TextUtils.isEmpty(title) && mBinding.tab.getTabAt(0) != null) {
                mBinding.tab.getTabAt(0).setText(title);
            }
        });
        // Wraps each non-null checked count in a record keyed by mUnionKey and hands it to the
        // view model to store.
        mVm.checkedCountData.observe(this, count -> {
            if (CheckNullUtil.checkNonNull(count)) {
                CheckGoodsCountBean countBean = new CheckGoodsCountBean();
                countBean.unionKey = mUnionKey;
                countBean.checkedCount = count;
                mVm.updateCheckedCount(countBean);
            }
        });
    }

    private void initViewPager() {
        // Keeps an existing list, so running this again does not create a second set of fragments.
        if (!CheckNullUtil.checkNonNull(fragments)) {
            fragments = new ArrayList<>();
            // The first two pages share one fragment class, told apart by mode 0 or 1 and given
            // the same union key.
            CheckCrossFragment fragment1 = CheckCrossFragment.newInstance(0, mUnionKey);
            CheckCrossFragment fragment2 = CheckCrossFragment.newInstance(1, mUnionKey);
            CheckCrossNotArrivedFragment fragment3 = CheckCrossNotArrivedFragment.newInstance();
            fragments.add(fragment1);
            fragments.add(fragment2);
            fragments.add(fragment3);
        }
        // Pages, count and titles all come from the prebuilt list and the titles array by the same
        // index.
        FragmentStatePagerAdapter mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
        mBinding.vp.setAdapter(mAdapter);
        // With only three pages, a limit of 3 keeps every page attached, so switching tabs does
        // not tear a page down.
        mBinding.vp.setOffscreenPageLimit(3);
        // Creates one tab per page from getPageTitle; the label observers then rewrite those tabs'
        // text.
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void initToolbar() {
        mBinding.toolbar.tvTitle.setText(mTitle);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvRight.setText("查包裹");
        // mVm is read when the button is clicked, not now, so it is already set even though it is
        // obtained after initToolbar runs.
        mBinding.toolbar.tvRight.setOnClickListener(v -> mVm.goToPackageSearch(mExtra, this));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_union_key", mUnionKey);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putInt("extra_total_count", mTotalCount);
        outState.putInt("extra_lack_count", mUnreachedCount);
        outState.putString("extra_title", mTitle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Adds four batch fields to the app's base parameters; siteId takes only the first site, so
     * the site list must not be empty.
     */
    public Map<String, Object> getParam() {
        Map<String, Object> map = MainApp.getInstance().getBaseParam();
        map.put("batchId", mExtra.getFBatchDelivery());
        map.put("deliveryDate", mExtra.getDeliveryTime());
        map.put("siteId", mExtra.getSiteId().get(0));
        map.put("routeId", mExtra.getCarGroupId());
        return map;
    }

    public CheckingCenterItemVo getExtra() {
        return mExtra;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CheckStationMeatListResult.PackListBean packInfo) {
        // Payload is SJ followed by nine underscore-joined fields: SKU, SSU, batch, delivery time,
        // car group, a fixed 0, user name, phone and package code, each passed through
        // StringUtil.getQRMsg.
        String qrInfo = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(packInfo.getSkuId()),
                StringUtil.getQRMsg(packInfo.getSsuId()),
                StringUtil.getQRMsg("" + mExtra.getFBatchDelivery()),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg("" + mExtra.getCarGroupId()),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                StringUtil.getQRMsg(packInfo.getCode()));

        // Encoding runs on an IO thread and the bitmap returns on the main thread; its side is 47%
        // of the screen width truncated to int, e.g. 1080 px gives 507 px.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            int color = Color.parseColor("#47a395");
            try {
                emitter.onNext(QrEncodingHandler.createQRCodeBitmap(qrInfo, (int) (ScreenUtil.getScreenWidthPixels(CheckCrossActivity.this) * 0.47), color, Color.WHITE));
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // Encoding errors are passed on, so onError hides the loading view and shows the
                // message.
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Bitmap>() {
                    // Both onError and onComplete hide the loading view shown at subscription, so
                    // it is cleared either way.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Puts the subscription into the activity's mSubscription collection.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap qrBitmap) {
                        // The SKU id goes on the number line and the item name on the info line
                        // under the QR image.
                        showDialog(packInfo.getSkuId(), packInfo.getName(), qrBitmap);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final CheckStationMeatListResult.StandardListBean stanInfo) {
        // A standard item has no SSU or package code, so those positions and the fixed field hold
        // 0; otherwise the payload matches the package case field for field.
        String qrInfo = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(stanInfo.getSkuId()),
                "0",
                StringUtil.getQRMsg("" + mExtra.getFBatchDelivery()),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg("" + mExtra.getCarGroupId()),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                "0");

        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            int color = Color.parseColor("#47a395");
            try {
                emitter.onNext(QrEncodingHandler.createQRCodeBitmap(qrInfo,
                        (int) (ScreenUtil.getScreenWidthPixels(CheckCrossActivity.this) * 0.47), color, Color.WHITE));
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap qrBitmap) {
                        showDialog(stanInfo.getSkuId(), stanInfo.getName(), qrBitmap);
                    }
                });
    }

    /**
     * Inflates dialog_lack_qr_code fresh on each call, fills the two text lines and the image, and
     * lets the user dismiss it.
     */
    void showDialog(String no, String info, Bitmap bitmap) {
        new BaseDialog(this) {
            @Override
            protected int getDialogStyleId() {
                return 0;
            }

            @Override
            protected View getView(Context mContext) {
                View v = LayoutInflater.from(mContext).inflate(R.layout.dialog_lack_qr_code, null);
                ImageView qrCode = v.findViewById(R.id.ivQRCode);
                TextView tvNo = v.findViewById(R.id.tvNo);
                TextView tvInfo = v.findViewById(R.id.tvInfo);
                tvNo.setText(no);
                tvInfo.setText(info);
                qrCode.setImageBitmap(bitmap);
                return v;
            }
        }.setCancelable(true).show();
    }

}
