/*
 * Builds the retail-to-business migration state by combining location capabilities, cloud
 * configuration flags and, when needed, the current location's profile type and profile status.
 * The one suspending method waits for non-null capabilities, reads three stage flags and derives
 * an overall enabled flag. It then waits for the current location only if a flag requires it, and
 * reads a deep link URL. All values go into a RetailToBusinessMigrationInformation, which the
 * injected ContentAccessMapper turns into the returned state. Nothing is cached, so each call
 * reads every source again.
 */
package com.galdenix.wifi.data.migration.repository

import app.ui.util.areAllCapabilitiesSupported
import locationcapabilities.LocationCapabilitiesSource
import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.location.model.ProfileTypeDataModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import locationsource.CurrentLocationSource
import locationsource.LocationSource
import migrationconfiguration.RETAIL_TO_BUSINESS_MIGRATION_BLOCKED_STATE
import migrationconfiguration.RETAIL_TO_BUSINESS_MIGRATION_BUSINESS_APP_DEEPLINK_URL
import migrationconfiguration.RETAIL_TO_BUSINESS_MIGRATION_FIRST_STAGE
import migrationconfiguration.RETAIL_TO_BUSINESS_MIGRATION_SECOND_STAGE
import retail.migration.RetailToBusinessMigrationInformation
import business.migration.RetailToBusinessMigrationState
import app.access.mapper.ContentAccessMapper
import migrationrepository.RetailToBusinessMigrationRepository
import locationprofile.LocationProfileProvider
import app.event.Status

class RetailToBusinessMigrationDataRepository(
    private val locationSource: LocationSource,
    private val currentLocationSource: CurrentLocationSource,
    private val locationCapabilitiesSource: LocationCapabilitiesSource,
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val retailToBusinessMigrationInformationDataToDomainMapper: ContentAccessMapper,
    private val locationProfileProvider: LocationProfileProvider
) : RetailToBusinessMigrationRepository {

    override suspend fun migrationInformation(): RetailToBusinessMigrationState {
        // Suspends until the capabilities flow emits a non-null value and uses only that first
        // value; if the flow completes without one, first() throws NoSuchElementException.
        val locationCapabilities = locationCapabilitiesSource.get().filterNotNull().first()
        val isRetailOrBusinessAccountMigrationEnabled = locationCapabilities.areAllCapabilitiesSupported()

        val isRetailToBusinessMigrationBlockedEnabled =
            cloudConfigurationAccessor.getBoolean(RETAIL_TO_BUSINESS_MIGRATION_BLOCKED_STATE)
        val isRetailToBusinessMigrationFirstStageEnabled =
            cloudConfigurationAccessor.getBoolean(RETAIL_TO_BUSINESS_MIGRATION_FIRST_STAGE)
        val isRetailToBusinessMigrationSecondStageEnabled =
            cloudConfigurationAccessor.getBoolean(RETAIL_TO_BUSINESS_MIGRATION_SECOND_STAGE)

        // Capability support counts only together with the first stage, while the second stage or
        // the blocked flag alone enables migration. Example: capabilities unsupported, first stage
        // on and the others off gives false; second stage on gives true whatever the capabilities.
        val isRetailToBusinessMigrationEnabled =
            (isRetailOrBusinessAccountMigrationEnabled && isRetailToBusinessMigrationFirstStageEnabled) ||
                    isRetailToBusinessMigrationSecondStageEnabled || isRetailToBusinessMigrationBlockedEnabled

        // The current location is only looked up when one of the migration stages is enabled
        val isBusinessAccountMigrated = if ((isRetailToBusinessMigrationFirstStageEnabled ||
                    isRetailToBusinessMigrationSecondStageEnabled ||
                    isRetailToBusinessMigrationBlockedEnabled)
        ) {
            // Waits the same way as for capabilities and uses only the first non-null current
            // location.
            val currentLocation = currentLocationSource.get().filterNotNull().first()

            val profileTypeDataModel = currentLocation.profileType
            // Reports migrated only when the profile type is SmallBusiness and the provider
            // returns Status.Active.INSTANCE; any other type or status gives false.
            val locationProfileStatus = locationProfileProvider.get()
            (profileTypeDataModel == ProfileTypeDataModel.SmallBusiness &&
                    locationProfileStatus == Status.Active.INSTANCE)
        } else false

        // Read on every call whatever the flags, and passed to the mapper unchanged.
        val businessDownloadDeepLinkUrl =
            cloudConfigurationAccessor.getString(RETAIL_TO_BUSINESS_MIGRATION_BUSINESS_APP_DEEPLINK_URL)

        // The migrated flag is also gated on the overall enabled flag. With the first stage on but
        // capabilities unsupported, an active SmallBusiness location is still reported as not
        // migrated, while the stage flags themselves are passed on as read.
        return retailToBusinessMigrationInformationDataToDomainMapper.map(
            RetailToBusinessMigrationInformation(
                isBusinessAccountMigrated = (isBusinessAccountMigrated && isRetailToBusinessMigrationEnabled),
                isRetailToBusinessMigrationEnabled = isRetailToBusinessMigrationEnabled,
                isRetailToBusinessMigrationFirstStageEnabled = isRetailToBusinessMigrationFirstStageEnabled,
                isRetailToBusinessMigrationSecondStageEnabled = isRetailToBusinessMigrationSecondStageEnabled,
                isRetailToBusinessMigrationBlockedStateEnabled = isRetailToBusinessMigrationBlockedEnabled,
                businessDownloadDeepLinkUrl = businessDownloadDeepLinkUrl
            )
        )
    }
}
