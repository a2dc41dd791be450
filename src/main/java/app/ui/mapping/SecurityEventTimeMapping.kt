/*
 * Bundles a time provider and a month-range timestamp mapper so they can be injected together.
 */
package app.ui.mapping

import app.cellular3.MonthRangeTimestampUiMapper
import time.TimeProvider

class SecurityEventTimeMapping(
    val timeProvider: TimeProvider,
    val monthRangeMapper: MonthRangeTimestampUiMapper
)
