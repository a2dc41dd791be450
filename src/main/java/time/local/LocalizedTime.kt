/*
 * Pairs a timestamp with a time zone identifier as one value.
 */
package time.local

data class LocalizedTime(
    val timestamp: Long,
    val timeZoneIdentifier: String
)
