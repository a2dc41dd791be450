/*
 * Callback that forwards a manage-payment action straight to
 * MembershipRenewalViewModel.onManagePaymentAction and adds no logic of its own.
 */
package com.galdenix.residential.ui.main

import com.galdenix.residential.presentation.membership.MembershipRenewalViewModel

class ManagePaymentActionHandler(
    private val viewModel: MembershipRenewalViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.onManagePaymentAction()
    }
}
