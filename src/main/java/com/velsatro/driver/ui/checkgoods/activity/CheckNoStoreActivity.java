/*
 * Shows one line's meat-and-poultry goods check as three tab pages: unchecked, checked (two
 * CheckNoStoreFragment instances sharing mUnionKey) and not arrived. Request state comes from the
 * saved bundle or the intent and is written back in onSaveInstanceState under the same keys. The
 * view model loads with getParam, and its count LiveData rewrite the tab labels. The checked-count
 * stream is stored through updateCheckedCount, and a reported successful update reloads cached
 * data. EventBus events carrying pack or standard items are turned into an underscore-joined
 * string, rendered as a QR bitmap off the main thread and shown in a dialog.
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
import com.velsatro.driver.databinding.ActivityCheckNoStoreBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckNoStoreFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckNoStoreNotArrivedFragment;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckNoStoreViewModel;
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

/**
 * 肉禽类核货
 */
@MCAnalysisPage(url = "https://tms-gateway.example/noDoorShopPicksFruit", id = McAnalysisIds.PAGE_ID_CHECK_STATION_NODOOR_PICK)
public class CheckNoStoreActivity extends BaseActivity {

    private ActivityCheckNoStoreBinding mBinding;
    private List<Fragment> fragments;
    /**
     * Indexed by page position in the same order as fragments; the count observers later overwrite
     * tabs 0, 1 and 2.
     */
    private String[] titles = {"未核货", "已核货", "未到货"};
    private CheckNoStoreViewModel mVm;
    private CheckingCenterItemVo mExtra;
    /**
     * mUnreachedCount seeds the third tab label in loadData.
     */
    private int mTotalCount, mUnreachedCount;
    private String mTitle;
    private String mShipLineId;
    /**
     * Given to both check fragments and used as the key when the checked count is stored.
     */
    private String mUnionKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBusUtils.register(this);
        // A saved bundle wins over the intent. Only the saved-state path supplies a default title;
        // the intent path can leave mTitle null.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTotalCount = savedInstanceState.getInt("extra_total_count");
            mUnreachedCount = savedInstanceState.getInt("extra_lack_count");
            mTitle = savedInstanceState.getString("extra_title", "肉禽冻货");
            mShipLineId = savedInstanceState.getString("extra_ship_line_id");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTotalCount = getIntent().getIntExtra("extra_total_count", 0);
            mUnreachedCount = getIntent().getIntExtra("extra_lack_count", 0);
            mTitle = getIntent().getStringExtra("extra_title");
            mShipLineId = getIntent().getStringExtra("extra_ship_line_id");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_no_store);
        initToolbar();
        initViewPager();
        // The view model is obtained after the pager is set up, so the tabs already exist when the
        // count observers first fire.
        mVm = obtainViewModel(this, CheckNoStoreViewModel.class);
        observeData();
        loadData();
    }

    private void loadData() {
        // Requires mExtra; the host for the request comes from it.
        mVm.loadData(getParam(), mExtra.getHost());
        // Formats the count into the third tab's label; for example 3 gives "未到货(3)", which the
        // unreachedCount observer writes to tab 2.
        mVm.unreachedCount.setValue(String.format("未到货(%s)", mUnreachedCount));
    }

    private void observeData() {
        mVm.toast.observe(this, toast -> {
            if (!TextUtils.isEmpty(toast)) {
                showMainToastSafe(toast);
            }
        });

        // Only an explicit true triggers reloadCachedData; null or false is ignored.
        mVm.isUpdateSuccess.observe(this, isUpdate -> {
            if (CheckNullUtil.checkNonNull(isUpdate) && isUpdate) {
                mVm.reloadCachedData();
            }
        });

        // Empty strings are skipped, and each tab is looked up defensively in case that index has
        // no tab.
        mVm.checkedCount.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(1) != null) {
                    mBinding.tab.getTabAt(1).setText(count);
                }
            }
        });
        mVm.unreachedCount.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(2) != null) {
                    mBinding.tab.getTabAt(2).setText(count);
                }
            }
        });

        mVm.uncheckedCount.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(0) != null) {
                    mBinding.tab.getTabAt(0).setText(count);
                }
            }
        });

        // Pairs the latest checked count with mUnionKey so the stored count belongs to this line.
        mVm.checkedCountData.observe(this, count -> {
            if (CheckNullUtil.checkNonNull(count)) {
                CheckGoodsCountBean checkGoodsCountBean = new CheckGoodsCountBean();
                checkGoodsCountBean.unionKey = mUnionKey;
                checkGoodsCountBean.checkedCount = count;
                mVm.updateCheckedCount(checkGoodsCountBean);
            }
        });
    }

    private void initViewPager() {
        // The page list is built once per activity instance; each page keeps its fixed position
        // (0, 1, 2).
        if (!CheckNullUtil.checkNonNull(fragments)) {
            fragments = new ArrayList<>();
            CheckNoStoreFragment mUnCheckedFragment = CheckNoStoreFragment.newInstance(0, mUnionKey);
            CheckNoStoreFragment mCheckedFragment = CheckNoStoreFragment.newInstance(1, mUnionKey);
            CheckNoStoreNotArrivedFragment mUnArrivedFragment = CheckNoStoreNotArrivedFragment.newInstance();
            fragments.add(mUnCheckedFragment);
            fragments.add(mCheckedFragment);
            fragments.add(mUnArrivedFragment);
        }

        // Returns the pre-built fragments rather than creating new ones per position.
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        mBinding.vp.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive instead of destroying the one
        // swiped away.
        mBinding.vp.setOffscreenPageLimit(3);
        // Creates tabs from getPageTitle, so the static titles show until the count observers
        // replace them.
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void initToolbar() {
        mBinding.toolbar.tvTitle.setText(mTitle);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> {
            finish();
        });

        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvRight.setText("查包裹");
        mBinding.toolbar.tvRight.setOnClickListener(v -> {
            mVm.goToPackageSearch(mExtra, this);
        });

    }

    /**
     * Starts from the app-wide base parameters and adds the line's identifiers. siteId takes the
     * first entry of getSiteId(), so that list must be non-empty.
     */
    public Map<String, Object> getParam() {
        Map<String, Object> param = MainApp.getInstance().getBaseParam();
        param.put("batchId", mExtra.getFBatchDelivery());
        param.put("deliveryDate", mExtra.getDeliveryTime());
        param.put("siteId", mExtra.getSiteId().get(0));
        param.put("routeId", mExtra.getCarGroupId());
        param.put("shipLineId", mShipLineId);
        return param;
    }

    public CheckingCenterItemVo getExtra() {
        return mExtra;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_union_key", mUnionKey);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putInt("extra_total_count", mTotalCount);
        outState.putInt("extra_lack_count", mUnreachedCount);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_ship_line_id", mShipLineId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so events stop after destruction.
        EventBusUtils.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationMeatListResult.PackListBean item) {
        String msg = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(item.getSkuId()),
                StringUtil.getQRMsg(item.getSsuId()),
                StringUtil.getQRMsg(mExtra.getFBatchDelivery() + ""),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg(mExtra.getCarGroupId() + ""),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                StringUtil.getQRMsg(item.getCode()));
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            int color = Color.parseColor("#47a395");
            int back = Color.WHITE;
            try {
                // The QR side is 47% of the screen width, truncated to int; with a 1080 px screen
                // this is (int) 507.6 = 507.
                Bitmap bm = QrEncodingHandler.createQRCodeBitmap(msg, (int) (0.47 * ScreenUtil.getScreenWidthPixels(this)), color, back);
                emitter.onNext(bm);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // Generation failures go to the observer's onError, which hides loading and toasts
                // the message.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("");
                })
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Collected into mSubscription like the other requests in these
                        // activities.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The dialog opens in onNext, before onComplete hides the loading
                        // indicator.
                        showDialog(item.getSkuId(), item.getName(), bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationMeatListResult.StandardListBean item) {
        String msg = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(item.getSkuId()),
                "0",
                StringUtil.getQRMsg(mExtra.getFBatchDelivery() + ""),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg(mExtra.getCarGroupId() + ""),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                "0");
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            int color = Color.parseColor("#47a395");
            int back = Color.WHITE;
            try {
                Bitmap bm = QrEncodingHandler.createQRCodeBitmap(msg, (int) (0.47 * ScreenUtil.getScreenWidthPixels(this)), color, back);
                emitter.onNext(bm);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("");
                })
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showDialog(item.getSkuId(), item.getName(), bitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * Shows the given sku as the number line and the item name as the info line above the QR
     * image; the dialog can be dismissed by the user.
     */
    void showDialog(String no, String info, Bitmap bitmap) {
        new BaseDialog(this) {

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_lack_qr_code, null);
                ImageView ivQrCode = rootView.findViewById(R.id.ivQRCode);
                TextView tvNo = rootView.findViewById(R.id.tvNo);
                TextView tvInfo = rootView.findViewById(R.id.tvInfo);
                tvNo.setText(no);
                tvInfo.setText(info);
                ivQrCode.setImageBitmap(bitmap);
                return rootView;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setCancelable(true).show();
    }

}
