/*
 * Shows one delivery batch's customers as numbered map markers, with a bottom-sheet card for the
 * selected customer and a separate customer-list dialog. On each resume, and on a refresh event,
 * loadData asks the view model for the list. The merchantListLiveData observer stores the list,
 * rebuilds every marker, starts a one-second location poll that fills the card, and shows the list
 * dialog. curMarkPosition is one index shared by mMerchantList and markerList. Marker taps and
 * list-row taps both move it through changeMarkSelect, and the card buttons act on the entity at
 * that index. A two-step image guide overlays the map until it is dismissed, and that choice is
 * kept in GlobalHelper.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.TextColorSizeHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.entity.MerchantMapResp;
import com.velsatro.driver.newui.delivery.viewmodel.MerchantMapViewModel;
import com.velsatro.driver.newui.delivery.weiget.MerchantMapListDialogFragment;
import com.velsatro.driver.plugin.deliver.activity.DeliverTaskListActivity;
import com.velsatro.driver.plugin.deliver.adapter.WaybillLabelAdapter;
import com.velsatro.driver.plugin.deliver.dao.WaybillLabelDao;
import com.velsatro.driver.plugin.deliver.dao.bean.WaybillLabelBean;
import com.velsatro.driver.plugin.location.activity.BaseBdMapActivity;
import com.velsatro.driver.plugin.location.entity.MCLocation;
import com.velsatro.driver.ui.component.phonecall.PhoneCallHelper;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventCode;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.pickup.activity.PickUpActivity;
import com.velsatro.driver.ui.router.MCRouterUtils;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的送货-商户地图 {@link MerchantMapEntity}
 * {@link MerchantMapViewModel}
 */
@Route(path = RouterActivityPath.PSRW.PAGER_MERCHANT_MAP)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_MAP, url = "tms_map_navigation_page_2.0")
public class MerchantMapActivity extends BaseBdMapActivity<MerchantMapViewModel> implements View.OnClickListener {

    /**
     * Extra keys are shared by the launch intent and the list dialog's arguments bundle, so the
     * dialog reads the same names that initData reads.
     */
    public static final String EXTRA_MERCHANT_TASKBILLNO = "taskbillNo"; //单据号
    public static final String EXTRA_MERCHANT_NEWDISTRIBUTETYPE = "newDistributeType";//配送类型
    public static final String EXTRA_MERCHANT_BATCHID = "batchId"; //批次号
    public static final String EXTRA_MERCHANT_DELIVERYTIME = "deliveryTime"; //发车时间
    /**
     * Key in each marker's extraInfo bundle that holds the marker's index in mMerchantList;
     * markClickListener reads it back to find the tapped customer.
     */
    public static final String EXTRA_MARK_MERCHANT_POSITION = "extra_mark_merchant_position";//地图Mark的position
    /**
     * Int extra read into onlyTake; it is also passed on to the view model request and to the list
     * dialog.
     */
    public static final String EXTRA_MERCHANT_LIST_TAKE = "extra_merchant_list_take";//只显示取件客户

    /**
     * Value of EXTRA_MERCHANT_LIST_TAKE that limits the list to pickup customers; any other value,
     * including the -1 default, means no such filter.
     */
    public static final int MERCHANT_MAP_LIST_ONLY_TAKE = 1; //只显示取件客户

    //全屏图片引导相关
    private ImageView ivOperationGuide;
    /**
     * False while the guide shows its first (marker) image; clickMerchantOperationGuide sets it
     * true on the first tap, and the next tap closes the guide.
     */
    private boolean isGuideStep2; //是否写第二步

    private ImageView ivBack; //标题栏——返回
    private ImageView ivNotify; //标题栏——提醒
    private ImageView ivMyLocation; //标题栏——定位
    private TextView tvMerchantMore; //标题栏——更多收货人
    /**
     * Created lazily by createNotifyPop and then reused, so the bell button toggles the same
     * window.
     */
    private PopupWindow mNotifyPop; //弹出提醒信息 PopupWindow：消息通知

    private ConstraintLayout clMerchantCard;  //商户卡片
    //卡片 动态view集合
    private TextView tvMerchantSeq; //商户卡片——排序
    private TextView tvMerchantName; //商户卡片——商户名称
    private TextView tvMerchantAddress; //商户卡片——商户里程和地址
    private TagFlowLayout tflMerchantTags; //商户卡片——标签
    private TextView tvMerchantStatus; //商户卡片——配送状态
    private TextView tvMerchantSendTime; //商户卡片——最晚送达时间
    private TextView tvNewUserTip;//新手提示
    private LinearLayout llMerchantTakeCount; //商户卡片——取件数量布局
    private TextView tvMerchantTakeCount; //商户卡片——取件数量
    private LinearLayout llMerchantReplenishmentCount; //商户卡片——退货数量布局
    private TextView tvMerchantReplenishmentCount; //商户卡片——退货数量
    private TextView tvMerchantMapMerchantDetail;//商户卡片——订单详情

    /**
     * Controls the container that holds clMerchantCard; the card is expanded whenever new data
     * arrives or a different marker is selected.
     */
    private BottomSheetBehavior mBottomBehavior;//底部Behavior：商户卡片
    /**
     * Wraps the full-screen guide image so showImageGuide and the second guide tap can expand and
     * collapse it.
     */
    private BottomSheetBehavior mGuideBehavior;
    private String mTaskbillNo; //单据号
    private String mNewDistributeType; //配送类型
    private String mBatchId; //批次号
    private String mDeliveryTime;//发车时间
    /**
     * Stays -1 when the launching intent has no take extra.
     */
    private int onlyTake = -1;// 只显示取件客户：1为只显示取件客户

    /**
     * Kept so showMerchantListDialog can skip building a second dialog while this one is still
     * added.
     */
    private MerchantMapListDialogFragment mDialogFragment;//商户列表fragment
    private List<MerchantMapEntity> mMerchantList; //商户列表
    /**
     * Parallel to mMerchantList: addMarkPoint adds one marker per entity in list order, so index i
     * in both lists names the same customer.
     */
    private List<Marker> markerList = new ArrayList<>(); //MarkerList
    /**
     * Index of the selected customer in both mMerchantList and markerList; it starts at 0 and is
     * reset to 0 by addMarkPoint when a reload brings a shorter list.
     */
    private int curMarkPosition;//当前点击marker的位置

    private boolean isMapLoaded; //地图是否加载完成
    /**
     * Holds the running one-second poll from delayPushLocation, so a new poll, a successful push
     * or onDestroy can stop it.
     */
    private Disposable mLocationDisposable; //推送当前定位

