/*
 * Shows the items of one replenishment order for editing and sends them off to work out the amount
 * to collect. The order bean and two exceed-ratio strings arrive in the launch Intent. initView
 * uses them to decide, from the order status, whether editing is allowed, and, from the
 * third-party flag, whether the photo area shows. initData then hands the item list to
 * AppendGoodsDetailAdapter, which reports running totals back. Pressing OK validates the adapter
 * input, builds a parameter map that includes uploaded photo ids, and asks the ViewModel to
 * calculate; its result opens ReceiveMoneyActivity2. Each chosen picture is uploaded at once, and
 * a failed upload is removed from the grid.
 */
package com.velsatro.driver.ui.appendgoods.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.SizeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.ActivityAppendGoodsDetailBinding;
import com.velsatro.driver.plugin.deliver.event.RefreshWaybillEvent;
import com.velsatro.driver.ui.appendgoods.adapter.AppendGoodsDetailAdapter;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsItemBean;
import com.velsatro.driver.ui.appendgoods.bean.AppendGoodsTaskData;
import com.velsatro.driver.ui.appendgoods.constant.ReplenishmentConstant;
import com.velsatro.driver.ui.appendgoods.model.AppendGoodsDetailViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.velsatro.driver.ui.view.RecycleDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 补货任务 - 商品明细
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_WAYBILL_REPLENISHMENT_DETAIL, url = "https://tms-gateway.example/replenishmentDetailsList")
public class AppendGoodsDetailActivity extends BaseActivity<ActivityAppendGoodsDetailBinding, AppendGoodsDetailViewModel> implements UploadPhotoGridView.ChoiceImageCompleteListener {

    private static final int CAMERA_CODE = 200;
    private static final int ALBUM_CODE = 201;
    /**
     * go and initView must use these same key strings for the order bean and the two ratio values.
     */
    private static final String KEY_ORDER_BEAN = "KEY_ORDER_BEAN";
    private static final String KEY_MAX_PRICE_RATIO = "KEY_MAX_PRICE_RATIO";
    private static final String KEY_MAX_NUM_RATIO = "KEY_MAX_NUM_RATIO";

    private static final String KEY_ORDER_STATUS = "KEY_ORDER_STATUS";
    private static final String KEY_REPLENISH_TASK_NO = "KEY_REPLENISH_TASK_NO";
    private static final String KEY_REPLENISH_ORDER_NO = "KEY_REPLENISH_ORDER_NO";
    private static final String KEY_ORDER_PAYMENT_TYPE = "KEY_ORDER_PAYMENT_TYPE";
    private static final String KEY_DETAIL_DATA = "KEY_DETAIL_DATA";

    /**
     * Copied from the order bean in initView; if the bean is absent they keep their defaults, such
     * as status 0 and a null item list.
     */
    private int mOrderStatus;
    private List<AppendGoodsTaskData.ReplenishOrderItemsBean> mReplenishOrderList;
    private String mReplenishOrderNo;
    private String mReplenishTaskNo;
    private String mMaxExceedPriceRatio;
    private String mMaxExceedNumRatio;
    private int mOrderPaymentType;

    private AppendGoodsDetailAdapter mAdapter;

    /**
     * Set to false in initView when the order is read-only, and passed to the adapter in initData.
     */
    private boolean mIsEnable = true;

    private AppendGoodsTaskData.ReplenishOrdersBean mOrderBean;

