/*
 * Holds one brand's category, icon and localization key as plain values.
 */
package device.metadata

data class DeviceBrandDataModel(
    val brand: String,
    val category: String,
    val icon: String,
    val localizationKey: String
)
