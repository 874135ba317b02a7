/*
 * Shows coupon-use details using the same layout, view model and start request as
 * CouponUseActivity. Its view setter fills in only the delivery date and waybill, clears the
 * coupon, reason and remark fields, and strips the icons beside all five fields. No click
 * listeners are set on those fields. Tapping a photo opens the album preview at that position.
 */
package com.velsatro.driver.newui.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityCouponsUseBinding;
import com.velsatro.driver.newui.coupons.CouponsViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

public class CouponUseDetailActivity extends BaseActivity<DeliverActivityCouponsUseBinding,CouponsViewModel> implements UploadPhotoRecyclerView.ChoiceImageCompleteListener {

    /**
     * Same key strings as in CouponUseActivity, so the two screens read identical extras.
     */
    public static final String EXTRA_COUPONS_TASKBILLNO = "extra_coupons_taskbillno";
    public static final String EXTRA_COUPONS_WAYBILLNO = "extra_coupons_waybillno";

    private String mTaskbillNo;
    private String mWaybillNo;

    public static void goFrom(Context context, String taskbillNo, String waybillNo){
        Intent intent = new Intent(context, CouponUseDetailActivity.class);
        intent.putExtra(EXTRA_COUPONS_TASKBILLNO,taskbillNo);
        intent.putExtra(EXTRA_COUPONS_WAYBILLNO,waybillNo);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTaskbillNo = getIntent().getStringExtra(EXTRA_COUPONS_TASKBILLNO);
        mWaybillNo = getIntent().getStringExtra(EXTRA_COUPONS_WAYBILLNO);

        // Unlike CouponUseActivity, no limit is set and setAddData is not called; the activity and
        // listener are registered so that image taps reach onClickImage.
        binding.rvCouponsUse.setActivity(this);
        binding.rvCouponsUse.setChoiceImageCompleteListener(this);
    }

    @Override
    protected void initData() {
        viewModel.getCouponsUseStart(mTaskbillNo,mWaybillNo);
    }

    @Override
    protected void initViewObservable() {
        // Only a non-null response updates the view, and the coupon and reason lists it carries
        // are ignored.
        viewModel.couponsUseLiveData.observe(this,(CouponsCompensationInfo info) ->{
            if (info != null){
                setDataView(info);
            }
        });
    }

    private void setDataView(CouponsCompensationInfo info) {
        binding.tvCouponsUseDate.setText(TimeUtils.millis2String(info.getDeliveryTime(),"yyyy-MM-dd"));
        // Passing null for all four positions removes any compound drawable the shared layout puts
        // beside the field.
        binding.tvCouponsUseDate.setCompoundDrawables(null,null,null,null);
        binding.tvCouponsUseWaybill.setText(mWaybillNo);
        binding.tvCouponsUseWaybill.setCompoundDrawables(null,null,null,null);
        // Setting empty strings makes these fields blank whatever the response contains.
        binding.tvCouponsUseCoupons.setText("");
        binding.tvCouponsUseCoupons.setCompoundDrawables(null,null,null,null);
        binding.tvCouponsUseReason.setText("");
        binding.tvCouponsUseReason.setCompoundDrawables(null,null,null,null);
        binding.etGoodsDiscountDesc.setText("");
        binding.etGoodsDiscountDesc.setCompoundDrawables(null,null,null,null);
    }

    private boolean checkData() {
        if (TextUtils.isEmpty(binding.tvCouponsUseCoupons.getText().toString())) {
            ToastUtils.showShortToast("请选择您要使用的优惠券！");
            return false;
        }
        if (TextUtils.isEmpty(binding.tvCouponsUseReason.getText().toString())) {
            ToastUtils.showShortToast("请选择赔偿原因！");
            return false;
        }
        if (TextUtils.isEmpty(binding.etGoodsDiscountDesc.getText().toString())) {
            ToastUtils.showShortToast("请输入赔偿说明！");
            return false;
        }
        return true;
    }

    @Override
    public void onChoiceImageComplete(Picture imageInfo) {

    }

    @Override
    public void onClickImage(int position) {
        // Opens the preview over the photo list's data at the tapped index.
        PhotoAlbumActivity.goFrom(this, binding.rvCouponsUse.getData(), position);
    }

    @Override
    protected int getLayoutId() {
        return  R.layout.deliver_activity_coupons_use;
    }
}
