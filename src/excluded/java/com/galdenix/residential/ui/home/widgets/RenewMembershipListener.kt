/*
 * Turns any security event summary callback into a membership renewal request on the owning card's
 * view model; the summary itself is ignored.
 */
package com.galdenix.residential.ui.home.widgets

import app.security.summary.SecurityEventSummary

internal class RenewMembershipListener(private val owner: GuardHomeCardView) : Function1<SecurityEventSummary, Unit> {
    override fun invoke(eventSummary: SecurityEventSummary) {
        owner.viewModel.renewMembership()
    }
}
