package app.speedtest2

/**
 * Serves the states of the app's features: one feature's state by its resolver, or all of them
 * through a cache.
 */
interface StateProvider {
    suspend fun initialize()

    suspend fun fetchStates(input: FeatureStateResolver): FeatureState

    suspend fun release()

    suspend fun invalidateCache()

    suspend fun getFeatureStates(): Collection<StatefulItem>

    suspend fun refreshCache()
}
