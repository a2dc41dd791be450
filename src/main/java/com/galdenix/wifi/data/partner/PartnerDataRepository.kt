/*
 * Works out the partner tied to the current location and applies it. It refreshes the location
 * source, reads the first value, reports the partner id, syncs two stored feature flags with the
 * location, stores the id, then refreshes location capabilities. A changed flag triggers a cloud
 * configuration refresh, so one call can refresh the configuration up to twice.
 */
package com.galdenix.wifi.data.partner

import androidx.fragment.app.orFalse
import com.galdenix.common.analytics.globalAnalyticsReporter
import com.galdenix.wifi.data.location.model.LocationDataModel
import app.util.map.AnalyticsEvent3
import app.config.PartnerIdTracker
import app.data.repository.FeatureFlagKey
import app.data.repository.PreferenceStore
import app.data.repository.StringKey
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import locationcapabilities.LocationCapabilitiesSource
import partner.PartnerDataRepositoryContract

class PartnerDataRepository(
    private val partnerCloudConfigurationRefresherDataSource: PartnerIdTracker,
    private val currentLocationSource: CurrentLocationSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val primitivePersistenceAccessor: PreferenceStore
) : PartnerDataRepositoryContract {
    /**
     * Suspends until the location flow emits, and runs its steps in order so capabilities refresh
     * only after the flags and id are written. A null model counts as no partner: the id is
     * reported as empty and both flags are treated as false.
     */
    override suspend fun identifyPartner() {
        currentLocationSource.refresh()
        val locationDataModel = currentLocationSource.get().first()
        val partnerId = locationDataModel?.partnerId
        partnerCloudConfigurationRefresherDataSource.reportPartnerId(partnerId.orEmpty())
        handleUpriseLocation(locationDataModel)
        handleFlexLocation(locationDataModel)
        handlePartnerId(locationDataModel)
        locationCapabilitiesSource.refresh()
    }

    private fun handleUpriseLocation(locationDataModel: LocationDataModel?) {
        val isUprise = locationDataModel?.isUpriseLocation.orFalse()
        val isUpriseFeatureFlag =
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor
                .hasBoolean(FeatureFlagKey.IsUprise)
        // The user property is set on every call, even when the flag is unchanged.
        globalAnalyticsReporter().setUserProperties(AnalyticsEvent3("is_uprise" to isUprise))
        // Writes and refreshes only on a change. For example, if the stored value is false and the
        // location says true, it stores true and refreshes once, and a repeat call with the same
        // location does nothing.
        if (isUpriseFeatureFlag != isUprise) {
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.putBoolean(
                FeatureFlagKey.IsUprise,
                isUprise
            )
            partnerCloudConfigurationRefresherDataSource.cloudConfigurationRefresher.refreshConfiguration()
        }
    }

    private fun handleFlexLocation(locationDataModel: LocationDataModel?) {
        val isFlex = locationDataModel?.isFlexLocation.orFalse()
        val isGalveTixFlag =
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor
                .hasBoolean(FeatureFlagKey.IsFlex)
        globalAnalyticsReporter().setUserProperties(AnalyticsEvent3("is_Flex" to isFlex))
        // Uses the same compare-then-write step as the other flag, against its own key.
        if (isGalveTixFlag != isFlex) {
            partnerCloudConfigurationRefresherDataSource.primitivePersistenceAccessor.putBoolean(
                FeatureFlagKey.IsFlex,
                isFlex
            )
            partnerCloudConfigurationRefresherDataSource.cloudConfigurationRefresher.refreshConfiguration()
        }
    }

    private fun handlePartnerId(locationDataModel: LocationDataModel?) {
        // A null id leaves any stored id in place, while reportPartnerId receives an empty string.
        // This write goes through the injected store, but the flags use the tracker's own store.
        locationDataModel?.partnerId?.let {
            primitivePersistenceAccessor.putString(StringKey.PartnerId, it)
        }
    }
}
