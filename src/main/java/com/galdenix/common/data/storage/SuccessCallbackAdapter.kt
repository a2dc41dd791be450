package com.galdenix.common.data.storage

import com.google.android.gms.tasks.OnSuccessListener as SuccessListener

/**
 * Wraps a Kotlin lambda so it can be passed where a SuccessListener is expected.
 */
internal class SuccessCallbackAdapter<T>(
    private val function: (T) -> Unit
) : SuccessListener<T> {
    override fun onSuccess(result: T) {
        function.invoke(result)
    }
}
