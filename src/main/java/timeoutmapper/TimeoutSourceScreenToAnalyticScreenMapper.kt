package timeoutmapper

import app.analytics.events.Card

/**
 * Maps the timeout action sheet's sourceScreen argument to the analytics card screen; screens
 * without a card screen (People, Home) give null.
 */
class TimeoutSourceScreenToAnalyticScreenMapper {

    fun map(sourceScreen: String?): Card.Screen? = when (sourceScreen) {
        "PersonDetails" -> Card.Screen.PersonDetailsScreen
        "DeviceDetails" -> Card.Screen.DeviceDetailsScreen
        else -> null
    }
}
