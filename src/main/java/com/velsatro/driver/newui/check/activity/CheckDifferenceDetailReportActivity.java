/*
 * Shows one difference record passed in through the intent and lets the driver report it with an
 * exception type, a description and a photo. A caller uses startActivityForResult to pack the
 * sorting centre id and the DiffXianResult, and initView reads them back and fills the header
 * views. A camera shot goes through onActivityResult and onTakePhotoComplete to
 * viewModel.uploadSingleImage, and the upload observer stores the result in mPicture and shows it.
 * submit checks exceptionType and mPicture, builds the request map and hands it to the view model.
 * The reportLack observer closes the page with RESULT_OK once the report succeeds.
 */
package com.velsatro.driver.newui.check.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.CheckActivityDifferenceDetailReportBinding;
import com.velsatro.driver.newui.check.model.DiffReportViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 差异上报详情页
 */

@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_CHECK_DIFF_REPORT, url = "https://gateway.example/check/diff/abnormalreport")
public class CheckDifferenceDetailReportActivity extends BaseActivity<CheckActivityDifferenceDetailReportBinding, DiffReportViewModel> implements View.OnClickListener {


    /**
     * The calling activity matches this request code in its own onActivityResult to recognise this
     * page's RESULT_OK.
     */
    public static final int REQUEST_CODE_DIFF_REPORT = 1001;
    public static final String EXTRA_DIFF_REPORT_INFO = "extra_diff_report_info";

    /**
     * Request code for the camera intent; onActivityResult only handles results carrying this
     * code.
     */
    public static final int CAMERA_CODE = 100;

    private DiffXianResult mDiffResult;
    private String sortingCenterId;
    /**
     * Stays 0 until a type is picked in the wheel dialog, which sets 10, 20, 30 or 40; submit
     * refuses to send while it is 0.
     */
    private int exceptionType;//异常类型
    /**
     * Set only by the upload observer and cleared by the delete button; submit reads its fid and
     * net URL.
     */
    private Picture mPicture;


    /**
     * The "sortingCenterId" key must match the literal read in initView, and the result is read
     * back with getSerializableExtra.
     */
    public static void startActivityForResult(Activity activity, String sortingCenterId, DiffXianResult result) {
        Intent intent = new Intent(activity, CheckDifferenceDetailReportActivity.class);
        intent.putExtra("sortingCenterId", sortingCenterId);
        intent.putExtra(EXTRA_DIFF_REPORT_INFO, result);
        activity.startActivityForResult(intent, REQUEST_CODE_DIFF_REPORT);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.check_activity_difference_detail_report;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        sortingCenterId = getIntent().getStringExtra("sortingCenterId");
        // There is no null check here, and setDiffStatusView dereferences mDiffResult right away,
        // so the intent has to carry this extra.
        mDiffResult = (DiffXianResult) getIntent().getSerializableExtra(EXTRA_DIFF_REPORT_INFO);

        // Must run after both extras are read, because it reads only from mDiffResult.
        setDiffStatusView();

        binding.rlDiffReportException.setOnClickListener(this);
        binding.btnDiffReportCommit.setOnClickListener(this);

        binding.llDiffReportAddPic.setOnClickListener(this);
        binding.ivDiffReportPhoto.setOnClickListener(this);
        binding.ivDiffReportPhotodelete.setOnClickListener(this);
    }

