/*
 * Publishes each lifecycle callback as a FragmentEvent into one shared subject, and bindUntilEvent
 * lets a stream end when a chosen event arrives. Events on the way up (ATTACH, CREATE,
 * CREATE_VIEW, START, RESUME) are emitted after the super call, while events on the way down
 * (PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH) are emitted before it, so bound streams stop before
 * the fragment tears that stage down. A subclass that overrides any of these callbacks must call
 * super, or that event is never emitted.
 */
package com.calsator.investgo.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.trello.rxlifecycle3.LifecycleTransformer;
import com.trello.rxlifecycle3.RxLifecycle;
import com.trello.rxlifecycle3.android.FragmentEvent;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base fragment that publishes its lifecycle events to a subject so that streams can be bound to them.
 */
public abstract class RxLifecycleFragment extends Fragment {
    /**
     * A BehaviorSubject keeps the most recent event, so a stream bound late still sees the
     * fragment's current stage.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    /**
     * For example, bindUntilEvent(FragmentEvent.DESTROY_VIEW) completes the upstream when
     * onDestroyView runs, before the view is released.
     */
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onResume() {
        super.onResume();
        this.lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onStart() {
        super.onStart();
        this.lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onPause() {
        // Emitted before super so streams bound to PAUSE finish while the fragment is still
        // resumed.
        this.lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        this.lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        this.lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        this.lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

}
