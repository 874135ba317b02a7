/*
 * Runs a screen where a driver files a coupon compensation for one waybill. On start it reads the
 * waybill extras and, if the list extra is present, creates the driver service, loads the
 * compensation record and shows the delivery time and amount. The coupon and the reason are picked
 * from bottom wheel dialogs, and each pick is kept in a field. Confirm checks those fields, the
 * remark and the photos, uploads the photos, joins their ids with "#" and submits everything in
 * one chain. Submission uses the driver service, which is only created when the record is loaded,
 * so the load must run before confirm.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.TimeUtils;
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.IDriverService;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationOkParam;
import com.velsatro.driver.ui.delivery.entity.CouponCompensationParam;
import com.velsatro.driver.ui.delivery.entity.CouponInfo;
import com.velsatro.driver.ui.delivery.entity.CouponsCompensationInfo;
import com.velsatro.driver.ui.delivery.entity.WayBillListInfo;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.dialog.entity.ChoiceReasonEntity;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class CouponCompensationActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Comes from the "wayBillListInfo" extra; its waybill and taskbill numbers are used by both
     * the record query and the submission, and it is passed on to the history screen.
     */
    private WayBillListInfo wayBillListInfo;
    /**
     * Comes from the "waybillInfo" extra; only the omcItemId of its first oi detail is read here,
     * to fetch compensation reasons.
     */
    private WayBillEntity wayBillEntity;

    //优惠券信息
    private CouponsCompensationInfo couponsCompensationInfo;
    /**
     * The coupon picked in the wheel dialog; it stays null until a pick, and confirm stops on
     * null.
     */
    private CouponInfo couponInfo;
    /**
     * The picked reason; its code is sent as compensateReason.
     */
    private ChoiceReasonEntity reduceReasonInfo;
    /**
     * Trimmed remark stored at confirm and read later inside the submission chain on another
     * thread.
     */
    private String compensateRemark;
    /**
     * Assigned only in getCouponCompensation and reused by uploadFiles.
     */
    private IDriverService driverService;

    LinearLayout llContent;
    TextView tvTitle;
    RelativeLayout rlRight;
    TextView tvRight;
    TextView tvDeliveryTime;
    TextView tvDistributeMoney;
    TextView tvCoupons;
    TextView tvBalanceReason;
    EditText etRemark;
    UploadPhotoGridView gvPic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_compensation);
        onInit();
    }

    /**
     * Views are bound first, because the following lines set their text.
     */
    void onInit() {
        initViews();

        tvTitle.setText("优惠券赔偿页面");
        tvRight.setText("历史赔偿");
        rlRight.setVisibility(View.VISIBLE);

        wayBillListInfo = (WayBillListInfo) getIntent().getSerializableExtra("wayBillListInfo");
        wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra("waybillInfo");



        // Without the list extra no record is loaded, so couponsCompensationInfo stays null, the
        // coupon row does nothing and driverService is never created.
        if (wayBillListInfo != null) {
            getCouponCompensation();//查询优惠券赔偿记录
        }
    }

    private void initViews() {
        llContent= findViewById(R.id.ll_content);
        tvTitle= findViewById(R.id.tvTitle);
        rlRight= findViewById(R.id.rl_right);
        rlRight.setOnClickListener(this);
        tvRight= findViewById(R.id.tv_right);
        tvDeliveryTime= findViewById(R.id.tv_delivery_time);
        tvDistributeMoney= findViewById(R.id.tv_distribute_money);
        tvCoupons= findViewById(R.id.tv_coupons);
        tvBalanceReason= findViewById(R.id.tv_balance_reason);
        etRemark= findViewById(R.id.et_remark);
        gvPic= findViewById(R.id.gv_pic);

        gvPic.setActivity(this);
        // The grid accepts at most 3 photos.
        gvPic.setLimitCount(3);
        // Tapping a photo opens the album screen on the grid's current data at the tapped
        // position.
        gvPic.setPhotoClickListener((position)
                -> PhotoAlbumActivity.goFrom(this, gvPic.getData(), position));

        findViewById(R.id.rl_left).setOnClickListener(this);
        findViewById(R.id.rl_choose_coupons).setOnClickListener(this);
        findViewById(R.id.rl_compensation_reason).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_right:
                Intent intent = new Intent(CouponCompensationActivity.this, CouponsCompensationListActivity.class);
                intent.putExtra("wayBillListInfo", wayBillListInfo);
                startActivity(intent);
                break;
            case R.id.rl_choose_coupons:
                // The dialog opens only when the loaded record has at least one coupon; otherwise
                // the tap is silently ignored.
                if(couponsCompensationInfo!=null&&couponsCompensationInfo.getCouponList()!=null
                        &&couponsCompensationInfo.getCouponList().size()>0){
                    initChooseCouponPopupWindow(couponsCompensationInfo.getCouponList());
                }
                break;
            case R.id.rl_compensation_reason:
                // Reasons are fetched only when the waybill has at least one oi detail, and only
                // the first item's id is used.
                if(wayBillEntity!=null && wayBillEntity.getOiDetail()!=null&&wayBillEntity.getOiDetail().size()>0){
                    getAdjustReasons(wayBillEntity.getOiDetail().get(0).getOmcItemId());
                }
                break;
            case R.id.btn_confirm:
                confirmCompensation();
                break;
        }
    }

    private void confirmCompensation() {
        // Trimming before the length checks makes a blank remark count as empty; for example "  ab
        // " becomes "ab" with length 2 and passes.
        compensateRemark = etRemark.getText().toString().trim();

        // Checks run in a fixed order and only the first failure is shown: coupon, reason, remark
        // length from 1 to 50 chars, then photos.
        if(couponInfo==null){
            showToastSafe("请选择优惠券");
            return;
        }if(reduceReasonInfo==null){
            showToastSafe("请选择赔偿原因");
            return;
        }
        if(compensateRemark.length()<1){
            showToastSafe("请输入赔偿说明");
            return;
        }
        if(compensateRemark.length()>50) {
            showToastSafe("50字以内");
            return;
        }

        // At least one photo file must be in the grid before anything is uploaded.
        List<File> photoList =gvPic.getFileData();
        if (photoList == null || photoList.size() == 0) {
            showToastSafe("请上传图片");
            return;
        }

        uploadFiles();
    }

    private void uploadFiles() {
        // The photo files are read again from the grid here rather than passed in from the confirm
        // check.
        List<File> photoList = gvPic.getFileData();
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setUserNo(UserHelper.getUserNo());
        uploadFileParam.setCityId(UserHelper.getCityId() + "");
        uploadFileParam.setClientId(GlobalHelper.getClientId());
        // Each upload batch gets a fresh random UUID as its file name.
        uploadFileParam.setFileName(UUID.randomUUID().toString());
        uploadFileParam.setCode(300);

        FileModel.uploadMulti(uploadFileParam, photoList)
                .flatMapObservable(new Function<List<PhotoInfo>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(List<PhotoInfo> photoInfo) throws Exception {
                        // Joins the returned fids with "#" and no separator at the ends; for fids
                        // a, b, c the result is "a#b#c", and an empty list gives "".
                        StringBuilder sb= new StringBuilder();
                        for (int i = 0; i < photoInfo.size(); i++) {
                            PhotoInfo photoInfo1 =photoInfo.get(i);
                            if (i == 0) {
                                sb.append(photoInfo1.getFid());
                            } else {
                                sb.append("#");
                                sb.append(photoInfo1.getFid());
                            }
                        }
                        return Observable.just(sb.toString());
                    }
                }).flatMap(new Function<String, Observable<BaseResult<Object>>>() {
            @Override
            public Observable<BaseResult<Object>> apply(String sb) throws Exception {
                // Built only after the upload succeeds, so the image ids are known; any exception
                // thrown inside this apply reaches onError below.
                CouponCompensationOkParam param = new CouponCompensationOkParam();
                param.setName(UserHelper.getUserName());
                param.setPhone(UserHelper.getPhone());
                param.setUserNo(UserHelper.getUserNo());
                param.setCityId(UserHelper.getCityId()+ "");
                param.setWaybillNo(wayBillListInfo.getWaybillNo());
                param.setTaskbillNo(wayBillListInfo.getTaskbillNo());
                param.setCouponId(couponInfo.getCouponId());
                param.setCouponMoney(Integer.valueOf(couponInfo.getCouponMoney()));
                param.setCompensateReason(reduceReasonInfo.getCode());
                param.setCompensateRemark(compensateRemark);
                param.setImages(sb);

                return driverService.compensateCouponDetermine(param);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> showLoading("正在请求..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                // After the base handling, the error message is shown as a toast.
                super.onError(e);  showToastSafe(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is stored in mSubscription, which this screen's other requests
                // share.
                mSubscription.add(d);
            }

            @Override
            public void onNext(BaseResult<Object> okResult) {
                // A ret of 1 means success: a toast is shown and the screen closes; any other ret
                // shows the server message in a single-button dialog and keeps the input.
                if(okResult.getRet()==1){
                    showToastSafe("优惠券赔偿操作成功!");
                    finish();
                }else{
                    DialogUtils.showSingleBtnDialog(mContext,okResult.getMessage(),null);
                }
            }
        });
    }

    /**
     * 优惠券赔偿
     */
    private void getCouponCompensation() {

        // Created here and kept in the field, because the submission in uploadFiles needs the same
        // service.
        driverService = RetrofitClient.createService(IDriverService.class, "https://tms-gateway.example/");
        CouponCompensationParam param=new CouponCompensationParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setName(UserHelper.getUserName());
        param.setCityId(UserHelper.getCityId()+"");
        param.setTaskbillNo(wayBillListInfo.getTaskbillNo());
        param.setWaybillNo(wayBillListInfo.getWaybillNo());
        // ResultFunc unwraps the response into CouponsCompensationInfo before it reaches the
        // subscriber.
        driverService.getCouponCompensation(param)
                .flatMap(new ResultFunc<CouponsCompensationInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> showLoading("正在加载..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<CouponsCompensationInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                mSubscription.add(d);
            }

            @Override
            public void onNext(CouponsCompensationInfo couponsCompensationInfo) {
                // A null record leaves the views empty and couponsCompensationInfo null.
                if (couponsCompensationInfo != null) {
                    fillData(couponsCompensationInfo);
                }
            }

        });
    }

    /**
     * 填充视图数据
     */
    private void fillData(CouponsCompensationInfo couponsCompensationInfo) {
        // Caching the record is what lets the coupon row open its selection dialog.
        this.couponsCompensationInfo= couponsCompensationInfo;
        // Shows the formatted delivery time, two spaces, then the waybill number.
        tvDeliveryTime.setText(TimeUtils.getDayTimeAfterFormat(couponsCompensationInfo.getDeliveryTime())+"  "+wayBillListInfo.getWaybillNo());
        tvDistributeMoney.setText("配送总额："+couponsCompensationInfo.getDistributeMoney()+"元");
    }


    /**
     * 图片上传回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and album results are passed to the photo grid; other request codes are ignored.
        switch (requestCode) {
            case UploadPhotoGridView.CAMERA_CODE://拍照
                gvPic.onTakePhotoComplete();
                break;
            case UploadPhotoGridView.ALBUM_CODE:
                gvPic.onChoicePhoteComplete(data);
                break;
        }
    }


    /**
     * 减款原因
     */
    private void initReduceReasonPopupWindow(final List<ChoiceReasonEntity> reduceReasonList) {
        // Names are added in the same order as the entities, so the wheel index maps straight back
        // to the list.
        ArrayList<String> balanceReasonList =new ArrayList<>();
        for (ChoiceReasonEntity balanceReasonInfo :reduceReasonList) {
            balanceReasonList.add(balanceReasonInfo.getAfsName());
        }
        DialogUtils.showBottomWheelDialog(this,"请选择赔偿原因",balanceReasonList, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int index, String item) {
                // A later pick replaces the earlier reason.
                reduceReasonInfo=reduceReasonList.get(index);
                tvBalanceReason.setText(item);
            }
        });
    }

    /**
     * 选择优惠券
     */
    private void  initChooseCouponPopupWindow(final List<CouponInfo> couponInfoList) {
        // An empty or null list shows a long toast instead of a dialog.
        if (couponInfoList != null && couponInfoList.size() > 0) {
            ArrayList<String> couponList =new ArrayList<>();
            // Each coupon is labelled by its use condition, and that label is also what the coupon
            // row shows.
            for (CouponInfo couponInfo :couponInfoList) {
                couponList.add(couponInfo.getUseCondition());
            }
            DialogUtils.showBottomWheelDialog(this,"请选择优惠券",couponList, new BottomWheelDialog.OnClickWheelConfirmListener() {
                @Override
                public void onWheelSelected(int index, String item) {
                    // Maps the wheel index back to the coupon at the same position.
                    couponInfo=couponInfoList.get(index);
                    tvCoupons.setText(item);
                }
            });
        } else {
            ToastUtils.showLongToast("优惠券数据返回异常");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The grid is released after the base class finishes its own teardown.
        gvPic.destory();
    }

    public void getAdjustReasons(String omcOrderItemId) {
        // A new service is created on each call, so every tap on the reason row sends a new
        // request.
        DeliverApiService selfApiService = RetrofitClient.createService(DeliverApiService.class, "https://tms-gateway.example/");
        Map<String, Object> param = new HashMap<>(2);
        // The query asks for reasons at afsLevel "3" in the "tms_compensate" scene for the given
        // order item.
        param.put("afsLevel", "3");
        param.put("scene", "tms_compensate");
        param.put("omcOrderItemId", omcOrderItemId);

        // The global error handler and the scheduler transformer are applied before unwrapping,
        // and no loading view is shown for this request.
        selfApiService.getAdjustReasons(param)
                .compose(RxBaseUtils.handleGlobalError())
                .compose(RxBaseUtils.schedulersTransformer())
                .flatMap(new ResultFunc<List<ChoiceReasonEntity>>())
                .subscribe(new Observer<List<ChoiceReasonEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(List<ChoiceReasonEntity> adjustReasonEntities) {
                        // A null or empty list shows the same retry toast as a failed request, so
                        // the driver can tap again.
                        if (adjustReasonEntities != null && adjustReasonEntities.size() > 0) {
                            initReduceReasonPopupWindow(adjustReasonEntities);
                        } else {
                            ToastUtils.showShortToast("获取原因列表失败，请点击重试");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        ToastUtils.showShortToast("获取原因列表失败，请点击重试");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

}
