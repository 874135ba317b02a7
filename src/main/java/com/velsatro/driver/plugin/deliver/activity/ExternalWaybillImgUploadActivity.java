/*
 * Lets the driver pick up to ten images for an external waybill and submit them. Each chosen
 * picture goes to the view model at once through onChoiceImageComplete, and a picture whose upload
 * fails comes back on uploadImageFailLiveData and is removed from the grid. The upload button
 * joins the fids of the grid's pictures and sends them with the task bill number, order id, entity
 * and type. A true result shows a toast and closes the page. onActivityResult routes album and
 * camera results into the grid, and onDestroy calls the grid's destory.
 */
package com.velsatro.driver.plugin.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.DeliverActivityExternalWaybillUploadImgBinding;
import com.velsatro.driver.plugin.deliver.entity.ExternalWaybillEntity;
import com.velsatro.driver.plugin.deliver.viewmodel.ExternalWaybillUploadViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import java.util.List;

/**
 * 运单上传图片
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DELIVER_WAYBILL_UPLOADORDER, url = "https://gateway.example/deliver/waybill/uploadorder")
public class ExternalWaybillImgUploadActivity extends BaseActivity<DeliverActivityExternalWaybillUploadImgBinding, ExternalWaybillUploadViewModel> implements UploadPhotoGridView.ChoiceImageCompleteListener {

    private static final String EXTRA_EXTERNAL_WAYBILL_ENTITY = "extra_external_waybill_entity";
    private static final String EXTRA_EXTERNAL_WAYBILL_UPLOAD_TYPE = "extra_external_waybill_upload_type";
    private static final String EXTRA_EXTERNAL_WAYBILL_TASKBILLNO = "extra_external_waybill_taskbillno";

    /**
     * The key text differs from the constant's name, but gofrom and initView both use the
     * constant, so they stay in step.
     */
    private static final String EXTRA_EXTERNAL_WAYBILL_ORDERID = "extra_external_waybill_omcorderid";


    private ExternalWaybillEntity mEntity;
    private int mType;
    private String mTaskbillNo;
    private int mOmcOrderId;

    public static void gofrom(Context context, String taskbillNo, int orderId, ExternalWaybillEntity entity, int type) {
        Intent intent = new Intent(context, ExternalWaybillImgUploadActivity.class);
        intent.putExtra(EXTRA_EXTERNAL_WAYBILL_ENTITY, entity);
        intent.putExtra(EXTRA_EXTERNAL_WAYBILL_UPLOAD_TYPE, type);
        intent.putExtra(EXTRA_EXTERNAL_WAYBILL_TASKBILLNO, taskbillNo);
        intent.putExtra(EXTRA_EXTERNAL_WAYBILL_ORDERID, orderId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.deliver_activity_external_waybill_upload_img;
    }

    @Override
    protected void initView(Bundle bundle) {
        mEntity = (ExternalWaybillEntity) getIntent().getSerializableExtra(EXTRA_EXTERNAL_WAYBILL_ENTITY);
        // Type 0 is the default when the extra is absent. Only 1 and 3 set a title below, so any
        // other value leaves the title unset by this code.
        mType = getIntent().getIntExtra(EXTRA_EXTERNAL_WAYBILL_UPLOAD_TYPE, 0);
        mOmcOrderId = getIntent().getIntExtra(EXTRA_EXTERNAL_WAYBILL_ORDERID, -1);
        mTaskbillNo = getIntent().getStringExtra(EXTRA_EXTERNAL_WAYBILL_TASKBILLNO);

        if (1 == mType) {
            //提货单上传
            binding.flExternalWaybillUploadTitleLayout.initTitle("提货单上传");
        } else if (3 == mType) {
            //回单上传
            binding.flExternalWaybillUploadTitleLayout.initTitle("回单上传");

        }
        binding.gvExternalWaybillImgs.setActivity(this);
        binding.gvExternalWaybillImgs.setLimitCount(10);
        binding.gvExternalWaybillImgs.setChoiceImageCompleteListener(this);
        binding.gvExternalWaybillImgs.setPhotoClickListener(position -> {
            ToastUtils.showShortToast("positon = " + position);

        });

        binding.btnExternalWaybillUpload.setOnClickListener(view -> {
            //上传
            //1,判断有无图片
            if (binding.gvExternalWaybillImgs.getFileData().size() == 0) {
                ToastUtils.showShortToast("请先上传图片！");
                return;
            }
            List<Picture> data = binding.gvExternalWaybillImgs.getData();
            StringBuilder fids = new StringBuilder();
            // Joins fids with commas and no trailing separator: fids 11, 12 and 13 give
            // "11,12,13", and a single picture gives just its fid.
            for (int i = 0; i < data.size(); i++) {
                Picture picture = data.get(i);
                if (i == 0) {
                    fids.append(picture.getFid());
                } else {
                    fids.append(",").append(picture.getFid());
                }
            }


            viewModel.uploadWaybillInfo(fids.toString(), mTaskbillNo, mOmcOrderId, mEntity, mType);
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {
        // A picture whose single upload failed is taken out of the grid here.
        viewModel.uploadImageFailLiveData.observe(this, picture -> {
            binding.gvExternalWaybillImgs.removePicture(picture);
        });
        viewModel.waybillUploadLiveData.observe(this, isSuccess -> {
            // A false result leaves the page open, so the user can press upload again.
            if (isSuccess) {
                ToastUtils.showShortToast("单据上传成功");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes other than the album and camera codes are ignored. The album branch hands
        // its result Intent to the grid, while the camera branch passes nothing.
        switch (requestCode) {
            case UploadPhotoGridView.ALBUM_CODE:
                binding.gvExternalWaybillImgs.onChoicePhoteComplete(data);
                break;
            case UploadPhotoGridView.CAMERA_CODE:
                binding.gvExternalWaybillImgs.onTakePhotoComplete();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.gvExternalWaybillImgs.destory();

    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        // Each picture goes to the view model as soon as the grid reports it chosen, well before
        // the upload button joins the fids.
        viewModel.uploadSingleImage(picture);
    }

}
