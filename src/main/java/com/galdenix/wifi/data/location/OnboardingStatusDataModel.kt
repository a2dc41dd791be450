/*
 * Closed set of onboarding states; kotlinx.serialization encodes the sealed class polymorphically,
 * recording which singleton object a value is.
 */
package com.galdenix.wifi.data.location

import kotlinx.serialization.Serializable

@Serializable
sealed class OnboardingStatusDataModel {
    @Serializable
    object OnBoardingComplete : OnboardingStatusDataModel()
    @Serializable
    object PodsAdded: OnboardingStatusDataModel()
    @Serializable
    object Unknown: OnboardingStatusDataModel()
}
