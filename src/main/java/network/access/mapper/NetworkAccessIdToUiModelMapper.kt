/*
 * Converts a network access identifier from presentation model to UI model, mapping each of
 * Employee, Guest and Secure to its same-named value.
 */
package network.access.mapper

import app.common.mapper2.UiMapper
import com.galdenix.wifi.presentation.networkaccess.model.NetworkAccessIdPresentationModel
import com.galdenix.wifi.ui.networkaccess.model.NetworkAccessIdUiModel

class NetworkAccessIdToUiModelMapper :
    UiMapper<NetworkAccessIdPresentationModel, NetworkAccessIdUiModel>() {
    override fun mapInput(input: NetworkAccessIdPresentationModel): NetworkAccessIdUiModel {
        // No else branch, so a new presentation value breaks compilation until it is mapped here.
        return when (input) {
            NetworkAccessIdPresentationModel.Employee -> NetworkAccessIdUiModel.Employee
            NetworkAccessIdPresentationModel.Guest -> NetworkAccessIdUiModel.Guest
            NetworkAccessIdPresentationModel.Secure -> NetworkAccessIdUiModel.Secure
        }
    }
}
