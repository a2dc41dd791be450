/*
 * Holds the four learn-more links shown for a subscription; the no-argument constructor gives an
 * instance with every link empty.
 */
package membership

data class SubscriptionLearnMoreUrlsUiModel(
    val renewalAndPaymentsUrl: String,
    val motionDetectionUrl: String,
    val buildInOnlineSecurityUrl: String,
    val personalizedControlsUrl: String,
) {
    constructor() : this(
        renewalAndPaymentsUrl = "",
        motionDetectionUrl = "",
        buildInOnlineSecurityUrl = "",
        personalizedControlsUrl = "",
    )
}
