/*
 * Holds one device's MAC address, its applications and the device's own quality score.
 */
package ixrinor

data class IxriNorDeviceDataModel(
    val macAddress: String,
    val applications: Collection<IxriNorApplicationDataModel>,
    val qualityScore: Float,
)
