/*
 * Static Rx helpers shared by network calls. Two factories build GlobalErrorTransformer instances
 * from four callbacks that check each reply, convert upstream errors through FactoryException,
 * pick a RetryConfig per error and toast errors. One handles plain BaseResult replies and the
 * other handles gateway replies that wrap a BaseResult. The other methods return transformers that
 * bind a stream to an rxlifecycle provider, or that subscribe on the io scheduler and deliver on
 * the Android main thread. Expired-token codes 2001 and 2002 call AppUtils.logout() in both
 * factories, at different points.
 */
package com.velsatro.driver.ui.retrofit;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.velsatro.driver.common.utils.ToastUtils;
import com.velsatro.driver.common.utils.system.AppUtils;
import com.velsatro.driver.network.entity.BaseResult;
import com.velsatro.driver.network.entity.GatewayBaseResult;
import com.velsatro.driver.network.exceptions.ApiException;
import com.velsatro.driver.network.exceptions.FactoryException;
import com.velsatro.driver.network.func.GlobalErrorTransformer;
import com.velsatro.driver.network.retry.RetryConfig;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxBaseUtils {
    /**
     * Server codes that mean the login token is no longer valid. They are compared as strings with
     * either an ApiException code or a gateway reply's inner error code.
     */
    private static final String INVALID_TOKEN_CODE_1 = "2001";
    private static final String INVALID_TOKEN_CODE_2 = "2002";

    /**
     * Api接口返回的实体类统一处理方式，返回值是BaseResult的
     */
    public static <T extends BaseResult> GlobalErrorTransformer<T> handleGlobalError() {
        // The first callback decides success for each reply: ret equal to 1 passes the reply
        // through unchanged, and anything else becomes an error carrying the reply's own code and
        // message.
        return new GlobalErrorTransformer<>(
                new Function<T, Observable<T>>() {
                    @Override
                    public Observable<T> apply(T result) throws Exception {
                        //全局错误处理，请在这里添加针对业务的处理方式
                        if (result != null && result.getRet() == 1) {
                            return Observable.just(result);
                        }
                        // A null reply gets here because the first test short-circuits on null. It
                        // becomes a DATA_ERROR error instead of a NullPointerException.
                        if (result == null) {
                            return Observable.error(FactoryException.createResponseException(FactoryException.DATA_ERROR, "数据错误"));
                        }

                        // Example: ret 0 with errorCode "2001" and message m gives a response
                        // exception with code 2001 and message m.
                        return Observable.error(FactoryException.createResponseException(Integer.parseInt(result.getErrorCode()), result.getMessage()));
                    }
                },
                new Function<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> apply(Throwable throwable) throws Exception {
                        // Any Throwable handed to this callback is replaced by whatever
                        // FactoryException.analysisException builds from it.
                        return Observable.error(FactoryException.analysisException(throwable));
                    }
                },
                new Function<Throwable, RetryConfig>() {
                    @Override
                    public RetryConfig apply(Throwable throwable) throws Exception {
                        //配置重试相关条件
                        if (throwable instanceof ApiException) {
                            String errorCode = String.valueOf(((ApiException) throwable).getCode());
                            // The numeric code is turned back into text so it can match the string
                            // constants. Logout is a side effect, and a default RetryConfig is
                            // still returned.
                            if (INVALID_TOKEN_CODE_1.equalsIgnoreCase(errorCode) || INVALID_TOKEN_CODE_2.equalsIgnoreCase(errorCode)) {
                                //token失效时退出登录
                                AppUtils.logout();
                            }
                        }
                        return new RetryConfig();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //错误信息全局处理，如果遇到错误信息，会回调此方法
                        if (throwable instanceof ApiException) {
                            // Shows the code and the message on two lines. Errors that are not
                            // ApiException produce no toast.
                            ToastUtils.showShortToastSafe("code = " + ((ApiException) throwable).getCode() + "\n"
                                    + "message = " + ((ApiException) throwable).getMessage());
                        }
                    }
                }
        );
    }

    /**
     * rxlifecycle 绑定生命周期
     */
    public static <T> LifecycleTransformer<T> bindToLifecycleActivity(Context context) {
        // Throws IllegalArgumentException at once when the context cannot supply lifecycle events,
        // for example an Activity that does not implement LifecycleProvider.
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("context not the LifecycleProvider type");
        }

        return ((LifecycleProvider) context).<T>bindToLifecycle();
    }

    /**
     * rxlifecycle 绑定生命周期
     */
    public static LifecycleTransformer bindToLifecycleFragment(Fragment fragment) {
        if (!(fragment instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("fragment not the LifecycleProvider type");
        }

        return ((LifecycleProvider) fragment).bindToLifecycle();
    }

    /**
     * rxlifecycle 绑定生命周期
     */
    public static LifecycleTransformer bindToLifecycle(LifecycleProvider lifecycleProvider) {
        return lifecycleProvider.bindToLifecycle();
    }

    /**
     * 线程调度器
     */
    public static ObservableTransformer schedulersTransformer() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Subscription work such as the network call runs on the io pool, and every
                // emission arrives on the main thread, so observers may touch views.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 网关Api接口返回的实体类统一处理方式，返回值是GatewayBaseResult的
     */
    public static <T extends GatewayBaseResult> GlobalErrorTransformer<T> handleGatewayGlobalError() {
        return new GlobalErrorTransformer<>(
                new Function<T, Observable<T>>() {
                    @Override
                    public Observable<T> apply(T result) throws Exception {
                        //全局错误处理，请在这里添加针对业务的处理方式
                        if (result.getError_code() != 0) {
                            return Observable.error(FactoryException.createResponseException(result.getError_code(), result.getError()));
                        }
                        BaseResult data = result.getData();
                        // The inner BaseResult is checked only after the outer level passes. Ret
                        // other than 1 fails as in handleGlobalError, but token codes 2001 and
                        // 2002 are tested here on the inner string code rather than in the retry
                        // callback.
                        if (data.getRet() != 1) {
                            if (INVALID_TOKEN_CODE_1.equalsIgnoreCase(data.getErrorCode()) || INVALID_TOKEN_CODE_2.equalsIgnoreCase(data.getErrorCode())) {
                                //token失效时退出登录
                                AppUtils.logout();
                            }
                            return Observable.error(FactoryException.createResponseException(Integer.parseInt(data.getErrorCode()), data.getMessage()));
                        }
                        // On success the whole gateway wrapper is emitted, not just its inner
                        // data.
                        return Observable.just(result);
                    }
                },
                new Function<Throwable, Observable<T>>() {
                    @Override
                    public Observable<T> apply(Throwable throwable) throws Exception {
                        return Observable.error(FactoryException.analysisException(throwable));
                    }
                },
                new Function<Throwable, RetryConfig>() {
                    @Override
                    public RetryConfig apply(Throwable throwable) throws Exception {
                        //配置重试相关条件
                        if (throwable instanceof ApiException) {

                        }
                        return new RetryConfig();
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //错误信息全局处理，如果遇到错误信息，会回调此方法
                        if (throwable instanceof ApiException) {
                            // Unlike the plain variant, only the message is toasted, without the
                            // code.
                            ToastUtils.showShortToastSafe(((ApiException) throwable).getMessage());
                        }
                    }
                }
        );
    }

}
