package membershipactions

/**
 * What the user did on the renew membership screen; value is the analytics "action" parameter.
 */
enum class RenewMembershipAction(val value: String) {
    RenewNow("renew_now"),
    /** The privacy-policy link (ui.actions.SecondaryClickListener). */
    PrivacyAction("privacy_policy")
}
