/*
 * A closed set of navigation destinations for this feature; only LearnMore carries data, its URL
 * string, while the others are singleton objects.
 */
package app.learnmore

import app.common.navigation.PresentationDestination

sealed class LearnMoreDestinations() : PresentationDestination {
    object PrimaryNameDestination : LearnMoreDestinations()
    object SecondaryNameDestination : LearnMoreDestinations()
    data class LearnMore(val learnMoreUrl: String) : LearnMoreDestinations()
    object DismissDestination : LearnMoreDestinations()
}
