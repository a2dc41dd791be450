/*
 * Defines the closed set of actions a device details screen can emit, each also a
 * PresentationDestination that carries only the key its target needs: a MAC address, a person id
 * or an owner model.
 */
package com.galdenix.residential.presentation.devicedetails

import com.galdenix.common.model.DataContextPresentationModel
import app.common.navigation.PresentationDestination

sealed class DeviceDetailsAction2 : PresentationDestination {
    /**
     * A singleton because dismissing needs no data, so a single shared instance serves every
     * dismiss.
     */
    object OnDismissAction : DeviceDetailsAction2()
    data class OnEditIconAction(
        val macAddress: String,
    ) : DeviceDetailsAction2()

    data class OnNicknameAction(
        val macAddress: String,
    ) : DeviceDetailsAction2()

    /**
     * Unlike its siblings, this carries the whole owner model instead of a plain string id.
     */
    data class OnDevicePersonProfileAction(
        val deviceOwner: DataContextPresentationModel.DeviceOwner,
    ) : DeviceDetailsAction2()

    data class OnAppAccessAction(val personId: String) : DeviceDetailsAction2()
    data class OnAssignDeviceAction(val macAddress: String) : DeviceDetailsAction2()
    data class OnAssignRoomAction(val macAddress: String) : DeviceDetailsAction2()
}
