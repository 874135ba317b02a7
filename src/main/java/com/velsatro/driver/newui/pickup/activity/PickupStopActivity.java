/*
 * Lets a driver stop one or more pickups with a reason, an optional remark and up to three photos,
 * or view a stop that was already submitted. Status "1" opens an editable form and requests the
 * reason list. Any other status hides the commit bar, disables the remark box and loads the saved
 * detail. LiveData observers cache the reasons for the picker, fill the form from a detail, and on
 * a commit response notify other screens and close the page. Only a reason is required before
 * commit, and no date is collected.
 */
package com.velsatro.driver.newui.pickup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.PickupActivityTakeStopBinding;
import com.velsatro.driver.newui.pickup.entity.PickupChangeDetailResp;
import com.velsatro.driver.newui.pickup.entity.PickupChangeReasonEntity;
import com.velsatro.driver.newui.pickup.entity.PickupChangeResp;
import com.velsatro.driver.newui.pickup.model.PickupReasonViewModel;
import com.velsatro.driver.ui.base.BaseActivity;
import com.velsatro.driver.ui.dialog.BottomChoiceDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.internal.StatusBarUtil;
import com.velsatro.driver.ui.router.RouterActivityPath;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binding and viewModel fields come from BaseActivity, typed by these generic arguments.
 */
@Route(path = RouterActivityPath.SMQJ.PICKUP_STOP)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_PICKUP_MERCHANT_STOP, url = "https://gateway.example/pickup/merchant/stop")
public class PickupStopActivity extends BaseActivity<PickupActivityTakeStopBinding, PickupReasonViewModel> implements View.OnClickListener, UploadPhotoRecyclerView.ChoiceImageCompleteListener {

    public static final String EXTRA_PICKUP_STOP_INFOS = "extra_pickup_stop_infos";
    public static final String EXTRA_PICKUP_STOP_INFO = "extra_pickup_stop_info";
    public static final String EXTRA_PICKUP_STOP_TASKBILLNO = "extra_pickup_stop_taskbillno";

    private String taskbillNo;
    private String pickupNo;
    private String status;
    /**
     * Null until the view model emits the reason list; showReasonDialog guards against that.
     */
    private List<PickupChangeReasonEntity> reasonEntities;
    /**
     * Set only when a reason is picked in the dialog; its code becomes reasonCode on commit.
     */
    private PickupChangeReasonEntity mCruReasonEntity;

    /**
     * The extra keys must match those read in initView, including "pickUpNo". Status "1" opens the
     * form for editing.
     */
    public static void goFrom(Context context, String taskbillNo, String pickupNo, String status) {
        Intent intent = new Intent(context, PickupStopActivity.class);
        intent.putExtra("taskbillNo", taskbillNo);
        intent.putExtra("pickUpNo", pickupNo);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickup_activity_take_stop;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Must be read before isShowDetail runs.
        this.taskbillNo = getIntent().getStringExtra("taskbillNo");
        this.pickupNo = getIntent().getStringExtra("pickUpNo");
        this.status = getIntent().getStringExtra("status");
        binding.titlebarPickupStop.initTitle(getString(R.string.pickup_stop_reason));
        if (!isShowDetail()) {
            binding.tvPickupStopReason.setOnClickListener(this);
            binding.ivPickupStopReason.setOnClickListener(this);
            binding.btnPickupStopCommit.setOnClickListener(this);
            binding.rvPickupStopImgs.setActivity(this);
            // Up to three photos can be attached.
            binding.rvPickupStopImgs.setLimitCount(3);
            binding.rvPickupStopImgs.setAddData();
            binding.rvPickupStopImgs.setChoiceImageCompleteListener(this);
            // The reasons for this page arrive later through changeReasonLiveData.
            viewModel.getPickupChangeReasons("1023");
        } else {
            // Read-only mode: the reason views get no listeners and the commit bar is hidden.
            binding.flPickupStopCommit.setVisibility(View.GONE);
            binding.etPickupStopDesc.setEnabled(false);
            if (!TextUtils.isEmpty(this.pickupNo)) {
                // Without a pickup number no detail is requested and the form stays empty.
                viewModel.getPickupChangeDetail(this.pickupNo, 2);
            }
        }
    }

