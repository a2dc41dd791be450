/*
 * Builds a stream of location information by merging five sources: the current location,
 * subscription state, a one-off snapshot of feature states, user preferences and the customer
 * record. Once every source has emitted at least once, each new emission from any of them produces
 * a fresh domain model. The cloud configuration flag is read again each time a model is built.
 */
package com.galdenix.residential.data.settings.repository

import androidx.fragment.app.orZero
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.location.model.LocationTypeDataModel
import com.galdenix.wifi.data.subscription.model.SubscriptionStateDataModel
import locationsource.CurrentLocationSource
import customerdata.CustomerSource as CustomerRepository
import app.flags.HideEmailAndNameFlag
import app.speedtest2.StateProvider as FeatureStateSource
import app.speedtest2.FeatureCapabilityState
import feedback4.UserFeedbackFeatureStateDataModel as UserFeedbackFeatureState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import userpreference.UserPreferenceSource
import settingsrepository.CurrentLocationInformationRepository
import app.domain.model.CurrentLocationInformationDomainModel
import subscriptionsource.SubscriptionSource
import app.upsell.feature.UpsellFeatureStateDataModel as UpsellFeatureState

class CurrentLocationInformationDataRepository(
    private val currentLocationSource: CurrentLocationSource,
    private val subscriptionSource: SubscriptionSource,
    private val userPreferenceSource: UserPreferenceSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val featureStateSource: FeatureStateSource,
    private val customerSource: CustomerRepository
) : CurrentLocationInformationRepository {

    override suspend fun currentLocationInformation(): Flow<CurrentLocationInformationDomainModel> {
        val currentLocationFlow = currentLocationSource.get()
        val subscriptionFlow = subscriptionSource.get()
        // Feature states are read once, when this method runs, and wrapped as a single-value flow,
        // so later capability changes do not reach a stream that was already returned.
        val featureStateCollectionFlow = flowOf(featureStateSource.getFeatureStates())
        val preferencesFlow = userPreferenceSource.getPreferences()
        // Null customer values are dropped, so nothing is emitted until a non-null customer has
        // arrived.
        val customerFlow = customerSource.get().filterNotNull()
        // In the transform, effectiveAt becomes 0 unless the subscription is Enabled with a
        // timestamp. A null location gives an empty name and blocks managing locations, which
        // requires an Owned type. Feedback needs both the feature capability and the user's
        // preference. The first call throws NoSuchElementException if the snapshot has no upsell
        // or feedback entry.
        return combine(
            currentLocationFlow,
            subscriptionFlow,
            featureStateCollectionFlow,
            preferencesFlow,
            customerFlow
        ) { currentLocation, subscription, featureStateCollection, preferences, customer ->
            CurrentLocationInformationDomainModel(
                // Unwraps the optional timestamp to a primitive long
                effectiveAt = ((subscription as? SubscriptionStateDataModel.Enabled)?.subscriptionEffectiveAt).orZero(),
                locationName = currentLocation?.name.orEmpty(),
                customerEmail = customer.email,
                isEmailAndNameDisabled = cloudConfigurationAccessor.getBoolean(HideEmailAndNameFlag.INSTANCE),
                isUpsellLevelCapable = FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                    featureStateCollection.first { it is UpsellFeatureState }.state
                ),
                allowUserFeedback =
                    FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
                        featureStateCollection.first { it is UserFeedbackFeatureState }.state
                    ) &&
                    preferences.allowSuggestFeedback,
                allowManageLocations = currentLocation?.type == LocationTypeDataModel.Owned
            )
        }
    }
}
