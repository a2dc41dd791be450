/*
 * Pairs a device category with its icon and localization key.
 */
package device.metadata

data class DeviceCategoryDataModel(
    val category: String,
    val icon: String,
    val localizationKey: String
)
