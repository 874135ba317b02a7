/*
 * Shows the meat and frozen goods check screen for one station: three pager tabs (unchecked,
 * checked and not arrived) backed by CheckStationMeatViewModel. onCreate reads the request object,
 * union key, counts and title from the restored bundle or the launch intent. It then builds the
 * layout and pager, attaches observers and starts loadData. The view model's LiveData strings
 * relabel the tabs, and a reported checked count is handed back to the view model under the union
 * key. Pack and standard items posted on the EventBus become QR payloads, which are encoded off
 * the main thread and shown in a dialog.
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

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckStationMeatBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationMeatParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckMeatNotArrivedFragment;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationMeatViewModel;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckStationMeatActivity extends BaseActivity {

    /**
     * Tab labels indexed by pager position; getPageTitle reads titles[position], so this order
     * must match the fragments list built in initViewPager.
     */
    private String[] titles = {"未核货", "已核货", "未到货"};
    /**
     * Request object from the launching screen; every parameter builder, the host lookup and both
     * QR handlers read it, so it must be set by the end of onCreate.
     */
    private CheckingCenterItemVo mExtra;
    /**
     * Key passed to both CheckMeatFragment pages and used as the unionKey of the checked-count
     * cache entry.
     */
    private String mUnionKey;
    /**
     * Passed to loadData and reloadCachedData, and kept in the saved state so a recreated activity
     * uses the same value.
     */
    private int mTotalCount;
    /**
     * Lacking count from the launch extras; it only feeds the third tab label, and nothing in this
     * class changes it after onCreate.
     */
    private int mUnreachedCount;
    private String mTitle;
    private ActivityCheckStationMeatBinding mBinding;
    private CheckStationMeatViewModel mVm;
    private List<Fragment> fragments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered first so the @Subscribe handlers below can receive posted items; onDestroy
        // unregisters it.
        EventBusUtils.register(this);
        // A non-null bundle means the activity is being recreated, so the values saved in
        // onSaveInstanceState win over the intent. Only this path supplies a default title; a
        // fresh launch without the title extra leaves mTitle null.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTotalCount = savedInstanceState.getInt("extra_total_count");
            mUnreachedCount = savedInstanceState.getInt("extra_lack_count");
            mTitle = savedInstanceState.getString("extra_title","肉禽冻货");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTotalCount = getIntent().getIntExtra("extra_total_count",0);
            mUnreachedCount = getIntent().getIntExtra("extra_lack_count",0);
            mTitle = getIntent().getStringExtra("extra_title");
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_station_meat);
        initTitle();
        initViewPager();
        // The view model is obtained after the pager is set up but before observeData, because
        // every observer and loadData dereference mVm.
        mVm = obtainViewModel(this, CheckStationMeatViewModel.class);
        observeData();
        loadData();
    }

    private void loadData() {
        // Starts the fetch with the request from getParam, the host held in mExtra, and the total
        // count.
        mVm.loadData(getParam(), mExtra.getHost(), mTotalCount);
        // Sets the third tab label from the launch count, e.g. a count of 5 formats to the label
        // with (5) appended; the unreachedCount observer then writes it to tab 2.
        mVm.unreachedCount.setValue(String.format("未到货(%s)", mUnreachedCount));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void initViewPager() {
        // The three pages are built only when CheckNullUtil reports the list absent, so a repeat
        // call reuses the existing fragments.
        if (!CheckNullUtil.checkNonNull(fragments)){
            fragments = new ArrayList<>();
            // Both list pages use CheckMeatFragment; the first argument 0 or 1 picks the unchecked
            // or checked page, matching tab positions 0 and 1.
            CheckMeatFragment uncheckedFragment = CheckMeatFragment.newInstance(0,mUnionKey);
            CheckMeatFragment checkedFragment = CheckMeatFragment.newInstance(1,mUnionKey);
            CheckMeatNotArrivedFragment notArrivedFragment = CheckMeatNotArrivedFragment.newInstance();
            fragments.add(uncheckedFragment);
            fragments.add(checkedFragment);
            fragments.add(notArrivedFragment);
        }
        // Pages come straight from the fragments list, so the page count and order follow that
        // list.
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
        // With three pages and a limit of 3, all pages stay attached once created, so switching
        // tabs does not rebuild their lists.
        mBinding.vp.setOffscreenPageLimit(3);
        // Tabs first take their text from getPageTitle; the count observers overwrite it later.
        mBinding.tab.setupWithViewPager(mBinding.vp);
    }

    private void observeData() {
        mVm.toast.observe(this, message -> {
            if (!TextUtils.isEmpty(message)) {
                showMainToastSafe(message);
            }
        });

        // Only a non-null true reloads the cached data, using the same total count; false or null
        // does nothing.
        mVm.isUpdateSuccess.observe(this,aBoolean -> {
            if (CheckNullUtil.checkNonNull(aBoolean)) {
                if (aBoolean) {
                    mVm.reloadCachedData(mTotalCount);
                }
            }
        });

        // Each count observer rewrites only its own tab (1 checked, 2 not arrived, 0 unchecked)
        // and skips empty text, so an empty value keeps the previous label.
        mVm.checkedCount.observe(this, checkedText -> {
            if (!TextUtils.isEmpty(checkedText)) {
                if (mBinding.tab.getTabAt(1) != null) {
                    mBinding.tab.getTabAt(1).setText(checkedText);
                }
            }
        });
        mVm.unreachedCount.observe(this, unCount -> {
            if (!TextUtils.isEmpty(unCount)) {
                if (mBinding.tab.getTabAt(2) != null) {
                    mBinding.tab.getTabAt(2).setText(unCount);
                }
            }
        });
        mVm.uncheckedCount.observe(this, unChangeCount -> {
            if (!TextUtils.isEmpty(unChangeCount)) {
                if (mBinding.tab.getTabAt(0) != null) {
                    mBinding.tab.getTabAt(0).setText(unChangeCount);
                }
            }
        });
        // A non-null checked count is wrapped in a CheckGoodsCountBean under this screen's union
        // key and handed to updateCheckedCount.
        mVm.checkedCountData.observe(this, checkedCount -> {
            if (CheckNullUtil.checkNonNull(checkedCount)) {
                CheckGoodsCountBean cache = new CheckGoodsCountBean();
                cache.unionKey = mUnionKey;
                cache.checkedCount = checkedCount;
                mVm.updateCheckedCount(cache);
            }
        });
    }

    private void initTitle() {
        mBinding.toolbar.tvTitle.setText(mTitle);
        mBinding.toolbar.ivLeft.setOnClickListener(v -> finish());
        mBinding.toolbar.tvRight.setVisibility(View.VISIBLE);
        // The right toolbar action opens the package query screen through goToPackageSearch.
        mBinding.toolbar.tvRight.setText("查包裹");
        mBinding.toolbar.tvRight.setOnClickListener(v -> goToPackageSearch());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Writes the same keys that onCreate reads back, so the restore path sees the values this
        // instance was launched with.
        super.onSaveInstanceState(outState);
        outState.putString("extra_union_key", mUnionKey);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putInt("extra_total_count",mTotalCount);
        outState.putInt("extra_lack_count",mUnreachedCount);
        outState.putString("extra_title",mTitle);
    }

    /**
     * Builds the list request from mExtra: the batch, route and site ids are turned into strings
     * with String.valueOf, and only the first site id is used, so getSiteId() must hold at least
     * one entry.
     */
    public CheckStationMeatParam getParam() {
        CheckStationMeatParam param = new CheckStationMeatParam();
        param.setBatchId(String.valueOf(mExtra.getFBatchDelivery()));
        param.setDeliveryDate(mExtra.getDeliveryTime());
        param.setRouteId(String.valueOf(mExtra.getCarGroupId()));
        param.setSiteId(String.valueOf(mExtra.getSiteId().get(0)));
        return param;
    }

    /**
     * Holds the same four values as getParam, but in the not-arrived parameter type, which uses
     * public fields instead of setters.
     */
    public CheckStationMeatNotArrivedParam getNParam() {
        CheckStationMeatNotArrivedParam param = new CheckStationMeatNotArrivedParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

    public String getHost(){
        return mExtra.getHost();
    }

    public CheckingCenterItemVo getExtra() {
        return mExtra;
    }

    public int getTotalCount(){
        return mTotalCount;
    }

    public void goToPackageSearch(){
        // Passes the delivery date, the first site id as a string (e.g. 12 becomes "12") and the
        // host as plain extras.
        Intent intent = new Intent(this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", mExtra.getSiteId().get(0)+"");
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);

    }

    // QR data: SJ_sku_ssu_batch_deliveryTime_carGroup_0_driver_phone_code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationMeatListResult.PackListBean packInfo) {

        // Joins the fields with underscores in the order the comment above gives. Each value goes
        // through StringUtil.getQRMsg, the batch and car group ids are turned into strings first,
        // and the 0 after the car group is a literal.
        final String qrData =
                "SJ_"
                        + StringUtil.getQRMsg(packInfo.getSkuId())
                        + "_"
                        + StringUtil.getQRMsg(packInfo.getSsuId())
                        + "_"
                        + StringUtil.getQRMsg(String.valueOf(mExtra.getFBatchDelivery()))
                        + "_"
                        + StringUtil.getQRMsg(mExtra.getDeliveryTime())
                        + "_"
                        + StringUtil.getQRMsg(mExtra.getCarGroupId()+"")
                        + "_0_"
                        + StringUtil.getQRMsg(UserHelper.getUserName())
                        + "_"
                        + StringUtil.getQRMsg(UserHelper.getPhone())
                        + "_"
                        + StringUtil.getQRMsg(packInfo.getCode());

        // The bitmap is encoded on the io scheduler and delivered on the main thread; the loading
        // indicator is shown at subscribe time and hidden in onComplete or onError.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            final int BLACK = Color.parseColor("#47a395");
            try {
                // The QR side is 47% of the screen width, truncated to an int: a 1080-pixel screen
                // gives 507 pixels. The local named BLACK holds the parsed foreground color handed
                // to the encoder.
                e.onNext(QrEncodingHandler.createQRCodeBitmap(qrData, (int) (ScreenUtil.getScreenWidthPixels(this) * 0.47), BLACK, Color.WHITE));
                e.onComplete();
            } catch (Exception x) {
                // Any encoder exception is routed to onError, so the observer still hides the
                // loading indicator and shows the exception message as a toast.
                x.printStackTrace();
                e.onError(x);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Bitmap>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adds the disposable to the base class's mSubscription collection.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The dialog opens before onComplete hides the loading indicator; the SKU
                        // id and item name label the image.
                        showDialog(packInfo.getSkuId(),packInfo.getName(),bitmap);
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
     * 标品打印二维码
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationMeatListResult.StandardListBean standInfo) {
        // Standard items fill the SSU slot and the trailing code slot with literal zeros; the
        // other fields follow the same order and use getQRMsg as in the pack handler.
        final String qrData =
                "SJ_"
                        + StringUtil.getQRMsg(standInfo.getSkuId())
                        + "_"
                        + 0
                        + "_"
                        + StringUtil.getQRMsg(String.valueOf(mExtra.getFBatchDelivery()))
                        + "_"
                        + StringUtil.getQRMsg(mExtra.getDeliveryTime())
                        + "_"
                        + StringUtil.getQRMsg(mExtra.getCarGroupId()+"")
                        + "_0_"
                        + StringUtil.getQRMsg(UserHelper.getUserName())
                        + "_"
                        + StringUtil.getQRMsg(UserHelper.getPhone())
                        + "_"
                        + "0";

        // Uses the same encode, loading and dialog path as the pack handler; only the payload and
        // the labelling item differ.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            final int BLACK = Color.parseColor("#47a395");
            try {
                e.onNext(QrEncodingHandler.createQRCodeBitmap(qrData, (int) (ScreenUtil.getScreenWidthPixels(this) * 0.47), BLACK, Color.WHITE));
                e.onComplete();
            } catch (Exception x) {
                x.printStackTrace();
                e.onError(x);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Bitmap>(){

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        showDialog(standInfo.getSkuId(),standInfo.getName(),bitmap);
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
     * Builds a cancelable dialog from the QR layout; getView fills in the number, info text and
     * bitmap, and style id 0 is returned to BaseDialog unchanged.
     */
    void showDialog(String no, String info, Bitmap bitmap){
        new BaseDialog(this) {
            @Override
            protected int getDialogStyleId() {
                return 0;
            }

            @Override
            protected View getView(Context context) {
                View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_lack_qr_code, null);
                ImageView qrCode = rootView.findViewById(R.id.ivQRCode);
                TextView tvNo  = rootView.findViewById(R.id.tvNo);
                TextView tvInfo = rootView.findViewById(R.id.tvInfo);

                tvNo.setText(no);
                tvInfo.setText(info);
                qrCode.setImageBitmap(bitmap);
                return rootView;
            }
        }.setCancelable(true).show();
    }


}
