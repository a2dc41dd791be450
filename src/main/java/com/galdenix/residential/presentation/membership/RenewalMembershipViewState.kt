/*
 * Describes a renewal membership screen state whose defaults read as still loading, with a Valid
 * status and a placeholder price.
 */
package com.galdenix.residential.presentation.membership

import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.membership.model.MembershipInAppSubscriptionPricePresentationModel
import com.galdenix.residential.presentation.membership.model.MembershipStatusPresentationModel

/**
 * Built with no arguments, the state has isDataLoading true and default status and price fields.
 */
data class RenewalMembershipViewState(
    val isDataLoading: Boolean = true,
    val membershipStatus: MembershipStatusPresentationModel = MembershipStatusPresentationModel.Valid,
    val membershipInAppSubscriptionPrice: MembershipInAppSubscriptionPricePresentationModel = defaultMembership,
) : ViewState

/** Placeholder price model used before real data arrives (every field at its default). */
internal val defaultMembership = MembershipInAppSubscriptionPricePresentationModel()
