/*
 * Maps the model string reported by the API to a NodeModelType by exact, case-sensitive match
 * against fixed lists of model codes.
 */
package app.node.mapper2

import com.galdenix.wifi.domain.node.model.NodeModelType
import mapper.DomainMapper
class NodeModelTypeApiToDataMapper :
    DomainMapper<String, NodeModelType>() {
    /**
     * Several codes share one type; for example, PP152X and PP203X both give TelreTia. An unlisted
     * string, such as lowercase pp603x, keeps its text in Unknown.specificModel.
     */
    override fun map(input: String) = when (input) {
        "PP603X" -> NodeModelType.TelreTia6E
        "PP152X",
        "PP213X",
        "PP302Z",
        "PP402Z",
        "PP203X" -> NodeModelType.TelreTia

        "LG443Z",
        "PP403Z",
        "PP443Z" -> NodeModelType.TelreTiaAx
        "Plume Pod v1.0" -> NodeModelType.Pod
        "HH2000" -> NodeModelType.HH2K
        "HH3000" -> NodeModelType.HH3K
        "ET-WV525",
        "ET-WV535" -> NodeModelType.BrateLorHub

        "PP503Z",
        "PP513Z",
        "PP523Z" -> NodeModelType.TelreTiaLte

        else -> NodeModelType.Unknown(specificModel = input)
    }
}
