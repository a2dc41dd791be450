package app.converters

import util.reflect.DataMapper
import network.data.PortForwardingRecordDataModel
import network.domain2.TelroRaId

/**
 * Builds a data record from a TelroRaId using only the device MAC address and name.
 */
class PortForwardingDomainToDataRecordMapper : DataMapper<TelroRaId, PortForwardingRecordDataModel>() {
    override fun mapToData(input: TelroRaId): PortForwardingRecordDataModel = input.run {
        PortForwardingRecordDataModel(
            deviceMacAddress = deviceMacAddress,
            deviceName = deviceName
        )
    }
}
