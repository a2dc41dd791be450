/*
 * Adapts a plain callback to the c_2 type so the last-seven-days use case can hand it to d. Each
 * collection passed to b goes straight to the callback.
 */
package com.galdenix.personalwellbeing.domain.sleepsummary.usecase

import model.FitnessActivitySummaryDomainModel
import ta1.c_2

class LastSevenDaysSleepInsightCollector(
    private val callback: (Collection<FitnessActivitySummaryDomainModel>) -> Unit
) : c_2<Collection<FitnessActivitySummaryDomainModel>> {

    override suspend fun b(value: Collection<FitnessActivitySummaryDomainModel>) {
        callback.invoke(value)
    }

}
