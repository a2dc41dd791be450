package network.priority.mapping

import prioritydata.AcknowledgePriorityApiRequest
import prioritydata.AcknowledgePriorityRequest
import util.reflect.DataMapper

/**
 * Copies only the two identifiers; nothing else from the request is sent.
 */
class SecurityStatusDataToApiMapper : DataMapper<AcknowledgePriorityRequest, AcknowledgePriorityApiRequest>() {

    override fun mapToData(input: AcknowledgePriorityRequest): AcknowledgePriorityApiRequest =
        AcknowledgePriorityApiRequest(
            guid = input.guid,
            networkGuid = input.networkGuid
        )

}
