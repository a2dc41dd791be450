/*
 * Turns a detected node into a claimed node domain model, deciding from its signal strength
 * whether it is nearby.
 */
package node.mapping

import androidx.fragment.app.orFalse
import app.onboarding.model.DetectedNodeDataModel
import mapper.DomainMapper
import onboarding.claim.ClaimedNodeDomainModel
import kotlin.math.absoluteValue

internal class SignalStrengthNodeMapper constructor() :
    DomainMapper<DetectedNodeDataModel, ClaimedNodeDomainModel>() {
    override fun map(
        input: DetectedNodeDataModel
    ): ClaimedNodeDomainModel {
        // isNearby takes the absolute value, so -45 gives 45 and counts as nearby, while -60 gives
        // 60 and does not. A missing strength reaches orFalse as null.
        return ClaimedNodeDomainModel(
            nodeId = input.nodeId,
            nodeNickname = input.nodeNickname,
            // A signal counts as strong when its absolute value is below 50
            isNearby = (input.signalStrength?.toInt()
                ?.absoluteValue
                ?.let { it < 50 }).orFalse()
        )
    }
}
