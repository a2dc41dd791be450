/*
 * Display data for one connection request row, including whether the request comes from this
 * device.
 */
package ui.connectionrequest

import app.devices.ui.ImageSource

data class ConnectionRequestItemUiModel(
    val macAddress: String,
    val ipAddress: String,
    val deviceIconResourceName: String,
    val personImage: ImageSource,
    val name: String,
    val requestTime: String,
    val isThisDevice: Boolean,
)
