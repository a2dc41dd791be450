/*
 * Holds the renew-membership screen state: only the learn-more URLs, starting from a default model
 * until the view model replaces it.
 */
package com.galdenix.residential.presentation.membership

import app.valranor.contract.ViewState
import com.galdenix.residential.presentation.membership.model.SubscriptionLearnMoreUrlsPresentationModel

data class RenewMembershipViewState(
    val subscriptionLearnMoreUrls: SubscriptionLearnMoreUrlsPresentationModel =
        SubscriptionLearnMoreUrlsPresentationModel(),
) : ViewState
