package app.data.repository

import app.data.repository.PreferenceStore as AuthTokenStore
import json.JsonCoder

/**
 * Handles persisting primitive types at runtime
 */
class PrimitivePreferences(
    val primitivePersistenceAccessor: AuthTokenStore,
    val jsonCoder: JsonCoder
) {

    /**
     * Gets a stored boolean property
     *
     * @param booleanKey The unique key of the boolean
     *
     * @return The stored boolean if it exists, default otherwise
     */
    fun getBoolean(booleanKey: FeatureFlagKey): Boolean {
        // Every getter and setter delegates straight to the AuthTokenStore, so defaults and
        // missing-value handling come from the key objects and that store.
        return primitivePersistenceAccessor.hasBoolean(booleanKey)
    }

    /**
     * Gets a stored [Float] property
     *
     * @param floatKey The unique key of the [Float]
     * @return The stored [Float] if it exists, default otherwise
     */
    fun getFloat(floatKey: FloatPersistenceKey): Float {
        return primitivePersistenceAccessor.readFloat(floatKey)
    }

    /**
     * Gets a stored [Int] property
     *
     * @param integerKey The unique key of the [Int]
     *
     * @return The stored [Int] if it exists, -1 otherwise
     */
    fun getInt(integerKey: AuthorizedNodesCountKey): Int {
        // For AuthorizedNodesCountKey this default is -1, as documented above.
        return primitivePersistenceAccessor.readInt(integerKey)
    }

    /**
     * Gets a stored [Long] property
     *
     * @param longKey The unique key of the [Long]
     * @return The stored [Long] if it exists, default otherwise
     */
    fun getLong(longKey: LongKey): Long {
        return primitivePersistenceAccessor.readLong(longKey)
    }

    /**
     * Gets a stored string property
     *
     * @param stringKey The unique key of the String
     *
     * @return The stored String if it exists, null otherwise
     */
    fun getString(stringKey: StringKey): String? {
        // Reads go through readText while writes use putString; readString is used only for the
        // legacy fallback.
        return primitivePersistenceAccessor.readText(stringKey)
    }

    /**
     * Gets a stored string property, falling back to the legacy keys
     */
    fun getStringWithFallback(stringKey: LegacyStringKey): String? {
        // The lookup across defaultKey and legacyKeys is performed by the store, not here.
        return primitivePersistenceAccessor.readString(stringKey)
    }

    /**
     * Puts a primitive boolean into storage
     *
     * @param booleanKey The unique key of the boolean
     *
     * @param value The value of the boolean
     *
     */
    fun putBoolean(booleanKey: FeatureFlagKey, value: Boolean) {
        primitivePersistenceAccessor.putBoolean(booleanKey, value)
    }

    /**
     * Puts a primitive [Float] into storage
     *
     * @param floatKey The unique key of the [Float]
     * @param value   The value of the [Float]
     */
    fun putFloat(floatKey: FloatPersistenceKey, value: Float) {
        primitivePersistenceAccessor.putFloat(floatKey, value)
    }

    /**
     * Puts a primitive [Int] into storage
     *
     * @param integerKey The unique key of the [Int]
     *
     * @param value   The value of the [Int]
     *
     */
    fun putInt(integerKey: AuthorizedNodesCountKey, value: Int) {
        primitivePersistenceAccessor.putInt(integerKey, value)
    }

    /**
     * Puts a primitive [Long] into storage
     *
     * @param longKey The unique key of the [Long]
     *
     * @param value   The value of the [Long]
     *
     */
    fun putLong(longKey: LongKey, value: Long) {
        primitivePersistenceAccessor.putLong(longKey, value)
    }

    /**
     * Puts a primitive string into storage
     *
     * @param stringKey The unique key of the string
     *
     * @param value     The value of the String
     *
     */
    fun putString(stringKey: StringKey, value: String) {
        primitivePersistenceAccessor.putString(stringKey, value)
    }

    /**
     * Removes key value pair
     */
    fun remove(key: String) {
        // Takes a raw string, so it can remove any entry, including one stored under a
        // FeatureFlagKey, LongKey or StringKey; the caller must pass the exact stored key.
        primitivePersistenceAccessor.remove(key)
    }

    /**
     * Gets a stored object, kept as JSON text under the key
     *
     * @return The stored object if it exists, the key's default otherwise
     */
    inline fun <reified T> getComplexObject(key: KeyedValue<T>): T? =
        primitivePersistenceAccessor.readText(StringKey.DynamicStringKey(key.key))
            ?.let { jsonCoder.decode<T>(it) }
            ?: key.defaultValue

    /**
     * Puts an object into storage as JSON text under the key
     */
    inline fun <reified T> setComplexObject(key: KeyedValue<T>, value: T) {
        primitivePersistenceAccessor.putString(StringKey.DynamicStringKey(key.key), jsonCoder.toJson(value))
    }
}
