package com.galdenix.featureconfiguration.data.featuredeterminative

import com.galdenix.featureconfiguration.data.FeatureConfigurationDataModel
import app.speedtest2.StatefulItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class FeatureStateService(
    features: Collection<FeatureConfigurationDataModel<out StatefulItem>>,
) {
    val features = features

    /**
     * Generic types are erased, so this cast is never checked at runtime. It only drops the
     * out-projection.
     */
    @Suppress("UNCHECKED_CAST")
    private val defaultFeatureStates
        get() = features as Collection<FeatureConfigurationDataModel<StatefulItem>>

    // Each feature gets its own scope, so every state is resolved before the next one starts.
    suspend fun featureStates(): List<StatefulItem> =
        defaultFeatureStates.map { config ->
            coroutineScope {
                // The enclosing coroutineScope waits for this, so awaitAll receives already
                // completed results in feature order.
                async { config.resolveState() }
            }
        }.awaitAll()
}
