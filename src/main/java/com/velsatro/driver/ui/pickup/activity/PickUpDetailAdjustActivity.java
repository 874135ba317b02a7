/*
 * Shows one returned commodity handed over by the pickup detail screen and lets the driver enter
 * the quantity actually taken, a description and up to three photos, then submits them.
 * goFromPickupDetail puts the commodity into the Intent, and initView reads it back, fills the
 * read-only fields and wires the buttons. On commit, checkData validates the input, then
 * uploadFiles uploads the photos through FileModel, joins the returned file ids in
 * converUploadImgsUrl and sends them with the form to updateReturnNum. On success it posts an
 * event and closes. Camera and album results are forwarded to the photo grid, which is released in
 * onDestroy.
 */
package com.velsatro.driver.ui.pickup.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.telbevik.android.sdk.analysis.MCAnalysisPage;
import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.analysis.McAnalysisIds;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.databinding.ActivityPickUpDetailExBinding;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.event.EventBusUtils;
import com.velsatro.driver.ui.event.EventMessage;
import com.velsatro.driver.ui.imageloader.ImageLoader;
import com.velsatro.driver.ui.pickup.PickUpService;
import com.velsatro.driver.ui.pickup.entity.PickupDetailVo;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.Picture;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 上门取件明细 调整信息界面
 */
@MCAnalysisPage(id = McAnalysisIds.PAGE_ID_DOOR_TAKE_DETAIL_ADJUST, url = "https://tms-gateway.example/pickUpGoodsAdjust")
public class PickUpDetailAdjustActivity extends BaseActivity {
    /**
     * Assigned in onCreate before initView runs; every view access in this class goes through it.
     */
    private ActivityPickUpDetailExBinding binding;
    //调整的商品信息
    private PickupDetailVo.CommodityList mAdjustGood;
    /**
     * Key under which goFromPickupDetail stores the commodity and initView reads it back as a
     * Serializable extra.
     */
    private final static String EXTRA_PICKUP_ADJUST_GOOD = "extra_pickup_adjust_good";

    /**
     * Starts this screen for one commodity; the commodity is the only input the screen gets.
     */
    public static void goFromPickupDetail(Context context, PickupDetailVo.CommodityList adjustGood) {
        Intent intent = new Intent(context, PickUpDetailAdjustActivity.class);
        intent.putExtra(EXTRA_PICKUP_ADJUST_GOOD, adjustGood);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initView, because initView dereferences binding on its first use.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pick_up_detail_ex);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        mAdjustGood = (PickupDetailVo.CommodityList) getIntent().getSerializableExtra(EXTRA_PICKUP_ADJUST_GOOD);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Without a commodity only the back button works; the fields, the commit button and the
        // photo grid are left unconfigured.
        if (mAdjustGood == null) {
            return;
        }

