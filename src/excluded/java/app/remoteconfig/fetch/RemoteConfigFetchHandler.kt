package app.remoteconfig.fetch

import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import kotlin.jvm.internal.Intrinsics

/**
 * Continuation for a remote config fetch that drops the response and completes with no result.
 */
internal object RemoteConfigFetchHandler : SuccessContinuation<ConfigFetchHandler.FetchResponse, Void> {

    /**
     * Null-checks four values, each against the parameter name given after it.
     */
    @JvmStatic
    fun checkNotNullArguments(
        any1: String?,
        any1Name: String?,
        any2: String?,
        any2Name: String?,
        any3: String?,
        any3Name: String?,
        any4: String?,
        any4Name: String?
    ) {
        // Each check throws if its value is null, so later checks run only when earlier values
        // were non-null.
        Intrinsics.checkNotNullParameter(any1, any1Name)
        Intrinsics.checkNotNullParameter(any2, any2Name)
        Intrinsics.checkNotNullParameter(any3, any3Name)
        Intrinsics.checkNotNullParameter(any4, any4Name)
    }

    /**
     * The fetch response is ignored; the returned task is already complete with a null result.
     */
    override fun then(fetchResponse: ConfigFetchHandler.FetchResponse?): Task<Void> {
        return Tasks.forResult(null)
    }
}
