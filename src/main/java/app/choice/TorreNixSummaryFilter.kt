/*
 * Summary filter that defaults to the INSTANCE of Choice.Third, Tier.Alpha and Kind.Gamma.
 */
package app.choice

import app.meldevex.Choice

data class TorreNixSummaryFilter(
    val timePeriod: Choice = Choice.Third.INSTANCE,
    val protectionType: Tier = Tier.Alpha.INSTANCE,
    val eventType: Kind = Kind.Gamma.INSTANCE
)
