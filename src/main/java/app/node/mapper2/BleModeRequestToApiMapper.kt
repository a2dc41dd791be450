/*
 * Converts a data-layer BLE mode request into the API model by wrapping the matching
 * BleModeApiModel.Mode constant, one to one for ON, OFF, WPS and CONNECTABLE.
 */
package app.node.mapper2

import apimapping.DataToApiMapper
import com.galdenix.wifi.data.node.model.BleModeApiModel
import com.galdenix.wifi.data.node.model.BleModeRequestDataModel

class BleModeRequestToApiMapper : DataToApiMapper<BleModeRequestDataModel, BleModeApiModel>() {
    /**
     * The when has no else branch, so it must cover every input value for the code to compile; a
     * new request value therefore has to be mapped here.
     */
    override fun toApi(input: BleModeRequestDataModel): BleModeApiModel = BleModeApiModel(
        when (input) {
            BleModeRequestDataModel.ON -> BleModeApiModel.Mode.ON
            BleModeRequestDataModel.OFF -> BleModeApiModel.Mode.OFF
            BleModeRequestDataModel.WPS -> BleModeApiModel.Mode.WPS
            BleModeRequestDataModel.CONNECTABLE -> BleModeApiModel.Mode.CONNECTABLE
        }
    )
}
