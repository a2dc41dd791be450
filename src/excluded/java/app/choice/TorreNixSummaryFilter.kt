package app.choice

import app.meldevex.Choice

/**
 * Defaults give the initial filter when the user has chosen nothing.
 */
data class TorreNixSummaryFilter(
    val timePeriod: Choice = Choice.Third,
    val protectionType: Tier = Tier.Alpha,
    val eventType: Kind = Kind.Gamma
)
