package membershipactions

/**
 * What the user did on the payment details error dialog; value is the analytics "action" parameter.
 */
enum class PaymentDetailsAction(val value: String) {
    ContactSupport("contact_support"),
    ErrorDialogDismissed("error_dialog_dismissed")
}
