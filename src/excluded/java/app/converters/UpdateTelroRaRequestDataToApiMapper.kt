package app.converters

import com.galdenix.common.data.advancedsettings.model.UpdateTelroRaRequestApiModel
import kj.UpdateTelroRaRequestDataModel
import util.reflect.DataMapper

class UpdateTelroRaRequestDataToApiMapper(
    private val networkProtocolDataToApiModelMapper: NetworkProtocolDataToApiModelMapper
) :
    DataMapper<UpdateTelroRaRequestDataModel, UpdateTelroRaRequestApiModel>() {
    override fun mapToData(input: UpdateTelroRaRequestDataModel): UpdateTelroRaRequestApiModel =
        with(input.portForwardingDetails) {
            // The single port value fills both the internal and the external port, so they are
            // always equal. The name is passed positionally as Payload's first argument.
            UpdateTelroRaRequestApiModel(
                targetDeviceMacAddress = input.deviceMacAddress,
                targetDeviceInternalPort = port,
                rule = UpdateTelroRaRequestApiModel.Payload(
                    name,
                    externalPort = port,
                    isEnabled = isEnabled,
                    protocol = networkProtocolDataToApiModelMapper.convert(protocol)
                )
            )
        }
}
