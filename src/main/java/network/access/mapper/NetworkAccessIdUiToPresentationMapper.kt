/*
 * Reverse of the UI mapper: turns a UI network access identifier back into the presentation value
 * of the same name, for Employee, Guest and Secure.
 */
package network.access.mapper

import app.mapping4.PresentationMapper
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel

class NetworkAccessIdUiToPresentationMapper : PresentationMapper<NetworkAccessIdUiModel, NetworkAccessIdPresentationModel>() {
    override fun map(input: NetworkAccessIdUiModel): NetworkAccessIdPresentationModel {
        // Exhaustive without else, so new UI values must be mapped here.
        return when (input) {
            NetworkAccessIdUiModel.Employee -> NetworkAccessIdPresentationModel.Employee
            NetworkAccessIdUiModel.Guest -> NetworkAccessIdPresentationModel.Guest
            NetworkAccessIdUiModel.Secure -> NetworkAccessIdPresentationModel.Secure
        }
    }

}
