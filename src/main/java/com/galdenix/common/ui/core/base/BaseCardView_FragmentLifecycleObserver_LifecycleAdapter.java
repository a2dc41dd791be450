/*
 * Dispatches lifecycle events to a BaseCardView.FragmentLifecycleObserver. It covers all six
 * events from create to destroy, sending each to the observer method of the same name. Calls made
 * with onAny true are dropped. When a MethodCallsLogger is present, each dispatch waits on the
 * logger's approval for that method name.
 */
package com.galdenix.common.ui.core.base;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BaseCardView_FragmentLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final BaseCardView.FragmentLifecycleObserver observer;

    public BaseCardView_FragmentLifecycleObserver_LifecycleAdapter(
            BaseCardView.FragmentLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer reacts only to specific events, so the onAny pass does nothing.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // Without a logger the observer is called directly; with one, approveCall decides.
            // Returning right after each branch keeps every event to a single dispatch.
            if (!hasLogger || logger.approveCall("onCreate", 2)) {
                observer.onCreate(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onStart", 2)) {
                observer.onStart(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("onResume", 2)) {
                observer.onResume(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("onPause", 2)) {
                observer.onPause(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("onStop", 2)) {
                observer.onStop(owner);
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 2)) {
                observer.onDestroy(owner);
            }
            return;
        }
    }
}
