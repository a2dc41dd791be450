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
            // The external port addresses the forward in the path and is sent again in the body.
            // The name is passed positionally as Payload's first argument.
            UpdateTelroRaRequestApiModel(
                deviceMacAddress = input.deviceMacAddress,
                externalPort = externalPort,
                payload = UpdateTelroRaRequestApiModel.Payload(
                    name,
                    externalPort = externalPort,
                    internalPort = internalPort,
                    protocol = networkProtocolDataToApiModelMapper.toApiModel(protocol)
                )
            )
        }
}
