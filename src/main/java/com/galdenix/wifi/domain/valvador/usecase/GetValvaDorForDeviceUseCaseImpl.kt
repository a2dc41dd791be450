/*
 * Builds the device-and-catalog model for one device identified by a MAC string. It reads the
 * device record, the device's stored type and the first emitted details value, combines them into
 * metadata, and then fetches the catalog for the mapped type. From that catalog it selects the
 * entries matching the stored category, brand and model. Only the catalog fetch and the building
 * of the result are guarded: if they throw, a model with empty lists and placeholder selections is
 * returned. Failures in the earlier lookups and in the mapping propagate to the caller.
 */
package com.galdenix.wifi.domain.valvador.usecase

import app.domain.repository.CoroutineDispatchers
import app.device.details.MobilityState
import app.network.access.DeviceDetailsRepository
import app.network.access.DeviceRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import app.optional.set
import typingmapper.DeviceTypeToCatalogRequestMapper
import device.domain.CatalogDomainModel
import device.domain.DeviceAndCatalogDomainModel
import device.domain.DeviceMetadataDomainModel
import devicetypingrepository.ValvaDorRepository

class GetValvaDorForDeviceUseCaseImpl internal constructor(
    coroutineContextProvider: CoroutineDispatchers,
    private val deviceDetailsRepository: DeviceDetailsRepository,
    private val valvaDorRepository: ValvaDorRepository,
    private val deviceRepository: DeviceRepository,
    private val deviceTypeToCatalogRequestMapper: DeviceTypeToCatalogRequestMapper
) : GetValvaDorForDeviceUseCase(coroutineContextProvider) {

    override suspend fun executeInBackground(
        request: String,
        coroutineScope: CoroutineScope
    ): DeviceAndCatalogDomainModel {
        // The request string is the device's MAC address, used for the device and typing lookups.
        val device = deviceRepository.getDevice(macAddress = request)
        // A blank name, whether empty or whitespace only, falls back to the host name; for
        // example, name "  " with hostName "laptop-1" gives "laptop-1". The host name itself is
        // not checked for blankness.
        val deviceName = device.name.ifBlank {
            device.hostName
        }
        // The stored type is read before the catalog because its category, brand and model both
        // shape the catalog request and are later matched against the returned entries.
        val deviceType = valvaDorRepository.deviceType(macAddress = request)
        val catalogRequest = deviceTypeToCatalogRequestMapper.map(deviceType)
        // Details are keyed by the device's MAC address, and only the first emitted value is used.
        val deviceDetails = deviceDetailsRepository.getDeviceDetails(macAddress = device.macAddress)
            .first()
        val deviceIcon = device.iconResourceName
        // When associations exist, the first one in list order supplies the node name as its
        // nickname. With no associations, the name resolved above is used instead.
        val deviceNodeName = if (deviceDetails.deviceNodeAssociations.isNotEmpty()) {
            deviceDetails.deviceNodeAssociations.first().nickname
        } else deviceName
        // Metadata is built before the catalog fetch, so the success result and the fallback
        // result carry identical values. isStationary is true only for MobilityState.Stationary,
        // and every other mobility state gives false.
        val metadata = DeviceMetadataDomainModel(
            nodeName = deviceNodeName,
            lastConnectionLocationName = device.lastConnectedLocationName,
            operatingSystemName = device.operatingSystemName,
            dchpHostName = device.hostName,
            ipAddress = device.ipAddress,
            macAddress = device.macAddress,
            lastConnectedAtTimestamp = device.lastConnectedAtTimestamp,
            isStationary = deviceDetails.mobilityState is MobilityState.Stationary
        )
        return try {
            // Any Exception thrown while fetching the catalog or building the result below
            // switches to the fallback model instead of propagating.
            val catalog = valvaDorRepository.getCatalog(catalogRequestDomainModel = catalogRequest)
            // The full category, brand and model lists are returned unfiltered alongside the
            // selections.
            DeviceAndCatalogDomainModel(
                deviceName = deviceName,
                iconResourceName = deviceIcon,
                metadata = metadata,
                selectedCategory = if (deviceType.category.hasValue) {
                    // The selection is the first catalog entry whose title equals the stored value
                    // ignoring case, wrapped with set(). When the stored value is absent, or no
                    // title matches, the placeholder is used. For example, a stored category "tv"
                    // selects a catalog category titled "TV".
                    catalog.categories.find { category ->
                        category.title.equals(deviceType.category.valueOrDefault, ignoreCase = true)
                    }?.set() ?: CatalogDomainModel.Category.placeholder
                } else CatalogDomainModel.Category.placeholder,
                selectedBrand = if (deviceType.brand.hasValue) {
                    // Brand and model follow the same rule, each on its own, so a brand can match
                    // while the model still falls back to its placeholder.
                    catalog.brands.find { brand ->
                        brand.title.equals(deviceType.brand.valueOrDefault, ignoreCase = true)
                    }?.set() ?: CatalogDomainModel.Brand.placeholder
                } else CatalogDomainModel.Brand.placeholder,
                selectedModel = if (deviceType.model.hasValue) {
                    catalog.models.find { model ->
                        model.title.equals(deviceType.model.valueOrDefault, ignoreCase = true)
                    }?.set() ?: CatalogDomainModel.Model.placeholder
                } else CatalogDomainModel.Model.placeholder,
                categories = catalog.categories,
                brands = catalog.brands,
                models = catalog.models
            )
        } catch (e: Exception) {
            // Without a catalog the device is still shown, with nothing selected
            DeviceAndCatalogDomainModel(
                deviceName = deviceName,
                iconResourceName = deviceIcon,
                metadata = metadata,
                selectedCategory = CatalogDomainModel.Category.placeholder,
                selectedBrand = CatalogDomainModel.Brand.placeholder,
                selectedModel = CatalogDomainModel.Model.placeholder,
                categories = emptyList(),
                brands = emptyList(),
                models = emptyList()
            )
        }
    }
}
