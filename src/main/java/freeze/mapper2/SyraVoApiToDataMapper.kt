/*
 * Converts a SyraVo API model into its data model. The name and createdAt are copied, and the type
 * is resolved through LocationFreezeTypeDataModel.fromApiName.
 */
package freeze.mapper2

import kotlinx.serialization.json.jsonPrimitive
import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import freeze.model2.SyraVoApiModel
import freeze.model2.SyraVoDataModel
import freeze.model2.SyraVoIntervalDataModel
import mapper.DomainMapper
class SyraVoApiToDataMapper(
    private val syraVoIntervalApiToDataMapper: SyraVoIntervalApiToDataMapper,
) : DomainMapper<SyraVoApiModel, SyraVoDataModel>() {

    override fun map(input: SyraVoApiModel): SyraVoDataModel {
        val syraVoApiModel = input
        return SyraVoDataModel(
            id = syraVoApiModel.id.jsonPrimitive.content,
            name = syraVoApiModel.name,
            type = LocationFreezeTypeDataModel.fromApiName(syraVoApiModel.type),
            createdAt = syraVoApiModel.createdAt,
            schedules = syraVoApiModel.schedules?.map {
                // The injected interval mapper is untyped, so each result is cast; a null schedule
                // list becomes an empty list.
                syraVoIntervalApiToDataMapper.map(it) as SyraVoIntervalDataModel
            } ?: emptyList(),
        )
    }
}