    /**
     * The context must be an Activity, because of the cast needed to start the detail for a
     * result, with request code 100.
     */
    public static void go(Context context, AppendGoodsTaskData.ReplenishOrdersBean orderBean, String maxExceedPriceRatio, String maxExceedNumRatio) {
        Intent intent = new Intent(context, AppendGoodsDetailActivity.class);
        intent.putExtra(KEY_ORDER_BEAN, orderBean);
        intent.putExtra(KEY_MAX_PRICE_RATIO, maxExceedPriceRatio);
        intent.putExtra(KEY_MAX_NUM_RATIO, maxExceedNumRatio);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    @Override
    protected void onDestroy() {
        // Unregisters from the event bus so that RefreshWaybillEvent no longer reaches a destroyed
        // activity, and tears down the photo grid.
        super.onDestroy();
        EventBusUtils.unregister(this);
        binding.gvAppendgoodsDetailImgs.destory();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_append_goods_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (getIntent() != null) {
            mOrderBean = (AppendGoodsTaskData.ReplenishOrdersBean) getIntent().getSerializableExtra(KEY_ORDER_BEAN);
            mMaxExceedPriceRatio = getIntent().getStringExtra(KEY_MAX_PRICE_RATIO);
            mMaxExceedNumRatio = getIntent().getStringExtra(KEY_MAX_NUM_RATIO);

            binding.flAppendgoodsDetailTitleLayout.initTitle(mOrderBean.receiveCustomerName);
            if (null != mOrderBean) {
                mOrderStatus = mOrderBean.status;
                mReplenishOrderList = mOrderBean.replenishOrderItems;
                mReplenishOrderNo = mOrderBean.replenishOrderNo;
                mReplenishTaskNo = mOrderBean.replenishTaskNo;
                mOrderPaymentType = mOrderBean.orderPaymentType;
                binding.etAward.setText(mOrderBean.replenishReward);
            }

            // A read-only order hides the button row and disables the reward field; through
            // mIsEnable it also makes initData lock the adapter inputs.
            if (ReplenishmentConstant.getReplenishStatus(mOrderStatus) == 2) { //不可编辑
                mIsEnable = false;
                binding.llButtonContainer.setVisibility(View.GONE);
                binding.etAward.setClickable(false);
                binding.etAward.setEnabled(false);
            } else {
                binding.llButtonContainer.setVisibility(View.VISIBLE);
            }
        }

        if (mOrderBean != null) {
            // isThirdParty equal to 1 keeps the upload area and hides the tip; any other value
            // hides the upload label, the grid and rlRep, and shows the tip.
            if (1 == mOrderBean.isThirdParty) {
                binding.tvTips.setVisibility(View.GONE);
            } else {
                binding.tvTipUpload.setVisibility(View.GONE);
                binding.gvAppendgoodsDetailImgs.setVisibility(View.GONE);
                binding.rlRep.setVisibility(View.GONE);
                binding.tvTips.setVisibility(View.VISIBLE);
            }
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        // Items are separated by a 10dp gap drawn in the page background color.
        binding.recyclerView.addItemDecoration(new RecycleDividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                SizeUtils.dp2px(10), getResources().getColor(R.color.page_bg_color)));
        binding.recyclerView.setLayoutManager(linearLayoutManager);

        binding.tvOK.setOnClickListener(view -> onOK());

        binding.gvAppendgoodsDetailImgs.setActivity(this);
        binding.gvAppendgoodsDetailImgs.setLimitCount(2);
        // With this activity as the completion listener, each picked picture reaches
        // onChoiceImageComplete and is uploaded straight away.
        binding.gvAppendgoodsDetailImgs.setChoiceImageCompleteListener(this);
        binding.gvAppendgoodsDetailImgs.setPhotoClickListener(new UploadPhotoGridView.PhotoClickListener() {


            @Override
            public void onAlbumClick(int position) {
                // Tapping a photo opens the album viewer on the grid's current pictures, starting
                // at the tapped position.
                PhotoAlbumActivity.goFrom(AppendGoodsDetailActivity.this, binding.gvAppendgoodsDetailImgs.getData(), position);
            }
        });
    }

    @Override
    protected void initData() {
        // With no items no adapter is created, so a later OK press only shows the incomplete-data
        // toast.
        if (mReplenishOrderList == null || mReplenishOrderList.isEmpty()) return;
        mAdapter = new AppendGoodsDetailAdapter(this, mReplenishOrderList);
        binding.recyclerView.setAdapter(mAdapter);
        mAdapter.setOnTotalPriceChangedListener(totalPrice -> {
            // Index 5 is where the currency sign begins, after four characters and a space, so the
            // spans cover the sign and the amount: a total of 12.5 gives "应收货款 ￥12.5", length 10,
            // styling characters 5 to 10.
            String priceValue = "应收货款 ￥" + totalPrice;
            SpannableString spannableString = new SpannableString(priceValue);
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.3f);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FA6400"));
            spannableString.setSpan(relativeSizeSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, 5, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            binding.tvTotalPrice.setText(spannableString);
        });

        // The adapter receives the editable flag and both exceed limits in the same string form
        // they arrived in.
        mAdapter.setEnable(mIsEnable);
        mAdapter.setMaxExceedNumRatio(mMaxExceedNumRatio);
        mAdapter.setMaxExceedPriceRatio(mMaxExceedPriceRatio);
    }

    @Override
    protected void initViewObservable() {
        // Each calculation result opens the payment screen with the order numbers, the payment
        // type and the customer fields; mOrderBean is dereferenced here, so it must be present
        // when a result arrives.
        viewModel.mCalculateMoneyData.observe(this, data -> {
            ReceiveMoneyActivity2.go(AppendGoodsDetailActivity.this, data, mReplenishOrderNo, mReplenishTaskNo, mOrderPaymentType,
                    mOrderBean.receiveCustomerName, mOrderBean.receiveCustomerId + "", mOrderBean.isNoCashPay);
        });

        // A picture whose upload failed is taken out of the grid, so its id is left out of
        // getReplenishImagesParams.
        viewModel.uploadImageFailLiveData.observe(this, picture -> binding.gvAppendgoodsDetailImgs.removePicture(picture));


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tells the grid which of its flows finished: 100 after a camera capture, and 101 after an
        // album choice, which passes the returned data along.
        switch (requestCode) {
            case 100:
                binding.gvAppendgoodsDetailImgs.onTakePhotoComplete();
                break;
            case 101:
                binding.gvAppendgoodsDetailImgs.onChoicePhoteComplete(data);
                break;
            default:
                break;
        }

        // Result code 101 from any returning screen closes this detail too, whatever the request
        // code was.
        if (resultCode == 101) {
            finish();
        }

    }

    private void onOK() {
        // Guards against there being no adapter, which happens when the order had no items, or no
        // item list; checkInputData then decides whether to continue.
        if (mAdapter == null || mAdapter.getAppendGoodsItemList() == null) {
            ToastUtils.showShortToast("请输入完整数据");
            return;
        }
        if (!mAdapter.checkInputData()) return;

        List<AppendGoodsItemBean> appendGoodsItemBeans = mAdapter.getAppendGoodsItemList();
        Map<String, Object> params = new HashMap<>();
        params.put("maxExceedPriceRatio", mMaxExceedPriceRatio);
        params.put("replenishOrderNo", mReplenishOrderNo);
        params.put("replenishTaskNo", mReplenishTaskNo);
        params.put("oiList", appendGoodsItemBeans);
        params.put("cityId", UserHelper.getCityId());
        params.put("userNo", UserHelper.getUserNo());
        // The reward is the trimmed field text, so an empty field is sent as an empty string.
        params.put("replenishReward", binding.etAward.getText().toString().trim());

        params.put("replenishImages", getReplenishImagesParams());

        viewModel.calcReceiveMoney(params);
    }

    /**
     * Joins the file ids of the grid pictures with '#', with no leading or trailing separator: ids
     * x and y give "x#y", a single id gives just that id, and a null or empty list gives an empty
     * string.
     */
    private String getReplenishImagesParams() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("");
        List<Picture> temp = binding.gvAppendgoodsDetailImgs.getData();
        if (temp != null && temp.size() > 0) {
            for (int i = 0; i < temp.size(); i++) {
                if (i == temp.size() - 1) {
                    buffer.append(temp.get(i).getFid());
                } else {
                    buffer.append(temp.get(i).getFid());
                    buffer.append("#");
                }
            }
        }

        return buffer.toString();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshWaybillEvent event) {
        finish();
    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        viewModel.uploadSingleImage(picture);
    }
}
