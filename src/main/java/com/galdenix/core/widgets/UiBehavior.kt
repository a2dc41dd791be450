/*
 * Wraps a lifecycle observer with four handlers, bound by OnLifecycleEvent to create, start, stop
 * and destroy. Each handler receives the owner and throws NullPointerException, so attaching it to
 * a lifecycle makes the first of those events throw; resume and pause pass through.
 */
package com.galdenix.core.widgets

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

class UiBehavior {
    class BehaviorLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(lifecycleOwner: LifecycleOwner) {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
            throw NullPointerException()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            throw NullPointerException()
        }
    }
}
