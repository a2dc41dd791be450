/*
 * Implements a MutableMap whose every operation runs under one lock held by a private wrapper
 * around a plain map. entries, keys and values return copies taken under that lock, so editing
 * them never changes the map. put and remove return the previous value or null.
 */
package com.galdenix.common

class AtomicMutableMap<KEY, VALUE> : MutableMap<KEY, VALUE> {

    /**
     * The inner map is reachable only through access, which synchronizes on the anonymous wrapper,
     * so no outside code can lock on it or touch the map directly.
     */
    private val isolatedMap = mutableMapOf<KEY, VALUE>().let { map -> object { fun <R> access(block: (MutableMap<KEY, VALUE>) -> R): R = synchronized(this) { block(map) } } }

    override fun clear() {
        isolatedMap.access {
            it.clear()
        }
    }

    override fun containsKey(key: KEY): Boolean = isolatedMap.access {
        it.containsKey(key)
    }

    override fun containsValue(value: VALUE): Boolean = isolatedMap.access {
        it.containsValue(value)
    }

    override val entries: MutableSet<MutableMap.MutableEntry<KEY, VALUE>>
        get() = isolatedMap.access {
            it.entries.toMutableSet()
        }

    override fun get(key: KEY): VALUE? = isolatedMap.access {
        when (it.containsKey(key)) {
            true -> it[key]
            else -> null
        }
    }

    override fun isEmpty(): Boolean = isolatedMap.access {
        it.isEmpty()
    }

    override val keys: MutableSet<KEY>
        get() = isolatedMap.access {
            it.keys.toMutableSet()
        }

    /**
     * get re-enters access while the lock is held, which works because synchronized is reentrant,
     * and the read and write happen as one step.
     */
    override fun put(key: KEY, value: VALUE): VALUE? = isolatedMap.access {
        get(key).also { _ ->
            it[key] = value
        }
    }

    override fun putAll(from: Map<out KEY, VALUE>) = isolatedMap.access {
        it.putAll(from)
    }

    override fun remove(key: KEY): VALUE? = isolatedMap.access {
        get(key).also { _ ->
            it.remove(key)
        }
    }

    override val size: Int
        get() = isolatedMap.access { it.size }

    override val values: MutableCollection<VALUE>
        get() = isolatedMap.access {
            it.values.toMutableList()
        }
}
