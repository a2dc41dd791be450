package app.onboarding.mapping2

import app.mapping4.PresentationMapper
import app.phase.Phase
import onboarding.claim.OnboardingPlacementTip as Step

/**
 * Maps each onboarding step one-to-one onto the phase of the same name; the exhaustive when fails
 * to compile if a step is added without a phase.
 */
class StepToStateMapper : PresentationMapper<Step, Phase>() {
    override fun map(input: Step): Phase {
        return when (input) {
            Step.ActiveProfileTip -> Phase.PhaseA.INSTANCE
            Step.AllProfilesTip -> Phase.PhaseB.INSTANCE
            Step.FirstCommonTip -> Phase.PhaseC.INSTANCE
            Step.SecondCommonTip -> Phase.PhaseD.INSTANCE
            Step.ThirdCommonTip -> Phase.PhaseE.INSTANCE
            Step.PowerCableTip -> Phase.PhaseF.INSTANCE
        }
    }
}
