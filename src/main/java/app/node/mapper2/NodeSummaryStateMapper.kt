/*
 * Copies a buy-node URL request data model, imported here as AddPodsUrlData, field for field into
 * the API request model, imported as NodeSummaryDomainModel.
 */
package app.node.mapper2

import apimapping.DataToApiMapper
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestDataModel as AddPodsUrlData
import com.galdenix.wifi.data.node.model.BuyNodeUrlRequestApiModel as NodeSummaryDomainModel

class NodeSummaryStateMapper : DataToApiMapper<AddPodsUrlData, NodeSummaryDomainModel>() {
    /**
     * All six fields are passed through unchanged, with no defaults or checks, so a new request
     * field has to be added here to reach the API.
     */
    override fun toApi(
        input: AddPodsUrlData
    ): NodeSummaryDomainModel =
        NodeSummaryDomainModel(
            redirectUri = input.redirectUri,
            clientId = input.clientId,
            responseType = input.responseType,
            responseFormat = input.responseFormat,
            csrfStateCode = input.csrfStateCode,
            authorizationScope = input.authorizationScope,
        )
}
