package app.data.repository

import java.util.concurrent.ConcurrentHashMap

/**
 * A [TypedStore] kept in memory for the life of the process; a key never written reads as its
 * default value.
 */
class InMemoryTypedStore : TypedStore {

    private val values = ConcurrentHashMap<String, FeatureCapabilityOutput>()

    override fun <T : FeatureCapabilityOutput> put(key: PersistableValue<out T>, value: T) {
        values[key.key] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : FeatureCapabilityOutput> get(key: PersistableValue<out T>): T =
        (values[key.key] ?: key.defaultValue) as T
}
