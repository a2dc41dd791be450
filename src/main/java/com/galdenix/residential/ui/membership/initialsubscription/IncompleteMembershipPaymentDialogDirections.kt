package com.galdenix.residential.ui.membership.initialsubscription

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.plumewifi.plume.R

/** Navigation actions leaving the incomplete membership payment dialog. */
class IncompleteMembershipPaymentDialogDirections private constructor() {
    companion object {
        /** Leaves the dialog's flow through the exit action. */
        fun actionExit(): NavDirections = ActionOnlyNavDirections(R.id.action_incomplete_membership_payment_exit)
    }
}
