/*
 * Turns a PortForwardingRecordDataModel into a PortForwardingPairDataModel with the same device
 * MAC address and name.
 */
package app.converters

import network.data.PortForwardingPairDataModel
import network.data.PortForwardingRecordDataModel
import util.reflect.ApiMapper

class PortForwardingPairDataMapper : ApiMapper() {
    /**
     * Input of any other type throws ClassCastException at the cast.
     */
    override fun mapToApi(input: Any): PortForwardingPairDataModel = (input as PortForwardingRecordDataModel).run {
        PortForwardingPairDataModel(
            deviceMacAddress = deviceMacAddress,
            deviceName = deviceName
        )
    }
}
