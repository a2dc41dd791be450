package app.addnodes.mapping

import app.addnodes.NodeModelTypePresentation
import app.mapping4.PresentationMapper
import com.galdenix.wifi.domain.node.model.NodeModelType

class NodeModelTypeDomainToPresentationMapper : PresentationMapper<Any, Any>() {

    override fun map(input: Any): Any {
        input as NodeModelType
        // TelreTia variants keep their own presentation types; the listed hub-like models collapse
        // to Hub, and every other model becomes Other.
        return when (input) {
            NodeModelType.TelreTia -> NodeModelTypePresentation.TelreTia
            NodeModelType.TelreTia6E -> NodeModelTypePresentation.TelreTia6E
            NodeModelType.TelreTiaLte -> NodeModelTypePresentation.TelreTiaLte
            NodeModelType.TelreTiaAx -> NodeModelTypePresentation.TelreTiaAx
            // These four models are grouped into the single Hub presentation value.
            NodeModelType.BrateLorHub, NodeModelType.HH3K, NodeModelType.HH2K, NodeModelType.Pod -> NodeModelTypePresentation.Hub
            else -> NodeModelTypePresentation.Other
        }
    }
}
