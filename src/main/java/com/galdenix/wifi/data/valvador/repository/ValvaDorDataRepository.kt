/*
 * Serves the device-typing repository contract by combining local catalog data, a remote source
 * for per-device types, an in-memory config source and a feature-state provider. The catalog is
 * built from local data only: built-in and user-defined lists are merged, mapped to domain models
 * and sorted case-insensitively by title. Reads and updates of a single device's type go through
 * the remote source, with mappers converting between data and domain models in each direction.
 */
package com.galdenix.wifi.data.valvador.repository

import app.valvador.mapping.CatalogItemMapper
import app.valvador.mapping.CatalogRequestMapper
import app.valvador.mapping.DeviceBrandMapper
import app.valvador.mapping.DeviceCategoryMapper
import app.valvador.mapping.DeviceTypeDataToDomainMapper
import app.valvador.mapping.DeviceTypeToDataMapper
import app.speedtest2.FeatureCapabilityState
import app.speedtest2.StateProvider
import app.util3.FeatureStateRequest
import com.galdenix.wifi.data.valvador.datasource.ValvaDorRemoteSource
import com.galdenix.wifi.data.valvador.datasource.local.ValvaDorLocalDataSource
import com.galdenix.wifi.data.valvador.datasource.local.config.ConfigLocalInMemoryDataSource
import device.domain.CatalogDomainModel
import device.domain.CatalogRequestDomainModel
import device.domain.DeviceTypeDomainModel
import devicetypingrepository.ValvaDorRepository
import java.util.Locale

class ValvaDorDataRepository(
    private val valvaDorRemoteDataSource: ValvaDorRemoteSource,
    private val deviceTypeDomainToDataModelMapper: DeviceTypeToDataMapper,
    private val valvaDorLocalDataSource: ValvaDorLocalDataSource,
    private val deviceCategoryDataToDomainMapper: DeviceCategoryMapper,
    private val deviceBrandDataToDomainMapper: DeviceBrandMapper,
    private val valvaDorModelDataToDomainMapper: CatalogItemMapper,
    private val deviceTypeDataToDomainMapper: DeviceTypeDataToDomainMapper,
    private val catalogRequestDomainToDataMapper: CatalogRequestMapper,
    private val configLocalInMemoryDataSource: ConfigLocalInMemoryDataSource,
    private val featureStateSource: StateProvider
) : ValvaDorRepository {

    override fun getCatalog(catalogRequestDomainModel: CatalogRequestDomainModel): CatalogDomainModel {
        // Categories, brands and models follow the same pattern: fetch built-in entries, append
        // user-defined ones, map each to its domain model, then sort the combined list.
        val categories = sortByTitle(
            valvaDorLocalDataSource.deviceCategories().let {
                // The user-defined entries are concatenated as they are, so an entry with the same
                // title as a built-in one is kept. Because sortedWith is stable, the built-in
                // entry stays ahead of it.
                it + valvaDorLocalDataSource.userDefinedDeviceCategories()
            }.map {
                deviceCategoryDataToDomainMapper.map(it)
            }
        )
        val brands = sortByTitle(
            valvaDorLocalDataSource.deviceBrands().let {
                it + valvaDorLocalDataSource.userDefinedDeviceBrands()
            }.map {
                deviceBrandDataToDomainMapper.map(it)
            }
        )
        // Built-in models are looked up by the names of the selected category and brand in the
        // request, so the result depends on the current selection.
        val models = sortByTitle(
            valvaDorLocalDataSource.deviceModels(
                catalogRequestDomainModel.selectedCategory.name,
                catalogRequestDomainModel.selectedBrand.name
            ).let {
                it + valvaDorLocalDataSource.userDefinedDeviceModels()
            }.map {
                valvaDorModelDataToDomainMapper.map(it)
            }
        )
        return CatalogDomainModel(
            categories = categories,
            brands = brands,
            models = models
        )
    }

    /**
     * The answer comes from the feature-state provider through the legacy capability checker, not
     * from the cloud configuration flag read elsewhere.
     */
    override suspend fun customValvaDorEnabled(): Boolean =
        FeatureCapabilityState.LegacyCapabilityChecker.isFeatureCapable(
            featureStateSource.fetchStates(FeatureStateRequest.CUSTOM_DEVICE_TYPING)
        )

    /**
     * The MAC address is passed to the remote source unchanged, and the returned data model is
     * mapped to the domain type.
     */
    override suspend fun deviceType(macAddress: String): DeviceTypeDomainModel =
        deviceTypeDataToDomainMapper.map(
            valvaDorRemoteDataSource.customDeviceType(macAddress)
        )

    /**
     * The flag is written only to the in-memory config source.
     */
    override fun setFirstTimeExperience(isEnabled: Boolean) {
        configLocalInMemoryDataSource.setValvaDorFirstTimeExperience(isEnabled)
    }

    /**
     * The request is mapped to its data form before it is inserted, so the local source never
     * receives domain models.
     */
    override fun addUserDefinedCatalog(request: CatalogRequestDomainModel) {
        valvaDorLocalDataSource.insertUserDefinedCatalog(catalogRequestDomainToDataMapper.mapToData(request))
    }

    override suspend fun updateValvaDor(deviceType: DeviceTypeDomainModel) {
        valvaDorRemoteDataSource.updateValvaDor(deviceTypeDomainToDataModelMapper.mapToData(deviceType))
    }

    // Case-insensitive ordering by title
    fun <T : CatalogDomainModel.Titled> sortByTitle(list: List<T>): List<T> =
        list.sortedWith(DeviceTypeTitleComparator())

    /**
     * Titles are lowercased with Locale.ROOT, so the order is the same whatever the device locale
     * is. For example, "lamp", "TV" and "Bulb" sort to Bulb, lamp, TV, and "Apple" and "apple"
     * compare as equal.
     */
    private class DeviceTypeTitleComparator<T : CatalogDomainModel.Titled> : Comparator<T> {
        override fun compare(first: T, second: T): Int =
            compareValues(
                first.title.lowercase(Locale.ROOT),
                second.title.lowercase(Locale.ROOT)
            )
    }
}
