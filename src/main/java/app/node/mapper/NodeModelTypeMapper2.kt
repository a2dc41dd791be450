/*
 * Maps each node model type one to one onto a device model for presentation. The when is used as
 * an expression with no else branch, so every NodeModelType case must be listed for this to
 * compile.
 */
package app.node.mapper

import app.device.model2.DeviceModel
import com.galdenix.wifi.domain.node.model.NodeModelType
import app.mapping4.PresentationMapper
import javax.inject.Inject

class NodeModelTypeMapper2 @Inject constructor() :
    PresentationMapper<NodeModelType, DeviceModel>() {
    /**
     * Unknown passes its specificModel into DeviceModel.Unknown, so an unrecognised model's detail
     * is carried through rather than dropped.
     */
    override fun map(input: NodeModelType): DeviceModel = when (input) {
        NodeModelType.TelreTia -> DeviceModel.Hub
        NodeModelType.TelreTiaAx -> DeviceModel.Booster
        NodeModelType.TelreTia6E -> DeviceModel.Pod
        NodeModelType.BrateLorHub -> DeviceModel.Satellite
        NodeModelType.HH3K -> DeviceModel.Gateway
        NodeModelType.HH2K -> DeviceModel.Unspecified
        NodeModelType.Pod -> DeviceModel.Extender
        NodeModelType.TelreTiaLte -> DeviceModel.Bridge
        is NodeModelType.Unknown -> DeviceModel.Unknown(input.specificModel)
    }

}
