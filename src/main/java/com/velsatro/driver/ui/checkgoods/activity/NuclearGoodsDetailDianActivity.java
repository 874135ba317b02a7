/*
 * Shows the check-goods detail for a station-type work order as three tabbed fragments, lets the
 * driver confirm the check once, and reports progress back to the caller. onCreate creates the
 * barcode map and then runs initData before initView, because initView reads the intent extras,
 * titles and fragments that initData sets. The right button sends a confirm request through
 * NuclearGoodsModel and switches confirm_flag to "confirm" on success. onPause turns mDianList and
 * mHashMap into PackStatusBean rows saved by PackStatusDao. onBackPressed derives a 0–1000
 * progress from the same two collections and returns it with the flag.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.velsatro.driver.R;
import com.velsatro.driver.common.constants.Constants;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.ui.check.direct.viewmodel.NuclearGoodsModel;
import com.velsatro.driver.ui.checkgoods.adapter.NuclearGoodsTabAdapter;
import com.velsatro.driver.ui.checkgoods.dao.PackStatusDao;
import com.velsatro.driver.ui.checkgoods.dao.bean.PackStatusBean;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.DianPackageInfo;
import com.velsatro.driver.ui.checkgoods.entity.DianStandInfo;
import com.velsatro.driver.ui.checkgoods.entity.NuclearConfirmParam;
import com.velsatro.driver.ui.checkgoods.entity.NuclearDianListInfo;
import com.velsatro.driver.ui.checkgoods.entity.SortAndNucProgressResult;
import com.velsatro.driver.ui.checkgoods.fragment.BuDianNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.KeDianNuclearFragment;
import com.velsatro.driver.ui.checkgoods.fragment.YiDianNuclearFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * description：核货详情(电站)
 */

public class NuclearGoodsDetailDianActivity extends BaseActivity implements View.OnClickListener{

    private RelativeLayout rl_left;
    private RelativeLayout rl_right;
    private TextView tv_title;
    private TextView tv_right;
    private TabLayout tablayout;
    public ViewPager viewpager;
    /**
     * Holds "un_confirm" until a confirm request succeeds, then "confirm"; the right-button
     * handler and getConfirmProgress branch on these exact strings, and the value is returned to
     * the caller as confirmFlag.
     */
    public String confirm_flag= "un_confirm";
    private NuclearGoodsTabAdapter mAdapter;
    private List<Fragment> mFragmentLists;
    private String []mTitles;

    /**
     * Maps a package code, or a composed bulk-goods key, to a status string; a missing or empty
     * entry is treated as status 0, and only "1" counts toward progress. Within this class it is
     * only read.
     */
    public HashMap<String, String> mHashMap;//商品条码集合
    /**
     * Starts empty in initData; each entry supplies the package list and bulk list that onPause
     * and getConfirmProgress walk.
     */
    public List<NuclearDianListInfo> mDianList;//电站信息--用于退出的时候保存数据

