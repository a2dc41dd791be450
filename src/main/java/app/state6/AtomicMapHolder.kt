/*
 * Holds a map in a volatile field, starting empty, and answers key lookups by reading whichever
 * map the field currently references.
 */
package app.state6

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMapHolder<K : Any, V> {
    @Volatile
    private var current: Any = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    fun lookup(key: K): V? = (current as Map<K, V>)[key]

    companion object {
        private val currentUpdater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicMapHolder::class.java, Any::class.java, "current"
        )
    }
}
