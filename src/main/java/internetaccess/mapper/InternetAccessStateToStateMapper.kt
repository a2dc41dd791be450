/*
 * Translates the data-layer internet access state into a template freeze state, one case to one
 * case, passing on the remaining time in milliseconds and the template id where the source carries
 * them.
 */
package internetaccess.mapper

import mapper.DomainMapper
import com.galdenix.wifi.data.internetaccess.InternetAccessStateDataModel
import onboarding.frozen.TemplateFreezeState

class InternetAccessStateToStateMapper : DomainMapper<InternetAccessStateDataModel, TemplateFreezeState>() {

    override fun map(input: InternetAccessStateDataModel): TemplateFreezeState {
        // With no else branch, a new state subtype stops this from compiling until a case is
        // added.
        return when (input) {
            is InternetAccessStateDataModel.Timeout -> TemplateFreezeState.Timeout(input.timeLeftInMillis)
            is InternetAccessStateDataModel.FrozenTimeout -> TemplateFreezeState.FrozenTimeout(input.timeLeftInMillis, input.templateId)
            is InternetAccessStateDataModel.Frozen -> TemplateFreezeState.Frozen(input.templateId)
            is InternetAccessStateDataModel.Accessible -> TemplateFreezeState.Unfrozen
            // Matched by equality, so IndefinitelyFrozen is a single object; it maps to Idle, not
            // to a frozen state.
            InternetAccessStateDataModel.IndefinitelyFrozen -> TemplateFreezeState.Idle
        }
    }
}
