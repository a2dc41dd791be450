package onboarding.claim

/**
 * A placement tip shown while the gateway comes online (written for the build from its readers: the placement tips
 * data repository lists them, the tips use case returns them, the step mapper turns each into the pager's phase).
 */
sealed class OnboardingPlacementTip {
    object ActiveProfileTip : OnboardingPlacementTip()
    object AllProfilesTip : OnboardingPlacementTip()
    object FirstCommonTip : OnboardingPlacementTip()
    object SecondCommonTip : OnboardingPlacementTip()
    object ThirdCommonTip : OnboardingPlacementTip()
    object PowerCableTip : OnboardingPlacementTip()
}
