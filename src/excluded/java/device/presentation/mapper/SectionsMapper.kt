/*
 * Turns a SelectedDeviceTypePresentationModel into the three section groups of a device-type
 * picker: categories, brands and models. toScreenModel is the entry point. It sorts each catalog
 * list with its own comparator, splits brands and models around the selected category and brand,
 * and wraps the resulting items in named groups. The private toItem extensions share
 * localizedNameProvider to pair each raw title with a localized label, falling back to the title
 * itself. Each item also carries the DeviceType that the user selects. An empty catalog list gives
 * a section model whose sections list is empty.
 */
package device.presentation.mapper

import app.localization.LocalizedStringResolver
import device.domain.CatalogDomainModel
import device.presentation2.BrandSubtitle
import device.presentation2.DeviceType
import device.presentation2.DeviceTypeItemNamePresentationModel
import device.presentation2.ValvaDorCatalogPresentationModel
import device.presentation2.ValvaDorGroupName
import device.presentation2.ValvaDorItemPresentationModel
import device.presentation2.ValvaDorSectionGroupPresentationModel
import device.presentation2.ValvaDorSectionPresentationModel
import device.presentation2.SelectedDeviceTypePresentationModel

class SectionsMapper(private val localizedNameProvider: LocalizedStringResolver) {

    // The brand subtitle is localized with the key of the section the model is listed in
    private fun CatalogDomainModel.Model.toItem(brandLocalizationKey: String) = ValvaDorItemPresentationModel(
        name = DeviceTypeItemNamePresentationModel(
            name = title,
            localizedKey = localizedNameProvider.localize(
                localizationKey = localizationKey,
                fallback = title
            )
        ),
        subtitle = BrandSubtitle.Brand(
            brand = DeviceTypeItemNamePresentationModel(
                name = brandTitle,
                localizedKey = localizedNameProvider.localize(
                    localizationKey = brandLocalizationKey,
                    fallback = brandTitle
                )
            )
        ),
        selectableModel = DeviceType.CategoryBrandModelDeviceType(
            category = categoryTitle,
            brand = brandTitle,
            model = title
        )
    )

    /**
     * Brand rows have no subtitle, and selecting one picks a category and a brand but no model.
     */
    private fun CatalogDomainModel.Brand.toItem() = ValvaDorItemPresentationModel(
        name = DeviceTypeItemNamePresentationModel(
            name = title,
            localizedKey = localizedNameProvider.localize(
                localizationKey = localizationKey,
                fallback = title
            )
        ),
        subtitle = BrandSubtitle.Unknown,
        selectableModel = DeviceType.CategoryBrandDeviceType(
            category = categoryTitle,
            brand = title
        )
    )

    /**
     * Category rows select only the category; the title is both the row name and the localization
     * fallback.
     */
    private fun CatalogDomainModel.Category.toItem() = ValvaDorItemPresentationModel(
        name = DeviceTypeItemNamePresentationModel(
            name = title, // title = name
            localizedKey = localizedNameProvider.localize(
                localizationKey = localizationKey,
                fallback = title
            )
        ),
        subtitle = BrandSubtitle.Unknown,
        selectableModel = DeviceType.CategoryDeviceType(
            category = title
        )
    )

