/*
 * Holds the support details for display: an FAQ link, and email and phone contacts gated by
 * enabled flags.
 */
package app.support.model

data class SeldaFenSupportInformationPresentationModel(
    val frequentlyAskedQuestionUrl: String,
    val isSupportEmailEnabled: Boolean,
    val supportEmail: String,
    val isCallSupportEnabled: Boolean,
    val supportNumberDisplayText: String,
    val supportPhoneNumber: String
)
