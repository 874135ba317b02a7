/*
 * Shows a bottom-anchored, full-screen dialog listing the merchants of a task bill, fed by a
 * MerchantMapViewModel shared with the host activity. Arguments pick the task bill, distribution
 * type, batch, delivery time and a take-only flag. Pull-to-refresh asks the view model for a
 * location and reloads the list, and LiveData observers push the list, the end of refresh and new
 * locations back into the adapter and a summary count line. Item taps and close actions report
 * through merchantClickLiveData (a position, or -1 for close) and then dismiss. Page views, drags,
 * item taps and time on screen are logged as analytics events.
 */
package com.velsatro.driver.newui.delivery.weiget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisEventUtils;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.newui.delivery.adapter.MerchantMapListAdapter;
import com.velsatro.driver.newui.delivery.entity.MerchantMapEntity;
import com.velsatro.driver.newui.delivery.entity.MerchantMapResp;
import com.velsatro.driver.newui.delivery.viewmodel.MerchantMapViewModel;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.utils.RecyclerViewHelper;
import com.velsatro.driver.ui.view.MSwipeRefreshLayout;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchantMapListDialogFragment extends RxDialogFragment
        implements OnItemClickListener,
                        View.OnTouchListener{

  private MSwipeRefreshLayout mRefreshLayout;
  private RecyclerView mRecyclerView;

  private ImageView ivGuide;

  private FrameLayout flMerchantTitle;

  private TextView tvMerchantCount;

  private MerchantMapViewModel viewModel;

  private MerchantMapListAdapter mAdapter;

  /**
   * Last non-null location from locationLiveData; it is still null when the adapter is first
   * built, and is handed to the adapter on each list update.
   */
  private BDLocation mLocation;

  private String mNewDistributeType;

  private String mTaskbillNo;

  private String mBatchId;

  private String mDeliveryTime;

  /**
   * Ensures that only the first location received forces a full redraw of the adapter.
   */
  private boolean isGetLocation = false;

  /**
   * Set in onResume; onStop subtracts it to get the stay time.
   */
  private long mCurTime;

  /**
   * 1 switches the summary to take-only figures; it defaults to -1 when the argument is absent.
   */
  private int onlyTake;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.deliver_dialog_merchant_map_list, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Scoped to the activity, so the host sees the same instance and receives the values posted to
    // merchantClickLiveData.
    viewModel = ViewModelProviders.of(getActivity()).get(MerchantMapViewModel.class);
    viewModel.injectLifecycleProvider(viewModel.getLifecycleProvider());
    // getArguments() must be non-null, so the fragment has to be created with a Bundle or this
    // throws.
    mTaskbillNo = getArguments().getString("taskbillNo");
    mNewDistributeType = getArguments().getString("newDistributeType");
    mBatchId = getArguments().getString("batchId");
    mDeliveryTime = getArguments().getString("deliveryTime");
    onlyTake = getArguments().getInt("extra_merchant_list_take", -1);

    // initViews must come first, because the observers registered in initData use mAdapter and
    // mRefreshLayout, which initViews creates.
    initViews(view);
    initData();

    //埋点
    {
      Map<String, Object> map = createPageAnalysisParams();
      McAnalysisEventUtils.mcEventTrace(McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_LIST, "tms_merchant_list_page_2.0", 0, map);
    }
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the dialog exists: bottom gravity with the slide-in style, a transparent window
    // background so the layout's own background shows, and the window stretched to fill the screen
    // both ways.
    Window window = getDialog().getWindow();
    window.setGravity(Gravity.BOTTOM);
    window.setWindowAnimations(R.style.ui_common_anim_push_bottom);
    ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
    window.setBackgroundDrawable(dw);

    int width = WindowManager.LayoutParams.MATCH_PARENT;
    int height = WindowManager.LayoutParams.MATCH_PARENT;

    window.setLayout(width, height);
  }

  private void initViews(View view) {

    tvMerchantCount = view.findViewById(R.id.tvMerchantMapMerchantCount);

    // -1 lets observers tell a close apart from an item tap, since adapter positions are never
    // negative.
    view.findViewById(R.id.ivMerchantMapDialogClose).setOnClickListener((View.OnClickListener) v -> {
      viewModel.merchantClickLiveData.setValue(-1);
      dismiss();
    });

    flMerchantTitle = view.findViewById(R.id.flMerchantMapDialogTitle);
    flMerchantTitle.setOnClickListener((View.OnClickListener) v -> {
      viewModel.merchantClickLiveData.setValue(-1);
      dismiss();
    });

    // onTouch returns false, so touches are not consumed and the click listener above still fires.
    flMerchantTitle.setOnTouchListener(this);


    ivGuide = view.findViewById(R.id.ivMerchantMapMerchantGuide);
    ImageLoader.with(getActivity()).loadRes(R.drawable.deliver_merchant_guide_list)
            .scaleType(2)
            .into(ivGuide);
    showImageGuide();
    ivGuide.setOnClickListener((View.OnClickListener) v -> ivGuide.setVisibility(View.GONE));


    mRefreshLayout = view.findViewById(R.id.srlMerchantMapMerchantRefresh);
    mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // The location request is posted before the list reload. The spinner is stopped later by
        // the refreshLiveData observer, not here.
        viewModel.getLocationLiveData.setValue(true);
        viewModel.getMerchantMapList(mTaskbillNo, mNewDistributeType, onlyTake);
      }
    });

    mRecyclerView = view.findViewById(R.id.rvMerchantMapMerchantList);
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Logs once each time the user starts dragging, not on every scroll frame.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST,
                  createPageAnalysisParams());
        }
      }
    });
    // Builds the adapter, layout manager and divider only while no adapter exists. The location
    // passed here may still be null.
    if (mAdapter == null) {
      mAdapter = new MerchantMapListAdapter(mTaskbillNo, mBatchId, mNewDistributeType);
      mAdapter.setOnItemClickListener(this);
      mAdapter.setLocation(mLocation);
      LinearLayoutManager manager = new LinearLayoutManager(getContext());
      mRecyclerView.setLayoutManager(manager);
      mRecyclerView.addItemDecoration(new RecycleDividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL,
              SizeUtils.dp2px(1), getResources().getColor(R.color.border_color)));
      mRecyclerView.setAdapter(mAdapter);
    }
  }

  private void initData() {
    viewModel.merchantListLiveData.observe(this, new Observer<MerchantMapResp>() {
      @Override
      public void onChanged(MerchantMapResp merchantMapResp) {
        setMerchantListData(merchantMapResp);
      }
    });
    viewModel.refreshLiveData.observe(this, new Observer<Boolean>() {
      @Override
      public void onChanged(Boolean aBoolean) {
        mRefreshLayout.setRefreshing(false);
      }
    });
    viewModel.locationLiveData.observe(this, new Observer<BDLocation>() {
      @Override
      public void onChanged(BDLocation bdLocation) {
        if (bdLocation != null) {
          // The first non-null fix (mLocation still null) goes straight into the adapter and
          // redraws every row, so rows already shown get location-based data. Later fixes only
          // update mLocation, which the adapter picks up on the next list update. Example: fix A
          // sets the adapter's location to A and redraws; fix B stores B, but the adapter keeps A
          // until a new list arrives.
          if (mLocation == null
                  && !isGetLocation) {
            isGetLocation = true;
            if (mAdapter != null) {
              mAdapter.setLocation(bdLocation);
              mAdapter.notifyDataSetChanged();
            }
          }
          mLocation = bdLocation;
        }
      }
    });
  }

  private void setMerchantListData(MerchantMapResp merchantMapResp) {
    // merchantMapResp itself must be non-null. A null or empty customer list clears the count
    // text, empties the rows and shows the shared empty view.
    if (merchantMapResp.getCustomerList() != null && merchantMapResp.getCustomerList().size() > 0) {
      setMerchantTipCount(merchantMapResp);
      mAdapter.setLocation(mLocation);
      mAdapter.setList(merchantMapResp.getCustomerList());
    }else {
      tvMerchantCount.setText("");
      mAdapter.setList(new ArrayList<>());
      mAdapter.setEmptyView(RecyclerViewHelper.addRecycleViewEmptyView(getContext()));
    }
  }

  private void setMerchantTipCount(MerchantMapResp merchantMapResp) {
    List<MerchantMapEntity> list = merchantMapResp.getCustomerList();
    if (list == null || list.size() == 0) {
      return;
    }

    int takeCount =0;
    int takeUnfinishedCount =0;
    int returnCount = 0;
    int pendingCount = 0;

    // A merchant with waybillNum > 0 counts toward deliveries and is pending while customerStatus
    // < 2. A merchant with pickUpNum > 0 counts toward takes and is unfinished while pickUpStatus
    // is 0, and one merchant can count in both. Example: {waybill 2, status 1, pickUp 0} and
    // {waybill 1, status 3, pickUp 1, pickUpStatus 0} give returnCount 2, pendingCount 1,
    // takeCount 1, takeUnfinishedCount 1.
    for (MerchantMapEntity entity : list) {
      if (entity.getWaybillNum() > 0) {
        returnCount ++;
        if (entity.getCustomerStatus() < 2) {
          pendingCount ++;
        }
      }
      if (entity.getPickUpNum() > 0) {
        takeCount ++;
        if (entity.getPickUpStatus() == 0) {
          takeUnfinishedCount ++;
        }
      }
    }

    // When onlyTake is 1, only the take totals are shown. Any other value shows delivery and take
    // totals joined by " | ", and in both cases the outstanding numbers are drawn in text_color.
    if(1 == onlyTake){
      SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("总取" + takeCount + " 待取");
      builder.append(String.valueOf(takeUnfinishedCount))
              .setForegroundColor(getContext().getResources().getColor(R.color.text_color));
      tvMerchantCount.setText(builder.create());
    } else {
      SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder("总配" + returnCount + " 待配")
              .append(String.valueOf(pendingCount))
              .setForegroundColor(getContext().getResources().getColor(R.color.text_color))
              .append(" | 总取" + takeCount + " 待取")
              .append(String.valueOf(takeUnfinishedCount))
              .setForegroundColor(getContext().getResources().getColor(R.color.text_color));
      tvMerchantCount.setText(builder.create());
    }
  }

  /**
   * Returns preStr, then numStr coloured with text_color, then endStr, as one styled string.
   */
  private SpannableStringBuilder setTipText(String preStr, String numStr, String endStr) {
    SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(preStr);
    builder.append(numStr)
            .setForegroundColor(getContext().getResources().getColor(R.color.text_color))
            .append(endStr);
    return builder.create();
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    return false;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    // The position is posted before dismissing, so the host receives the tap even though the
    // dialog closes.
    viewModel.merchantClickLiveData.setValue(position);
    if (mAdapter != null) {
      MerchantMapEntity item = mAdapter.getItem(position);
      merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_ITEM,
              mAdapter.createItemAnalysisParams(item));
    }
    dismiss();
  }

  /**
   * 图片引导
   */
  private void showImageGuide() {
    // When the flag is off, no animation runs and the guide keeps whatever visibility the layout
    // gives it.
    if (!GlobalHelper.isMerchantMapGuideShow()) {
      return;
    }

    // Fades in from transparent to opaque over 350 ms after a 1000 ms delay. Visibility is
    // switched on only when the fade starts, so the guide stays hidden during the delay.
    ObjectAnimator animator = ObjectAnimator.ofFloat(ivGuide, "alpha", 0f, 1f);
    animator.setDuration(350).setStartDelay(1000);
    animator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        ivGuide.setVisibility(View.VISIBLE);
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
    animator.start();
  }

  @Override
  public void onResume() {
    super.onResume();
    mCurTime = System.currentTimeMillis();
  }

  @Override
  public void onStop() {
    super.onStop();
    long timeMillis = System.currentTimeMillis();
    Map<String, Object> map = createPageAnalysisParams();
    // Whole seconds, truncated: resumed at 10000 ms and stopped at 15999 ms gives 5. Every stop
    // logs a figure, measured from the most recent resume.
    map.put("residence_time", String.valueOf((timeMillis - mCurTime) / 1000));
    merchantListAnalysis(McAnalysisIds.MODULE_ID_DELIVER_MERCHANT_LIST_STAY_TIME, map);
  }

  /**
   * 客户弹框埋点
   */
  public static void merchantListAnalysis(int sourceId, Map<String, Object> map) {
    // Sends a click event on the merchant list page, with sourceId telling which module fired it.
    McAnalysisEventUtils.mcEventClick(McAnalysisIds.PAGE_ID_DELIVER_MERCHANT_LIST, "tms_merchant_list_page_2.0", sourceId, map);
  }


  /**
   * 埋点公共数据
   */
  public Map<String, Object> createPageAnalysisParams() {
    // A new map is built on each call, so callers such as onStop can add keys without affecting
    // other events. Values are null when the matching argument was absent.
    Map<String, Object> dataMap = new HashMap<>();
    dataMap.put("taskbill_no", mTaskbillNo);
    dataMap.put("delivery_time", mDeliveryTime);
    dataMap.put("delivery_batch", mBatchId);
    return dataMap;
  }

}
