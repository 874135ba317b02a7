/*
 * Drives the station check screen for standard goods, with three pager tabs for unchecked, checked
 * and not-arrived goods, backed by CheckStationStandardViewModel. onCreate restores the request
 * item, union key, counts and title from saved state or else from the launching intent. It then
 * builds the toolbar and pager before it obtains, observes and loads the view model, because the
 * observers write into tabs that the pager setup creates. LiveData from the view model relabels
 * tabs and persists checked counts, and a successful status update reloads cached data. A goods
 * item posted on the event bus is encoded into a QR code on an IO thread and shown in a dialog.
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
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckStationStandardBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardListResult;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardNotArrivedParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckStationStandardParam;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.fragment.CheckStandardFragment;
import com.velsatro.driver.ui.checkgoods.fragment.CheckStandardNotArrivedFragment;
import com.velsatro.driver.ui.checkgoods.room.table.CheckGoodsCountBean;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationStandardViewModel;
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

public class CheckStationStandardActivity extends BaseActivity {

    /**
     * Pages are kept in a fixed order: index 0 unchecked, 1 checked, 2 not arrived. The tab
     * indexes used in observeData and the titles array both depend on this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    ActivityCheckStationStandardBinding mBinding;
    /**
     * Request item that every parameter builder, the QR payload and package search dereference, so
     * it must be present in the intent or saved state.
     */
    private CheckingCenterItemVo mExtra;
    private int mTotalCount;
    /**
     * Not-arrived count, used only to seed the third tab's label in loadData.
     */
    private int mUnreachedCount;
    /**
     * Key passed to both check fragments and stored with each persisted checked count.
     */
    private String mUnionKey;
    private String mTitle;
    /**
     * Tab titles indexed by page position; the length must match the fragment list.
     */
    private String[] titles = {"未核货", "已核货", "未到货"};
    CheckStationStandardViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent so values survive recreation; the keys mirror
        // onSaveInstanceState. The "标品" default applies only on this path, so a title missing from
        // the intent stays null.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTotalCount = savedInstanceState.getInt("extra_total_count");
            mUnreachedCount = savedInstanceState.getInt("extra_lack_count");
            mTitle = savedInstanceState.getString("extra_title", "标品");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTotalCount = getIntent().getIntExtra("extra_total_count", 0);
            mUnreachedCount = getIntent().getIntExtra("extra_lack_count", 0);
            mTitle = getIntent().getStringExtra("extra_title");
        }
        // Paired with the unregister call in onDestroy; while registered, goods items posted on
        // the bus reach onEventMainThread.
        EventBusUtils.register(this);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_check_station_standard);
        // Views are built before any observer is attached, because tab lookups by index return
        // null until setupWithViewPager has created the tabs.
        initTitle(mBinding);
        initViewPager(mBinding);
        vm = obtainViewModel(this, CheckStationStandardViewModel.class);
        vm.setView(this);
        observeData();
        loadData();

    }

    private void loadData() {
        // Both requests go to the same host, and each takes a parameter object built from mExtra.
        vm.loadData(getParam(), mExtra.getHost());
        vm.loadNotArrivedData(getNotArrivedParam(), mExtra.getHost());
        // The third tab label is seeded locally from the intent count, so a count of 4 gives
        // "未到货(4)" before any server response.
        vm.totalUnreached.setValue(String.format("未到货(%s)", mUnreachedCount));
    }

    private void observeData() {
        // Null values are ignored, and a failed update is only logged, so the cached list stays as
        // it was.
        vm.isUpdateSuccess.observe(this, success -> {
            if (success != null) {
                if (success) {
                    vm.reloadCachedData();
                } else {
                    LogUtils.d("CheckStandardFragment", "更新核货状态失败");
                }
            }
        });
        // totalC relabels tab 1, totalU relabels tab 0 and totalUnreached relabels tab 2; empty
        // strings are skipped so the previous label remains.
        vm.totalC.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(1) != null) {
                    mBinding.tab.getTabAt(1).setText(count);
                }
            }
        });
        vm.totalU.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(0) != null) {
                    mBinding.tab.getTabAt(0).setText(count);
                }
            }
        });
        vm.totalUnreached.observe(this, count -> {
            if (!TextUtils.isEmpty(count)) {
                if (mBinding.tab.getTabAt(2) != null) {
                    mBinding.tab.getTabAt(2).setText(count);
                }
            }
        });

        // Each non-null checked count is wrapped with the current union key and handed to the view
        // model for persistence.
        vm.checkedCount.observe(this, checkedCount -> {
            if (CheckNullUtil.checkNonNull(checkedCount)) {
                CheckGoodsCountBean countBean = new CheckGoodsCountBean();
                countBean.checkedCount = checkedCount;
                countBean.unionKey = mUnionKey;
                vm.updateCheckedCount(countBean);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    private void initTitle(ActivityCheckStationStandardBinding binding) {
        binding.toolbar.ivLeft.setOnClickListener(v -> finish());
        binding.toolbar.tvTitle.setVisibility(View.VISIBLE);
        binding.toolbar.tvTitle.setText(mTitle);
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText("包裹查询");

        binding.toolbar.tvRight.setOnClickListener(v -> goToPackageSearch());

    }

    private void initViewPager(ActivityCheckStationStandardBinding binding) {
        // The guard keeps existing fragment instances if the pager is set up again; the list is
        // created at declaration, so the null check never fires here.
        if (fragments == null || fragments.size() == 0) {
            CheckStandardFragment standardFragment0 = CheckStandardFragment.getInstance(0, mExtra, mUnionKey);
            CheckStandardFragment standardFragment1 = CheckStandardFragment.getInstance(1, mExtra, mUnionKey);
            CheckStandardNotArrivedFragment standardFragment2 = CheckStandardNotArrivedFragment.getInstance();
            fragments.add(standardFragment0);
            fragments.add(standardFragment1);
            fragments.add(standardFragment2);
        }

        // With three pages, a limit of 3 keeps every page attached while the user switches tabs.
        binding.vp.setOffscreenPageLimit(3);
        binding.vp.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt instances rather than creating new ones per position.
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
        });

        // Creates one tab per page from getPageTitle, which gives the tab indexes the observers
        // rely on.
        binding.tab.setupWithViewPager(binding.vp);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_union_key", mUnionKey);
        outState.putInt("extra_total_count", mTotalCount);
        outState.putInt("extra_lack_count", mUnreachedCount);
        outState.putString("extra_title", mTitle);
    }

    /**
     * Only the first site id is used, so the site list must be non-empty or get(0) throws.
     */
    public CheckStationStandardParam getParam() {
        CheckStationStandardParam param = new CheckStationStandardParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

    /**
     * Same field mapping as getParam, written into the not-arrived request type.
     */
    public CheckStationStandardNotArrivedParam getNotArrivedParam() {
        CheckStationStandardNotArrivedParam param = new CheckStationStandardNotArrivedParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

    public String getHost() {
        return mExtra.getHost();
    }

    /**
     * 接收缺货商品事件，生成二维码并弹窗展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CheckStationStandardListResult.GoodsListBean lackInfo) {
        // The payload is "SJ" followed by nine underscore-separated fields; positions 2, 6 and 9
        // are the constant "0", and every other value passes through StringUtil.getQRMsg.
        String encodeContent = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(lackInfo.getSkuId()),//skuId
                "0",
                StringUtil.getQRMsg("" + mExtra.getFBatchDelivery()),//batchId
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),//deliveryDate
                StringUtil.getQRMsg("" + mExtra.getCarGroupId()),//routeId
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),//name
                StringUtil.getQRMsg(UserHelper.getPhone()),//phone
                "0");

        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // Foreground and background colors of the QR modules.
            final int QR_COLOR_BLACK = Color.parseColor("#47a395");
            final int QR_COLOR_WHITE = Color.parseColor("#ffffff");
            try {
                // The QR side is 47% of screen width, truncated by the int cast: a 1080 px wide
                // screen gives 507.6, so 507 px.
                int screenWidthPixels = ScreenUtil.getScreenWidthPixels(this);
                Bitmap bitmap = QrEncodingHandler.createQRCodeBitmap(encodeContent,
                        (int) (screenWidthPixels * 0.47),
                        QR_COLOR_BLACK,
                        QR_COLOR_WHITE);
                emitter.onNext(bitmap);
                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // Encoding failures reach onError, which hides the loader and toasts the exception
                // message.
                emitter.onError(e);
            }

        }).subscribeOn(Schedulers.io())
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
                        // The subscription is tracked in the inherited mSubscription container.
                        mSubscription.add(d);

                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // The dialog shows the sku id and the goods name next to the generated QR
                        // bitmap.
                        showDialog(lackInfo.getSkuId(), lackInfo.getName(), bitmap);
                    }
                });

    }

    /**
     * 展示二维码弹窗
     */
    void showDialog(String no, String info, Bitmap bitmap) {
        // The anonymous BaseDialog inflates dialog_lack_qr_code and fills its image and two text
        // views from the arguments; it is cancelable and shown at once.
        new BaseDialog(this) {
            @Override
            protected View getView(Context context) {
                LayoutInflater layoutInflater = LayoutInflater.from(context);
                View view = layoutInflater.inflate(R.layout.dialog_lack_qr_code, null);
                ImageView ivQRCode = view.findViewById(R.id.ivQRCode);
                TextView tvNo = view.findViewById(R.id.tvNo);
                TextView tvInfo = view.findViewById(R.id.tvInfo);
                tvNo.setText(no);
                tvInfo.setText(info);
                ivQRCode.setImageBitmap(bitmap);
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setCancelable(true).show();
    }

    /**
     * Package search receives the delivery date, the first site id as a string, and the host of
     * the current request.
     */
    public void goToPackageSearch() {
        Intent intent = new Intent(this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", "" + String.valueOf(mExtra.getSiteId().get(0)));
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);
    }
}
