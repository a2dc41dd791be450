/*
 * Describes the title and body text of each membership dialog as a closed set of cases, each
 * resolving its strings from Android resources through the Context passed in. The failure cases
 * carry contact details that are formatted into their description. The success and timeout cases
 * are singletons with fixed text. A when over this sealed type can be exhaustive.
 */
package membership

import android.content.Context
import com.plumewifi.plume.R

sealed class MembershipDialogContent {
    /**
     * These base defaults return an empty string; every case shown overrides both methods, so the
     * defaults only reach a new case that does not.
     */
    open fun getTitle(context: Context): String {
        return ""
    }

    open fun getDescription(context: Context): String {
        return ""
    }

    data class RenewMembershipFailed(
        val phoneNumber: String,
        val emailAddress: String
    ) : MembershipDialogContent() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.membership_renewal_error_dialog_title)
        }

        override fun getDescription(context: Context): String {
            // phoneNumber and emailAddress fill the description's format arguments in that order,
            // so the string resource must expect them in that order.
            return context.getString(
                R.string.membership_renewal_error_dialog_description,
                phoneNumber,
                emailAddress
            )
        }
    }

    data class MembershipSubscriptionPurchaseFailed(
        val emailAddress: String
    ) : MembershipDialogContent() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.first_time_membership_purchase_failed_dialog_title)
        }

        override fun getDescription(context: Context): String {
            // emailAddress is the only format argument supplied to this description.
            return context.getString(
                R.string.first_time_membership_purchase_failed_dialog_description,
                emailAddress
            )
        }
    }

    /**
     * These cases carry no data, so each is a single shared object rather than a data class.
     */
    object MembershipPurchaseSuccess : MembershipDialogContent() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.first_time_membership_purchase_success_dialog_title)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.first_time_membership_purchase_success_dialog_description)
        }
    }

    object RenewMembershipSuccess : MembershipDialogContent() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.membership_renewal_success_dialog_title)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.membership_renewal_success_dialog_description)
        }
    }

    object RenewMembershipTimeout : MembershipDialogContent() {

        override fun getTitle(context: Context): String {
            return context.getString(R.string.membership_renewal_timeout_title)
        }

        override fun getDescription(context: Context): String {
            return context.getString(R.string.membership_renewal_timeout_description)
        }
    }
}
