/*
 * Lets the user record a direct goods reduction for one order item of a waybill. The screen loads
 * the start info, which holds the maximum amount, then collects an amount, a two-level reason, a
 * remark and up to three photos, validates them and submits. goFrom packs the waybill and the item
 * into the intent, initView reads them back, and initData requests the start info from
 * GoodsDiscountViewModel. Results come back through the LiveData observers set up in
 * initViewObservable, and a successful commit shows a toast and closes the screen.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountBinding;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.newui.delivery.viewmodel.GoodsDiscountViewModel;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.delivery.entity.ReduceStartInfo;
import com.velsatro.driver.ui.dialog.BottomSecondReasonDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_DISCOUNT_DISCOUNTOPERATION,
        url = "https://tms-gateway.example/deliver/discount/discountoperation")
public class GoodsDiscountActivity extends BaseActivity<DeliverActivityGoodsDiscountBinding, GoodsDiscountViewModel>
        implements UploadPhotoRecyclerView.ChoiceImageCompleteListener, View.OnClickListener {

    /**
     * Intent keys written by goFrom and read back in initView; both sides must use the same key or
     * the extra comes back null.
     */
    public final static String EXTRA_WAYBILL_INFO = "extra_waybill_info";
    public final static String EXTRA_WAYBILL_OI_INFO = "extra_waybill_oi_info";
    public final static String EXTRA_WAYBILL_CUSTOMER_INFO = "extra_waybill_customer_info";
    /**
     * Supplies the task bill and waybill numbers for both the initial load and the commit.
     */
    private WayBillEntity mWaybillInfo;
    private OiInfo mOiInfo;
    /**
     * Null until goodsReduceLiveData delivers; checkData refuses to submit while it is null
     * because the maximum amount comes from it.
     */
    private ReduceStartInfo mReduceStartInfo;
    /**
     * Only the second-level reason from the dialog is kept; its code is sent as reduceReason, and
     * while it is null the form cannot be submitted.
     */
    private ChoiceReasonEntity mReasonInfo;

    public static void goFrom(Context context, WayBillEntity waybillInfo, OiInfo oiInfo) {
        Intent intent = new Intent(context, GoodsDiscountActivity.class);
        intent.putExtra(EXTRA_WAYBILL_INFO, waybillInfo);
        intent.putExtra(EXTRA_WAYBILL_OI_INFO, oiInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_goods_discount;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Both extras are cast and then dereferenced at once in initView and initData, so this
        // screen expects to be started through goFrom with non-null values.
        mWaybillInfo = (WayBillEntity) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO);
        mOiInfo = (OiInfo) getIntent().getSerializableExtra(EXTRA_WAYBILL_OI_INFO);
        binding.titlebarGoodsDiscount.initTitle(mOiInfo.getCiName());
        binding.tvGoodsDiscountReason.setOnClickListener(this);
        binding.btnGoodsDiscountCommit.setOnClickListener(this);

        binding.rvGoodsDiscount.setActivity(this);
        // Caps the attached photos at three.
        binding.rvGoodsDiscount.setLimitCount(3);
        binding.rvGoodsDiscount.setAddData();
        binding.rvGoodsDiscount.setChoiceImageCompleteListener(this);
    }

    @Override
    protected void initData() {
        // The reply arrives through goodsReduceLiveData and fills the weight and total amount
        // fields.
        viewModel.getGoodsDiscountInfo(mWaybillInfo.getTaskbillNo(), mWaybillInfo.getWaybillNo(), mOiInfo);
    }

    @Override
    protected void initViewObservable() {
        viewModel.goodsReduceLiveData.observe(this, reduceStartInfo -> {
            this.mReduceStartInfo = reduceStartInfo;
            setViewData(this.mReduceStartInfo);
        });
        // A picture whose upload failed is taken out of the list, so it is not joined into the
        // images parameter at commit.
        viewModel.uploadImageFailLiveData.observe(this, picture -> binding.rvGoodsDiscount.removePicture(picture));
        // Only true closes the screen; false leaves the form filled in so it can be submitted
        // again.
        viewModel.commitLiveData.observe(this, success -> {
            if (success) {
                ToastUtils.showShortToast("提交直减成功");
                finish();
            }
        });
        // Reasons are requested on each tap of the reason field, and the dialog opens when this
        // list arrives.
        viewModel.reasonsLiveData.observe(this, choiceReasonEntities -> {
            showReasonDialog(choiceReasonEntities);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100: photo taken, 101: photo chosen from the album
        switch (requestCode) {
            case UploadPhotoRecyclerView.CAMERA_CODE:
                binding.rvGoodsDiscount.onTakePhotoComplete();
                break;
            case UploadPhotoRecyclerView.ALBUM_CODE:
                // The album path needs the result intent to know which images were chosen, while
                // the camera path reads no data.
                binding.rvGoodsDiscount.onChoicePhoteComplete(data);
                break;
        }
    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        // Each picture is uploaded as soon as it is picked rather than at commit time.
        viewModel.uploadSingleImage(picture);
    }

    @Override
    public void onClickImage(int position) {
        PhotoAlbumActivity.goFrom(this, binding.rvGoodsDiscount.getData(), position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // checkData shows its own toast for the first failing field, so nothing more is needed on
        // failure.
        if (id == R.id.btnGoodsDiscountCommit) {
            if (checkData()) {
                commitReduceInfo();
            }
        } else if (id == R.id.tvGoodsDiscountReason) {
            // The reason list depends on the order item, so its omcItemId is sent.
            viewModel.getAdjustReasons(mOiInfo.getOmcItemId());
        }
    }

    private void setViewData(ReduceStartInfo reduceStartInfo) {
        binding.tvGoodsDiscountWeight.setText(reduceStartInfo.getDistributeWeight());
        binding.tvGoodsDiscountAmount.setText(reduceStartInfo.getTotalMoney());
    }

    private void showReasonDialog(List<ChoiceReasonEntity> firstReasonList) {
        DialogUtils.showReasonSecondDialog(this, "请选择直减原因", firstReasonList, new BottomSecondReasonDialog.OnItemReasonClickListener() {
            @Override
            public void onItemReason(int firstReasonPosition, ChoiceReasonEntity firstReason, int secondReasonPosition, ChoiceReasonEntity secondReason) {
                String firstReasonText = firstReason.getAfsName();
                String secondReasonText = secondReason.getAfsName();
                // Both levels are shown on separate lines in the reason field.
                binding.tvGoodsDiscountReason.setText(firstReasonText + "\n" + secondReasonText);
                mReasonInfo = secondReason;
            }
        });
    }

    private boolean checkData() {
        // Without the order item or the start info, for example before the start info reply
        // arrives, this returns false with no toast.
        if (mOiInfo != null && mReduceStartInfo != null) {
            String money = binding.etGoodsDiscountAmountCur.getText().toString().trim();
            String desc = binding.etGoodsDiscountDesc.getText().toString().trim();
            if (StringUtil.isEmpty(money)) {
                ToastUtils.showShortToast("请输入直减金额");
                return false;
            }
            if (!StringUtil.isLegal(money)) {
                ToastUtils.showShortToast("请输入合法的数字");
                return false;
            }
            BigDecimal moneyNum = new BigDecimal(money);
            // compareTo ignores scale, so an entry of 0.00 is caught here, where equals would
            // treat it as different from 0.
            if (moneyNum.compareTo(new BigDecimal(0)) == 0) {
                ToastUtils.showShortToast("直减金额不能为零");
                return false;
            }
            // An amount equal to the maximum passes: with a maximum of 12.50, an entry of 12.5 is
            // accepted and 12.51 is rejected.
            BigDecimal totalMoney = new BigDecimal(mReduceStartInfo.getReduceMaxMoney());
            if (moneyNum.compareTo(totalMoney) > 0) {
                ToastUtils.showShortToast("最大直减金额为" + mReduceStartInfo.getReduceMaxMoney());
                return false;
            }
            if (mReasonInfo == null) {
                ToastUtils.showShortToast("请选择直减原因");
                return false;
            }
            if (TextUtils.isEmpty(desc)) {
                ToastUtils.showShortToast("请输入直减备注说明");
                return false;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds the commit map from the intent data, the chosen reason code and the text fields, then
     * hands it to the view model.
     */
    private void commitReduceInfo() {
        Map<String, Object> param = new HashMap<>();
        param.put("taskbillNo", mWaybillInfo.getTaskbillNo());
        param.put("waybillNo", mWaybillInfo.getWaybillNo());
        param.put("omcItemId", mOiInfo.getOmcItemId());
        param.put("reduceMoney", binding.etGoodsDiscountAmountCur.getText().toString());
        param.put("reduceReason", mReasonInfo.getCode());
        param.put("reduceRemark", binding.etGoodsDiscountDesc.getText().toString());
        List<Picture> images = binding.rvGoodsDiscount.getData();
        StringBuilder imageStr = new StringBuilder();
        for (int i = 0; i < images.size(); i++) {
            Picture image = images.get(i);
            // The first fid is appended without a separator so the result has no leading '#': fids
            // a, b and c become a#b#c, and no pictures give an empty string.
            if (i == 0) {
                imageStr.append(image.getFid());
            } else {
                imageStr.append("#");
                imageStr.append(image.getFid());
            }
        }
        param.put("images", TextUtils.isEmpty(imageStr.toString()) ? "" : imageStr.toString());
        viewModel.commitDiscountInfo(param);
    }
}
