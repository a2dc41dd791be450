// Stands in for Firebase Firestore (com.google.firebase:firebase-firestore is served by no registry here):
// only what the app calls, written from its callers; no Google server is reachable, so it acts offline.
package com.google.firebase.firestore

import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Stand-in for Firebase Firestore's query over the documents of a collection path. Offline with an
 * empty cache, a listener gets one empty snapshot (taken from the cache) and nothing after it.
 */
open class Query internal constructor(internal val path: String) {

    /**
     * Listens to the query's results on [executor]. The first event is the cached result, which is
     * empty here; removing the registration before it runs keeps it from reaching [listener].
     */
    fun addSnapshotListener(executor: Executor, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val active = AtomicBoolean(true)
        executor.execute {
            if (active.get()) {
                listener.onEvent(QuerySnapshot(emptyList(), emptyList()), null)
            }
        }
        return ListenerRegistration { active.set(false) }
    }

    override fun toString(): String = path
}
