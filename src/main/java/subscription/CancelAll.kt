package subscription

import app.domain.repository.Cancellable

/**
 * Cancels every subscription in the collection; the collection itself is left as it is.
 */
fun cancel(subscriptions: Collection<Cancellable>) {
    subscriptions.forEach { it.cancel() }
}
