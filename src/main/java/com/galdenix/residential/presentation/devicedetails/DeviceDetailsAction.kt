package com.galdenix.residential.presentation.devicedetails

import app.common.navigation.PresentationDestination

/**
 * Presentation destinations for device details.
 */
sealed class DeviceDetailsAction : PresentationDestination {

    /** Requests assigning a new person to the device identified by [macAddress]. */
    data class OnAssignNewPerson(val macAddress: String) : DeviceDetailsAction()

    /**
     * Destination that leads nowhere.
     */
    object NoOp : DeviceDetailsAction()
}
