/*
 * Screen for applying a coupon as compensation on one waybill. It reads the task bill and waybill
 * numbers from its launch intent, asks the view model for start data, and keeps the coupon and
 * reason lists from that response for the two pickers. Picking from a bottom wheel dialog stores
 * the chosen entry and shows its label in the matching text view. Photos are uploaded one by one
 * as they are chosen, and each receives a file id. Submitting checks that the coupon, reason and
 * remark fields are not empty, then builds one parameter map from the stored choices, the typed
 * remark and the photos' file ids.
 */
package com.velsatro.driver.newui.coupons.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityCouponsUseBinding;
import com.velsatro.driver.newui.coupons.CouponsViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.entity.CouponInfo;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceReasonInfo;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponUseActivity extends BaseActivity<DeliverActivityCouponsUseBinding,CouponsViewModel> implements View.OnClickListener, UploadPhotoRecyclerView.ChoiceImageCompleteListener {

    /**
     * goFrom writes these extra keys and initView reads them; CouponUseDetailActivity declares the
     * same strings.
     */
    public static final String EXTRA_COUPONS_TASKBILLNO = "extra_coupons_taskbillno";
    public static final String EXTRA_COUPONS_WAYBILLNO = "extra_coupons_waybillno";

    private String mTaskbillNo;
    private String mWaybillNo;
    /**
     * Assigned only from a non-empty list in the start data and stays null until then, which
     * showCouponsListDialog checks before opening.
     */
    private List<CouponInfo> couponList;
    private List<ReduceReasonInfo> compensateReasonList;
    /**
     * In this class it is written only in the coupon picker callback, together with the
     * tvCouponsUseCoupons label, so checkData tests that label to know a coupon was picked before
     * commitCouponsInfo reads this field.
     */
    private CouponInfo mCurCouponInfo;
    private ReduceReasonInfo mCurReasonInfo;

    /**
     * Null bill numbers are passed through unchanged and later sent as request parameters.
     */
    public static void goFrom(Context context,String taskbillNo,String waybillNo){
        Intent intent = new Intent(context, CouponUseActivity.class);
        intent.putExtra(EXTRA_COUPONS_TASKBILLNO,taskbillNo);
        intent.putExtra(EXTRA_COUPONS_WAYBILLNO,waybillNo);
        context.startActivity(intent);
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this,getResources().getColor(R.color.primary_color),0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mTaskbillNo = getIntent().getStringExtra(EXTRA_COUPONS_TASKBILLNO);
        mWaybillNo = getIntent().getStringExtra(EXTRA_COUPONS_WAYBILLNO);
        binding.tvCouponsUseCoupons.setOnClickListener(this);
        binding.tvCouponsUseReason.setOnClickListener(this);
        binding.rvCouponsUse.setActivity(this);
        binding.rvCouponsUse.setLimitCount(3);
        binding.rvCouponsUse.setAddData();
        // Each newly chosen image comes back through onChoiceImageComplete, which starts its
        // upload right away.
        binding.rvCouponsUse.setChoiceImageCompleteListener(this);
    }

    @Override
    protected void initData() {
        // The start data arrives asynchronously. Until it does, both lists are null and each
        // picker shows a toast instead of opening.
        viewModel.getCouponsUseStart(mTaskbillNo,mWaybillNo);
    }

    @Override
    protected void initViewObservable() {
        viewModel.couponsUseLiveData.observe(this,(CouponsCompensationInfo info) ->{
            if (info != null){
                setDataView(info);
                // An empty list in a later response leaves the previously stored list in place
                // instead of clearing it.
                if (info.getCompensateReasonList() != null && info.getCompensateReasonList().size() > 0){
                     compensateReasonList = info.getCompensateReasonList();
                }
                if (info.getCouponList() != null && info.getCouponList().size() > 0){
                    couponList = info.getCouponList();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The commit branch validates before building anything; a failed check shows a toast and
        // sends no request.
        int id = v.getId();
        if (id == R.id.btnCouponsUseCommit){
            if (checkData()) {
                commitCouponsInfo();
            }
        } else if (id == R.id.tvCouponsUseCoupons){
            showCouponsListDialog();
        } else if (id == R.id.tvCouponsUseReason){
            showReasonDialog();
        }
    }

    private void setDataView(CouponsCompensationInfo info) {
        // Delivery time is in epoch milliseconds and is formatted as yyyy-MM-dd, dropping the time
        // of day. The waybill number shown comes from the intent, not from the response.
        binding.tvCouponsUseDate.setText(TimeUtils.millis2String(info.getDeliveryTime(),"yyyy-MM-dd"));
        binding.tvCouponsUseWaybill.setText(mWaybillNo);
    }

    /**
     * Validates the displayed text rather than the stored objects. Checks stop at the first empty
     * field, in the order coupon, reason, remark, and each has its own toast.
     */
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by request code alone and resultCode is not checked, so cancelled camera or
        // album returns are also passed to the photo list, which may receive null data.
        switch (requestCode) {
            case UploadPhotoRecyclerView.CAMERA_CODE://拍照回调
                binding.rvCouponsUse.onTakePhotoComplete();
                break;
            case UploadPhotoRecyclerView.ALBUM_CODE://选图回调
                binding.rvCouponsUse.onChoicePhoteComplete(data);
                break;
        }
    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        // Because the upload starts on selection, the file id is filled in asynchronously. A
        // submit made before an upload finishes sends whatever fid that picture holds at that
        // moment.
        viewModel.uploadSingleImage(picture);
    }

    @Override
    public void onClickImage(int position) {
        // Opens the preview over the photo list's current data at the tapped index.
        PhotoAlbumActivity.goFrom(this, binding.rvCouponsUse.getData(), position);
    }

    /**
     * Collects both bill numbers, the chosen coupon's id and amount, the chosen reason's code, the
     * remark text and the joined image ids under the keys the commit request uses.
     */
    private void commitCouponsInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo",mTaskbillNo);
        params.put("waybillNo",mWaybillNo);
        params.put("couponId",mCurCouponInfo.getCouponId());
        params.put("couponMoney",mCurCouponInfo.getCouponMoney());
        params.put("compensateReason",mCurReasonInfo.getCode());
        params.put("compensateRemark",binding.etGoodsDiscountDesc.getText().toString());
        List<Picture> pictures = binding.rvCouponsUse.getData();
        StringBuilder imgBuilder = new StringBuilder();
        // Joins the file ids with '#' and leaves no trailing separator: ids a, b and c become
        // a#b#c, and a single id a stays a.
        for (int i = 0; i < pictures.size(); i++) {
            Picture picture = pictures.get(i);
            if (i == 0) {
                imgBuilder.append(picture.getFid());
            } else {
                imgBuilder.append("#");
                imgBuilder.append(picture.getFid());
            }
        }
        // With no pictures the builder is empty and an empty string is sent.
        params.put("images",TextUtils.isEmpty(imgBuilder.toString()) ? "" : imgBuilder.toString());

        viewModel.commitCouponsUse(params);
    }


    /**
     * 选择赔偿原因
     */
    private void showReasonDialog(){
        // The list is null until start data with a non-empty reason list arrives. Nothing here
        // requests it again, which is why the toast asks the user to leave and retry.
        if (compensateReasonList == null || compensateReasonList.size() == 0){
            ToastUtils.showShortToast("优惠券赔偿原因数据异常，请退出页面再试");
            return;
        }
        // Labels are built in list order, so the wheel index maps straight back to
        // compensateReasonList in the callback.
        ArrayList<String> reasonStrArr = new ArrayList<>();
        for(ReduceReasonInfo info : compensateReasonList){
            reasonStrArr.add(info.getName());
        }
        DialogUtils.showBottomWheelDialog(this, "请选择赔偿原因", reasonStrArr, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int index, String value) {
                mCurReasonInfo = compensateReasonList.get(index);
                binding.tvCouponsUseReason.setText(value);
            }
        });
    }

    /**
     * 选择优惠券
     */
    private void showCouponsListDialog(){
        if (couponList == null || couponList.size() == 0){
            ToastUtils.showShortToast("优惠券数据异常，请退出页面再试");
            return;
        }
        ArrayList<String> couponsStrArr = new ArrayList<>();
        for(CouponInfo info : couponList){
            // Each coupon is labelled by its use-condition text, and that label becomes the field
            // text that checkData tests.
            couponsStrArr.add(info.getUseCondition());
        }
        DialogUtils.showBottomWheelDialog(this, "请选择您要使用的优惠券", couponsStrArr, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int index, String value) {
                mCurCouponInfo = couponList.get(index);
                binding.tvCouponsUseCoupons.setText(value);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        // This layout is shared with CouponUseDetailActivity.
        return  R.layout.deliver_activity_coupons_use;
    }
}
