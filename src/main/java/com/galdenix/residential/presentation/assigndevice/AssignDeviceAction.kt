/*
 * Navigation destinations for the assign-device screen: MiriVia carries a person id, and Dismissed
 * carries nothing.
 */
package com.galdenix.residential.presentation.assigndevice

import app.common.navigation.PresentationDestination

sealed class AssignDeviceAction : PresentationDestination {

    data class MiriVia(val personId: String) : AssignDeviceAction()

    object Dismissed : AssignDeviceAction()
}
