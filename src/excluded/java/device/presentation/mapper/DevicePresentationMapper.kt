/*
 * Builds the presentation model for a device screen from a domain model holding the device and its
 * category, brand and model catalog. It first hands the catalog together with the selected
 * category and brand names to the SectionsMapper to get the list sections. It then assembles the
 * result from the plain device fields, the metadata mapped by ItemPresentationMapper, display
 * names for the selected category, brand and model, and the three lists taken from that section
 * result. Each display name pairs the raw item name with a localized one that
 * LocalizedStringResolver looks up by the item's key, with the raw name passed as the fallback.
 */
package device.presentation.mapper

import app.localization.LocalizedStringResolver
import device.domain.CatalogDomainModel
import device.domain.DeviceAndCatalogDomainModel
import device.presentation2.DeviceAndCatalogPresentationModel
import device.presentation2.DeviceTypeItemNamePresentationModel
import device.presentation2.SelectedDeviceTypePresentationModel

class DevicePresentationMapper(
    private val deviceMetadataDomainToPresentationMapper: ItemPresentationMapper,
    private val selectedDeviceTypeToCatalogMapper: SectionsMapper,
    private val localizedNameProvider: LocalizedStringResolver
) {

    fun toDevicePresentation(input: DeviceAndCatalogDomainModel): DeviceAndCatalogPresentationModel {
        // Only the selected category and brand names are given to the sections mapper; the
        // selected model is not. All three item lists are wrapped into one CatalogDomainModel.
        val selectedDeviceTypeScreenModel = selectedDeviceTypeToCatalogMapper.toScreenModel(
            SelectedDeviceTypePresentationModel(
                catalog = CatalogDomainModel(
                    categoryItems = input.categories,
                    brandItems = input.brands,
                    modelItems = input.models
                ),
                deviceCategoryName = with(input.selectedCategory.item) {
                    // Inside with, name and key are the selected category item's own properties,
                    // so the same two lines produce the brand and model names below.
                    DeviceTypeItemNamePresentationModel(
                        notLocalizedDeviceTypeName = defaultIfEmpty(name),
                        localizedDeviceTypeName = localizedNameProvider.localize(key, defaultIfEmpty(name))
                    )
                },
                deviceBrandName = with(input.selectedBrand.item) {
                    DeviceTypeItemNamePresentationModel(
                        notLocalizedDeviceTypeName = defaultIfEmpty(name),
                        localizedDeviceTypeName = localizedNameProvider.localize(key, defaultIfEmpty(name))
                    )
                }
            )
        )

        // The category, brand and model lists come from the screen model computed above, not
        // straight from the input's lists.
        return DeviceAndCatalogPresentationModel(
            deviceName = input.deviceName,
            deviceIconName = input.iconResourceName,

            deviceMetadata = deviceMetadataDomainToPresentationMapper
                .toPresentation(input.metadata),

            selectedDeviceCategory = with(input.selectedCategory.item) {
                DeviceTypeItemNamePresentationModel(
                    notLocalizedDeviceTypeName = defaultIfEmpty(name),
                    localizedDeviceTypeName = localizedNameProvider.localize(key, defaultIfEmpty(name))
                )
            },

            selectedDeviceBrand = with(input.selectedBrand.item) {
                DeviceTypeItemNamePresentationModel(
                    notLocalizedDeviceTypeName = defaultIfEmpty(name),
                    localizedDeviceTypeName = localizedNameProvider.localize(key, defaultIfEmpty(name))
                )
            },

            selectedDeviceModel = with(input.selectedModel.item) {
                // The selected model's name is built only here and plays no part in the section
                // lists.
                DeviceTypeItemNamePresentationModel(
                    notLocalizedDeviceTypeName = defaultIfEmpty(name),
                    localizedDeviceTypeName = localizedNameProvider.localize(key, defaultIfEmpty(name))
                )
            },

            deviceCategories = selectedDeviceTypeScreenModel.categories,
            deviceBrands = selectedDeviceTypeScreenModel.brands,
            deviceModels = selectedDeviceTypeScreenModel.models
        )
    }

    /**
     * Every raw name goes through this, both as the displayed value and as the fallback given to
     * localize.
     */
    fun defaultIfEmpty(value: String) = value.ifEmpty { "" }
}
