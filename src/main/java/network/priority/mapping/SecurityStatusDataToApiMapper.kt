/*
 * Copies an acknowledge-priority request into its API model field by field: the enabled flag and
 * engagedAt pass through unchanged, with none of the UTC conversion the other mappers here apply.
 */
package network.priority.mapping

import app.motion.streaming.AcknowledgePriorityRequestApiModel as AcknowledgePriorityApiRequest
import app.motion.streaming.AcknowledgePriorityRequestDataModel as AcknowledgePriorityRequest
import util.reflect.DataMapper

class SecurityStatusDataToApiMapper : DataMapper<AcknowledgePriorityRequest, AcknowledgePriorityApiRequest>() {

    override fun mapToData(input: AcknowledgePriorityRequest): AcknowledgePriorityApiRequest =
        AcknowledgePriorityApiRequest(
            enabled = input.isEnabled,
            ftuxEngagedAt = input.engagedAt
        )

}
