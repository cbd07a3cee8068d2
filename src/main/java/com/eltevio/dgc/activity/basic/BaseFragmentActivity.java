/*
 * Abstract base for activities. It runs the subclass's setup hooks after super.onCreate, offers
 * short and long toasts, and keeps a lifecycle subject. onDestroy feeds DESTROY into that subject
 * to end streams bound through bindUntilEvent.
 */
package com.eltevio.dgc.activity.basic;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.eltevio.api.lifecycle.LifecycleEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.subjects.BehaviorSubject;

/**
 * Base of the app's screens: onCreate calls initLayout, initView and initData in that order.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    private final BehaviorSubject<LifecycleEvent> lifecycle = BehaviorSubject.create();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initLayout must set the content view first, because initView looks views up in it.
        initLayout();
        initView();
        initData();
    }

    protected abstract void initLayout();

    protected abstract void initView();

    protected abstract void initData();

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same as showToast but with Toast.LENGTH_LONG, for text that needs longer to read.
     */
    public void showTip(String text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Ends a stream when this screen reaches the event.
     */
    public <T> LifecycleTransformer<T> bindUntilEvent(LifecycleEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycle, event);
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy, so bound streams stop before the activity is torn down.
        lifecycle.onNext(LifecycleEvent.DESTROY);
        super.onDestroy();
    }
}
