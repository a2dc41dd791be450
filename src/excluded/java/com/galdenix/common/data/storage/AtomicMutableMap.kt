/*
 * Wraps a plain mutable map in a Stately IsolateState, so every read and write of the backing map
 * runs inside state.access. The entries, keys and values views are copies made inside access, so
 * changing them does not change this map.
 */
package com.galdenix.common.data.storage

import co.touchlab.stately.isolate.IsolateState

/**
 * Map that is safe to access from multiple threads.
 */
class AtomicMutableMap<KEY, VALUE>: MutableMap<KEY, VALUE> {
    private val state = IsolateState { mutableMapOf<KEY, VALUE>() }

    override val entries: MutableSet<MutableMap.MutableEntry<KEY, VALUE>>
        get() = state.access { it.entries.toMutableSet() }
    override val keys: MutableSet<KEY>
        get() = state.access { it.keys.toMutableSet() }
    override val size: Int
        get() = state.access { it.size }
    override val values: MutableCollection<VALUE>
        get() = state.access { it.values.toMutableList() }

    override fun clear() = state.access { it.clear() }

    override fun isEmpty(): Boolean = state.access { it.isEmpty() }
    override fun containsKey(key: KEY): Boolean = state.access { it.containsKey(key) }
    override fun containsValue(value: VALUE): Boolean = state.access { it.containsValue(value) }

    override fun get(key: KEY): VALUE? = state.access { if (it.containsKey(key)) it[key] else null }

    /**
     * Reading the old value and writing the new one happen in one access block, so no other access
     * on the map can run between them.
     */
    override fun put(key: KEY, value: VALUE): VALUE? = state.access {
        val current = it[key]
        it[key] = value
        current
    }

    override fun putAll(from: Map<out KEY, VALUE>) = state.access { it.putAll(from) }

    /**
     * Returns the value held before removal, or null when the key was absent.
     */
    override fun remove(key: KEY): VALUE? = state.access {
        val current = it[key]
        it.remove(key)
        current
    }
}
