/*
 * Gives callers one entry point for capability mapping. mapCapability packs the capability and its
 * type into a MapperInput and returns LocationCapabilityApiToDataMapper's result as is.
 */
package wifi.capability.mapping

import app.wifi.mapping.WpaModeApiToDataMapper
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityDataModel
import com.galdenix.wifi.data.hardwarecapability.model.LocationCapabilityTypeDataModel
import hardware.capability.model.LocationCapabilityApiModel

class LocationCapabilityDataMapper(
    private val locationCapabilityMapper: LocationCapabilityApiToDataMapper,
    val wpaModeMapper: WpaModeApiToDataMapper,
    val networkRecommendationMapper: NetworkRecommendationApiToDataMapper
) {
    /**
     * The WPA mode and network recommendation mappers are only held and exposed here; this method
     * does not use them.
     */
    public fun mapCapability(
        capability: LocationCapabilityApiModel,
        type: LocationCapabilityTypeDataModel
    ): LocationCapabilityDataModel = locationCapabilityMapper.map(
        LocationCapabilityApiToDataMapper.MapperInput(
            capability,
            type
        )
    )
}
