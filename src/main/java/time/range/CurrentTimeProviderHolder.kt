/*
 * Wraps one RatingSource, the type the range factories read the current instant from.
 */
package time.range

import app.security.format.RatingSource

class CurrentTimeProviderHolder(
    val currentTimeInstantProvider: RatingSource,
)
