/*
 * Sealed result carrying added and removed message texts, with two cases, Approved and Blocked,
 * whose data-class constructors pass both texts to the base.
 */
package app.meldevex

sealed class ApprovalOutcome(
    open val addedMessage: String,
    open val removedMessage: String,
) {

    data class Approved(
        override val addedMessage: String,
        override val removedMessage: String,
    ) : ApprovalOutcome(addedMessage, removedMessage)

    data class Blocked(
        override val addedMessage: String,
        override val removedMessage: String,
    ) : ApprovalOutcome(addedMessage, removedMessage)
}
