/*
 * Supplies a reusable FlowableTransformer for compose that runs the subscription on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.calsator.investgo.rx;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Publisher;

public class IoMainTransformer {
    // 在io线程订阅，在主线程接收结果
    public static <T> FlowableTransformer<T, T> ioMainTransformer() {
        // Each call builds a new stateless transformer.
        return new FlowableTransformer<T, T>() {
            @Override
            public Publisher<T> apply(Flowable<T> upstream) {
                return upstream
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
