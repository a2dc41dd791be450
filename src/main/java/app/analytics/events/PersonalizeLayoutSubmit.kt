/*
 * Tap event that sends the chosen section names as one property, e.g. ["A", "B"] becomes "A, B".
 */
package app.analytics.events

import app.util.map.AnalyticsEvent as AnalyticsProperties

data class PersonalizeLayoutSubmit(
    val layoutName: List<String>,
) : OnboardingEvent.TapEvent("Home - Tap - Personalize Layout Submit") {
    override fun properties() = AnalyticsProperties(
        "sectionlist" to layoutName.joinToString(", ")
    )
}
