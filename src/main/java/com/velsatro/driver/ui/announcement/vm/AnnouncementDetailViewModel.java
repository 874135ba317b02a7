/*
 * Loads one announcement detail by id and publishes it through LiveData, while driving a loading
 * indicator and an error toast on a view that may or may not be attached. It calls the Retrofit
 * service directly, not through the repository, unwraps the result with ResultFunc, runs the
 * request on the io scheduler and delivers it on the main thread. The view is held through a
 * WeakReference, and each view call first checks that it still exists. Each subscription is added
 * to a CompositeDisposable, which is cleared when the ViewModel is cleared.
 */
package com.velsatro.driver.ui.announcement.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.announcement.AnnouncementService;
import com.velsatro.driver.ui.announcement.entity.AnnouncementDetailInfo;
import com.velsatro.driver.ui.announcement.entity.GetNoticeDetailParam;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class AnnouncementDetailViewModel extends AndroidViewModel {

    private MutableLiveData<AnnouncementDetailInfo> mDetail = new MutableLiveData<>();
    private WeakReference<IBaseMainView> mView;
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private AnnouncementService announcementService = RetrofitClient.createService(AnnouncementService.class, "https://tms-gateway.example/");

    public AnnouncementDetailViewModel(Application application) {
        super(application);
    }

    /**
     * Optional: until it is set, or after the view has been collected, the loading and toast
     * helpers do nothing.
     */
    public void setView(IBaseMainView view) {
        mView = new WeakReference<>(view);
    }


    public void loadData(String noticeId) {
        GetNoticeDetailParam param = new GetNoticeDetailParam();
        param.setNoticeId(noticeId);
        // The flatMap through ResultFunc turns the BaseResult stream into one of
        // AnnouncementDetailInfo; any failure it raises ends in onError below.
        announcementService.getAnnoucementDetail(param)
                .flatMap(new ResultFunc<AnnouncementDetailInfo>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showLoading();
                    }
                })
                .subscribe(new Observer<AnnouncementDetailInfo>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Tracking the disposable lets onCleared cancel a request still in flight,
                        // so no callback reaches LiveData or the view afterwards.
                        mDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(AnnouncementDetailInfo info) {
                        // setValue is allowed here because observeOn has already moved delivery to
                        // the main thread.
                        mDetail.setValue(info);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both terminal paths hide the indicator, so it never stays up; on success
                        // onComplete follows onNext.
                        hideLoading();
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        hideLoading();
                    }
                });
    }

    public MutableLiveData<AnnouncementDetailInfo> getDetail() {
        return mDetail;
    }

    @Override
    protected void onCleared() {
        // clear() disposes every tracked request but, unlike dispose(), lets the container accept
        // new ones.
        mDisposables.clear();
        super.onCleared();
    }


    /**
     * True only while a view has been set and has not been garbage collected.
     */
    private boolean checkNull() {
        return mView != null && mView.get() != null;
    }

    private void showLoading() {
        if (checkNull()) {
            mView.get().showMainLoading("加载中...");
        }
    }

    private void hideLoading() {
        if (checkNull()) {
            mView.get().hideMainLoading();
        }
    }

    private void showToast(String msg) {
        if (checkNull()) {
            mView.get().showMainToastSafe(msg);
        }
    }


}
