/*
 * Shows one difference record passed in the launching intent, lets the user pick an exception type
 * and attach at most one uploaded photo, then submits a lack report. initView reads the record,
 * sorting-center id and host from the intent and fills the header through initTopView; taps go
 * through onClick. A camera result flows from openCamera to onActivityResult to
 * onTakePhotoComplete, which hands the image to the view model. Its upload result comes back
 * through uploadImageLiveData into mPicture. submit validates exceptionType and mPicture and calls
 * the view model, and a true reportLack result returns RESULT_OK and closes the screen.
 */
package com.velsatro.driver.ui.checkgoods.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.Observer;

import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityDifferentReportDetailBinding;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.checkgoods.entity.DiffXianResult;
import com.velsatro.driver.ui.checkgoods.vm.DifferentReportDetailViewModel;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.util.CameraUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DifferentReportDetailActivity extends BaseActivity<ActivityDifferentReportDetailBinding, DifferentReportDetailViewModel> implements View.OnClickListener {
    public static final String EXTRA_DATA = "different_report_data";
    public static final String SORT_CENTER_ID = "sortingCenterId";
    public static final String HOST = "host";
    /**
     * Request code for the camera intent; onActivityResult only reacts to this code.
     */
    public static final int CAMERA_CODE = 100;
    /**
     * Record to display, read from the intent in initView; initTopView and submit dereference it
     * without a null check, so every launcher must supply it.
     */
    private DiffXianResult bean;
    /**
     * Chosen report type; 0 means nothing chosen yet and makes submit refuse. Set only by the
     * wheel dialog.
     */
    private int exceptionType;
    /**
     * Camera output file chosen in openCamera and read back in onTakePhotoComplete.
     */
    private File tempFile;
    private String wmsHost;
    private String sortingCenterId;
    /**
     * Uploaded photo; set only when an upload result carries a picture URL, cleared by the delete
     * button.
     */
    private Picture mPicture;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_different_report_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.tvTitleBar.initTitle(getResources().getString(R.string.different_report));
        bean = (DiffXianResult) getIntent().getSerializableExtra(EXTRA_DATA);
        sortingCenterId = getIntent().getStringExtra(SORT_CENTER_ID);
        wmsHost = getIntent().getStringExtra(HOST);
        initTopView();
        binding.rlException.setOnClickListener(this);
        binding.llAdd.setOnClickListener(this);
        binding.ivPhotoDelete.setOnClickListener(this);
        binding.ivPhoto.setOnClickListener(this);
        binding.btnCommit.setOnClickListener(this);
    }

    private void initTopView() {
        // Type 0 shows weight and type 5 shows total count; any other type leaves this text at its
        // layout default.
        if (bean.type == 0) {
            binding.tvNameAndCount.setText(bean.weight + bean.unit + "    " + bean.ssuName);
        } else if (bean.type == 5) {
            binding.tvNameAndCount.setText(bean.totalNum + bean.unit + "    " + bean.ssuName);
        }
        binding.tvReason.setText(bean.getDiffReason());
        binding.tvHandleStatus.setText(bean.getStatus());
        String handRes = "";
        if (bean.type == 0) {
            handRes = StringUtil.nullReplace(bean.replenishShipLocCode) + " 已投放差异包裹(" + bean.getNewPackageCode() + ")" + bean.newWeight + StringUtil.nullReplace(bean.unit);
            binding.tvCodeAndCompanyInfo.setVisibility(View.VISIBLE);
            String codeAndCompanyInfo = bean.getPackageCode()
                    + "    " + bean.getCompanyId()
                    + "#" + bean.companyName;
            SpannableString spannableString = new SpannableString(codeAndCompanyInfo);
            // The search starts after the package code and its four spaces, so a company id that
            // also occurs inside the package code is not the part coloured. Example: package
            // "P12", company "12" gives "P12    12#name"; the search from index 7 finds 7 and
            // colours indices 7 to 8.
            int start = codeAndCompanyInfo.indexOf(bean.getCompanyId(), (bean.getPackageCode() + "    ").length());
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FA6400")), start, start + bean.getCompanyId().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            binding.tvCodeAndCompanyInfo.setText(spannableString);
        } else {
            binding.tvCodeAndCompanyInfo.setVisibility(View.GONE);
            handRes = StringUtil.nullReplace(bean.replenishShipLocCode) + " 差异量(" + bean.diffNum + ")" + " 补货量" + bean.replenishNum + StringUtil.nullReplace(bean.unit);
        }
        // The title is shown here first; the status checks below may hide it again.
        binding.tvHandleResultTitle.setVisibility(View.VISIBLE);
        binding.tvHandleResult.setText(handRes);
        binding.tvHandleResult.setTextColor(Color.parseColor("#FA6400"));
        // The timeout label is only ever shown, never hidden, so it relies on the layout default
        // for records not timed out.
        if (bean.isTimeout()) {
            binding.tvHandleTimeOut.setText("已超时");
            binding.tvHandleTimeOut.setVisibility(View.VISIBLE);
        }
        // Statuses 20 and 30 show the handling result, while 0, 10, 40 and 50 hide it. Any other
        // value leaves the title visible and the result text at its layout visibility.
        int status = StringUtil.string2Integer(bean.status);
        if (status == 0) {
            binding.tvHandleResult.setVisibility(View.GONE);
            binding.tvHandleResultTitle.setVisibility(View.GONE);
        } else if (status == 10) {
            binding.tvHandleResult.setVisibility(View.GONE);
            binding.tvHandleResultTitle.setVisibility(View.GONE);
        } else if (status == 20) {
            binding.tvHandleResult.setVisibility(View.VISIBLE);
            binding.tvHandleResultTitle.setVisibility(View.VISIBLE);
        } else if (status == 30) {
            binding.tvHandleResult.setVisibility(View.VISIBLE);
            binding.tvHandleResultTitle.setVisibility(View.VISIBLE);
        } else if (status == 40) {
            binding.tvHandleResult.setVisibility(View.GONE);
            binding.tvHandleResultTitle.setVisibility(View.GONE);
        } else if (status == 50) {
            binding.tvHandleResult.setVisibility(View.GONE);
            binding.tvHandleResultTitle.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViewObservable() {
        // A null result or one without a picture URL is ignored, so a failed upload keeps whatever
        // photo was shown before.
        viewModel.uploadImageLiveData.observe(this, picture -> {
            if (picture != null) {
                if (picture.getPicUrl() != null) {
                    mPicture = picture;
                    setPhoto();
                }
            }
        });

        // Only a true result closes the screen with RESULT_OK, which reaches callers that used
        // startActivityForResult; false leaves the form open for another try.
        viewModel.reportLack.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean success) {
                if (success) {
                    Intent intent=new Intent();
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Swaps the add button for the preview and loads the uploaded picture's URL into it, with a
     * placeholder while loading.
     */
    private void setPhoto() {
        binding.llAdd.setVisibility(View.GONE);
        binding.rlPhoto.setVisibility(View.VISIBLE);
        ImageLoader.with(mContext)
                .loadUrl(mPicture.getPicUrl())
                .placeHolder(R.drawable.ui_common_icon_default_image)
                .into(binding.ivPhoto);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_exception: // 选择异常类型
                showSelectExceptionTypeDialog();
                break;
            case R.id.ll_add: // 添加图片
                openCamera();
                break;
            case R.id.iv_photo_delete: // 删除图片
                // Clearing the photo means submit will send an empty URL, or will block if the
                // quality type is chosen.
                mPicture = null;
                binding.llAdd.setVisibility(View.VISIBLE);
                binding.rlPhoto.setVisibility(View.GONE);
                break;
            case R.id.iv_photo: // 点击图片放大
                // Nothing to enlarge until a photo has been uploaded.
                if (mPicture == null) return;
                List<Picture> pictures = new ArrayList<>();
                pictures.add(mPicture);
                PhotoAlbumActivity.goFrom(this, pictures, 0);
                break;
            case R.id.btnCommit:
                submit();
                break;
        }
    }

    private void submit() {
        // The type is checked before anything else, so no request is built while exceptionType is
        // still 0.
        if (exceptionType == 0) {
            showToast(getResources().getString(R.string.please_select_different_type));
            return;
        }

        Map<String,Object> params = new HashMap<>();
        params.put("sortingCenterId",sortingCenterId);
        params.put("checkDiffDetailIds",bean.checkDiffDetailIds);
        params.put("abnormalReportLackType",exceptionType);
        params.put("abnormalReportLackReason",binding.etExceptionDesc.getText().toString());
        // The quality type requires an uploaded photo with a file id; other types attach the photo
        // if one exists and otherwise send an empty string. In every case that passes the checks,
        // the photo key is present in params.
        if(exceptionType==DiffXianResult.DIFFERENT_TYPE_QUALITY){
            if (mPicture == null|| TextUtils.isEmpty(mPicture.getFid())) {
                showToast(getResources().getString(R.string.please_camera_upload));
                return;
            }
            params.put("abnormalReportLackPhotoUrl",mPicture.getNetUrl());
        }else if(mPicture != null&&!TextUtils.isEmpty(mPicture.getFid())){
            params.put("abnormalReportLackPhotoUrl",mPicture.getNetUrl());
        }else{
            params.put("abnormalReportLackPhotoUrl","");
        }

        viewModel.submit(wmsHost,params);
    }

    /**
     * 质量问题/无货/缺货
     */
    private void showSelectExceptionTypeDialog() {
        ArrayList<String> list = new ArrayList<>();
        // Statuses "0" and "10" offer only the stock-out type; every other status offers quality
        // and none instead.
        if (bean.status.equals("0") || bean.status.equals("10")) {
            list.add(getResources().getString(R.string.different_type_stockout));
        } else {
            list.add(getResources().getString(R.string.different_type_quality));
            list.add(getResources().getString(R.string.different_type_none));
        }
        DialogUtils.showBottomWheelDialog(DifferentReportDetailActivity.this, getResources().getString(R.string.please_select_different_type), list, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int position, String text) {// position 从0开始
                binding.tvExceptionType.setText(list.get(position));
                binding.tvExceptionType.setTextColor(getResources().getColor(R.color.text_color_secondary));
                // The type is found by comparing the chosen text with the string resources, so the
                // three labels must stay distinct from each other.
                if (text.equals(getResources().getString(R.string.different_type_quality))) {
                    exceptionType = DiffXianResult.DIFFERENT_TYPE_QUALITY;
                } else if (text.equals(getResources().getString(R.string.different_type_none))) {
                    exceptionType = DiffXianResult.DIFFERENT_TYPE_NONE;
                } else if (text.equals(getResources().getString(R.string.different_type_stockout))) {
                    exceptionType = DiffXianResult.DIFFERENT_TYPE_STOCKOUT;
                }
            }
        });
    }

    /**
     * Without camera permission this call only requests it, using request code 1, and returns
     * without launching the camera.
     */
    public void openCamera() {
        // check camera permission
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(DifferentReportDetailActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
        } else {
            // A null temp path means there is nowhere to store the shot, so the user gets a
            // storage tip instead.
            tempFile = CameraUtil.getTempPath();
            // check Dir is exits or not
            if (tempFile == null) {
                Toast.makeText(DifferentReportDetailActivity.this, R.string.ui_tip_no_sd, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent;
            // A null intent from CameraUtil is reported as a camera permission problem, and the
            // camera is not started.
            if ((intent = CameraUtil.openCameraIntent(this, tempFile)) == null) {
                Toast.makeText(this, R.string.ui_tip_permission_camera, Toast.LENGTH_SHORT).show();
                return;
            }
            startActivityForResult(intent, CAMERA_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked here; onTakePhotoComplete skips shots where the temp file
        // is empty.
        if (requestCode == CAMERA_CODE) {
            onTakePhotoComplete();
        }
    }

    /**
     * Runs the captured file through CameraUtil.decodeSampleBitmapFromFile and uploads the
     * returned file for this host and sorting center. The result arrives later through
     * uploadImageLiveData. Any exception along the way is caught and the user is asked to take the
     * photo again.
     */
    public void onTakePhotoComplete() {
        try {
            if (tempFile != null && tempFile.length() > 0) {
                String picPath = tempFile.getPath();
                if (!StringUtil.isEmpty(picPath)) {
                    LogUtils.d("picPath=======" + picPath);
                    File file = CameraUtil.decodeSampleBitmapFromFile(picPath);
                    LogUtils.d("file的大小=======" + file.length() / 1024);
                    String newPath = file.getPath();
                    LogUtils.d("newPath=======" + newPath);
                    Picture picture = new Picture(newPath);
                    viewModel.uploadSingleImage(wmsHost,picture,sortingCenterId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("图片处理失败，请重新拍照");
        }
    }

    /**
     * Plain launcher, so the caller receives no result when a report is submitted.
     */
    public static void startActivity(Activity context, DiffXianResult data, String sortingCenterId, String host) {
        Intent intent = new Intent(context, DifferentReportDetailActivity.class);
        intent.putExtra(DifferentReportDetailActivity.EXTRA_DATA, data);
        intent.putExtra(DifferentReportDetailActivity.SORT_CENTER_ID, sortingCenterId);
        intent.putExtra(DifferentReportDetailActivity.HOST, host);
        context.startActivity(intent);
    }

    /**
     * Launcher for callers that need to know about a successful submit, which comes back as
     * RESULT_OK under the given request code.
     */
    public static void startActivityForResult(Activity context, DiffXianResult data, int requestCode, String sortingCenterId, String host) {
        Intent intent = new Intent(context, DifferentReportDetailActivity.class);
        intent.putExtra(DifferentReportDetailActivity.EXTRA_DATA, data);
        intent.putExtra(DifferentReportDetailActivity.SORT_CENTER_ID, sortingCenterId);
        intent.putExtra(DifferentReportDetailActivity.HOST, host);
        context.startActivityForResult(intent, requestCode);
    }
}
