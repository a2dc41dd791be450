/*
 * Emits whether the Sense home section is enabled, once for each non-null current location. It is
 * enabled only when the cloud BASIC_MODE flag is on and the location's service level is BASIC or
 * FULL.
 */
package com.galdenix.residential.data.home.repository

import cloudconfig.CloudConfigurationAccessor
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import cloud.CloudFeature
import home.domainmodel.SenseSectionInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import locationsource.CurrentLocationSource
import repository.SenseSectionInformationRepository

class SenseHomeSectionInformationDataRepository(
    private val cloudConfigurationAccessor: CloudConfigurationAccessor,
    private val currentLocationSource: CurrentLocationSource
) : SenseSectionInformationRepository {

    override suspend fun information(): Flow<SenseSectionInformation> {
        // Null locations are dropped, so nothing is emitted until a location exists.
        return currentLocationSource.get().filterNotNull().map {
            // && short-circuits, so with BASIC_MODE off the service level is never inspected and
            // the result is false.
            val isEnabled =
                cloudConfigurationAccessor.getBoolean(CloudFeature.BASIC_MODE) && it.serviceLevelStatusDataModel.run {
                    // This when has no else branch, so it must cover every service-level value to
                    // compile.
                    when (this) {
                        ServiceLevelStatusDataModel.BASIC,
                        ServiceLevelStatusDataModel.FULL -> true
                        ServiceLevelStatusDataModel.NONE -> false
                    }
                }
            SenseSectionInformation(
                isEnabled
            )
        }
    }
}
