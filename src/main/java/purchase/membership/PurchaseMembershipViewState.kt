/*
 * View state for buying a membership: a flag for loading the page and its URL, defaulting to false
 * and an empty string.
 */
package purchase.membership

import app.valranor.contract.ViewState

data class PurchaseMembershipViewState(
    val loadUrl: Boolean = false,
    val buyMembershipUrl: String = "",
) : ViewState {

    override fun toString(): String {
        return "PurchaseMembershipViewState(" +
                "loadUrl=${loadUrl}, " +
                "buyMembershipUrl=${buyMembershipUrl}" +
                ")"
    }
}
