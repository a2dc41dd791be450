/*
 * Represents membership as a closed set of serializable states, so a when over it can cover each
 * case without an else branch.
 */
package com.galdenix.wifi.data.subscription.model

import kotlinx.serialization.Serializable

@Serializable
sealed class MembershipStatusDataModel {

    @Serializable
    object OnboardingIncomplete : MembershipStatusDataModel()

    @Serializable
    object Valid : MembershipStatusDataModel()

    @Serializable
    data class ExpiresSoon(val timeLeftInMilliseconds: Long) : MembershipStatusDataModel()

    /**
     * Like ExpiresSoon, this keeps only a remaining duration and no end timestamp.
     */
    @Serializable
    data class InGracePeriod(val timeLeftInMilliseconds: Long) : MembershipStatusDataModel()

    @Serializable
    object Expired : MembershipStatusDataModel()
}
