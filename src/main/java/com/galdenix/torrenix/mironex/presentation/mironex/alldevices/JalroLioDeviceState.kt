/*
 * Navigation states for a device screen: either no device, or a device, named by its MAC address,
 * that is disabled, enabled or not set up.
 */
package com.galdenix.torrenix.mironex.presentation.mironex.alldevices

import app.common.navigation.PresentationDestination

sealed class JalroLioDeviceState : PresentationDestination {
    object NoDevice : JalroLioDeviceState()
    data class MiroNexDisabledDevice(val macAddress: String) : JalroLioDeviceState()
    data class MiroNexEnabledDevice(val macAddress: String) : JalroLioDeviceState()
    data class MiroNexNotSetupDevice(val macAddress: String) : JalroLioDeviceState()
}
