/*
 * Exposes a shared AnalyticsReporter. globalAnalyticsReporter caches reporter on its first call,
 * so assigning reporter after that is never seen.
 */
package com.galdenix.common.analytics

import analytics.AnalyticsReporter

@Suppress("ObjectPropertyName")
private val reporterLazy: Lazy<AnalyticsReporter> = lazy { reporter }

fun globalAnalyticsReporter(): AnalyticsReporter = reporterLazy.value

var reporter: AnalyticsReporter = AnalyticsReporter()
