package freeze.mapper2

import app.network.http.asJsonPrimitive
import com.galdenix.wifi.data.freeze.model.LocationFreezeTypeDataModel
import freeze.model2.SyraVoApiModel
import freeze.model2.SyraVoDataModel
import freeze.model2.SyraVoIntervalDataModel
import mapper.DomainMapper as DependencyProvider
class SyraVoApiToDataMapper(
    private val syraVoIntervalApiToDataMapper: SyraVoIntervalApiToDataMapper,
) : DependencyProvider<Any, Any>() {

    override fun map(input: Any): Any {
        val syraVoApiModel = input as SyraVoApiModel
        return SyraVoDataModel(
            id = syraVoApiModel.id.asJsonPrimitive().content,
            name = syraVoApiModel.name,
            type = LocationFreezeTypeDataModel.fromApiName(syraVoApiModel.type),
            createdAt = syraVoApiModel.createdAt,
            schedules = syraVoApiModel.schedules?.map {
                // A missing interval list becomes empty rather than null.
                syraVoIntervalApiToDataMapper.map(it) as SyraVoIntervalDataModel
            } ?: emptyList(),
        )
    }
}
