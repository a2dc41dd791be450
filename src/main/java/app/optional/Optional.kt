/*
 * Holds a value that is either explicitly set or unset with a fallback, so callers can tell a
 * chosen value from a default.
 */
package app.optional

sealed class Optional<T : Any>(
    private val value: T,
    val hasValue: Boolean
) {
    open val valueOrDefault: T
        get() = value

    /**
     * Returns null for Unset, so an Unset default is reachable only through valueOrDefault.
     */
    fun orNull(): T? {
        return if (hasValue)
            valueOrDefault
        else null
    }

    class Set<T : Any>(val value: T) : Optional<T>(value, true) {
        override val valueOrDefault: T
            get() = value

        /**
         * Set and Unset never compare equal, even when wrapping the same value; Set("a") equals
         * any other Set("a").
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Set<*>) return false

            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String = "Set(value=$value)"
    }

    /**
     * Passes its default up as the stored value, so valueOrDefault yields it while hasValue stays
     * false.
     */
    class Unset<T : Any>(val defaultValue: T) : Optional<T>(defaultValue, false) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Unset<*>) return false

            if (defaultValue != other.defaultValue) return false

            return true
        }

        override fun hashCode(): Int {
            return defaultValue.hashCode()
        }

        override fun toString(): String = "Unset(defaultValue=$defaultValue)"
    }
}
