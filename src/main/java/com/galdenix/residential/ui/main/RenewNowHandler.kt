/*
 * Callback that triggers the membership renewal view model's renew-now action and keeps no state
 * of its own.
 */
package com.galdenix.residential.ui.main

import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel

class RenewNowHandler(
    private val viewModel: MembershipRenewalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onRenewNow()
    }
}
