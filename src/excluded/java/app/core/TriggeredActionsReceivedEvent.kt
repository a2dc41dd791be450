/*
 * Wraps a received list of triggered actions as one value.
 */
package app.core

data class TriggeredActionsReceivedEvent (
    val triggeredActions: List<TriggeredAction>
)