    /**
     * Builds the category, brand and model groups separately, but the brand and model groups both
     * depend on the selected category's name and localized key, which are computed below.
     */
    fun toScreenModel(
        value: SelectedDeviceTypePresentationModel
    ): ValvaDorCatalogPresentationModel {
        // Categories are neither split nor deduplicated: a non-empty list is sorted with the
        // EventLocationDataToDomainMapper comparator and becomes one DefaultGroupName group, and
        // an empty list gives no groups.
        val catSections = value.catalogModel.categories
            .takeIf { it.isEmpty().not() }
            ?.sortedWith(EventLocationDataToDomainMapper())
            ?.map {
                it.toItem()
            }
            ?.let {
                listOf(
                    ValvaDorSectionGroupPresentationModel(
                        groupName = ValvaDorGroupName.DefaultGroupName,
                        items = it
                    )
                )
            } ?: emptyList()

        val categorySectionGroup = ValvaDorSectionPresentationModel(
            sections = catSections
        )

        // The selected category's name decides how brands and models are split, and its localized
        // key labels the brand and model headers; the key falls back to the raw name.
        val selectedCategoryItem = DeviceTypeItemNamePresentationModel(
            name = value.selectedCategory.name,
            localizedKey = localizedNameProvider.localize(
                localizationKey = value.selectedCategory.localizedKey,
                fallback = value.selectedCategory.name
            )
        )

        val sections = value.catalogModel.brands
            .takeIf { it.isEmpty().not() }
            ?.let {
                // A blank selected category name takes the else branch, which lists every brand in
                // one unnamed group.
                if (selectedCategoryItem.name.isNotBlank()) {
                    val sortedBrands = it.sortedWith(
                        MiroNexApiToDataMapper()
                    )
                    // The match is exact and case-sensitive, and brands in this list are not
                    // deduplicated.
                    val brandsOfCategory = sortedBrands.filter {
                        it.categoryTitle == selectedCategoryItem.name
                    }
                    // Deduplication by lowercase title keeps the first brand after sorting, so
                    // with Apple under Tablets and apple under TVs only the one sorted first
                    // stays. A brand that matches the selected category can still appear here
                    // again under another category.
                    val other = sortedBrands.filter {
                        it.categoryTitle != selectedCategoryItem.name
                    }.distinctBy { it.title.lowercase() }

                    mutableListOf<ValvaDorSectionGroupPresentationModel>().apply {
                        addAll(
                            brandsOfCategory.takeIf { it.all { item -> item.title.isEmpty() } }?.let {
                                emptyList()
                            } ?: brandsOfCategory.map { it.toItem() }.let { list ->
                                listOf(
                                    ValvaDorSectionGroupPresentationModel(
                                        groupName = ValvaDorGroupName.BrandGroupName(
                                            selectedCategoryItem.localizedKey
                                        ),
                                        items = list
                                    )
                                )
                            }
                        )

                        // Brands of other categories follow in an unnamed group, so this branch
                        // yields at most two groups.
                        addAll(
                            createSections(other)
                        )
                    }
                } else {
                    // Without a selected category, every brand is sorted with
                    // DefaultBrandComparator and kept once per lowercase title before forming a
                    // single unnamed group.
                    val brands = it.sortedWith(
                        DefaultBrandComparator()
                    ).distinctBy {
                        it.title.lowercase()
                    }

                    createSections(brands)
                }
            } ?: emptyList()

        val brandSectionGroup = ValvaDorSectionPresentationModel(
            sections = sections
        )

        val models = value.catalogModel.models
        val selectedBrand = DeviceTypeItemNamePresentationModel(
            name = value.selectedBrand.name,
            localizedKey = localizedNameProvider.localize(
                localizationKey = value.selectedBrand.localizedKey,
                fallback = value.selectedBrand.name
            )
        )

        // Models are split only when a brand is selected: that brand's models come first under the
        // brand's key, then the rest under the category's key.
        val modelSections = if (models.isEmpty()) emptyList() else {
            if (selectedBrand.name.isNotBlank()) {
                val filteredModels = models.sortedWith(
                    QuarantineApiToQuarantinedStatusDataMapper()
                )

                val brandsModels =
                    filteredModels
                        .filter { it.brandTitle == selectedBrand.name }

                val otherModels =
                    filteredModels
                        .filter { it.brandTitle != selectedBrand.name }

                // The second call is gated by the category name, so with a selected brand but an
                // empty category name only the selected brand's models appear.
                createOptionSections(
                    selectedBrand.name,
                    brandsModels,
                    selectedBrand.localizedKey
                ) + createOptionSections(
                    selectedCategoryItem.name,
                    otherModels,
                    selectedCategoryItem.localizedKey
                )
            } else {
                // With no selected brand, models are headed with the category's localization
                // key while the category name decides whether any section appears.
                createOptionSections(
                    selectedCategoryItem.name,
                    models,
                    selectedCategoryItem.localizedKey
                )
            }
        }

        val modelSectionGroup = ValvaDorSectionPresentationModel(
            sections = modelSections
        )

        return ValvaDorCatalogPresentationModel(
            categorySectionGroup = categorySectionGroup,
            brandSectionGroup = brandSectionGroup,
            modelSectionGroup = modelSectionGroup
        )
    }

    /**
     * Wraps the brands in one EmptyGroupName group in the given order, with no filtering or
     * deduplication; an empty list yields no groups.
     */
    fun createSections(brands: List<CatalogDomainModel.Brand>) =
        brands.takeIf { it.isEmpty().not() }
            ?.map {
                it.toItem()
            }?.let {
                listOf(
                    ValvaDorSectionGroupPresentationModel(
                        groupName = ValvaDorGroupName.EmptyGroupName,
                        items = it
                    )
                )
            } ?: emptyList()

    /**
     * The name argument only gates output: an empty string yields no groups, though a blank one
     * such as a single space passes. The localizationKey both names the ModelGroupName header and
     * localizes every item's brand subtitle.
     */
    fun createOptionSections(
        brandName: String,
        models: List<CatalogDomainModel.Model>,
        localizationKey: String
    ) = if (brandName.isEmpty()) {
        emptyList()
    } else {
        // The list is kept when at least one model has a title, and then every model is mapped,
        // including those with empty titles; a list with only empty titles, or no models at all,
        // yields no groups.
        models.takeIf {
            it.any { item ->
                item.title.isNotEmpty()
            }
        }
            ?.map {
                it.toItem(localizationKey)
            }?.let {
                listOf(
                    ValvaDorSectionGroupPresentationModel(
                        groupName = ValvaDorGroupName.ModelGroupName(localizationKey),
                        items = it
                    )
                )
            } ?: emptyList()
    }
}
