package app.wanip.callback

import androidx.lifecycle.Observer

/**
 * Adapts a lambda to an Observer; source does not affect what is forwarded.
 */
class ForwardingObserver<T>(
    private val callback: (T?) -> Unit,
    // Tells apart the screens sharing this observer; each of them forwards the value unchanged
    private val source: Int
) : Observer<T?> {
    /**
     * Null values are passed through to the callback as is.
     */
    override fun onChanged(result: T?) = callback(result)
}
