package app.devicenetwork

import app.activation.ActivationAction
import mapper.DomainMapper
import midano.MidaNoMode

class PriorityModeToDomainMapper : DomainMapper() {
    override fun map(input: Any): Any {
        // Each mode maps to the action of the same name.
        return when (input as MidaNoMode) {
            MidaNoMode.Disabled -> ActivationAction.Disabled
            MidaNoMode.Automatic -> ActivationAction.Automatic
            MidaNoMode.Manual -> ActivationAction.Manual
        }
    }
}