    @Override
    protected void initViewObservable() {
        // Each emission replaces the cached list that the picker indexes into.
        viewModel.changeReasonLiveData.observe(this, new Observer<List<PickupChangeReasonEntity>>() {
            @Override
            public void onChanged(List<PickupChangeReasonEntity> reasonEntityList) {
                reasonEntities = reasonEntityList;
            }
        });
        viewModel.changeDetailLiveData.observe(this, new Observer<PickupChangeDetailResp>() {
            @Override
            public void onChanged(PickupChangeDetailResp changeDetailResp) {
                if (changeDetailResp != null) {
                    setViewData(changeDetailResp);
                }
            }
        });
        // A non-null response means the stop was accepted: an event with code 6 is posted, the
        // server message is shown and the page closes.
        viewModel.stopLiveData.observe(this, new Observer<PickupChangeResp>() {
            @Override
            public void onChanged(PickupChangeResp pickupChangeResp) {
                if (pickupChangeResp != null) {
                    EventBusUtils.post(new EventMessage<>(6));
                    ToastUtils.showShortToast(pickupChangeResp.getMsg());
                    finish();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.tvPickupStopReason:
            case R.id.ivPickupStopReason:
                showReasonDialog();
                break;
            case R.id.btnPickupStopCommit:
                if (checkInput()) {
                    commitChange();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交终止揽件
     */
    private void commitChange() {
        List<String> ids = new ArrayList<>();
        List<String> pictureUris = new ArrayList<>();
        // Comma-joined numbers are split into a list, so "P1,P2" gives [P1, P2]. A null or empty
        // value sends an empty list.
        if (!TextUtils.isEmpty(pickupNo) && !TextUtils.isEmpty(pickupNo)) {
            String[] idArray = pickupNo.split(",");
            for (int i = 0; i < idArray.length; i++) {
                ids.add(idArray[i]);
            }
        }
        // Each attached picture adds its fid, in list order.
        List<Picture> pictures = binding.rvPickupStopImgs.getData();
        if (pictures != null && pictures.size() > 0) {
            for (Picture picture : pictures) {
                pictureUris.add(picture.getFid());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo", taskbillNo);
        params.put("pickUpNos", ids);
        // Not null here: checkInput needs reason text, and in edit mode only the dialog listener
        // sets that text, together with this field.
        params.put("reasonCode", String.valueOf(mCruReasonEntity.getCode()));
        params.put("remark", binding.etPickupStopDesc.getText().toString());
        params.put("pictureUri", pictureUris);
        viewModel.getPickupTakeStop(params);
    }

    /**
     * 显示详情数据
     */
    private void setViewData(PickupChangeDetailResp changeDetailResp) {
        // No date field is filled; only the reason, remark and photos are shown.
        binding.tvPickupStopReason.setText(changeDetailResp.getReason());
        binding.etPickupStopDesc.setText(changeDetailResp.getRemark());
        List<String> imgUris = changeDetailResp.getPictureUri();
        if (imgUris != null && imgUris.size() > 0) {
            List<Picture> pictureList = new ArrayList<>();
            for (String url : imgUris) {
                Picture picture = new Picture();
                // The remote URL serves as both the network URL and the display URL.
                picture.setNetUrl(url);
                picture.setPicUrl(url);
                pictureList.add(picture);
            }
            binding.rvPickupStopImgs.setShowData(pictureList);
        }
    }

    /**
     * Any status other than "1", including null or empty, selects read-only mode. A non-numeric
     * status makes Integer.parseInt throw NumberFormatException.
     */
    private boolean isShowDetail() {
        if (TextUtils.isEmpty(status) || Integer.parseInt(status) != 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The reason is the only required input. When it is empty, its hint turns the warning colour
     * and a toast is shown.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(binding.tvPickupStopReason.getText().toString())) {
            binding.tvPickupStopReason.setHintTextColor(getResources().getColor(R.color.warning_color));
            ToastUtils.showShortToast("请选择终止原因");
            return false;
        }
        return true;
    }

    private void showReasonDialog() {
        // Covers a reason list that has not arrived yet or came back empty.
        if (reasonEntities == null || reasonEntities.size() == 0) {
            ToastUtils.showShortToast("获取终止原因列表失败，请退出当前页面再进入试试！");
            return;
        }
        List<String> reasons = new ArrayList<>();
        // Labels keep the order of reasonEntities, so the selected position maps back to its
        // entity.
        for (PickupChangeReasonEntity reasonEntity : reasonEntities) {
            reasons.add(reasonEntity.getValue());
        }
        DialogUtils.showBottomChoiceDialog(this, "请选择改日原因", reasons, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String name) {
                // Sets the field and the label together, which is what lets checkInput stand in
                // for a null check on mCruReasonEntity.
                mCruReasonEntity = reasonEntities.get(position);
                binding.tvPickupStopReason.setText(name);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends album and camera results to the image list; other request codes are ignored.
        switch (requestCode) {
            case UploadPhotoRecyclerView.ALBUM_CODE: {
                binding.rvPickupStopImgs.onChoicePhoteComplete(data);
                break;
            }
            case UploadPhotoRecyclerView.CAMERA_CODE: {
                binding.rvPickupStopImgs.onTakePhotoComplete();
                break;
            }
        }

    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        // Each picture is uploaded as soon as it is chosen.
        viewModel.uploadSingleImage(picture);
    }

    @Override
    public void onClickImage(int position) {
        PhotoAlbumActivity.goFrom(this, binding.rvPickupStopImgs.getData(), position);
    }

}
