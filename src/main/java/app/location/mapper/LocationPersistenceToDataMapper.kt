/*
 * Rebuilds the data-layer location from its stored persistence model, the reverse of
 * LocationDataToPersistenceMapper. Service level, onboarding status, profile type and location
 * type go back through injected mappers, and the other nine values are copied unchanged. The
 * service level and location type mappers pair values one to one in both directions, so those two
 * fields return exactly as stored.
 */
package app.location.mapper

import com.galdenix.common.data.contract.mapper.DatabaseMapperException
import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.persistence.LocationPersistenceModel
import util.reflect.DataMapper
class LocationPersistenceToDataMapper(
    private val locationServiceLevelPersistenceToDataMapper: ServiceLevelStatusPersistenceToDataMapper,
    private val onboardingStatusPersistenceToDataMapper: OnboardingStatusFromPersistenceMapper,
    private val profileTypePersistenceToDataMapper: ProfileTypePersistenceToDataMapper,
    private val locationTypePersistenceToDataMapper: LocationTypePersistenceToDataMapper
) : DataMapper<LocationPersistenceModel, LocationDataModel>() {

    @Throws(DatabaseMapperException::class)
    override fun mapToData(
        input: LocationPersistenceModel
    ) = LocationDataModel(
        id = input.id,
        name = input.name,
        serviceLevelStatusDataModel = locationServiceLevelPersistenceToDataMapper.map(input.serviceLevelStatus),
        isConnected = input.isConnected,
        onBoardingStatus = onboardingStatusPersistenceToDataMapper.map(
            input.onBoardingStatus,
        ),
        profileType = profileTypePersistenceToDataMapper.map(
            input.profileType,
        ),
        type = locationTypePersistenceToDataMapper.map(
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
