/*
 * Screen state for the initial subscription flow: which detail pages to show and whether
 * subscribing is in progress.
 */
package com.galdenix.residential.presentation.membership.initialsubscription.model

import app.valranor.contract.ViewState

/**
 * A new state has no pages and is not subscribing.
 */
data class InitialMembershipSubscriptionViewState(
    val subscriptionDetailPages: Collection<InitialMembershipSubscriptionDetailPresentationModel> = listOf(),
    val isSubscribing: Boolean = false
) : ViewState
