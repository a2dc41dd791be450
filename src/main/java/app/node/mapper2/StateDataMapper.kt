/*
 * Copies the buy-node URL API response into its data model, keeping redirectUri, authorizationCode
 * and publicBaseUrl unchanged.
 */
package app.node.mapper2

import util.reflect.DataMapper
import com.galdenix.wifi.data.node.model.BuyNodeUrlApiModel as NodeSummaryApiModel
import com.galdenix.wifi.data.node.model.BuyNodeUrlDataModel as NodeSummaryDataModel

class StateDataMapper : DataMapper<NodeSummaryApiModel, NodeSummaryDataModel>() {
    /**
     * AuthUrlBuilder reads these three fields to build the final redirect URL.
     */
    override fun mapToData(input: NodeSummaryApiModel): NodeSummaryDataModel =
        NodeSummaryDataModel(
            redirectUri = input.redirectUri,
            authorizationCode = input.authorizationCode,
            publicBaseUrl = input.publicBaseUrl,
        )
}
