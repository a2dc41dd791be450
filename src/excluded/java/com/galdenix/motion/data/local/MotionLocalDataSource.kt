package com.galdenix.motion.data.local

import app.data.repository.PrimitivePreferences
import rk1.b_2
import app.sources.SourceList
import app.sources.SourcesKey
import time.TimeProvider
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.hours

internal class MotionLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val timeProvider: TimeProvider
) : SourceList {

    /**
     * Returns an empty list when nothing is stored or the stored list has expired.
     */
    override fun recentSources(): List<String> {
        return primitivePersistenceDataAccessor.getComplexObject(SourcesKey)?.run {
            // Stored sources older than a day are discarded
            if (timeProvider.getTimestampInUnit(timestamp, b_2.b).absoluteValue >= 24.hours.inWholeMilliseconds) {
                // Removing the stale entry means later reads find nothing, without repeating the
                // age check.
                primitivePersistenceDataAccessor.remove(SourcesKey.name)
                emptyList()
            } else {
                sourceNames
            }
        }.orEmpty()
    }

    override fun clear() {
        primitivePersistenceDataAccessor.remove(SourcesKey.name)
    }
}
