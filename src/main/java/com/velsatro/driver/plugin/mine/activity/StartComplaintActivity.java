/*
 * Lets the user file a complaint about an order; a written reason and at least one photo are
 * required. The order id arrives in the launching Intent's extras and is sent to the view model on
 * commit, together with the text and the photo grid's files. The photo grid is given this activity
 * so it can start camera and album screens. Their results come back through onActivityResult,
 * which hands them to the grid. Tapping a photo opens a full album view at that position, and the
 * grid is released in onDestroy.
 */
package com.velsatro.driver.plugin.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.plugin.mine.R;
import com.velsatro.driver.plugin.mine.databinding.MineActivityStartComplaintBinding;
import com.velsatro.driver.plugin.mine.viewmodel.ComplaintViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

/**
 * 发起申诉
 */
@Route(path = RouterActivityPath.Mine.PAGER_MINE_COMPLAINT)
public class StartComplaintActivity extends BaseActivity<MineActivityStartComplaintBinding, ComplaintViewModel> {

    /**
     * Extras key under which callers pass the id of the order being complained about.
     */
    public static final String EXTRA_COMPLAINT_ORDER_ID = "complainOrderId";

    private String complainOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_start_complaint;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        binding.flComplaintTitleLayout.initTitle(getString(R.string.mine_title_complaint));//标题

        binding.btnComplaintCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //执行申诉with参数上传
                if (TextUtils.isEmpty(binding.etWriteComplaint.getText().toString())) {
                    ToastUtils.showShortToastSafe(getString(R.string.mine_hint_edit_complaint));//请输入申诉理由
                    return;
                }
                // An empty photo list blocks submission; otherwise the grid's file list is read
                // again and passed straight to the upload.
                if (binding.gvComplaintImgs.getFileData().size() == 0) {
                    ToastUtils.showShortToastSafe(getString(R.string.mine_tip_upload_complaint));//请添加申诉照片
                    return;
                }
                viewModel.uploadComplaint(binding.gvComplaintImgs.getFileData(), binding.etWriteComplaint.getText().toString(), complainOrderId);
            }
        });

        // The grid needs the host activity to launch camera and album screens whose results return
        // to this activity's onActivityResult.
        binding.gvComplaintImgs.setActivity(this);

        binding.gvComplaintImgs.setPhotoClickListener(new UploadPhotoGridView.PhotoClickListener() {
            @Override
            public void onAlbumClick(int position) {
                PhotoAlbumActivity.goFrom(StartComplaintActivity.this,
                        binding.gvComplaintImgs.getData(), position);
            }
        });
    }

    @Override
    protected void initData() {
        // The id is read once here and reused by every later commit tap.
        complainOrderId = getIntent().getExtras().getString(EXTRA_COMPLAINT_ORDER_ID);
        LogUtils.d("complainOrderId = " + complainOrderId);
    }

    @Override
    protected void initViewObservable() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dispatch is by request code only, so the grid is called whatever the result code; the
        // album case passes the raw Intent for the grid to read the chosen images from.
        switch (requestCode) {
            case UploadPhotoGridView.CAMERA_CODE://照相机
                binding.gvComplaintImgs.onTakePhotoComplete();
                break;

            case UploadPhotoGridView.ALBUM_CODE://相册
                binding.gvComplaintImgs.onChoicePhoteComplete(data);
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy while the binding is still reachable, letting the grid
        // release what it holds.
        binding.gvComplaintImgs.destory();
    }
}
