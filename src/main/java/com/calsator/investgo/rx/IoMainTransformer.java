package com.calsator.investgo.rx;

import g.a.f_2;
import g.a.h_2;

public class IoMainTransformer {
    // 在io线程订阅，在主线程接收结果
    public static <T> h_2<T, T> ioMainTransformer() {
        // Each call returns a new instance. The element type T passes through unchanged.
        return new h_2<T, T>() {
            @Override
            public k.a.a<T> b(f_2<T> upstream) {
                return upstream
                        .x(g.a.g0.a.b())
                        .n(g.a.y.b.a.a());
            }
        };
    }
}
