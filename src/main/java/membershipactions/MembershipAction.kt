package membershipactions

/**
 * What the user did on a membership status dialog; value is the analytics "action" parameter.
 */
enum class MembershipAction(val value: String) {
    CallSupport("call_support"),
    EmailSupport("email_support"),
    OkAction("ok")
}
