/*
 * Display data for one blocked-device row: its addresses, icon name, person image and name.
 */
package blocked.device.ui

import app.devices.ui.ImageSource

data class BlockedDeviceItemUiModel(
    val macAddress: String,
    val ipAddress: String,
    val deviceIconResourceName: String,
    val personImage: ImageSource,
    val name: String
)
