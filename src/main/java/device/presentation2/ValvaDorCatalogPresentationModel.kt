package device.presentation2

/**
 * Presentation model for Device Typing Catalog
 */
data class ValvaDorCatalogPresentationModel(
        val categories: ValvaDorSectionPresentationModel,
        val brands: ValvaDorSectionPresentationModel,
        val models: ValvaDorSectionPresentationModel
)
