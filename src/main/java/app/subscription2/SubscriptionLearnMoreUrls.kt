/*
 * Groups four learn-more link strings for a subscription, each held as plain text.
 */
package app.subscription2

data class SubscriptionLearnMoreUrlsDomainModel(
    val renewalAndPaymentsUrl: String,
    val motionDetectionUrl: String,
    val buildInOnlineSecurityUrl: String,
    val personalizedControlsUrl: String
)
