package com.galdenix.common.data.storage

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Wraps a Kotlin lambda so it can be passed where an OnSuccessListener is expected.
 */
internal class SuccessCallbackAdapter<T>(
    private val function: (T) -> Unit
) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        function.invoke(result)
    }
}
