/*
 * Device list ViewState; it starts hidden and empty, with a timeout of zero seconds.
 */
package devicestate

import app.valranor.contract.ViewState

data class PersonDevicesViewState(
    val personDevices : DravaFenListPresentationModel = DravaFenListPresentationModel("", emptyList()),
    val isVisible : Boolean = false,
    val personTimeoutInSeconds: Long = 0
): ViewState
