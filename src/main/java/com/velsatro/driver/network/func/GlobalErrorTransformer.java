/*
 * Adds shared error handling to an Observable. Each item first passes through an interceptor that
 * can swap it for another stream. Errors can then be replaced by a fallback stream, and the errors
 * that remain are retried according to a RetryConfig chosen per error. An error that still gets
 * through goes to a consumer before it reaches the subscriber.
 */
package com.velsatro.driver.network.func;

import com.velsatro.driver.network.retry.RetryConfig;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * <全局错误处理: 结果拦截 -> 异常转换 -> 按配置重试 -> 错误回调>
 **/
public class GlobalErrorTransformer<T> implements ObservableTransformer<T, T> {
    private final Function<T, Observable<T>> onNextInterceptor;
    private final Function<Throwable, Observable<T>> onErrorResumeNext;
    private final Function<Throwable, RetryConfig> retryConfigProvider;
    private final Consumer<Throwable> onErrorConsumer;

    public GlobalErrorTransformer(Function<T, Observable<T>> onNextInterceptor,
                                  Function<Throwable, Observable<T>> onErrorResumeNext,
                                  Function<Throwable, RetryConfig> retryConfigProvider,
                                  Consumer<Throwable> onErrorConsumer) {
        this.onNextInterceptor = onNextInterceptor;
        this.onErrorResumeNext = onErrorResumeNext;
        this.retryConfigProvider = retryConfigProvider;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.flatMap(onNextInterceptor)
                .onErrorResumeNext(onErrorResumeNext)
                .retryWhen(errors -> {
                    // A one-element array lets the lambda increment the count, which is shared by
                    // all errors of one subscription.
                    int[] count = {0};
                    return errors.flatMap(error -> {
                        RetryConfig config = retryConfigProvider.apply(error);
                        // With maxRetries 2, the first two errors each wait the configured delay
                        // and then resubscribe, while the third (count 3) is passed on; the
                        // condition is checked only while the count is in range.
                        if (++count[0] <= config.getMaxRetries() && config.getCondition().call()) {
                            return Observable.timer(config.getDelay(), TimeUnit.MILLISECONDS);
                        }
                        return Observable.error(error);
                    });
                })
                .doOnError(onErrorConsumer);
    }
}
