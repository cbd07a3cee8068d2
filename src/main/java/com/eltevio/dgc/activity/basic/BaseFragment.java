/*
 * Abstract base for fragments. onCreateView gets the view from the subclass's onCreateContentView,
 * passes it to initView, then calls initData, so initData can rely on views that initView set up.
 * A BehaviorSubject records lifecycle events, bindUntilEvent gives streams a transformer tied to
 * it, and onDestroy emits DESTROY so that bound streams end.
 */
package com.eltevio.dgc.activity.basic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltevio.api.lifecycle.LifecycleEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.subjects.BehaviorSubject;

/**
 * Base of the app's fragments: the view comes from onCreateContentView, then initView and
 * initData run.
 */
public abstract class BaseFragment extends Fragment {
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = onCreateContentView(inflater, container);
        initView(view);
        initData();
        return view;
    }

    public abstract View onCreateContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void initView(View view);

    public abstract void initData();

    public FragmentActivity getHostActivity() {
        return getActivity();
    }

    /**
     * Ends a stream when this fragment reaches the event.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    public void onDestroy() {
        // DESTROY is emitted before super.onDestroy, so streams bound to it are cut while the
        // fragment still exists.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
