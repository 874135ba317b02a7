/*
 * Builds a web-page address from the stored user, city and client values and loads it in the web
 * view that the base class provides. It also asks a gateway for a list of image URLs. When that
 * list comes back non-empty, it shows a floating image button that opens a photo album of those
 * images. The loading indicator and the request's disposable go through members inherited from the
 * base fragment.
 */
package com.velsatro.driver.ui.main.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.velsatro.driver.R;
import com.velsatro.driver.base.BaseDsWebviewFragment;
import com.velsatro.driver.common.sp.GlobalHelper;
import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.main.api.CommonService;
import com.velsatro.driver.ui.upload.PhotoAlbumActivity;
import com.velsatro.driver.ui.upload_img.Picture;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主页-管理
 */
public class MainManagerFragment extends BaseDsWebviewFragment {
    private ImageView ivFloatView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // mUrl is filled in before super.onViewCreated so the value is already in place when the
        // base class runs. Only the user name goes through Uri.encode; the ids are joined into the
        // query string as they are.
        mUrl = "https://driver-h5.example/" + "/h5#/monitor/root?userId=" + UserHelper.getUserId(null)
                + "&userNo=" + UserHelper.getUserNo() + "&cityId=" + UserHelper.getCityId() + "&clientId="
                + GlobalHelper.getClientId() + "&userName=" + Uri.encode(UserHelper.getUserName());
        super.onViewCreated(view, savedInstanceState);
        // The float view is looked up before the request starts, because addFloatImg dereferences
        // it once the response arrives.
        ivFloatView = view.findViewById(R.id.iv_float_ranking);
        requestRankingImgs();
        LogUtils.d("url", "url=" + mUrl);
        loadUrl();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sends an empty parameter map, does the network work on the io scheduler and delivers results
     * on the main thread. On a successful response, onNext and onComplete both call hideLoading.
     */
    private void requestRankingImgs() {
        CommonService service = RetrofitClient.createService(CommonService.class, "https://tms-gateway.example/");
        HashMap<String, Object> params = new HashMap<>(1);
        service.rankingImgs(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<List<String>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                        showLoading("数据加载中...");
                    }

                    @Override
                    public void onNext(BaseResult<List<String>> baseApiResponse) {
                        hideLoading();
                        // Only ret == 1 counts as success. A null response, any other ret, or a
                        // null or empty list leaves the float view as the layout defines it.
                        if (baseApiResponse != null && baseApiResponse.getRet() == 1) {
                            List<String> data = baseApiResponse.getData();
                            if (data != null && data.size() > 0) {
                                addFloatImg(data);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    /**
     * The URLs are copied into an array that the click listener captures. Each click rebuilds the
     * Picture list, using the same string as both net and picture URL, and opens the album at
     * index 0. For example, three URLs give three Pictures, shown starting from the first.
     */
    private void addFloatImg(List<String> data) {
        //添加浮标
        String[] arrayImgs = data.toArray(new String[data.size()]);
        ivFloatView.setVisibility(View.VISIBLE);
        ivFloatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (arrayImgs.length > 0) {
                    List<Picture> lstPic = new ArrayList<>();
                    for (int i = 0; i < arrayImgs.length; i++) {
                        Picture picture = new Picture();
                        picture.setNetUrl(arrayImgs[i]);
                        picture.setPicUrl(arrayImgs[i]);
                        lstPic.add(picture);
                    }
                    PhotoAlbumActivity.goFrom(getActivity(), lstPic, 0);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.d("Test", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
