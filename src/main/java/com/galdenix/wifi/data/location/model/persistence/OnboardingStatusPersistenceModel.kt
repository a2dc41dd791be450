/*
 * Three onboarding states, each a serializable singleton object.
 */
package com.galdenix.wifi.data.location.model.persistence

import kotlinx.serialization.Serializable

/**
 * Sealed-class serialization records which subclass was written, so renaming an object changes the
 * stored data.
 */
@Serializable
sealed class OnboardingStatusPersistenceModel {
    @Serializable
    object OnBoardingComplete : OnboardingStatusPersistenceModel()

    @Serializable
    object PodsAdded : OnboardingStatusPersistenceModel()

    @Serializable
    object Unknown : OnboardingStatusPersistenceModel()
}
