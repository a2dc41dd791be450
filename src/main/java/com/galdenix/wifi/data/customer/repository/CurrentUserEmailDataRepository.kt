/*
 * Emits the current user's email as a flow by combining a one-time snapshot of feature states with
 * the customer stream, producing an empty string whenever the hide-email feature state says so.
 */
package com.galdenix.wifi.data.customer.repository

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import customerdata.CustomerSource as CustomerRepository
import userrepository.CurrentUserEmailRepository
import app.speedtest2.FeatureCapabilityState.LegacyCapabilityChecker
import app.speedtest2.StateProvider
import app.speedtest2.StatefulItem
import app.feature.hideemailname.HideEmailAndNameFeatureStateDataModel

internal class CurrentUserEmailDataRepository(
    private val featureStateSource: StateProvider,
    private val customerSource: CustomerRepository
) : CurrentUserEmailRepository {

    /**
     * Feature states are read once per call, so only customer emissions produce new values; first
     * throws if no hide-email model is present.
     */
    override suspend fun getCurrentUserEmail(): Flow<String> =
        combine(flowOf(featureStateSource.getFeatureStates()), customerSource.get()) { states: Collection<StatefulItem>, customerState ->
            states
                .first { it is HideEmailAndNameFeatureStateDataModel }
                .run {
                    // The email is hidden while the feature is enabled.
                    if (!LegacyCapabilityChecker.isFeatureCapable(state)) {
                        // A null customer or null email yields an empty string.
                        customerState?.email.orEmpty()
                    } else ""
                }
        }
}
