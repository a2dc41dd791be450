/*
 * Mirrors the agree state onto the fragment; only a check reports the agree tap event.
 */
package com.galdenix.residential.ui.membership.initialsubscription

import com.galdenix.common.analytics.globalAnalyticsReporter
import app.membership.analytics.InitialMembershipEvent

class AgreeCheckedChangeListener(private val fragment: InitialMembershipSubscriptionFragment) :
    (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        if (isChecked) {
            globalAnalyticsReporter().report(InitialMembershipEvent.InitialMembershipTapEvent.AgreeTapEvent)
        }
        fragment.nextButton.isEnabled = isChecked
        // The next button's click handler reads this to choose onSubscribeAction over
        // onNextAction.
        fragment.subscribing = isChecked
    }
}
