/*
 * Routes lifecycle events to a UiBehavior.BehaviorLifecycleObserver. callMethods maps create,
 * start, stop and destroy to the observer method of the same name. Resume, pause and the onAny
 * pass do nothing. When a MethodCallsLogger is supplied, each call runs only if the logger
 * approves that method name.
 */
package com.galdenix.common.ui.behavior;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class UiBehavior_BehaviorLifecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final UiBehavior.BehaviorLifecycleObserver observer;

    public UiBehavior_BehaviorLifecycleObserver_LifecycleAdapter(
            UiBehavior.BehaviorLifecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // The observer has no ON_ANY handler, so the onAny pass returns at once.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_CREATE) {
            // A null logger means the observer is called without any approval check. Returning
            // after each branch keeps one event to one call.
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
