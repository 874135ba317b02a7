/*
 * Loads and saves the delivery note for one waybill. getDeliverNote sends wayBillNo and, when ret
 * is 1, posts the note text to noteLiveDate; commitDeliverNote sends wayBillNo with the text under
 * remark and posts the server's Boolean to noteCommitLiveDate. Both requests run on the io
 * scheduler and return on the main thread, which setValue requires, and both hand their Disposable
 * to BaseViewModel through addDisposable. On a network error the fetch only logs, while the commit
 * also posts false and shows a toast.
 */
package com.velsatro.driver.ui.delivery.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.plugin.deliver.DeliverApiService;
import com.velsatro.driver.ui.base.BaseViewModel;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class DeliverNoteViewModel extends BaseViewModel {
    /**
     * Updated only when ret is 1, so a failed fetch leaves the previous note in place.
     */
    public MutableLiveData<String> noteLiveDate = new MutableLiveData<>();
    /**
     * Carries the server's Boolean on success and false after a network error; a reply with any
     * other ret posts nothing.
     */
    public MutableLiveData<Boolean> noteCommitLiveDate = new MutableLiveData<>();
    private DeliverApiService service;

    public DeliverNoteViewModel(@NonNull Application application) {
        super(application);
        service = RetrofitClient.createService(DeliverApiService.class, "https://api.example/");

    }

    public void getDeliverNote(String wayBillNo) {

        HashMap<String, Object> params = new HashMap<>(1);
        params.put("wayBillNo", wayBillNo);

        service.getWaybillNote(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseResult<String> value) {
                        //1: 成功
                        if (value != null && value.getRet() == 1) {
                            noteLiveDate.setValue(value.getData());
                        } else {
                            showToast(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only printed and no LiveData changes, so observers of the
                        // note get no signal.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void commitDeliverNote(String wayBillNo, String content) {

        HashMap<String, Object> params = new HashMap<>(2);
        params.put("wayBillNo", wayBillNo);
        // The note text goes to the server under the key remark.
        params.put("remark", content);

        service.commitWaybillNote(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResult<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);

                    }

                    @Override
                    public void onNext(BaseResult<Boolean> value) {
                        //1: 成功
                        if (value != null && value.getRet() == 1) {
                            noteCommitLiveDate.setValue(value.getData());
                        } else {
                            showToast(value.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Posting false gives commit observers a result even when no reply
                        // arrived; the exception message is then shown as a toast.
                        noteCommitLiveDate.setValue(false);
                        showToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
