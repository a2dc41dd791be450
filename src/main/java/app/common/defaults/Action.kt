/*
 * Presentation destinations: confirm, cancel, or assigning stationary devices by MAC address.
 */
package app.common.defaults

import app.common.navigation.PresentationDestination

sealed class Action : PresentationDestination {
    object Confirm : Action()
    object Cancel : Action()
    data class AssignStationaryDevices(val macAddress: String) : Action()
}
