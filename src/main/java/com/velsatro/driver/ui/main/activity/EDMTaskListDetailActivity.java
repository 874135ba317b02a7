/*
 * Extends WebActivity to show the H5 page returned by share verification, and adds two header
 * buttons that share either a screenshot of that page or its link through WXShare. Each button
 * first calls finishShare with type "2" for the image or "1" for the link. The share itself starts
 * only in onNext, after that call has returned a value; on error a toast is shown and nothing is
 * shared. WXShare reports success, cancel or failure through a listener that shows toasts; it is
 * registered in onStart and unregistered in onDestroy.
 */
package com.velsatro.driver.ui.main.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.rxjava.McSubscriber;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.ScreenShotUtils;
import com.velsatro.driver.common.utils.interf.OnResponseListener;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.legacy.activity.WebActivity;
import com.velsatro.driver.ui.main.api.IEDMTaskService;
import com.velsatro.driver.ui.main.entity.EDMShareFinishParam;
import com.velsatro.driver.ui.main.entity.EDMShareVerifyResult;
import com.velsatro.driver.ui.main.entity.EDMTaskListResult;
import com.velsatro.driver.utils.WXShare;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class EDMTaskListDetailActivity extends WebActivity implements View.OnClickListener{
    private EDMShareVerifyResult mEdmResult;
    private EDMTaskListResult mResult;
    private ImageView image_share_img;
    private ImageView image_share_url;
    private TextView tv_title;
    private LinearLayout linearRight;
    private PopupWindow mPopupWindow;
    private RelativeLayout relativeLayout;
    private IEDMTaskService mService;
    private WXShare wxShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxShare = new WXShare(this);
        wxShare.setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                showToastSafe("分享成功");
            }

            @Override
            public void onCancel() {
                showToastSafe("分享取消");
            }

            @Override
            public void onFail(String msg) {
                showToastSafe(msg);
            }
        });
        mService = RetrofitClient.createService(IEDMTaskService.class, "https://edm-service.example/");
        // Both extras are put by EDMTaskListActivity.share under these keys: the verify result
        // supplies the page and the link, and the task supplies dmCompanyId for finishShare.
        mEdmResult = getIntent().getParcelableExtra("ssuInfoResult");
        mResult = getIntent().getParcelableExtra("edmResult");
        tv_title = findViewById(R.id.tvTitle);
        tv_title.setText("任务");
        relativeLayout = findViewById(R.id.rl_header);
        linearRight = findViewById(R.id.linear_right);
        linearRight.setVisibility(View.VISIBLE);
        image_share_img = findViewById(R.id.image_share_img);
        image_share_url = findViewById(R.id.image_share_url);
        image_share_url.setOnClickListener(this);
        image_share_img.setOnClickListener(this);
        // The page is only loaded when the verify result is present and carries a non-empty h5
        // url; otherwise the web view stays empty.
        if(mEdmResult != null && !TextUtils.isEmpty(mEdmResult.getH5_url())){
            getH5ByGet(mEdmResult.getH5_url(), null);

        }
    }

    @Override
    public void onClick(View v) {
        // Each button maps to a finishShare type: the image button sends "2" and the link button
        // sends "1".
        switch (v.getId()){
            case R.id.image_share_img:{
                requestData("2");
                break;
            }
            case R.id.image_share_url:{
                requestData("1");
                break;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart puts the share listener in place before either button can be
        // pressed.
        wxShare.register();
    }

    /**
     * type is final because onNext reads it to decide which share to run once the server call
     * returns.
     */
    private void requestData(final String type){
        EDMShareFinishParam param = new EDMShareFinishParam();
        param.setCityId(""+ UserHelper.getCityId());
        param.setDmCompanyId(mResult.getDmCompanyId());
        param.setType(type);
        param.setUserId(UserHelper.getUserNo());
        param.setUserName(UserHelper.getUserName());
        mService.finishShare(param)
                .flatMap(new ResultFunc<Object>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    public void onNext(Object result) {
                        // Any type other than "2" or "1" completes the server call but shares
                        // nothing.
                        if("2".equals(type)){
                            shareImage();
                        }else if("1".equals(type)){
                            shareUrl();
                        }
                    }
                });
    }




    private void shareImage(){
        // The image shared is a bitmap captured from the inherited webView, so it shows whatever
        // page is rendered at that moment.
        Bitmap bitMap = ScreenShotUtils.getWebViewBitmap(EDMTaskListDetailActivity.this, webView);
        wxShare.shareImage(bitMap);
    }

    private void shareUrl(){
        // The whole verify result is passed to shareUrl, the same object whose h5 url was loaded
        // in onCreate.
        wxShare.shareUrl(mEdmResult);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering pairs with the register call in onStart.
        wxShare.unregister();
    }
}
