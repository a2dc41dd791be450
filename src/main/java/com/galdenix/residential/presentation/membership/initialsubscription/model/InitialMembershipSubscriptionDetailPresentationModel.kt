/*
 * Names the detail pages of the initial membership subscription flow as a fixed set of singleton
 * objects, one per page kind.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.model

/**
 * Because the class is sealed, a when expression that covers all six objects needs no else branch.
 */
sealed class InitialMembershipSubscriptionDetailPresentationModel {
    object Payment : InitialMembershipSubscriptionDetailPresentationModel()
    object Guard : InitialMembershipSubscriptionDetailPresentationModel()
    object Control : InitialMembershipSubscriptionDetailPresentationModel()
    object Sense : InitialMembershipSubscriptionDetailPresentationModel()
    object Adapt : InitialMembershipSubscriptionDetailPresentationModel()
    object BasicMode : InitialMembershipSubscriptionDetailPresentationModel()
}
