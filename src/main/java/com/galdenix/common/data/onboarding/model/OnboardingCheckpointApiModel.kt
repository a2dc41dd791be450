/*
 * Onboarding checkpoints; kotlinx serialization writes each by its constant name.
 */
package com.galdenix.common.data.onboarding.model

import kotlinx.serialization.Serializable

@Serializable
enum class OnboardingCheckpointApiModel {
    OnboardingComplete,
    PodsAdded
}
