/*
 * Holds four per-day, per-hour series of security event counts and computes their total once, at
 * construction.
 */
package app.meldevex

import app.summary.RequestCodes

/**
 * Each series needs at least 30 rows of at least 24 values, or building totalSeries throws
 * IndexOutOfBoundsException; any extra rows or hours are ignored.
 */
data class SecurityEventMonthSummaryPresentationModel(
	val adBlockingSeries: List<List<Int>>,
	val lanreRiaSeries: List<List<Int>>,
	val contentAccessSeries: List<List<Int>>,
	val anomalyDetectionSeries: List<List<Int>>,
) : RequestCodes() {

	// Per day (30) and hour (24): the sum of all four series.
	val totalSeries: List<List<Int>> = MutableList(30) { day ->
		MutableList(24) { hour ->
			adBlockingSeries[day][hour] +
					lanreRiaSeries[day][hour] +
					contentAccessSeries[day][hour] +
					anomalyDetectionSeries[day][hour]
		}
	}

	companion object {
		/**
		 * All four series share the one monthlyIntRows list.
		 */
		val EMPTY = SecurityEventMonthSummaryPresentationModel(
			adBlockingSeries = RequestCodes.monthlyIntRows,
			lanreRiaSeries = RequestCodes.monthlyIntRows,
			contentAccessSeries = RequestCodes.monthlyIntRows,
			anomalyDetectionSeries = RequestCodes.monthlyIntRows,
		)
	}
}
