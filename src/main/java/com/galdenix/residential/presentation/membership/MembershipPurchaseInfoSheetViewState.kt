/*
 * Holds the sheet's single status, which defaults to successful until the view model replaces it
 * with a failed status carrying support contacts.
 */
package com.galdenix.residential.presentation.membership

import com.galdenix.residential.presentation.membership.model.MembershipPurchaseStatusPresentationModel
import app.valranor.contract.ViewState

data class MembershipPurchaseInfoSheetViewState(
    val membershipPurchaseStatus: MembershipPurchaseStatusPresentationModel = MembershipPurchaseStatusPresentationModel.MembershipPurchaseSuccessful
) : ViewState
