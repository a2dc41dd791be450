package disposal

import app.domain.repository.CancellableTask

/** A running subscription that can be stopped; the use case executor's jobs are ones. */
typealias Disposable = CancellableTask

/** Stops every subscription in this collection and empties it. */
fun MutableCollection<out Disposable>.dispose() {
    forEach { it.cancel() }
    clear()
}