        // 商品信息
        binding.tvAdjustGoodsName.setText("货品名称：" + mAdjustGood.getCiName());
        // Quantity is shown followed by its unit in parentheses, e.g. 5 and a unit of box give
        // 5(box).
        binding.tvAdjustGoodsNum.setText(mAdjustGood.getReturnApplyNum() + "(" + mAdjustGood.getCiUnit() + ")");
        binding.tvAdjustGoodsReason.setText(mAdjustGood.getReturnApplyReasonName());
        binding.tvAdjustGoodsDesc.setText(mAdjustGood.getrCustomerDesc());
        List<String> adjustImgs = mAdjustGood.getrCustomerPics();//商家调货图片
        if (adjustImgs != null && adjustImgs.size() > 0) {
            // The URL list is copied into a final array so the click listener can capture it; only
            // the first image is shown as a thumbnail.
            final String[] arrayImgs = adjustImgs.toArray(new String[adjustImgs.size()]);
            ImageLoader.with(PickUpDetailAdjustActivity.this)
                    .loadUrl(adjustImgs.get(0))
                    .placeHolder(R.drawable.ui_common_icon_default_image)
                    .into(binding.ivAdjustGoodsReasonImgs);
            binding.ivAdjustGoodsReasonImgs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (arrayImgs != null && arrayImgs.length > 0) {
                        List<Picture> pictures = new ArrayList<>();
                        for (int i = 0; i < arrayImgs.length; i++) {
                            Picture picture = new Picture();
                            // The same network URL serves as both the net URL and the picture URL,
                            // and the album opens at index 0.
                            picture.setNetUrl(arrayImgs[i]);
                            picture.setPicUrl(arrayImgs[i]);
                            pictures.add(picture);
                        }
                        PhotoAlbumActivity.goFrom(PickUpDetailAdjustActivity.this, pictures,0);
                    }
                }
            });
        }

        // 客服回复
        binding.tvAdjustServerOnlineDesc.setText(mAdjustGood.getApproveRemark());
        // Pre-fills only a positive returnNum; 0 or less leaves the field empty, so checkData will
        // ask for a value.
        if (mAdjustGood.getReturnNum() > 0) {
            binding.edAdjustDriverTakeNum.setText("" + mAdjustGood.getReturnNum());
        }
        binding.edAdjustDriverTakeDesc.setText(mAdjustGood.getrDriverDesc());

        binding.btnAdjustGoodsCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation covers only the text fields; uploadFiles separately refuses to submit
                // without at least one photo.
                if (checkData()) {
                    uploadFiles();
                }
            }
        });

        binding.gvAdjustDriverUploadImgs.setActivity(this);
        binding.gvAdjustDriverUploadImgs.setLimitCount(3);
        // Tapping a picked photo opens the album over the grid's current data at the tapped
        // position.
        binding.gvAdjustDriverUploadImgs.setPhotoClickListener(position -> {
            PhotoAlbumActivity.goFrom(PickUpDetailAdjustActivity.this, binding.gvAdjustDriverUploadImgs.getData(), position);
        });
    }

    /**
     * Returns true only when both text fields are non-empty and the entered quantity does not
     * exceed the applied quantity. Example: applied 5 and entered 6 gives 6.0 > 5.0, so a toast is
     * shown and false returned; entering 5 passes.
     */
    private boolean checkData() {
        if (TextUtils.isEmpty(binding.edAdjustDriverTakeNum.getText())) {
            ToastUtils.showShortToast("请输入实际取件数量");
            return false;
        }
        if (TextUtils.isEmpty(binding.edAdjustDriverTakeDesc.getText())) {
            ToastUtils.showShortToast("请输入取件描述");
            return false;
        }
        // The applied number is turned into a string so that both sides go through the same
        // string-to-double parse.
        String returnApplyNum = mAdjustGood.getReturnApplyNum() + "";
        if (StringUtil.string2Double(binding.edAdjustDriverTakeNum.getText().toString()) >
                StringUtil.string2Double(returnApplyNum)) {
            ToastUtils.showShortToast("实际退量不能大于发起退货量");
            return false;
        }
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes come from UploadPhotoGridView; the camera case passes no result Intent to
        // the grid, and other codes are ignored.
        switch (requestCode) {
            // 拍照返回
            case UploadPhotoGridView.CAMERA_CODE: {
                binding.gvAdjustDriverUploadImgs.onTakePhotoComplete();
                break;
            }
            // 相册选择返回
            case UploadPhotoGridView.ALBUM_CODE: {
                binding.gvAdjustDriverUploadImgs.onChoicePhoteComplete(data);
                break;
            }
        }
    }

    /**
     * 上传退货凭证文件
     */
    private void uploadFiles() {
        List fileData = binding.gvAdjustDriverUploadImgs.getFileData();
        // An empty photo list stops here with a toast, so no upload or request is made.
        if (fileData.size() == 0) {
            ToastUtils.showShortToast("请上传退货凭证！");
            return;
        }
        final PickUpService service = RetrofitClient.createService(PickUpService.class, "https://tms-gateway.example/");
        UploadFileParam params = new UploadFileParam();
        params.setUserNo(UserHelper.getUserNo());
        params.setCityId(String.valueOf(UserHelper.getCityId()));
        params.setClientId(GlobalHelper.getClientId());
        params.setCode(400);

        // Runs upload, id joining and submit as one chain. subscribeOn(io) moves the network work
        // off the main thread and observeOn brings results back. The loading dialog appears on
        // subscribe and is hidden on terminate, which covers both success and error.
        FileModel.uploadMulti(params, fileData)
                .flatMapObservable(new Function<List<PhotoInfo>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(List<PhotoInfo> photoInfos) throws Exception {
                        String converUploadImgsUrl = converUploadImgsUrl(photoInfos);
                        return Observable.just(converUploadImgsUrl);
                    }
                })
                .flatMap(new Function<String, Observable<BaseResult>>() {
                    @Override
                    public Observable<BaseResult> apply(String uploadImgsUrl) throws Exception {
                        // Form values are read when the upload has finished, so the text in the
                        // fields at that moment is sent.
                        Map<String, String> params = new HashMap<>();
                        params.put("cid", mAdjustGood.getCiId());
                        params.put("omcItemId", mAdjustGood.getOmcItemId());
                        params.put("pickUpNo", mAdjustGood.getPickUpNo());
                        params.put("rDriverDesc", binding.edAdjustDriverTakeDesc.getText().toString());
                        params.put("returnNum", binding.edAdjustDriverTakeNum.getText().toString());
                        // The upload result is sent as the joined id string built by
                        // converUploadImgsUrl, alongside fixed type 10.
                        params.put("rDriverPics", uploadImgsUrl);
                        params.put("type", "10");

                        return service.updateReturnNum(params);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在请求..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<BaseResult>() {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showToastSafe(t.getMessage());
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Overrides the base subscriber to keep the Disposable in the activity's
                        // mSubscription collection.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(BaseResult baseResult) {
                        // A ret of 1 counts as success: a toast is shown, EventMessage with code 5
                        // is posted for other subscribers, and the screen closes. Any other ret
                        // shows the server message and keeps the form open.
                        if (baseResult.getRet() == 1) {
                            showToastSafe("提交成功");
                            EventBusUtils.post(new EventMessage<>(5));
                            finish();
                        } else {
                            showToastSafe(baseResult.getMessage());
                        }
                    }
                });
    }

    /**
     * Joins the fids in list order with #. For example, fids a, b and c give a#b#c, a single fid
     * is returned alone, and a null or empty list gives an empty string.
     */
    private String converUploadImgsUrl(List<PhotoInfo> photoInfos) {
        List<String> fids = new ArrayList<>();
        if (photoInfos != null && photoInfos.size() > 0) {
            for (PhotoInfo photoInfo : photoInfos) {
                fids.add(photoInfo.getFid());
            }
        }
        StringBuilder fidStr = new StringBuilder();
        for (int i = 0; i < fids.size(); i++) {
            String fid = fids.get(i);
            if (i == 0) {
                fidStr.append(fid);
            } else {
                fidStr.append("#");
                fidStr.append(fid);
            }
        }
        return fidStr.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the photo grid after the base teardown.
        binding.gvAdjustDriverUploadImgs.destory();
    }
}
