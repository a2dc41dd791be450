/*
 * Converts the data-layer location into the domain location model. It keeps id, name, service
 * level, connection, profile type, location type and the two location flags. Onboarding status,
 * partner id, the speed-test flag, onboarding time and provisioning state are not carried over.
 */
package app.location.mapper

import com.galdenix.wifi.data.location.model.LocationDataModel
import com.galdenix.wifi.data.location.model.ServiceLevelStatusDataModel
import com.galdenix.wifi.domain.location.model.ServiceLevelStatus
import mapper.DomainMapper
import app.event.LocationDomainModel

class LocationDataToDomainMapper(
    private val locationTypeDataToDomainModelMapper: LocationTypeDataToDomainMapper,
    private val profileTypeDataToDomainModelMapper: ProfileTypeToUiStateMapper
) : DomainMapper<LocationDataModel, LocationDomainModel>() {

    override fun map(input: LocationDataModel): LocationDomainModel {
        return LocationDomainModel(
            id = input.id,
            name = input.name,
            serviceLevelStatus = when (input.serviceLevelStatusDataModel) {
                ServiceLevelStatusDataModel.FULL -> ServiceLevelStatus.FULL
                ServiceLevelStatusDataModel.BASIC -> ServiceLevelStatus.BASIC
                ServiceLevelStatusDataModel.NONE -> ServiceLevelStatus.NONE
            },
            isConnected = input.isConnected,
            profileType = profileTypeDataToDomainModelMapper.toDomain(input.profileType),
            type = locationTypeDataToDomainModelMapper.toDomain(input.type),
            isUpriseLocation = input.isUpriseLocation,
            isFlexLocation = input.isFlexLocation,
        )
    }
}
