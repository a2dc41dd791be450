/*
 * Persists the active source node IDs as a snapshot with a refresh time in primitive preferences.
 * Loading returns the IDs only while that snapshot is younger than a day. saveSources builds the
 * snapshot through the mapper, and loadSources reads it back.
 */
package com.galdenix.common.data.meldaro.datasource.local

import datasource.MeldaRoLocalStore
import datasource.MeldaRoStorageKeys
import duration.DurationUnits
import mapper.MeldaRoSourcesMapper
import model.WifiMotionSourcesSnapshot
import app.data.repository.PrimitivePreferences as PrimitivePersistenceDataAccessor
import time.TimeProvider
import kotlin.math.absoluteValue

class MeldaRoLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePersistenceDataAccessor,
    private val timeProvider: TimeProvider,
    private val meldaRoSourcesToDatabaseMapper: MeldaRoSourcesMapper
) : MeldaRoLocalStore {
    override fun loadSources(): List<String> {
        val sources = primitivePersistenceDataAccessor.getComplexObject<WifiMotionSourcesSnapshot?>(MeldaRoStorageKeys.WIFI_MOTION_SOURCES)
        // An empty list is returned when no snapshot was stored.
        sources ?: return emptyList()
        // absoluteValue makes a refresh time in the future count by its distance too, and expiry
        // starts at exactly 86,400,000 ms.
        val lastRefreshTime = sources.lastRefreshTime
        // Stored sources expire after a day.
        if (timeProvider.timeSince(lastRefreshTime, DurationUnits.MILLISECONDS).absoluteValue >= BACK_STORED_SOURCES_EXPIRATION_TIME_MILLIS) {
            // Deleting the expired entry means later loads take the empty path above.
            primitivePersistenceDataAccessor.deleteFromPersistence(MeldaRoStorageKeys.WIFI_MOTION_SOURCES.name)
            return emptyList()
        }
        return sources.sourceNodeIds
    }

    override fun saveSources(sources: List<String>) {
        // The old entry is removed before the mapped snapshot is written under the same key.
        primitivePersistenceDataAccessor.deleteFromPersistence(MeldaRoStorageKeys.WIFI_MOTION_SOURCES.name)
        primitivePersistenceDataAccessor.writeToPersistence(
            MeldaRoStorageKeys.WIFI_MOTION_SOURCES,
            meldaRoSourcesToDatabaseMapper.mapToData(sources)
        )
    }

    private companion object {
        const val BACK_STORED_SOURCES_EXPIRATION_TIME_MILLIS = 86_400_000L
    }
}
