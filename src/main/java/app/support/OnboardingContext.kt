package app.support

/**
 * Where an onboarding step was opened from: the onboarding flow itself or the settings.
 */
sealed class OnboardingContext {
    object SwitchToBradeViaInputOnboarding : OnboardingContext()
    object SwitchToBradeViaInputSettings : OnboardingContext()
}
