/*
 * Lets a driver move one or more pickups to another day, or view a move that was already
 * submitted. The status extra sets the mode. Status "1" wires up the date picker, reason picker,
 * photo list and commit button, and requests the reason list. Any other status hides the commit
 * bar, disables the remark box and requests the saved detail. The view model answers through
 * LiveData observed in initViewObservable: reasons are cached for the picker, a detail fills the
 * form, and a commit response notifies other screens and closes the page. A commit needs a date
 * and a reason and sends them with the pickup numbers, remark and photo ids in one map.
 */
package com.velsatro.driver.newui.pickup.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.utils.ConstUtils;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.databinding.PickupActivityTakeAnotherDayBinding;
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
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The binding and viewModel fields used throughout are inherited from BaseActivity and typed by
 * these two generic arguments.
 */
@Route(path = RouterActivityPath.SMQJ.PICKUP_OTHER)
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_PICKUP_MERCHANT_ANOTHERDAY, url = "https://gateway.example/pickup/merchant/anotherday")
public class PickupAnotherDayActivity extends BaseActivity<PickupActivityTakeAnotherDayBinding, PickupReasonViewModel> implements View.OnClickListener, UploadPhotoRecyclerView.ChoiceImageCompleteListener {

    public static final String EXTRA_PICKUP_ANOTHER_DAY_INFOS = "extra_pickup_another_day_infos";
    public static final String EXTRA_PICKUP_ANOTHER_DAY_INFO = "extra_pickup_another_day_info";
    public static final String EXTRA_PICKUP_TASKBILLNO = "extra_pickup_taskbillno";

    private String taskbillNo;
    private String pickupNo;
    private String status;
    /**
     * Stays null until the view model first emits, which showReasonDialog checks before opening
     * the picker.
     */
    private List<PickupChangeReasonEntity> reasonEntities;
    /**
     * Set only by the reason dialog listener; its code is sent as reasonCode on commit.
     */
    private PickupChangeReasonEntity mCruReasonEntity;

