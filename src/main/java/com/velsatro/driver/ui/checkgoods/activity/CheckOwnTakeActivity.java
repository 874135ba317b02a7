/*
 * Shows a station's self-pickup goods in two tabs, one CheckOwnTakeFragment per tab, and turns
 * goods items posted on EventBus into a QR code dialog. onCreate takes the request extra, union
 * key, title and ship line id from saved state or the launching intent. It then builds the
 * binding, toolbar and pager, wires the ViewModel observers, and asks CheckOwnTakeViewModel to
 * load data. The ViewModel's count strings rename the tabs and its toast messages are shown.
 * EventBus registration in onCreate is paired with unregistration in onDestroy, so goods events
 * are handled only between the two.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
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
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckOwnTakeBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.OwnTakeParam;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.fragment.CheckOwnTakeFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckOwnTakeViewModel;
import com.velsatro.driver.ui.dialog.BaseDialog;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.utils.QrEncodingHandler;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Descrip  站点-自提首页
 */
public class CheckOwnTakeActivity extends BaseActivity {

    private ActivityCheckOwnTakeBinding binding;
    /**
     * Request parameters for the site; getParam, the QR text and both fragments read from it, so
     * every step after the layout in onCreate needs it set.
     */
    private CheckingCenterItemVo mExtra;
    /**
     * Tab labels in pager order; the adapter's page count comes from this array, so its length
     * must match the two fragments added in initVp.
     */
    private String[] titles = new String[]{"未领取", "已领取"};
    /**
     * Filled once in initVp; the adapter returns these by page position, so index 0 and 1 line up
     * with the labels in titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private String mTitle;
    private CheckOwnTakeViewModel vm;
    /**
     * Passed unchanged to both fragments.
     */
    private String mUnionKey;
    private String shipLineId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state wins over the intent, so a recreated activity keeps the values written in
        // onSaveInstanceState; only this path falls back to a default title when the key is
        // missing.
        if (savedInstanceState != null) {
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTitle = savedInstanceState.getString("extra_title","站点摘果");
            shipLineId = savedInstanceState.getString("extra_ship_line_id");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTitle = getIntent().getStringExtra("extra_title");
            shipLineId = getIntent().getStringExtra("extra_ship_line_id");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_own_take);
        // The binding gets the ViewModel, the host and a freshly built OwnTakeParam for the layout
        // to use.
        vm = obtainViewModel(this, CheckOwnTakeViewModel.class);
        binding.setVm(vm);
        binding.setHost(mExtra.getHost());
        binding.setParam(getParam());
        //注册EventBus
        EventBusUtils.register(this);
        // The pager must be set up before observeData, whose observers rename tabs 0 and 1 of the
        // tab layout filled by setupWithViewPager.
        initToolbar();
        initVp();
        observeData();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the same four keys that onCreate reads back on restore.
        outState.putString("extra_union_key", mUnionKey);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_title", mTitle);
        outState.putString("extra_ship_line_id", shipLineId);
    }

    private void initVp() {
        // The size check stops a second call from appending duplicates; the adapter indexes this
        // list by page position 0 or 1.
        if (fragments.size() == 0) {
            fragments.add(CheckOwnTakeFragment.newInstance(0, mExtra, mUnionKey));
            fragments.add(CheckOwnTakeFragment.newInstance(1, mExtra, mUnionKey));
        }
        FragmentStatePagerAdapter pagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        binding.vp.setAdapter(pagerAdapter);
        // Creates one tab per adapter page with the titles text; the count observers later replace
        // that text.
        binding.tab.setupWithViewPager(binding.vp);
    }

    private void observeData() {
        vm.toast.observe(this, this::showToastSafe);
        // Counts arrive as ready-made strings and replace the tab text directly: checkedCount goes
        // to tab 1 and uncheckedCount to tab 0, matching the order of titles.
        vm.checkedCount.observe(this, s -> binding.tab.getTabAt(1).setText(s));
        vm.uncheckedCount.observe(this, s -> binding.tab.getTabAt(0).setText(s));
    }

    private void loadData() {
        vm.loadData(getParam(), mExtra.getHost());
    }

    /**
     * Builds a new request object on each call from mExtra. Numeric fields become strings through
     * String.valueOf, so a car group id of 12 becomes "12", and only the first entry of the site
     * id list is used. areaName takes the toolbar title.
     */
    private OwnTakeParam getParam() {
        OwnTakeParam param = new OwnTakeParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        param.areaName = mTitle;
        param.shipLineId = shipLineId;
        return param;
    }

    private void initToolbar() {
        binding.toolbar.tvTitle.setText(mTitle);
        binding.toolbar.ivLeft.setOnClickListener((view -> {
            finish();
        }));
        binding.toolbar.tvRight.setVisibility(View.GONE);
    }

    /**
     * MAIN thread mode means this runs on the UI thread for each GoodsListBean posted to EventBus
     * while the activity is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SitePickListResult.GoodsListBean lackInfo) {

        // The QR text is the SJ prefix followed by ten underscore-joined fields. These are the sku
        // id, batch, delivery time, car group id, user name and phone, each passed through
        // StringUtil.getQRMsg, plus fixed values. The last argument is the integer 2, which %s
        // prints as "2".
        String msg = String.format("SJ_%s_%s_%s_%s_%s_%s_%s_%s_%s_%s",
                StringUtil.getQRMsg(lackInfo.getSkuId()),
                "0",
                StringUtil.getQRMsg(mExtra.getFBatchDelivery()+""),
                StringUtil.getQRMsg(mExtra.getDeliveryTime()),
                StringUtil.getQRMsg(mExtra.getCarGroupId()+""),
                "0",
                StringUtil.getQRMsg(UserHelper.getUserName()),
                StringUtil.getQRMsg(UserHelper.getPhone()),
                "0",
                2);


        // The bitmap is encoded on an io thread and delivered on the main thread, and the loading
        // view is shown when subscribing. The size passed is 47% of the screen width truncated to
        // int, so a 1080 px wide screen gives 507.
        Observable.create((ObservableEmitter<Bitmap> e) -> {
            int color = Color.parseColor("#47a395");
            try {
                e.onNext(QrEncodingHandler.createQRCodeBitmap(msg,
                        (int) (ScreenUtil.getScreenWidthPixels(CheckOwnTakeActivity.this) * 0.47), color, Color.WHITE));
                e.onComplete();
            } catch (Exception e1) {
                e1.printStackTrace();
                e.onError(e1);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading(""))
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is added to the mSubscription container held by the base
                        // class.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // onNext arrives before onComplete, so the dialog opens while loading is
                        // still shown; onComplete then hides the loading view.
                        showDialog(lackInfo.getSkuId(),lackInfo.getName(), bitmap);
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
     * Shows a cancelable dialog with the QR bitmap, the sku id as the number text and the goods
     * name as the info text.
     */
    void showDialog(String no, String info, Bitmap bitmap) {
        new BaseDialog(CheckOwnTakeActivity.this) {
            @Override
            protected View getView(final Context context) {
                // Inflated with no parent because BaseDialog takes the returned view as its
                // content.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_lack_qr_code, null);
                ImageView ivQrCode = view.findViewById(R.id.ivQRCode);
                TextView tvNo = view.findViewById(R.id.tvNo);
                TextView tvInfo = view.findViewById(R.id.tvInfo);
                tvNo.setText(no);
                tvInfo.setText(info);
                ivQrCode.setImageBitmap(bitmap);
                return view;
            }

            @Override
            protected int getDialogStyleId() {
                return 0;
            }
        }.setCancelable(true).show();
    }

    @Override
    protected void onDestroy() {
        // Removes the subscriber added in onCreate, so later goods events no longer reach this
        // activity.
        super.onDestroy();
        //注销EventBus
        EventBusUtils.unregister(this);
    }
}
