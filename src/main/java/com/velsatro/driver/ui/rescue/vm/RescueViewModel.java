/*
 * Backs the rescue event screens. It loads the event list, loads one event's detail, looks up a
 * driver and submits a dispatch. Each is an RxJava request through RescueRepository, run on the io
 * scheduler and observed on the main thread. Results are split into LiveData fields that views
 * observe: the list into treated, untreated and upgraded lists, and the detail into undelivered
 * and delivered lists. The data-binding flag mIsRefreshing brackets the list, detail and submit
 * requests. Every subscription is added to one CompositeDisposable that unsubscribe disposes. The
 * static setEventLevel sets a level icon and a deadline caption on a TextView.
 */
package com.velsatro.driver.ui.rescue.vm;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.MainApp;
import com.velsatro.driver.R;
import com.velsatro.driver.common.utils.text.SpannableStringUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.legacy.presenter.base.IBaseMainView;
import com.velsatro.driver.ui.rescue.entity.QueryRescueDriverInfoResult;
import com.velsatro.driver.ui.rescue.entity.RescueDetailsResult;
import com.velsatro.driver.ui.rescue.entity.RescueDriverParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventDetailParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventParam;
import com.velsatro.driver.ui.rescue.entity.RescueEventSubmitParam;
import com.velsatro.driver.ui.rescue.entity.RescueListResult;
import com.velsatro.driver.ui.rescue.model.RescueRepository;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class RescueViewModel extends AndroidViewModel {
    /**
     * Data-binding flag: set when a list, detail or submit request is subscribed, and cleared by
     * its onError or onComplete.
     */
    public ObservableBoolean mIsRefreshing = new ObservableBoolean(false);
    public MutableLiveData<String> mToastMsg = new MutableLiveData<>();
    public MutableLiveData<RescueListResult> mRescueList = new MutableLiveData<>();
    public MutableLiveData<RescueDetailsResult> mRescueDetail = new MutableLiveData<>();
    public MutableLiveData<QueryRescueDriverInfoResult> mDriverInfo = new MutableLiveData<>();

    /**
     * These three lists are filled together from a single list response in loadRescueList.
     */
    public MutableLiveData<List<RescueListResult.RescueEvent>> mTreatedEvent = new MutableLiveData<>();
    public MutableLiveData<List<RescueListResult.RescueEvent>> mUntreatedEvent = new MutableLiveData<>();
    public MutableLiveData<List<RescueListResult.RescueEvent>> mUpdatedEvent = new MutableLiveData<>();

    /**
     * These two lists are split out of the detail response by loadRescueDetail.
     */
    public MutableLiveData<List<RescueDetailsResult.RescueEventDetail>> mUndelivered = new MutableLiveData<>();
    public MutableLiveData<List<RescueDetailsResult.RescueEventDetail>> mDelivered = new MutableLiveData<>();

    /**
     * True when submitRescue's request emits, and false when it fails.
     */
    public MutableLiveData<Boolean> mIsSubmitSuccess = new MutableLiveData<>();

    /**
     * Tracks the Disposables of all four request kinds so that unsubscribe can cancel them
     * together.
     */
    private CompositeDisposable mSubscription = new CompositeDisposable();
    private RescueRepository mRepository;


    public RescueViewModel(Application application) {
        super(application);
        mRepository = RescueRepository.getInstance();
    }

    /**
     * 获取救援列表
     */
    public void loadRescueList() {
        // ResultFunc turns the BaseResult into a RescueListResult before it reaches the observer.
        mRepository.getRescueList(new RescueEventParam())
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIsRefreshing.set(true);
                    }
                })
                .subscribe(new Observer<RescueListResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(RescueListResult rescueEvent) {
                        // setValue is allowed here because observeOn moved delivery to the main
                        // thread. The three sub-lists are set before the whole result.
                        mTreatedEvent.setValue(rescueEvent.getAlreadyProcessList());
                        mUntreatedEvent.setValue(rescueEvent.getUntreatedList());
                        mUpdatedEvent.setValue(rescueEvent.getUpgradedList());
                        mRescueList.setValue(rescueEvent);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag in both onError and onComplete resets it however the
                        // stream ends.
                        mIsRefreshing.set(false);
                        mToastMsg.postValue(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mIsRefreshing.set(false);

                    }
                });
    }

    /**
     * 获取救援详情
     *
     * @param eventId 事件Id
     */
    public void loadRescueDetail(String eventId) {
        // Long.parseLong throws NumberFormatException for a null or non-numeric id, for example
        // "abc". The throw happens on the caller's thread before any request is built, so no
        // observer callback runs.
        RescueEventDetailParam param = new RescueEventDetailParam(Long.parseLong(eventId));
        mRepository.getRescueDetails(param)
                .flatMap(new ResultFunc<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIsRefreshing.set(true);
                    }
                })
                .subscribe(new Observer<RescueDetailsResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription.add(d);
                    }

                    @Override
                    public void onNext(RescueDetailsResult rescueEvent) {
                        mRescueDetail.setValue(rescueEvent);

                        // 未送达列表
                        mUndelivered.setValue(rescueEvent.getUnDeliveredList());
                        // 已送达列表
                        mDelivered.setValue(rescueEvent.getDeliveredList());
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsRefreshing.set(false);
                        mToastMsg.postValue(e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mIsRefreshing.set(false);

                    }
                });
    }

    /**
     * 查询骑手信息
     *
     * @param deliveryId 配送员id
     * @param plate      车牌
     * @param view       IBaseMainView
     */
    public void queryDriverInfo(String deliveryId, String plate, final IBaseMainView view) {
        // Parses deliveryId the same way, so a non-numeric id throws here; plate is passed first,
        // then the parsed id.
        RescueDriverParam param = new RescueDriverParam(plate, Long.parseLong(deliveryId));
        // No ResultFunc here: the raw BaseResult reaches onNext, so its data and message can be
        // inspected directly.
        mRepository.queryDriverInfo(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) {
                        // Loading is shown through the passed view rather than mIsRefreshing, and
                        // it is hidden in both onError and onComplete.
                        view.showMainLoading("");
                    }
                })
                .subscribe(new Observer<BaseResult<QueryRescueDriverInfoResult>>() {

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(BaseResult<QueryRescueDriverInfoResult> result) {

                        // A null payload shows the server message, or an empty string if that is
                        // also null. Null is still posted to mDriverInfo, so observers must handle
                        // null.
                        if (result.getData() == null) {
                            view.showMainToastSafe(result.getMessage() == null ? "" : result.getMessage());
                        }
                        mDriverInfo.setValue(result.getData());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Network errors go to mToastMsg, not to the view's toast as in onNext.
                        view.hideMainLoading();
                        mToastMsg.postValue(throwable.getMessage());
                        throwable.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        view.hideMainLoading();
                    }
                });
    }

    /**
     * 提交调度信息
     *
     * @param param json body
     */
    public void submitRescue(RescueEventSubmitParam param) {
        // doOnSubscribe sits before subscribeOn here, so mIsRefreshing is set on the io thread
        // rather than on the caller's thread.
        mRepository.submitRescue(param)
                .flatMap(new ResultFunc<>())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        mIsRefreshing.set(true);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onError(Throwable e) {
                        mIsRefreshing.set(false);
                        mToastMsg.postValue(e.getMessage());
                        // False marks a failed submit. Success posts true from onNext, and a
                        // stream that completes without emitting posts nothing.
                        mIsSubmitSuccess.postValue(false);
                    }

                    @Override
                    public void onComplete() {
                        mIsRefreshing.set(false);

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mSubscription.add(disposable);
                    }

                    @Override
                    public void onNext(Object o) {
                        mIsSubmitSuccess.postValue(true);
                    }
                });
    }

    /**
     * Disposes every tracked request. A disposed CompositeDisposable disposes anything added later
     * at once, so any request started after this call is cancelled immediately.
     */
    public void unsubscribe() {
        mSubscription.dispose();
    }

    /**
     * Sets a level icon at the start of the text. For status 0 it also sets a two-colour deadline
     * caption; any other status clears the text.
     */
    public static void setEventLevel(TextView textView, String eventLevel, String deadLine, int status) {
        Drawable drawable;

        // "1" and any unmatched level get the small icon, "2" the normal one and "3" the big one;
        // for example, "5" shows the small icon. A null eventLevel throws NullPointerException,
        // because a switch on a String calls hashCode.
        switch (eventLevel) {
            case "1":
                drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_fire_small);
                break;

            case "2":
                drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_fire_normal);
                break;

            case "3":
                drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_fire_big);
                break;

            default:
                drawable = ContextCompat.getDrawable(textView.getContext(), R.drawable.ic_fire_small);
                break;

        }

        // Intrinsic bounds size the drawable to its own dimensions; the top, right and bottom
        // drawables are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // The label is drawn in text_color_sub and the deadline in warning_color. A null or empty
        // deadLine leaves only the label.
        if (status == 0) {
            textView.setText(SpannableStringUtils
                    .getBuilder("处理截止时间:")
                    .setForegroundColor(ContextCompat.getColor(MainApp.getInstance(), R.color.text_color_sub))
                    .append(TextUtils.isEmpty(deadLine) ? "" : deadLine)
                    .setForegroundColor(ContextCompat.getColor(MainApp.getInstance(), R.color.warning_color))
                    .create()
            );
        } else {
            textView.setText("");
        }
    }
}
