/*
 * Shows the site pick check screen: two pager tabs, unchecked and checked, each a
 * CheckSitePickFragment page, backed by CheckStationSitePickViewModel. onCreate restores the
 * request object, union key and title from the saved bundle or the intent, then binds the view
 * model, host and request into the layout. After that it registers on the EventBus, builds the
 * toolbar and pager, attaches observers and starts the load. Goods items posted on the EventBus
 * become a QR payload, which is encoded on the io scheduler and shown in a dialog.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Context;
import android.content.Intent;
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

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ScreenUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityCheckStationSitePickBinding;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.SitePickListResult;
import com.velsatro.driver.ui.checkgoods.entity.SitePickParam;
import com.velsatro.driver.ui.checkgoods.fragment.CheckSitePickFragment;
import com.velsatro.driver.ui.checkgoods.vm.CheckStationSitePickViewModel;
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

/**
 * Ties this activity to the analytics page id PAGE_ID_CHECK_STATION_PICK.
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_STATION_PICK, url = "https://tms-gateway.example/sitePickFruit")
public class CheckStationSitePickActivity extends BaseActivity {

    /**
     * Tab labels; getCount returns their length, so the fragments list needs at least as many
     * entries.
     */
    private String[] titles = {"未核货", "已核货"};
    private ActivityCheckStationSitePickBinding binding;
    /**
     * Created along with the field, so initVp's size check decides whether pages still need to be
     * added.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private CheckingCenterItemVo mExtra;
    private String mUnionKey;
    private String mTitle;
    private CheckStationSitePickViewModel vm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the restore path supplies a default title; a launch without the title extra leaves
        // mTitle null.
        if (savedInstanceState != null) {
            //屏幕旋转时的处理
            mExtra = savedInstanceState.getParcelable("extra_req_param");
            mUnionKey = savedInstanceState.getString("extra_union_key");
            mTitle = savedInstanceState.getString("extra_title", "站点摘果");
        } else {
            mExtra = getIntent().getParcelableExtra("extra_req_param");
            mUnionKey = getIntent().getStringExtra("extra_union_key");
            mTitle = getIntent().getStringExtra("extra_title");
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_check_station_site_pick);
        vm = obtainViewModel(this, CheckStationSitePickViewModel.class);
        // The layout receives the view model, the host and a freshly built request, so mExtra must
        // already be set before these calls.
        binding.setVm(vm);
        binding.setHost(mExtra.getHost());
        binding.setParam(getParam());

        // Registration comes after the binding and view model exist; onDestroy unregisters it.
        EventBusUtils.register(this);
        initToolbar();
        initVp();
        observeData();
        loadData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("extra_union_key", mUnionKey);
        outState.putParcelable("extra_req_param", mExtra);
        outState.putString("extra_title", mTitle);
    }

    private void initVp() {
        // Pages are added only while the list is empty, so a repeat call keeps the existing
        // fragments; argument 0 or 1 picks the unchecked or checked page.
        if (fragments.size() == 0) {
            CheckSitePickFragment uncheckedFragment = CheckSitePickFragment.newInstance(0,mUnionKey);
            CheckSitePickFragment checkedFragment = CheckSitePickFragment.newInstance(1,mUnionKey);
            fragments.add(uncheckedFragment);
            fragments.add(checkedFragment);
        }
        FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                // The page count follows titles, not the fragments list; two titles and two
                // fragments serve positions 0 and 1.
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };

        binding.vp.setAdapter(adapter);
        binding.tab.setupWithViewPager(binding.vp);
    }

    private void observeData() {
        // Toast messages are forwarded without an empty check; the count observers write straight
        // into tabs 1 and 0.
        vm.toast.observe(this, this::showToastSafe);
        vm.checkedCount.observe(this, tabText -> binding.tab.getTabAt(1).setText(tabText));
        vm.uncheckedCount.observe(this, tabText -> binding.tab.getTabAt(0).setText(tabText));
    }

    private void loadData() {
        // Unlike the meat screen, this load takes only the request and host, with no total count.
        vm.loadData(getParam(),mExtra.getHost());
    }

    private SitePickParam getParam() {
        // Holds the same four values as the meat screen's request: the batch and car group ids as
        // strings, the delivery time, and the first site id, so getSiteId() needs at least one
        // entry.
        SitePickParam param = new SitePickParam();
        param.batchId = String.valueOf(mExtra.getFBatchDelivery());
        param.deliveryDate = mExtra.getDeliveryTime();
        param.routeId = String.valueOf(mExtra.getCarGroupId());
        param.siteId = String.valueOf(mExtra.getSiteId().get(0));
        return param;
    }

    private void initToolbar() {
        binding.toolbar.tvTitle.setText(mTitle);
        binding.toolbar.ivLeft.setOnClickListener(v -> finish());
        binding.toolbar.tvRight.setVisibility(View.VISIBLE);
        binding.toolbar.tvRight.setText("查包裹");
        // The right toolbar action opens the package query screen for this site.
        binding.toolbar.tvRight.setOnClickListener(v -> goToPackQuery());
    }

    //站点进入查包裹
    private void goToPackQuery(){
        Intent intent = new Intent(this, PackQueryActivity.class);
        intent.putExtra("deliveryDate", mExtra.getDeliveryTime());
        intent.putExtra("siteId", mExtra.getSiteId().get(0)+"");
        intent.putExtra("host", mExtra.getHost());
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SitePickListResult.GoodsListBean lackInfo) {
        // The goods payload has the SKU, a literal 0 in the SSU slot, then batch, delivery time,
        // car group, the fixed 0, user name and phone. It ends with 0 and a trailing 2, a field
        // the meat screen's payloads do not have.
        final String qrData =
                "SJ_"
                        + StringUtil.getQRMsg(lackInfo.getSkuId())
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
                        + 0
                        + "_"
                        + 2;

        // Encoding runs on the io scheduler and the result arrives on the main thread; the loading
        // indicator shows at subscribe time and hides in onComplete or onError.
        Observable.create((ObservableOnSubscribe<Bitmap>) e -> {
            final int BLACK = Color.parseColor("#47a395");
            try {
                // The QR side is 47% of the screen width, truncated: a 720-pixel screen gives 338
                // pixels.
                e.onNext(QrEncodingHandler.createQRCodeBitmap(qrData, (int) (ScreenUtil.getScreenWidthPixels(this) * 0.47), BLACK, Color.WHITE));
                e.onComplete();
            } catch (Exception x) {
                x.printStackTrace();
                // Encoder failures reach onError, which hides the loading indicator and toasts the
                // exception message.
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
                        // The goods item's SKU id and name label the QR image in the dialog.
                        showDialog(lackInfo.getSkuId(),lackInfo.getName(),bitmap);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this destroyed instance no longer receives
        // posted goods items.
        EventBusUtils.unregister(this);
    }

}
