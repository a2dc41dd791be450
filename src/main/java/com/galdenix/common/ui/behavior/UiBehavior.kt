package com.galdenix.common.ui.behavior

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

/**
 * Used in order to provide reactive behavior to fragment UI.
 *
 * This class registers its own [LifecycleObserver] on the fragment's lifecycle. This
 * gives control to this class to expose certain fragment Lifecycle-aware methods in order to let subclasses
 * adjust their UI (or perform other actions) in different fragment Lifecycles.
 */
abstract class UiBehavior(
    protected val fragment: Fragment
) {
    private val lifecycleObserver = BehaviorLifecycleObserver()

    init {
        // Adding the observer here replays lifecycle events up to the fragment's current state. A
        // behavior built after ON_CREATE still receives onCreateBehavior.
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    open fun onCreateBehavior(lifecycleOwner: LifecycleOwner) {}

    open fun onStartBehavior(lifecycleOwner: LifecycleOwner) {}

    open fun onDestroyBehavior() {}

    fun detachLifecycleObserver() {
        fragment.lifecycle.removeObserver(lifecycleObserver)
    }

    inner class BehaviorLifecycleObserver : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
        fun onCreate(lifecycleOwner: LifecycleOwner) {
            onCreateBehavior(lifecycleOwner)
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onStart(lifecycleOwner: LifecycleOwner) {
            onStartBehavior(lifecycleOwner)
        }

        /**
         * The observer stays attached through ON_STOP, so a restart reaches onStartBehavior again
         * and ON_DESTROY still reaches onDestroyBehavior.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(lifecycleOwner: LifecycleOwner) {
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(lifecycleOwner: LifecycleOwner) {
            // Removal comes before the callback, so a subclass hook runs with the observer already
            // detached.
            detachLifecycleObserver()
            onDestroyBehavior()
        }
    }
}
