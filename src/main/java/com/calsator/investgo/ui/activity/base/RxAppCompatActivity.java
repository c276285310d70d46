package com.calsator.investgo.ui.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 基础RxAppCompatActivity
 */
public abstract class RxAppCompatActivity extends AppCompatActivity {
    /**
     * CREATE, START and RESUME are emitted after the super call, PAUSE, STOP and DESTROY before
     * it, so bound chains see teardown events while the activity is still in its earlier state.
     */
    private final g.a.h0.a<e.e.b.c.a> lifecycleSubject = g.a.h0.a.f();

    public final <T> e.e.b.a<T> bindUntilEvent(e.e.b.c.a event) {
        return e.e.b.b.b(lifecycleSubject, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(e.e.b.c.a.CREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(e.e.b.c.a.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(e.e.b.c.a.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(e.e.b.c.a.STOP);
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(e.e.b.c.a.START);
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(e.e.b.c.a.DESTROY);
        super.onDestroy();
    }
}
