/*
 * Holds one TimeProviderHolder in a single read-only property.
 */
package timeout

class TimeoutExpiresAtMapperHolder(
    val timeoutExpiresAtToDurationMapper: TimeProviderHolder
)
