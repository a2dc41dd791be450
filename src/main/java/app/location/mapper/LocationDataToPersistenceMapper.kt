/*
 * Flattens the data-layer location into its persistence model for storage. Service level,
 * onboarding status, profile type and location type go through their injected mappers, and the
 * other nine values are copied unchanged. LocationPersistenceToDataMapper reads the same set back,
 * so a field added here needs a matching line there to survive a reload.
 */
package app.location.mapper

import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import mapper.DomainMapper
class LocationDataToPersistenceMapper(
    private val serviceLevelStatusDataToPersistenceMapper: ServiceLevelStatusDataToPersistenceMapper,
    private val onboardingStatusDataToPersistenceMapper: OnboardingStatusToPersistenceMapper,
    private val profileTypeDataToPersistenceMapper: ProfileTypeDataToPersistenceMapper,
    private val locationTypeDataToPersistenceMapper: LocationTypeDataToPersistenceMapper
) : DomainMapper<LocationDataModel, LocationPersistenceModel>() {

    @Throws(DatabaseMapperException::class)
    override fun map(
        input: LocationDataModel
    ) = LocationPersistenceModel(
        id = input.id,
        name = input.name,
        serviceLevelStatus = serviceLevelStatusDataToPersistenceMapper.map(
            input.serviceLevelStatusDataModel,
        ),
        isConnected = input.isConnected,
        onBoardingStatus = onboardingStatusDataToPersistenceMapper.map(
            input.onBoardingStatus,
        ),
        profileType = profileTypeDataToPersistenceMapper.map(
            input.profileType,
        ),
        type = locationTypeDataToPersistenceMapper.map(
            input.type,
        ),
        partnerId = input.partnerId,
        isUpriseLocation = input.isUpriseLocation,
        isFlexLocation = input.isFlexLocation,
        isIspAutoRunSpeedTestEnabled = input.isIspAutoRunSpeedTestEnabled,
        onboardedAt = input.onboardedAt,
        wifiNetworkProvisioned = input.wifiNetworkProvisioned,
    )
}
