package com.galdenix.personalwellbeing.onboarding.presentation.navigation

import app.valranor.contract.ErrorState

/** Dialog command that shows the ring onboarding's closing notice; matched by equality, so a single object. */
object OnboardingCompleteEvent : ErrorState()
