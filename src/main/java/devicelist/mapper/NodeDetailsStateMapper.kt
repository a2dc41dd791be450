/*
 * Picks the hardware model shown for a node from its device model, with one fixed pairing for each
 * known model.
 */
package devicelist.mapper

import app.common.mapper2.UiMapper
import app.device.model2.DeviceModel
import com.galdenix.wifi.ui.node.model.NodeDetailsUiModel

/**
 * Maps device model to node model displayed to user
 */
class NodeDetailsStateMapper : UiMapper<DeviceModel, NodeDetailsUiModel.HardwareModel>() {
    override fun mapInput(input: DeviceModel): NodeDetailsUiModel.HardwareModel {
        // The pairings do not follow the names: for example, Gateway gives Hh3kHardware, Pod gives
        // Telretia6eHardware, and Unspecified gives Hh2kHardware. Check this table rather than the
        // names before changing one. Unknown models keep their specific model text.
        return when (input) {
            DeviceModel.Bridge -> NodeDetailsUiModel.HardwareModel.TelretiaLteHardware
            DeviceModel.Booster -> NodeDetailsUiModel.HardwareModel.TelretiaAxHardware
            DeviceModel.Extender -> NodeDetailsUiModel.HardwareModel.PodHardware
            DeviceModel.Gateway -> NodeDetailsUiModel.HardwareModel.Hh3kHardware
            DeviceModel.Hub -> NodeDetailsUiModel.HardwareModel.TelretiaHardware
            DeviceModel.Pod -> NodeDetailsUiModel.HardwareModel.Telretia6eHardware
            DeviceModel.Satellite -> NodeDetailsUiModel.HardwareModel.BrateLorHubHardware
            DeviceModel.Unspecified -> NodeDetailsUiModel.HardwareModel.Hh2kHardware
            is DeviceModel.Unknown -> NodeDetailsUiModel.HardwareModel.Unknown(specificModel = input.specificModel)
        }
    }
}
