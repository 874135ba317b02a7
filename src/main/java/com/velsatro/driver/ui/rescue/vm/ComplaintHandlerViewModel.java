/*
 * Loads one BSS event by id and submits a handling result for it through the shared
 * RescueRepository. Both calls flatMap the BaseResult through ResultFunc into its payload type and
 * subscribe on the io scheduler. Results reach the screen only through the public LiveData fields:
 * loading brackets each request, detail or isSuccess carries the outcome, and toast carries an
 * error message. There is no observeOn, so the callbacks can run on a background thread. For that
 * reason every update uses postValue rather than setValue.
 */
package com.velsatro.driver.ui.rescue.vm;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.BssEventDetailVo;
import com.velsatro.driver.ui.rescue.entity.HandleBssEventParam;
import com.velsatro.driver.ui.rescue.model.RescueRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ComplaintHandlerViewModel extends AndroidViewModel {

    /**
     * Receives Throwable.getMessage() on failure, which can be null when the exception carries no
     * message.
     */
    public MutableLiveData<String> toast = new MutableLiveData<>();
    /**
     * Set to true on subscription and back to false by either onError or onComplete.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<BssEventDetailVo> detail = new MutableLiveData<>();
    /**
     * Only ever set to true, when handleEvent's request emits; a failure is reported through toast
     * instead.
     */
    public MutableLiveData<Boolean> isSuccess = new MutableLiveData<>();
    private RescueRepository mRepository;

    public ComplaintHandlerViewModel(Application application) {
        super(application);
        mRepository = RescueRepository.getInstance();
    }

    /**
     * Wraps the id in a BssEventDetailParam. The result is delivered through detail, not returned.
     */
    public void getBssEventDetail(String eventId) {
        BssEventDetailParam param = new BssEventDetailParam(eventId);
        mRepository.getBssEventDetail(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<BssEventDetailVo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(BssEventDetailVo bssEventDetailVo) {
                        detail.postValue(bssEventDetailVo);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Error and completion both clear loading, so the flag resets however the
                        // request ends.
                        loading.postValue(false);
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }
                });
    }

    /**
     * The event id, result text and result code are copied into the request body without any
     * checks.
     */
    public void handleEvent(String eventId, String handleResult, String handleResultCode) {
        HandleBssEventParam param = new HandleBssEventParam();
        param.setEventId(eventId);
        param.setHandleResult(handleResult);
        param.setHandleResultCode(handleResultCode);
        mRepository.handleEvent(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        loading.postValue(true);
                    }

                    @Override
                    public void onNext(String s) {
                        // The returned text is not used; any emission counts as success.
                        isSuccess.postValue(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        loading.postValue(false);
                        toast.postValue(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        loading.postValue(false);
                    }
                });
    }

}
