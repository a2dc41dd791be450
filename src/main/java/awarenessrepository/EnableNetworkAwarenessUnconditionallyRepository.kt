package awarenessrepository

/** Enables network awareness whatever the privacy mode. */
interface EnableNetworkAwarenessUnconditionallyRepository {
    suspend fun enableNetworkAwareness()
}
