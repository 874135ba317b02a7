/*
 * Lets a driver apply a direct reduction (a money discount) to one delivery line item of a
 * waybill. A caller starts it through either goFrom overload, passing the older waybill type or
 * the newer entity together with the line item. On creation it binds the views, reads those extras
 * and asks the driver service for the starting figures, which fill the header and supply the
 * reason list. Pressing confirm checks amount, reason and remark against those figures, then
 * either uploads the chosen photos and chains their ids into the submit request or submits with no
 * images. Fields such as reduceStartInfo, reduceReasonInfo, reduceMoney and reduceRemark are set
 * by earlier steps and read by later ones, including the asynchronous chains.
 */
package com.velsatro.driver.ui.delivery.activity;

import android.content.Context;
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
import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.text.EditTextUtil;
import com.velsatro.driver.common.utils.text.StringUtil;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.newui.delivery.entity.WayBillEntity;
import com.velsatro.driver.plugin.deliver.entity.DeliveryWaybillInfo;
import com.velsatro.driver.plugin.deliver.entity.OiInfo;
import com.velsatro.driver.ui.delivery.IDriverService;
import com.velsatro.driver.ui.delivery.entity.ReduceOkParam;
import com.velsatro.driver.ui.delivery.entity.ReduceReasonInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceStartInfo;
import com.velsatro.driver.ui.delivery.entity.ReduceStartParam;
import com.velsatro.driver.ui.dialog.BottomWheelDialog;
import com.velsatro.driver.ui.dialog.DialogUtils;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 配送明细直减
 */
public class DeliveryWaybillDiscountActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Intent extra keys; each goFrom overload sets only one of the two waybill keys, so the other
     * reads back as null and later code picks the source by testing waybillInfo for null.
     */
    public static final String EXTRA_WAYBILL_INFO = "waybillInfo";//运单
    public static final String EXTRA_WAYBILL_INFO_NEW = "waybillInfo_new";//运单
    public static final String OI_INFO = "oiInfo";//配送明细

    private LinearLayout llContent;
    private TextView tvTitle;
    private RelativeLayout rlRight;
    private TextView tvRight;
    private IDriverService driverService;
    private WayBillEntity wayBillEntity;
    private DeliveryWaybillInfo waybillInfo;
    private OiInfo oiInfo;//配送明细
    private ReduceStartInfo reduceStartInfo;//初始化直减数据
    private ReduceReasonInfo reduceReasonInfo;//直减原因

    private TextView tvCiName;
    private TextView tvActualReceive;//实收
    private TextView tvTotalMoney;//总金额
    private TextView tvReduceMoney;//已直减金额
    private EditText etReduceMoney;//直减金额
    private TextView tvReduceReason;//直减原因
    private EditText etReduceRemark;//直减说明
    private UploadPhotoGridView gvPic;//上传图片

    /**
     * Trimmed amount and remark captured by checkReduceDetermine; both submit paths read these
     * fields later, including inside the asynchronous upload chain, so they must be set before
     * either path runs.
     */
    private String reduceMoney,reduceRemark;

    /**
     * Entry point for callers holding the older DeliveryWaybillInfo; it is stored under
     * EXTRA_WAYBILL_INFO, which takes priority when building request parameters.
     */
    public static void goFrom(Context context,DeliveryWaybillInfo waybillInfo,OiInfo oiInfo){
        Intent intent = new Intent(context, DeliveryWaybillDiscountActivity.class);
        intent.putExtra(EXTRA_WAYBILL_INFO, waybillInfo);
        intent.putExtra(OI_INFO, oiInfo);
        context.startActivity(intent);
    }
    /**
     * Entry point for callers holding the newer WayBillEntity, stored under EXTRA_WAYBILL_INFO_NEW
     * and used whenever no older waybill was passed.
     */
    public static void goFrom(Context context,WayBillEntity waybillInfo,OiInfo oiInfo){
        Intent intent = new Intent(context, DeliveryWaybillDiscountActivity.class);
        intent.putExtra(EXTRA_WAYBILL_INFO_NEW, waybillInfo);
        intent.putExtra(OI_INFO, oiInfo);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delivery_discount);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        llContent = findViewById(R.id.ll_content);
        tvTitle = findViewById(R.id.tvTitle);
        rlRight = findViewById(R.id.rl_right);
        tvRight = findViewById(R.id.tv_right);
        tvCiName = findViewById(R.id.tv_ci_name);
        tvActualReceive = findViewById(R.id.tv_actual_receive);
        tvTotalMoney = findViewById(R.id.tv_total_money);
        tvReduceMoney = findViewById(R.id.tv_reduce_money);
        etReduceMoney = findViewById(R.id.et_reduce_money);
        tvReduceReason = findViewById(R.id.tv_reduce_reason);
        etReduceRemark = findViewById(R.id.et_reduce_remark);
        gvPic = findViewById(R.id.gv_pic);
        // The grid gets this activity and a limit of three photos; camera and album results come
        // back through onActivityResult, which hands them to the grid.
        gvPic.setActivity(this);
        gvPic.setLimitCount(3);
        gvPic.setPhotoClickListener(new UploadPhotoGridView.PhotoClickListener() {
            @Override
            public void onAlbumClick(int position) {
                // Tapping a photo opens the album screen with the grid's current data and the
                // tapped position.
                PhotoAlbumActivity.goFrom(DeliveryWaybillDiscountActivity.this,gvPic.getData(),position);
            }
        });
        rlRight.setOnClickListener(this);
        findViewById(R.id.rl_left).setOnClickListener(this);
        findViewById(R.id.rl_reduce_reason).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);
        // Runs only after every view is bound, because init sets texts and the later fillData
        // callback writes into these views.
        init();
    }

    /**
     * 设置数据
     */
    void init() {
        tvTitle.setText("直减");
        tvRight.setText("已直减");
        // The right-hand button opens the list of reductions already made for this line item.
        rlRight.setVisibility(View.VISIBLE);
        initData();
        registerListener();
    }

    private void initData() {
        // One of waybillInfo and wayBillEntity ends up null, depending on which goFrom overload
        // started the screen.
        oiInfo = (OiInfo) getIntent().getSerializableExtra(OI_INFO);
        waybillInfo = (DeliveryWaybillInfo) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO);
        wayBillEntity = (WayBillEntity) getIntent().getSerializableExtra(EXTRA_WAYBILL_INFO_NEW);
        driverService = RetrofitClient.createService(IDriverService.class, "https://tms-gateway.example/");
        getReduceInfo();
    }

    /**
     * 直减页面初始化接口数据
     */
    private void getReduceInfo() {
        ReduceStartParam param=new ReduceStartParam();
        // The user, waybill and item fields are filled only when a line item was passed; the
        // request is still sent either way.
        if (oiInfo!=null) {
            param.setName(UserHelper.getUserName());
            param.setCityId(UserHelper.getCityId() + "");
            param.setUserNo(UserHelper.getUserNo());
            // The older waybill wins when present; otherwise the newer entity supplies the task
            // bill and waybill numbers, so it must be non-null here.
            if (waybillInfo!=null){
                param.setTaskbillNo(waybillInfo.getTaskbillNo());
                param.setWaybillNo(waybillInfo.getWaybillNo());
            }else {
                param.setTaskbillNo(wayBillEntity.getTaskbillNo());
                param.setWaybillNo(wayBillEntity.getWaybillNo());
            }
            param.setOmcItemId(oiInfo.getOmcItemId());
            param.setAdjustmentWeight(oiInfo.getAdjustmentWeight());
            param.setReturnWeight(oiInfo.getReturnWeight());
            param.setReplenishWeight(oiInfo.getReplenishmentWeight());
            param.setTotalSupplyWeight(oiInfo.getTotalSupply());
            param.setSupplyPrice(oiInfo.getSupplyPrice());
        }

        // ResultFunc turns the raw response into a ReduceStartInfo stream; the call runs on the io
        // scheduler and results are delivered on the main thread because fillData touches views.
        driverService.reduceStart(param)
                .flatMap(new ResultFunc<ReduceStartInfo>()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading indicator appears when the request is subscribed and is
                        // hidden by doOnTerminate on both success and error.
                        showLoading("正在加载...");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new McSubscriber<ReduceStartInfo>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToastSafe(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The disposable is added to the inherited mSubscription container instead of
                // being dropped.
                mSubscription.add(d);
            }

            @Override
            public void onNext(ReduceStartInfo o) {
                // The starting figures both fill the screen and become the reference values for
                // validation.
                fillData(o);
            }
        });
    }

    /**
     * 监听事件
     */
    private void registerListener() {
        EditTextUtil.setFilterListener(etReduceMoney);
    }

    /**
     * 直减校验
     */
    private void checkReduceDetermine() {
        // Without a line item or before the starting data has loaded, confirm does nothing and
        // shows no message.
        if (null == oiInfo) {
            return;
        }

        if (reduceStartInfo==null){
            return;
        }
        reduceMoney = etReduceMoney.getText().toString().trim();
        reduceRemark = etReduceRemark.getText().toString().trim();
        // Remaining reducible money is total minus what was already reduced; for example a total
        // of 100.00 with 30.00 reduced leaves 70.00, so entering 80 is rejected.
        BigDecimal allMoney = StringUtil.sub(reduceStartInfo.getTotalMoney(), reduceStartInfo.getReduceMoney());
        // Checks run in order and the first failure shows a toast and stops; the legality check
        // comes before any BigDecimal parse of the text.
        if (StringUtil.isEmpty(reduceMoney)) {
            showToastSafe("请输入直减金额");
        } else if (!StringUtil.isLegal(reduceMoney)){
            showToastSafe("请输入合法的数字");
        } else if (new BigDecimal(reduceMoney).compareTo(new BigDecimal(0))==0){
            showToastSafe("直减金额不能为零");
        } else if (new BigDecimal(reduceMoney).compareTo(allMoney)>0) {
            showToastSafe("直减金额不能超过总金额");
        }else if (new BigDecimal(reduceMoney).compareTo(new BigDecimal(reduceStartInfo.getReduceMaxMoney()))>0) {
            showToastSafe("最大直减金额为"+reduceStartInfo.getReduceMaxMoney());
        }else if (reduceReasonInfo==null) {
            showToastSafe("请选择直减原因");
        }else if (reduceRemark.length() < 1) {
            showToastSafe("请输入直减说明");
        }else if (reduceRemark.length() > 50) {
            showToastSafe("50字以内");
        }else {
            // With photos the upload chain submits afterwards; without them the submit goes out at
            // once with an empty images value.
            List<File> fileData = gvPic.getFileData();
            if (fileData!=null&&fileData.size()>0){
                uploadFiles();
            }else {
                getReduceDetermineData();
            }

        }
    }

    /**
     * Sends an already built submit parameter; a ret of 1 shows a success toast and closes the
     * screen, any other ret shows the server message in a single-button dialog.
     */
    private void getReduceDetermine(ReduceOkParam param) {
        driverService.reduceDetermine(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("正在请求...");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new McSubscriber<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToastSafe(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscription.add(d);
            }

            @Override
            public void onNext(BaseResult<Object> o) {
                if (o.getRet() == 1) {
                    showToastSafe("直减成功");
                    finish();
                }else {
                    DialogUtils.showSingleBtnDialog(mContext,o.getMessage(),null);
                }

            }
        });
    }

    /**
     * 上传图片
     */
    private void uploadFiles() {
        // The file list is read again from the grid at the moment of upload.
        List<File> fileData = gvPic.getFileData();
        UploadFileParam uploadFileParam = new UploadFileParam();
        uploadFileParam.setUserNo(UserHelper.getUserNo());
        uploadFileParam.setCityId(UserHelper.getCityId() + "");
        uploadFileParam.setClientId(GlobalHelper.getClientId());
        uploadFileParam.setCode(300);
        // Uploaded photo ids are joined with '#'; for ids a, b and c the images value becomes
        // "a#b#c".
        FileModel.uploadMulti(uploadFileParam, fileData)
                .flatMapObservable(new Function<List<PhotoInfo>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(List<PhotoInfo> photoInfos) throws Exception {
                        StringBuilder photos = new StringBuilder();
                        for (int i = 0; i < photoInfos.size(); i++) {
                            PhotoInfo info = photoInfos.get(i);
                            // The first id is written without a separator so the joined string
                            // never starts with '#'.
                            if (i == 0) {
                                photos.append(info.getFid());
                            } else {
                                photos.append("#").append(info.getFid());
                            }
                        }
                        return Observable.just(photos.toString());
                    }
                }).flatMap(new Function<String, Observable<BaseResult<Object>>>() {
            @Override
            public Observable<BaseResult<Object>> apply(String fids) throws Exception {
                ReduceOkParam param=new ReduceOkParam();
                param.setName(UserHelper.getUserName());
                param.setUserNo(UserHelper.getUserNo());
                param.setCityId(UserHelper.getCityId()+"");
                if (waybillInfo!=null){
                    param.setTaskbillNo(waybillInfo.getTaskbillNo());
                    param.setWaybillNo(waybillInfo.getWaybillNo());
                }else {
                    param.setTaskbillNo(wayBillEntity.getTaskbillNo());
                    param.setWaybillNo(wayBillEntity.getWaybillNo());
                }
                param.setOmcItemId(oiInfo.getOmcItemId());
                param.setName(UserHelper.getUserName());
                param.setReduceMoney(reduceMoney);
                param.setReduceReason(reduceReasonInfo.getCode());
                param.setReduceRemark(reduceRemark);
                param.setImages(fids);
                return driverService.reduceDetermine(param);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(
                new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading("正在请求...");
                    }
                }).doOnTerminate(new Action() {
            @Override
            public void run() throws Exception {
                hideLoading();
            }
        }).subscribe(new McSubscriber<BaseResult<Object>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showToastSafe(e.getMessage());
            }

            @Override
            public void onSubscribe(Disposable d) {
                mSubscription.add(d);
            }

            @Override
            public void onNext(BaseResult<Object> o) {
                // Same result handling as getReduceDetermine: ret 1 closes the screen, anything
                // else shows the server message.
                if (o.getRet() == 1) {
                    showToastSafe("直减成功");
                    finish();
                }else {
                    DialogUtils.showSingleBtnDialog(mContext,o.getMessage(),null);
                }

            }
        });
    }

    /**
     * 提交直减
     */
    private void getReduceDetermineData() {
        // Path used when no photos are selected; it fills the parameter from the validated fields
        // and delegates the request to getReduceDetermine.
        ReduceOkParam param=new ReduceOkParam();
        param.setName(UserHelper.getUserName());
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId(UserHelper.getCityId()+"");
        if (waybillInfo!=null){
            param.setTaskbillNo(waybillInfo.getTaskbillNo());
            param.setWaybillNo(waybillInfo.getWaybillNo());
        }else {
            param.setTaskbillNo(wayBillEntity.getTaskbillNo());
            param.setWaybillNo(wayBillEntity.getWaybillNo());
        }
        param.setOmcItemId(oiInfo.getOmcItemId());
        param.setName(UserHelper.getUserName());
        param.setReduceMoney(reduceMoney);
        param.setReduceReason(reduceReasonInfo.getCode());
        param.setReduceRemark(reduceRemark);
        param.setImages("");
        getReduceDetermine(param);
    }
    /**
     * 绑定数据
     */
    private void fillData(ReduceStartInfo reduceStartInfo) {
        // Stored so validation and the reason picker can use it; until this runs, confirm and the
        // reason row do nothing.
        this.reduceStartInfo = reduceStartInfo;
        tvCiName.setText(oiInfo.getCiName());
        // For example a distributed weight of 12.5 with unit "kg" is shown as "实收：12.5(kg)".
        tvActualReceive.setText("实收：" +reduceStartInfo.getDistributeWeight()
                + "(" + oiInfo.getCiUnit() + ")");
        tvTotalMoney.setText("总金额：" +reduceStartInfo.getTotalMoney() + "元");
        tvReduceMoney.setText("已直减金额：" + reduceStartInfo.getReduceMoney() + "元");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the grid's camera and album request codes are handled; any other result is ignored
        // here.
        switch (requestCode) {
            case UploadPhotoGridView.CAMERA_CODE:
                gvPic.onTakePhotoComplete();
                break;

            case UploadPhotoGridView.ALBUM_CODE:
                gvPic.onChoicePhoteComplete(data);
                break;
        }
    }

    /**
     *直减原因
     */
    private void initReduceReasonPopupWindow(final List<ReduceReasonInfo> reduceReasonList){
        // An empty or missing list shows a long toast and opens no dialog.
        if (reduceReasonList == null || reduceReasonList.size() <= 0) {
            ToastUtils.showLongToast("直减原因数据返回异常");
            return;
        }
        // Names are added in list order, so a wheel position indexes the same entry in
        // reduceReasonList.
        ArrayList<String> pickViews = new ArrayList<>();
        for (ReduceReasonInfo info : reduceReasonList) {
            pickViews.add(info.getName());
        }
        DialogUtils.showBottomWheelDialog(this,"请选择直减原因", pickViews, new BottomWheelDialog.OnClickWheelConfirmListener() {
            @Override
            public void onWheelSelected(int position, String selectedString) {
                // The selected position maps back to the reason object whose code is sent on
                // submit.
                reduceReasonInfo=reduceReasonList.get(position);
                tvReduceReason.setText(selectedString);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the photo grid release what it holds when the screen is destroyed.
        gvPic.destory();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_confirm:
                //点击完成
                checkReduceDetermine();
                break;
            case R.id.rl_left:
                finish();
                break;
            case R.id.rl_reduce_reason:
                //直减原因
                if (reduceStartInfo!=null&&reduceStartInfo.getReduceReasonList()!=null&&reduceStartInfo.getReduceReasonList().size()>0){
                    initReduceReasonPopupWindow(reduceStartInfo.getReduceReasonList());
                }
                break;
            case R.id.rl_right:
                //直减记录
                Intent it = new Intent(this, DeliveryDiscountListActivity.class);
                it.putExtra(OI_INFO, oiInfo);
                if (waybillInfo==null){
                    it.putExtra(EXTRA_WAYBILL_INFO_NEW, wayBillEntity);
                }else {
                    it.putExtra(EXTRA_WAYBILL_INFO, waybillInfo);
                }
                startActivity(it);
                break;
        }
    }
}
