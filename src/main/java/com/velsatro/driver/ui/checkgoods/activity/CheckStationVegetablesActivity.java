/*
 * Shows one station's goods for checking in three tabs (not checked, checked, not arrived), backed
 * by CheckStationVegetableViewModel. onCreate restores the request data from saved state or the
 * launching intent, builds the toolbar and pager, subscribes to the view model's LiveData and then
 * starts the load. The LiveData observers rewrite the tab titles and send the checked count back
 * to the view model for storage under the union key. Goods posted on EventBus are turned into a QR
 * payload, rendered to a bitmap on an IO thread and shown in a dialog. The public getters expose
 * the request parameters and counts built from the same intent data.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckStationVegetablesBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationVegetableParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckVegetablesCheckedFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckVegetablesNotArrivedFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckVegetablesUncheckedFragment;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationVegetableViewModel;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.utils.QrEncodingHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 站点品那个分页
 * 3 个 tab
 */
public class CheckStationVegetablesActivity extends BaseActivity {

    ActivityCheckStationVegetablesBinding mBinding;

    private CheckStationVegetableViewModel mVm;

    /**
     * Key stored on each CheckGoodsCountBean so the saved checked count belongs to this station.
     */
    private String mUnionKey;
    private String mTitle;
    private int mTotalCount;
    /**
     * Filled from the "extra_lack_count" extra and used only for the third tab's label.
     */
    private int mUnreachedCount;//未到货

    /**
     * Source of the batch, delivery date, route, site and host. It must be non-null before
     * getParam, getNParam, getHost or the QR and package-search paths run. Only the first site id
     * is ever used.
     */
    private CheckingCenterItemVo mExtra;
    private List<Fragment> fragments;
    /**
     * The order must match the fragment list, because the observers address tabs by index: 0 not
     * checked, 1 checked, 2 not arrived.
     */
    private String[] titles = new String[]{"未核货", "已核货", "未到货"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the saved bundle takes priority over the intent, using the keys written in
        // onSaveInstanceState. The title default is the field itself, which is still null at this
        // point.
        if (savedInstanceState != null) {
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mTotalCount = savedInstanceState.getInt("extra_total_count");
            mUnreachedCount = savedInstanceState.getInt("extra_lack_count");
            mTitle = savedInstanceState.getString("extra_title", mTitle);
        } else {
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mTotalCount = getIntent().getIntExtra("extra_total_count", 0);
            mUnreachedCount = getIntent().getIntExtra("extra_lack_count", 0);
            mTitle = getIntent().getStringExtra("extra_title");
        }

        // Registered before any goods event can arrive and unregistered in onDestroy.
        EventBusUtils.register(this);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_station_vegetables);
        mVm = obtainViewModel(this, CheckStationVegetableViewModel.class);
        // Gives the view model a reference to this activity before any load is started.
        mVm.setView(this);
        initTitle();
        initViewPager();
        observeData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void loadData() {
        mVm.loadData(getParam(), getNParam(), getHost());
        // The not-arrived label comes from the intent count, not from loaded data. For example, a
        // count of 5 gives "未到货(5)".
        String tabContent = titles[2] + "(" + mUnreachedCount + ")";
        mVm.totalNotArrived.setValue(tabContent);
    }

    private void observeData() {
        mVm.isUpdateSuccess.observe(this, success -> {
            // Null or false results are ignored. Only a successful update reloads the lists.
            if (success != null && success) {
                mVm.reload();
            }
        });

        mVm.totalChecked.observe(this, totalChecked -> {
            // Empty text is skipped, and the null check covers the case where tabs are not yet
            // created.
            if (!TextUtils.isEmpty(totalChecked) && mBinding.tab.getTabAt(1) != null)
                mBinding.tab.getTabAt(1).setText(totalChecked);
        });

        mVm.totalUnchecked.observe(this, totalUnchecked -> {
            if (!TextUtils.isEmpty(totalUnchecked) && mBinding.tab.getTabAt(0) != null)
                mBinding.tab.getTabAt(0).setText(totalUnchecked);
        });

        mVm.totalNotArrived.observe(this, totalNotArrived -> {
            if (!TextUtils.isEmpty(totalNotArrived) && mBinding.tab.getTabAt(2) != null)
                mBinding.tab.getTabAt(2).setText(totalNotArrived);
        });

        mVm.checkedCount.observe(this, checkedCount -> {
            // Each non-null checked count is wrapped with the union key and handed to updateCount.
            if (CheckNullUtil.checkNonNull(checkedCount)) {
                CheckGoodsCountBean countBean = new CheckGoodsCountBean();
                countBean.unionKey = mUnionKey;
                countBean.checkedCount = checkedCount;
                mVm.updateCount(countBean);
            }
        });
    }

