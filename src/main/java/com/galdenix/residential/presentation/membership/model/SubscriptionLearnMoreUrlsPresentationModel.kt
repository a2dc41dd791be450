/*
 * Holds the four learn-more URL strings; defaults allow building it without arguments.
 */
package com.galdenix.residential.presentation.membership.model

data class SubscriptionLearnMoreUrlsPresentationModel(
    val renewalAndPaymentsUrl: String = "",
    val motionDetectionUrl: String = "",
    val buildInOnlineSecurityUrl: String = "",
    val personalizedControlsUrl: String = ""
)
