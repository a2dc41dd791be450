/*
 * Describes how specifically a device's type is known, from category alone up to category, brand
 * and model together.
 */
package device.presentation2

sealed class DeviceType {
    data class CategoryDeviceType(
        val category: String
    ) : DeviceType()

    data class CategoryBrandDeviceType(
        val category: String,
        val brand : String
    ) : DeviceType()

    data class CategoryBrandModelDeviceType(
        val category: String,
        val brand : String,
        val model : String
    ) : DeviceType()
}
