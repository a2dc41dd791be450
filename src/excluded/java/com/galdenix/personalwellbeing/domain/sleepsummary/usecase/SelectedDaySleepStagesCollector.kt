/*
 * Wraps a selected-day sleep stages callback as a c_2. Its b override relays each received model
 * straight to the callback.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDaySleepStagesDomainModel
import ta1.c_2

class SelectedDaySleepStagesCollector(
    private val callback: (SelectedDaySleepStagesDomainModel) -> Unit
) : c_2<SelectedDaySleepStagesDomainModel> {

    override suspend fun b(value: SelectedDaySleepStagesDomainModel) {
        callback.invoke(value)
    }
}
