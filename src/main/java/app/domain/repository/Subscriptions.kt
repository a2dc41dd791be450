package app.domain.repository

/** Cancels a group of running subscriptions at once. */
object Subscriptions {
    fun cancelAll(subscriptions: Collection<Cancellable>) {
        subscriptions.forEach { it.cancel() }
    }
}
