/*
 * Turns an API location capability and a caller-chosen capability type into a data model.
 * Unsupported capabilities become Unsupported, with a reason from
 * UnsupportedReasonApiToDataMapper. All others become Supported. The type passes through unchanged
 * in both cases.
 */
package wifi.capability.mapping

import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityTypeDataModel
import hardware.capability.model.LocationCapabilityApiModel
import mapper.DomainMapper
class LocationCapabilityApiToDataMapper(
    private val unsupportedReasonMapper: UnsupportedReasonApiToDataMapper
) : DomainMapper<LocationCapabilityApiToDataMapper.MapperInput, LocationCapabilityDataModel>() {
    data class MapperInput(
        val capability: LocationCapabilityApiModel,
        val capabilityType: LocationCapabilityTypeDataModel
    )

    public override fun map(mapperInput: MapperInput): LocationCapabilityDataModel {
        return with(mapperInput.capability) {
            if (isUnsupported) {
                // A null reason becomes an empty string, which the reason mapper turns into
                // Unknown rather than a Reason.
                LocationCapabilityDataModel.Unsupported(
                    unsupportedReasonMapper.map(unsupportedReason.orEmpty()),
                    mapperInput.capabilityType
                )
            } else {
                LocationCapabilityDataModel.Supported(mapperInput.capabilityType)
            }
        }
    }
}
