package app.data.repository

/**
 * Persistence key for the isp information, which has no default value
 */
abstract class IspInformationValue<T> : KeyedValue<T>("cache.persistence.IspInformation", null) {
    /**
     * Always null, matching the null default passed to KeyedValue.
     */
    override fun getValue(): T? {
        return null
    }
}
