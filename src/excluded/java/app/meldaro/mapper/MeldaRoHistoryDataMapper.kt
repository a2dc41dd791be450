package app.meldaro.mapper

import mapper.DataMapper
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
    override fun convertInput(input: List<MeldaRoHistoryItem>): MeldaRoSources {
        return MeldaRoSources(
            epoch = timeProvider.currentTime(),
            motionSources = input
        )
    }
}
