package app.onboarding.navargs

import androidx.lifecycle.Observer

// Both kinds forward the observed value to the callback unchanged.
class FunctionObserver<T : Any?>(private val callback: (T?) -> Unit, private val kind: Int) :
    Observer<T> {
    /**
     * The kind value never changes the outcome; both branches pass the value through as is.
     */
    override fun onChanged(value: T) {
        if (kind == 0) {
            callback(value)
        } else {
            callback(value)
        }
    }
}
