/*
 * One interval given by start and end strings; no format or ordering is enforced here.
 */
package app.timeout

data class TimeIntervalDomainModel(
    val start: String,
    val end: String
)