    /**
     * The extra keys written here must match those read in initView, including the capital U in
     * "pickUpNo". Pass status "1" to open the page for editing.
     */
    public static void goFrom(Context context, String taskbillNo, String pickupNo, String status) {
        Intent intent = new Intent(context, PickupAnotherDayActivity.class);
        intent.putExtra("taskbillNo", taskbillNo);
        intent.putExtra("pickUpNo", pickupNo);
        intent.putExtra("status", status);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pickup_activity_take_another_day;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.primary_color), 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Read before isShowDetail runs so the mode check sees the status passed to goFrom.
        this.taskbillNo = getIntent().getStringExtra("taskbillNo");
        this.pickupNo = getIntent().getStringExtra("pickUpNo");
        this.status = getIntent().getStringExtra("status");
        binding.titlebarPickupAnotherDay.initTitle(getString(R.string.pickup_change_day_reason));
        if (!isShowDetail()) {
            binding.tvPickupAnotherDayDate.setOnClickListener(this);
            binding.ivPickupAnotherDayDate.setOnClickListener(this);
            binding.tvPickupAnotherDayReason.setOnClickListener(this);
            binding.ivPickupAnotherDayReason.setOnClickListener(this);
            binding.btnPickupAnotherDayCommit.setOnClickListener(this);
            binding.rvPickupAnotherDayImgs.setActivity(this);
            // At most three photos can be attached.
            binding.rvPickupAnotherDayImgs.setLimitCount(3);
            binding.rvPickupAnotherDayImgs.setAddData();
            binding.rvPickupAnotherDayImgs.setChoiceImageCompleteListener(this);
            // The reason list arrives later through changeReasonLiveData, so the picker may be
            // tapped before it is ready.
            viewModel.getPickupChangeReasons("1017");
        } else {
            // Read-only mode: the date and reason views get no click listeners, so nothing here
            // can be changed or submitted.
            binding.flPickupAnotherDayCommit.setVisibility(View.GONE);
            binding.etPickupAnotherDayDesc.setEnabled(false);
            if (!TextUtils.isEmpty(this.pickupNo)) {
                // With no pickup number nothing is requested and the form stays empty.
                viewModel.getPickupChangeDetail(this.pickupNo, 4);
            }
        }
    }

    @Override
    protected void initViewObservable() {
        // Each emission replaces the cached list, and later picks index into the newest one.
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
        // A non-null response means the change was accepted: an event with code 6 goes out on the
        // event bus, the server message is shown and the page closes.
        viewModel.anotherDayLiveData.observe(this, new Observer<PickupChangeResp>() {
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
            case R.id.tvPickupAnotherDayDate:
            case R.id.ivPickupAnotherDayDate:
                showDateDialog();
                break;
            case R.id.tvPickupAnotherDayReason:
            case R.id.ivPickupAnotherDayReason:
                showReasonDialog();
                break;
            case R.id.btnPickupAnotherDayCommit:
                if (checkInput()) {
                    commitChange();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 提交更改改日
     */
    private void commitChange() {
        List<String> ids = new ArrayList<>();
        List<String> pictureUris = new ArrayList<>();
        // pickupNo may hold several numbers joined by commas, so "P1,P2" becomes the list [P1,
        // P2]. A null or empty value sends an empty list.
        if (!TextUtils.isEmpty(pickupNo)) {
            String[] idArray = pickupNo.split(",");
            for (int i = 0; i < idArray.length; i++) {
                ids.add(idArray[i]);
            }
        }
        // Each attached picture adds its fid, in list order.
        List<Picture> pictures = binding.rvPickupAnotherDayImgs.getData();
        if (pictures != null && pictures.size() > 0) {
            for (Picture picture : pictures) {
                pictureUris.add(picture.getFid());
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("taskbillNo", taskbillNo);
        params.put("pickUpNos", ids);
        // Sent as the displayed text, in the unpadded year/month/day form that showDateDialog
        // writes.
        params.put("deliveryTimeStr", binding.tvPickupAnotherDayDate.getText().toString());
        // Not null at this point: checkInput requires reason text, and in edit mode that text is
        // set only by the dialog listener, which sets this field in the same step.
        params.put("reasonCode", String.valueOf(mCruReasonEntity.getCode()));
        params.put("remark", binding.etPickupAnotherDayDesc.getText().toString());
        params.put("pictureUri", pictureUris);
        viewModel.getPickupTakeAnotherDay(params);
    }

    /**
     * 显示详情数据
     */
    private void setViewData(PickupChangeDetailResp changeDetailResp) {
        // The saved expected time is in milliseconds and is shown zero-padded as yyyy/MM/dd.
        binding.tvPickupAnotherDayDate.setText(TimeUtils.millis2String(changeDetailResp.getExpectTime(), "yyyy/MM/dd"));
        binding.tvPickupAnotherDayReason.setText(changeDetailResp.getReason());
        binding.etPickupAnotherDayDesc.setText(changeDetailResp.getRemark());
        List<String> imgUris = changeDetailResp.getPictureUri();
        if (imgUris != null && imgUris.size() > 0) {
            List<Picture> pictureList = new ArrayList<>();
            for (String url : imgUris) {
                Picture picture = new Picture();
                // The remote URL serves as both the network URL and the display URL for the
                // read-only preview.
                picture.setNetUrl(url);
                picture.setPicUrl(url);
                pictureList.add(picture);
            }
            binding.rvPickupAnotherDayImgs.setShowData(pictureList);
        }
    }

    /**
     * Read-only is the default: any status other than "1", including null or empty, shows the
     * saved record. A non-numeric status makes Integer.parseInt throw NumberFormatException.
     */
    private boolean isShowDetail() {
        if (TextUtils.isEmpty(status) || Integer.parseInt(status) != 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Checks the text of the two pickers in order. The first empty one gets the warning hint
     * colour and a toast, and the check stops there.
     */
    private boolean checkInput() {
        if (TextUtils.isEmpty(binding.tvPickupAnotherDayDate.getText().toString())) {
            binding.tvPickupAnotherDayDate.setHintTextColor(getResources().getColor(R.color.warning_color));
            ToastUtils.showShortToast("请选择更改日期");
            return false;
        }
        if (TextUtils.isEmpty(binding.tvPickupAnotherDayReason.getText().toString())) {
            binding.tvPickupAnotherDayReason.setHintTextColor(getResources().getColor(R.color.warning_color));
            ToastUtils.showShortToast("请选择更改原因");
            return false;
        }
        return true;
    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today. Calendar.MONTH is zero-based, the same as the picker's own
        // month argument.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_DEVICE_DEFAULT_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // The picker's month is zero-based, so 1 is added. Month index 2 and day 5
                        // give year/3/5, with no zero padding.
                        String date = String.format("%d/%d/%d", year, monthOfYear + 1, dayOfMonth);
                        long selectedTime = TimeUtils.string2Millis(date, "yyyy/MM/dd");
                        long todayTime = System.currentTimeMillis();
                        long timeSpan = TimeUtils.getTimeSpan(todayTime, selectedTime, ConstUtils.TimeUnit.DAY);
                        // A day that parses to a time before now, or that is more than 30 days
                        // away by getTimeSpan, is refused with a toast. Only accepted dates reach
                        // the text view, so checkInput treats empty text as no date chosen.
                        if (selectedTime < todayTime || timeSpan > 30) {
                            ToastUtils.showShortToast("更改日期必须在30天以内");
                        } else {
                            binding.tvPickupAnotherDayDate.setText(date);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    private void showReasonDialog() {
        // Covers reasons that have not arrived yet or came back empty; the dialog is not shown in
        // either case.
        if (reasonEntities == null || reasonEntities.size() == 0) {
            ToastUtils.showShortToast("获取改日原因列表失败，请退出当前页面再进入试试！");
            return;
        }
        List<String> reasons = new ArrayList<>();
        // Labels are built in the same order as reasonEntities, so the selected position maps
        // straight back to its entity.
        for (PickupChangeReasonEntity reasonEntity : reasonEntities) {
            reasons.add(reasonEntity.getValue());
        }
        DialogUtils.showBottomChoiceDialog(this, "请选择改日原因", reasons, new BottomChoiceDialog.OnClickBottomChoiceListener() {
            @Override
            public void onWheelSelected(int position, String name) {
                mCruReasonEntity = reasonEntities.get(position);
                binding.tvPickupAnotherDayReason.setText(name);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sends album picks (with their data intent) and camera captures to the image list; other
        // request codes are ignored.
        switch (requestCode) {
            case UploadPhotoRecyclerView.ALBUM_CODE: {
                binding.rvPickupAnotherDayImgs.onChoicePhoteComplete(data);
                break;
            }
            case UploadPhotoRecyclerView.CAMERA_CODE: {
                binding.rvPickupAnotherDayImgs.onTakePhotoComplete();
                break;
            }
        }

    }

    @Override
    public void onChoiceImageComplete(Picture picture) {
        // Each picture is uploaded on its own as soon as it is chosen.
        viewModel.uploadSingleImage(picture);
    }

    @Override
    public void onClickImage(int position) {
        // Opens the viewer on the current list, starting at the tapped picture.
        PhotoAlbumActivity.goFrom(this, binding.rvPickupAnotherDayImgs.getData(), position);
    }

}
