package onboarding.claim

/**
 * A placement tip of the gateway-online screen: StepToStateMapper matches the six steps, the placement tips
 * repository lists them by the tip names below, in the same order.
 */
sealed class Step {
    object First : Step()
    object Second : Step()
    object Third : Step()
    object Fourth : Step()
    object Fifth : Step()
    object Sixth : Step()

    companion object {
        val ActiveProfileTip: Step get() = First
        val AllProfilesTip: Step get() = Second
        val FirstCommonTip: Step get() = Third
        val SecondCommonTip: Step get() = Fourth
        val ThirdCommonTip: Step get() = Fifth
        val PowerCableTip: Step get() = Sixth
    }
}

/** The tips use case's and repository's name for [Step]. */
typealias OnboardingPlacementTip = Step
