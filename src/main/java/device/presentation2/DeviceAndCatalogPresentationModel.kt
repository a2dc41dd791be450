/*
 * Forms a view state that combines a device's name, icon resource name and metadata with category,
 * brand and model data. Each of these three has an item-name field and a section field. Equality
 * checks the nine fields one after another with == and stops at the first difference. The hash
 * folds the same nine fields in the same order, so equal states hash alike.
 */
package device.presentation2

import app.valranor.contract.ViewState

class DeviceAndCatalogPresentationModel(
    val deviceName : String,
    val iconResourceName : String,
    val metadata : DeviceMetadataPresentationModel,
    val deviceCategory: DeviceTypeItemNamePresentationModel,
    val deviceBrand: DeviceTypeItemNamePresentationModel,
    val deviceModel: DeviceTypeItemNamePresentationModel,
    val categories: ValvaDorSectionPresentationModel,
    val brands: ValvaDorSectionPresentationModel,
    val models: ValvaDorSectionPresentationModel
) : ViewState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null or any other class fails this type check and returns false before any field is
        // read.
        if (other !is DeviceAndCatalogPresentationModel) return false

        // Comparisons follow declaration order. Cheap string fields come first, so most mismatches
        // exit before the nested models are compared.
        if (this.deviceName != other.deviceName) return false
        if (this.iconResourceName != other.iconResourceName) return false
        if (this.metadata != other.metadata) return false
        if (this.deviceCategory != other.deviceCategory) return false
        if (this.deviceBrand != other.deviceBrand) return false
        if (this.deviceModel != other.deviceModel) return false
        if (this.categories != other.categories) return false
        if (this.brands != other.brands) return false
        if (this.models != other.models) return false

        // This line is reached only when all nine fields match.
        return true
    }

    override fun hashCode(): Int {
        // Each step computes result = 31 * result + the next field's hash, and Int overflow wraps
        // silently. For example, field hashes of 1 and 2 give 31 * 1 + 2 = 33.
        var result = this.deviceName.hashCode()
        result = (31 * result) + this.iconResourceName.hashCode()
        result = (31 * result) + this.metadata.hashCode()
        result = (31 * result) + this.deviceCategory.hashCode()
        result = (31 * result) + this.deviceBrand.hashCode()
        result = (31 * result) + this.deviceModel.hashCode()
        result = (31 * result) + this.categories.hashCode()
        result = (31 * result) + this.brands.hashCode()
        result = (31 * result) + this.models.hashCode()

        return result
    }

    override fun toString(): String {
        return "DeviceAndCatalogPresentationModel(deviceName=$deviceName, iconResourceName=$iconResourceName, metadata=$metadata, deviceCategory=$deviceCategory, deviceBrand=$deviceBrand, deviceModel=$deviceModel, categories=$categories, brands=$brands, models=$models)"
    }
}
