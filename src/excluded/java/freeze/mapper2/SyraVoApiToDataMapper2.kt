/*
 * Converts an API model into its data model, translating the type by its API name and handing each
 * schedule to the interval mapper.
 */
package freeze.mapper2

import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import freeze.model2.SyraVoApiModel
import freeze.model2.SyraVoDataModel
import network.asJsonPrimitive
import mapper.DomainMapper as DependencyProvider
internal class SyraVoApiToDataMapper2(
    private val syraVoIntervalApiToDataMapper: SyraVoIntervalApiToDataMapper
) : DependencyProvider<SyraVoApiModel, SyraVoDataModel>() {
    /**
     * The id is read through its JSON primitive and turned into a string.
     */
    override fun map(input: SyraVoApiModel) =
        SyraVoDataModel(
            id = input.id.asJsonPrimitive().asString(),
            type = LocationFreezeTypeDataModel.fromApiName(input.type),
            schedules = input.schedules?.map {
                // A null schedules list yields an empty list, and present entries are mapped one
                // to one in order.
                syraVoIntervalApiToDataMapper.map(it)
            } ?: emptyList(),
            name = input.name,
            createdAt = input.createdAt
        )
}
