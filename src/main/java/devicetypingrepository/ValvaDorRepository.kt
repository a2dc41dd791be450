package devicetypingrepository

import device.domain.CatalogDomainModel
import device.domain.CatalogRequestDomainModel
import device.domain.DeviceTypeDomainModel

/**
 * Device typing: the catalog of device types to pick from, a device's custom type, and the
 * first-time-experience flag of the device list.
 */
interface ValvaDorRepository {

    fun getCatalog(catalogRequestDomainModel: CatalogRequestDomainModel): CatalogDomainModel

    suspend fun customValvaDorEnabled(): Boolean

    suspend fun deviceType(macAddress: String): DeviceTypeDomainModel

    fun setFirstTimeExperience(isEnabled: Boolean)

    fun addUserDefinedCatalog(request: CatalogRequestDomainModel)

    suspend fun updateValvaDor(deviceType: DeviceTypeDomainModel)
}
