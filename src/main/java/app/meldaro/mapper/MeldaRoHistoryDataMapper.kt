/*
 * Wraps a list of source strings in a database model stamped with timeProvider.getCurrentEpoch(),
 * taken at the moment mapToData runs.
 */
package app.meldaro.mapper

import util.reflect.DataMapper
import time.TimeProvider
import app.motion.MeldaRoSourceDatabaseModel as MeldaRoSources

class MeldaRoHistoryDataMapper(
    private val timeProvider: TimeProvider
) : DataMapper<List<String>, MeldaRoSources>() {
    override fun mapToData(input: List<String>): MeldaRoSources {
        return MeldaRoSources(
            lastTimeSavedTimeStamp = timeProvider.getCurrentEpoch(),
            sources = input
        )
    }
}
