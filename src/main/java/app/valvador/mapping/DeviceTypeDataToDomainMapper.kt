package app.valvador.mapping

import mapper.DomainMapper
import app.optional.toPresentation
import device.domain.DeviceTypeDomainModel
import device.metadata.DeviceTypeDataModel

/**
 * Converts optional type fields to presentation form and maps steering through its own mapper.
 */
class DeviceTypeDataToDomainMapper(
    private val deviceSteeringDataToDomainMapper: DeviceSteeringToDomainMapper
) : DomainMapper<DeviceTypeDataModel, DeviceTypeDomainModel>() {

    override fun map(input: DeviceTypeDataModel) =
        with(input) {
            DeviceTypeDomainModel(
                macAddress = macAddress,
                category = category.toPresentation(),
                brand = brand.toPresentation(),
                model = model.toPresentation(),
                steering = deviceSteeringDataToDomainMapper.toDomain(input.steering),
            )
        }
}