    private void initViewPager() {
        // Creates the three fragments in the same order as titles.
        if (!CheckNullUtil.checkNonNull(fragments)) {
            fragments = new ArrayList<>();
            CheckVegetablesUncheckedFragment uncheckedFragment =
                    CheckVegetablesUncheckedFragment.getInstance();
            CheckVegetablesCheckedFragment checkedFragment =
                    CheckVegetablesCheckedFragment.getInstance();
            CheckVegetablesNotArrivedFragment notArrivedFragment =
                    CheckVegetablesNotArrivedFragment.getInstance();
            fragments.add(uncheckedFragment);
            fragments.add(checkedFragment);
            fragments.add(notArrivedFragment);
        }
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Returns the stored instances, so each position always maps to the same fragment
                // object.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        // Linking the TabLayout before setting the adapter lets it build its tabs from the
        // adapter's page titles once the adapter is attached.
        mBinding.tab.setupWithViewPager(mBinding.vp);
        // Three pages with a limit of 3 keeps every page alive while switching tabs.
        mBinding.vp.setOffscreenPageLimit(3);
        mBinding.vp.setAdapter(pagerAdapter);
    }

    private void initTitle() {
        mBinding.toolbar.tvTitle.setText(mTitle);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        mBinding.toolbar.tvRight.setText("查包裹");
        mBinding.toolbar.tvRight.setOnClickListener(v -> goToPackageSearch());
    }

    //跳转到 包裹查询
    public void goToPackageSearch() {
        Intent intent = new Intent(this, PackQueryActivity.class);
        // Passes the delivery date, the first site id as a String and the host to the package
        // query screen.
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", "" + mExtra.getSiteId().get(0));
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);
    }

    public CheckStationVegetableParam getParam() {
        CheckStationVegetableParam param = new CheckStationVegetableParam();
        // Appending "" turns the numeric ids into strings. getNParam fills the same four fields
        // the same way.
        param.batchId = mExtra.getFBatchDelivery() + "";
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = mExtra.getCarGroupId() + "";
        param.siteId = mExtra.getSiteId().get(0) + "";
        return param;
    }

    public String getHost() {
        return mExtra.getHost();
    }

    public String getUKey() {
        return mUnionKey;
    }

    public CheckStationVegetableNotArrivedParam getNParam() {
        CheckStationVegetableNotArrivedParam param = new CheckStationVegetableNotArrivedParam();
        param.batchId = mExtra.getFBatchDelivery() + "";
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = mExtra.getCarGroupId() + "";
        param.siteId = mExtra.getSiteId().get(0) + "";
        return param;
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public int getUnreachedCount() {
        return mUnreachedCount;
    }

    /**
     * Runs on the main thread for each goods item posted, and builds the QR code for that item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationVegetableListResult.CompanyListBean.ContainerListBean.GoodsListBean goods) {
        // SJ_skuid_ssuid_分拨中心编号_取货日期_route_是否欠货(0没短货、1有短货)_配送员名称_配送员手机号_商品code
        String msgContent = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(goods.getSkuId()),
                StringUtil.getQRMsg(goods.getSsuId()),
                StringUtil.getQRMsg(mExtra.getFBatchDelivery() + ""),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg(mExtra.getCarGroupId() + ""),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                StringUtil.getQRMsg(goods.getCode())
        );


        // Builds the dialog caption by plain concatenation. For example, name "Apple", weight 2,
        // unit "kg" and pack unit "box" on a packaged item give "Apple 2kgbox". A non-packaged
        // item omits the pack unit.
        StringBuilder builder = new StringBuilder(goods.getName());
        builder.append(" ");
        builder.append(goods.getPackWeight());
        builder.append(goods.getUnit());
        if (goods.isPackage()) {
            builder.append(goods.getPackUnit());
        }
        final String no = goods.getCode();
        final String info = builder.toString();


        // Rendering runs on the IO scheduler and the result is delivered on the main thread. The
        // side is 47% of the screen width, so a 1080 px screen gives (int) 507.6 = 507 px.
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            int qrCodeColor = Color.parseColor("#47a395");
            try {
                // 47%
                emitter.onNext(QrEncodingHandler.createQRCodeBitmap(msgContent, (int) (ScreenUtil.getScreenWidthPixels(this) * 0.47), qrCodeColor, Color.WHITE));
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The event handler subscribes on the main thread, so the loading indicator is
                    // shown there before the work starts.
                    showLoading("");
                })
                .subscribe(new io.reactivex.Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracks the subscription in the base activity's mSubscription container.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap qrCodeBitmap) {
                        // The dialog appears as soon as the bitmap arrives. onComplete then hides
                        // the loading indicator.
                        showDialog(msgContent, no, info, qrCodeBitmap);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure, hides the loading indicator and shows the exception message
                        // as a toast.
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
     * 防止数据丢失
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        // Writes the same keys that onCreate reads, so the request data and counts survive
        // recreation.
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_union_key", mUnionKey);
        outState.putInt("extra_total_count", mTotalCount);
        outState.putInt("extra_lack_count", mUnreachedCount);
        outState.putString("extra_title", mTitle);
    }

    void showDialog(String msg, String no, String info, Bitmap qr) {
        // An anonymous BaseDialog that shows the code, the caption and the QR bitmap. It uses
        // style id 0 and can be cancelled.
        new BaseDialog(this) {
            @Override
            protected View getView(Context context) {
                // Inflated without a parent, and the dialog takes the returned view as its
                // content.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_lack_qr_code, null);
                ImageView ivQrCode = view.findViewById(R.id.ivQRCode);
                TextView tvNo = view.findViewById(R.id.tvNo);
                TextView tvInfo = view.findViewById(R.id.tvInfo);
                tvNo.setText(no);
                tvInfo.setText(info);
                ivQrCode.setImageBitmap(qr);
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setCancelable(true).show();
    }

}
