/*
 * Returns cached source names from preferences only while their saved timestamp is less than a day
 * out, deleting the stored entry once it expires; clear removes it at any time.
 */
package com.galdenix.motion.data.local

import app.data.repository.PrimitivePreferences
import kotlinx.datetime.DateTimeUnit
import app.sources.SourceList
import app.sources.SourcesKey
import time.TimeProvider
import kotlin.math.absoluteValue
import kotlin.time.Duration.Companion.hours

internal class MotionLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val timeProvider: TimeProvider
) : SourceList {

    override fun getSourceNames(): List<String> {
        // A missing stored object falls through to orEmpty, so callers get an empty list rather
        // than null.
        return primitivePersistenceDataAccessor.getComplexObject(SourcesKey.INSTANCE)?.run {
            // Stored sources older than a day are discarded
            if (timeProvider.convertToUnits(lastTimeSavedTimeStamp, DateTimeUnit.MILLISECOND).absoluteValue >= 24.hours.inWholeMilliseconds) {
                // Deleting the key means later calls also return empty until sources are saved
                // again.
                primitivePersistenceDataAccessor.remove(SourcesKey.INSTANCE.key)
                emptyList()
            } else {
                sources
            }
        }.orEmpty()
    }

    override fun clear() {
        primitivePersistenceDataAccessor.remove(SourcesKey.INSTANCE.key)
    }
}
