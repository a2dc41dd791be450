/*
 * Immutable screen state for the initial membership payment details: a price model, three link
 * strings, a subscription SKU and a loading flag.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.membershipinfo.model

import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel

/**
 * The defaults describe the unloaded state. isLoading starts true and every string is empty until
 * a copy supplies real values.
 */
data class InitialMembershipPaymentDetailViewState(
    val membershipSubscriptionPrice: MembershipInAppSubscriptionPricePresentationModel = defaultMembership,
    val supportUrl: String = "",
    val termsOfSaleUrl: String = "",
    val otherTermsUrl: String = "",
    val subscriptionSku: String = "",
    val isLoading: Boolean = true
) : ViewState

/** Placeholder price model used before real data arrives (every field at its default). */
private val defaultMembership = MembershipInAppSubscriptionPricePresentationModel()
