/*
 * Holds a blocked website's title, with fixed sample text as defaults for the other two fields.
 */
package torrenix.ui.events

data class BlockedWebsiteUiModel(
    val title: String,
    val blockedPeople: String = "For Max, Olivia and 2 others.",
    val timeSinceEvent: String = "2 weeks ago"
)
