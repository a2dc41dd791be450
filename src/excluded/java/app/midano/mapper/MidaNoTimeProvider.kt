package app.midano.mapper

import app.security.format.RatingSource

/**
 * Holds a RatingSource as currentTimeInstantProvider and exposes no members.
 */
class MidaNoTimeProvider(
    private val currentTimeInstantProvider: RatingSource,
)
