/*
 * A callback for device-row clicks, with a no-op implementation that serves as the adapter's
 * default listener.
 */
package com.galdenix.residential.ui.assigndevice.adapter

import app.device.assignment.AssignedDeviceItem

interface DeviceSelectionListener {
    fun onDeviceSelected(device: AssignedDeviceItem.Device)

    class NoOpDeviceSelectionListener : DeviceSelectionListener {
        override fun onDeviceSelected(device: AssignedDeviceItem.Device) {}
    }
}