    /**
     * Starts the map without the take extra, so initData leaves onlyTake at -1 and the list is not
     * limited to pickup customers.
     */
    public static void goFrom(Context context, String taskbillNo, String newDistributeType, String batchId, String deliveryTime) {
        Intent intent = new Intent(context, MerchantMapActivity.class);
        intent.putExtra(EXTRA_MERCHANT_TASKBILLNO, taskbillNo);
        intent.putExtra(EXTRA_MERCHANT_NEWDISTRIBUTETYPE, newDistributeType);
        intent.putExtra(EXTRA_MERCHANT_BATCHID, batchId);
        intent.putExtra(EXTRA_MERCHANT_DELIVERYTIME, deliveryTime);
        context.startActivity(intent);
    }

    /**
     * Same as the four-argument launcher, but also puts isTake; pass MERCHANT_MAP_LIST_ONLY_TAKE
     * to show only pickup customers.
     */
    public static void goFrom(Context context, String taskbillNo, String newDistributeType, String batchId, String deliveryTime, int isTake) {
        Intent intent = new Intent(context, MerchantMapActivity.class);
        intent.putExtra(EXTRA_MERCHANT_TASKBILLNO, taskbillNo);
        intent.putExtra(EXTRA_MERCHANT_NEWDISTRIBUTETYPE, newDistributeType);
        intent.putExtra(EXTRA_MERCHANT_BATCHID, batchId);
        intent.putExtra(EXTRA_MERCHANT_DELIVERYTIME, deliveryTime);
        intent.putExtra(EXTRA_MERCHANT_LIST_TAKE, isTake);
        context.startActivity(intent);
    }

