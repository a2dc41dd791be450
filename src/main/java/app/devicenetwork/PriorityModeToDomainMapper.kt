package app.devicenetwork

import app.activation.ActivationAction
import app.motion.streaming.MidaNoMode
import mapper.DomainMapper

class PriorityModeToDomainMapper : DomainMapper<MidaNoMode, ActivationAction>() {
    override fun map(input: MidaNoMode): ActivationAction {
        // Each mode maps to the action of the same name.
        return when (input) {
            MidaNoMode.Disabled -> ActivationAction.ActivationActionFirst.INSTANCE
            MidaNoMode.Automatic -> ActivationAction.ActivationActionSecond.INSTANCE
            // Manual: the Java mode type is not sealed, so its case is the else.
            else -> ActivationAction.ActivationActionThird.INSTANCE
        }
    }
}
