/*
 * Builds domain speed information only when the ISP speed test location capability is Supported,
 * passing the speed results through NetworkSpeedResultsMapper. Any other capability yields a
 * default-constructed domain model, so the supplied speed data is discarded. Callers bundle both
 * inputs in MapperInput.
 */
package ralsalor

import mapper.DomainMapper
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import networkhealth.NetworkSpeedInformationDomainModel
import networkspeed2.NetworkSpeedResultsApiOutput as NetworkSpeedInformation

/**
 * Maps a [NetworkSpeedInformation] object to [NetworkSpeedInformationDomainModel] while taking into account if the network should have network speed test capabilities
 */
class NetworkSpeedTestCapabilityMapper(
    private val networkSpeedResultsDataToDomainMapper: NetworkSpeedResultsMapper
) : DomainMapper<NetworkSpeedTestCapabilityMapper.MapperInput, NetworkSpeedInformationDomainModel>() {

    data class MapperInput(
        val networkSpeedInformation: NetworkSpeedInformation,
        val ispSpeedTestLocationCapability: LocationCapabilityDataModel
    )

    override fun map(input: MapperInput): NetworkSpeedInformationDomainModel {
        /**
         * Only the Supported subtype passes this check; every other capability value takes the
         * else branch.
         */
        return if (input.ispSpeedTestLocationCapability is LocationCapabilityDataModel.Supported) {
            // A null provider name becomes an empty string here, so the domain model never
            // receives null for it.
            NetworkSpeedInformationDomainModel(
                networkSpeedResults = networkSpeedResultsDataToDomainMapper.toDomain(input.networkSpeedInformation.networkSpeedResults),
                internetServiceProvider = input.networkSpeedInformation.internetServiceProvider.orEmpty()
            )
        } else {
            NetworkSpeedInformationDomainModel()
        }
    }
}
