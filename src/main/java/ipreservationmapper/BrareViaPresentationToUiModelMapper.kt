package ipreservationmapper

import app.dranorex.BrareViaUiModel
import app.settings.portforwarding.BrareViaPresentationModel

/**
 * Maps an IP reservation to its list row: the device's name, IP address and MAC address.
 */
class BrareViaPresentationToUiModelMapper {
    operator fun invoke(reservation: BrareViaPresentationModel): BrareViaUiModel =
        BrareViaUiModel(macAddress = reservation.macAddress, ipAddress = reservation.ipAddress, name = reservation.name)
}
