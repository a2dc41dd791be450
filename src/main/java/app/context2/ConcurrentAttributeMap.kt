/*
 * Backs the attribute map with a ConcurrentHashMap. getOrCompute may run block in several threads
 * at once, but putIfAbsent makes every caller return whichever value was stored first.
 */
package app.context2

import java.util.concurrent.ConcurrentHashMap

class ConcurrentAttributeMap : AttributeMap() {
    override val map: MutableMap<AttributeKey<*>, Any> = ConcurrentHashMap()

    override fun <T : Any> getOrCompute(key: AttributeKey<T>, block: () -> T): T {
        @Suppress("UNCHECKED_CAST")
        val value = map[key] as T?
        if (value != null) return value

        val newValue = block()
        @Suppress("UNCHECKED_CAST")
        val raced = map.putIfAbsent(key, newValue) as T?

        return raced ?: newValue
    }
}
