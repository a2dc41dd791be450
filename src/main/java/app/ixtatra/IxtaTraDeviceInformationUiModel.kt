/*
 * Display fields for one connected device: name, timestamp, image URL and icon.
 */
package app.ixtatra

import androidx.annotation.DrawableRes

data class IxtaTraDeviceInformationUiModel(
    val name: String,
    val connectedTimestamp: String,
    val personImageUrl: String,
    @DrawableRes val deviceIconResourceId: Int
)
