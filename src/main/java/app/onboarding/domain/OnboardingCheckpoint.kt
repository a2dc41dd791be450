package app.onboarding.domain

/** How far the location's onboarding has come: finished, pods added, or anywhere else. */
enum class OnboardingCheckpoint {
    Complete,
    PodsAdded,
    Other,
}
