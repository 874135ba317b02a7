/*
 * Lets the driver rate a receiving customer for a waybill with a star score, one or more labels
 * from a server list, an optional receipt time, text and up to three photos. onCreate binds the
 * views, reads the DepartureDetailsListInfo extra, creates the service and loads the label and
 * receipt-time lists, which fill the tag layout and the time dialog. On submit, check validates
 * the input and stores the chosen label numbers in labelNos, which both submit paths read, so
 * check must run first. With photos, uploadFiles uploads them and then sends the appraisal with
 * their file ids. Without photos, submitAppraise sends it with an empty image field. On success a
 * toast is shown and the screen closes.
 */
package com.velsatro.driver.ui.legacy.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.velsatro.driver.base.BaseActivity;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.delivery.MerchantsEvaluationService;
import com.velsatro.driver.ui.legacy.entity.CustomerAppraiseParam;
import com.velsatro.driver.ui.legacy.entity.CustomerLabelInfo;
import com.velsatro.driver.ui.legacy.entity.DepartureDetailsListInfo;
import com.velsatro.driver.ui.legacy.entity.GetCustomerParam;
import com.velsatro.driver.ui.legacy.entity.StartAppraiseResult;
import com.velsatro.driver.ui.legacy.view.FiveStar;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload.entity.PhotoInfo;
import com.velsatro.driver.ui.upload.entity.UploadFileParam;
import com.velsatro.driver.ui.upload.viewmodel.FileModel;
import com.velsatro.driver.ui.upload_img.widget.UploadPhotoGridView;
import com.velsatro.driver.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * des:   商家评价
 */

