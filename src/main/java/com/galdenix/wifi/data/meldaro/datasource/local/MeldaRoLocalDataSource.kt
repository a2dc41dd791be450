package com.galdenix.wifi.data.meldaro.datasource.local

import app.meldaro.mapper.MeldaRoHistoryDataMapper
import app.motion.MeldaRoSourceDatabaseModel as MeldaRoSources
import app.data.repository.PrimitivePreferences
import time.TimeProvider
import kotlinx.datetime.DateTimeUnit
import app.sources2.LocalMotionDataSource
import app.sources2.MeldaRoPersistenceKeys
import kotlin.math.absoluteValue

/**
 * @property primitivePersistenceDataAccessor A storage accessor for long term storage.
 * @property timeProvider An instance responsible for providing current timing information.
 * @property meldaRoSourcesToDatabaseMapper Maps the source names to their stored form.
 */
internal class MeldaRoLocalDataSource(
    private val primitivePersistenceDataAccessor: PrimitivePreferences,
    private val timeProvider: TimeProvider,
    private val meldaRoSourcesToDatabaseMapper: MeldaRoHistoryDataMapper,
) : LocalMotionDataSource {

    override fun getSourceNames(): List<String> {
        // A missing stored object gives an empty list instead of failing.
        val meldaRoSources = primitivePersistenceDataAccessor.getComplexObject<MeldaRoSources?>(MeldaRoPersistenceKeys.KEY) ?: return emptyList()
        val timestamp = meldaRoSources.lastTimeSavedTimeStamp
        // Stored sources expire after one day (in milliseconds)
        return if (timeProvider.convertToUnits(timestamp, DateTimeUnit.MILLISECOND).absoluteValue >= 86400000L) {
            // Expired entries are removed on read, so the next call returns empty without checking
            // the age again.
            primitivePersistenceDataAccessor.remove(MeldaRoPersistenceKeys.KEY.key)

            emptyList()
        } else {
            meldaRoSources.sources
        }
    }

    override fun setSourceNames(sources: List<String>) {
        // The old entry is removed before writing, so the stored value is always replaced whole
        // and the mapper sets the new timestamp.
        primitivePersistenceDataAccessor.remove(MeldaRoPersistenceKeys.KEY.key)

        val meldaRoSources = meldaRoSourcesToDatabaseMapper.map(sources)

        primitivePersistenceDataAccessor.setComplexObject<MeldaRoSources?>(MeldaRoPersistenceKeys.KEY, meldaRoSources)
    }
}
