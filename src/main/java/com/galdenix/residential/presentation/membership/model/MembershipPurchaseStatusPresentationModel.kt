/*
 * Outcome of a membership purchase: success carries nothing, while failure carries a phone number
 * and an email address.
 */
package com.galdenix.residential.presentation.membership.model

sealed class MembershipPurchaseStatusPresentationModel {
    object MembershipPurchaseSuccessful : MembershipPurchaseStatusPresentationModel()
    data class MembershipPurchaseFailed(
        val phoneNumber: String,
        val emailAddress: String
    ) : MembershipPurchaseStatusPresentationModel()
}
