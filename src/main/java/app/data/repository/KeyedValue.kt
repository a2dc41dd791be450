package app.data.repository

/**
 * Handles type specific persistence for values
 *
 * @param key The unique key of the value to persist
 * @param defaultValue The value returned when nothing else is available
 */
abstract class KeyedValue<T>(open val key: String, open val defaultValue: T?) {
    /**
     * Subclasses override this to supply a stored value; the base only returns defaultValue, which
     * may be null.
     */
    open fun getValue(): T? {
        return defaultValue
    }
}
