/*
 * Maps a device presentation model to its UI model by copying macAddress and name. Only those two
 * values are passed to the new object.
 */
package app.signin.mapper

import app.common.mapper2.UiMapper
import app.reservation.DeviceForBrareViaPresentationModel as DeviceBrareViaModel
import tallelin.DeviceForBrareViaUiModel

class SignInInputMapper : UiMapper<DeviceBrareViaModel, DeviceForBrareViaUiModel>() {

    override fun mapInput(input: DeviceBrareViaModel) = DeviceForBrareViaUiModel(
        macAddress = input.macAddress,
        name = input.name
    )
}
