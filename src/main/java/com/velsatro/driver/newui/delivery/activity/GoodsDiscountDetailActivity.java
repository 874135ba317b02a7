/*
 * Shows one recorded goods reduction and lets it be cancelled when its isComplete flag is 0. The
 * list entry passed through the intent gives the title and the id used to load the full detail
 * from GoodsDiscountViewModel, whose goodsReduceDetailLiveData fills the weight, amounts, reason,
 * remark and photos. Cancelling sends the detail's id, and a successful cancel closes the screen.
 */
package com.velsatro.driver.newui.delivery.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.databinding.DeliverActivityGoodsDiscountDetailBinding;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountDetailEntity;
import com.velsatro.driver.newui.delivery.entity.GoodsDiscountEntity;
import com.velsatro.driver.newui.delivery.viewmodel.GoodsDiscountViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

import java.util.ArrayList;
import java.util.List;

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_DISCOUNT_DISCOUNTDETAIL,
        url = "https://tms-gateway.example/deliver/discount/discountdetail")
public class GoodsDiscountDetailActivity extends BaseActivity<DeliverActivityGoodsDiscountDetailBinding, GoodsDiscountViewModel>
        implements UploadPhotoRecyclerView.ChoiceImageCompleteListener {

    public final static String EXTRA_GOODS_DISCOUNT_INFO = "extra_goods_discount_info";
    /**
     * The list entry from the intent; only its goods name and id are read here.
     */
    private GoodsDiscountEntity mDiscountInfo;
    /**
     * Set when the detail arrives; cancelReduceInfo takes the id to cancel from here, not from the
     * list entry.
     */
    private GoodsDiscountDetailEntity mDiscountDetailInfo;

    public static void goFrom(Context context, GoodsDiscountEntity discountInfo) {
        Intent intent = new Intent(context, GoodsDiscountDetailActivity.class);
        intent.putExtra(EXTRA_GOODS_DISCOUNT_INFO, discountInfo);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_goods_discount_detail;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mDiscountInfo = (GoodsDiscountEntity) getIntent().getSerializableExtra(EXTRA_GOODS_DISCOUNT_INFO);
        binding.titlebarGoodsDiscountDetail.initTitle(mDiscountInfo.getGoodsName());
        binding.btnGoodsDiscountDetailCancel.setOnClickListener(v -> cancelReduceInfo());

        binding.rvGoodsDiscountDetail.setActivity(this);
        // Registering this activity is what routes image taps to onClickImage.
        binding.rvGoodsDiscountDetail.setChoiceImageCompleteListener(this);
    }

    @Override
    protected void initData() {
        viewModel.getGoodsDiscountDetail(mDiscountInfo.getId());
    }

    @Override
    protected void initViewObservable() {
        viewModel.goodsReduceDetailLiveData.observe(this, discountDetailInfo -> {
            this.mDiscountDetailInfo = discountDetailInfo;
            setViewData(mDiscountDetailInfo);
        });
        // Only true closes the screen; a false result leaves the detail shown.
        viewModel.cancelLiveData.observe(this, success -> {
            if (success) {
                finish();
            }
        });
    }

    @Override
    public void onChoiceImageComplete(Picture picture) {

    }

    @Override
    public void onClickImage(int position) {
        PhotoAlbumActivity.goFrom(this, binding.rvGoodsDiscountDetail.getData(), position);
    }

    private void setViewData(GoodsDiscountDetailEntity discountInfo) {
        binding.tvGoodsDiscountDetailWeight.setText(discountInfo.getReceiveWeight());
        binding.tvGoodsDiscountDetailAmount.setText(discountInfo.getReceiveAmount());
        // The receive-count label is formatted with the item's unit from the detail.
        binding.tvGoodsDiscountDetailWeightUnit.setText(String.format(getString(R.string.deliver_goods_discount_receive_count), discountInfo.getSsuUnit()));
        binding.tvGoodsDiscountDetailAmountCur.setText(discountInfo.getReduceMoney());
        binding.tvGoodsDiscountDetailReason.setText(discountInfo.getReduceReason());
        binding.tvGoodsDiscountDetailDesc.setText(discountInfo.getReduceRemark());

        List<String> imageUrls = discountInfo.getImageUrls();
        List<Picture> pictures = new ArrayList<>();
        // A null or empty url list leaves pictures empty, so setShowData always gets a list, never
        // null.
        if (imageUrls != null && imageUrls.size() > 0) {
            for (String imageUrl : imageUrls) {
                Picture picture = new Picture();
                picture.setNetUrl(imageUrl);
                // Each url fills both the network and the picture fields of Picture.
                picture.setPicUrl(imageUrl);
                pictures.add(picture);
            }
        }
        binding.rvGoodsDiscountDetail.setShowData(pictures);

        // Only an isComplete of exactly 0 shows the cancel button; 1 or any other value hides it.
        if (discountInfo.getIsComplete() == 0) {
            binding.btnGoodsDiscountDetailCancel.setVisibility(View.VISIBLE);
        } else {
            binding.btnGoodsDiscountDetailCancel.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the loaded detail, so it depends on goodsReduceDetailLiveData having delivered first.
     */
    private void cancelReduceInfo() {
        viewModel.cancelDiscountInfo(mDiscountDetailInfo.getId());
    }
}
