package com.calsator.investgo.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base fragment that publishes its lifecycle events to a subject so that streams can be bound to them.
 */
public abstract class RxLifecycleFragment extends Fragment {
    /**
     * All lifecycle events below go into this one subject. bindUntilEvent builds its result from
     * this subject and the requested event.
     */
    private final g.a.h0.a<e.e.b.c.b> lifecycleSubject = g.a.h0.a.f();

    public final <T> e.e.b.a<T> bindUntilEvent(e.e.b.c.b event) {
        return e.e.b.b.b(this.lifecycleSubject, event);
    }

    /**
     * Entry events are pushed after the superclass call, so subscribers see the fragment already
     * in that state.
     */
    @Override
    public void Z(Activity activity) {
        super.Z(activity);
        this.lifecycleSubject.onNext(e.e.b.c.b.ATTACH);
    }

    @Override
    public void d0(Bundle savedInstanceState) {
        super.d0(savedInstanceState);
        this.lifecycleSubject.onNext(e.e.b.c.b.CREATE);
    }

    @Override
    public void C0(View view, Bundle savedInstanceState) {
        super.C0(view, savedInstanceState);
        this.lifecycleSubject.onNext(e.e.b.c.b.CREATE_VIEW);
    }

    @Override
    public void y0() {
        super.y0();
        this.lifecycleSubject.onNext(e.e.b.c.b.RESUME);
    }

    @Override
    public void A0() {
        super.A0();
        this.lifecycleSubject.onNext(e.e.b.c.b.START);
    }

    @Override
    public void t0() {
        // Exit events are pushed before the superclass call, so bound work can react while the
        // fragment is still in the earlier state.
        this.lifecycleSubject.onNext(e.e.b.c.b.PAUSE);
        super.t0();
    }

    @Override
    public void B0() {
        this.lifecycleSubject.onNext(e.e.b.c.b.STOP);
        super.B0();
    }

    @Override
    public void k0() {
        this.lifecycleSubject.onNext(e.e.b.c.b.DESTROY_VIEW);
        super.k0();
    }


    @Override
    public void i0() {
        this.lifecycleSubject.onNext(e.e.b.c.b.DESTROY);
        super.i0();
    }

    @Override
    public void l0() {
        this.lifecycleSubject.onNext(e.e.b.c.b.DETACH);
        super.l0();
    }

}
