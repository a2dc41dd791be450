/*
 * Stores attributes in a map that subclasses supply; values are kept untyped and cast back to the
 * key's type on read.
 */
package app.context2

abstract class AttributeMap : AttributeStore {
    override fun <T : Any> set(key: AttributeKey<T>, value: T) {
        map[key] = value
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any> get(key: AttributeKey<T>): T? = map[key] as T?

    override fun <T : Any> remove(key: AttributeKey<T>): T =
        get(key)?.also { map.remove(key) } ?: error("No instance for key $key")

    /**
     * Returns a copied list, so it does not follow later changes.
     */
    override fun keys(): List<AttributeKey<*>> = map.keys.toList()
    override fun contains(key: AttributeKey<*>): Boolean = map.containsKey(key)
    protected abstract val map: MutableMap<AttributeKey<*>, Any>
}
