/*
 * Holds the connection request devices shown in the list, starting empty until they are set.
 */
package connectionrequests

import app.valranor.contract.ViewState
import app.connectionrequest.ConnectionRequestDeviceItemPresentationModel

data class ConnectionRequestDevicesListViewState(
    val connectionRequestDevices: List<ConnectionRequestDeviceItemPresentationModel> = emptyList(),
) : ViewState
