package app.domain.repository

/** Cancels a group of running subscriptions at once. */
object Subscriptions {
    fun cancelAll(subscriptions: Collection<Cancellable>) {
        subscriptions.forEach { it.cancel() }
    }

    /** Cancels them and empties the set (AddNodesViewModel's form). */
    fun clear(subscriptions: MutableCollection<Cancellable>) {
        cancelAll(subscriptions)
        subscriptions.clear()
    }
}
