/*
 * Maps each listed Step onto the Phase of the same name, First through Sixth. With no else branch,
 * any new Step must be added here.
 */
package app.onboarding.mapping2

import app.mapping4.PresentationMapper
import app.phase.Phase
import onboarding.claim.Step

class StepToStateMapper : PresentationMapper<Step, Phase>() {
    override fun map(input: Step): Phase {
        return when (input) {
            Step.First -> Phase.First
            Step.Second -> Phase.Second
            Step.Third -> Phase.Third
            Step.Fourth -> Phase.Fourth
            Step.Fifth -> Phase.Fifth
            Step.Sixth -> Phase.Sixth
        }
    }
}