    @Override
    protected void initViewObservable() {

        viewModel.uploadImageLiveData.observe(this, photo -> {
            // A photo without a picUrl is ignored, so any earlier picture stays shown and
            // selected.
            if (photo != null && photo.getPicUrl() != null) {
                mPicture = photo;
                setPhoto();
            }
        });


        viewModel.reportLack.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLack) {
                // Only true closes the page; false leaves it open so the driver can change the
                // input and submit again.
                if (isLack){
                    setResult(Activity.RESULT_OK);
                    finish();
                }
            }
        });
    }


    /**
     * Fills the header from mDiffResult. Type 1 shows the weight and the merchant line, and type 3
     * shows diffNum and hides the merchant. Any other type leaves the name and merchant views as
     * the layout defines them.
     */
    private void setDiffStatusView() {
        TextView tvCheckDiffName = findViewById(R.id.tvCheckDiffName);
        TextView tvCheckDiffMerchant = findViewById(R.id.tvCheckDiffMerchant);
        TextView tvCheckDiffReason = findViewById(R.id.tvCheckDiffReason);
        TextView tvCheckDiffStatus = findViewById(R.id.tvCheckDiffStatus);

        TextView tvCheckDiffStatusTip = findViewById(R.id.tvCheckDiffStatusTip);//超时标识
        TextView tvCheckDiffHandTip = findViewById(R.id.tvCheckDiffHandTip);//交货标识

        TextView tvCheckDiffResult = findViewById(R.id.tvCheckDiffResult);//处理结果
        tvCheckDiffResult.setVisibility(View.GONE);

        int type = mDiffResult.type;

        if (1 == type) {
            // Example: ssuName "Apple", weight 5 and unit "kg" give "Apple (5kg)", built by plain
            // string concatenation.
            tvCheckDiffName.setText(mDiffResult.ssuName + " (" + mDiffResult.weight + mDiffResult.unit + ")");
            tvCheckDiffMerchant.setVisibility(View.VISIBLE);
            tvCheckDiffMerchant.setText(setSpannableTextSeq(mDiffResult.companySeq, "#" + mDiffResult.companyName));
        } else if (3 == type) {
            tvCheckDiffName.setText(mDiffResult.ssuName + " (" + mDiffResult.diffNum + mDiffResult.unit + ")");
            tvCheckDiffMerchant.setVisibility(View.GONE);
        }
        tvCheckDiffReason.setText(setSpannableTextTip("差异原因：", mDiffResult.getDiffReason()));
        tvCheckDiffStatus.setText(setSpannableTextTip("处理状态：", mDiffResult.getStatus()));
        //是否超时
        if (mDiffResult.isTimeout()) {
            tvCheckDiffStatusTip.setText("超时");
            tvCheckDiffStatusTip.setVisibility(View.VISIBLE);
        } else {
            tvCheckDiffStatusTip.setVisibility(View.GONE);
        }
        //是否交货
        if ("1".equals(mDiffResult.diffType)) {
            tvCheckDiffHandTip.setVisibility(View.GONE);
        } else {
            tvCheckDiffHandTip.setVisibility(View.VISIBLE);

            if (mDiffResult.noStockStartTime > 0) {
                tvCheckDiffHandTip.setText("已交货");
                tvCheckDiffHandTip.setBackgroundResource(R.drawable.ui_common_bg_radius2_stroke_supplementary_three);
                tvCheckDiffHandTip.setTextColor(mContext.getResources().getColor(R.color.supplementary_color_three));
            } else {
                tvCheckDiffHandTip.setText("未交货");
                tvCheckDiffHandTip.setBackgroundResource(R.drawable.ui_common_bg_radius2_solid_supplementary_four);
                tvCheckDiffHandTip.setTextColor(mContext.getResources().getColor(R.color.container_bg_color));
            }
        }


    }


    /**
     * Differs from setSpannableTextTip only in the colour resource passed to the builder before
     * count is appended.
     */
    private SpannableStringBuilder setSpannableTextSeq(String label, String count) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(label);
        builder.setForegroundColor(mContext.getResources().getColor(R.color.supplementary_color_two));
        builder.append(count);
        return builder.create();
    }

    private SpannableStringBuilder setSpannableTextTip(String label, String count) {
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(label);
        builder.setForegroundColor(mContext.getResources().getColor(R.color.text_color_secondary));
        builder.append(count);
        return builder.create();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlDiffReportException:
                showSelectExceptionTypeDialog();
                break;
            case R.id.btnDiffReportCommit:
                //提交
                submit();
                break;
            case R.id.llDiffReportAddPic:
                openCamera();
                break;
            case R.id.ivDiffReportPhoto:
                //查看图片
                if (mPicture != null) {
                    List<Picture> pictures = new ArrayList<>();
                    pictures.add(mPicture);
                    PhotoAlbumActivity.goFrom(this, pictures, 0);
                }
                break;
            case R.id.ivDiffReportPhotodelete:
                // After this, submit asks for a new photo again unless the chosen type is 30.
                mPicture = null;
                binding.llDiffReportAddPic.setVisibility(View.VISIBLE);
                binding.rlDiffReportPhoto.setVisibility(View.GONE);
                break;

        }

    }


    /**
     * The options depend on status and offlineNotice. For status "0" or "10" with offline notice
     * 1, "stockout_noTake" is always offered, and "stockout" is added only when differenceTime
     * exceeds overTime. Without offline notice, only "stockout" is offered. For any other status,
     * offline notice gives only "none", and otherwise "quality" and "none".
     */
    private void showSelectExceptionTypeDialog() {
        ArrayList<String> list = new ArrayList<>();
        if (mDiffResult.status.equals("0") || mDiffResult.status.equals("10")){
            if (mDiffResult.offlineNotice == 1) {
                //司机离线上报
                if (mDiffResult.differenceTime > mDiffResult.overTime){
                    list.add(getResources().getString(R.string.different_type_stockout_noTake));
                    list.add(getResources().getString(R.string.different_type_stockout));
                }else {
                    list.add(getResources().getString(R.string.different_type_stockout_noTake));
                }
            } else {
                list.add(getResources().getString(R.string.different_type_stockout));
            }
        }else {
            if (mDiffResult.offlineNotice == 1) {
                //司机离线上报
                list.add(getResources().getString(R.string.different_type_none));
            }else {
                list.add(getResources().getString(R.string.different_type_quality));
                list.add(getResources().getString(R.string.different_type_none));
            }
        }
        DialogUtils.showBottomWheelDialog(this, getResources().getString(R.string.please_select_different_type), list, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int which, String data) {
                binding.tvDiffReportExceptionType.setText(list.get(which));
                binding.tvDiffReportExceptionType.setTextColor(getResources().getColor(R.color.text_color));
                // The picked text is mapped back to a code by comparing it with the same string
                // resources: quality gives 10, none 20, stockout 30 and stockout_noTake 40.
                // Picking stockout, for example, sets 30, which makes the photo optional in
                // submit.
                if (data.equals(getResources().getString(R.string.different_type_quality))) {
                    exceptionType = 10;
                } else if (data.equals(getResources().getString(R.string.different_type_none))) {
                    exceptionType = 20;
                } else if (data.equals(getResources().getString(R.string.different_type_stockout))) {
                    exceptionType = 30;
                } else if (data.equals(getResources().getString(R.string.different_type_stockout_noTake))) {
                    exceptionType = 40;
                }
            }
        });

    }


    /**
     * Holds the capture file path between openCamera and the camera result, so onTakePhotoComplete
     * can find the photo.
     */
    private File tempFile;

    public void openCamera() {
        // When the permission is missing, this call only requests it with request code 1 and does
        // not open the camera.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            tempFile = CameraUtil.getTempPath();
            // A null temp path is reported with the no-storage toast, and no intent is started.
            if (tempFile == null) {
                Toast.makeText(this, R.string.ui_tip_no_sd, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = CameraUtil.openCameraIntent(this, tempFile);
            if (intent == null) {
                Toast.makeText(this, R.string.ui_tip_permission_camera, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(intent, CAMERA_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. A cancelled capture is skipped later because its temp
        // file is missing or empty.
        if (requestCode == CAMERA_CODE) {
            onTakePhotoComplete();
        }
    }

    /**
     * 拍照完成后压缩并上传图片
     */
    public void onTakePhotoComplete() {
        try {
            // A length of 0 means the camera wrote nothing, so no upload is attempted.
            if (tempFile != null && tempFile.length() > 0) {
                String picPath = tempFile.getPath();
                if (StringUtil.isEmpty(picPath)) {
                    return;
                }
                LogUtils.d("picPath=======" + picPath);
                // The upload uses the path of the file this call returns, not the raw capture
                // path.
                File fileBit = CameraUtil.decodeSampleBitmapFromFile(picPath);
                LogUtils.d("file的大小=======" + fileBit.length() / 1024);
                picPath = fileBit.getPath();
                LogUtils.d("newPath=======" + picPath);
                Picture picture = new Picture(picPath);
                // The result arrives later through uploadImageLiveData, which sets mPicture and
                // calls setPhoto.
                viewModel.uploadSingleImage(picture, sortingCenterId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败，请重新拍照");
        }
    }

    private void submit() {
        // 0 means no type has been picked yet, so nothing is sent.
        if (exceptionType == 0) {
            showToast(getResources().getString(R.string.please_select_different_type));
            return;
        }
        String descInput = binding.etDiffReportExceptionDesc.getText()
                .toString();
        String lackDesc = TextUtils.isEmpty(descInput) ? "" : descInput;

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("sortingCenterId", sortingCenterId);//分拣中心id
        requestMap.put("checkDiffDetailIds", mDiffResult.checkDiffDetailIds);//差异明细ids

        requestMap.put("abnormalReportLackType", String.valueOf(exceptionType));//异常类型
        requestMap.put("abnormalReportLackReason", lackDesc);
        // Every type except 30 needs an uploaded picture with a non-empty fid; for example, type
        // 20 without a photo shows a toast and returns, and the partly filled map is dropped. Type
        // 30 sends an empty photo URL when no picture is present.
        if (exceptionType != 30) {
            if (mPicture == null || TextUtils.isEmpty(mPicture.getFid())) {
                showToast(getResources().getString(R.string.please_camera_upload));
                return;
            } else {
                requestMap.put("abnormalReportLackPhotoUrl", mPicture.getNetUrl());//图片地址
            }
        } else {
            if (mPicture == null || TextUtils.isEmpty(mPicture.getFid())) {
                requestMap.put("abnormalReportLackPhotoUrl", "");//图片地址
            } else {
                requestMap.put("abnormalReportLackPhotoUrl", mPicture.getNetUrl());//图片地址
            }
        }


        // The outcome comes back through the reportLack observer, which finishes the page on
        // success.
        viewModel.submitDiffReport(requestMap);

    }

    /**
     * Swaps the add-photo button for the preview and loads picUrl into it; the delete button
     * reverses both visibility changes.
     */
    private void setPhoto() {
        binding.llDiffReportAddPic.setVisibility(View.GONE);
        binding.rlDiffReportPhoto.setVisibility(View.VISIBLE);
        ImageLoader.with(mContext)
                .loadUrl(mPicture.getPicUrl())
                .placeHolder(R.drawable.ui_common_icon_default_image)
                .into(binding.ivDiffReportPhoto);
    }

}
