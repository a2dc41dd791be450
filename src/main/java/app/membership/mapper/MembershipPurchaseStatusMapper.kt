/*
 * Picks which membership dialog to show from a purchase result and the context the purchase came
 * from. The context is checked first. Within the renew and subscribe contexts, success or failure
 * then decides the dialog.
 */
package app.membership.mapper

import app.common.mapper2.UiMapper
import com.galdenix.residential.presentation.membership.model.MembershipPurchaseStatusPresentationModel
import com.galdenix.residential.ui.membership.model.MembershipPurchaseStatusDataContext
import membership.MembershipDialogContent

class MembershipPurchaseStatusMapper :
    UiMapper<MembershipPurchaseStatusMapper.MapperInput, MembershipDialogContent>() {
    /**
     * Pairs the purchase result with its context, since the single-input mapper takes one value.
     */
    data class MapperInput(
        val membershipPurchaseStatus: MembershipPurchaseStatusPresentationModel,
        val membershipPurchaseStatusDataContext: MembershipPurchaseStatusDataContext
    )

    override fun mapInput(input: MapperInput): MembershipDialogContent {
        val membershipPurchaseStatus = input.membershipPurchaseStatus
        /**
         * The branches on sealed types are exhaustive, so a new context or status subtype has to
         * be handled here before this compiles.
         */
        return when (input.membershipPurchaseStatusDataContext) {
            // In this context the timeout dialog is returned whatever the purchase status is,
            // success or failure.
            MembershipPurchaseStatusDataContext.SubscriptionServiceLevelUpdate -> {
                MembershipDialogContent.RenewMembershipTimeout
            }
            is MembershipPurchaseStatusDataContext.RenewMembership ->
                when (membershipPurchaseStatus) {
                    is MembershipPurchaseStatusPresentationModel.MembershipPurchaseSuccessful -> {
                        MembershipDialogContent.RenewMembershipSuccess
                    }
                    is MembershipPurchaseStatusPresentationModel.MembershipPurchaseFailed -> {
                        // A failed renewal carries both phone number and email address into the
                        // dialog.
                        MembershipDialogContent.RenewMembershipFailed(
                            phoneNumber = membershipPurchaseStatus.phoneNumber,
                            emailAddress = membershipPurchaseStatus.emailAddress
                        )
                    }
                }
            is MembershipPurchaseStatusDataContext.SubscribeForMembership ->

                when (membershipPurchaseStatus) {
                    is MembershipPurchaseStatusPresentationModel.MembershipPurchaseSuccessful -> {
                        MembershipDialogContent.MembershipPurchaseSuccess
                    }
                    is MembershipPurchaseStatusPresentationModel.MembershipPurchaseFailed -> {
                        // A failed new subscription passes only the email address, unlike the
                        // renewal failure.
                        MembershipDialogContent.MembershipSubscriptionPurchaseFailed(
                            emailAddress = membershipPurchaseStatus.emailAddress
                        )
                    }
                }
        }
    }
}
