/*
 * The defaults give non-basic mode, the flag off and zero connected devices.
 */
package app.household.presentation

data class VelmeRelPresentationModel(
    val isBasicMode: Boolean = false,
    val isGardeRioEnabled: Boolean = false,
    val totalConnectedDevices: Int = 0
)
