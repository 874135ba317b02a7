/*
 * Loads the driver's check-center task list and a per-task status, exposing results through
 * LiveData and showing loading and toasts on a weakly held IBaseMainView. Both requests run on the
 * io scheduler and deliver on the main thread, where LiveData.setValue may be called. setView must
 * be called before either request, because the callbacks dereference mView directly. Subscriptions
 * made by loadData are collected in mDisposables and disposed in onCleared.
 */
package com.velsatro.driver.ui.checkgoods.vm;

import android.app.Application;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.common.sp.UserHelper;
import com.velsatro.driver.common.utils.CheckNullUtil;
import com.velsatro.driver.common.utils.LogUtils;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.checkgoods.entity.CheckingCenterItemVo;
import com.velsatro.driver.ui.checkgoods.entity.TaskDataVo;
import com.velsatro.driver.ui.checkgoods.model.CheckCenterRepository;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckCenterViewModel extends AndroidViewModel {
    /**
     * Held weakly so the ViewModel does not keep the screen alive; get() may return null once the
     * screen is gone, which the end callbacks check.
     */
    private WeakReference<IBaseMainView> mView;
    /**
     * Reset to false whenever a task list load ends, by error or by completion.
     */
    private ObservableBoolean mIsRefreshing = new ObservableBoolean(false);
    private MutableLiveData<List<CheckingCenterItemVo>> mData = new MutableLiveData<>();
    /**
     * Set to true on each value emitted by the task status request.
     */
    public MutableLiveData<Boolean> taskStatusLiveData = new MutableLiveData<>();
    /**
     * Set right after each task list update; it is true when that list came from a request without
     * a time range.
     */
    public MutableLiveData<Boolean> isDefaultRequest = new MutableLiveData<>();

    private CheckCenterRepository mRepository;
    /**
     * Holds the loadData subscriptions so that onCleared can dispose them.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public CheckCenterViewModel(Application application) {
        super(application);
        mRepository = CheckCenterRepository.getInstance();
    }

    public void setView(IBaseMainView view) {
        this.mView = new WeakReference<>(view);
    }

    /**
     * Sends city, phone and user number from UserHelper; a zero fromTime or toTime makes a default
     * query that omits both bounds. Example: (0, 500) sends no times and later reports
     * isDefaultRequest as true.
     */
    public void loadData(long fromTime, long toTime) {
        Map<String, Object> map = new HashMap<>();
        map.put("cityId", UserHelper.getCityId());
        map.put("phone", UserHelper.getPhone());
        map.put("userNo", UserHelper.getUserNo());
        boolean defaultQuery = false;
        if (fromTime == 0 || toTime == 0) defaultQuery = true;
        if (!defaultQuery) {
            map.put("fromTime", fromTime);
            map.put("toTime", toTime);
        }
        // An effectively final copy, so that the anonymous observer can read it.
        final boolean isDefault = defaultQuery;
        mRepository.getCheckCenterTaskList(map)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> mView.get().showMainLoading("数据加载中..."))
                .subscribe(new Observer<TaskDataVo<CheckingCenterItemVo>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(TaskDataVo<CheckingCenterItemVo> result) {
                        // A null result or null task list leaves both LiveData values unchanged,
                        // so observers receive no update.
                        if (result != null && result.getTaskList() != null) {
                            mData.setValue(result.getTaskList());
                            // Set after mData, so an observer of this flag can read the list that
                            // was just set.
                            isDefaultRequest.setValue(isDefault);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsRefreshing.set(false);
                        // The view may have been collected while the request ran, so it is checked
                        // before use.
                        if (CheckNullUtil.checkNonNull(mView.get())) {
                            mView.get().showMainToastSafe(e.getMessage());
                            mView.get().hideMainLoading();
                        }
                        LogUtils.e("CheckCenterViewModel", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mIsRefreshing.set(false);
                        if (mView.get() != null) mView.get().hideMainLoading();
                    }
                });
    }

    /**
     * Sends only taskbillNo; any emitted value, whatever its content, is reported as true, and a
     * failure only hides loading and shows a toast.
     */
    public void getNewUserCheckTaskStatus(String taskbillNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("taskbillNo", taskbillNo);
        mRepository.getNewUserCheckTaskStatus(map)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown when the subscription starts, before the request runs
                        // on the io thread.
                        mView.get().showMainLoading("数据获取中...");
                    }

                    @Override
                    public void onNext(Object data) {
                        taskStatusLiveData.setValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mView.get() != null) {
                            mView.get().hideMainLoading();
                            mView.get().showMainToastSafe(e.getMessage());
                        }
                        LogUtils.e("CheckCenterViewModel", e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        if (mView.get() != null) mView.get().hideMainLoading();
                    }
                });
    }

    public ObservableBoolean getIsRefreshing() {
        return mIsRefreshing;
    }

    public MutableLiveData<List<CheckingCenterItemVo>> getData() {
        return mData;
    }

    /**
     * Disposing the tracked subscriptions stops their callbacks from updating LiveData or the view
     * after the ViewModel is cleared.
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        mDisposables.clear();
    }
}
