/*
 * Drives the message list screen: it loads pages of messages and marks messages as read through
 * MessageService, publishing results through LiveData. Each of its two calls passes the response
 * through handleGlobalError and binds it to the screen's lifecycle. It then applies the scheduler
 * transformer and unwraps the BaseResult with ResultFunc before a NormalResultObserver delivers
 * the payload.
 */
package com.velsatro.driver.ui.message;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.velsatro.driver.base.rxjava.NormalResultObserver;
import com.velsatro.driver.network.RetrofitClient;
import com.velsatro.driver.network.func.ResultFunc;
import com.velsatro.driver.ui.base.BaseViewModel;
import com.velsatro.driver.ui.message.entity.MessageEntity;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.ui.retrofit.RxBaseUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

public class MessageViewModel extends BaseViewModel {
    /**
     * Set to true when a list request ends by error or completion, so the view can stop
     * refreshing.
     */
    public MutableLiveData<Boolean> refreshLiveData = new MutableLiveData<>();
    /**
     * Set to true after a read update delivers a result, and never reset here.
     */
    public MutableLiveData<Boolean> messageReadLiveData = new MutableLiveData<>();
    public MutableLiveData<List<MessageEntity>> messageListLiveData = new MutableLiveData<>();
    private MessageService service = RetrofitClient.createService(MessageService.class, "https://api.example/");

    public MessageViewModel(Application application) {
        super(application);
    }

    /**
     * 获取消息列表
     *
     * @param lastId
     * @param pageSize
     */
    public void getMessageList(String lastId, int pageSize) {
        // The body holds exactly lastId and pageSize, both passed through unchanged.
        HashMap<String, Object> param = new HashMap<>(2);
        param.put("lastId", lastId);
        param.put("pageSize", pageSize);
        service.fetchMessageList(param)
                .compose(RxBaseUtils.<BaseResult<List<MessageEntity>>>handleGlobalError())
                .compose(RxBaseUtils.<List<MessageEntity>>bindToLifecycle(getLifecycleProvider()))
                .compose(RxBaseUtils.<List<MessageEntity>>schedulersTransformer())
                .flatMap(new ResultFunc<List<MessageEntity>>())
                .subscribe(new NormalResultObserver<List<MessageEntity>>(this) {
                    @Override
                    public void onNext(List<MessageEntity> list) {
                        super.onNext(list);
                        // Each call replaces the whole value with the page just loaded, and
                        // nothing here appends it to earlier pages.
                        messageListLiveData.setValue(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        refreshLiveData.setValue(true);
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                        refreshLiveData.setValue(true);
                    }
                });
    }

    /**
     * 设置消息已读
     *
     * @param ids
     */
    public void updateMessageStatus(String[] ids) {
        // The ids travel as a String array under the key messageIds.
        HashMap<String, Object> param = new HashMap<>(1);
        param.put("messageIds", ids);
        service.updateMessageToReaded(param)
                .compose(RxBaseUtils.<BaseResult<String>>handleGlobalError())
                .compose(getLifecycleProvider().bindUntilEvent(ActivityEvent.DESTROY))
                .compose(RxBaseUtils.<String>schedulersTransformer())
                .flatMap(new ResultFunc<String>())
                .subscribe(new NormalResultObserver<String>(this) {
                    // Overriding onSubscribe with an empty body means NormalResultObserver's own
                    // onSubscribe does not run for this request.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        // Only a delivered payload raises messageReadLiveData; errors go to the
                        // inherited onError and leave it unchanged.
                        messageReadLiveData.setValue(true);
                    }
                });
    }
}
