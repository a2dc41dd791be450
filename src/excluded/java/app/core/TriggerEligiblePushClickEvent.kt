/*
 * Bundles a campaign identifier with a w1_2 push click value as one immutable record.
 */
package app.core

data class TriggerEligiblePushClickEvent(
    val campaignId: String,
    val pushClickEvent: w1_2
)
