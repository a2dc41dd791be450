package app.presentation.mapper2

import app.common.mapper2.UiMapper
import app.dranorex.BrareViaUiModel
import app.settings.portforwarding.BrareViaPresentationModel

class NetworkProtocolFormMapper: UiMapper<Any, Any>() {
    override fun mapInput(input: Any): Any {
        // The unchecked cast throws ClassCastException for any input that is not an
        // BrareViaPresentationModel.
        val output = input as BrareViaPresentationModel
        // Copies only mac address, IP address and name into the UI model.
        return BrareViaUiModel(
            macAddress = output.macAddress,
            ipAddress = output.ipAddress,
            name = output.name
        )
    }

}
