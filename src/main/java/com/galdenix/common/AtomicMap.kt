/*
 * Exposes a read-only Map whose contents are fixed at construction. elements is copied once with
 * toMap, and every Map member reads that copy under a lock held by a private object. Collection
 * members return fresh copies, so later changes to elements or to the returned collections never
 * reach the internal map.
 */
package com.galdenix.common

/**
 * Read-only map whose reads all go through an isolated copy of [elements].
 */
class AtomicMap<KEY, VALUE>(
    elements: Map<KEY, VALUE>
) : Map<KEY, VALUE> {

    private val backingMap = elements

    /**
     * synchronized(this) locks on the anonymous object itself, which only this class can reach.
     */
    private val _cacheMap = backingMap.toMap().let { copy -> object { fun <R> access(block: (Map<KEY, VALUE>) -> R): R = synchronized(this) { block(copy) } } }

    override val entries: Set<Map.Entry<KEY, VALUE>>
        get() = _cacheMap.access { map ->
            map.entries.toSet()
        }

    override val keys: Set<KEY>
        get() = _cacheMap.access { map ->
            map.keys.toSet()
        }

    override val size: Int
        get() = _cacheMap.access { map ->
            map.size
        }

    override val values: Collection<VALUE>
        get() = _cacheMap.access { map ->
            map.values.toList()
        }

    override fun isEmpty(): Boolean {
        return _cacheMap.access { map ->
            map.isEmpty()
        }
    }

    override fun get(key: KEY): VALUE? {
        return _cacheMap.access { map ->
            map[key]
        }
    }

    override fun containsValue(value: VALUE): Boolean {
        return _cacheMap.access { map ->
            map.containsValue(value)
        }
    }

    override fun containsKey(key: KEY): Boolean {
        return _cacheMap.access { map ->
            map.containsKey(key)
        }
    }
}
