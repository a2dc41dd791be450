/*
 * Maps a device domain model to its presentation model, keeping only the MAC address and name. An
 * input of any other type throws ClassCastException at the cast.
 */
package app.mapping13

import app.mapping4.PresentationMapper
import app.reservation.DeviceForBrareViaPresentationModel as DeviceBrareViaModel
import network.domain2.BrareViaDeviceDomainModel as BrareViaDevice

class BrareViaDomainToPresentationModelMapper : PresentationMapper<Any, DeviceBrareViaModel>() {
    override fun map(input: Any): DeviceBrareViaModel {
        val model = input as BrareViaDevice
        return DeviceBrareViaModel(
            model.macAddress,
            model.name
        )
    }

}