    /**
     * The status bar is made transparent, so the map draws behind it; initTopButtonLayoutParams
     * then moves the title buttons below it.
     */
    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_merchant_map;
    }

    /**
     * Binds the title buttons, the guide image and the card views, and routes every click to
     * onClick. It registers with the event bus here; onDestroy unregisters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EventBusUtils.register(this);
        ivBack = findViewById(R.id.ivMerchantMapBack);
        ivNotify = findViewById(R.id.ivMerchantMapNotify);
        ivMyLocation = findViewById(R.id.ivMerchantMapMyLocation);
        tvMerchantMore = findViewById(R.id.tvMerchantMapMerchantMore);
        ivOperationGuide = findViewById(R.id.ivMerchantMapMerchantOperationGuide);
        // The first guide image is the marker guide; the second guide tap swaps in the card guide
        // through showImageGuide.
        ImageLoader.with(this).loadRes(R.drawable.deliver_merchant_guide_mark).scaleType(2).into(ivOperationGuide);
        ivBack.setOnClickListener(this);
        ivNotify.setOnClickListener(this);
        ivMyLocation.setOnClickListener(this);
        tvMerchantMore.setOnClickListener(this);
        ivOperationGuide.setOnClickListener(this);

        mGuideBehavior = BottomSheetBehavior.from(ivOperationGuide);

        // Must run after ivBack and ivNotify are bound, because it edits their layout params.
        initTopButtonLayoutParams();

        clMerchantCard = findViewById(R.id.clMerchantMapMerchantCard);
        // The sheet behaviour is attached to the card's container, not to clMerchantCard itself,
        // which is only faded by setMerchantCardViewAnimation.
        mBottomBehavior = BottomSheetBehavior.from(findViewById(R.id.clMerchantMapMerchantCardContainer));
        //卡片 动态view集合
        tvMerchantSeq = findViewById(R.id.tvMerchantMapMerchantSeq);
        tvMerchantName = findViewById(R.id.tvMerchantMapMerchantName);
        tvMerchantAddress = findViewById(R.id.tvMerchantMapMerchantDistance);
        // The address text can wrap to more lines for long addresses, so each relayout recomputes
        // the peek height to keep the whole address visible when the card collapses.
        tvMerchantAddress.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                setBehaviorPeekHeight();
            }
        });
        tflMerchantTags = findViewById(R.id.tflMerchantMapTags);
        tvMerchantStatus = findViewById(R.id.tvMerchantMapMerchantStatus);
        tvMerchantSendTime = findViewById(R.id.tvMerchantMapMerchantSendTime);
        tvNewUserTip =  findViewById(R.id.tvMerchantMapMerchantNewUserTip);
        llMerchantTakeCount = findViewById(R.id.llMerchantMapMerchantTakeCount);
        tvMerchantTakeCount = findViewById(R.id.tvMerchantMapMerchantTakeCount);
        llMerchantReplenishmentCount = findViewById(R.id.llMerchantMapMerchantReplenishmentCount);
        tvMerchantReplenishmentCount = findViewById(R.id.tvMerchantMapMerchantReplenishmentCount);
        tvMerchantMapMerchantDetail = findViewById(R.id.tvMerchantMapMerchantDetail);
        // The take and return counters are clickable rows; onClick sends them to the pickup and
        // return screens for the selected customer.
        llMerchantTakeCount.setOnClickListener(this);
        llMerchantReplenishmentCount.setOnClickListener(this);
        //联系客户
        findViewById(R.id.llMerchantMapMerchantPhone).setOnClickListener(this);
        //导航
        findViewById(R.id.llMerchantMapMerchantNavigation).setOnClickListener(this);
        //停车点推荐
        findViewById(R.id.tvMerchantMapMerchantParkRecommend).setOnClickListener(this);
        //商户详情
        findViewById(R.id.tvMerchantMapMerchantDetail).setOnClickListener(this);

    }

    /**
     * Only the back and notify buttons are shifted; ivMyLocation and tvMerchantMore keep their
     * layout margins.
     */
    private void initTopButtonLayoutParams() {
        // The transparent status bar only takes effect from KITKAT on, so below that the buttons
        // keep their layout margins.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        //标题栏按钮下移到状态栏之下
        FrameLayout.LayoutParams backLayoutParams = (FrameLayout.LayoutParams) ivBack.getLayoutParams();
        // Top margin is the status bar height plus the title margin; for example, a 72px bar and a
        // 24px margin give 96px.
        backLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this) +
                getResources().getDimensionPixelOffset(R.dimen.layout_margin_title);
        ivBack.setLayoutParams(backLayoutParams);


        FrameLayout.LayoutParams notifyLayoutParams = (FrameLayout.LayoutParams) ivNotify.getLayoutParams();
        notifyLayoutParams.topMargin = StatusBarUtil.getStatusBarHeight(this) +
                getResources().getDimensionPixelOffset(R.dimen.layout_margin_title);
        ivNotify.setLayoutParams(notifyLayoutParams);
    }

    /**
     * Reads the launch extras once into fields; loadData, the list dialog and the analytics maps
     * all reuse them.
     */
    @Override
    protected void initData() {
        // 获取传过来的参数
        Intent intent = getIntent();
        mTaskbillNo = intent.getStringExtra(EXTRA_MERCHANT_TASKBILLNO);
        mNewDistributeType = intent.getStringExtra(EXTRA_MERCHANT_NEWDISTRIBUTETYPE);
        mBatchId = intent.getStringExtra(EXTRA_MERCHANT_BATCHID);
        mDeliveryTime = intent.getStringExtra(EXTRA_MERCHANT_DELIVERYTIME);
        // Defaults to -1 when the intent came from the first goFrom overload.
        onlyTake = intent.getIntExtra(EXTRA_MERCHANT_LIST_TAKE, -1);
    }

    /**
     * Reloading on every resume keeps the markers and card current after returning from the
     * detail, pickup or return screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The result arrives later through merchantListLiveData, not here.
        loadData();
    }

    /**
     * Only the bill number, distribution type and take filter go to the request; the batch id and
     * delivery time are used only by the dialog and analytics.
     */
    private void loadData() {
        // 调用请求api，请求数据
        viewModel.getMerchantMapList(mTaskbillNo, mNewDistributeType, onlyTake);
    }


    /**
     * Wires the three view-model streams: the list result rebuilds the map, a location request
     * republishes mCurLocation, and a list-row tap selects that marker.
     */
    @Override
    protected void initViewObservable() {
        // 请求数据回调
        viewModel.merchantListLiveData.observe(this, new Observer<MerchantMapResp>() {
            @Override
            public void onChanged(MerchantMapResp merchantMapResp) {
                // An empty or null response leaves mMerchantList, markerList and the map as they
                // were, but the dialog is still shown afterwards.
                if (merchantMapResp != null && merchantMapResp.getCustomerList() != null && merchantMapResp.getCustomerList().size() > 0) {
                    //卡片切起来
                    mBottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    mMerchantList = merchantMapResp.getCustomerList();
                    // markerList must be emptied before addMarkPoint, which only appends;
                    // otherwise old markers would sit at the front and break index alignment with
                    // mMerchantList.
                    markerList.clear();
                    //延迟推送当前位置
                    delayPushLocation();
                    addMarkPoint();
                }
                //卡片数据请求完成后，再显示下方列表。
                showMerchantListDialog();

            }
        });

        //请求到定位的回调
        viewModel.getLocationLiveData.observe(this, new Observer<Boolean>() {
            // Answers a location request from the view model side only when a fix exists; with no
            // fix it does nothing, and the pending poll pushes later.
            @Override
            public void onChanged(Boolean aBoolean) {
                //如果不为空，就推送当前定位
                if (mCurLocation != null) {
                    viewModel.locationLiveData.setValue(mCurLocation);
                }
            }
        });
        //列表商户点击的回调
        viewModel.merchantClickLiveData.observe(this, new Observer<Integer>() {
            // A negative position skips selection, so only the guide step can run.
            @Override
            public void onChanged(Integer pos) {
                //刷新卡片
                if(pos >= 0) {
                    // changeMarkSelect recentres the camera even when pos is already selected, but
                    // swaps icons and refreshes the card only when it changes.
                    showLocationIcon();
                    changeMarkSelect(pos);
                }
                //引导：
                if(!GlobalHelper.isMerchantMapGuideShow())return;
                // Tapping a list row while the guide flag is still on brings the marker guide
                // image back.
                showImageGuide(R.drawable.deliver_merchant_guide_mark);
            }
        });

    }


    // 弹出 收货人列表
    private void showMerchantListDialog() {
        //如果不为空，就推送当前定位
        if (mCurLocation != null) {
            // Pushes the fix before the dialog is shown so that the list can use the current
            // location.
            viewModel.locationLiveData.setValue(mCurLocation);
        }
        // Prevents stacking a second dialog when the "more" button is tapped while one is already
        // added.
        if (mDialogFragment == null || !mDialogFragment.isAdded()) {
            mDialogFragment = new MerchantMapListDialogFragment();
            // Same keys and values as the launch intent, plus onlyTake, so the dialog requests the
            // same batch.
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_MERCHANT_TASKBILLNO, mTaskbillNo);
            bundle.putString(EXTRA_MERCHANT_NEWDISTRIBUTETYPE, mNewDistributeType);
            bundle.putString(EXTRA_MERCHANT_DELIVERYTIME, mDeliveryTime);
            bundle.putString(EXTRA_MERCHANT_BATCHID, mBatchId);
            bundle.putInt(EXTRA_MERCHANT_LIST_TAKE, onlyTake);
            mDialogFragment.setArguments(bundle);
            mDialogFragment.show(getSupportFragmentManager(), "dialog_merchant_map_list");
        }
        //分析事件
        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_ALL,createPageAnalysisParams());
    }

    /**
     * 设置商户卡片中的数据
     * 只是为了卡片消失的动画
     *
     * @param entity
     */
    private void setMerchantCardViewAnimation(final MerchantMapEntity entity) {
        // Fades the card from opaque to transparent over 350 ms and fills it with the entity only
        // when the fade ends; nothing here fades it back in.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(clMerchantCard, "alpha", 1f, 0f);
        objectAnimator.setDuration(350);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setMerchantCardView(entity);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        objectAnimator.start();
    }

    /**
     * 设置商户卡片中的数据
     */
    private void setMerchantCardView(MerchantMapEntity entity) {
        //老客提示,非老客不提示
        int addNum = entity.getAddtionTaskCount();
        // The tip appears only for a positive count; zero or a negative value hides it, which also
        // removes its height from the peek height once laid out.
        if(0<addNum) {
            tvNewUserTip.setText(String.format(getString(R.string.deliver_goods_new_user_tip),String.valueOf(addNum)));
            tvNewUserTip.setVisibility(View.VISIBLE);
        }else{
            tvNewUserTip.setVisibility(View.GONE);
        }

        // 序号
        int minDistSeq = entity.getMinDistSeq();

        // The sequence badge is the entity's minimum dist seq; the same number is drawn on the map
        // marker by both marker builders.
        tvMerchantSeq.setText(String.valueOf(minDistSeq));


        // Base name text built from the customer id and name; it appears bare, or after a
        // red-backed tag when privateSea is 1 or 2.
        String customeText = String.format(getResources().getString(R.string.pick_up_custome_details), String.valueOf(entity.getReceiveCustomerId()),
                entity.getReceiveCustomerName());
        // The span text is the tag, a space, then the name, matching the two SpanInfo entries in
        // order; other privateSea values show the plain name.
        if (entity.getPrivateSea()== 1) {
            List<TextColorSizeHelper.SpanInfo> mList = new ArrayList<>();
            mList.add(new TextColorSizeHelper.SpanInfo("私海", SizeUtils.dp2px(13), Color.parseColor("#ffffff"), Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
            mList.add(new TextColorSizeHelper.SpanInfo(customeText, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));

            tvMerchantName.setText(TextColorSizeHelper.getTextSpan(mContext, "私海 " +customeText, mList, SizeUtils.dp2px(20)));

        } else if (entity.getPrivateSea()== 2) {
            List<TextColorSizeHelper.SpanInfo> mList = new ArrayList<>();
            mList.add(new TextColorSizeHelper.SpanInfo("公海", SizeUtils.dp2px(13), Color.parseColor("#ffffff"), Color.parseColor("#f56c6c"), SizeUtils.dp2px(2), true));
            mList.add(new TextColorSizeHelper.SpanInfo(customeText, SizeUtils.dp2px(20), Color.parseColor("#262626"), true));

            tvMerchantName.setText(TextColorSizeHelper.getTextSpan(mContext, "公海 "+ customeText, mList, SizeUtils.dp2px(20)));

        } else {
            tvMerchantName.setText(customeText);
        }


        //几公里 | 配送地址
        String distanceKM = "";
        // Distance is shown only when there is a fix and both coordinates are non-empty; otherwise
        // the text starts with an empty distance, as " | address".
        if (mCurLocation != null && !TextUtils.isEmpty(entity.getReceiveLatitude()) && !TextUtils.isEmpty(entity.getReceiveLongitude())) {
            // 换算距离
            double endLatitude = Double.parseDouble(entity.getReceiveLatitude());
            double endLongitude = Double.parseDouble(entity.getReceiveLongitude());
            LatLng endLatLng = new LatLng(mCurLocation.getLatitude(), mCurLocation.getLongitude());
            LatLng markLatLng = new LatLng(endLatitude, endLongitude);
            // Straight-line distance in metres between the current fix and the customer, not a
            // route length.
            double distance = DistanceUtil.getDistance(endLatLng, markLatLng);
            // 保留两位小数， 并转换单位 ---> km
            double result = distance / 1000;
            // "#.##" keeps up to two decimals and drops trailing zeros: 1234.567 m becomes
            // 1.234567, shown as "1.23km", while 2000 m shows as "2km".
            DecimalFormat df = new DecimalFormat("#.##");
            distanceKM = df.format(result) + "km";
        }
        tvMerchantAddress.setText(distanceKM + " | " + entity.getReceiverAddress());
        // 标签，最多显示5个
        List<WaybillLabelBean> list = WaybillLabelDao.queryAllByShoworder();

        // Labels are scanned in show order and only the first five that match the entity's tag are
        // kept; with no stored labels the previous adapter is left in place.
        if (list != null && list.size() > 0) {
            List<WaybillLabelBean> labelList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                WaybillLabelBean labelBean = list.get(i);
                if (labelBean.isHit(entity.getTag())) {
                    if (labelList.size() < 5) {
                        labelList.add(labelBean);
                    }
                }
            }
            tflMerchantTags.setAdapter(new WaybillLabelAdapter(labelList));
        }

        //送货状态
        if (entity.getWaybillNum() != 0) {
            //送货状态：1 配送中、2 已送达、385 已妥投、3 已完成
            int customerStatus = entity.getCustomerStatus();
            //状态后面加序号
            String seq = "(下单序号" + entity.getDistSeqStr() + ")";
            // Status and colours are set here only when the customer has waybills; a pickup-only
            // customer is styled by the block near the end instead.
            if (1 == (customerStatus)) {
                //配送中
                tvMerchantSeq.setBackground(mContext.getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                // With more than one waybill the order sequence is appended in brackets, for
                // example "配送中(下单序号3,5)"; with a single waybill the bare status is shown.
                if (entity.getWaybillNum() > 1) {
                    tvMerchantStatus.setText("配送中" + seq);
                } else {
                    tvMerchantStatus.setText("配送中");
                }
                tvMerchantStatus.setTextColor(mContext.getResources().getColor(R.color.text_color));
            } else if (2 == (customerStatus)) {
                //已送达
                tvMerchantSeq.setBackground(mContext.getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.text_color));
                if (entity.getWaybillNum() > 1) {
                    tvMerchantStatus.setText("已送达" + seq);
                } else {
                    tvMerchantStatus.setText("已送达");
                }
                tvMerchantStatus.setTextColor(mContext.getResources().getColor(R.color.text_color));
            } else if (385 == (customerStatus)) {
                //还有未完成的取件时仍按进行中显示
                if (entity.getPickUpStatus() == 0 && entity.getPickUpNum() > 0) {
                    // In the 385 and 3 branches the card stays highlighted while pickups remain:
                    // pickup status 0 with a positive pickup count. Otherwise the badge turns grey
                    // and the texts use the sub colour.
                    tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                    tvMerchantName.setTextColor(getResources().getColor(R.color.text_color));
                    tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    //灰色背景
                    tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                    tvMerchantName.setTextColor(getResources().getColor(R.color.text_color_sub));
                    tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color_sub));
                }
                if (entity.getWaybillNum() > 1) {
                    tvMerchantStatus.setText("已妥投" + seq);
                } else {
                    tvMerchantStatus.setText("已妥投");
                }

            } else if (3 == (customerStatus)) {
                //还有未完成的取件时仍按进行中显示
                if (entity.getPickUpStatus() == 0 && entity.getPickUpNum() > 0) {
                    tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                    tvMerchantName.setTextColor(getResources().getColor(R.color.text_color));
                    tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color));
                } else {
                    //灰色背景
                    tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                    tvMerchantName.setTextColor(getResources().getColor(R.color.text_color_sub));
                    tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color_sub));
                }
                if (entity.getWaybillNum() > 1) {
                    tvMerchantStatus.setText("已完成" + seq);
                } else {
                    tvMerchantStatus.setText("已完成");
                }
            }
        }
        //最晚送达时间
        tvMerchantSendTime.setText(entity.getExpectDeliveredTime());

        // Reset to the delivery label on each fill; the pickup-only block below replaces it with
        // the pickup label.
        tvMerchantMapMerchantDetail.setText("配送详情");


        // Only a positive pickup count shows the take row; zero or less hides it.
        int pickUpCount =  entity.getPickUpNum();
        //取件页面显示个数，0为不显示
        if (pickUpCount > 0) {
            llMerchantTakeCount.setVisibility(View.VISIBLE);
            tvMerchantTakeCount.setText(pickUpCount + "");
        } else {
            llMerchantTakeCount.setVisibility(View.GONE);
        }
        // The counter background follows pickup status 0 or 1; any other value leaves the
        // background from the previously shown customer.
        if ((entity.getPickUpStatus()) == 0) {
            tvMerchantTakeCount.setBackgroundResource(R.drawable.ui_common_bg_circle_supplementary_four_10dp);
        } else if (1 == (entity.getPickUpStatus())) {
           //用完该商品，置灰
            tvMerchantTakeCount.setBackgroundResource(R.drawable.ui_common_bg_circle_forbidden_10dp);
        }

        // Return row follows the same rules as the take row: shown only for a positive count,
        // background set only for status 0 or 1.
        int replenishNum = entity.getReplenishNum();
        if (replenishNum > 0) {
            llMerchantReplenishmentCount.setVisibility(View.VISIBLE);
            tvMerchantReplenishmentCount.setText(replenishNum + "");
        } else {
            llMerchantReplenishmentCount.setVisibility(View.GONE);
        }
        if ((entity.getReplenishStatus()) == 0) {
            tvMerchantReplenishmentCount.setBackgroundResource(R.drawable.ui_common_bg_circle_supplementary_four_10dp);
        } else if (1 == (entity.getReplenishStatus())) {
            //用完该商品，置灰
            tvMerchantReplenishmentCount.setBackgroundResource(R.drawable.ui_common_bg_circle_forbidden_10dp);
        }
        // Pickup-only customer: runs after the delivery fields and overrides the status text, the
        // send time and the detail button label set above.
        if (entity.getWaybillNum() == 0 && entity.getPickUpNum() != 0) {
            //取件个数不为0，送货个数为0 =  取件状态  0 = 取货中, 1 = 已取货
            if (entity.getPickUpStatus() == 0) {
                //取货中
                tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_important));
                tvMerchantName.setTextColor(getResources().getColor(R.color.text_color));
                tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color));
            } else if (1 == entity.getPickUpStatus()) {
                //取货完成，置灰
                tvMerchantSeq.setBackground(getResources().getDrawable(R.drawable.ui_common_bg_radius4_solid_forbidden));
                tvMerchantName.setTextColor(getResources().getColor(R.color.text_color_sub));
                tvMerchantStatus.setTextColor(getResources().getColor(R.color.text_color_sub));
            }
            // The status text comes from the entity; the pickup sequence is appended only when it
            // is non-empty, for example "(取件序号2)".
            String text = entity.getCustomerStatusStr();
            if(!TextUtils.isEmpty(entity.getDistSeqStr())) {
                String takeSeq = "(取件序号" + entity.getDistSeqStr() + ")";
                text += takeSeq;
            }
            tvMerchantStatus.setText(text);
            // Replaces the expected delivery time, since a pickup-only customer has no delivery.
            tvMerchantSendTime.setText("无配送任务");

            tvMerchantMapMerchantDetail.setText("取件详情");

        }


    }

    /**
     * 设置Behavior的PeekHeight
     */
    private void setBehaviorPeekHeight() {

        // Peek height is 87dp plus the current heights of the address and tip views; at density 3,
        // a 57px address and a 0px tip give 261 + 57 + 0 = 318px.
        mBottomBehavior.setPeekHeight((SizeUtils.dp2px(87)) + (tvMerchantAddress.getHeight()) + (tvNewUserTip.getHeight()));
    }


    /**
     * Routes every registered click; the customer actions all read the entity at curMarkPosition
     * inside their own methods.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 返回
            case R.id.ivMerchantMapBack:
                finish();
                break;
            // 引导
            case R.id.ivMerchantMapMerchantOperationGuide:
                clickMerchantOperationGuide();
                break;
            // 我的位置
            case R.id.ivMerchantMapMyLocation:
                myLocation();
                break;
            // 消息提醒
            case R.id.ivMerchantMapNotify:
                // Toggles the notice: shows it when it has never been built or is hidden, and
                // dismisses it when visible.
                if (mNotifyPop == null || !mNotifyPop.isShowing()) {
                    createNotifyPop();
                } else {
                    mNotifyPop.dismiss();
                }
                break;
            // 更多
            case R.id.tvMerchantMapMerchantMore:
                showMerchantListDialog();
                break;
            // 联系客户
            case R.id.llMerchantMapMerchantPhone:
                clickMerchantPhone();
                break;
            // 导航
            case R.id.llMerchantMapMerchantNavigation:
                clickMerchantNavigation();
                break;
            // 停车点推荐
            case R.id.tvMerchantMapMerchantParkRecommend:
                clickMerchantRecommendNavigation();
                break;
            // 取件
            case R.id.llMerchantMapMerchantTakeCount:
                clickMerchantTakeOrder();
                break;
            // 退件
            case R.id.llMerchantMapMerchantReplenishmentCount:
                clickMerchantReplenishmentOrder();
                break;
            // 商户详情
            case R.id.tvMerchantMapMerchantDetail:
                //仅有取件任务的客户进入取件详情，否则进入配送详情
                if (mMerchantList == null || mMerchantList.size() == 0) {
                    // Returns without action before any list has loaded.
                    return;
                }
                MerchantMapEntity item = mMerchantList.get(curMarkPosition);
                // Pickup-only customers (no waybills, some pickups) go to the pickup screen; all
                // others go to the delivery detail.
                if (item.getWaybillNum() == 0 && item.getPickUpNum() != 0) {
                    clickMerchantTakeOrder();
                } else {
                    clickMerchantDetail();
                }
                break;

            default:
                break;
        }
    }

    /**
     * 当前客户电话呼叫
     */
    private void clickMerchantPhone() {
        // The empty-list guard is repeated in each action because taps can arrive before the first
        // response.
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);

        // The dialog receives the customer's phone and id together with the customer call type.
        PhoneCallHelper.showCallDialog(mContext, entity.getReceiverPhone(), entity.getReceiveCustomerId(), PhoneCallHelper.CALL_PHONE_CUSTOMER);

        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_CALL,createItemAnalysisParams(entity));
    }


    /**
     * 当前客户导航
     */
    private void clickMerchantNavigation() {
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);
        String latitude = entity.getReceiveLatitude();
        String longitude = entity.getReceiveLongitude();
        // Navigation is refused with a toast when either coordinate is empty; a non-numeric value
        // would still reach parseDouble.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShortToast("商户经纬度数据异常");
            return;
        }
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        // The address and customer name travel with the point so the navigation dialog can label
        // the destination.
        MCLocation mcLocation = new MCLocation(lat, lon, entity.getReceiverAddress(),entity.getReceiveCustomerName());
        toNavigationDialog(mcLocation);

        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_NAVIGATION,createItemAnalysisParams(entity));
    }

    /**
     * 当前客户取件
     */
    private void clickMerchantTakeOrder() {
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);

        // The pickup status is added to the shared item fields, and the event is logged before
        // either navigation branch runs.
        Map<String,Object> itemParams = createItemAnalysisParams(entity);
        itemParams.put("picking_status",String.valueOf(entity.getPickUpStatus()));
        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_TAKE,itemParams);

        //先判断开关，打开是新页面
        if(entity.getPickupSwitch() == 1){
            // When the switch is 1, the pickup list opens through the router URL with the customer
            // id and task bill number as string params.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("customerId", String.valueOf(entity.getReceiveCustomerId()));
            params.put("taskbillNo", entity.getTaskbillNo());
            // Any other switch value falls to the older PickUpActivity, started with no extras.
            MCRouterUtils.navigation(MCRouterUtils.createRnUrl("DRIVER","ViewPickUpList", params));

        }else{
            //以前老页面
            mContext.startActivity(new Intent(mContext, PickUpActivity.class));
        }



    }

    /**
     * 当前客户退单
     */
    private void clickMerchantReplenishmentOrder() {
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);

        Map<String,Object> itemParams = createItemAnalysisParams(entity);
        itemParams.put("replenish_status",String.valueOf(entity.getReplenishStatus()));
        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_REPLENISH,itemParams);

        // Opens the task list screen with no extras, so nothing about the selected customer is
        // passed.
        startActivity(new Intent(this, DeliverTaskListActivity.class));
    }

    /**
     * 当前客户停车点推荐
     */
    private void clickMerchantRecommendNavigation() {
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);
        // Uses the recommended parking spot's coordinates, not the customer's, but the customer's
        // address and name as labels.
        String latitude = entity.getParkingSpotLatitude();
        String longitude = entity.getParkingSpotLongitude();
        // A customer without a parking spot gets a toast, and no analytics event is logged.
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.showShortToast("暂无推荐停靠点");
            return;
        }
        double lat = Double.parseDouble(latitude);
        double lon = Double.parseDouble(longitude);
        MCLocation mcLocation = new MCLocation(lat, lon, entity.getReceiverAddress(),entity.getReceiveCustomerName());
        toNavigationDialog(mcLocation);

        Map<String,Object> itemParams = createItemAnalysisParams(entity);
        // Adds the device number under the "driver_name" key and the customer name to the event.
        itemParams.put("driver_name", UserHelper.getDeviceNo());
        itemParams.put("customer_name", entity.getReceiveCustomerName());
        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_NAVIGATION_RECOMMEND,itemParams);
    }

    /**
     * 商家配送详情
     */
    private void clickMerchantDetail() {
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        MerchantMapEntity entity = mMerchantList.get(curMarkPosition);


        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_DETAIL,createItemAnalysisParams(entity));

        //统计状态不大于2的客户数
        int mSum = mMerchantList.size();
        // Counts customers whose status is 2 or lower: with statuses [1, 3, 385], mSum starts at 3
        // and drops to 1.
        for (MerchantMapEntity item : mMerchantList) {
            if (item.getCustomerStatus() > 2) {
                mSum--;
            }
        }

        //只剩当前一个未完成的客户时，gotoFlow为true
        boolean gotoFlow = false;
        // gotoFlow is true only when exactly one such customer remains and it is the selected one;
        // in the example above, a selected customer with status 1 qualifies.
        if (mSum == 1 && (entity.getCustomerStatus()) <= 2) {
            gotoFlow = true;
        }
        // The detail screen gets the distribution type, the whole entity and the gotoFlow flag.
        MerchantDetailsActivity.startActivity(this, mNewDistributeType, entity, gotoFlow);


    }

    private void clickMerchantOperationGuide() {
        //第一次点击，显示卡片引导
        if (!isGuideStep2) {
            // The first tap swaps to the card guide image; showImageGuide does nothing if the
            // guide flag was already cleared.
            showImageGuide(R.drawable.deliver_merchant_guide_card);
            isGuideStep2 = true;
        } else {
            //第二次点击，整个引导全部消失。
            ivOperationGuide.setVisibility(View.GONE);
            // Closing the guide also clears the persisted guide flag, so neither image reappears,
            // and it clears the notify flag if it was still set.
            mGuideBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            GlobalHelper.setMerchantMapGuideShow(false);
            if (GlobalHelper.isMerchantMapNotifyShow()) {
                GlobalHelper.setMerchantMapNotifyShow(false);
            }
        }
    }


    /**
     * 在地图上显示所有商户点位，当前选中的点使用选中样式并置顶
     */
    private void addMarkPoint() {
        // With no customers the old markers stay on the map.
        if (mMerchantList == null || mMerchantList.size() == 0) {
            return;
        }
        int mListSize = mMerchantList.size();
        // Keeps the selected index in range after a reload; a selection at 6 when the list shrinks
        // to 5 falls back to 0.
        if(curMarkPosition>=mListSize) {
            curMarkPosition = 0;
        }
        // Removes every overlay, including the old markers, before they are rebuilt.
        mBaiduMap.clear();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < mListSize; i++) {
            MerchantMapEntity entity = mMerchantList.get(i);
            double lat = 0;
            double lon = 0;
            boolean validPoint = true;
            // A missing or non-numeric coordinate marks the point invalid and leaves it at 0,0.
            try {
                lat = Double.parseDouble(entity.getReceiveLatitude());
                lon = Double.parseDouble(entity.getReceiveLongitude());
            } catch (NumberFormatException | NullPointerException e) {
                validPoint = false;
                e.printStackTrace();
            }
            // An invalid point still gets a marker so markerList stays index-aligned with
            // mMerchantList; it is only left out of the camera bounds below.
            LatLng point = new LatLng(lat, lon);

            // Only the current index gets the selected icon, and each icon is a fresh bitmap built
            // from an inflated layout.
            BitmapDescriptor view = curMarkPosition==i ? markSelectedView(entity) : markNormalView(entity);

            Bundle mBundle = new Bundle();
            // Stores this marker's list index so markClickListener can map a tap back to its
            // entity.
            mBundle.putInt(EXTRA_MARK_MERCHANT_POSITION, i);
            MarkerOptions option = new MarkerOptions()
                    .position(point)
                    .perspective(true)
                    .extraInfo(mBundle)
                    .icon(view);
            // Appends in list order; the caller must have emptied markerList first.
            Marker marker = (Marker) mBaiduMap.addOverlay(option);
            markerList.add(marker);
            if (validPoint) {
                builder.include(point);
            }
        }
        // 当前点置顶
        Marker topMarker = markerList.get(curMarkPosition);
        // Raises the selected marker above overlapping ones.
        topMarker.setToTop();

        // Set again after every rebuild; the same listener instance is reused.
        mBaiduMap.setOnMarkerClickListener(markClickListener);

        // Fits all valid points, passing 4/5 of the map width and 3/5 of its height; integer
        // division comes first, so 1080×1920 gives 216×4 = 864 and 384×3 = 1152.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngBounds(builder.build(), mMapView.getWidth() / 5 * 4, mMapView.getHeight() / 5 * 3));
    }

    /**
     * Moves the selection to position: recentres the camera, refreshes the card, swaps the two
     * marker icons and logs a mark event. It expects markerList to be aligned with mMerchantList.
     */
    private void changeMarkSelect(int position) {
        Marker marker = markerList.get(position);
        // The camera recentres even when the position is already selected, so re-tapping a marker
        // still brings it to the middle.
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(marker.getPosition()));

        // Selecting the current index stops here, so the card is not rebuilt and no event is
        // logged.
        if(position == curMarkPosition)return;
        //改变状态,选中的大，原来的小
        mBottomBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // The card is filled directly with no fade, and the sheet is expanded first so it is
        // visible.
        setMerchantCardView(mMerchantList.get(position));

        // The old index is still in curMarkPosition here, so its marker is reset to the normal
        // icon before the index moves.
        Marker pMarker = markerList.get(curMarkPosition);
        pMarker.setIcon(markNormalView(mMerchantList.get(curMarkPosition)));
        marker.setIcon(markSelectedView(mMerchantList.get(position)));
        marker.setToTop();

        // Updated only after both icons are swapped, because the swap needs the old index.
        curMarkPosition = position;

        //数据收集
        merchantMapAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_MAP_MERCHANT_MARK,createItemAnalysisParams(mMerchantList.get(position)));

    }

    /**
     * Marker的点击监听
     */
    private BaiduMap.OnMarkerClickListener markClickListener = new BaiduMap.OnMarkerClickListener() {

        /**
         * 地图 Marker 覆盖物点击事件监听函数
         * @param marker 被点击的 marker
         */
        @Override
        public boolean onMarkerClick(Marker marker) {
            // Markers from addMarkPoint always carry the bundle; a marker without one is ignored
            // but the tap is still consumed.
            Bundle extraInfo = marker.getExtraInfo();
            if (extraInfo != null) {
                // Falls back to index 0 when the key is absent.
                int position = extraInfo.getInt(EXTRA_MARK_MERCHANT_POSITION, 0);
                changeMarkSelect(position);

                //路线规划
                MerchantMapEntity item = mMerchantList.get(position);
                // After selection, a route is planned from the tapped customer's coordinates.
                setRoutePlanSearch(item);
            }
            // Returning true consumes the tap.
            return true;
        }
    };

    /**
     * Clears the previous route before planning a new one to the customer's receive coordinates,
     * which are converted with StringUtil.string2Double.
     */
    private void setRoutePlanSearch(MerchantMapEntity item) {
        clearRoutePlan();
        MCLocation mcLocation = new MCLocation();
        mcLocation.setLat(StringUtil.string2Double(item.getReceiveLatitude()));
        mcLocation.setLng(StringUtil.string2Double(item.getReceiveLongitude()));
        routePlan(mcLocation);
    }

    /**
     * Builds the large icon for the selected customer. The status and pickup rules match
     * markNormalView; only the layout differs.
     */
    private BitmapDescriptor markSelectedView(MerchantMapEntity entity) {
        View view = View.inflate(MerchantMapActivity.this, R.layout.deliver_layout_merchant_mark_selected, null);
        ImageView ivIcon = view.findViewById(R.id.ivMarkSelectedIcon);
        TextView tvSeq = view.findViewById(R.id.tvMarkSelectedSeq);
        TextView tvNum = view.findViewById(R.id.tvMarkSelectedNum);
        // Shows the same minimum dist seq as the card badge so the marker and the card match.
        tvSeq.setText(String.valueOf(entity.getMinDistSeq()));

        int customerStatus = entity.getCustomerStatus();
        int pickUpStatus = entity.getPickUpStatus();
        int pickUpNum = entity.getPickUpNum();

        // For customers with waybills, statuses 1 and 2 both use the in-progress icon; 385 and 3
        // use it only while pickups remain, and the done icon otherwise.
        if (entity.getWaybillNum() != 0) {
            if (1 == (customerStatus)) {
                //配送中
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);

            } else if (2 == (customerStatus)) {
                //配送完成
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
            } else if (385 == (customerStatus)) {
                //还有取件未完成
                if (pickUpStatus == 0 &&  pickUpNum > 0) {
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
                } else {
                    //全部完成
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
                }
            } else if (3 == (customerStatus)) {
                //还有取件未完成
                if (pickUpStatus == 0 &&  pickUpNum > 0) {
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
                } else {
                    //全部完成
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
                }
            }
        }
        // Pickup-only customers use pickup status: 0 gives the in-progress icon, 1 the done icon.
        // With no waybills and no pickups the layout's default icon stays.
        if (entity.getWaybillNum() == 0 && entity.getPickUpNum() != 0) {
            //取件状态  0 = 取货中, 1 = 已取货
            if (pickUpStatus == 0) {
                //取货中
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
            } else if (1 == pickUpStatus) {
                //取货完成
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
            }
        }

        // The count badge appears only for two or more waybills, such as "3单"; one waybill or none
        // hides it.
        int deliveryNum = entity.getWaybillNum(); //配送数量
        if (deliveryNum > 1) {
            tvNum.setText(deliveryNum + "单");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }

        // The inflated view is drawn into a bitmap, so later changes to the view do not reach the
        // marker; a new icon has to be set.
        BitmapDescriptor mMarker = BitmapDescriptorFactory.fromView(view);
        return mMarker;
    }

    /**
     * Builds the small icon for unselected customers; every rule matches markSelectedView, so a
     * change to one likely needs the same change in the other.
     */
    private BitmapDescriptor markNormalView(MerchantMapEntity entity) {
        View view = View.inflate(MerchantMapActivity.this, R.layout.deliver_layout_merchant_mark_normal, null);
        ImageView ivIcon = view.findViewById(R.id.ivMarkNormalIcon);
        TextView tvSeq = view.findViewById(R.id.tvMarkNormalSeq);
        TextView tvNum = view.findViewById(R.id.tvMarkNormalNum);

        tvSeq.setText(String.valueOf(entity.getMinDistSeq()));

        int customerStatus = entity.getCustomerStatus();
        int pickUpStatus = entity.getPickUpStatus();
        int pickUpNum = entity.getPickUpNum();

        if (entity.getWaybillNum() != 0) {
            if (1 == (customerStatus)) {
                //配送中
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);

            } else if (2 == (customerStatus)) {
                //配送完成
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
            } else if (385 == (customerStatus)) {
                //还有取件未完成
                if (pickUpStatus == 0 && pickUpNum > 0) {
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
                } else {
                    //全部完成
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
                }
            } else if (3 == (customerStatus)) {
                //还有取件未完成
                if (pickUpStatus == 0 && pickUpNum > 0) {
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
                } else {
                    //全部完成
                    ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
                }
            }
        }
        if (entity.getWaybillNum() == 0 && entity.getPickUpNum() != 0) {
            //取件状态  0 = 取货中, 1 = 已取货
            if (pickUpStatus == 0) {
                //取货中
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_ing);
            } else if (1 == pickUpStatus) {
                //取货完成
                ivIcon.setImageResource(R.drawable.deliver_icon_merchant_mark_done);
            }
        }
        int deliveryNum = entity.getWaybillNum(); //配送数量
        if (deliveryNum > 1) {
            tvNum.setText(deliveryNum + "单");
            tvNum.setVisibility(View.VISIBLE);
        } else {
            tvNum.setVisibility(View.GONE);
        }

        BitmapDescriptor mMarker = BitmapDescriptorFactory.fromView(view);
        return mMarker;
    }

    /**
     * 延迟1秒推送
     */
    private void delayPushLocation() {
        // Stops any earlier poll so repeated responses never leave two pollers pushing at once.
        if (mLocationDisposable != null) {
            mLocationDisposable.dispose();
        }
        // Ticks once a second until a location fix exists, then pushes it and fills the card once.
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onNext and onDestroy can stop the ticks.
                        mLocationDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Without a fix, a tick does nothing and the next one tries again.
                        if (mCurLocation != null) {
                            viewModel.locationLiveData.setValue(mCurLocation);
                            // Fills the card only after the fix is known, so the distance part of
                            // the address line can be computed.
                            setMerchantCardView(mMerchantList.get(curMarkPosition));
                            // Stops after the first successful push, so the card is not refilled
                            // every second.
                            mLocationDisposable.dispose();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error ends the stream, so no later tick fills the card.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建提醒Pop
     */
    private void createNotifyPop() {
        // The window and its close button are built once; later calls only show it again.
        if (mNotifyPop == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.deliver_layout_merchant_map_notify, null, false);
            // Full width and wrapped height; the false argument makes the window non-focusable.
            mNotifyPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mNotifyPop.setAnimationStyle(R.style.ui_common_map_notify_pop);
            TextView tvNotifyContent = contentView.findViewById(R.id.tvMerchantMapNotify);
            tvNotifyContent.setText("请注意！每次操作前，下拉刷新此列表！在送货时务必点击运单详情查看是否要退货！");
            ImageView ivNotifyColse = contentView.findViewById(R.id.ivMerchantMapNotifyColse);
            // The close button dismisses the same window that the bell button toggles.
            ivNotifyColse.setOnClickListener(view -> {
                mNotifyPop.dismiss();
            });
        }
        // Drops the window 5dp below the bell icon.
        mNotifyPop.showAsDropDown(ivNotify, 0, SizeUtils.dp2px(5));
    }

    /**
     * 显示全屏高亮的图片引导;标注的引导
     */
    private void showImageGuide(int drawable) {
        //一次性提醒，点掉以后就不再显示
        if(!GlobalHelper.isMerchantMapGuideShow())return;
        // Does nothing after the guide has been dismissed; otherwise it expands the guide sheet
        // before fading the image in.
        mGuideBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Fades the guide image from transparent to opaque.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(ivOperationGuide, "alpha", 0f, 1f);
        // The fade waits 500 ms and lasts 350 ms, so the image is fully shown about 850 ms after
        // the call.
        objectAnimator.setDuration(350).setStartDelay(500);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The drawable is loaded and the view made visible only when the fade starts,
                // after the delay.
                ImageLoader.with(MerchantMapActivity.this).loadRes(drawable).scaleType(2).into(ivOperationGuide);
                ivOperationGuide.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

        });
        objectAnimator.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a poll that is still waiting for a fix, so it cannot touch views after
        // destruction.
        if (mLocationDisposable != null) {
            mLocationDisposable.dispose();
        }
        // Pairs with the register call in initView.
        EventBusUtils.unregister(this);
    }

    /**
     * Runs on the main thread; only the refresh-list code reloads data, and other events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMessage message) {
        if (message != null && message.getCode() == EventCode.EVENT_REFRESH_MERCHANT_LIST) {
            loadData();
        }
    }

    /**
     * Logs a click event under this page's fixed id and the same URL string as the class
     * annotation; it is static and holds no screen state.
     */
    public static void merchantMapAnalysis(int event, Map<String, Object> params) {
        McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_MAP, "tms_map_navigation_page_2.0", event, params);
    }

    /**
     * Batch-level fields from the launch intent, used for the list-dialog event.
     */
    public Map<String, Object> createPageAnalysisParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbill_no",mTaskbillNo);
        map.put("delivery_time",mDeliveryTime);
        map.put("delivery_batch",mBatchId);
        return map;
    }

    /**
     * Per-customer fields: the delivery time is the entity's expected delivery time, not the batch
     * departure time, and the id and status are sent as strings.
     */
    public Map<String, Object> createItemAnalysisParams(MerchantMapEntity entity) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbill_no",mTaskbillNo);
        map.put("delivery_time",entity.getExpectDeliveredTime());
        map.put("delivery_batch",mBatchId);
        map.put("customer_id",String.valueOf(entity.getReceiveCustomerId()));
        map.put("waybill_status",String.valueOf(entity.getCustomerStatus()));
        return map;
    }
}
