/*
 * Success listener that forwards each task result, which may be null, to a callback.
 */
package app.onboarding.qrcode

import com.google.android.gms.tasks.OnSuccessListener

internal class ResultCallback(
    private val callback: (Any?) -> Unit
) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
