package app.mapping13

import app.mapping4.PresentationMapper
import app.reservation.DeviceBrareViaModel
import network.domain2.BrareViaDevice

class BrareViaDomainToPresentationModelMapper : PresentationMapper<Any, Any>() {
    override fun map(input: Any): Any {
        // Any other input type throws ClassCastException. Only the MAC address and name are
        // carried over.
        val model = input as BrareViaDevice
        return DeviceBrareViaModel(
            model.macAddress,
            model.name
        )
    }

}
