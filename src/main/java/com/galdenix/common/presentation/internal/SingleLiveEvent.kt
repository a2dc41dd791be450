package com.galdenix.common.presentation.internal

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that delivers each value set through setValue() only once.
 */
public class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    /**
     * Only one observer receives each value, because compareAndSet lets just the first caller
     * clear the flag.
     */
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Forward a value only while it is still pending
        super.observe(owner) { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        }
    }

    override fun setValue(value: T) {
        // Set before super.setValue, which notifies observers, so the wrapper sees the value as
        // pending.
        pending.set(true)
        super.setValue(value)
    }
}