public class MerchantsEvaluationActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout llContent;
    private RelativeLayout rlLeft;
    private TextView tvTitle;
    private EditText etAppraiseContent;
    private FiveStar score;
    private TextView tvTime;
    private UploadPhotoGridView gvPic;
    private TagFlowLayout mFlowLayout;
    private MerchantsEvaluationService evaluationService;
    /**
     * Order passed in the "info" extra. Its task and waybill numbers go into the submitted
     * appraisal.
     */
    private DepartureDetailsListInfo info;
    /**
     * Labels from the server, in the same order as mItemsTitle, so a selected tag position indexes
     * straight into this list.
     */
    private ArrayList<CustomerLabelInfo> customerLabels;
    private ArrayList<String> deliveredTimeList;
    /**
     * Comma-separated label numbers, written by check and read by both submit paths.
     */
    private String labelNos;
    /**
     * Label names shown in the tag layout. Stays null when the server sends no labels.
     */
    private String[] mItemsTitle;
    /**
     * Receipt-time choices for the dialog. Stays null when the server sends none, and then the
     * time row opens no dialog.
     */
    private String[] mTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merchants_evaluation);
        initView();
        init();
    }

    private void initView() {
        llContent = (LinearLayout) findViewById(R.id.ll_content);
        rlLeft = (RelativeLayout) findViewById(R.id.rl_left);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        score = (FiveStar) findViewById(R.id.score);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.flow_tag);
        tvTime = (TextView) findViewById(R.id.tv_time);
        etAppraiseContent = (EditText) findViewById(R.id.et_appraise_content);
        gvPic = (UploadPhotoGridView) findViewById(R.id.gv_pic);
        gvPic.setActivity(this);
        // At most three photos can be picked.
        gvPic.setLimitCount(3);
        // Tapping a photo opens the album viewer with the grid's current photos, starting at that
        // position.
        gvPic.setPhotoClickListener(position -> PhotoAlbumActivity.goFrom(MerchantsEvaluationActivity.this, gvPic.getData(), position));
        rlLeft.setOnClickListener(this);
        findViewById(R.id.ll_receive_time).setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    void init() {
        tvTitle.setText("评价");
        info = (DepartureDetailsListInfo) getIntent().getSerializableExtra("info");
        initData();
        // Must run after initData, which creates the evaluationService this request uses.
        getCustomerLabelList();
    }

    private void initData() {
        // The service is created here, so every request method depends on initData having run
        // first.
        evaluationService = RetrofitClient.createService(MerchantsEvaluationService.class, "https://tms-gateway.example/");
        LogUtils.e("score", "score===" + score.getScore());

    }

    /**
     * 初始化流布局
     */
    private void initFlowLayout() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // Built from mItemsTitle. This runs only after labels arrive, because getLabelStrArr calls
        // it once the array is filled.
        mFlowLayout.setAdapter(new TagAdapter<String>(mItemsTitle) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.choice_item_layout, mFlowLayout, false);
                TextView name = (TextView) view.findViewById(R.id.tv_item_title);
                name.setText(s);
                return view;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // Shows a warning only when the selection size is exactly three; this listener
                // does not change the selection.
                if (selectPosSet.size() == 3) {
                    showToastSafe("最多选择三个");
                }
                LogUtils.e("selectedList", "selectedList===" + mFlowLayout.getSelectedList().toString());
            }
        });
    }

    /**
     * Requires at least one star and at least one label. It also fills labelNos, so it must be
     * called before either submit path.
     */
    private boolean check() {
        if (score.getScore() == 0) {
            showToastSafe("至少一颗星");
            return false;
        }
        labelNos = getSelectLabelNos();
        if ("".equals(labelNos)) {
            showToastSafe("至少选择一个标签评价");
            return false;
        }
        return true;
    }

    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(null);
        // Picking an item copies that time into tvTime, where the submit code reads it. Both
        // buttons have no listener and only close the dialog.
        builder.setItems(mTimes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvTime.setText(mTimes[which]);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.setPositiveButton("确定", null);
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album and camera results come back here and are handed to the photo grid, which started
        // those screens.
        switch (requestCode) {
            case UploadPhotoGridView.ALBUM_CODE:
                gvPic.onChoicePhoteComplete(data);
                break;
            case UploadPhotoGridView.CAMERA_CODE:
                gvPic.onTakePhotoComplete();
                break;
        }
    }

    /**
     * 取得商家的评价标签列表
     * 取得预计收货时间
     */
    private void getCustomerLabelList() {
        // The request runs on the io scheduler and the observer runs on the main thread, because
        // onNext fills fields the views use. The loading dialog is shown on subscribe and hidden
        // on both success and error.
        evaluationService.getCustomerLabel(new GetCustomerParam("" + UserHelper.getCityId(), GlobalHelper.getClientId(), UserHelper.getUserNo()))
                .flatMap(new ResultFunc<StartAppraiseResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在加载..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new Observer<StartAppraiseResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is added to the base activity's mSubscription
                        // container.
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(StartAppraiseResult result) {
                        // A null result leaves both lists and arrays unset, so no tags appear and
                        // the time row does nothing.
                        if (result != null) {
                            customerLabels = result.getCustomerLabelList();
                            deliveredTimeList = result.getDeliveredTimeList();
                            getLabelStrArr(customerLabels);
                            getDeliveredTime(deliveredTimeList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        showToastSafe(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    private void getDeliveredTime(ArrayList<String> deliveredTimeList) {
        // A null or empty list leaves mTimes unchanged.
        if (deliveredTimeList != null && deliveredTimeList.size() > 0) {
            mTimes = deliveredTimeList.toArray(new String[deliveredTimeList.size()]);
        }
    }

    private void getLabelStrArr(ArrayList<CustomerLabelInfo> customerLabels) {
        if (customerLabels != null && customerLabels.size() > 0) {
            int size = customerLabels.size();
            mItemsTitle = new String[size];
            for (int i = 0; i < size; i++) {
                mItemsTitle[i] = customerLabels.get(i).getLabelName();
            }
            initFlowLayout();
        }
    }

    /**
     * Joins the label numbers of the selected tags with commas. For selected positions 0 and 2
     * with numbers A1 and C3, the builder holds "A1,C3," and the last comma is removed, giving
     * "A1,C3". If no labels were loaded or none are selected, it returns "", which check rejects.
     */
    private String getSelectLabelNos() {
        if (customerLabels == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i : mFlowLayout.getSelectedList()) {
            sb.append(customerLabels.get(i).getLabelNo()).append(",");
        }
        if ("".equals(sb.toString())) {
            return "";
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString();
    }

    private void uploadFiles() {
        List<File> fileData = gvPic.getFileData();
        UploadFileParam param = new UploadFileParam();
        param.setUserNo(UserHelper.getUserNo());
        param.setCityId("" + UserHelper.getCityId());
        param.setClientId(GlobalHelper.getClientId());
        // Fixed code sent with the upload parameters.
        param.setCode(300);

        // One chain with two steps: upload all photos and join their file ids, then send the
        // appraisal. A failed upload skips the appraisal and goes to onError.
        FileModel.uploadMulti(param, fileData)
                .flatMapObservable(new Function<List<PhotoInfo>, Observable<String>>() {
                    @Override
                    public Observable<String> apply(List<PhotoInfo> photoInfos) {
                        StringBuilder builder = new StringBuilder();
                        // File ids are joined with '#': ids f1, f2 and f3 give "f1#f2#f3".
                        for (int i = 0; i < photoInfos.size(); i++) {
                            PhotoInfo info = photoInfos.get(i);
                            if (i == 0) {
                                builder.append(info.getFid());
                            } else {
                                builder.append("#").append(info.getFid());
                            }
                        }
                        return Observable.just(builder.toString());
                    }
                })
                .flatMap(new Function<String, Observable<Object>>() {
                    @Override
                    public Observable<Object> apply(String fileString) {
                        // Same fields as in submitAppraise, except that the image field holds the
                        // joined file ids.
                        CustomerAppraiseParam param = new CustomerAppraiseParam();
                        param.setCityId("" + UserHelper.getCityId());
                        param.setUserNo(UserHelper.getUserNo());
                        param.setDriverName(UserHelper.getUserName());
                        param.setDriverPhone(UserHelper.getPhone());
                        param.setTaskbillNo(info.getTaskNo());
                        param.setWaybillNo(info.getWaybillNo());
                        param.setAppraiseScore(score.getScore());
                        param.setAppraiseLabelNos(labelNos);
                        param.setAppraiseContent(etAppraiseContent.getText().toString().trim());
                        String timeStr = tvTime.getText().toString().trim();
                        // If tvTime still shows the placeholder "please choose" text, no time was
                        // picked, so an empty string is sent.
                        param.setHabitReceiptTime("请选择".equals(timeStr) ? "" : timeStr);
                        param.setAppraiseImages(fileString);
                        return evaluationService.submitAppraise(param).flatMap(new ResultFunc<>());
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<Object>() {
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
                    public void onNext(Object o) {
                        // Reached only after the server call has passed through ResultFunc without
                        // an error.
                        showToastSafe("发布评价成功！");
                        finish();
                    }
                });
    }

    private void submitAppraise() {
        CustomerAppraiseParam param = new CustomerAppraiseParam();
        param.setCityId("" + UserHelper.getCityId());
        param.setUserNo(UserHelper.getUserNo());
        param.setDriverName(UserHelper.getUserName());
        param.setDriverPhone(UserHelper.getPhone());
        param.setTaskbillNo(info.getTaskNo());
        param.setWaybillNo(info.getWaybillNo());
        param.setAppraiseScore(score.getScore());
        param.setAppraiseLabelNos(labelNos);
        param.setAppraiseContent(etAppraiseContent.getText().toString().trim());
        String timeStr = tvTime.getText().toString().trim();
        param.setHabitReceiptTime("请选择".equals(timeStr) ? "" : timeStr);
        // This path has no photos, so the image field is empty.
        param.setAppraiseImages("");

        evaluationService.submitAppraise(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交..."))
                .doOnTerminate(() -> hideLoading())
                .subscribe(new McSubscriber<Object>() {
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
                    public void onNext(Object o) {
                        showToastSafe("发布评价成功！");
                        finish();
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
            case R.id.rl_left:
                finish();
                break;
            case R.id.ll_receive_time:
                // The dialog opens only when the server supplied receipt times.
                if (mTimes != null && mTimes.length > 0) {
                    showDialog();
                }
                break;
            case R.id.btn_submit:
                if (check()) {
                    List<File> fileData = gvPic.getFileData();
                    // The submit path depends on whether any photo files are present.
                    if (fileData != null && fileData.size() > 0) {
                        uploadFiles();
                    } else {
                        submitAppraise();
                    }
                }
                break;
        }
    }
}
