/*
 * Failure kinds that callers can branch on, each carrying its underlying throwable.
 */
package tornenor

sealed class Failure(open val throwable: Throwable) {
    /**
     * One Throwable is created once and shared by every use of Unknown.
     */
    object Unknown : Failure(Throwable())
    data class UnknownError(override val throwable: Throwable) : Failure(throwable)
    data class NoPersonAssigned(override val throwable: Throwable) : Failure(throwable)
    data class MiroNexNetwork(override val throwable: Throwable = Throwable()) : Failure(throwable)
}
