package app.ui.callbacks

import androidx.lifecycle.Observer

/** Forwards each observed value to [callback]; every [kind] is handled the same way. */
class TwoSheetObserver<T>(
    private val callback: (T) -> Unit,
    kind: Int,
) : Observer<T> {
    /**
     * The value goes to the callback unchanged, and kind is never read.
     */
    override fun onChanged(t: T) {
        callback(t)
    }
}
