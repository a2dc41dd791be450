package wifi.portforwarding.mapping

import app.settings.portforwarding.BrareViaPresentationModel
import app.mapping4.PresentationMapper
import network.domain2.BrareViaDomainModel

class BrareViaDomainToPresentationModelMapper : PresentationMapper<Any, BrareViaPresentationModel>() {
    override fun map(input: Any): BrareViaPresentationModel {
        // Any input other than BrareViaDomainModel throws ClassCastException; the three
        // fields are copied across unchanged.
        input as BrareViaDomainModel
        return BrareViaPresentationModel(
            name = input.name,
            macAddress = input.macAddress,
            ipAddress = input.ipAddress,

            )
    }
}
