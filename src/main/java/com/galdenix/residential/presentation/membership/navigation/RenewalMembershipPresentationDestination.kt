/*
 * Lists the two destinations offered for renewing a membership, either managing payment or
 * renewing now, and neither carries any data.
 */
package com.galdenix.residential.presentation.membership.navigation

import app.common.navigation.PresentationDestination

internal sealed class RenewalMembershipPresentationDestination : PresentationDestination {
    object ManagePayment : RenewalMembershipPresentationDestination()

    object RenewNow : RenewalMembershipPresentationDestination()
}
