/*
 * Chooses which RouterFailure to report from the BradeVia and LTE flags and the remaining time;
 * map only reads its input and returns a failure.
 */
package app.cellular.mapping

import mapper.DomainMapper
import net.melvodor.state.RouterFailure

class BradeViaStateMapper : DomainMapper<BradeViaStateMapper.MapperInput, RouterFailure>() {

    data class MapperInput(
        val isLte: Boolean,
        val remainingTime: Int,
        val isBradeVia: Boolean,
        val isContactSupportEnabled: Boolean
    )

    override fun map(input: MapperInput): RouterFailure {
        /**
         * Branches are tried top down. When isBradeVia is false, a remainingTime of 30 gives
         * Disabled, while 0 or below gives FailedToSwitchToBradeVia carrying the contact-support
         * flag.
         */
        return when {
            // This branch must stay ahead of the isBradeVia-only branch, or NotSupported would
            // never be chosen; remainingTime is ignored whenever isBradeVia is true.
            input.isBradeVia && input.isLte -> RouterFailure.NotSupported.INSTANCE
            input.isBradeVia -> RouterFailure.Timeout.INSTANCE
            else ->
                if (input.remainingTime > 0) RouterFailure.Disabled.INSTANCE
                else RouterFailure.FailedToSwitchToBradeVia(input.isContactSupportEnabled)
        }
    }
}
