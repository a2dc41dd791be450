package app.rx

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer; kind changes nothing about what is forwarded.
 */
internal class FunctionObserverWrapper(val function: (Any?) -> Any?, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Every kind forwards the observed value to the wrapped function
        when (kind) {
            0 -> function.invoke(value)
            1 -> function.invoke(value)
            2 -> function.invoke(value)
            3 -> function.invoke(value)
            4 -> function.invoke(value)
            else -> function.invoke(value)
        }

    }
}
