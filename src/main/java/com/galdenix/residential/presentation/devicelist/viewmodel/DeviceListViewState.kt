/*
 * Holds an immutable snapshot of the device list screen: devices grouped into several lists,
 * display flags and a device count.
 */
package com.galdenix.residential.presentation.devicelist.viewmodel

import app.valranor.contract.ViewState
import devices.presentation.DeviceItemPresentationModel

/**
 * Every field has a default, so DeviceListViewState() gives empty lists, false flags, a zero
 * count, noTypeDevicePosition of -1 and wpaMode DismissAction.INSTANCE.
 */
data class DeviceListViewState(
    val wpaMode: DeviceListAction = DeviceListAction.DismissAction.INSTANCE,
    val homeDevices: List<DeviceItemPresentationModel> = emptyList(),
    val guestDevices: List<DeviceItemPresentationModel> = emptyList(),
    val internetOnlyDevices: List<DeviceItemPresentationModel> = emptyList(),
    val quarantinedDevices: List<String> = emptyList(),
    val dorvaVel: List<String> = emptyList(),
    val unapprovedDevices: List<String> = emptyList(),
    val noTypeDevicePosition: Int = -1,
    val showNoTypingMessage: Boolean = false,
    val isBasicMode: Boolean = false,
    val isCyviVanSsidSupported: Boolean = false,
    val isPeopleCapable: Boolean = false,
    val devicesCount: Int = 0
) : ViewState