    private SortAndNucProgressResult.SortAndNucProgress result;
    private String isScancode;//是否可扫商品码
    private CheckingCenterItemVo mCheckLineResult;
    /**确认核货的进度：0-1000*/
    private int confirmProgress=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nuclear_detail_zhan);
        // Created first in onCreate; onPause and getConfirmProgress call get on it without a null
        // check.
        mHashMap=new HashMap<String, String>();//装商品条码
        // Must run before initView, which reads result, mTitles and mFragmentLists set here.
        initData();
        initView();
        setClickLisenter();
    }

    private void initView() {
        rl_right = (RelativeLayout) findViewById(R.id.rl_right);
        tv_title = (TextView) findViewById(R.id.tvTitle);
        tv_right = (TextView) findViewById(R.id.tv_right);
        rl_left = (RelativeLayout) findViewById(R.id.rl_left);

        rl_right.setVisibility(View.VISIBLE);
        // result comes from the "sortAndProgressResult" extra; a code A01 and name X give the
        // title "A01-X".
        tv_title.setText(result.getShippingAreaCode() + "-" + result.getShippingAreaName());
        tv_right.setText("核货完成");
        tv_right.setTextColor(Color.parseColor("#47A4F3"));

        tablayout = (TabLayout) findViewById(R.id.tablayout);
        viewpager = (ViewPager) findViewById(R.id.viewpager);

        //指定Tab之间的平分
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);

        tablayout.setTabTextColors(Color.parseColor("#666666"), Color.parseColor("#47A4F3"));
        mAdapter = new NuclearGoodsTabAdapter(getSupportFragmentManager(), mTitles, mFragmentLists);
        viewpager.setAdapter(mAdapter);
        tablayout.setupWithViewPager(viewpager);

        // Selecting a tab moves the pager to the same position; tabs, titles and fragments share
        // one index order.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewpager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setClickLisenter() {
        rl_left.setOnClickListener(this);
        rl_right.setOnClickListener(this);
    }

    private void initData() {
        mDianList=new ArrayList<NuclearDianListInfo>();
        // Titles by position 0, 1, 2, paired with the fragments added below in the same order.
        mTitles = new String[]{"可核货", "分拣中", "已核货"};
        result= getIntent().getParcelableExtra("sortAndProgressResult");
        isScancode=getIntent().getStringExtra("isScanCode");
        mCheckLineResult=getIntent().getParcelableExtra("checkLineResult");

        mFragmentLists = new ArrayList<>();
        //第一页
        KeDianNuclearFragment keDianNuclearFragment=new KeDianNuclearFragment();
        //第二页
        BuDianNuclearFragment buDianNuclearFragment=new BuDianNuclearFragment();
        //第三页
        YiDianNuclearFragment yiDianNuclearFragment=new YiDianNuclearFragment();

        // One Bundle is shared by all three fragments, so each receives the same three values
        // under the keys the activity itself read from its intent.
        Bundle bundle=new Bundle();
        bundle.putString("isScanCode",isScancode);//是否可扫描商品码
        bundle.putParcelable("sortAndProgressResult",result);//拣货进度
        bundle.putParcelable("checkLineResult",mCheckLineResult);//核货信息

        keDianNuclearFragment.setArguments(bundle);
        buDianNuclearFragment.setArguments(bundle);
        yiDianNuclearFragment.setArguments(bundle);

        mFragmentLists.add(keDianNuclearFragment);
        mFragmentLists.add(buDianNuclearFragment);
        mFragmentLists.add(yiDianNuclearFragment);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left://返回
                onBackPressed();
                break;
            case R.id.rl_right://核货完成
                //站点类型30为虚拟站点
                boolean isCheckable = mCheckLineResult.getSiteType() != Constants.SITE_FICTITIOUS;
                if (isCheckable) {
                    // Only the first successful confirm is sent; once onNext sets "confirm", later
                    // taps just show a toast.
                    if("un_confirm".equals(confirm_flag)){
                        confirmNuclearGoods();
                    }else {
                        showToastSafe("您已经核货过了");
                    }
                } else {
                    showMainToastSafe("虚拟站点不可操作!");
                }
                break;
        }
    }

    //电站确认核货
    private void confirmNuclearGoods() {

        // The request combines the logged-in user's number, name and phone with the car group id,
        // the chooseParam() value and the shipping area id of this order.
        NuclearConfirmParam nuclearConfirmParam = new NuclearConfirmParam();
        nuclearConfirmParam.setDriverId(UserHelper.getUserNo());
        //路线ID
        nuclearConfirmParam.setRouteId(String.valueOf(mCheckLineResult.getCarGroupId()));
        //分拣中心ID
        nuclearConfirmParam.setSortingCenterId(String.valueOf(mCheckLineResult.chooseParam()));
        //前置仓库ID
        nuclearConfirmParam.setShippingAreaId(result.getShippingAreaId());
        //司机名称
        nuclearConfirmParam.setDriverName(UserHelper.getUserName());
        //司机电话
        nuclearConfirmParam.setDriverPhone(UserHelper.getPhone());

        // The model instance is obtained for mCheckLineResult.getHost().
        NuclearGoodsModel model= NuclearGoodsModel.getInstance(mCheckLineResult.getHost());
        Observable<Object> confirmObservable=
                model.nuclearConfirmReust(nuclearConfirmParam);
        // The loading view appears on subscribe, and doOnTerminate hides it whether the request
        // completes or fails.
        confirmObservable.doOnSubscribe(disposable -> {
            showLoading("正在加载ing");
        }).doOnTerminate(()->{hideLoading();})
                . subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The disposable is kept in the base activity's mSubscription container.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        showToastSafe("核货成功");

                        // Set only when an item arrives; an error leaves "un_confirm", so the
                        // driver can tap again.
                        confirm_flag = "confirm";

                    }

                    @Override
                    public void onError(Throwable e) {
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //退出的时候把数据存起来
    @Override
    public void onPause() {
        super.onPause();
        // Builds one PackStatusBean per package and per bulk item across every station in
        // mDianList; an empty list produces an empty save.
        List<NuclearDianListInfo> list=mDianList;
        final List<PackStatusBean> packStatusBeanArrayList=new ArrayList<>();
        for (NuclearDianListInfo item:list){
            List<DianPackageInfo> packageInfos=item.getPackList();//总包集合
            List<DianStandInfo> standInfos=item.getStandardList();//散货集合
            for(int i=0;i<packageInfos.size();i++){
                PackStatusBean packStatusBean = new PackStatusBean();
                // Package rows use the package code both as id and as the mHashMap key; a missing
                // or empty status is stored as 0, otherwise the string is parsed, e.g. "1" becomes
                // 1.
                packStatusBean.setId(packageInfos.get(i).getCode());
                String status = mHashMap.get(packageInfos.get(i).getCode());
                if (TextUtils.isEmpty(status)){
                    packStatusBean.setStatus(0);
                }else {
                    packStatusBean.setStatus(Integer.parseInt(status));
                }
                packStatusBeanArrayList.add(packStatusBean);
            }
            for(int i=0;i<standInfos.size();i++){
                PackStatusBean packStatusBean = new PackStatusBean();
                //id构成 batchDelivery+deliveryTime+carGroupId+电站编码+skuId
                packStatusBean.setId(mCheckLineResult.getFBatchDelivery()  + mCheckLineResult.getDeliveryTime()
                        + mCheckLineResult.getCarGroupId() + item.getShipLocCode() + standInfos.get(i).getSkuId());
                // The lookup key uses getWarehouseId in the third slot, while the stored id above
                // uses getCarGroupId there.
                String status = mHashMap.get(mCheckLineResult.getFBatchDelivery()  + mCheckLineResult.getDeliveryTime()
                        + mCheckLineResult.getWarehouseId() + item.getShipLocCode() + standInfos.get(i).getSkuId());
                if (TextUtils.isEmpty(status)){
                    packStatusBean.setStatus(0);
                }else {
                    packStatusBean.setStatus(Integer.parseInt(status));
                }
                packStatusBeanArrayList.add(packStatusBean);
            }
        }

        // The finished list is emitted on an io thread, but observeOn delivers onNext on the main
        // thread, where PackStatusDao.saveList writes it; errors are only printed.
        Observable.create(new ObservableOnSubscribe<List<PackStatusBean>>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<List<PackStatusBean>> emitter) throws Exception {
                emitter.onNext(packStatusBeanArrayList);
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<PackStatusBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<PackStatusBean> beans) {
                        PackStatusDao.saveList(packStatusBeanArrayList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

   //设置核货进度
    @Override
    public void onBackPressed() {
        // Returns the position the caller passed in (0 if absent), the progress as a decimal
        // string, and the flag; setResult is called before super.onBackPressed so the result is in
        // place as the screen goes back.
        Intent intent=new Intent();
        intent.putExtra("position",getIntent().getIntExtra("position",0));
        intent.putExtra("confirmProgress",getConfirmProgress()+"");
        intent.putExtra("confirmFlag",confirm_flag);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    //获取当前工单核货进度
    private int getConfirmProgress(){
        // While unconfirmed, counts entries whose status is exactly "1" over all packages and bulk
        // items and scales that count against the expected SKU total. Once confirmed, the value is
        // fixed at 1000. Any other flag value returns the last stored confirmProgress.
        if("un_confirm".equals(confirm_flag)){
            //未确认
            double count=0;
            List<NuclearDianListInfo> list=mDianList;
            for (NuclearDianListInfo item:list){
                List<DianPackageInfo> packageInfos=item.getPackList();//总包集合
                List<DianStandInfo> standInfos=item.getStandardList();//散货集合
                for(int i=0;i<packageInfos.size();i++){
                    PackStatusBean packStatusBean = new PackStatusBean();
                    packStatusBean.setId(packageInfos.get(i).getCode());
                    String status = mHashMap.get(packageInfos.get(i).getCode());
                    if (TextUtils.isEmpty(status)){
                        packStatusBean.setStatus(0);
                    }else {
                        if("1".equals(status)){
                            count+=1;
                        }
                        packStatusBean.setStatus(Integer.parseInt(status));
                    }

                }
                for(int i=0;i<standInfos.size();i++){
                    PackStatusBean packStatusBean = new PackStatusBean();
                    //id构成 batchDelivery+deliveryTime+carGroupId+电站编码+skuId
                    packStatusBean.setId(mCheckLineResult.getFBatchDelivery()  + mCheckLineResult.getDeliveryTime()
                            + mCheckLineResult.getCarGroupId() + item.getShipLocCode() + standInfos.get(i).getSkuId());
                    String status = mHashMap.get(mCheckLineResult.getFBatchDelivery()  + mCheckLineResult.getDeliveryTime()
                            + mCheckLineResult.getWarehouseId() + item.getShipLocCode() + standInfos.get(i).getSkuId());
                    if (TextUtils.isEmpty(status)){
                        packStatusBean.setStatus(0);
                    }else {
                        if("1".equals(status)){
                            count+=1;
                        }
                        packStatusBean.setStatus(Integer.parseInt(status));
                    }

                }
            }

            // An empty total, a total that fails to parse, or a zero total all give 0, so no
            // division by zero happens.
            if (TextUtils.isEmpty(result.getTotalExcectNumSku())){
                confirmProgress=0;
            }else {
                try {
                    double totalCount=Double.parseDouble(result.getTotalExcectNumSku());
                    if(totalCount!=0){
                        // Example: 3 items with status "1" and a total of "12" give (3/12)*1000 =
                        // 250; the cast truncates, so 1 of 3 gives 333.
                        confirmProgress= (int) ((count/totalCount)*1000);
                    }else {
                        confirmProgress=0;
                    }
                }catch (Exception e){
                    confirmProgress=0;
                }
            }

        }else if("confirm".equals(confirm_flag)){
            //已确认

            confirmProgress=1000;
        }
        return confirmProgress;
    }
}
