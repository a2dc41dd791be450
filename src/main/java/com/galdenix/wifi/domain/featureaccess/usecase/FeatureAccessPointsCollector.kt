/*
 * Adapts a plain callback to a coroutine FlowCollector, so each value emitted into it is handed
 * straight to onResult.
 */
package com.galdenix.wifi.domain.featureaccess.usecase

import app.featureaccess.domain.FeatureAccessPointsDomainModel
import kotlinx.coroutines.flow.FlowCollector

class FeatureAccessPointsCollector(private val onResult: (FeatureAccessPointsDomainModel) -> Unit) :
    FlowCollector<FeatureAccessPointsDomainModel> {

    override suspend fun emit(value: FeatureAccessPointsDomainModel) {
        onResult(value)
    }
}
