/*
 * Wraps a selected-day insights callback as a c_2. Its b override passes each model to the
 * callback without changing it.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.SelectedDaySleepInsightsDomainModel
import ta1.c_2

class SelectedDaySleepInsightsCollector(
    private val callback: (SelectedDaySleepInsightsDomainModel) -> Unit
) : c_2<SelectedDaySleepInsightsDomainModel> {

    override suspend fun b(value: SelectedDaySleepInsightsDomainModel) {
        callback.invoke(value)
    }

}
