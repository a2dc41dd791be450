/*
 * Groups the header data for one device into one immutable value; personId is the only nullable
 * field.
 */
package device.presentation2

import device.presentation.subtext.ItemSubtextState

data class DeviceDetailsHeaderPresentationModel(
    val deviceName: String,
    val deviceState: OnlineState,
    val personId: String?,
    val itemSubtextState: ItemSubtextState,
    val profileImage: PersonPresentation
)
