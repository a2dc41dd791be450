package onboarding

/**
 * The optional LTE gateway screen's helper: what the screen needs of it is its navigation argument's onboarding
 * context in the view model's form, which this mapper gives.
 */
typealias OnboardingHelper = onboarding.mapper.OnboardingContextUiToPresentationMapper
