package app.meldaro.mapper

import util.reflect.DataMapper
import time.TimeProvider
import wifimotiondata.MeldaRoHistoryItem
import app.motion.MeldaRoSources

class MeldaRoHistoryDataMapper(
    private val timeProvider: TimeProvider
) : DataMapper<List<MeldaRoHistoryItem>, MeldaRoSources>() {
    /**
     * The epoch is the current time when mapping runs, not a time taken from the items. The list
     * is passed through as is.
     */
    override fun mapToData(input: List<MeldaRoHistoryItem>): MeldaRoSources {
        return MeldaRoSources(
            epoch = timeProvider.currentTime(),
            motionSources = input
        )
    }
}
