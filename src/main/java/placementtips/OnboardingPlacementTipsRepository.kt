package placementtips

import onboarding.claim.OnboardingPlacementTip

/** The gateway-online screen's placement tips (its implementation and its use case). */
interface OnboardingPlacementTipsRepository {
    fun getOnboardingPlacementTips(): Collection<OnboardingPlacementTip>
}
