package awarenessrepository

import awarenessmodel.EnableAwarenessResult

/** Enables network awareness unless the secure network's privacy mode is on. */
interface EnableNetworkAwarenessIfPrivacyIsDisabledRepository {
    suspend fun enableNetworkAwareness(): EnableAwarenessResult
}
