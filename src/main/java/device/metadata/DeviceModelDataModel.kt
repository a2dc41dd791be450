/*
 * Ties one model to its brand, category, icon and localization key.
 */
package device.metadata

data class DeviceModelDataModel(
    val model: String,
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
